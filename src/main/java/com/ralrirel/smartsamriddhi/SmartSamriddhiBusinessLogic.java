package com.ralrirel.smartsamriddhi;

import com.ralrirel.common.CommonForAllProd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SmartSamriddhiBusinessLogic {

	// blank, like the string tables of the given classes: 0-2 frequency names, 3-5 tax keys, 6 the date pattern
	private static final String[] strings = { "", "", "", "", "", "", "" };

	private static final double GUARANTEED_ADDITION_RATE = 0.03; // of the premiums paid, each policy year
	private static final double BACKDATE_INTEREST_RATE = 0.08; // a year, compounded
	private static final double MINES_EXTRA_PER_THOUSAND = 2; // of sum assured

	private SmartSamriddhiBean ssBean;
	private SmartSamriddhiProperties prop;
	private CommonForAllProd commonForAllProd;

	public SmartSamriddhiBusinessLogic(SmartSamriddhiBean ssBean) {
		this.ssBean = ssBean;
		prop = new SmartSamriddhiProperties();
		commonForAllProd = new CommonForAllProd();
	}

	// the instalment for the frequency, with its loading, from the annual premium
	public double getPremiumAmount(String premFreq, double annualPremium) {
		double modalFactor = 1.0;
		if (strings[0].equals(premFreq))
			modalFactor = 0.52;
		else if (strings[1].equals(premFreq))
			modalFactor = 0.265;
		else if (strings[2].equals(premFreq))
			modalFactor = 0.089;
		return Double.parseDouble(commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(annualPremium * modalFactor)));
	}

	public int getInstalmentsPerYear(String premFreq) {
		if (strings[0].equals(premFreq))
			return 2;
		else if (strings[1].equals(premFreq))
			return 4;
		else if (strings[2].equals(premFreq))
			return 12;
		return 1;
	}

	// type: the key of the basic, SBC or Kerala (the whole state part) tax, else the KKC part
	public double getServiceTax(double premium, String type) {
		double rate;
		if (strings[3].equals(type))
			rate = prop.serviceTax;
		else if (strings[4].equals(type))
			rate = prop.SBCServiceTax;
		else if (strings[5].equals(type))
			rate = prop.kerlaServiceTax;
		else
			rate = prop.KKCServiceTax;
		return Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(premium * rate)));
	}

	public double getServiceTaxSecondYear(double premium, String type) {
		double rate;
		if (strings[3].equals(type))
			rate = prop.serviceTaxSecondYear;
		else if (strings[4].equals(type))
			rate = prop.SBCServiceTaxSecondYear;
		else if (strings[5].equals(type))
			rate = prop.kerlaServiceTaxSecondYear;
		else
			rate = prop.KKCServiceTaxSecondYear;
		return Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(premium * rate)));
	}

	// sum assured multiple of the annual premium: 10 below age 45, 7 from 45
	public double setSAMFRate(int age) {
		return age < 45 ? 10 : 7;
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
		return premiumsPaid * GUARANTEED_ADDITION_RATE;
	}

	// the higher of the sum assured and 105 % of the premiums paid, with the guaranteed additions
	public double setGuaranteedDeathBenefit(double sumAssured, double annualPremium, double guaranteedAdditions,
			double premiumsPaid) {
		return Math.max(sumAssured, 1.05 * premiumsPaid) + guaranteedAdditions;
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
		int term = prop.policyTerm;
		if (year < 2)
			return 0.0;
		if (year >= term - 1)
			return 0.90;
		if (year == 2)
			return 0.30;
		if (year == 3)
			return 0.35;
		if (year <= 7)
			return 0.50;
		return 0.50 + 0.40 * (year - 7) / (term - 8);
	}

	// the paid-up value (the sum assured in the share of the premiums paid, with the additions),
	// discounted at 6 % a year to the policy year; none in the first year
	public double setNonGuaranteedSurrenderValue(double sumAssured, double guaranteedAdditions, int year) {
		if (year < 2)
			return 0.0;
		double paidUpValue = sumAssured * Math.min(year, prop.premiumPayingTerm) / prop.premiumPayingTerm
				+ guaranteedAdditions;
		return paidUpValue / Math.pow(1.06, prop.policyTerm - year);
	}

	public int getMinesOccuInterest(double sumAssured) {
		return (int) Math.round(sumAssured / 1000.0 * MINES_EXTRA_PER_THOUSAND);
	}

	// interest on the premium from the back date (in the date pattern of the table) to today
	public double getBackDateInterest(double premium, String backDate) {
		Date from;
		try {
			from = new SimpleDateFormat(strings[6], Locale.ENGLISH).parse(backDate);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e.getMessage());
		}
		long days = commonForAllProd.getDaysDiff(from, new Date());
		return premium * (Math.pow(1 + BACKDATE_INTEREST_RATE, days / 365.0) - 1);
	}
}
