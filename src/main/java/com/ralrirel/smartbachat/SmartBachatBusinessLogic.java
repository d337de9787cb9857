/*
 * Prices one SmartBachat quote, made of a base cover plus an optional ADTPD cover, and works out
 * its year-by-year death, survival and surrender values at two bonus rates. Rates come from
 * SmartBachatDB, modal factors and instalment counts from PremiumFrequency, taxes from ServiceTax
 * and shared formulas from TraditionalPlanRules. The rate and rebate setters must run before the
 * premium setters. setModalPremium and setBasicServiceTax_firstYear must run before the tax
 * totals, and setYear with setTotalPremiumPaid_withoutST must run before the death and surrender
 * setters of each year.
 */
package com.ralrirel.smartbachat;

import com.ralrirel.common.CommonForAllProd;
import com.ralrirel.common.PremiumFrequency;
import com.ralrirel.common.ServiceTax;
import com.ralrirel.common.TraditionalPlanRules;

/**
 * Stateful premium and benefit calculator: each set method stores its result for the get method of
 * the same name, and the later set methods read what the earlier ones stored, in the order the
 * product calls them.
 */
public class SmartBachatBusinessLogic {
	// Lookup strings: 0 the plan option with ADTPD, 1-4 frequency names, 5-6 rate delimiters, 7 the date
	// pattern; their text is not part of this code base
	private static final String[] strings = { "", "", "", "", "", "", "", "" };
	/**
	 * Used to split the ADTPD rate string and to round premiums with tax to two places via a
	 * plain-number string.
	 */
	private CommonForAllProd commonForAllProd;
	/**
	 * Built once per instance and shared by both covers: it gives the modal factor for the loading
	 * and the number of instalments a year for each frequency name.
	 */
	private PremiumFrequency frequency;

	// simple reversionary bonus a year, as a fraction of the sum assured, and terminal bonus as a
	// fraction of the bonus accrued at maturity, at the 4 % and 8 % illustration rates
	private double bonusRate4 = 0.025;
	private double bonusRate8 = 0.045;
	private double terminalBonusRate4 = 0.10;
	private double terminalBonusRate8 = 0.30;

	/**
	 * age is stored by setBaseRate and read later for the death multiple; year is stored by
	 * setYear and drives every year-dependent setter that takes no year argument.
	 */
	private int age, year;
	/**
	 * adtpdOpted is set by setBaseRateFor_ADTPD and read by setBenifitPayableOn_AccidentalDeath;
	 * isJK is set by setBasicServiceTax_firstYear and read by both total tax setters, which take
	 * no isJK argument.
	 */
	private boolean adtpdOpted, isJK;
	private double baseRate, baseRate_ADTPD, staffRebate, staffRebate_ADTPD, SARebate;
	private double loadingFrequencyPremium, loadingFrequencyPremium_ADTPD;
	/**
	 * premiumBeforeST is the yearly premium times the modal factor, that is one instalment before
	 * tax; the _ADTPD pair mirrors this for the accident cover.
	 */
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

	public SmartBachatBusinessLogic()
	{
		commonForAllProd=new CommonForAllProd();
		frequency=new PremiumFrequency(PremiumFrequency.MODAL_FACTORS_LOW, strings[1], strings[2], strings[3], strings[4], null);
	}

	// plan option that carries the ADTPD benefit
	private boolean isADTPDPlan(String planType)
	{
		// planType must not be null: equals on a null plan type throws NullPointerException, and
		// that reaches every setter that checks the plan.
		return planType.equals(strings[0]);
	}

	// tax on a premium in the first or a later year: basic, swachh bharat and krishi kalyan, or basic
	// and kerala
	private double getTaxes(double premium, boolean isJK, boolean state, boolean firstYear)
	{
		return (firstYear ? ServiceTax.FIRST_YEAR : ServiceTax.SECOND_YEAR).getTotalTax(premium, isJK, state);
	}

	public void setBaseRate(String planType, int policyTerm, int premiumPayingTerm, int age)
	{
		// Kept so setBenifitPayableOnDeath_Gauranteed can pick the age-based death multiple later.
		this.age=age;
		baseRate=0.0; // stays 0 where the table fails
		baseRate=TraditionalPlanRules.getRate(new SmartBachatDB().getBasePremiumRate_Arr(planType), strings[5], 18, 50, 10, 25, age, policyTerm);
	}

