package com.ralrirel.saralinsurewealthplus;

import com.ralrirel.smartwealthbuilder.SmartWealthBuilderProperties;

// The rate tables are not part of this code base: the tables below are blank.

/**
 * Public mutable defaults: the wealth builder's (projection rates, fund management charges,
 * expenses and charge switches) with the accident-TPD charge and the plan's tables. Rates are
 * fractions (0.04 is 4 percent). A table holds one rate per policy year (or, for the terminal
 * addition, per policy term), the first entry for 1; beyond its end the rate is 0.
 */
public class SaralInsureWealthPlusProperties extends SmartWealthBuilderProperties {
	public double acc_tpd_charges = 0.00; // per 1000 sum assured a year; the illustration shows no rider charge

	public double[] premiumAllocationCharge = {};
	public double[] premiumAllocationCharge_Staff = {};
	public double[] guaranteedAddition = {}; // of the average fund value of the year's months
	public double[] terminalAddition = {}; // of the fund value at maturity, by policy term
	public double[] surrenderCharge = {}; // of the lower of the annual premium and the fund value
	public double[] surrenderCharge_Cap = {}; // in rupees
	public double[] commission = {}; // of the year's premium
}
