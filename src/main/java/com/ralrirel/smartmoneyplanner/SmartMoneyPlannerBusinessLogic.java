/*
 * Works out the money planner premium, its taxes and year by year death, survival, maturity and
 * surrender values at two bonus rates. Base rates come from SmartMoneyPlannerDB by age and plan
 * option; TraditionalPlanRules, PremiumFrequency and ServiceTax turn them into premiums and
 * benefits, with age, terms and state read from the bean. Some steps read results stored earlier:
 * setPremiumWithoutSTwithoutStaffwithRoundUP needs setPremiumWithoutSTwithoutStaffwithoutRoundUP,
 * getAnnulizedPremium needs setYearlyPremiumWithoutST, setGuaranteedDeathBenefit needs
 * setTotalBasePremiumPaid for the same year, and getGuaranteedSurvivalBenefitFinal needs
 * setGuaranteedSurvivalBenefit.
 */
package com.ralrirel.smartmoneyplanner;

import com.ralrirel.common.CommonForAllProd;
import com.ralrirel.common.PremiumFrequency;
import com.ralrirel.common.ServiceTax;
import com.ralrirel.common.TraditionalPlanRules;

/**
 * Premium and benefit calculator over one bean. Each set method stores its result for the get
 * method of the same name.
 */
public class SmartMoneyPlannerBusinessLogic {
	// Lookup strings: 0-3 frequency names, 4-6 tax keys, 7 the rate delimiter, 8 the date pattern; their text
	// is not part of this code base
	private static final String[] strings = { "", "", "", "", "", "", "", "", "" };
	/**
	 * The bean is held by reference, so changes to it after construction affect later calls that
	 * read age, terms or state.
	 */
	private SmartMoneyPlannerBean smartMoneyPlannerBean;
	private CommonForAllProd commonForAllProd;
	private PremiumFrequency frequency;

	// simple reversionary bonus a year, as a fraction of the sum assured, at the 4 % and 8 %
	// illustration rates
	private double bonusRate4 = 0.025;
	/**
	 * With a sum assured of 100,000, bonusRate4 adds 2,500 a year and this rate adds 4,500.
	 */
	private double bonusRate8 = 0.045;

	/**
	 * Each field keeps the last result of its set method and starts at 0 or null, so a get before
	 * its set returns that start value.
	 */
	private double premiumWithoutSTwithoutRoundUP, premiumWithoutSTwithRoundUP;
	private String premiumWithoutSTwithoutStaffwithoutRoundUP, premiumWithoutSTwithoutStaffwithRoundUP;
	private double basePremiumWithoutSTwithRoundUP, basePremiumWithST, baseServiceTax;
	private double yearlyPremiumWithST, yearlyPremiumWithoutST, totalBasePremiumPaid, totalbaseofppt;
	private double guaranteedDeathBenefit, nonGuarateedDeathBenefitAt_4_Percent, nonGuarateedDeathBenefitAt_8_Percent;
	private double nonGuarateedDeathBenefitAt_4_PercentSur, nonGuarateedDeathBenefitAt_8_PercentSur;
	private double guaranteedSurvivalBenefit, guaranteedMaturityBenefit;
	private double nonGuarateedSurvivalBenefitAt_4_Percent, nonGuarateedSurvivalBenefitAt_8_Percent;
	private double GSV_SurrenderValue, nonGSV_surrndr_val_4_Percent, nonGSV_surrndr_val_8_Percent;

	public SmartMoneyPlannerBusinessLogic(SmartMoneyPlannerBean smartMoneyPlannerBean)
	{
		this.smartMoneyPlannerBean=smartMoneyPlannerBean;
		commonForAllProd=new CommonForAllProd();
		// The same frequency object gives the modal factor, the instalment count and the single
		// premium test used below.
		frequency=new PremiumFrequency(PremiumFrequency.MODAL_FACTORS_LOW, strings[0], strings[1], strings[2], strings[3], null);
	}

