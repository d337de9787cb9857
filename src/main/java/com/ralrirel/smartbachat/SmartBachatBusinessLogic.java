package com.ralrirel.smartbachat;

import com.ralrirel.common.CommonForAllProd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stateful premium and benefit calculator: each set method stores its result for the get method of
 * the same name, and the later set methods read what the earlier ones stored, in the order the
 * product calls them.
 */
public class SmartBachatBusinessLogic {
	// Lookup strings decoded once at class load
	private static String[] strings = null;
	private CommonForAllProd commonForAllProd;

	// first year and later year tax rates
	private double serviceTax = 0.0225;
	private double SBCServiceTax = 0.0225;
	private double KKCServiceTax = 0.0;
	private double kerlaServiceTax = 0.025;
	private double serviceTaxJKResident = 0.0126;
	private double serviceTaxSecondYear = 0.01125;
	private double SBCServiceTaxSecondYear = 0.01125;
	private double KKCServiceTaxSecondYear = 0.0;
	private double kerlaServiceTaxSecondYear = 0.0125;
	private double serviceTaxJKResidentSecondYear = 0.0063;

	// simple reversionary bonus a year, as a fraction of the sum assured, and terminal bonus as a
	// fraction of the bonus accrued at maturity, at the 4 % and 8 % illustration rates
	private double bonusRate4 = 0.025;
	private double bonusRate8 = 0.045;
	private double terminalBonusRate4 = 0.10;
	private double terminalBonusRate8 = 0.30;

	private int age, year;
	private boolean adtpdOpted;
	private double baseRate, baseRate_ADTPD, staffRebate, staffRebate_ADTPD, SARebate;
	private double loadingFrequencyPremium, loadingFrequencyPremium_ADTPD;
	private double yearlyPremiumBeforeModalLoading, premiumBeforeST;
	private double yearlyPremiumBeforeModalLoading_ADTPD, premiumBeforeST_ADTPD;
	private double totalPremium, annualPremiumWithoutModal, premiumMultiplicationFactor, modalPremium;
	private double totalBasePremium, terminalBonus_4, terminalBonus_8;
	private double premium_with_ST, ST_firstYear, premium_with_ST_secondyear, ST_SecondYear;
	private double basicServiceTax_firstYear, swachBharat_1styear, keralaServiceTax_1styear, krishiKalyan_1stYear, totalTaxes1st_year;
	private double basicServiceTax_secondYear, swachBharat_2ndyear, keralaServiceTax_2ndyear, krishiKalyan_2ndYear, totalTaxes2nd_year;
	private double finalPremium_WithTaxes_1stYear, finalPremium_WithTaxes_2ndYear;
	private double premium_with_ATPDB_FirstYear, premium_with_ATPDB_SecondYear, adtpd, adtpd1, adtpd2;
	private double totalPremiumPaid_withoutST, benifitPayableOnDeath_Gauranteed;
	private double benifitPayableOnDeath_NonGauranteed_4, benifitPayableOnDeath_NonGauranteed_8, benifitPayableOn_AccidentalDeath;
	private double survivalBenifit_Guaranteed, survivalBenifit_Guaranteed4, survivalBenifit_Guaranteed8;
	private double surrenederValue_Guaranteed, surrenederValue_Guaranteed_4, surrenederValue_Guaranteed_8;

	static
	{
		initStrings();
	}

	private static void initStrings()
	{
		strings=new String[8];
		strings[0]=decrypt("", "");
		strings[1]=decrypt("", "");
		strings[2]=decrypt("", "");
		strings[3]=decrypt("", "");
		strings[4]=decrypt("", "");
		strings[5]=decrypt("", "");
		strings[6]=decrypt("", "");
		strings[7]=decrypt("", "");
	}

	// XOR-decodes s with the repeating key
	private static String decrypt(String s, String key)
	{
		StringBuilder sb = new StringBuilder();
		char[] keyArray = key.toCharArray();
		char[] sArray = s.toCharArray();
		int counter = 0;
		for (char sChar : sArray) {
			sb.append((char) (sChar ^ keyArray[counter % keyArray.length]));
			counter++;
		}
		return sb.toString();
	}

	public SmartBachatBusinessLogic()
	{
		commonForAllProd=new CommonForAllProd();
	}

