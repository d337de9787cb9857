/*
 * Prices the plan's basic cover and its PTA, ADB and ATPDB riders, then builds year-by-year
 * illustration figures from the bean's inputs. Rates come from the properties tables through
 * TraditionalPlanRules, and PremiumFrequency supplies the loading and instalment count, so an
 * instalment premium is the yearly premium after rebates, times the loading, divided by the
 * instalments. Taxes come from ServiceTax's first-year, second-year and rider schedules. The
 * illustration methods take the year, term and earlier results such as premiums and vested bonuses
 * as arguments rather than reading them back.
 */
package com.ralrirel.shubhnivesh;

import java.util.Arrays;

import com.ralrirel.common.CommonForAllProd;
import com.ralrirel.common.PremiumFrequency;
import com.ralrirel.common.ServiceTax;
import com.ralrirel.common.TraditionalPlanRules;

public class ShubhNiveshBusinessLogic {
	// Lookup strings (frequencies, tax kinds, rider names, codes, delimiter, date pattern, rates); their text is not part of this code base
	private static final String[] strings = new String[14];
	private ShubhNiveshBean shubhNiveshBean;
	private ShubhNiveshProperties prop;
	private CommonForAllProd commonForAllProd;
	private PremiumFrequency frequency;

	static
	{
		Arrays.fill(strings, "");
	}

	public ShubhNiveshBusinessLogic(ShubhNiveshBean shubhNiveshBean)
	{
		this.shubhNiveshBean=shubhNiveshBean;
		prop=new ShubhNiveshProperties();
		commonForAllProd=new CommonForAllProd();
		// The first frequency name is also compared directly as the single premium name in
		// getannulizedPremFinal and getDeathBenifitGuaranteed, so it must stay at index 0.
		frequency=new PremiumFrequency(PremiumFrequency.MODAL_FACTORS, strings[0], strings[1], strings[2], strings[3], null);
	}

	private boolean isSingle()
	{
		return frequency.isSingle(shubhNiveshBean.getPremiumFreq());
	}

	// Instalments in a year
	private int getModalDivisor()
	{
		return frequency.getInstalments(shubhNiveshBean.getPremiumFreq());
	}

	public double getLoadingForFreqOfPremiums()
	{
		return frequency.getLoading(shubhNiveshBean.getPremiumFreq());
	}

	// Rate per 1000 sum assured by age (18 to 60) and term (10 to 30)
	public double getPR_Basic()
	{
		return TraditionalPlanRules.getRate(prop.basicPremiumRates, strings[11], 18, 60, 10, 30, shubhNiveshBean.getAge(), shubhNiveshBean.getPolicyTerm_Basic());
	}

	// Rate per 1000 sum assured by age (18 to 60) and term (5 to 30)
	public double getPR_PTA()
	{
		return TraditionalPlanRules.getRate(prop.ptaPremiumRates, strings[11], 18, 60, 5, 30, shubhNiveshBean.getAge(), shubhNiveshBean.getPolicyTerm_PTA());
	}

	// Rate per 1000 sum assured of the accident riders
	public double getPR_Rider(String rider)
	{
		return rider.equals(strings[8])?TraditionalPlanRules.ADB_RATE:TraditionalPlanRules.ATPDB_RATE;
	}

	public double getStaffRebate()
	{
		if(shubhNiveshBean.getStaffDisc())return 0.05;
		else if(shubhNiveshBean.getBancAssuranceDisc())return 0.015;
		return 0.0;
	}

	private double getStaffRebate_Rider()
	{
		if(shubhNiveshBean.getStaffDisc())return 0.03;
		else if(shubhNiveshBean.getBancAssuranceDisc())return 0.01;
		return 0.0;
	}

	/**
	 * Only staffDisc chooses the code; a bancassurance rebate alone gets the same code as no
	 * discount.
	 */
	public String getStaffDiscCode()
	{
		return shubhNiveshBean.getStaffDisc()?strings[9]:strings[10];
	}

	// High sum assured rebate per 1000 sum assured
	public double getSA_Rebate_Basic()
	{
		return TraditionalPlanRules.getSA_Rebate_Basic(shubhNiveshBean.getSumAssured_Basic(), frequency, shubhNiveshBean.getPremiumFreq());
	}

	// Yearly basic premium after the rebates, before the frequency loading
	private double getAnnualPremium_Basic()
	{
		return TraditionalPlanRules.getYearlyPremium(getPR_Basic(), getStaffRebate(), getSA_Rebate_Basic(), shubhNiveshBean.getSumAssured_Basic());
	}

	public double get_Premium_Basic_WithoutST_NotRounded()
	{
		// Unrounded: for example 12000 a year with a loading of 1 and 12 instalments gives 1000
		// per instalment.
		return getAnnualPremium_Basic()*getLoadingForFreqOfPremiums()/getModalDivisor();
	}

