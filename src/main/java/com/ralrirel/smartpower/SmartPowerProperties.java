package com.ralrirel.smartpower;

/**
 * Public mutable defaults: every instance starts with these values and callers may overwrite any
 * of them. Rates are fractions: 0.04 is 4 percent.
 */
public class SmartPowerProperties {
	public int inflation_pa_RP = 0;
	public int fixedMonthlyExp_RP = 60;
	public int charge_Inflation = 0;
	public double topUp = 0.02; // top-up charge, of the top-up premium
	public double topUpPremiumAmt = 0; // no top-up unless set
	public double charge_SumAssuredBase = 0.00;
	public double mortalityCharges_AsPercentOfofLICtable = 1.20;
	public double accTPD_Charge = 0.0005; // yearly, of the sum at risk
	public double guaranteedAddition = 0.00; // of the annual premium, at each policy anniversary
	public double int1 = 0.04;
	public double int2 = 0.08;
	public double FMC_EquityFund = 0.0135;
	public double FMC_BondFund = 0.0100;
	public double FMC_Top300Fund = 0.0135;
	public double FMC_EquityOptimiserFund = 0.0135;
	public double FMC_GrowthFund = 0.0135;
	public double FMC_BalancedFund = 0.0125;
	public double FMC_MoneyMarketFund = 0.0025;
	public double FMC_BondOptimiserFund = 0.0115;
	public double FMC_PureFund = 0.0135;
	public double FMC_CorpBondFund = 0.0115;
	// which charges are taken or taxed in the illustration (first set) and in the reduction in yield
	public boolean topUpStatus = true;
	public boolean allocationCharges = true;
	public boolean mortalityCharges = true;
	public boolean mortalityAndRiderCharges = true;
	public boolean administrationCharges = true;
	public boolean fundManagementCharges = true;
	public boolean riderCharges = true;
	public boolean surrenderCharges = true;
	public boolean topUpStatusYield = false;
	public boolean allocationChargesYield = false;
	public boolean mortalityChargesYield = false;
	public boolean mortalityAndRiderChargesYield = false;
	public boolean administrationChargesYield = false;
	public boolean fundManagementChargesYield = false;
	public boolean riderChargesYield = false;
}
