package com.ralrirel.smartincomeprotect;

import java.util.Arrays;

import com.ralrirel.common.PremiumFrequency;
import com.ralrirel.common.ServiceTax;
import com.ralrirel.common.TraditionalPlanRules;

public class SmartIncomeProtectBusinessLogic {
	// Lookup strings (frequencies, plan parts, tax kinds, options, delimiter, date pattern, rates); their text is not part of this code base
	private static final String[] strings = new String[15];
	private SmartIncomeProtectBean smartIncomeProtectBean;
	private SmartIncomeProtectProperties prop;
	private PremiumFrequency frequency;

	static
	{
		Arrays.fill(strings, "");
	}

	public SmartIncomeProtectBusinessLogic(SmartIncomeProtectBean smartIncomeProtectBean)
	{
		this.smartIncomeProtectBean=smartIncomeProtectBean;
		prop=new SmartIncomeProtectProperties();
		frequency=new PremiumFrequency(PremiumFrequency.MODAL_FACTORS, strings[0], strings[1], strings[2], strings[3], null);
	}

	private boolean isSingle()
	{
		return frequency.isSingle(smartIncomeProtectBean.getPremiumFreq());
	}

	// Instalments in a year
	private int getModalDivisor()
	{
		return frequency.getInstalments(smartIncomeProtectBean.getPremiumFreq());
	}

	public double getLoadingForFreqOfPremiums()
	{
		return frequency.getLoading(smartIncomeProtectBean.getPremiumFreq());
	}

	// Rate per 1000 sum assured from a table by age (18 to 60) and term (first to 30)
	private double getPR_FromTable(String table, int firstTerm, int term)
	{
		return TraditionalPlanRules.getRate(table, strings[11], 18, 60, firstTerm, 30, smartIncomeProtectBean.getAge(), term);
	}

	public double getPR_Basic()
	{
		return getPR_FromTable(prop.basicPremiumRates, 10, smartIncomeProtectBean.getPolicyTerm());
	}

	public double getPR_PT()
	{
		return getPR_FromTable(prop.ptPremiumRates, 5, smartIncomeProtectBean.getPolicyTerm_PT());
	}

	// Rate per 1000 sum assured by age (18 to 64)
	public double getPR_CC13NonLinked()
	{
		double pr=0.0;
		for(int i=18;i<65;i++)
		{
			if(i==smartIncomeProtectBean.getAge())
			{
				pr=prop.cc13NonLinkedPremiumRates[i-18];
				break;
			}
		}
		return pr;
	}

	// Rate per 1000 sum assured of the accident riders
	public double getPR_Rider(String rider)
	{
		return rider.equals(strings[5])?TraditionalPlanRules.ADB_RATE:TraditionalPlanRules.ATPDB_RATE;
	}

	public double getStaffRebate(String plan)
	{
		if(!smartIncomeProtectBean.getStaffDisc())return 0.0;
		return plan.equals(strings[4])?0.05:0.03;
	}

	// High sum assured rebate per 1000 sum assured
	public double getSA_Rebate_Basic()
	{
		return TraditionalPlanRules.getSA_Rebate_Basic(smartIncomeProtectBean.getSumAssured_Basic(), frequency, smartIncomeProtectBean.getPremiumFreq());
	}

	// Yearly basic premium after the rebates, before the frequency loading
	private double getAnnualPremium_Basic()
	{
		return TraditionalPlanRules.getYearlyPremium(getPR_Basic(), getStaffRebate(strings[4]), getSA_Rebate_Basic(), smartIncomeProtectBean.getSumAssured_Basic());
	}

	public double get_Premium_Basic_WithoutST_NotRounded()
	{
		return getAnnualPremium_Basic()*getLoadingForFreqOfPremiums()/getModalDivisor();
	}

	public double get_Premium_Basic_WithoutStaffDisc_NotRounded()
	{
		return TraditionalPlanRules.getYearlyPremium(getPR_Basic(), 0, getSA_Rebate_Basic(), smartIncomeProtectBean.getSumAssured_Basic())*getLoadingForFreqOfPremiums()/getModalDivisor();
	}

	public double get_Premium_Basic_WithoutStaffDiscSA_NotRounded()
	{
		return getPR_Basic()*smartIncomeProtectBean.getSumAssured_Basic()/1000.0*getLoadingForFreqOfPremiums()/getModalDivisor();
	}

	public double get_premium_withoutFreqLoading()
	{
		return getAnnualPremium_Basic()/getModalDivisor();
	}

