/*
 * Turns one bean into premiums, taxes and yearly benefit figures for a plan on two lives.
 * getEquivalentAge must run first, because it stores the single age used both for the premium rate
 * and for the death multiple. setPremiumWithoutSTwithoutRoundup then looks up the rate and fills
 * the yearly and instalment amounts of the basic cover and both riders. The other premium setters
 * only format or round those stored numbers through CommonForAllProd, so they give zero or stale
 * values if called earlier. Benefit, surrender and tax figures are computed through
 * TraditionalPlanRules and ServiceTax from the bean's sum assured and basic term, with premiums
 * taken as arguments rather than from the premium fields.
 */
package com.ralrirel.smarthumsafar;

import com.ralrirel.common.CommonForAllProd;
import com.ralrirel.common.PremiumFrequency;
import com.ralrirel.common.ServiceTax;
import com.ralrirel.common.TraditionalPlanRules;

/**
 * Premium and benefit calculator for two lives over one bean. Each set method stores its result
 * for the get method of the same name; the premium set methods read what the earlier ones stored,
 * in the order the product calls them.
 */
public class SmartHumsafarBusinessLogic {
	// Lookup strings: 0-2 frequency names, 3-5 the lives the rider is for, 6-7 tax keys, 8 the rate delimiter,
	// 9 the date pattern; their text is not part of this code base
	private static final String[] strings = { "", "", "", "", "", "", "", "", "", "" };
	/**
	 * Kept by reference, so edits to the bean after construction reach every later calculation.
	 */
	private SmartHumsafarBean smartHumsafarBean;
	private CommonForAllProd commonForAllProd;
	/**
	 * Built once, with the low modal factor table and the three frequency names from strings; the
	 * remaining arguments are null.
	 */
	private PremiumFrequency frequency;

	// simple reversionary bonus a year, as a fraction of the sum assured, at the 4 % and 8 %
	// illustration rates
	private double bonusRate4 = 0.025;
	private double bonusRate8 = 0.045;

	/**
	 * Zero until getEquivalentAge runs; read by the rate lookup and by the death multiple.
	 */
	private int equivalentAge;
	/**
	 * Instalment amounts, each being a yearly amount times the modal factor, both with and without
	 * the staff rebate. A rider amount stays 0 when the rider does not cover that life.
	 */
	private double basicPremium, basicPremiumWithoutDisc, ADBRiderLA, ADBRiderSpouse, ADBRiderLAWithoutDisc, ADBRiderSpouseWithoutDisc;
	/**
	 * Yearly amounts before the modal factor, with the staff rebate applied.
	 */
	private double yearlyBasicPremium, yearlyADBRiderLA, yearlyADBRiderSpouse;
	private String premiumWithoutSTwithoutRoundup, premiumWithoutSTwithRoundup, premiumWithoutSTwithRoundupBasicPrem;
	private String premiumWithoutSTWITHOUTroundup, premiumRound;
	private String premiumWithoutSTWithoutDiscwithoutRoundup, premiumWithoutSTWithoutDiscwithRoundup;
	private String basicPremiumWithoutRoundup, basicPremiumwithRoundup;
	private String premiumAdbRiderLAWithoutRoundup, premiumAdbRiderSpouseWithoutRoundup, instbasicrider, instbasicriderWITHOUTRoundup;
	private String premiumAdbRiderLAWithoutDiscWithoutRoundup, premiumAdbRiderSpouseWithoutDiscWithoutRoundup;
	private String basicPremiumAdbRiderLAWithoutRoundup, basicPremiumAdbRiderSpouseWithoutRoundup;
	private String basicPremiumWithRiderWithRoundUP, basicPremiumWithoutDiscWithRiderWithRoundUP;
	private String totalBasePremiumPaid, premiumWithoutSTFrequencyLoading, annulizedPremFinal, premiumwithoutModelLoading;
	private String guaranteedBenefitFirstDeath, guaranteedBenefitSecondDeath;
	private double nonGuarateedDeathBenefitAt_4_Percent, nonGuarateedDeathBenefitAt_8_Percent;
	private String nonGuarateedDeathBenefitAt_4_PercentFinal, nonGuarateedDeathBenefitAt_8_PercentFinal;
	private String guaranteedSurvivalBenefit, nonGuarateedSurvivalBenefitAt_4_Percent, nonGuarateedSurvivalBenefitAt_8_Percent;
	private String GSV_SurrenderValue, nonGSV_surrndr_val_4_Percent, nonGSV_surrndr_val_8_Percent;

