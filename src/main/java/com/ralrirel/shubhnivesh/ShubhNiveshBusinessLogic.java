package com.ralrirel.shubhnivesh;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import com.ralrirel.common.CommonForAllProd;

public class ShubhNiveshBusinessLogic {
	// Lookup strings (frequencies, tax kinds, rider names, codes, delimiter, date pattern, rates); their text is not part of this code base
	private static final String[] strings = new String[14];
	private ShubhNiveshBean shubhNiveshBean;
	private ShubhNiveshProperties prop;
	private CommonForAllProd commonForAllProd;

	static
	{
		Arrays.fill(strings, "");
	}

	public ShubhNiveshBusinessLogic(ShubhNiveshBean shubhNiveshBean)
	{
		this.shubhNiveshBean=shubhNiveshBean;
		prop=new ShubhNiveshProperties();
		commonForAllProd=new CommonForAllProd();
	}

	private boolean isSingle()
	{
		return shubhNiveshBean.getPremiumFreq().equals(strings[0]);
	}

	// Instalments in a year
	private int getModalDivisor()
	{
		if(isSingle() || shubhNiveshBean.getPremiumFreq().equals(strings[1]))return 1;
		else if(shubhNiveshBean.getPremiumFreq().equals(strings[2]))return 2;
		else if(shubhNiveshBean.getPremiumFreq().equals(strings[3]))return 4;
		else return 12;
	}

	public double getLoadingForFreqOfPremiums()
	{
		if(isSingle() || shubhNiveshBean.getPremiumFreq().equals(strings[1]))return 1.0;
		else if(shubhNiveshBean.getPremiumFreq().equals(strings[2]))return 1.04;
		else if(shubhNiveshBean.getPremiumFreq().equals(strings[3]))return 1.06;
		else return 1.068;
	}

	// Rate per 1000 sum assured by age (18 to 60) and term (10 to 30)
	public double getPR_Basic()
	{
		String[] tempStr=commonForAllProd.split(prop.basicPremiumRates, strings[11]);
		int count=0;
		double pr=0.0;
		for(int i=18;i<61;i++)
		{
			for(int j=10;j<31;j++)
			{
				if(i==shubhNiveshBean.getAge() && j==shubhNiveshBean.getPolicyTerm_Basic())
				{
					pr=Double.parseDouble(tempStr[count]);
					break;
				}
				count++;
			}
		}
		return pr;
	}

	// Rate per 1000 sum assured by age (18 to 60) and term (5 to 30)
	public double getPR_PTA()
	{
		String[] tempStr=commonForAllProd.split(prop.ptaPremiumRates, strings[11]);
		int count=0;
		double pr=0.0;
		for(int i=18;i<61;i++)
		{
			for(int j=5;j<31;j++)
			{
				if(i==shubhNiveshBean.getAge() && j==shubhNiveshBean.getPolicyTerm_PTA())
				{
					pr=Double.parseDouble(tempStr[count]);
					break;
				}
				count++;
			}
		}
		return pr;
	}

