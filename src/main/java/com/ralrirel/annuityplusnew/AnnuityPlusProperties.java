package com.ralrirel.annuityplusnew;

public class AnnuityPlusProperties {

	double serviceTax = 0.9 / 100; // first GST part on an annuity, 1.8 % in all
	double serviceTaxJKResident = 1.26 / 100;
	double KKCServiceTax = 0.0 / 100;

	double riderPremiumRate = 50; // per 1,00,000 of rider sum assured
}