	public SmartHumsafarBusinessLogic(SmartHumsafarBean smartHumsafarBean)
	{
		this.smartHumsafarBean=smartHumsafarBean;
		commonForAllProd=new CommonForAllProd();
		frequency=new PremiumFrequency(PremiumFrequency.MODAL_FACTORS_LOW, null, strings[0], strings[1], strings[2], null);
	}

	// instalments a year
	private int getInstalments()
	{
		// Read from the bean at each call. If the frequency changes after
		// setPremiumWithoutSTwithoutRoundup, instalment counts follow the new frequency but the
		// stored instalment amounts do not.
		return frequency.getInstalments(smartHumsafarBean.getPremFreqMode());
	}

	// instalment premium as a fraction of the yearly premium
	private double getModalFactor()
	{
		return frequency.getModalFactor(smartHumsafarBean.getPremFreqMode());
	}

	private String text(double value)
	{
		return commonForAllProd.getStringWithout_E(value);
	}

	private String level2(double value)
	{
		// Both rounding helpers work on the text form from text(), not on the double itself.
		return commonForAllProd.getRoundOffLevel2(text(value));
	}

	private double round(double value)
	{
		// Parses the rounded text back to a double so that rounded parts can be added. A result
		// that is not a number makes Double.parseDouble throw NumberFormatException.
		return Double.parseDouble(commonForAllProd.getRoundUp(text(value)));
	}

	private boolean isADBForLA()
	{
		String applicableFor=smartHumsafarBean.getApplicableFor();
		// True only when the rider is chosen and applicableFor matches strings[3] or strings[5]. A
		// null applicableFor gives false, because equals is called on the lookup string.
		return smartHumsafarBean.getIsApplicableForADBRider() && (strings[3].equals(applicableFor) || strings[5].equals(applicableFor));
	}

	private boolean isADBForSpouse()
	{
		String applicableFor=smartHumsafarBean.getApplicableFor();
		// As isADBForLA, but matching strings[4] or strings[5].
		return smartHumsafarBean.getIsApplicableForADBRider() && (strings[4].equals(applicableFor) || strings[5].equals(applicableFor));
	}

	// the younger age plus the years added for the difference of the ages
	public int getEquivalentAge(int ageLA, int ageSpouse)
	{
		// The table is indexed by the absolute gap between the two ages, so the order of the
		// arguments does not matter: ages 30 and 36 give 30 plus addition[6]. A gap equal to or
		// beyond the table's length throws ArrayIndexOutOfBoundsException. The result is also
		// stored for the rate lookup and the death multiple.
		SmartHumsafarDB smartHumsafarDB=new SmartHumsafarDB();
		int[] addition=smartHumsafarDB.getEquivalentAgeAddition_Arr();
		equivalentAge=Math.min(ageLA, ageSpouse)+addition[Math.abs(ageLA-ageSpouse)];
		return equivalentAge;
	}

	public double getPR_Basic_FromDB()
	{
		// Looks the rate up by the stored equivalent age and the bean's basic term, in the table
		// from SmartHumsafarDB, split with strings[8]. If getEquivalentAge has not run, age 0 is
		// used.
		return TraditionalPlanRules.getRate(new SmartHumsafarDB().getBasePremiumRate_Arr(), strings[8], 18, 60, 10, 30, equivalentAge, smartHumsafarBean.getPolicyTerm_Basic());
	}

	public double getStaffRebate(boolean isStaff)
	{
		// Returns 0 for anyone who is not staff, and then the discounted and undiscounted premiums
		// agree.
		return isStaff ? TraditionalPlanRules.getStaffRebate(false) : 0.0;
	}

	// high sum assured rebate per 1000 sum assured
	public double getSARebate(double sumAssured)
	{
		return TraditionalPlanRules.getSARebate(sumAssured);
	}

	// yearly ADB premium, on a rider sum assured of at most the basic sum assured
	private double getADBYearlyPremium(double ADBSumAssured, double staffRebate)
	{
		// The rider cover is capped before the rate is applied per 1000. A rider cover of 600000
		// on a basic 500000 is charged as 500000, giving ADB_RATE × (1 − staffRebate) × 500.
		return TraditionalPlanRules.ADB_RATE*(1-staffRebate)*Math.min(ADBSumAssured, smartHumsafarBean.getsumAssured())/1000;
	}