	// Riders have no sum assured rebate
	private double getRiderPremium(double rate, boolean withStaffDisc, double sumAssured)
	{
		double rebate=withStaffDisc?getStaffRebate(strings[6]):0.0;
		return rate*(1-rebate)*sumAssured/1000.0*getLoadingForFreqOfPremiums()/getModalDivisor();
	}

	public double get_Premium_PT_WithoutST_NotRounded()
	{
		return getRiderPremium(getPR_PT(), true, smartIncomeProtectBean.getSumAssured_PT());
	}

	public double get_Premium_PT_WithoutStaffDisc_NotRounded()
	{
		return getRiderPremium(getPR_PT(), false, smartIncomeProtectBean.getSumAssured_PT());
	}

	public double get_Premium_PT_WithoutStaffDiscSA_NotRounded()
	{
		return get_Premium_PT_WithoutStaffDisc_NotRounded();
	}

	public double get_Premium_ADB_WithoutST_NotRounded()
	{
		return getRiderPremium(getPR_Rider(strings[5]), true, smartIncomeProtectBean.getSumAssured_ADB());
	}

	public double get_Premium_ADB_WithoutStaffDisc_NotRounded()
	{
		return getRiderPremium(getPR_Rider(strings[5]), false, smartIncomeProtectBean.getSumAssured_ADB());
	}

	public double get_Premium_ADB_WithoutStaffDiscSA_NotRounded()
	{
		return get_Premium_ADB_WithoutStaffDisc_NotRounded();
	}

	public double get_Premium_ATPDB_WithoutST_NotRounded()
	{
		return getRiderPremium(getPR_Rider(strings[12]), true, smartIncomeProtectBean.getSumAssured_ATPDB());
	}

	public double get_Premium_ATPDB_WithoutStaffDisc_NotRounded()
	{
		return getRiderPremium(getPR_Rider(strings[12]), false, smartIncomeProtectBean.getSumAssured_ATPDB());
	}

	public double get_Premium_ATPDB_WithoutStaffDiscSA_NotRounded()
	{
		return get_Premium_ATPDB_WithoutStaffDisc_NotRounded();
	}

	public double get_Premium_CC13NonLinked_WithoutST_NotRounded()
	{
		return getRiderPremium(getPR_CC13NonLinked(), true, smartIncomeProtectBean.getSumAssured_CC13NonLinked());
	}

	public double get_Premium_CC13NonLinked_WithoutStaffDisc_NotRounded()
	{
		return getRiderPremium(getPR_CC13NonLinked(), false, smartIncomeProtectBean.getSumAssured_CC13NonLinked());
	}

	public double get_Premium_CC13NonLinked_WithoutStaffDiscSA_NotRounded()
	{
		return get_Premium_CC13NonLinked_WithoutStaffDisc_NotRounded();
	}

	// One part of the tax, to the paisa; none for J&K residents
	public double getServiceTax(double premium, boolean jkResident, String type, boolean state)
	{
		return ServiceTax.FIRST_YEAR.getTaxToThePaisa(premium, jkResident, state, type, strings[7], strings[8], strings[9]);
	}

	public double getServiceTaxSecondYear(double premium, boolean jkResident, String type, boolean state)
	{
		return ServiceTax.SECOND_YEAR.getTaxToThePaisa(premium, jkResident, state, type, strings[7], strings[8], strings[9]);
	}

	public double getServiceTaxRider(double premium, boolean jkResident, String type, boolean state)
	{
		return ServiceTax.RIDER.getTaxToThePaisa(premium, jkResident, state, type, strings[7], strings[8], strings[9]);
	}

	public double getServiceTaxRiderSY(double premium, boolean jkResident, String type, boolean state)
	{
		return getServiceTaxRider(premium, jkResident, type, state);
	}

	// All the parts of the tax on the premium together
	public double getServiceTaxBI(double premium, boolean jkResident, String type, boolean state)
	{
		return ServiceTax.FIRST_YEAR.getTotalTaxToThePaisa(premium, jkResident, state);
	}

	public double getServiceTaxBISecondYear(double premium, boolean jkResident, String type, boolean state)
	{
		return ServiceTax.SECOND_YEAR.getTotalTaxToThePaisa(premium, jkResident, state);
	}

	public double getBackDateInterest(double premium, String backdate)
	{
		return TraditionalPlanRules.getBackDateInterestMonthly(premium, backdate, strings[10]);
	}

