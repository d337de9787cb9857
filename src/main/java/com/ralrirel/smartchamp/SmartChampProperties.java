package com.ralrirel.smartchamp;

public class SmartChampProperties {

	// minimum instalment premium for each premium frequency
	double minYearlyPrem = 5100;
	double minHalfYearlyPrem = 2600;
	double minQuarterleyPrem = 1350;
	double minMonthleyPrem = 450;
	double minSinglePrem = 50000;

	// GST on the backdating interest
	double GSTforbackdate = 0.18;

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
}