	// instalment premiums of the basic cover and of each rider, with and without the staff rebate
	public void setPremiumWithoutSTwithoutRoundup()
	{
		// Every premium figure in the class comes from the fields set here. This must run after
		// getEquivalentAge and before the other premium setters. The undiscounted variants drop
		// only the staff rebate; the high sum assured rebate still applies to them.
		double staffRebate=getStaffRebate(smartHumsafarBean.getIsStaffDiscOrNot());
		double sumAssured=smartHumsafarBean.getsumAssured();
		double rate=getPR_Basic_FromDB();
		yearlyBasicPremium=TraditionalPlanRules.getYearlyPremium(rate, staffRebate, getSARebate(sumAssured), sumAssured);
		yearlyADBRiderLA=isADBForLA() ? getADBYearlyPremium(smartHumsafarBean.getADBsumAssuredLA(), staffRebate) : 0;
		yearlyADBRiderSpouse=isADBForSpouse() ? getADBYearlyPremium(smartHumsafarBean.getADBsumAssuredSpouse(), staffRebate) : 0;
		basicPremium=yearlyBasicPremium*getModalFactor();
		basicPremiumWithoutDisc=TraditionalPlanRules.getYearlyPremium(rate, 0, getSARebate(sumAssured), sumAssured)*getModalFactor();
		ADBRiderLA=yearlyADBRiderLA*getModalFactor();
		ADBRiderSpouse=yearlyADBRiderSpouse*getModalFactor();
		// A rider that does not cover that life is 0 in the undiscounted form as well.
		ADBRiderLAWithoutDisc=isADBForLA() ? getADBYearlyPremium(smartHumsafarBean.getADBsumAssuredLA(), 0)*getModalFactor() : 0;
		ADBRiderSpouseWithoutDisc=isADBForSpouse() ? getADBYearlyPremium(smartHumsafarBean.getADBsumAssuredSpouse(), 0)*getModalFactor() : 0;
		premiumWithoutSTwithoutRoundup=text(basicPremium+ADBRiderLA+ADBRiderSpouse);
	}

	public String getPremiumWithoutSTwithoutRoundup()
	{
		return premiumWithoutSTwithoutRoundup;
	}

	public void setPremiumWithoutSTwithRoundup()
	{
		premiumWithoutSTwithRoundup=level2(basicPremium+ADBRiderLA+ADBRiderSpouse);
	}

	public String getPremiumWithoutSTwithRoundup()
	{
		return premiumWithoutSTwithRoundup;
	}

	public void setPremiumWithoutSTwithRoundupBasicPrem()
	{
		premiumWithoutSTwithRoundupBasicPrem=level2(basicPremium);
	}

	public String getPremiumWithoutSTwithRoundupBasicPrem()
	{
		return premiumWithoutSTwithRoundupBasicPrem;
	}

	public void setPremiumWithoutSTWITHOUTroundup()
	{
		premiumWithoutSTWITHOUTroundup=text(basicPremium);
	}

	public String getPremiumWithoutSTWITHOUTroundup()
	{
		return premiumWithoutSTWITHOUTroundup;
	}

	public void setPremiumRound()
	{
		// Rounds the basic instalment alone with getRoundUp, then turns it back into text.
		premiumRound=text(round(basicPremium));
	}

	public String getPremiumRound()
	{
		return premiumRound;
	}

	public void setPremiumWithoutSTWithoutDiscwithoutRoundup()
	{
		premiumWithoutSTWithoutDiscwithoutRoundup=text(basicPremiumWithoutDisc+ADBRiderLAWithoutDisc+ADBRiderSpouseWithoutDisc);
	}

	public String getPremiumWithoutSTWithoutDiscwithoutRoundup()
	{
		return premiumWithoutSTWithoutDiscwithoutRoundup;
	}

	public void setPremiumWithoutSTWithoutDiscwithRoundup()
	{
		premiumWithoutSTWithoutDiscwithRoundup=level2(basicPremiumWithoutDisc+ADBRiderLAWithoutDisc+ADBRiderSpouseWithoutDisc);
	}

	public String getPremiumWithoutSTWithoutDiscwithRoundup()
	{
		return premiumWithoutSTWithoutDiscwithRoundup;
	}

	public void setBasicPremiumWithoutRoundup()
	{
		basicPremiumWithoutRoundup=text(basicPremiumWithoutDisc);
	}

