package com.ralrirel.smarthumsafar;

public class SmartHumsafarProperties {

	// minimum instalment premium for each premium frequency
	double minYearlyPrem = 5100;
	double minHalfYearlyPrem = 2600;
	double minQuarterleyPrem = 1350;
	double minMonthleyPrem = 450;

	// the taxes on the basic and the rider premium are those of common.ServiceTax
}
