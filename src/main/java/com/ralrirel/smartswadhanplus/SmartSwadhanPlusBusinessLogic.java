package com.ralrirel.smartswadhanplus;

import com.ralrirel.common.CommonForAllProd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SmartSwadhanPlusBusinessLogic {

	// blank, like the string tables of the given classes: 0 the rate delimiter, 1-3 frequency names, 4 a plan type,
	// 5-7 tax keys, 8 the date pattern
	private static final String[] strings = { "", "", "", "", "", "", "", "", "" };

	private static final double BACKDATE_INTEREST_RATE = 0.08; // a year, compounded
	private static final double MINES_EXTRA_PER_THOUSAND = 2; // of sum assured

	private SmartSwadhanPlusBean sswPlusBean;
	private SmartSwadhanPlusPropoerties prop;
	private CommonForAllProd commonForAllProd;
	// premiums paid up to the end of each policy year, as recorded by setCummulativePremiumPaid
	private double[] cumulativePremiumPaid;

	public SmartSwadhanPlusBusinessLogic(SmartSwadhanPlusBean sswPlusBean) {
		this.sswPlusBean = sswPlusBean;
		prop = new SmartSwadhanPlusPropoerties();
		commonForAllProd = new CommonForAllProd();
		cumulativePremiumPaid = new double[sswPlusBean.getPolicyTerm() + 1];
	}

	public double getPR_Basic_FromDB() {
		String[] rates = commonForAllProd.split(new SmartSwadhanPlusDB().getBasic_PR_Arr(), strings[0]);
		int count = 0;
		for (int age = 18; age <= 65; age++) {
			for (int term = 10; term <= 30; term++) {
				if (age == sswPlusBean.getAge() && term == sswPlusBean.getPolicyTerm()) {
					return Double.parseDouble(rates[count]);
				}
				count++;
			}
		}
		return 0.0;
	}

	public int getModalDivisor() {
		if (strings[1].equals(sswPlusBean.getPremiumFreq()))
			return 2;
		else if (strings[2].equals(sswPlusBean.getPremiumFreq()))
			return 4;
		else if (strings[3].equals(sswPlusBean.getPremiumFreq()))
			return 12;
		return 1;
	}

	public double getLoadingForFreqOfPremiums() {
		if (strings[1].equals(sswPlusBean.getPremiumFreq()))
			return 1.04;
		else if (strings[2].equals(sswPlusBean.getPremiumFreq()))
			return 1.06;
		else if (strings[3].equals(sswPlusBean.getPremiumFreq()))
			return 1.068;
		return 1.0;
	}

	public double getStaffRebate() {
		if (sswPlusBean.getStaffDisc())
			return strings[4].equals(sswPlusBean.getPlanType()) ? 0.05 : 0.03;
		return 0.0;
	}

	// instalment premium at the annual rate, before the frequency loading and the staff rebate
	public double getPremiumWithoutSTWithoutDiscWithoutFreqLoading() {
		return getPR_Basic_FromDB() * sswPlusBean.getSumAssured() / 1000.0 / getModalDivisor();
	}

	public double getPremiumWithoutSTWithoutDisc() {
		return getPremiumWithoutSTWithoutDiscWithoutFreqLoading() * getLoadingForFreqOfPremiums();
	}

	public double getPremiumWithoutST() {
		return getPremiumWithoutSTWithoutDisc() * (1 - getStaffRebate());
	}

	// type: the key of the basic, SBC or Kerala (the whole state part) tax, else the KKC part
	public double getServiceTax(double premium, boolean JKResident, String type) {
		double rate;
		if (JKResident)
			rate = strings[5].equals(type) ? prop.JKServiceTax : 0.0;
		else if (strings[5].equals(type))
			rate = prop.serviceTax;
		else if (strings[6].equals(type))
			rate = prop.SBCServiceTax;
		else if (strings[7].equals(type))
			rate = prop.kerlaServiceTax;
		else
			rate = prop.KKCServiceTax;
		return Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(premium * rate)));
	}

	public double getServiceTaxSecondYear(double premium, boolean JKResident, String type) {
		double rate;
		if (JKResident)
			rate = strings[5].equals(type) ? prop.JKServiceTax : 0.0;
		else if (strings[5].equals(type))
			rate = prop.serviceTaxSecondYear;
		else if (strings[6].equals(type))
			rate = prop.SBCServiceTaxSecondYear;
		else if (strings[7].equals(type))
			rate = prop.kerlaServiceTaxSecondYear;
		else
			rate = prop.KKCServiceTaxSecondYear;
		return Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(premium * rate)));
	}

	// the base premium of a year, without the frequency loading: what is returned on maturity
	public double setTotalBasePremiumPaidYearly(double instPremium) {
		return instPremium * getModalDivisor() / getLoadingForFreqOfPremiums();
	}

	// what is paid in a year
	public double setTotalBasePremiumPaidYearly1(double instPremium) {
		return instPremium * getModalDivisor();
	}

	public double setAnnualPrem(double yearlyPremium, int year) {
		return year <= sswPlusBean.getPremiumPayingTerm() ? yearlyPremium : 0.0;
	}

	public void setCummulativePremiumPaid(double cumPremPaid, int year) {
		cumulativePremiumPaid[year] = cumPremPaid;
	}

	// the premiums paid come back on maturity
	public double setGuaranteedMaturityBenefit(double cumPremPaid, double totBasePremYearly, int year) {
		return year == sswPlusBean.getPolicyTerm() ? cumPremPaid : 0.0;
	}

	public double setGuaranteedSurrenderValue(double cumPremPaid, int year) {
		return cumPremPaid * getGSVFactor(year);
	}

	// on the premiums paid: none in the first year, 30 % in the second, 35 % in the third, 50 % up to the
	// seventh, then evenly up to 90 % in the last two years; a single premium 75 % for three years, then 90 %
	public double getGSVFactor(int year) {
		int term = sswPlusBean.getPolicyTerm();
		if (strings[4].equals(sswPlusBean.getPlanType()))
			return year <= 3 ? 0.75 : 0.90;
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

	// the paid-up maturity value (the share of the premiums payable that is paid), discounted at 6 % a year
	// to the policy year; none in the first year
	public double setNonGuaranteedSurrenderValue(int year, double sumOfPremiums) {
		if (year < 2)
			return 0.0;
		int ppt = sswPlusBean.getPremiumPayingTerm();
		double paidUpValue = sumOfPremiums * Math.min(year, ppt) / ppt;
		return paidUpValue / Math.pow(1.06, sswPlusBean.getPolicyTerm() - year);
	}

	// the highest of the sum assured, ten times the annual premium (1.25 times a single premium),
	// 105 % of the premiums paid to the year and the highest guaranteed surrender value
	public double setGuaranteedDeathBenefit(int year, double cumPremPaidUpto10Y, double maxGuarSurrenderValue,
			double instPremium, double totBasePremYearly) {
		double minimum = strings[4].equals(sswPlusBean.getPlanType()) ? 1.25 * instPremium : 10 * totBasePremYearly;
		double deathBenefit = Math.max(sswPlusBean.getSumAssured(), minimum);
		deathBenefit = Math.max(deathBenefit, 1.05 * cumulativePremiumPaid[year]);
		return Math.max(deathBenefit, maxGuarSurrenderValue);
	}

	public int getMinesOccuInterest(int sumAssured) {
		return (int) Math.round(sumAssured / 1000.0 * MINES_EXTRA_PER_THOUSAND);
	}

	// interest on the premium from the back date (in the date pattern of the table) to today
	public double getBackDateInterest(double premium, String backDate) {
		Date from;
		try {
			from = new SimpleDateFormat(strings[8], Locale.ENGLISH).parse(backDate);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e.getMessage());
		}
		long days = commonForAllProd.getDaysDiff(from, new Date());
		return premium * (Math.pow(1 + BACKDATE_INTEREST_RATE, days / 365.0) - 1);
	}
}