	public String getBasicPremiumWithoutRoundup()
	{
		return basicPremiumWithoutRoundup;
	}

	public void setBasicPremiumwithRoundup()
	{
		basicPremiumwithRoundup=level2(basicPremiumWithoutDisc);
	}

	public String getBasicPremiumwithRoundup()
	{
		return basicPremiumwithRoundup;
	}

	public void setPremiumAdbRiderLAWithoutRoundup()
	{
		premiumAdbRiderLAWithoutRoundup=text(ADBRiderLA);
	}

	public String getPremiumAdbRiderLAWithoutRoundup()
	{
		return premiumAdbRiderLAWithoutRoundup;
	}

	public String getPremiumAdbRiderLAWithRoundup()
	{
		return level2(ADBRiderLA);
	}

	public void setPremiumAdbRiderSpouseWithoutRoundup()
	{
		premiumAdbRiderSpouseWithoutRoundup=text(ADBRiderSpouse);
	}

	public String getPremiumAdbRiderSpouseWithoutRoundup()
	{
		return premiumAdbRiderSpouseWithoutRoundup;
	}

	public String getPremiumAdbRiderSpouseWithRound()
	{
		return level2(ADBRiderSpouse);
	}

	// instalment premium of both riders
	public void setInstbasicrider()
	{
		instbasicrider=level2(ADBRiderLA+ADBRiderSpouse);
	}

	public String getInstbasicrider()
	{
		return instbasicrider;
	}

	public void setInstbasicriderWITHOUTRoundup()
	{
		instbasicriderWITHOUTRoundup=text(ADBRiderLA+ADBRiderSpouse);
	}

	public String getInstbasicriderWITHOUTRoundup()
	{
		return instbasicriderWITHOUTRoundup;
	}

	public void setPremiumAdbRiderLAWithoutDiscWithoutRoundup()
	{
		premiumAdbRiderLAWithoutDiscWithoutRoundup=text(ADBRiderLAWithoutDisc);
	}

	public String getPremiumAdbRiderLAWithoutDiscWithoutRoundup()
	{
		return premiumAdbRiderLAWithoutDiscWithoutRoundup;
	}

	public void setPremiumAdbRiderSpouseWithoutDiscWithoutRoundup()
	{
		premiumAdbRiderSpouseWithoutDiscWithoutRoundup=text(ADBRiderSpouseWithoutDisc);
	}

	public String getPremiumAdbRiderSpouseWithoutDiscWithoutRoundup()
	{
		return premiumAdbRiderSpouseWithoutDiscWithoutRoundup;
	}

	// yearly rider premium without the loading for the premium frequency
	public void setBasicPremiumAdbRiderLAWithoutRoundup()
	{
		basicPremiumAdbRiderLAWithoutRoundup=text(yearlyADBRiderLA);
	}

	public String getBasicPremiumAdbRiderLAWithoutRoundup()
	{
		return basicPremiumAdbRiderLAWithoutRoundup;
	}

	public void setBasicPremiumAdbRiderSpouseWithoutRoundup()
	{
		basicPremiumAdbRiderSpouseWithoutRoundup=text(yearlyADBRiderSpouse);
	}

	public String getBasicPremiumAdbRiderSpouseWithoutRoundup()
	{
		return basicPremiumAdbRiderSpouseWithoutRoundup;
	}

	public void setBasicPremiumWithRiderWithRoundUP()
	{
		// Each of the three parts is rounded on its own before they are added. The total can
		// therefore differ from rounding the sum of the unrounded parts.
		basicPremiumWithRiderWithRoundUP=text(round(basicPremium)+round(ADBRiderLA)+round(ADBRiderSpouse));
	}

	public String getBasicPremiumWithRiderWithRoundUP()
	{
		return basicPremiumWithRiderWithRoundUP;
	}

	public void setBasicPremiumWithoutDiscWithRiderWithRoundUP()
	{
		basicPremiumWithoutDiscWithRiderWithRoundUP=text(round(basicPremiumWithoutDisc)+round(ADBRiderLAWithoutDisc)+round(ADBRiderSpouseWithoutDisc));
	}

	public String getBasicPremiumWithoutDiscWithRiderWithRoundUP()
	{
		return basicPremiumWithoutDiscWithRiderWithRoundUP;
	}

