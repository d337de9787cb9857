/*
 * Tax rates are fractions passed to ServiceTax; the staff discount is in per cent.
 */
package com.ralrirel.saralshieldnew;

public class SaralShieldProperties {
	double serviceTaxJKResident = 12.6 / 100;
	double serviceTax = 9.0 / 100;
	double SBCServiceTax = 9.0 / 100;
	double KKCServiceTax = 0.0 / 100;
	double KerlaServiceTax = 10 / 100.0;
	double staffDiscPercentage = 5.0;
}
