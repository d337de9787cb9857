package com.ralrirel.smartelite;

import com.ralrirel.smartwealthbuilder.SmartWealthBuilderProperties;

/**
 * The wealth builder's defaults plus the switches of the reduction-in-yield projection, which
 * leaves out mortality and rider charges and the taxes.
 */
public class SmartEliteProperties extends SmartWealthBuilderProperties {
	public int noOfYearsForSArelatedCharges = 5;
	public double topUpPremiumAmt = 0;
	/** Fund management charge of the Equity Elite II fund, a fraction like the other FMC rates. */
	public double indexFund = 0.0135;
	public boolean administrationAndSArelatedCharges = true;
	public boolean allocationChargesReductionYield = false;
	public boolean mortalityChargesReductionYield = false;
	public boolean mortalityAndRiderChargesReductionYield = false;
	public boolean administrationAndSArelatedChargesReductionYield = false;
	public boolean fundManagementChargesReductionYield = false;
	public boolean surrenderChargesReductionYield = false;
}