	// one kind of tax: basic, then kerala in Kerala, else swachh bharat or krishi kalyan
	private double getTax(ServiceTax rates, double premium, boolean isJK, String taxType, boolean state)
	{
		// The checks run in this order. The basic tax key wins even when state is true. Otherwise
		// state chooses the Kerala tax, with a fixed true in place of isJK. Only outside that case
		// does the key choose SBC, and any other key falls to KKC. A null taxType throws
		// NullPointerException.
		if(taxType.equals(strings[6]))
			return rates.getBasicTax(premium, isJK);
		else if(state)
			return rates.getKeralaTax(premium, true);
		else if(taxType.equals(strings[7]))
			return rates.getSBCTax(premium, isJK);
		else
			return rates.getKKCTax(premium, isJK);
	}

	public double getServiceTax(double premium, boolean isJK, String taxType, boolean state)
	{
		// Uses the first-year rates; getServiceTaxSecondYear uses the second-year set, and the
		// rider methods use the RIDER set.
		return getTax(ServiceTax.FIRST_YEAR, premium, isJK, taxType, state);
	}

	public double getServiceTaxSecondYear(double premium, boolean isJK, String taxType, boolean state)
	{
		return getTax(ServiceTax.SECOND_YEAR, premium, isJK, taxType, state);
	}

	public double getServiceTaxRider(double premium, boolean isJK, String taxType, boolean state)
	{
		return getTax(ServiceTax.RIDER, premium, isJK, taxType, state);
	}

	public double getServiceTaxRiderSY(double premium, boolean isJK, String taxType, boolean state)
	{
		// The rider's later-year tax uses the same RIDER rates as its first year.
		return getServiceTaxRider(premium, isJK, taxType, state);
	}

	// premium paid in the year, with the loading for the premium frequency
	public void setTotalBasePremiumPaid(int year)
	{
		// Instalment times instalments a year, so the frequency loading is kept. At a modal factor
		// of 0.0875 with 12 instalments, a yearly 12000 becomes 1050 an instalment and 12600 a
		// year. After the basic term the result is 0.
		double premium=year<=smartHumsafarBean.getPolicyTerm_Basic() ? (basicPremium+ADBRiderLA+ADBRiderSpouse)*getInstalments() : 0;
		totalBasePremiumPaid=level2(premium);
	}

	public String getTotalBasePremiumPaid()
	{
		return totalBasePremiumPaid;
	}

	// instalment premium without the loading for the premium frequency
	public void setPremiumWithoutSTFrequencyLoading()
	{
		// Divides the yearly amount evenly: a yearly 12000 paid in 12 instalments gives 1000, not
		// the loaded instalment.
		premiumWithoutSTFrequencyLoading=text((yearlyBasicPremium+yearlyADBRiderLA+yearlyADBRiderSpouse)/getInstalments());
	}

	public String getPremiumWithoutSTFrequencyLoading()
	{
		return premiumWithoutSTFrequencyLoading;
	}

	public void setannulizedPremFinal(int year, int policyTerm, String premFreq)
	{
		// The same amount as setTotalBasePremiumPaid, but unrounded and bounded by the term passed
		// in rather than the bean's term; the number of instalments still follows the bean.
		annulizedPremFinal=text(year<=policyTerm ? (basicPremium+ADBRiderLA+ADBRiderSpouse)*getInstalments() : 0);
	}

	public String getannulizedPremFinal()
	{
		return annulizedPremFinal;
	}

	// yearly premium without the loading for the premium frequency
	public void setPremiumwithoutModelLoading()
	{
		premiumwithoutModelLoading=text(yearlyBasicPremium+yearlyADBRiderLA+yearlyADBRiderSpouse);
	}

	public String getPremiumwithoutModelLoading()
	{
		return premiumwithoutModelLoading;
	}

	// the highest of the sum assured, 10 (7 from equivalent age 45) times the annualized premium and
	// 105 % of the premiums paid; each of the two deaths is paid this sum
	private double getSumAssuredOnDeath(double premiumsPaid, double annualizedPremium, int year)
	{
		// After the basic term there is no death cover, so both deaths get 0. Premiums paid and
		// the annualized premium come from the caller; only the death multiple depends on the
		// stored equivalent age.
		if(year>smartHumsafarBean.getPolicyTerm_Basic())
			return 0;
		return TraditionalPlanRules.getSumAssuredOnDeath(smartHumsafarBean.getsumAssured(), TraditionalPlanRules.getDeathMultiple(equivalentAge)*annualizedPremium, premiumsPaid);
	}

