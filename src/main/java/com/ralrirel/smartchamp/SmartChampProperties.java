package com.ralrirel.smartchamp;

public class SmartChampProperties {

	// minimum instalment premium for each premium frequency
	double minYearlyPrem = 5100;
	double minHalfYearlyPrem = 2600;
	double minQuarterleyPrem = 1350;
	double minMonthleyPrem = 450;
	double minSinglePrem = 50000;

	// GST on the backdating interest; the taxes on the premium are those of common.ServiceTax
	double GSTforbackdate = 0.18;
}