	// Rate per 1000 sum assured of the accident riders
	public double getPR_Rider(String rider)
	{
		if(rider.equals(strings[8]))return 0.5;
		else return 0.4;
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

	public String getStaffDiscCode()
	{
		return shubhNiveshBean.getStaffDisc()?strings[9]:strings[10];
	}

	// High sum assured rebate per 1000 sum assured
	public double getSA_Rebate_Basic()
	{
		double sa=shubhNiveshBean.getSumAssured_Basic();
		if(sa<150000)return 0.0;
		if(!isSingle())
		{
			if(sa<300000)return 3;
			else if(sa<600000)return 5;
			else return 6;
		}
		else
		{
			if(sa<300000)return 4.5;
			else if(sa<600000)return 9;
			else return 12;
		}
	}

	// Yearly basic premium after the rebates, before the frequency loading
	private double getAnnualPremium_Basic()
	{
		return ((getPR_Basic()*(1-getStaffRebate()))-getSA_Rebate_Basic())*shubhNiveshBean.getSumAssured_Basic()/1000.0;
	}

	public double get_Premium_Basic_WithoutST_NotRounded()
	{
		return getAnnualPremium_Basic()*getLoadingForFreqOfPremiums()/getModalDivisor();
	}

	public double get_Premium_Basic_WithoutAnyDisc_NotRounded()
	{
		return getPR_Basic()*shubhNiveshBean.getSumAssured_Basic()/1000.0*getLoadingForFreqOfPremiums()/getModalDivisor();
	}

	private double getRiderPremium(double rate, double rebate, double sumAssured)
	{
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

	// One part of the tax: the main tax, the second tax, the Kerala tax, else the Kerala cess alone (the third tax elsewhere); none for J&K residents
	private double getTax(double premium, boolean jkResident, boolean state, String type,
			double main, double second, double third, double kerala)
	{
		if(jkResident)return 0.0;
		double rate;
		if(type.equals(strings[4]))rate=main;
		else if(type.equals(strings[5]))rate=second;
		else if(type.equals(strings[6]))rate=kerala;
		else rate=state?kerala-second:third;
		return Double.parseDouble(commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(premium*rate)));
	}

	public double getServiceTax(double premium, boolean jkResident, boolean state, String type)
	{
		return getTax(premium, jkResident, state, type, prop.serviceTax, prop.SBCServiceTax, prop.KKCServiceTax, prop.kerlaServiceTax);
	}

	public double getServiceTaxSecondYear(double premium, boolean jkResident, boolean state, String type)
	{
		return getTax(premium, jkResident, state, type, prop.serviceTaxSecondYear, prop.SBCServiceTaxSecondYear,
				prop.KKCServiceTaxSecondYear, prop.kerlaServiceTaxSecondYear);
	}

	public double getServiceTaxRider(double premium, boolean jkResident, boolean state, String type)
	{
		return getTax(premium, jkResident, state, type, prop.serviceTaxRider, prop.SBCServiceTaxRider, prop.KKCServiceTaxRider,
				prop.kerlaServiceTaxRider);
	}

	public double getServiceTaxRiderSecondYear(double premium, boolean jkResident, boolean state, String type)
	{
		return getServiceTaxRider(premium, jkResident, state, type);
	}

	// All taxes on the basic premium together
	private double getTotalTaxRate(boolean firstYear)
	{
		if(shubhNiveshBean.isJkResident())return 0.0;
		if(firstYear)
			return prop.serviceTax+(shubhNiveshBean.getState()?prop.kerlaServiceTax:prop.SBCServiceTax+prop.KKCServiceTax);
		return prop.serviceTaxSecondYear+(shubhNiveshBean.getState()?prop.kerlaServiceTaxSecondYear
				:prop.SBCServiceTaxSecondYear+prop.KKCServiceTaxSecondYear);
	}

	// Simple interest on the premium for the whole months from the back date to today
	public double getBackDateInterest(double premium, String backdate)
	{
		try
		{
			Date from=new SimpleDateFormat(strings[7]).parse(backdate);
			int months=commonForAllProd.getMonthDiff(from, new Date());
			return premium*prop.backDateInterestRate*months/12;
		}
		catch(ParseException e)
		{
			return 0.0;
		}
	}

	public int getMinesOccuInterest(double sumAssured)
	{
		return (int)Math.round(sumAssured/1000*prop.minesOccuRate);
	}

	// Yearly premium (no loading, no tax) in the paying years
	public double getannulizedPremFinal(int year, int policyTerm, String premFreq)
	{
		if(year>policyTerm || (premFreq.equals(strings[0]) && year>1))return 0.0;
		return getAnnualPremium_Basic();
	}

	// Premiums paid with tax up to the end of the year
	public double getTotPremPaidWtServTx_B(double premium, int year)
	{
		int m=getModalDivisor();
		double total=premium*(1+getTotalTaxRate(true))*m;
		if(!isSingle() && year>1)
			total+=premium*(1+getTotalTaxRate(false))*m*(Math.min(year, shubhNiveshBean.getPolicyTerm_Basic())-1);
		return total;
	}

	public double getTotalPremiumforDeath(int year, int policyTerm, double yearlyPremium)
	{
		if(year>policyTerm || (isSingle() && year>1))return 0.0;
		return yearlyPremium;
	}

	// Sum assured on death: at least 10 (from age 45: 7) times the yearly premium, or 125 % (110 %) of a single premium
	public double getDeathBenifitGuaranteed(String premFreq, int policyTerm, int age, int year, double sumAssured,
			double premium, double annualisedPremium)
	{
		if(year>policyTerm)return 0.0;
		double minimum;
		if(premFreq.equals(strings[0]))minimum=premium*(age<45?1.25:1.10);
		else minimum=annualisedPremium*(age<45?10:7);
		return Math.max(sumAssured, minimum);
	}

	private double getBonusRate(String rate)
	{
		return rate.equals(strings[13])?prop.bonusRate4:prop.bonusRate8;
	}

	public double getNonGuaranteedMatBenefit(String rate)
	{
		return shubhNiveshBean.getSumAssured_Basic()*getBonusRate(rate)*shubhNiveshBean.getPolicyTerm_Basic();
	}

	// Bonuses vested up to the year
	public double getDeathBenefitNonGuaranteed4per(int year, int policyTerm)
	{
		return year>policyTerm?0.0:shubhNiveshBean.getSumAssured_Basic()*prop.bonusRate4*year;
	}

	public double getDeathBenefitNonGuaranteed8per(int year, int policyTerm)
	{
		return year>policyTerm?0.0:shubhNiveshBean.getSumAssured_Basic()*prop.bonusRate8*year;
	}

	// Part of the premiums paid: from the second year 30 %, 50 % from the fourth, rising to 90 % in the last two years; single premium 70 %, 90 % from the fourth
	private double getGSVFactor(int year, int policyTerm)
	{
		if(year>policyTerm)return 0.0;
		if(isSingle())return year<=3?0.70:0.90;
		if(year<2)return 0.0;
		if(year<=3)return 0.30;
		if(year>=policyTerm-1)return 0.90;
		if(year<=7)return 0.50;
		return 0.50+0.40*(year-7)/(policyTerm-8);
	}

	public String getSurrenderGuaranteed(double premium, int year, int policyTerm, double totalPremium)
	{
		double paid=isSingle()?premium:premium*getModalDivisor()*Math.min(year, policyTerm);
		return commonForAllProd.getStringWithout_E(getGSVFactor(year, policyTerm)*paid);
	}

	// Paid-up sum assured with the vested bonuses, discounted to the year
	private double getSSV(int year, double bonus, double sumAssured, int policyTerm)
	{
		if(year>policyTerm || (!isSingle() && year<2))return 0.0;
		return (sumAssured*year/policyTerm+bonus)/Math.pow(1+prop.ssvInterestRate, policyTerm-year);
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
		return year>policyTerm?0.0:Math.max(guaranteed+bonus4, 1.05*totalPremium);
	}

	public double TotalDeathBenefit8per(int year, int policyTerm, double guaranteed, double bonus8, double totalPremium)
	{
		return TotalDeathBenefit4per(year, policyTerm, guaranteed, bonus8, totalPremium);
	}

	public double TotalMaturityBenefit4per(int year, int policyTerm, double bonus4)
	{
		return year==policyTerm?shubhNiveshBean.getSumAssured_Basic()+bonus4:0.0;
	}

	public double TotalMaturityBenefit8per(int year, int policyTerm, double bonus8)
	{
		return TotalMaturityBenefit4per(year, policyTerm, bonus8);
	}
}
