package com.ralrirel.smartsamriddhi;

import com.ralrirel.common.PremiumFrequency;
import com.ralrirel.common.ServiceTax;
import com.ralrirel.common.TraditionalPlanRules;
import com.ralrirel.smartplatinaassure.SmartPlatinaAssureBusinessLogic;

public class SmartSamriddhiBusinessLogic {

	// blank, like the string tables of the given classes: 0-2 frequency names, 3-5 tax keys, 6 the date pattern
	private static final String[] strings = { "", "", "", "", "", "", "" };

	private SmartSamriddhiBean ssBean;
	private SmartSamriddhiProperties prop;
	private PremiumFrequency frequency;
	private ServiceTax firstYearTax, secondYearTax;

	public SmartSamriddhiBusinessLogic(SmartSamriddhiBean ssBean) {
		this.ssBean = ssBean;
		prop = new SmartSamriddhiProperties();
		frequency = new PremiumFrequency(PremiumFrequency.MODAL_FACTORS, null, null, strings[0], strings[1], strings[2]);
		// the plan has no J&K rate
		firstYearTax = new ServiceTax(prop.serviceTax, prop.SBCServiceTax, prop.KKCServiceTax, prop.kerlaServiceTax, 0);
		secondYearTax = new ServiceTax(prop.serviceTaxSecondYear, prop.SBCServiceTaxSecondYear, prop.KKCServiceTaxSecondYear,
				prop.kerlaServiceTaxSecondYear, 0);
	}

	// the instalment for the frequency, with its loading, from the annual premium
	public double getPremiumAmount(String premFreq, double annualPremium) {
		return frequency.getPremiumAmount(premFreq, annualPremium);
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

	// the surrender values of SmartPlatinaAssureBusinessLogic, over the plan's fixed terms
	public double setGuaranteedSurrenderValue(double guaranteedAdditions, double premiumsPaid, int year) {
		return SmartPlatinaAssureBusinessLogic.setGuaranteedSurrenderValue(guaranteedAdditions, premiumsPaid, year, prop.policyTerm);
	}

	public double setNonGuaranteedSurrenderValue(double sumAssured, double guaranteedAdditions, int year) {
		return SmartPlatinaAssureBusinessLogic.getSpecialSurrender(year, prop.premiumPayingTerm, prop.policyTerm, sumAssured,
				guaranteedAdditions);
	}

	public int getMinesOccuInterest(double sumAssured) {
		return TraditionalPlanRules.getMinesOccuInterest(sumAssured);
	}

	// interest on the premium from the back date (in the date pattern of the table) to today
	public double getBackDateInterest(double premium, String backDate) {
		return TraditionalPlanRules.getBackDateInterestYearly(premium, backDate, strings[6]);
	}
}
