package com.ralrirel.smartincomeprotect;

// The rate tables are not part of this code base: the rate tables below are blank.
public class SmartIncomeProtectProperties {

	// The taxes on the basic and the rider premiums are those of common.ServiceTax

	// Tax on the back-date interest
	double GSTforbackdate = 18.0 / 100;

	// Yearly income after the term, a fraction of the sum assured; the increasing income grows by a part of it each year
	double incomeRate = 0.10;
	double incomeIncrease = 0.05;
	int incomeYears = 15;

	// Bonus rates of the 4 % and 8 % illustrations, a fraction of the sum assured per year
	double bonusRate4 = 0.0225;
	double bonusRate8 = 0.045;

	// Yearly interest on the special surrender value
	double ssvInterestRate = 0.08;

	// Rate tables per 1000 sum assured
	String basicPremiumRates = "";
	String ptPremiumRates = "";
	double[] cc13NonLinkedPremiumRates = {};
}