	public double get_Premium_Basic_WithoutAnyDisc_NotRounded()
	{
		// Same split, but at the table rate with neither the staff nor the high sum assured
		// rebate.
		return getPR_Basic()*shubhNiveshBean.getSumAssured_Basic()/1000.0*getLoadingForFreqOfPremiums()/getModalDivisor();
	}

	private double getRiderPremium(double rate, double rebate, double sumAssured)
	{
		// For example a rate of 2 per 1000, a rebate of 0.03 and 100000 sum assured, with loading
		// 1 and one instalment, give 2 × 0.97 × 100 = 194.
		return rate*(1-rebate)*sumAssured/1000.0*getLoadingForFreqOfPremiums()/getModalDivisor();
	}

	public double get_Premium_PTA_WithoutST_NotRounded()
	{
		return getRiderPremium(getPR_PTA(), getStaffRebate_Rider(), shubhNiveshBean.getSumAssured_PTA());
	}

	public double get_Premium_PTA_WithoutAnyDisc_NotRounded()
	{
		return getRiderPremium(getPR_PTA(), 0, shubhNiveshBean.getSumAssured_PTA());
	}

	public double get_Premium_ADB_WithoutST_NotRounded()
	{
		return getRiderPremium(getPR_Rider(strings[8]), getStaffRebate_Rider(), shubhNiveshBean.getSumAssured_ADB());
	}

	public double get_Premium_ADB_WithoutAnyDisc_NotRounded()
	{
		return getRiderPremium(getPR_Rider(strings[8]), 0, shubhNiveshBean.getSumAssured_ADB());
	}

	public double get_Premium_ATPDB_WithoutST_NotRounded()
	{
		return getRiderPremium(getPR_Rider(strings[12]), getStaffRebate_Rider(), shubhNiveshBean.getSumAssured_ATPDB());
	}

	public double get_Premium_ATPDB_WithoutAnyDisc_NotRounded()
	{
		return getRiderPremium(getPR_Rider(strings[12]), 0, shubhNiveshBean.getSumAssured_ATPDB());
	}

	// One part of the tax, to the paisa; none for J&K residents
	public double getServiceTax(double premium, boolean jkResident, boolean state, String type)
	{
		return ServiceTax.FIRST_YEAR.getTaxToThePaisa(premium, jkResident, state, type, strings[4], strings[5], strings[6]);
	}

	public double getServiceTaxSecondYear(double premium, boolean jkResident, boolean state, String type)
	{
		return ServiceTax.SECOND_YEAR.getTaxToThePaisa(premium, jkResident, state, type, strings[4], strings[5], strings[6]);
	}

	public double getServiceTaxRider(double premium, boolean jkResident, boolean state, String type)
	{
		return ServiceTax.RIDER.getTaxToThePaisa(premium, jkResident, state, type, strings[4], strings[5], strings[6]);
	}

	public double getServiceTaxRiderSecondYear(double premium, boolean jkResident, boolean state, String type)
	{
		// Riders use the RIDER schedule in every year, so this equals the first-year rider tax.
		return getServiceTaxRider(premium, jkResident, state, type);
	}

	// All taxes on the basic premium together
	private double getTotalTaxRate(boolean firstYear)
	{
		return (firstYear?ServiceTax.FIRST_YEAR:ServiceTax.SECOND_YEAR).getTotalRate(shubhNiveshBean.isJkResident(), shubhNiveshBean.getState());
	}

	public double getBackDateInterest(double premium, String backdate)
	{
		return TraditionalPlanRules.getBackDateInterestMonthly(premium, backdate, strings[7]);
	}

	public int getMinesOccuInterest(double sumAssured)
	{
		return TraditionalPlanRules.getMinesOccuInterest(sumAssured);
	}

	// Yearly premium (no loading, no tax) in the paying years
	public double getannulizedPremFinal(int year, int policyTerm, String premFreq)
	{
		// No premium counts after the term, and a single premium counts only in year 1.
		if(year>policyTerm || (premFreq.equals(strings[0]) && year>1))return 0.0;
		return getAnnualPremium_Basic();
	}

	// Premiums paid with tax up to the end of the year
	public double getTotPremPaidWtServTx_B(double premium, int year)
	{
		int m=getModalDivisor();
		// The first year is taxed at the first-year rate and later years at the second-year rate.
		double total=premium*(1+getTotalTaxRate(true))*m;
		if(!isSingle() && year>1)
			total+=premium*(1+getTotalTaxRate(false))*m*(Math.min(year, shubhNiveshBean.getPolicyTerm_Basic())-1);
		return total;
	}

	public double getTotalPremiumforDeath(int year, int policyTerm, double yearlyPremium)
	{
		// Mirrors getannulizedPremFinal, but decides single premium through PremiumFrequency
		// instead of the passed frequency.
		if(year>policyTerm || (isSingle() && year>1))return 0.0;
		return yearlyPremium;
	}

