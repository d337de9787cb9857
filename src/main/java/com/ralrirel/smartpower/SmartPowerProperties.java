package com.ralrirel.smartpower;

import com.ralrirel.smartwealthbuilder.SmartWealthBuilderProperties;

/**
 * Public mutable defaults: the wealth builder's (projection rates, fund management charges,
 * expenses and the charge switches of the illustration and of the reduction in yield) with the
 * plan's own. Every instance starts with these values and callers may overwrite any of them.
 * Rates are fractions: 0.04 is 4 percent.
 */
public class SmartPowerProperties extends SmartWealthBuilderProperties {
	public double topUpPremiumAmt = 0; // no top-up unless set
	public double accTPD_Charge = 0.0005; // yearly, of the sum at risk
	public double guaranteedAddition = 0.00; // of the annual premium, at each policy anniversary
}
