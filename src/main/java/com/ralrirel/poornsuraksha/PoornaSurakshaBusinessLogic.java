package com.ralrirel.poornsuraksha;

import java.util.Arrays;

import com.ralrirel.common.CommonForAllProd;

/**
 * Keeps what each call computes: getPremiumRate, getStaffRebate, getSARebate and getLoadingFrequencyPremium
 * set the values that the premium methods after them use, and the no-argument getters return earlier results.
 */
public class PoornaSurakshaBusinessLogic {

	// The text constants (gender, smoker and frequency names) are hidden: not part of this code base.
	private static String[] strings = new String[10];

	static {
		Arrays.fill(strings, "");
	}

	double serviceTax = 0.18;
	double kerlaServiceTax = 0.19;
	double ciShare = 0.20;
	double minesOccuRate = 2.0;

	private CommonForAllProd commonForAllProd = new CommonForAllProd();
	private String gender, smoker;
	private int age = 0, policyTerm = 0;
	private double premiumRate = 0, premiumRate_CI = 0, staffRebate = 0, saRebate = 0, loadingFrequency = 1;
	private double premiumBeforeST_CI = 0, premiumWithoutSTWithoutDisc = 0, premiumWithoutSTWithoutDisc_CI = 0;

	// Life cover and critical illness premium rates per 1000 sum assured for one gender and smoker status,
	// by age (18 to 65) and term (10 to 30): hidden, not part of this code base.
	private double[] getPR_Arr(String gender, String smoker) {
		return new double[] {};
	}

	private double[] getPR_CI_Arr(String gender, String smoker) {
		return new double[] {};
	}

	// Rates exist for the two genders and the two smoker statuses only
	private boolean hasRates(String gender, String smoker) {
		return (gender.equals(strings[0]) || gender.equals(strings[1])) && (smoker.equals(strings[2]) || smoker.equals(strings[3]));
	}

	private int rateIndex(int age, int policyTerm) {
		return (age - 18) * 21 + policyTerm - 10;
	}

	public double getPremiumRate(String gender, String smoker, int age, int policyTerm) {
		this.gender = gender;
		this.smoker = smoker;
		this.age = age;
		this.policyTerm = policyTerm;
		premiumRate = hasRates(gender, smoker) ? getPR_Arr(gender, smoker)[rateIndex(age, policyTerm)] : 0;
		return premiumRate;
	}

	public double getCriticalIllnessRate(String gender, String smoker, int age, int policyTerm) {
		premiumRate_CI = hasRates(gender, smoker) ? getPR_CI_Arr(gender, smoker)[rateIndex(age, policyTerm)] : 0;
		return premiumRate_CI;
	}

	// Critical illness cover: 20 % of the sum assured
	public double getCirtiSumAssured(double sumAssured) {
		return sumAssured * ciShare;
	}

	public double getSumAssured_CI(double sumAssured) {
		return getCirtiSumAssured(sumAssured);
	}

	// Life cover left after a critical illness claim
	public double getSumAssured_basic_80(double sumAssured) {
		return sumAssured * (1 - ciShare);
	}

	public double getStaffRebate(boolean isForStaff) {
		staffRebate = isForStaff ? 0.05 : 0;
		return staffRebate;
	}

	// Large sum assured rebate: 5 % from 50 lakh, 10 % from 1 crore
	public double getSARebate(double sumAssured) {
		if (sumAssured >= 10000000) {
			saRebate = 0.10;
		} else if (sumAssured >= 5000000) {
			saRebate = 0.05;
		} else {
			saRebate = 0;
		}
		return saRebate;
	}

	// Instalment factor of the premium frequency
	public double getLoadingFrequencyPremium(String premiumFrequency) {
		if (premiumFrequency.equals(strings[4])) {
			loadingFrequency = 0.51;
		} else if (premiumFrequency.equals(strings[5])) {
			loadingFrequency = 0.26;
		} else if (premiumFrequency.equals(strings[6])) {
			loadingFrequency = 0.085;
		} else {
			loadingFrequency = 1;
		}
		return loadingFrequency;
	}

	private double getNetInstalmentPremium(double rate, double sumAssured) {
		return rate * (1 - staffRebate) * (1 - saRebate) * sumAssured / 1000 * loadingFrequency;
	}

	// Instalment premium before tax: life cover and critical illness
	public double getPremiumBeforeST(double sumAssured) {
		getCriticalIllnessRate(gender, smoker, age, policyTerm);
		return getNetInstalmentPremium(premiumRate, sumAssured) + getPremiumBeforeST_CI(getSumAssured_CI(sumAssured));
	}

	public double getPremiumBeforeST_CI(double sumAssured_CI) {
		premiumBeforeST_CI = getNetInstalmentPremium(premiumRate_CI, sumAssured_CI);
		return premiumBeforeST_CI;
	}

	public String getTotalPremiumWithoutST_CI() {
		return commonForAllProd.getStringWithout_E(premiumBeforeST_CI);
	}

	public double getServiceTax(double premium, boolean kerala) {
		return premium * (kerala ? kerlaServiceTax : serviceTax);
	}

	public double getServiceTax_CI(boolean kerala) {
		return getServiceTax(premiumBeforeST_CI, kerala);
	}

	// Premiums without tax and rebates, with and without the frequency loading
	public double getPremiumWithoutSTWithoutDisc(double sumAssured) {
		premiumWithoutSTWithoutDisc = premiumRate * sumAssured / 1000 * loadingFrequency;
		return premiumWithoutSTWithoutDisc;
	}

	public double getPremiumWithoutSTWithoutDisc_CritiIllness(double sumAssured_CI) {
		premiumWithoutSTWithoutDisc_CI = premiumRate_CI * sumAssured_CI / 1000 * loadingFrequency;
		return premiumWithoutSTWithoutDisc_CI;
	}

	public double getTotalPremiumWithoutSTWithoutDisc() {
		return premiumWithoutSTWithoutDisc + premiumWithoutSTWithoutDisc_CI;
	}

	public double getAnnualPremiumWithoutDiscWithoutFreqLoadingWithoutSAZero(double sumAssured) {
		return premiumRate * sumAssured / 1000;
	}

	public double getAnnualPremiumWithoutDiscWithoutFreqLoadingWithoutSAZero_CritiIllness(double sumAssured_CI) {
		return premiumRate_CI * sumAssured_CI / 1000;
	}

	// Extra premium for a mines occupation: 2 per 1000 sum assured
	public int getMinesOccuInterest(double sumAssured) {
		return (int) Math.round(sumAssured / 1000 * minesOccuRate);
	}

	// Premiums paid up to the end of the policy year
	public double getTotalBasePremiumPaidWithoutTaxes(int year, String premiumFrequency, double instalmentPremium) {
		int instalments = 1;
		if (premiumFrequency.equals(strings[7])) {
			instalments = 2;
		} else if (premiumFrequency.equals(strings[8])) {
			instalments = 4;
		} else if (premiumFrequency.equals(strings[9])) {
			instalments = 12;
		}
		return instalmentPremium * instalments * year;
	}

	public double getGuaranteedDeathBenifit(int year, double sumAssured, int policyTerm) {
		return year <= policyTerm ? sumAssured : 0;
	}

	public double getGuaranteedCriticalillnessBenifit(int year, double sumAssured, int policyTerm) {
		return year <= policyTerm ? getCirtiSumAssured(sumAssured) : 0;
	}
}