	public void setGuaranteedBenefitFirstDeath(double premiumsPaid, double annualizedPremium, int year)
	{
		// Uses the same formula as the second death; the two differ only by the inputs the caller
		// passes.
		guaranteedBenefitFirstDeath=text(getSumAssuredOnDeath(premiumsPaid, annualizedPremium, year));
	}

	public String getGuaranteedBenefitFirstDeath()
	{
		return guaranteedBenefitFirstDeath;
	}

	public void setGuaranteedBenefitSecondDeath(double premiumsPaid, double annualizedPremium, int year)
	{
		guaranteedBenefitSecondDeath=text(getSumAssuredOnDeath(premiumsPaid, annualizedPremium, year));
	}

	public String getGuaranteedBenefitSecondDeath()
	{
		return guaranteedBenefitSecondDeath;
	}

	// bonus accrued up to the year
	private double getAccruedBonus(int year, double bonusRate)
	{
		// Passes the sum assured, bonus rate, year and the bean's basic term to
		// TraditionalPlanRules; both illustration rates share this path.
		return TraditionalPlanRules.getAccruedBonus(smartHumsafarBean.getsumAssured(), bonusRate, year, smartHumsafarBean.getPolicyTerm_Basic());
	}

	public void setNonGuarateedDeathBenefitAt_4_Percent(int year)
	{
		// Kept as a double so the caller can add it up; the Final setters below give the same
		// bonus rounded and as text.
		nonGuarateedDeathBenefitAt_4_Percent=getAccruedBonus(year, bonusRate4);
	}

	public double getNonGuarateedDeathBenefitAt_4_Percent()
	{
		return nonGuarateedDeathBenefitAt_4_Percent;
	}

	public void setNonGuarateedDeathBenefitAt_8_Percent(int year)
	{
		nonGuarateedDeathBenefitAt_8_Percent=getAccruedBonus(year, bonusRate8);
	}

	public double getNonGuarateedDeathBenefitAt_8_Percent()
	{
		return nonGuarateedDeathBenefitAt_8_Percent;
	}

	public void setNonGuarateedDeathBenefitAt_4_PercentFinal(int year)
	{
		nonGuarateedDeathBenefitAt_4_PercentFinal=level2(getAccruedBonus(year, bonusRate4));
	}

	public String getNonGuarateedDeathBenefitAt_4_PercentFinal()
	{
		return nonGuarateedDeathBenefitAt_4_PercentFinal;
	}

	public void setNonGuarateedDeathBenefitAt_8_PercentFinal(int year)
	{
		nonGuarateedDeathBenefitAt_8_PercentFinal=level2(getAccruedBonus(year, bonusRate8));
	}

	public String getNonGuarateedDeathBenefitAt_8_PercentFinal()
	{
		return nonGuarateedDeathBenefitAt_8_PercentFinal;
	}

	public void setGuaranteedSurvivalBenefit(int year)
	{
		// Paid only in the year equal to the basic term: with a 20-year term, year 20 gives the
		// sum assured, and years 19 and 21 give 0.
		guaranteedSurvivalBenefit=text(year==smartHumsafarBean.getPolicyTerm_Basic() ? smartHumsafarBean.getsumAssured() : 0);
	}

	public String getGuaranteedSurvivalBenefit()
	{
		return guaranteedSurvivalBenefit;
	}

	// the accrued bonus is paid at maturity
	public void setNonGuarateedSurvivalBenefitAt_4_Percent(int year)
	{
		// Zero in every year except the last year of the basic term.
		nonGuarateedSurvivalBenefitAt_4_Percent=text(year==smartHumsafarBean.getPolicyTerm_Basic() ? getAccruedBonus(year, bonusRate4) : 0);
	}

	public String getNonGuarateedSurvivalBenefitAt_4_Percent()
	{
		return nonGuarateedSurvivalBenefitAt_4_Percent;
	}

	public void setNonGuarateedSurvivalBenefitAt_8_Percent(int year)
	{
		nonGuarateedSurvivalBenefitAt_8_Percent=text(year==smartHumsafarBean.getPolicyTerm_Basic() ? getAccruedBonus(year, bonusRate8) : 0);
	}

	public String getNonGuarateedSurvivalBenefitAt_8_Percent()
	{
		return nonGuarateedSurvivalBenefitAt_8_Percent;
	}

