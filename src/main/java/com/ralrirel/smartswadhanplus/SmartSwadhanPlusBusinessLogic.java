package com.ralrirel.smartswadhanplus;

import com.ralrirel.common.PremiumFrequency;
import com.ralrirel.common.ServiceTax;
import com.ralrirel.common.TraditionalPlanRules;

public class SmartSwadhanPlusBusinessLogic {

	// blank, like the string tables of the given classes: 0 the rate delimiter, 1-3 frequency names, 4 a plan type,
	// 5-7 tax keys, 8 the date pattern
	private static final String[] strings = { "", "", "", "", "", "", "", "", "" };

	private SmartSwadhanPlusBean sswPlusBean;
	private PremiumFrequency frequency;
	private ServiceTax firstYearTax, secondYearTax;
	// premiums paid up to the end of each policy year, as recorded by setCummulativePremiumPaid
	private double[] cumulativePremiumPaid;

	public SmartSwadhanPlusBusinessLogic(SmartSwadhanPlusBean sswPlusBean) {
		this.sswPlusBean = sswPlusBean;
		SmartSwadhanPlusPropoerties prop = new SmartSwadhanPlusPropoerties();
		frequency = new PremiumFrequency(PremiumFrequency.MODAL_FACTORS, null, null, strings[1], strings[2], strings[3]);
		// the J&K rate is the same in every year
		firstYearTax = new ServiceTax(prop.serviceTax, prop.SBCServiceTax, prop.KKCServiceTax, prop.kerlaServiceTax, prop.JKServiceTax);
		secondYearTax = new ServiceTax(prop.serviceTaxSecondYear, prop.SBCServiceTaxSecondYear, prop.KKCServiceTaxSecondYear,
				prop.kerlaServiceTaxSecondYear, prop.JKServiceTax);
		cumulativePremiumPaid = new double[sswPlusBean.getPolicyTerm() + 1];
	}

	public double getPR_Basic_FromDB() {
		return TraditionalPlanRules.getRate(new SmartSwadhanPlusDB().getBasic_PR_Arr(), strings[0], 18, 65, 10, 30,
				sswPlusBean.getAge(), sswPlusBean.getPolicyTerm());
	}

	public int getModalDivisor() {
		return frequency.getInstalments(sswPlusBean.getPremiumFreq());
	}

	public double getLoadingForFreqOfPremiums() {
		return frequency.getLoading(sswPlusBean.getPremiumFreq());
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
		return firstYearTax.getTaxElseKKC(premium, JKResident, type, strings[5], strings[6], strings[7]);
	}

	public double getServiceTaxSecondYear(double premium, boolean JKResident, String type) {
		return secondYearTax.getTaxElseKKC(premium, JKResident, type, strings[5], strings[6], strings[7]);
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
		if (strings[4].equals(sswPlusBean.getPlanType()))
			return year <= 3 ? 0.75 : 0.90;
		return TraditionalPlanRules.getGSVFactor(year, sswPlusBean.getPolicyTerm(), 0.35);
	}

	// the paid-up maturity value (the share of the premiums payable that is paid), discounted at 6 % a year
	// to the policy year; none in the first year
	public double setNonGuaranteedSurrenderValue(int year, double sumOfPremiums) {
		if (year < 2)
			return 0.0;
		double paidUpValue = TraditionalPlanRules.getPaidUpValue(sumOfPremiums, year, sswPlusBean.getPremiumPayingTerm());
		return TraditionalPlanRules.getSpecialSurrenderValue(paidUpValue, 0.06, sswPlusBean.getPolicyTerm(), year);
	}

	// the highest of the sum assured, ten times the annual premium (1.25 times a single premium),
	// 105 % of the premiums paid to the year and the highest guaranteed surrender value
	public double setGuaranteedDeathBenefit(int year, double cumPremPaidUpto10Y, double maxGuarSurrenderValue,
			double instPremium, double totBasePremYearly) {
		double minimum = strings[4].equals(sswPlusBean.getPlanType()) ? 1.25 * instPremium : 10 * totBasePremYearly;
		double deathBenefit = TraditionalPlanRules.getSumAssuredOnDeath(sswPlusBean.getSumAssured(), minimum, cumulativePremiumPaid[year]);
		return Math.max(deathBenefit, maxGuarSurrenderValue);
	}

	public int getMinesOccuInterest(int sumAssured) {
		return TraditionalPlanRules.getMinesOccuInterest(sumAssured);
	}

	// interest on the premium from the back date (in the date pattern of the table) to today
	public double getBackDateInterest(double premium, String backDate) {
		return TraditionalPlanRules.getBackDateInterestYearly(premium, backDate, strings[8]);
	}
}