	public void setBaseRateFor_ADTPD(String planType, int policyTerm, int premiumPayingTerm, int age)
	{
		adtpdOpted=isADTPDPlan(planType);
		baseRate_ADTPD=0.0;
		// Plans without ADTPD keep a zero rate, so their ADTPD premiums later come out as 0
		// without further checks.
		if(!adtpdOpted)
			return;
		SmartBachatDB smartBachatDB=new SmartBachatDB();
		// The ADTPD table is one delimited string with one rate per premium paying term.
		String[] tempStr=commonForAllProd.split(smartBachatDB.getADTPDPremiumRate_Arr(), strings[6]);
		// Entry j-5 holds the rate for premium paying term j, so term 5 reads index 0 and term 12
		// reads index 7; a term outside 5 to 25 leaves the rate at 0, and a missing or non-numeric
		// entry throws.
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
		// Staff get the rebate TraditionalPlanRules returns for a false flag, the flag
		// SmartChampBusinessLogic sets from isSingle; others get none.
		staffRebate=isStaff ? TraditionalPlanRules.getStaffRebate(false) : 0.0;
	}

	public double getStaffRebate()
	{
		return staffRebate;
	}

	public void setStaffRebatefor_ADTPD(boolean isStaff)
	{
		// The ADTPD staff rebate is a flat 3 %, applied as the factor 1 - 0.03 in both ADTPD
		// premium setters.
		staffRebate_ADTPD=isStaff ? 0.03 : 0.0;
	}

	// high sum assured rebate per 1000 sum assured
	public void setSARebate(double sumAssured)
	{
		SARebate=TraditionalPlanRules.getSARebate(sumAssured);
	}

	public void setLoadingFrequencyPremium(String premFreq)
	{
		loadingFrequencyPremium=frequency.getModalFactor(premFreq);
	}

	public void setLoadingFrequencyPremiumfor_ADTPD(String premFreq)
	{
		// A separate field from the base cover's factor, though both come from the same frequency
		// table, so each cover's premium setter reads its own.
		loadingFrequencyPremium_ADTPD=frequency.getModalFactor(premFreq);
	}

	public void setYearlyPremiumBeforeModalLoading(double sumAssured)
	{
		// Reads baseRate, staffRebate and SARebate, so setBaseRate, setStaffRebate and setSARebate
		// must run first; otherwise their zero defaults are used.
		yearlyPremiumBeforeModalLoading=TraditionalPlanRules.getYearlyPremium(baseRate, staffRebate, SARebate, sumAssured);
	}

	public void setPremiumBeforeST(double sumAssured)
	{
		// The same yearly premium times the modal factor, giving one instalment before tax; a
		// yearly premium of 10,000 with a factor of 0.5 gives 5,000.
		premiumBeforeST=TraditionalPlanRules.getYearlyPremium(baseRate, staffRebate, SARebate, sumAssured)*loadingFrequencyPremium;
	}

	public double getPremiumBeforeST()
	{
		return premiumBeforeST;
	}

	public void setYearlyPremiumBeforeModalLoading_ADTPD(int adtpdBenefit)
	{
		// Rate per 1000 of benefit, less the staff rebate: a rate of 1.2 for a staff member with
		// benefit 500,000 gives 1.2 × 0.97 × 500 = 582. The int benefit is multiplied by a double
		// first, so the division by 1000 is not integer division.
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
		// Adds the ADTPD instalment without checking the plan; for other plans it is 0 because
		// setBaseRateFor_ADTPD left the ADTPD rate at 0. Multiplying by the instalment count gives
		// the yearly premium with loading.
		totalPremium=(premiumBeforeST+premiumBeforeST_ADTPD)*frequency.getInstalments(premFreq);
	}

	public void setAnnualPremiumWithoutModal()
	{
		annualPremiumWithoutModal=yearlyPremiumBeforeModalLoading+yearlyPremiumBeforeModalLoading_ADTPD;
	}

	public void setPremiumMultiplicationFactor(String premFreq)
	{
		// Instalments a year; setTotalBasePremium, setTotalPremiumPaid_withoutST and
		// get_Annualized_Premium multiply by this stored value, so it must be set first.
		premiumMultiplicationFactor=frequency.getInstalments(premFreq);
	}

	public double getPremiumMultiplicationFactor()
	{
		return premiumMultiplicationFactor;
	}

