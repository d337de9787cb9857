package com.ralrirel.smartplatinaassure;

import com.ralrirel.common.PremiumFrequency;
import com.ralrirel.common.ServiceTax;
import com.ralrirel.common.TraditionalPlanRules;

public class SmartPlatinaAssureBusinessLogic {

	// blank, like the string tables of the given classes: 0 a frequency name, 1-3 tax keys, 4 the date pattern
	private static final String[] strings = { "", "", "", "", "" };

	private static final double STAFF_MATURITY_ADDITION = 0.03; // of the premiums payable, for staff

	private SmartPlatinaAssureBean bean;
	private PremiumFrequency frequency;

	public SmartPlatinaAssureBusinessLogic(SmartPlatinaAssureBean bean) {
		this.bean = bean;
		frequency = new PremiumFrequency(PremiumFrequency.MODAL_FACTORS, null, null, null, null, strings[0]);
	}

	// the instalment for the frequency, with its loading, from the annual premium
	public double getPremiumAmount(String premFreq, double annualPremium) {
		return frequency.getPremiumAmount(premFreq, annualPremium);
	}

	// type: the key of the basic, SBC or Kerala (the whole state part) tax, else the KKC part
	public double getServiceTax(double premium, String type) {
		return ServiceTax.FIRST_YEAR.getTaxElseKKC(premium, false, type, strings[1], strings[2], strings[3]);
	}

	public double getServiceTaxSecondYear(double premium, String type) {
		return ServiceTax.SECOND_YEAR.getTaxElseKKC(premium, false, type, strings[1], strings[2], strings[3]);
	}

	// sum assured multiple of the annual premium: 10 below age 45, 7 from 45
	public double setSAMFRate(int age, int premPayingTerm) {
		return TraditionalPlanRules.getDeathMultiple(age);
	}

	public double setSumAssured(double annualPremium, double SAMFRate) {
		return annualPremium * SAMFRate;
	}

	// the annual premium, in each premium paying year
	public double setYearlyBasePremiumPaid(int year, double annualPremium, int premPayingTerm) {
		return year <= premPayingTerm ? annualPremium : 0.0;
	}

	public double setGuaranteedAddition(double annualPremium, double premiumsPaid) {
		return TraditionalPlanRules.getGuaranteedAddition(premiumsPaid);
	}

	// the higher of the sum assured and 105 % of the premiums paid, with the guaranteed additions
	public double setGuaranteedDeathBenefit(double sumAssured, double annualPremium, double guaranteedAdditions,
			double premiumsPaid) {
		return TraditionalPlanRules.getSumAssuredOnDeath(sumAssured, premiumsPaid) + guaranteedAdditions;
	}

	// the sum assured with the additions; staff have a share of the premiums payable added
	public double setGuaranteedMaturityBenefit(double sumAssured, double guaranteedAdditions, int year, int policyTerm,
			boolean staff, double annualPremium) {
		if (year != policyTerm)
			return 0.0;
		double maturityBenefit = sumAssured + guaranteedAdditions;
		if (staff)
			maturityBenefit += STAFF_MATURITY_ADDITION * annualPremium * bean.getPremPayingTerm();
		return maturityBenefit;
	}

	public static double setGuaranteedSurrenderValue(double guaranteedAdditions, double premiumsPaid, int year, int policyTerm) {
		return (premiumsPaid + guaranteedAdditions) * getGSVFactor(year, policyTerm);
	}

	// none in the first year, 30 % in the second, 35 % in the third, 50 % up to the seventh,
	// then evenly up to 90 % in the last two years
	public static double getGSVFactor(int year, int policyTerm) {
		return TraditionalPlanRules.getGSVFactor(year, policyTerm, 0.35);
	}

	// the paid-up value (the sum assured in the share of the premiums paid, with the additions),
	// discounted at 6 % a year to the policy year; none in the first year
	public static double getSpecialSurrender(int year, double premPayingTerm, int policyTerm, double sumAssured,
			double guaranteedAdditions) {
		if (year < 2)
			return 0.0;
		double paidUpValue = TraditionalPlanRules.getPaidUpValue(sumAssured, year, premPayingTerm) + guaranteedAdditions;
		return TraditionalPlanRules.getSpecialSurrenderValue(paidUpValue, 0.06, policyTerm, year);
	}

	public int getMinesOccuInterest(double sumAssured) {
		return TraditionalPlanRules.getMinesOccuInterest(sumAssured);
	}

	// interest on the premium from the back date (in the date pattern of the table) to today
	public double getBackDateInterest(double premium, String backDate) {
		return TraditionalPlanRules.getBackDateInterestYearly(premium, backDate, strings[4]);
	}
}
