package com.ralrirel.smartinsurewealthplus;

import com.ralrirel.saralinsurewealthplus.SaralInsureWealthPlusProperties;

// The rate tables are not part of this code base: the inherited tables are blank.

/**
 * The sister plan's defaults, with its money market fund.
 */
public class SmartInsureWealthPlusProperties extends SaralInsureWealthPlusProperties {
	public double FMC_MoneyMarketFund = 0.0025;
}
