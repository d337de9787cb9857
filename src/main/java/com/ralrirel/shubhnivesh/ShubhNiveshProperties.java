package com.ralrirel.shubhnivesh;

// The rate tables are not part of this code base: the rate tables below are blank.
public class ShubhNiveshProperties {

	// The taxes on the basic and the rider premiums are those of common.ServiceTax

	// Bonus rates of the 4 % and 8 % illustrations, a fraction of the sum assured per year
	double bonusRate4 = 0.0225;
	double bonusRate8 = 0.045;

	// Yearly interest on the special surrender value
	double ssvInterestRate = 0.08;

	// Rate tables per 1000 sum assured
	String basicPremiumRates = "";
	String ptaPremiumRates = "";
}
