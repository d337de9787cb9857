package com.ralrirel.smartsamriddhi;

import com.ralrirel.common.CommonForAllProd;
import com.ralrirel.common.PremiumFrequency;
import com.ralrirel.common.ServiceTax;
import com.ralrirel.common.TraditionalPlanRules;

public class SmartSamriddhiBusinessLogic {

	// blank, like the string tables of the given classes: 0-2 frequency names, 3-5 tax keys, 6 the date pattern
	private static final String[] strings = { "", "", "", "", "", "", "" };

	private SmartSamriddhiBean ssBean;
	private SmartSamriddhiProperties prop;
	private CommonForAllProd commonForAllProd;
	private PremiumFrequency frequency;
	private ServiceTax firstYearTax, secondYearTax;

	public SmartSamriddhiBusinessLogic(SmartSamriddhiBean ssBean) {
		this.ssBean = ssBean;
		prop = new SmartSamriddhiProperties();
		commonForAllProd = new CommonForAllProd();
		frequency = new PremiumFrequency(PremiumFrequency.MODAL_FACTORS, null, null, strings[0], strings[1], strings[2]);
		// the plan has no J&K rate
		firstYearTax = new ServiceTax(prop.serviceTax, prop.SBCServiceTax, prop.KKCServiceTax, prop.kerlaServiceTax, 0);
		secondYearTax = new ServiceTax(prop.serviceTaxSecondYear, prop.SBCServiceTaxSecondYear, prop.KKCServiceTaxSecondYear,
				prop.kerlaServiceTaxSecondYear, 0);
	}

	// the instalment for the frequency, with its loading, from the annual premium
	public double getPremiumAmount(String premFreq, double annualPremium) {
		double modalFactor = frequency.getModalFactor(premFreq);
		return Double.parseDouble(commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(annualPremium * modalFactor)));
	}

	public int getInstalmentsPerYear(String premFreq) {
		return frequency.getInstalments(premFreq);
	}

	// type: the key of the basic, SBC or Kerala (the whole state part) tax, else the KKC part
	public double getServiceTax(double premium, String type) {
		return firstYearTax.getTaxElseKKC(premium, false, type, strings[3], strings[4], strings[5]);
	}

	public double getServiceTaxSecondYear(double premium, String type) {
		return secondYearTax.getTaxElseKKC(premium, false, type, strings[3], strings[4], strings[5]);
	}

	// sum assured multiple of the annual premium: 10 below age 45, 7 from 45
	public double setSAMFRate(int age) {
		return TraditionalPlanRules.getDeathMultiple(age);
	}

	public double setSumAssured(double annualPremium, double SAMFRate) {
		return annualPremium * SAMFRate;
	}

	// the annual premium, in each premium paying year
	public double setYearlyBasePremiumPaid(int year, double annualPremium) {
		return year <= prop.premiumPayingTerm ? annualPremium : 0.0;
	}

	// what is paid in a premium paying year, with the frequency loading
	public double setYearlyBasePremiumPaid11(int year, double annualPremium, String premFreq) {
		if (year > prop.premiumPayingTerm)
			return 0.0;
		return getPremiumAmount(premFreq, annualPremium) * getInstalmentsPerYear(premFreq);
	}

	public double setGuaranteedAddition(double annualPremium, double premiumsPaid) {
		return TraditionalPlanRules.getGuaranteedAddition(premiumsPaid);
	}

	// the higher of the sum assured and 105 % of the premiums paid, with the guaranteed additions
	public double setGuaranteedDeathBenefit(double sumAssured, double annualPremium, double guaranteedAdditions,
			double premiumsPaid) {
		return TraditionalPlanRules.getSumAssuredOnDeath(sumAssured, premiumsPaid) + guaranteedAdditions;
	}

	public double setGuaranteedMaturityBenefit(double sumAssured, double guaranteedAdditions, int year) {
		return year == prop.policyTerm ? sumAssured + guaranteedAdditions : 0.0;
	}

	public double setGuaranteedSurrenderValue(double guaranteedAdditions, double premiumsPaid, int year) {
		return (premiumsPaid + guaranteedAdditions) * getGSVFactor(year);
	}

	// none in the first year, 30 % in the second, 35 % in the third, 50 % up to the seventh,
	// then evenly up to 90 % in the last two years
	public double getGSVFactor(int year) {
		return TraditionalPlanRules.getGSVFactor(year, prop.policyTerm, 0.35);
	}

	// the paid-up value (the sum assured in the share of the premiums paid, with the additions),
	// discounted at 6 % a year to the policy year; none in the first year
	public double setNonGuaranteedSurrenderValue(double sumAssured, double guaranteedAdditions, int year) {
		if (year < 2)
			return 0.0;
		double paidUpValue = TraditionalPlanRules.getPaidUpValue(sumAssured, year, prop.premiumPayingTerm) + guaranteedAdditions;
		return TraditionalPlanRules.getSpecialSurrenderValue(paidUpValue, 0.06, prop.policyTerm, year);
	}

	public int getMinesOccuInterest(double sumAssured) {
		return TraditionalPlanRules.getMinesOccuInterest(sumAssured);
	}

	// interest on the premium from the back date (in the date pattern of the table) to today
	public double getBackDateInterest(double premium, String backDate) {
		return TraditionalPlanRules.getBackDateInterestYearly(premium, backDate, strings[6]);
	}
}
