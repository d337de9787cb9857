package com.ralrirel.saralinsurewealthplus;

// The rate tables are not part of this code base: the tables below are blank.

/**
 * Public mutable defaults: every instance starts with these values and callers may overwrite any
 * of them. Rates are fractions (0.04 is 4 percent). A table holds one rate per policy year (or,
 * for the terminal addition, per policy term), the first entry for 1; beyond its end the rate is 0.
 */
public class SaralInsureWealthPlusProperties {
	public int charge_Inflation = 0; // 1 when the administration charge grows each policy year
	public int inflation_pa_RP = 0; // percent a year
	public int inflation_pa_SP = 0; // percent a year
	public int fixedMonthlyExp_RP = 60;
	public int fixedMonthlyExp_SP = 50;
	public double mortalityCharges_AsPercentOfofLICtable = 1.20;
	public double acc_tpd_charges = 0.00; // per 1000 sum assured a year; the illustration shows no rider charge
	public double topUp = 0.02; // allocation charge on a top-up premium
	public double int1 = 0.04;
	public double int2 = 0.08;
	public double FMC_EquityFund = 0.0135;
	public double FMC_EquityOptimiserFund = 0.0135;
	public double FMC_GrowthFund = 0.0135;
	public double FMC_BalancedFund = 0.0125;
	public double FMC_PureFund = 0.0135;
	public double FMC_MidcapFund = 0.0135;
	public double FMC_BondOptimiserFund = 0.0115;
	public double FMC_CorpBondFund = 0.0115;
	public boolean isInforce = true;
	public boolean allocationCharges = true;
	public boolean mortalityCharges = true;
	public boolean mortalityAndRiderCharges = true;
	public boolean administrationCharges = true;
	public boolean fundManagementCharges = true;
	// the reduction-in-yield tracks leave out mortality charges and the taxes
	public boolean allocationChargesYield = false;
	public boolean mortalityChargesYield = false;
	public boolean mortalityAndRiderChargesYield = false;
	public boolean administrationChargesYield = false;
	public boolean fundManagementChargesYield = false;

	public double[] premiumAllocationCharge = {};
	public double[] premiumAllocationCharge_Staff = {};
	public double[] guaranteedAddition = {}; // of the average fund value of the year's months
	public double[] terminalAddition = {}; // of the fund value at maturity, by policy term
	public double[] surrenderCharge = {}; // of the lower of the annual premium and the fund value
	public double[] surrenderCharge_Cap = {}; // in rupees
	public double[] commission = {}; // of the year's premium
}
