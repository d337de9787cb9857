package com.ralrirel.smartplatinaassure;

public class SmartPlatinaAssureProperties {

	double serviceTax = 0.0225;
	double SBCServiceTax = 0.0225;
	double KKCServiceTax = 0.0;

	double serviceTaxSecondYear = 0.01125;
	double SBCServiceTaxSecondYear = 0.01125;
	double KKCServiceTaxSecondYear = 0.0;

	double kerlaServiceTax = 0.025;
	double kerlaServiceTaxSecondYear = 0.0125;
}
