package com.ralrirel.smartplatinaassure;

import com.ralrirel.common.CommonForAllProd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SmartPlatinaAssureBusinessLogic {

	// blank, like the string tables of the given classes: 0 a frequency name, 1-3 tax keys, 4 the date pattern
	private static final String[] strings = { "", "", "", "", "" };

	private static final double GUARANTEED_ADDITION_RATE = 0.03; // of the premiums paid, each policy year
	private static final double STAFF_MATURITY_ADDITION = 0.03; // of the premiums payable, for staff
	private static final double BACKDATE_INTEREST_RATE = 0.08; // a year, compounded
	private static final double MINES_EXTRA_PER_THOUSAND = 2; // of sum assured

	private SmartPlatinaAssureBean bean;
	private SmartPlatinaAssureProperties prop;
	private CommonForAllProd commonForAllProd;

	public SmartPlatinaAssureBusinessLogic(SmartPlatinaAssureBean bean) {
		this.bean = bean;
		prop = new SmartPlatinaAssureProperties();
		commonForAllProd = new CommonForAllProd();
	}

	// the instalment for the frequency, with its loading, from the annual premium
	public double getPremiumAmount(String premFreq, double annualPremium) {
		double modalFactor = strings[0].equals(premFreq) ? 0.089 : 1.0;
		return Double.parseDouble(commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(annualPremium * modalFactor)));
	}

	// type: the key of the basic, SBC or Kerala (the whole state part) tax, else the KKC part
	public double getServiceTax(double premium, String type) {
		double rate;
		if (strings[1].equals(type))
			rate = prop.serviceTax;
		else if (strings[2].equals(type))
			rate = prop.SBCServiceTax;
		else if (strings[3].equals(type))
			rate = prop.kerlaServiceTax;
		else
			rate = prop.KKCServiceTax;
		return Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(premium * rate)));
	}

	public double getServiceTaxSecondYear(double premium, String type) {
		double rate;
		if (strings[1].equals(type))
			rate = prop.serviceTaxSecondYear;
		else if (strings[2].equals(type))
			rate = prop.SBCServiceTaxSecondYear;
		else if (strings[3].equals(type))
			rate = prop.kerlaServiceTaxSecondYear;
		else
			rate = prop.KKCServiceTaxSecondYear;
		return Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(premium * rate)));
	}

	// sum assured multiple of the annual premium: 10 below age 45, 7 from 45
	public double setSAMFRate(int age, int premPayingTerm) {
		return age < 45 ? 10 : 7;
	}

	public double setSumAssured(double annualPremium, double SAMFRate) {
		return annualPremium * SAMFRate;
	}

	// the annual premium, in each premium paying year
	public double setYearlyBasePremiumPaid(int year, double annualPremium, int premPayingTerm) {
		return year <= premPayingTerm ? annualPremium : 0.0;
	}

	public double setGuaranteedAddition(double annualPremium, double premiumsPaid) {
		return premiumsPaid * GUARANTEED_ADDITION_RATE;
	}

	// the higher of the sum assured and 105 % of the premiums paid, with the guaranteed additions
	public double setGuaranteedDeathBenefit(double sumAssured, double annualPremium, double guaranteedAdditions,
			double premiumsPaid) {
		return Math.max(sumAssured, 1.05 * premiumsPaid) + guaranteedAdditions;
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

	public double setGuaranteedSurrenderValue(double guaranteedAdditions, double premiumsPaid, int year, int policyTerm) {
		return (premiumsPaid + guaranteedAdditions) * getGSVFactor(year, policyTerm);
	}

	// none in the first year, 30 % in the second, 35 % in the third, 50 % up to the seventh,
	// then evenly up to 90 % in the last two years
	public double getGSVFactor(int year, int policyTerm) {
		if (year < 2)
			return 0.0;
		if (year >= policyTerm - 1)
			return 0.90;
		if (year == 2)
			return 0.30;
		if (year == 3)
			return 0.35;
		if (year <= 7)
			return 0.50;
		return 0.50 + 0.40 * (year - 7) / (policyTerm - 8);
	}

	// the paid-up value (the sum assured in the share of the premiums paid, with the additions),
	// discounted at 6 % a year to the policy year; none in the first year
	public double getSpecialSurrender(int year, double premPayingTerm, int policyTerm, double sumAssured,
			double guaranteedAdditions) {
		if (year < 2)
			return 0.0;
		double paidUpValue = sumAssured * Math.min(year, premPayingTerm) / premPayingTerm + guaranteedAdditions;
		return paidUpValue / Math.pow(1.06, policyTerm - year);
	}

	public int getMinesOccuInterest(double sumAssured) {
		return (int) Math.round(sumAssured / 1000.0 * MINES_EXTRA_PER_THOUSAND);
	}

	// interest on the premium from the back date (in the date pattern of the table) to today
	public double getBackDateInterest(double premium, String backDate) {
		Date from;
		try {
			from = new SimpleDateFormat(strings[4], Locale.ENGLISH).parse(backDate);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e.getMessage());
		}
		long days = commonForAllProd.getDaysDiff(from, new Date());
		return premium * (Math.pow(1 + BACKDATE_INTEREST_RATE, days / 365.0) - 1);
	}
}