	// Sum assured on death: at least 10 (from age 45: 7) times the yearly premium, or 125 % (110 %) of a single premium
	public double getDeathBenifitGuaranteed(String premFreq, int policyTerm, int age, int year, double sumAssured,
			double premium, double annualisedPremium)
	{
		if(year>policyTerm)return 0.0;
		double minimum;
		// For example a single premium of 100000 at age 40 sets a minimum of 125000, which
		// replaces a sum assured of 120000.
		if(premFreq.equals(strings[0]))minimum=premium*(age<45?1.25:1.10);
		else minimum=annualisedPremium*TraditionalPlanRules.getDeathMultiple(age);
		return Math.max(sumAssured, minimum);
	}

	private double getBonusRate(String rate)
	{
		// Any rate string other than strings[13] gets the 8 % bonus rate.
		return rate.equals(strings[13])?prop.bonusRate4:prop.bonusRate8;
	}

	public double getNonGuaranteedMatBenefit(String rate)
	{
		// Simple bonus over the whole term: 100000 × 0.0225 × 20 years gives 45000.
		return shubhNiveshBean.getSumAssured_Basic()*getBonusRate(rate)*shubhNiveshBean.getPolicyTerm_Basic();
	}

	// Bonuses vested up to the year
	public double getDeathBenefitNonGuaranteed4per(int year, int policyTerm)
	{
		return TraditionalPlanRules.getAccruedBonus(shubhNiveshBean.getSumAssured_Basic(), prop.bonusRate4, year, policyTerm);
	}

	public double getDeathBenefitNonGuaranteed8per(int year, int policyTerm)
	{
		return TraditionalPlanRules.getAccruedBonus(shubhNiveshBean.getSumAssured_Basic(), prop.bonusRate8, year, policyTerm);
	}

	// Part of the premiums paid: from the second year 30 %, 50 % from the fourth, rising to 90 % in the last two years; single premium 70 %, 90 % from the fourth
	private double getGSVFactor(int year, int policyTerm)
	{
		if(year>policyTerm)return 0.0;
		if(isSingle())return year<=3?0.70:0.90;
		return TraditionalPlanRules.getGSVFactor(year, policyTerm, 0.30);
	}

	public String getSurrenderGuaranteed(double premium, int year, int policyTerm, double totalPremium)
	{
		// A single premium counts once; otherwise instalment × instalments × years paid up to the
		// term, for example 1000 × 12 × 3 = 36000, which is then multiplied by the year's factor.
		double paid=isSingle()?premium:premium*getModalDivisor()*Math.min(year, policyTerm);
		return commonForAllProd.getStringWithout_E(getGSVFactor(year, policyTerm)*paid);
	}

	// Paid-up sum assured with the vested bonuses, discounted to the year
	private double getSSV(int year, double bonus, double sumAssured, int policyTerm)
	{
		// No special surrender value after the term, nor in the first year of a regular premium
		// policy.
		if(year>policyTerm || (!isSingle() && year<2))return 0.0;
		return TraditionalPlanRules.getSpecialSurrenderValue(TraditionalPlanRules.getPaidUpValue(sumAssured, year, policyTerm)+bonus, prop.ssvInterestRate, policyTerm, year);
	}

	public double getSurrenderNonGuaranteed4per(int year, double bonus4, double sumAssured, int age, String plan, int policyTerm)
	{
		return getSSV(year, bonus4, sumAssured, policyTerm);
	}

	public double getSurrenderNonGuaranteed8per(int year, double bonus8, double sumAssured, int age, String plan, int policyTerm)
	{
		return getSSV(year, bonus8, sumAssured, policyTerm);
	}

	// At least 105 % of the premiums paid
	public double TotalDeathBenefit4per(int year, int policyTerm, double guaranteed, double bonus4, double totalPremium)
	{
		// The guaranteed sum and the vested bonus are added before TraditionalPlanRules applies
		// its floor on the premiums paid.
		return year>policyTerm?0.0:TraditionalPlanRules.getSumAssuredOnDeath(guaranteed+bonus4, totalPremium);
	}

	public double TotalDeathBenefit8per(int year, int policyTerm, double guaranteed, double bonus8, double totalPremium)
	{
		// Same formula, given the 8 % bonus in place of the 4 % one.
		return TotalDeathBenefit4per(year, policyTerm, guaranteed, bonus8, totalPremium);
	}

	public double TotalMaturityBenefit4per(int year, int policyTerm, double bonus4)
	{
		// Depends on the bean's basic sum assured and the vested bonus passed in.
		return TraditionalPlanRules.getTotalMaturityBenefit(year, policyTerm, shubhNiveshBean.getSumAssured_Basic(), bonus4);
	}

	public double TotalMaturityBenefit8per(int year, int policyTerm, double bonus8)
	{
		return TotalMaturityBenefit4per(year, policyTerm, bonus8);
	}
}