	// instalment premium of the plan option
	public void setModalPremium(String planType)
	{
		// Unlike setTotalPremium, this checks the plan type. Every tax component setter and both
		// final premium setters work on this value, so it must be set before them.
		modalPremium=premiumBeforeST+(isADTPDPlan(planType) ? premiumBeforeST_ADTPD : 0);
	}

	public double getModalPremium()
	{
		return modalPremium;
	}

	public void setTotalBasePremium(int year, int premiumPayingTerm)
	{
		// Premiums for the years paid so far, capped at the premium paying term: an instalment of
		// 5,000 paid twice a year gives 5,000 × 2 × 10 = 100,000 in year 12 with a 10-year paying
		// term.
		totalBasePremium=modalPremium*premiumMultiplicationFactor*Math.min(year, premiumPayingTerm);
	}

	public double getTotalBasePremium()
	{
		return totalBasePremium;
	}

	public void setTerminalBonus_4(int premiumPayingTerm, int policyTerm, double sumAssured)
	{
		// Simple bonus for the whole term times the terminal rate: sum assured 100,000 over 20
		// years gives 100,000 × 0.025 × 20 × 0.10 = 5,000 here and 100,000 × 0.045 × 20 × 0.30 =
		// 27,000 in setTerminalBonus_8. Must run before setSurvivalBenifit_Guaranteed4 and 8.
		terminalBonus_4=sumAssured*bonusRate4*policyTerm*terminalBonusRate4;
	}

	public void setTerminalBonus_8(int premiumPayingTerm, int policyTerm, double sumAssured)
	{
		terminalBonus_8=sumAssured*bonusRate8*policyTerm*terminalBonusRate8;
	}

	public void setPremium_with_ST(boolean isJK, boolean state)
	{
		// Base cover only: the ADTPD cover is taxed separately in setPremium_with_ATPDB_FirstYear.
		premium_with_ST=premiumBeforeST+getTaxes(premiumBeforeST, isJK, state, true);
	}

	public void setST_firstYear()
	{
		// Holds the premium with tax rounded to two places, not the tax alone; the value goes
		// through a plain-number string because getRoundOffLevel2 takes and returns text.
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
		// Stores isJK for setTotalTaxes1st_year and setTotalTaxes2nd_year, so this must run before
		// either. The component setters below all tax modalPremium, which includes the ADTPD cover
		// for the ADTPD plan.
		this.isJK=isJK;
		basicServiceTax_firstYear=ServiceTax.FIRST_YEAR.getBasicTax(modalPremium, isJK);
	}

	public double getBasicServiceTax_firstYear()
	{
		return basicServiceTax_firstYear;
	}

	public void setSwachBharat_1styear(boolean isJK)
	{
		swachBharat_1styear=ServiceTax.FIRST_YEAR.getSBCTax(modalPremium, isJK);
	}

	public double getSwachBharat_1styear()
	{
		return swachBharat_1styear;
	}

	public void setKeralaServiceTax_1styear(boolean state)
	{
		keralaServiceTax_1styear=ServiceTax.FIRST_YEAR.getKeralaTax(modalPremium, state);
	}

	public double getKeralaServiceTax_1styear()
	{
		return keralaServiceTax_1styear;
	}

	public void setKrishiKalyan_1stYear(boolean isJK)
	{
		krishiKalyan_1stYear=ServiceTax.FIRST_YEAR.getKKCTax(modalPremium, isJK);
	}

	public double getKrishiKalyan_1stYear()
	{
		return krishiKalyan_1stYear;
	}

	public void setTotalTaxes1st_year(boolean state)
	{
		// Uses the isJK stored by setBasicServiceTax_firstYear, not a parameter.
		totalTaxes1st_year=getTaxes(modalPremium, isJK, state, true);
	}

	public double getTotalTaxes1st_year()
	{
		return totalTaxes1st_year;
	}

	public void setBasicServiceTax_secondYear(boolean isJK)
	{
		basicServiceTax_secondYear=ServiceTax.SECOND_YEAR.getBasicTax(modalPremium, isJK);
	}

	public double getBasicServiceTax_secondYear()
	{
		return basicServiceTax_secondYear;
	}

	public void setSwachBharat_2ndyear(boolean isJK)
	{
		swachBharat_2ndyear=ServiceTax.SECOND_YEAR.getSBCTax(modalPremium, isJK);
	}

