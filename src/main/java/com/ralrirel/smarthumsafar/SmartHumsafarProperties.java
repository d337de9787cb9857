package com.ralrirel.smarthumsafar;

public class SmartHumsafarProperties {

	// minimum instalment premium for each premium frequency
	double minYearlyPrem = 5100;
	double minHalfYearlyPrem = 2600;
	double minQuarterleyPrem = 1350;
	double minMonthleyPrem = 450;

	// taxes on the basic premium in the first and in later years
	double serviceTax = 0.0225;
	double SBCServiceTax = 0.0225;
	double KKCServiceTax = 0.0;
	double kerlaServiceTax = 0.025;
	double serviceTaxJKResident = 0.0126;
	double serviceTaxSecondYear = 0.01125;
	double SBCServiceTaxSecondYear = 0.01125;
	double KKCServiceTaxSecondYear = 0.0;
	double kerlaServiceTaxSecondYear = 0.0125;
	double serviceTaxJKResidentSecondYear = 0.0063;

	// taxes on the ADB rider premium, the same in every year
	double riderServiceTax = 0.09;
	double riderSBCServiceTax = 0.09;
	double riderKKCServiceTax = 0.0;
	double riderKerlaServiceTax = 0.10;
	double riderServiceTaxJKResident = 0.126;
}