	public void setGSV_SurrenderValue(int year, double premiumsPaid)
	{
		// The factor for the year and term, looked up with 0.30 passed as its third argument,
		// times the premiums paid given by the caller.
		GSV_SurrenderValue=text(TraditionalPlanRules.getGSVFactor(year, smartHumsafarBean.getPolicyTerm_Basic(), 0.30)*premiumsPaid);
	}

	public String getGSV_SurrenderValue()
	{
		return GSV_SurrenderValue;
	}

	// paid-up sum assured and accrued bonus, discounted to the year
	private double getSpecialSurrenderValue(int year, double bonusRate, double interest)
	{
		int policyTerm=smartHumsafarBean.getPolicyTerm_Basic();
		// There is no special surrender value in the first policy year or after the term.
		if(year<2 || year>policyTerm)
			return 0;
		// The paid-up sum assured for the year plus the bonus accrued at the chosen rate. It is
		// then passed with the interest, term and year to getSpecialSurrenderValue, at 0.04 with
		// the lower bonus rate and 0.08 with the higher.
		double paidUpValue=TraditionalPlanRules.getPaidUpValue(smartHumsafarBean.getsumAssured(), year, policyTerm)+getAccruedBonus(year, bonusRate);
		return TraditionalPlanRules.getSpecialSurrenderValue(paidUpValue, interest, policyTerm, year);
	}

	public void setNonGSV_surrndr_val_4_Percent(int year)
	{
		nonGSV_surrndr_val_4_Percent=level2(getSpecialSurrenderValue(year, bonusRate4, 0.04));
	}

	public String getNonGSV_surrndr_val_4_Percent()
	{
		return nonGSV_surrndr_val_4_Percent;
	}

	public void setNonGSV_surrndr_val_8_Percent(int year)
	{
		nonGSV_surrndr_val_8_Percent=level2(getSpecialSurrenderValue(year, bonusRate8, 0.08));
	}

	public String getNonGSV_surrndr_val_8_Percent()
	{
		return nonGSV_surrndr_val_8_Percent;
	}

	public double getTotalMaturityBenefit4percent(int year, int policyTerm, double guaranteedSurvivalBenefit, double accruedBonus)
	{
		// Both illustration rates use the same formula; only the accrued bonus the caller passes
		// makes the difference.
		return TraditionalPlanRules.getTotalMaturityBenefit(year, policyTerm, guaranteedSurvivalBenefit, accruedBonus);
	}

	public double getTotalMaturityBenefit8percent(int year, int policyTerm, double guaranteedSurvivalBenefit, double accruedBonus)
	{
		return TraditionalPlanRules.getTotalMaturityBenefit(year, policyTerm, guaranteedSurvivalBenefit, accruedBonus);
	}

	// on the first death the sum assured on death of the first year is paid and the policy goes on
	public double getTotalDeathBenefit4perecentFirst(int year, int policyTerm, double firstYearDeathBenefit)
	{
		// Both the First and Second variants return the caller's first-year benefit up to the
		// term. With a term of 15, years 1 to 15 get it and year 16 gets 0.
		return year<=policyTerm ? firstYearDeathBenefit : 0;
	}

	public double getTotalDeathBenefit8perecentSecond(int year, int policyTerm, double firstYearDeathBenefit)
	{
		return year<=policyTerm ? firstYearDeathBenefit : 0;
	}

	// on the second death the sum assured on death and the accrued bonus are paid
	public double getTotalDeathBenefit4percent(int year, int policyTerm, double secondDeathBenefit, double accruedBonus, long premiumsPaid)
	{
		// premiumsPaid is a long, so the caller passes a whole-number total.
		return TraditionalPlanRules.getTotalDeathBenefit(year, policyTerm, secondDeathBenefit, accruedBonus, premiumsPaid);
	}

	public double getTotalDeathBenefit8percent(int year, int policyTerm, double secondDeathBenefit, double accruedBonus, long premiumsPaid)
	{
		return TraditionalPlanRules.getTotalDeathBenefit(year, policyTerm, secondDeathBenefit, accruedBonus, premiumsPaid);
	}

	public int getMinesOccuInterest(double sumAssured)
	{
		return TraditionalPlanRules.getMinesOccuInterest(sumAssured);
	}

	public double getBackDateInterest(double grossPremium, String backdate)
	{
		// Half-yearly back-dating interest on the gross premium, with strings[9] passed as the
		// date pattern for the backdate text.
		return TraditionalPlanRules.getBackDateInterestHalfYearly(grossPremium, backdate, strings[9]);
	}
}