	// plan option that carries the ADTPD benefit
	private boolean isADTPDPlan(String planType)
	{
		return planType.equals(strings[0]);
	}

	// instalments a year
	private int getInstalments(String premFreq)
	{
		if(premFreq.equals(strings[1]) || premFreq.equals(strings[2]))
			return 1;
		else if(premFreq.equals(strings[3]))
			return 2;
		else if(premFreq.equals(strings[4]))
			return 4;
		else
			return 12;
	}

	// instalment premium as a fraction of the yearly premium
	private double getModalFactor(String premFreq)
	{
		if(premFreq.equals(strings[1]) || premFreq.equals(strings[2]))
			return 1.0;
		else if(premFreq.equals(strings[3]))
			return 1.02/2;
		else if(premFreq.equals(strings[4]))
			return 1.04/4;
		else
			return 1.05/12;
	}

	private double round(double value)
	{
		return Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(value)));
	}

	// tax on a premium in the first or a later year: basic, swachh bharat and krishi kalyan, or basic
	// and kerala
	private double getTaxes(double premium, boolean isJK, boolean state, boolean firstYear)
	{
		double basic=round(premium*(isJK ? (firstYear ? serviceTaxJKResident : serviceTaxJKResidentSecondYear) : (firstYear ? serviceTax : serviceTaxSecondYear)));
		if(state)
			return basic+round(premium*(firstYear ? kerlaServiceTax : kerlaServiceTaxSecondYear));
		if(isJK)
			return basic;
		return basic+round(premium*(firstYear ? SBCServiceTax : SBCServiceTaxSecondYear))+round(premium*(firstYear ? KKCServiceTax : KKCServiceTaxSecondYear));
	}

	// guaranteed surrender value factor on the premiums paid
	private double getGSVFactor(int year, int policyTerm)
	{
		if(year<2)
			return 0;
		if(year>=policyTerm-1)
			return 0.90;
		if(year<=3)
			return 0.30;
		if(year<=7)
			return 0.50;
		return 0.50+0.40*(year-7)/(policyTerm-8);
	}

	public void setBaseRate(String planType, int policyTerm, int premiumPayingTerm, int age)
	{
		this.age=age;
		SmartBachatDB smartBachatDB=new SmartBachatDB();
		String[] tempStr=commonForAllProd.split(smartBachatDB.getBasePremiumRate_Arr(planType), strings[5]);
		int count=0;
		baseRate=0.0;
		for(int i=18;i<51;i++)
		{
			for(int j=10;j<26;j++)
			{
				if(i==age && j==policyTerm)
				{
					baseRate=Double.parseDouble(tempStr[count]);
					break;
				}
				count++;
			}
		}
	}

	public void setBaseRateFor_ADTPD(String planType, int policyTerm, int premiumPayingTerm, int age)
	{
		adtpdOpted=isADTPDPlan(planType);
		baseRate_ADTPD=0.0;
		if(!adtpdOpted)
			return;
		SmartBachatDB smartBachatDB=new SmartBachatDB();
		String[] tempStr=commonForAllProd.split(smartBachatDB.getADTPDPremiumRate_Arr(), strings[6]);
		for(int j=5;j<26;j++)
		{
			if(j==premiumPayingTerm)
			{
				baseRate_ADTPD=Double.parseDouble(tempStr[j-5]);
				break;
			}
		}
	}

	public void setStaffRebate(boolean isStaff)
	{
		staffRebate=isStaff ? 0.05 : 0.0;
	}

	public double getStaffRebate()
	{
		return staffRebate;
	}

	public void setStaffRebatefor_ADTPD(boolean isStaff)
	{
		staffRebate_ADTPD=isStaff ? 0.03 : 0.0;
	}

	// high sum assured rebate per 1000 sum assured
	public void setSARebate(double sumAssured)
	{
		if(sumAssured>=500000)
			SARebate=3;
		else if(sumAssured>=200000)
			SARebate=2;
		else if(sumAssured>=100000)
			SARebate=1;
		else
			SARebate=0;
	}

	public void setLoadingFrequencyPremium(String premFreq)
	{
		loadingFrequencyPremium=getModalFactor(premFreq);
	}

	public void setLoadingFrequencyPremiumfor_ADTPD(String premFreq)
	{
		loadingFrequencyPremium_ADTPD=getModalFactor(premFreq);
	}

	public void setYearlyPremiumBeforeModalLoading(double sumAssured)
	{
		yearlyPremiumBeforeModalLoading=(baseRate*(1-staffRebate)-SARebate)*sumAssured/1000;
	}

	public void setPremiumBeforeST(double sumAssured)
	{
		premiumBeforeST=(baseRate*(1-staffRebate)-SARebate)*sumAssured/1000*loadingFrequencyPremium;
	}

	public double getPremiumBeforeST()
	{
		return premiumBeforeST;
	}

	public void setYearlyPremiumBeforeModalLoading_ADTPD(int adtpdBenefit)
	{
		yearlyPremiumBeforeModalLoading_ADTPD=baseRate_ADTPD*(1-staffRebate_ADTPD)*adtpdBenefit/1000;
	}

	public void setPremiumBeforeST_ADTPD(int adtpdBenefit)
	{
		premiumBeforeST_ADTPD=baseRate_ADTPD*(1-staffRebate_ADTPD)*adtpdBenefit/1000*loadingFrequencyPremium_ADTPD;
	}

	public double getPremiumBeforeST_ADTPD()
	{
		return premiumBeforeST_ADTPD;
	}

	// yearly premium of both covers with modal loading
	public void setTotalPremium(String premFreq)
	{
		totalPremium=(premiumBeforeST+premiumBeforeST_ADTPD)*getInstalments(premFreq);
	}

	public void setAnnualPremiumWithoutModal()
	{
		annualPremiumWithoutModal=yearlyPremiumBeforeModalLoading+yearlyPremiumBeforeModalLoading_ADTPD;
	}

	public void setPremiumMultiplicationFactor(String premFreq)
	{
		premiumMultiplicationFactor=getInstalments(premFreq);
	}

	public double getPremiumMultiplicationFactor()
	{
		return premiumMultiplicationFactor;
	}

	// instalment premium of the plan option
	public void setModalPremium(String planType)
	{
		modalPremium=premiumBeforeST+(isADTPDPlan(planType) ? premiumBeforeST_ADTPD : 0);
	}

	public double getModalPremium()
	{
		return modalPremium;
	}

	public void setTotalBasePremium(int year, int premiumPayingTerm)
	{
		totalBasePremium=modalPremium*premiumMultiplicationFactor*Math.min(year, premiumPayingTerm);
	}

	public double getTotalBasePremium()
	{
		return totalBasePremium;
	}

	public void setTerminalBonus_4(int premiumPayingTerm, int policyTerm, double sumAssured)
	{
		terminalBonus_4=sumAssured*bonusRate4*policyTerm*terminalBonusRate4;
	}

	public void setTerminalBonus_8(int premiumPayingTerm, int policyTerm, double sumAssured)
	{
		terminalBonus_8=sumAssured*bonusRate8*policyTerm*terminalBonusRate8;
	}

	public void setPremium_with_ST(boolean isJK, boolean state)
	{
		premium_with_ST=premiumBeforeST+getTaxes(premiumBeforeST, isJK, state, true);
	}

	public void setST_firstYear()
	{
		ST_firstYear=Double.parseDouble(commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(premium_with_ST)));
	}

	public double getST_firstYear()
	{
		return ST_firstYear;
	}

	public void setPremium_with_ST_secondyear(boolean isJK, boolean state)
	{
		premium_with_ST_secondyear=premiumBeforeST+getTaxes(premiumBeforeST, isJK, state, false);
	}

	public void setST_SecondYear()
	{
		ST_SecondYear=Double.parseDouble(commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(premium_with_ST_secondyear)));
	}

	public double getST_SecondYear()
	{
		return ST_SecondYear;
	}

	public void setBasicServiceTax_firstYear(boolean isJK)
	{
		basicServiceTax_firstYear=round(modalPremium*(isJK ? serviceTaxJKResident : serviceTax));
	}

	public double getBasicServiceTax_firstYear()
	{
		return basicServiceTax_firstYear;
	}

	public void setSwachBharat_1styear(boolean isJK)
	{
		swachBharat_1styear=isJK ? 0 : round(modalPremium*SBCServiceTax);
	}

	public double getSwachBharat_1styear()
	{
		return swachBharat_1styear;
	}

	public void setKeralaServiceTax_1styear(boolean state)
	{
		keralaServiceTax_1styear=state ? round(modalPremium*kerlaServiceTax) : 0;
	}

	public double getKeralaServiceTax_1styear()
	{
		return keralaServiceTax_1styear;
	}

	public void setKrishiKalyan_1stYear(boolean isJK)
	{
		krishiKalyan_1stYear=isJK ? 0 : round(modalPremium*KKCServiceTax);
	}

	public double getKrishiKalyan_1stYear()
	{
		return krishiKalyan_1stYear;
	}

	public void setTotalTaxes1st_year(boolean state)
	{
		if(state)
			totalTaxes1st_year=basicServiceTax_firstYear+keralaServiceTax_1styear;
		else
			totalTaxes1st_year=basicServiceTax_firstYear+swachBharat_1styear+krishiKalyan_1stYear;
	}

	public double getTotalTaxes1st_year()
	{
		return totalTaxes1st_year;
	}

	public void setBasicServiceTax_secondYear(boolean isJK)
	{
		basicServiceTax_secondYear=round(modalPremium*(isJK ? serviceTaxJKResidentSecondYear : serviceTaxSecondYear));
	}

	public double getBasicServiceTax_secondYear()
	{
		return basicServiceTax_secondYear;
	}

	public void setSwachBharat_2ndyear(boolean isJK)
	{
		swachBharat_2ndyear=isJK ? 0 : round(modalPremium*SBCServiceTaxSecondYear);
	}

	public double getSwachBharat_2ndyear()
	{
		return swachBharat_2ndyear;
	}

	public void setKeralaServiceTax_2ndyear(boolean state)
	{
		keralaServiceTax_2ndyear=state ? round(modalPremium*kerlaServiceTaxSecondYear) : 0;
	}

	public double getKeralaServiceTax_2ndyear()
	{
		return keralaServiceTax_2ndyear;
	}

	public void setKrishiKalyan_2ndYear(boolean isJK)
	{
		krishiKalyan_2ndYear=isJK ? 0 : round(modalPremium*KKCServiceTaxSecondYear);
	}

	public double getKrishiKalyan_2ndYear()
	{
		return krishiKalyan_2ndYear;
	}

	public void setTotalTaxes2nd_year(boolean state)
	{
		if(state)
			totalTaxes2nd_year=basicServiceTax_secondYear+keralaServiceTax_2ndyear;
		else
			totalTaxes2nd_year=basicServiceTax_secondYear+swachBharat_2ndyear+krishiKalyan_2ndYear;
	}

	public double getTotalTaxes2nd_year()
	{
		return totalTaxes2nd_year;
	}

	public void setFinalPremium_WithTaxes_1stYear()
	{
		finalPremium_WithTaxes_1stYear=modalPremium+totalTaxes1st_year;
	}

	public void setFinalPremium_WithTaxes_2ndYear()
	{
		finalPremium_WithTaxes_2ndYear=modalPremium+totalTaxes2nd_year;
	}

	public void setPremium_with_ATPDB_FirstYear(String planType, boolean isJK, boolean state)
	{
		premium_with_ATPDB_FirstYear=isADTPDPlan(planType) ? premiumBeforeST_ADTPD+getTaxes(premiumBeforeST_ADTPD, isJK, state, true) : 0;
	}

	public double getPremium_with_ATPDB_FirstYear()
	{
		return premium_with_ATPDB_FirstYear;
	}

	public void setPremium_with_ATPDB_SecondYear(String planType, boolean isJK, boolean state)
	{
		premium_with_ATPDB_SecondYear=isADTPDPlan(planType) ? premiumBeforeST_ADTPD+getTaxes(premiumBeforeST_ADTPD, isJK, state, false) : 0;
	}

	public double getPremium_with_ATPDB_SecondYear()
	{
		return premium_with_ATPDB_SecondYear;
	}

	// ADTPD instalment premium without tax
	public void setAdtpd(String planType, boolean isJK, boolean state, double sumAssured)
	{
		adtpd=isADTPDPlan(planType) ? premiumBeforeST_ADTPD : 0;
	}

	public double getAdtpd()
	{
		return adtpd;
	}

	public void setAdtpd1(String planType, boolean isJK, boolean state)
	{
		adtpd1=isADTPDPlan(planType) ? adtpd+getTaxes(adtpd, isJK, state, true) : 0;
	}

	public double getAdtpd1()
	{
		return adtpd1;
	}

	public void setAdtpd2(String planType, boolean isJK, boolean state)
	{
		adtpd2=isADTPDPlan(planType) ? adtpd+getTaxes(adtpd, isJK, state, false) : 0;
	}

	public double getAdtpd2()
	{
		return adtpd2;
	}

	public void setYear(int year)
	{
		this.year=year;
	}

	public int getYear()
	{
		return year;
	}

	// premium paid in the current year, up to the premium paying term
	public double getBasePremiumuptoPpt(double premiumMultiplicationFactor, int policyTerm, String premFreq, int premiumPayingTerm)
	{
		return year<=premiumPayingTerm ? modalPremium*premiumMultiplicationFactor : 0;
	}

	public double get_Annualized_Premium(int year, int premiumPayingTerm, int adtpdBenefit, double sumAssured)
	{
		if(year>premiumPayingTerm)
			return 0;
		return (premiumBeforeST+(adtpdBenefit>0 ? premiumBeforeST_ADTPD : 0))*premiumMultiplicationFactor;
	}

	public void setTotalPremiumPaid_withoutST(int premiumPayingTerm, int policyTerm)
	{
		totalPremiumPaid_withoutST=modalPremium*premiumMultiplicationFactor*Math.min(Math.min(year, policyTerm), premiumPayingTerm);
	}

	public double getTotalPremiumPaid_withoutST()
	{
		return totalPremiumPaid_withoutST;
	}

	// the highest of the sum assured, 10 (7 from age 45) times the annualized premium and 105 % of
	// the premiums paid
	public void setBenifitPayableOnDeath_Gauranteed(double sumAssured, double annualizedPremium, int policyTerm, int year)
	{
		if(year>policyTerm)
			benifitPayableOnDeath_Gauranteed=0;
		else
			benifitPayableOnDeath_Gauranteed=Math.max(sumAssured, Math.max((age<45 ? 10 : 7)*annualizedPremium, 1.05*totalPremiumPaid_withoutST));
	}

	public double getBenifitPayableOnDeath_Gauranteed()
	{
		return benifitPayableOnDeath_Gauranteed;
	}

	// bonus accrued up to the current year
	public void setBenifitPayableOnDeath_NonGauranteed_4(int premiumPayingTerm, int policyTerm, double sumAssured)
	{
		benifitPayableOnDeath_NonGauranteed_4=year<=policyTerm ? sumAssured*bonusRate4*year : 0;
	}

	public double getBenifitPayableOnDeath_NonGauranteed_4()
	{
		return benifitPayableOnDeath_NonGauranteed_4;
	}

	public void setBenifitPayableOnDeath_NonGauranteed_8(int premiumPayingTerm, int policyTerm, double sumAssured)
	{
		benifitPayableOnDeath_NonGauranteed_8=year<=policyTerm ? sumAssured*bonusRate8*year : 0;
	}

	public double getBenifitPayableOnDeath_NonGauranteed_8()
	{
		return benifitPayableOnDeath_NonGauranteed_8;
	}

	public void setBenifitPayableOn_AccidentalDeath(int adtpdBenefit, int policyTerm)
	{
		benifitPayableOn_AccidentalDeath=adtpdOpted && year<=policyTerm ? adtpdBenefit : 0;
	}

	public double getBenifitPayableOn_AccidentalDeath()
	{
		return benifitPayableOn_AccidentalDeath;
	}

	public void setSurvivalBenifit_Guaranteed(int policyTerm, double sumAssured)
	{
		survivalBenifit_Guaranteed=year==policyTerm ? sumAssured : 0;
	}

	public double getSurvivalBenifit_Guaranteed()
	{
		return survivalBenifit_Guaranteed;
	}

	public void setSurvivalBenifit_Guaranteed4(int policyTerm, double sumAssured)
	{
		survivalBenifit_Guaranteed4=year==policyTerm ? sumAssured*bonusRate4*policyTerm+terminalBonus_4 : 0;
	}

	public double getSurvivalBenifit_Guaranteed4()
	{
		return survivalBenifit_Guaranteed4;
	}

	public void setSurvivalBenifit_Guaranteed8(int policyTerm, double sumAssured)
	{
		survivalBenifit_Guaranteed8=year==policyTerm ? sumAssured*bonusRate8*policyTerm+terminalBonus_8 : 0;
	}

	public double getSurvivalBenifit_Guaranteed8()
	{
		return survivalBenifit_Guaranteed8;
	}

	public void setSurrenederValue_Guaranteed(int policyTerm, int premiumPayingTerm, int age, int year)
	{
		surrenederValue_Guaranteed=getGSVFactor(year, policyTerm)*totalPremiumPaid_withoutST;
	}

	public double getSurrenederValue_Guaranteed()
	{
		return surrenederValue_Guaranteed;
	}

	// paid-up sum assured and accrued bonus, discounted to the current year
	private double getSpecialSurrenderValue(int policyTerm, int premiumPayingTerm, double sumAssured, double bonusRate, double interest)
	{
		if(year<2)
			return 0;
		double paidUpValue=sumAssured*Math.min(year, premiumPayingTerm)/premiumPayingTerm+sumAssured*bonusRate*year;
		return paidUpValue/Math.pow(1+interest, policyTerm-year);
	}

	public void setSurrenederValue_Guaranteed_4(int policyTerm, int premiumPayingTerm, double sumAssured)
	{
		surrenederValue_Guaranteed_4=getSpecialSurrenderValue(policyTerm, premiumPayingTerm, sumAssured, bonusRate4, 0.04);
	}

	public double getSurrenederValue_Guaranteed_4()
	{
		return surrenederValue_Guaranteed_4;
	}

	public void setSurrenederValue_Guaranteed_8(int policyTerm, int premiumPayingTerm, double sumAssured)
	{
		surrenederValue_Guaranteed_8=getSpecialSurrenderValue(policyTerm, premiumPayingTerm, sumAssured, bonusRate8, 0.08);
	}

	public double getSurrenederValue_Guaranteed_8()
	{
		return surrenederValue_Guaranteed_8;
	}

	public double getMaturity_Benefit4(int year, int policyTerm)
	{
		return year==policyTerm ? survivalBenifit_Guaranteed+survivalBenifit_Guaranteed4 : 0;
	}

	public double getMaturity_Benefit8(int year, int policyTerm)
	{
		return year==policyTerm ? survivalBenifit_Guaranteed+survivalBenifit_Guaranteed8 : 0;
	}

	public double getTotalDeathBenefit4per(int year, int policyTerm, double sumAssured, double totalPremium)
	{
		if(year>policyTerm)
			return 0;
		return Math.max(benifitPayableOnDeath_Gauranteed, 1.05*totalPremium)+benifitPayableOnDeath_NonGauranteed_4;
	}

	public double getTotalDeathBenefit8per(int year, int policyTerm, double sumAssured, double totalPremium)
	{
		if(year>policyTerm)
			return 0;
		return Math.max(benifitPayableOnDeath_Gauranteed, 1.05*totalPremium)+benifitPayableOnDeath_NonGauranteed_8;
	}

	public double getPremiumWithoutSTWithoutDisc(double sumAssured)
	{
		return (baseRate-SARebate)*sumAssured/1000*loadingFrequencyPremium;
	}

	public double getPremiumWithoutSTWithoutDiscWithoutFreqLoading(double sumAssured)
	{
		return (baseRate-SARebate)*sumAssured/1000;
	}

	public double getPremiumBeforeSTWithoutDisc_ADTPD(int adtpdBenefit)
	{
		return baseRate_ADTPD*adtpdBenefit/1000*loadingFrequencyPremium_ADTPD;
	}

	public double getPremiumBeforeSTWithoutDiscWithoutLoading_ADTPD(int adtpdBenefit)
	{
		return baseRate_ADTPD*adtpdBenefit/1000;
	}

	// extra premium for a mining occupation: 2 per 1000 sum assured
	public int getMinesOccuInterest(double sumAssured)
	{
		return (int) Math.round(sumAssured/1000*2);
	}

	// interest on the premium for the time from the backdate to today
	public double getBackDateInterest(double grossPremium, String backdate)
	{
		try {
			Date backDate=new SimpleDateFormat(strings[7]).parse(backdate);
			long days=commonForAllProd.getDaysDiff(backDate, new Date());
			return grossPremium*(Math.pow(1.0345, days/182.625)-1.0);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}
}