	public int getMinesOccuInterest(double sumAssured)
	{
		return TraditionalPlanRules.getMinesOccuInterest(sumAssured);
	}

	public double getYearlyTotBasePremPaid(double premium)
	{
		return premium*getModalDivisor();
	}

	// Basic premiums paid up to the end of the year
	public double get_Total_Base_Premium_Paid(int year, double yearlyPremium)
	{
		if(isSingle())return yearlyPremium;
		return yearlyPremium*Math.min(year, smartIncomeProtectBean.getPolicyTerm());
	}

	// Yearly premium (no loading, no tax) in the paying years
	public double getannulizedPremFinal(int year, int policyTerm, String premFreq)
	{
		if(year>policyTerm || (premFreq.equals(strings[0]) && year>1))return 0.0;
		return getAnnualPremium_Basic();
	}

	// The income of each year after the term, level or increasing
	public double getSurvivalBenefit(int year, int policyTerm, double sumAssured)
	{
		if(year<=policyTerm || year>policyTerm+prop.incomeYears)return 0.0;
		double income=sumAssured*prop.incomeRate;
		if(!smartIncomeProtectBean.getMaturityOption().equals(strings[13]))
			income=income*(1+prop.incomeIncrease*(year-policyTerm-1));
		return income;
	}

	// The maturity benefit is paid as the yearly income
	public double getGuaranMatBen(int year)
	{
		return getSurvivalBenefit(year, smartIncomeProtectBean.getPolicyTerm(), smartIncomeProtectBean.getSumAssured_Basic());
	}

	// Sum assured on death: at least 10 (from age 45: 7) times the yearly premium and 105 % of the premiums paid
	public double getGuarntedDeathBenefit(int year, int policyTerm, int age, double sumAssured, double totalPremiumPaid)
	{
		if(year>policyTerm)return 0.0;
		return TraditionalPlanRules.getSumAssuredOnDeath(sumAssured, getAnnualPremium_Basic()*TraditionalPlanRules.getDeathMultiple(age), totalPremiumPaid);
	}

	// Bonuses vested up to the year
	public double getNonGuarntedDeathBenefit(int year, String rate, int policyTerm, int age, double sumAssured, double totalPremiumPaid)
	{
		if(year>policyTerm)return 0.0;
		return TraditionalPlanRules.getAccruedBonus(sumAssured, rate.equals(strings[14])?prop.bonusRate4:prop.bonusRate8, year, policyTerm);
	}

	// The vested bonuses are paid at the end of the term
	public double getNonGuaranMatBen(int year, double bonus)
	{
		return year==smartIncomeProtectBean.getPolicyTerm()?bonus:0.0;
	}

	public double gettotalMaturityBenfit(int year, int policyTerm, double bonus)
	{
		return getGuaranMatBen(year)+(year==policyTerm?bonus:0.0);
	}

	// At least 105 % of the premiums paid
	public double getTotalDeathBenefit4percent(int year, int policyTerm, double guaranteed, double bonus, double totalPremiumPaid)
	{
		return year>policyTerm?0.0:TraditionalPlanRules.getSumAssuredOnDeath(guaranteed+bonus, totalPremiumPaid);
	}

	// Part of the premiums paid: from the second year 30 %, 50 % from the fourth, rising to 90 % in the last two years; single premium 70 %, 90 % from the fourth
	public double getGSV_SurrenderValue(int year, double totalPremiumPaid)
	{
		int policyTerm=smartIncomeProtectBean.getPolicyTerm();
		double factor;
		if(year>policyTerm)factor=0.0;
		else if(isSingle())factor=year<=3?0.70:0.90;
		else factor=TraditionalPlanRules.getGSVFactor(year, policyTerm, 0.30);
		return factor*totalPremiumPaid;
	}

	// Paid-up sum assured with the vested bonuses, discounted to the year
	public double getNonGSV_surrndr_val4percent(int year, int policyTerm, double sumAssured, double bonus, double bonus4)
	{
		if(year>policyTerm || (!isSingle() && year<2))return 0.0;
		return TraditionalPlanRules.getSpecialSurrenderValue(TraditionalPlanRules.getPaidUpValue(sumAssured, year, policyTerm)+bonus, prop.ssvInterestRate, policyTerm, year);
	}

	public double getNonGSV_surrndr_val8percent(int year, int policyTerm, double sumAssured, double bonus, double bonus8)
	{
		return getNonGSV_surrndr_val4percent(year, policyTerm, sumAssured, bonus, bonus8);
	}
}