	public double getSwachBharat_2ndyear()
	{
		return swachBharat_2ndyear;
	}

	public void setKeralaServiceTax_2ndyear(boolean state)
	{
		keralaServiceTax_2ndyear=ServiceTax.SECOND_YEAR.getKeralaTax(modalPremium, state);
	}

	public double getKeralaServiceTax_2ndyear()
	{
		return keralaServiceTax_2ndyear;
	}

	public void setKrishiKalyan_2ndYear(boolean isJK)
	{
		krishiKalyan_2ndYear=ServiceTax.SECOND_YEAR.getKKCTax(modalPremium, isJK);
	}

	public double getKrishiKalyan_2ndYear()
	{
		return krishiKalyan_2ndYear;
	}

	public void setTotalTaxes2nd_year(boolean state)
	{
		totalTaxes2nd_year=getTaxes(modalPremium, isJK, state, false);
	}

	public double getTotalTaxes2nd_year()
	{
		return totalTaxes2nd_year;
	}

	public void setFinalPremium_WithTaxes_1stYear()
	{
		// Needs setTotalTaxes1st_year first; with a zero tax total the result is just the modal
		// premium.
		finalPremium_WithTaxes_1stYear=modalPremium+totalTaxes1st_year;
	}

	public void setFinalPremium_WithTaxes_2ndYear()
	{
		finalPremium_WithTaxes_2ndYear=modalPremium+totalTaxes2nd_year;
	}

	public void setPremium_with_ATPDB_FirstYear(String planType, boolean isJK, boolean state)
	{
		// The ADTPD instalment plus its own first-year tax, or 0 when the plan has no ADTPD cover.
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
		// setAdtpd1 and setAdtpd2 tax this stored value, so this must run before them.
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
		// Compares the stored year, not an argument, against the premium paying term; past that
		// term nothing is paid in the year.
		return year<=premiumPayingTerm ? modalPremium*premiumMultiplicationFactor : 0;
	}

	public double get_Annualized_Premium(int year, int premiumPayingTerm, int adtpdBenefit, double sumAssured)
	{
		// Unlike setModalPremium, whether the ADTPD premium is included depends on a positive
		// adtpdBenefit, not on the plan type.
		if(year>premiumPayingTerm)
			return 0;
		return (premiumBeforeST+(adtpdBenefit>0 ? premiumBeforeST_ADTPD : 0))*premiumMultiplicationFactor;
	}

	public void setTotalPremiumPaid_withoutST(int premiumPayingTerm, int policyTerm)
	{
		// Years paid is the least of the stored year, the policy term and the premium paying term:
		// year 25 with term 20 and paying term 15 counts 15 years.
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
		// Reads age from setBaseRate and totalPremiumPaid_withoutST, so setBaseRate and
		// setTotalPremiumPaid_withoutST must run first for the same year.
		if(year>policyTerm)
			benifitPayableOnDeath_Gauranteed=0;
		else
			benifitPayableOnDeath_Gauranteed=TraditionalPlanRules.getSumAssuredOnDeath(sumAssured, TraditionalPlanRules.getDeathMultiple(age)*annualizedPremium, totalPremiumPaid_withoutST);
	}

	public double getBenifitPayableOnDeath_Gauranteed()
	{
		return benifitPayableOnDeath_Gauranteed;
	}

	// bonus accrued up to the current year
	public void setBenifitPayableOnDeath_NonGauranteed_4(int premiumPayingTerm, int policyTerm, double sumAssured)
	{
		benifitPayableOnDeath_NonGauranteed_4=TraditionalPlanRules.getAccruedBonus(sumAssured, bonusRate4, year, policyTerm);
	}

	public double getBenifitPayableOnDeath_NonGauranteed_4()
	{
		return benifitPayableOnDeath_NonGauranteed_4;
	}

	public void setBenifitPayableOnDeath_NonGauranteed_8(int premiumPayingTerm, int policyTerm, double sumAssured)
	{
		benifitPayableOnDeath_NonGauranteed_8=TraditionalPlanRules.getAccruedBonus(sumAssured, bonusRate8, year, policyTerm);
	}

	public double getBenifitPayableOnDeath_NonGauranteed_8()
	{
		return benifitPayableOnDeath_NonGauranteed_8;
	}

