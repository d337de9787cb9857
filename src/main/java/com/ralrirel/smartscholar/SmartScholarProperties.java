package com.ralrirel.smartscholar;

/**
 * Public mutable defaults: every instance starts with these values and callers may overwrite any
 * of them; SmartScholar switches the charge flags on for the illustration and off for the reduction
 * in yield. Rates are fractions: 0.04 is 4 percent. Minimum premiums are annualised, in rupees.
 */
public class SmartScholarProperties {
	public int PPT = 8; // the paying term from which the lower minimum premiums apply
	public int minPremForSingle = 75000;
	public int minPremForYearly_PPTlessThan8 = 50000;
	public int minPremForYearly_PPTeqOrgreaterThan8 = 24000;
	public int minPremForHalfYearly_PPTlessThan8 = 50000;
	public int minPremForHalfYearly_PPTeqOrgreaterThan8 = 24000;
	public int minPremForQuarterly_PPTlessThan8 = 50000;
	public int minPremForQuarterly_PPTeqOrgreaterThan8 = 24000;
	public int minPremForMonthly_PPTlessThan8 = 50000;
	public int minPremForMonthly_PPTeqOrgreaterThan8 = 24000;
	public int premMult = 1000; // the annual premium is a multiple of this
	public int inflation_pa_RP = 0;
	public int fixedMonthlyExp_RP = 60;
	public int charge_Inflation = 0;
	public double topUp = 0.02; // top-up charge, of the top-up premium
	public double effectiveTopUpPrem = 0; // no top-up unless set
	public double charge_SumAssuredBase = 0.00; // yearly, of the sum assured, in the first year
	public double chargeSAren = 0.00; // the same in the later years
	public double mortalityCharges_AsPercentOfofLICtable = 1.20;
	public double accidentCoverCharge = 0.0005; // yearly, of the accident benefit sum assured
	public double int1 = 0.04;
	public double int2 = 0.08;
	public double FMC_EquityFund = 0.0135;
	public double FMC_EquityOptimiserFund = 0.0135;
	public double FMC_GrowthFund = 0.0135;
	public double FMC_BalancedFund = 0.0125;
	public double FMC_BondFund = 0.0100;
	public double FMC_MoneyMarketFund = 0.0025;
	public double FMC_BondOptimiserFundII = 0.0115;
	public double FMC_Top300Fund = 0.0135;
	public double FMC_PureFund = 0.0135;
	public boolean PPWBstatus = true; // premium payment waiver benefit
	// which charges are taken or taxed
	public boolean topUpStatus = true;
	public boolean allocationCharges = true;
	public boolean mortalityCharges = true;
	public boolean mortalityAndRiderCharges = true;
	public boolean administrationCharges = true;
	public boolean fundManagementCharges = true;
	public boolean optionCharges = true;
	public boolean guaranteeCharges = true;
	public boolean surrenderCharges = true;
}