	/**
	 * Writes the value without exponent notation, rounds that text with getRoundUp and parses it
	 * back, so rounding follows CommonForAllProd's rule.
	 */
	private double round(double value)
	{
		return Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(value)));
	}

	/**
	 * Splits the plan option's rate string at the delimiter and takes the entry at age minus 18,
	 * e.g. age 30 reads entry 12; the loop only matches ages 18 to 60, and any other age returns
	 * 0.0 without indexing the split array.
	 */
	public double getPR_Basic_FromDB(int age, int plan)
	{
		SmartMoneyPlannerDB smartMoneyPlannerDB=new SmartMoneyPlannerDB();
		String[] tempStr=commonForAllProd.split(smartMoneyPlannerDB.getBasePremiumRate_Arr(plan), strings[7]);
		double pr=0.0;
		for(int i=18;i<61;i++)
		{
			if(i==age)
			{
				pr=Double.parseDouble(tempStr[i-18]);
				break;
			}
		}
		return pr;
	}

	/**
	 * Non-staff get 0; staff get the shared rebate, which depends on whether the frequency counts
	 * as single.
	 */
	public double getStaffRebate(String premFreq, boolean isStaff)
	{
		return isStaff ? TraditionalPlanRules.getStaffRebate(frequency.isSingle(premFreq)) : 0.0;
	}

	// high sum assured rebate per 1000 sum assured
	public double getSARebate(double sumAssured)
	{
		return TraditionalPlanRules.getSARebate(sumAssured);
	}

	/**
	 * The yearly premium from the age rate, staff rebate, sum assured rebate and sum assured is
	 * scaled by the frequency's modal factor to give one instalment.
	 */
	private double getInstalmentPremium(int age, int plan, double sumAssured, double staffRebate, String premFreq)
	{
		return TraditionalPlanRules.getYearlyPremium(getPR_Basic_FromDB(age, plan), staffRebate, getSARebate(sumAssured), sumAssured)*frequency.getModalFactor(premFreq);
	}

	public void setPremiumWithoutSTwithoutRoundUP(int age, int plan, double sumAssured, boolean isStaff, String premFreq)
	{
		// Applies the staff rebate when isStaff holds.
		premiumWithoutSTwithoutRoundUP=getInstalmentPremium(age, plan, sumAssured, getStaffRebate(premFreq, isStaff), premFreq);
	}

	public double getPremiumWithoutSTwithoutRoundUP()
	{
		return premiumWithoutSTwithoutRoundUP;
	}

	public void setPremiumWithoutSTwithoutStaffwithoutRoundUP(int age, int plan, double sumAssured, boolean isStaff, String premFreq)
	{
		// Uses a staff rebate of 0 and stores the result as text without exponent notation for the
		// rounding step.
		premiumWithoutSTwithoutStaffwithoutRoundUP=commonForAllProd.getStringWithout_E(getInstalmentPremium(age, plan, sumAssured, 0, premFreq));
	}

	public String getPremiumWithoutSTwithoutStaffwithoutRoundUP()
	{
		return premiumWithoutSTwithoutStaffwithoutRoundUP;
	}

	public void setPremiumWithoutSTwithoutStaffwithRoundUP()
	{
		premiumWithoutSTwithoutStaffwithRoundUP=commonForAllProd.getRoundUp(premiumWithoutSTwithoutStaffwithoutRoundUP);
	}

	public String getPremiumWithoutSTwithoutStaffwithRoundUP()
	{
		return premiumWithoutSTwithoutStaffwithRoundUP;
	}

	// The bean of this plan carries no rider choice, so no rider premium is added.
	public double preferredTARiderPremium()
	{
		return 0.0;
	}

	public double ATPDRiderPremium()
	{
		return 0.0;
	}

	public double critiCareRiderPremium()
	{
		return 0.0;
	}

	public double ADBRiderPremium()
	{
		return 0.0;
	}

	public void setPremiumWithoutSTwithRoundUP(double basePremium, double preferredTARider, double ADBRider, double ATPDRider, double critiCareRider)
	{
		// Only the base premium is rounded; the four rider amounts are added as given, and with
		// the rider methods above all returning 0 the result equals the rounded base.
		premiumWithoutSTwithRoundUP=round(basePremium)+preferredTARider+ADBRider+ATPDRider+critiCareRider;
	}

	public double getPremiumWithoutSTwithRoundUP()
	{
		return premiumWithoutSTwithRoundUP;
	}

	// first year tax of the given kind on the premium
	public double getServiceTax(double premium, boolean isJK, String taxType)
	{
		// The three tax keys from the table are passed along with taxType for ServiceTax to choose
		// the part returned.
		return ServiceTax.FIRST_YEAR.getTaxElseKerala(premium, isJK, taxType, strings[4], strings[5], strings[6]);
	}

	public double getServiceTaxSecondYear(double premium, boolean isJK, String taxType)
	{
		return ServiceTax.SECOND_YEAR.getTaxElseKerala(premium, isJK, taxType, strings[4], strings[5], strings[6]);
	}

	public void setBasePremiumWithoutSTwithRoundUP(double premium)
	{
		basePremiumWithoutSTwithRoundUP=round(premium);
	}

	public double getBasePremiumWithoutSTwithRoundUP()
	{
		return basePremiumWithoutSTwithRoundUP;
	}

	// the premium with all first year taxes
	public void setBasePremiumWithST(double premium, boolean isJK)
	{
		// The state flag comes from the bean, not from an argument, so it must be set before this
		// runs.
		basePremiumWithST=premium+ServiceTax.FIRST_YEAR.getTotalTax(premium, isJK, smartMoneyPlannerBean.getState());
	}

	public double getBasePremiumWithST()
	{
		return basePremiumWithST;
	}

	public void setBaseServiceTax(double premiumWithST, double premiumWithoutST)
	{
		// The tax part alone, e.g. 10,500 with tax less 10,000 without gives 500.
		baseServiceTax=premiumWithST-premiumWithoutST;
	}

	public double getBaseServiceTax()
	{
		return baseServiceTax;
	}

	public void setYearlyPremiumWithST(double premiumWithST, String premFreq)
	{
		// Instalment times instalments per year, e.g. 1,000 over 12 instalments gives 12,000.
		yearlyPremiumWithST=premiumWithST*frequency.getInstalments(premFreq);
	}

	public double getYearlyPremiumWithST()
	{
		return yearlyPremiumWithST;
	}

	// The plan option fixes the terms the bean carries: the benefits are paid yearly in the years
	// after the premium paying term.
	public int setBenefitPayingTerm(int plan)
	{
		// E.g. a policy term of 15 and a premium paying term of 10 give 5 paying years.
		return smartMoneyPlannerBean.getPolicyTerm_Basic()-smartMoneyPlannerBean.getPremiumPayingTerm();
	}

	// years before the first benefit payment
	public int getGrowthPeriod(int age, String premFreq, int plan)
	{
		// Policy term less benefit paying term equals the premium paying term, e.g. 15 − 5 = 10.
		return smartMoneyPlannerBean.getPolicyTerm_Basic()-setBenefitPayingTerm(plan);
	}

	public void setYearlyPremiumWithoutST(double premium, String premFreq)
	{
		yearlyPremiumWithoutST=premium*frequency.getInstalments(premFreq);
	}

	public double getYearlyPremiumWithoutST()
	{
		return yearlyPremiumWithoutST;
	}

	// premiums paid up to the year
	public void setTotalBasePremiumPaid(double yearlyPremium, int year, int premiumPayingTerm, String premFreq, int policyTerm)
	{
		// Counts at most the premium paying term of years and gives 0 past the policy term, e.g.
		// 12,000 a year in year 12 with a 10 year paying term gives 120,000.
		totalBasePremiumPaid=year>policyTerm ? 0 : yearlyPremium*Math.min(year, premiumPayingTerm);
	}

	public double getTotalBasePremiumPaid()
	{
		return totalBasePremiumPaid;
	}

	// premium paid in the year
	public void settotalbaseofppt(int year, int premiumPayingTerm, double yearlyPremium)
	{
		totalbaseofppt=year<=premiumPayingTerm ? yearlyPremium : 0;
	}

	public double gettotalbaseofppt()
	{
		return totalbaseofppt;
	}

	public double getAnnulizedPremium(int year, int premiumPayingTerm)
	{
		// Reads yearlyPremiumWithoutST, the instalment premium times the instalments per year.
		return year<=premiumPayingTerm ? yearlyPremiumWithoutST : 0;
	}

	// the highest of the sum assured, 10 (7 from age 45) times the annualized premium and 105 % of
	// the premiums paid
	public void setGuaranteedDeathBenefit(double sumAssured, double annualizedPremium, int year, int policyTerm)
	{
		// Past the policy term the benefit is 0; otherwise the death multiple comes from the
		// bean's age, not from an argument.
		if(year>policyTerm)
			guaranteedDeathBenefit=0;
		else
			guaranteedDeathBenefit=TraditionalPlanRules.getSumAssuredOnDeath(sumAssured, TraditionalPlanRules.getDeathMultiple(smartMoneyPlannerBean.getAge())*annualizedPremium,
					totalBasePremiumPaid);
	}

	public double getGuaranteedDeathBenefit()
	{
		return guaranteedDeathBenefit;
	}

	// bonus accrued up to the year
	public void setNonGuarateedDeathBenefitAt_4_Percent(double sumAssured, int year, int policyTerm)
	{
		// The 4 % and 8 % variants differ only in the bonus rate passed.
		nonGuarateedDeathBenefitAt_4_Percent=TraditionalPlanRules.getAccruedBonus(sumAssured, bonusRate4, year, policyTerm);
	}

	public double getNonGuarateedDeathBenefitAt_4_Percent()
	{
		return nonGuarateedDeathBenefitAt_4_Percent;
	}

	public void setNonGuarateedDeathBenefitAt_8_Percent(double sumAssured, int year, int policyTerm)
	{
		nonGuarateedDeathBenefitAt_8_Percent=TraditionalPlanRules.getAccruedBonus(sumAssured, bonusRate8, year, policyTerm);
	}

	public double getNonGuarateedDeathBenefitAt_8_Percent()
	{
		return nonGuarateedDeathBenefitAt_8_Percent;
	}

	// bonus vested for the completed years, as counted on surrender
	public void setNonGuarateedDeathBenefitAt_4_PercentSur(double sumAssured, int year, int policyTerm)
	{
		// Counts year − 1 completed years, so year 1 gives 0; e.g. 100,000 × 0.025 × 4 = 10,000 in
		// year 5, and 0 after the policy term.
		nonGuarateedDeathBenefitAt_4_PercentSur=year<=policyTerm ? sumAssured*bonusRate4*(year-1) : 0;
	}

	public double getNonGuarateedDeathBenefitAt_4_PercentSur()
	{
		return nonGuarateedDeathBenefitAt_4_PercentSur;
	}

	public void setNonGuarateedDeathBenefitAt_8_PercentSur(double sumAssured, int year, int policyTerm)
	{
		nonGuarateedDeathBenefitAt_8_PercentSur=year<=policyTerm ? sumAssured*bonusRate8*(year-1) : 0;
	}

	public double getNonGuarateedDeathBenefitAt_8_PercentSur()
	{
		return nonGuarateedDeathBenefitAt_8_PercentSur;
	}

	// the sum assured in equal yearly parts over the benefit paying term after the growth period
	public void setGuaranteedSurvivalBenefit(double sumAssured, int growthPeriod, int policyTerm, int year, int benefitPayingTerm)
	{
		// benefitPayingTerm > 0 guards the division; e.g. 100,000 with a growth period of 10 and 5
		// paying years gives 20,000 in each of years 11 to 15.
		if(benefitPayingTerm>0 && year>growthPeriod && year<=growthPeriod+benefitPayingTerm && year<=policyTerm)
			guaranteedSurvivalBenefit=sumAssured/benefitPayingTerm;
		else
			guaranteedSurvivalBenefit=0;
	}

	public double getGuaranteedSurvivalBenefit()
	{
		return guaranteedSurvivalBenefit;
	}

	// the last part is paid at maturity
	public void setGuaranteedMaturityBenefit(int year, int policyTerm, double sumAssured, int benefitPayingTerm)
	{
		// Math.max keeps the divisor at least 1, so with no benefit paying years the whole sum
		// assured is paid at maturity; e.g. 100,000 over 5 years gives 20,000 in year 15.
		guaranteedMaturityBenefit=year==policyTerm ? sumAssured/Math.max(1, benefitPayingTerm) : 0;
	}

	public double getGuaranteedMaturityBenefit()
	{
		return guaranteedMaturityBenefit;
	}

	public double getGuaranteedSurvivalBenefitFinal(int policyTerm, int year)
	{
		// In the last policy year the survival benefit equals the maturity part, so returning 0
		// there keeps that payment from counting twice.
		return year<policyTerm ? guaranteedSurvivalBenefit : 0;
	}

	// the accrued bonus is paid at maturity
	public void setNonGuarateedSurvivalBenefitAt_4_Percent(double accruedBonus, int policyTerm, int year)
	{
		nonGuarateedSurvivalBenefitAt_4_Percent=year==policyTerm ? accruedBonus : 0;
	}

	public double getNonGuarateedSurvivalBenefitAt_4_Percent()
	{
		return nonGuarateedSurvivalBenefitAt_4_Percent;
	}

	public void setNonGuarateedSurvivalBenefitAt_8_Percent(double accruedBonus, int policyTerm, int year)
	{
		nonGuarateedSurvivalBenefitAt_8_Percent=year==policyTerm ? accruedBonus : 0;
	}

	public double getNonGuarateedSurvivalBenefitAt_8_Percent()
	{
		return nonGuarateedSurvivalBenefitAt_8_Percent;
	}

	// the factor on the premiums paid, less the survival benefits already paid
	public void setGSV_SurrenderValue(int year, double survivalBenefitsPaid, double firstYearPremium, double premiumsPaid)
	{
		// Uses the shared surrender value factor with 0.30 over the bean's policy term;
		// subtracting the survival benefits paid can go below 0, which Math.max turns into 0.
		GSV_SurrenderValue=Math.max(0, TraditionalPlanRules.getGSVFactor(year, smartMoneyPlannerBean.getPolicyTerm_Basic(), 0.30)*premiumsPaid-survivalBenefitsPaid);
	}

	public double getGSV_SurrenderValue()
	{
		return GSV_SurrenderValue;
	}

	// the accrued bonus discounted to the year
	private double getBonusSurrenderValue(int year, double accruedBonus, double interest)
	{
		// No bonus surrender value before year 2; later years use the shared special surrender
		// rule with the given interest over the bean's policy term.
		if(year<2)
			return 0;
		return TraditionalPlanRules.getSpecialSurrenderValue(accruedBonus, interest, smartMoneyPlannerBean.getPolicyTerm_Basic(), year);
	}

	public void setNonGSV_surrndr_val_4_Percent(int year, double accruedBonus)
	{
		nonGSV_surrndr_val_4_Percent=getBonusSurrenderValue(year, accruedBonus, 0.04);
	}

	public double getNonGSV_surrndr_val_4_Percent()
	{
		return nonGSV_surrndr_val_4_Percent;
	}

	public void setNonGSV_surrndr_val_8_Percent(int year, double accruedBonus)
	{
		nonGSV_surrndr_val_8_Percent=getBonusSurrenderValue(year, accruedBonus, 0.08);
	}

	public double getNonGSV_surrndr_val_8_Percent()
	{
		return nonGSV_surrndr_val_8_Percent;
	}

	/**
	 * The 4 % and 8 % versions call the same rule; they differ only in the accrued bonus the
	 * caller passes.
	 */
	public double getTotalMaturityBenefit4percent(int year, int policyTerm, double guaranteedSurvivalBenefit, double accruedBonus)
	{
		return TraditionalPlanRules.getTotalMaturityBenefit(year, policyTerm, guaranteedSurvivalBenefit, accruedBonus);
	}

	public double getTotalMaturityBenefit8percent(int year, int policyTerm, double guaranteedSurvivalBenefit, double accruedBonus)
	{
		return TraditionalPlanRules.getTotalMaturityBenefit(year, policyTerm, guaranteedSurvivalBenefit, accruedBonus);
	}

	/**
	 * Likewise, both death totals use one rule and differ only in the bonus passed.
	 */
	public double getTotalDeathBenefit4percent(int year, int policyTerm, double guaranteedDeathBenefit, double accruedBonus, double premiumsPaid)
	{
		return TraditionalPlanRules.getTotalDeathBenefit(year, policyTerm, guaranteedDeathBenefit, accruedBonus, premiumsPaid);
	}

	public double getTotalDeathBenefit8percent(int year, int policyTerm, double guaranteedDeathBenefit, double accruedBonus, double premiumsPaid)
	{
		return TraditionalPlanRules.getTotalDeathBenefit(year, policyTerm, guaranteedDeathBenefit, accruedBonus, premiumsPaid);
	}

	public int getMinesOccuInterest(double sumAssured)
	{
		return TraditionalPlanRules.getMinesOccuInterest(sumAssured);
	}

	/**
	 * Interest on the gross premium under the shared half-yearly rule, with the back date read in
	 * the table's date pattern.
	 */
	public double getBackDateInterest(double grossPremium, String backdate)
	{
		return TraditionalPlanRules.getBackDateInterestHalfYearly(grossPremium, backdate, strings[8]);
	}
}