	public void setBenifitPayableOn_AccidentalDeath(int adtpdBenefit, int policyTerm)
	{
		// Needs adtpdOpted from setBaseRateFor_ADTPD; the int benefit is paid in full in any year
		// within the term.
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
		// At maturity this is the simple bonus for the whole term plus the terminal bonus: 100,000
		// × 0.025 × 20 + 5,000 = 55,000 for sum assured 100,000 over 20 years.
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
		// Scales the premiums paid stored by setTotalPremiumPaid_withoutST, so that setter must
		// run first.
		surrenederValue_Guaranteed=TraditionalPlanRules.getGSVFactor(year, policyTerm, 0.30)*totalPremiumPaid_withoutST;
	}

	public double getSurrenederValue_Guaranteed()
	{
		return surrenederValue_Guaranteed;
	}

	// paid-up sum assured and accrued bonus, discounted to the current year
	private double getSpecialSurrenderValue(int policyTerm, int premiumPayingTerm, double sumAssured, double bonusRate, double interest)
	{
		// No special surrender value in the first year.
		if(year<2)
			return 0;
		// Bonus is simple and counted to the stored year: sum assured 100,000 at the 4 % rate adds
		// 100,000 × 0.025 × 5 = 12,500 in year 5.
		double paidUpValue=TraditionalPlanRules.getPaidUpValue(sumAssured, year, premiumPayingTerm)+sumAssured*bonusRate*year;
		return TraditionalPlanRules.getSpecialSurrenderValue(paidUpValue, interest, policyTerm, year);
	}

	public void setSurrenederValue_Guaranteed_4(int policyTerm, int premiumPayingTerm, double sumAssured)
	{
		// The discount rate is matched to the bonus rate: 4 % with bonusRate4 here, and 8 % with
		// bonusRate8 below.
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
		// Combines the survival values set for the current year, so the survival setters must have
		// run for that year.
		return TraditionalPlanRules.getTotalMaturityBenefit(year, policyTerm, survivalBenifit_Guaranteed, survivalBenifit_Guaranteed4);
	}

	public double getMaturity_Benefit8(int year, int policyTerm)
	{
		return TraditionalPlanRules.getTotalMaturityBenefit(year, policyTerm, survivalBenifit_Guaranteed, survivalBenifit_Guaranteed8);
	}

	public double getTotalDeathBenefit4per(int year, int policyTerm, double sumAssured, double totalPremium)
	{
		// Reads the death benefits stored by the setters above; totalPremium is passed through
		// unchanged.
		return TraditionalPlanRules.getTotalDeathBenefit(year, policyTerm, benifitPayableOnDeath_Gauranteed, benifitPayableOnDeath_NonGauranteed_4, totalPremium);
	}

	public double getTotalDeathBenefit8per(int year, int policyTerm, double sumAssured, double totalPremium)
	{
		return TraditionalPlanRules.getTotalDeathBenefit(year, policyTerm, benifitPayableOnDeath_Gauranteed, benifitPayableOnDeath_NonGauranteed_8, totalPremium);
	}

	public double getPremiumWithoutSTWithoutDisc(double sumAssured)
	{
		// Staff rebate fixed at 0, with the high sum assured rebate and the modal factor kept,
		// which gives the undiscounted instalment premium.
		return TraditionalPlanRules.getYearlyPremium(baseRate, 0, SARebate, sumAssured)*loadingFrequencyPremium;
	}

	public double getPremiumWithoutSTWithoutDiscWithoutFreqLoading(double sumAssured)
	{
		return TraditionalPlanRules.getYearlyPremium(baseRate, 0, SARebate, sumAssured);
	}

	public double getPremiumBeforeSTWithoutDisc_ADTPD(int adtpdBenefit)
	{
		return baseRate_ADTPD*adtpdBenefit/1000*loadingFrequencyPremium_ADTPD;
	}

	public double getPremiumBeforeSTWithoutDiscWithoutLoading_ADTPD(int adtpdBenefit)
	{
		return baseRate_ADTPD*adtpdBenefit/1000;
	}

	public int getMinesOccuInterest(double sumAssured)
	{
		return TraditionalPlanRules.getMinesOccuInterest(sumAssured);
	}

	public double getBackDateInterest(double grossPremium, String backdate)
	{
		return TraditionalPlanRules.getBackDateInterestHalfYearly(grossPremium, backdate, strings[7]);
	}
}
