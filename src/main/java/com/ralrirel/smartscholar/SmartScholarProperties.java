package com.ralrirel.smartscholar;

import com.ralrirel.smartwealthbuilder.SmartWealthBuilderProperties;

/**
 * Public mutable defaults: the wealth builder's (projection rates, fund management charges,
 * expenses and charge switches) with the plan's own. Every instance starts with these values and
 * callers may overwrite any of them; SmartScholar switches the charge flags on for the
 * illustration and off for the reduction in yield. Rates are fractions: 0.04 is 4 percent.
 * Minimum premiums are annualised, in rupees.
 */
public class SmartScholarProperties extends SmartWealthBuilderProperties {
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
	public double effectiveTopUpPrem = 0; // no top-up unless set
	public double chargeSAren = 0.00; // yearly, of the sum assured, in the years after the first
	public double accidentCoverCharge = 0.0005; // yearly, of the accident benefit sum assured
	public double FMC_BondOptimiserFundII = 0.0115;
	public boolean PPWBstatus = true; // premium payment waiver benefit
	public boolean optionCharges = true;
	public boolean guaranteeCharges = true;
}
