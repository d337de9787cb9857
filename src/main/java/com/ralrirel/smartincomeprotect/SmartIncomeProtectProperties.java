package com.ralrirel.smartincomeprotect;

// The rate tables are not part of this code base: the rate tables below are blank.
public class SmartIncomeProtectProperties {

	// Taxes on the basic premium, first year and later years
	double serviceTax = 2.25 / 100;
	double SBCServiceTax = 2.25 / 100;
	double KKCServiceTax = 0.0 / 100;
	double kerlaServiceTax = 2.5 / 100;

	double serviceTaxSecondYear = 1.125 / 100;
	double SBCServiceTaxSecondYear = 1.125 / 100;
	double KKCServiceTaxSecondYear = 0.0 / 100;
	double kerlaServiceTaxSecondYear = 1.25 / 100;

	// Taxes on the rider premiums, every year
	double serviceTaxRider = 9.0 / 100;
	double SBCServiceTaxRider = 9.0 / 100;
	double KKCServiceTaxRider = 0.0 / 100;
	double kerlaServiceTaxRider = 10.0 / 100;

	// Tax on the back-date interest
	double GSTforbackdate = 18.0 / 100;

	// Yearly income after the term, a fraction of the sum assured; the increasing income grows by a part of it each year
	double incomeRate = 0.10;
	double incomeIncrease = 0.05;
	int incomeYears = 15;

	// Bonus rates of the 4 % and 8 % illustrations, a fraction of the sum assured per year
	double bonusRate4 = 0.0225;
	double bonusRate8 = 0.045;

	// Yearly interest on premiums of a back-dated policy, and on the special surrender value
	double backDateInterestRate = 0.08;
	double ssvInterestRate = 0.08;

	// Extra premium per 1000 sum assured for an occupation in mines
	double minesOccuRate = 2.0;

	// Rate tables per 1000 sum assured
	String basicPremiumRates = "";
	String ptPremiumRates = "";
	double[] cc13NonLinkedPremiumRates = {};
}
