/*
 * Computes SmartChamp premiums, taxes and year-by-year benefits from the arguments alone, keeping
 * no per-quote state, so callers carry running figures such as premiums paid, accrued bonus and
 * survival benefits paid from one year to the next. Rates come from SmartChampDB, instalment
 * counts and modal factors from PremiumFrequency, taxes from ServiceTax and shared formulas from
 * TraditionalPlanRules. A single-premium frequency changes the staff rebate, the bonus rates, the
 * years of premium counted, the death multiple and the paid-up value.
 */
package com.ralrirel.smartchamp;

import com.ralrirel.common.CommonForAllProd;
import com.ralrirel.common.PremiumFrequency;
import com.ralrirel.common.ServiceTax;
import com.ralrirel.common.TraditionalPlanRules;

public class SmartChampBusinessLogic {
	// Lookup strings: 0-3 frequency names, 4-6 tax keys, 7 the rate delimiter, 8 the date pattern; their text
	// is not part of this code base
	private static final String[] strings = { "", "", "", "", "", "", "", "", "" };
	private CommonForAllProd commonForAllProd;
	/**
	 * Built once with four frequency names; isSingle on it decides every single-premium branch.
	 */
	private PremiumFrequency frequency;

	// simple reversionary bonus a year, as a fraction of the sum assured, at the 4 % and 8 %
	// illustration rates, for regular and for single premium
	private double bonusRate4 = 0.025;
	private double bonusRate8 = 0.045;
	private double bonusRate4_Single = 0.02;
	private double bonusRate8_Single = 0.04;

	public SmartChampBusinessLogic()
	{
		commonForAllProd=new CommonForAllProd();
		frequency=new PremiumFrequency(PremiumFrequency.MODAL_FACTORS_LOW, strings[0], strings[1], strings[2], strings[3], null);
	}

	private double round(double value)
	{
		// Rounds with getRoundUp on a plain-number string, unlike setTotalPremWithoutFreqRoundUp,
		// which uses getRoundOffLevel2.
		return Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(value)));
	}

	public double getPR_Basic_FromDB(int ageOfProposer, int policyTerm)
	{
		// Builds a fresh SmartChampDB and reads the table on every call, so each premium method
		// looks up the rate for the proposer's age and policy term again.
		return TraditionalPlanRules.getRate(new SmartChampDB().getBasePremiumRate_Arr(), strings[7], 21, 50, 8, 21, ageOfProposer, policyTerm);
	}

	public double getStaffRebate(String premFreq, boolean isStaff)
	{
		// Passes isSingle as the flag, so single and regular premiums can get different rebates;
		// non-staff get 0.
		return isStaff ? TraditionalPlanRules.getStaffRebate(frequency.isSingle(premFreq)) : 0.0;
	}

	// high sum assured rebate per 1000 sum assured
	public double getSARebate(double sumAssured)
	{
		return TraditionalPlanRules.getSARebate(sumAssured);
	}

	private double getYearlyPremium(int ageOfProposer, int policyTerm, double sumAssured, double staffRebate)
	{
		return TraditionalPlanRules.getYearlyPremium(getPR_Basic_FromDB(ageOfProposer, policyTerm), staffRebate, getSARebate(sumAssured), sumAssured);
	}

	public double setAPWithoutModalLoading(int ageOfProposer, String premFreq, int policyTerm, boolean isStaff, double sumAssured)
	{
		// Stores nothing; returns the yearly premium with the staff rebate, before modal loading.
		return getYearlyPremium(ageOfProposer, policyTerm, sumAssured, getStaffRebate(premFreq, isStaff));
	}

	// instalment premium
	public double setPremiumWithoutSTwithoutRoundUP(int ageOfProposer, int policyTerm, double sumAssured, boolean isStaff, String premFreq)
	{
		// The rebated yearly premium times the modal factor for premFreq.
		return setAPWithoutModalLoading(ageOfProposer, premFreq, policyTerm, isStaff, sumAssured)*frequency.getModalFactor(premFreq);
	}

	public double setPremiumWithoutSTAndDiscwithoutRoundUP(int ageOfProposer, int policyTerm, double sumAssured, boolean isStaff, String premFreq)
	{
		// The same premium with the staff rebate forced to 0.
		return getYearlyPremium(ageOfProposer, policyTerm, sumAssured, 0)*frequency.getModalFactor(premFreq);
	}

	// instalment premium without the loading for the premium frequency
	public double set_Premium_Without_ST_WithoutLoadingFreq(int ageOfProposer, int policyTerm, String premFreq, String plan, double sumAssured, double staffRebate)
	{
		// Divides the yearly premium by the instalment count: with 2 instalments a year, 12,000
		// becomes 6,000.
		return getYearlyPremium(ageOfProposer, policyTerm, sumAssured, staffRebate)/frequency.getInstalments(premFreq);
	}

	public double setPremiumWithoutSTwithRoundUP(double premium)
	{
		return round(premium);
	}

	public double setTotalPremWithoutFreqRoundUp(double premium)
	{
		// Rounds to two places, whereas setPremiumWithoutSTwithRoundUP rounds with getRoundUp.
		return Double.parseDouble(commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(premium)));
	}

	// first year tax of the given kind on the premium
	public double getServiceTax(double premium, boolean isJK, String taxType)
	{
		// taxType is matched against the three tax keys held in strings 4 to 6.
		return ServiceTax.FIRST_YEAR.getTaxElseKerala(premium, isJK, taxType, strings[4], strings[5], strings[6]);
	}

	public double getServiceTaxSecondYear(double premium, boolean isJK, String taxType)
	{
		return ServiceTax.SECOND_YEAR.getTaxElseKerala(premium, isJK, taxType, strings[4], strings[5], strings[6]);
	}

	public int setPremiumMultiplication(String premFreq)
	{
		return frequency.getInstalments(premFreq);
	}

	public double setYearlyPremiumWithST(double premiumWithST, String premFreq)
	{
		// Taxed instalment times the instalment count gives the taxed yearly premium.
		return premiumWithST*frequency.getInstalments(premFreq);
	}

	private double getBonusRate(String premFreq, boolean at8)
	{
		// Single premium earns 2 % or 4 % a year, against 2.5 % or 4.5 % for regular premiums.
		if(frequency.isSingle(premFreq))
			return at8 ? bonusRate8_Single : bonusRate4_Single;
		return at8 ? bonusRate8 : bonusRate4;
	}

	// bonus accrued up to the year
	public double Reversionary_Bonus4pr(String premFreq, double sumAssured, int year, int premiumPayingTerm, int policyTerm)
	{
		// Simple bonus up to the year, and 0 after the term: sum assured 200,000 in year 6 gives
		// 30,000 for regular premiums and 24,000 for single premium.
		return year<=policyTerm ? sumAssured*getBonusRate(premFreq, false)*year : 0;
	}

	public double Reversionary_Bonus8pr(String premFreq, double sumAssured, int year, int premiumPayingTerm, int policyTerm)
	{
		return year<=policyTerm ? sumAssured*getBonusRate(premFreq, true)*year : 0;
	}

	// the sum assured is paid in equal instalments in the years after the premium paying term, the
	// last one at maturity
	private double getSumAssuredInstalment(double sumAssured, int premiumPayingTerm, int policyTerm)
	{
		// Math.max keeps the divisor at least 1, so a term no longer than the paying term pays the
		// whole sum assured at once instead of dividing by zero or a negative number. Term 18 with
		// paying term 14 gives four instalments of 75,000 on 300,000, in years 15 to 17 and at
		// maturity.
		return sumAssured/Math.max(1, policyTerm-premiumPayingTerm);
	}

	public double setGuaranteedSurvivalBenefit(double sumAssured, int premiumPayingTerm, int policyTerm, int year)
	{
		// Strictly between the paying term and the term, so the last instalment comes only from
		// Maturity_Benefit.
		return year>premiumPayingTerm && year<policyTerm ? getSumAssuredInstalment(sumAssured, premiumPayingTerm, policyTerm) : 0;
	}

	public double Maturity_Benefit(double sumAssured, int premiumPayingTerm, int policyTerm, int year)
	{
		return year==policyTerm ? getSumAssuredInstalment(sumAssured, premiumPayingTerm, policyTerm) : 0;
	}

	public double setTotalMaturity_Ben4per(double sumAssured, int premiumPayingTerm, int policyTerm, int year, String premFreq, int currentYear, double nonGuaranteedSurvivalBenefit)
	{
		if(year!=policyTerm)
			return 0;
		// Last instalment plus the bonus accrued over the full term.
		return Maturity_Benefit(sumAssured, premiumPayingTerm, policyTerm, year)+Reversionary_Bonus4pr(premFreq, sumAssured, year, premiumPayingTerm, policyTerm);
	}

	public double setTotalMaturity_Ben8per(double sumAssured, int premiumPayingTerm, int policyTerm, int year, String premFreq, int currentYear, double nonGuaranteedSurvivalBenefit)
	{
		if(year!=policyTerm)
			return 0;
		return Maturity_Benefit(sumAssured, premiumPayingTerm, policyTerm, year)+Reversionary_Bonus8pr(premFreq, sumAssured, year, premiumPayingTerm, policyTerm);
	}

	// yearly premium with the loading for the premium frequency
	public double setTotalBasePremiumPaid(int ageOfProposer, int policyTerm, String premFreq, String plan, double sumAssured, double staffRebate)
	{
		// Instalment times instalment count, so the modal loading stays in the yearly figure.
		return getYearlyPremium(ageOfProposer, policyTerm, sumAssured, staffRebate)*frequency.getModalFactor(premFreq)*frequency.getInstalments(premFreq);
	}

	public double setAnnulized_Premium(int year, int premiumPayingTerm, double premium, String premFreq)
	{
		// A single premium counts only in year 1; regular premiums count up to the paying term.
		boolean payable=frequency.isSingle(premFreq) ? year==1 : year<=premiumPayingTerm;
		return payable ? premium*frequency.getInstalments(premFreq) : 0;
	}

	// premiums paid up to the year
	public double setTotalBasePPaid(double paidBefore, int year, int premiumPayingTerm, String premFreq, int ageOfProposer, int policyTerm, String plan, double sumAssured, double staffRebate, double yearlyPremium)
	{
		// Adds paidBefore to the yearly premium times the years paid: one year for single premium,
		// otherwise the lesser of year and paying term, e.g. 0 + 24,000 × min(7, 5) = 120,000.
		return paidBefore+yearlyPremium*(frequency.isSingle(premFreq) ? 1 : Math.min(year, premiumPayingTerm));
	}

	public double setSAMultipleForDeathBenifitToBeConsider(String premFreq, int ageOfProposer, int policyTerm)
	{
		// Single premium uses a flat 1.25 multiple; regular premiums use the age-based multiple.
		if(frequency.isSingle(premFreq))
			return 1.25;
		return TraditionalPlanRules.getDeathMultiple(ageOfProposer);
	}

	// the highest of the sum assured, the multiple of the yearly (or single) premium and 105 % of the
	// premiums paid
	public double setGuaranteedDeathBenefit(double sumAssured, int year, int policyTerm, int ageOfProposer, double bonus, double SAMultiple, double yearlyPremium,
			int premiumPayingTerm, String premFreq, double premium, double firstYearPremiumsPaid, double premiumsPaid, double firstYearAnnualizedPremium)
	{
		if(year>policyTerm)
			return 0;
		// For single premium the multiple applies to first-year premiums paid rather than to the
		// yearly premium.
		double multipleOfPremium=SAMultiple*(frequency.isSingle(premFreq) ? firstYearPremiumsPaid : yearlyPremium);
		return TraditionalPlanRules.getSumAssuredOnDeath(sumAssured, multipleOfPremium, premiumsPaid);
	}

	public double TotalDeathBenefit_4percent(double sumAssured, int year, int policyTerm, int ageOfProposer, double bonus, double SAMultiple, double yearlyPremium,
			String premFreq, int premiumPayingTerm, double premium, double firstYearPremiumsPaid, double premiumsPaid, double firstYearAnnualizedPremium)
	{
		if(year>policyTerm)
			return 0;
		// Adds the bonus argument and the accrued reversionary bonus on top of the guaranteed
		// death benefit.
		return setGuaranteedDeathBenefit(sumAssured, year, policyTerm, ageOfProposer, bonus, SAMultiple, yearlyPremium, premiumPayingTerm, premFreq, premium,
				firstYearPremiumsPaid, premiumsPaid, firstYearAnnualizedPremium)+bonus+Reversionary_Bonus4pr(premFreq, sumAssured, year, premiumPayingTerm, policyTerm);
	}

	public double TotalDeathBenefit_8percent(double sumAssured, int year, int policyTerm, int ageOfProposer, double bonus, double SAMultiple, double yearlyPremium,
			String premFreq, int premiumPayingTerm, double premium, double firstYearPremiumsPaid, double premiumsPaid, double firstYearAnnualizedPremium)
	{
		if(year>policyTerm)
			return 0;
		return setGuaranteedDeathBenefit(sumAssured, year, policyTerm, ageOfProposer, bonus, SAMultiple, yearlyPremium, premiumPayingTerm, premFreq, premium,
				firstYearPremiumsPaid, premiumsPaid, firstYearAnnualizedPremium)+bonus+Reversionary_Bonus8pr(premFreq, sumAssured, year, premiumPayingTerm, policyTerm);
	}

	public double setNonGuarateedDeathBenefitAt_4_Percent(String premFreq, double sumAssured, int year, int premiumPayingTerm, int policyTerm)
	{
		return Reversionary_Bonus4pr(premFreq, sumAssured, year, premiumPayingTerm, policyTerm);
	}

	public double setNonGuarateedDeathBenefitAt_8_Percent(String premFreq, double sumAssured, int year, int premiumPayingTerm, int policyTerm)
	{
		return Reversionary_Bonus8pr(premFreq, sumAssured, year, premiumPayingTerm, policyTerm);
	}

	// the accrued bonus is paid at maturity
	public double setNonGuarateedSurvivalBenefitAt_4_Percent(String premFreq, double accruedBonus, int premiumPayingTerm, int policyTerm, int year, double sumAssured)
	{
		// The same rule serves both rates because the caller passes the bonus already accrued at
		// that rate; it is returned only in the maturity year.
		return year==policyTerm ? accruedBonus : 0;
	}

	public double setNonGuarateedSurvivalBenefitAt_8_Percent(String premFreq, double accruedBonus, int premiumPayingTerm, int policyTerm, int year, double sumAssured)
	{
		return year==policyTerm ? accruedBonus : 0;
	}

	public double setTotalSurvivalBenefitAt_4_Percent(double guaranteedSurvivalBenefit, double nonGuaranteedSurvivalBenefit)
	{
		return guaranteedSurvivalBenefit+nonGuaranteedSurvivalBenefit;
	}

	public double setTotalSurvivalBenefitAt_8_Percent(double guaranteedSurvivalBenefit, double nonGuaranteedSurvivalBenefit)
	{
		return guaranteedSurvivalBenefit+nonGuaranteedSurvivalBenefit;
	}

	public double setTotalSurvivalBenefit4per(double sumAssured, int premiumPayingTerm, int policyTerm, int year, String premFreq, double accruedBonus, double nonGuaranteedSurvivalBenefit)
	{
		// Guaranteed instalment plus the maturity-year bonus.
		return setGuaranteedSurvivalBenefit(sumAssured, premiumPayingTerm, policyTerm, year)
				+setNonGuarateedSurvivalBenefitAt_4_Percent(premFreq, accruedBonus, premiumPayingTerm, policyTerm, year, sumAssured);
	}

	public double setTotalSurvivalBenefit8per(double sumAssured, int premiumPayingTerm, int policyTerm, int year, String premFreq, double accruedBonus)
	{
		return setGuaranteedSurvivalBenefit(sumAssured, premiumPayingTerm, policyTerm, year)
				+setNonGuarateedSurvivalBenefitAt_8_Percent(premFreq, accruedBonus, premiumPayingTerm, policyTerm, year, sumAssured);
	}

	// the factor on the premiums paid, less the survival benefits already paid
	public double setGuarateedSSV(double surrenderBefore, int premiumPayingTerm, int policyTerm, int year, int ageOfProposer, double yearlyPremium, String premFreq, String plan,
			double sumAssured, double staffRebate, double survivalBenefitsPaid, double firstYearPremiumsPaid, double premium, double singlePremium)
	{
		// Premiums paid count one year for single premium. The result is floored at 0, so a factor
		// of 0.5 on premiums of 100,000 with 75,000 already paid out gives 0, not -25,000.
		double premiumsPaid=yearlyPremium*(frequency.isSingle(premFreq) ? 1 : Math.min(year, premiumPayingTerm));
		return Math.max(0, TraditionalPlanRules.getGSVFactor(year, policyTerm, 0.30)*premiumsPaid-survivalBenefitsPaid);
	}

	// paid-up sum assured and accrued bonus, discounted to the year
	private double getSpecialSurrenderValue(double sumAssured, int premiumPayingTerm, int policyTerm, int year, String premFreq, double accruedBonus, double interest)
	{
		// No special surrender value in the first year.
		if(year<2)
			return 0;
		// A single premium is fully paid, so the whole sum assured counts; regular premiums use
		// the paid-up value for the years paid.
		double paidUpSA=frequency.isSingle(premFreq) ? sumAssured : TraditionalPlanRules.getPaidUpValue(sumAssured, year, premiumPayingTerm);
		return TraditionalPlanRules.getSpecialSurrenderValue(paidUpSA+accruedBonus, interest, policyTerm, year);
	}

	public double setNonGuarateedSSV_4_Pr(double sumAssured, int premiumPayingTerm, int policyTerm, int year, String premFreq, double accruedBonus)
	{
		// Discounts at 4 %; the accruedBonus argument is used as given, whatever rate it was
		// accrued at.
		return getSpecialSurrenderValue(sumAssured, premiumPayingTerm, policyTerm, year, premFreq, accruedBonus, 0.04);
	}

	public double setNonGuarateedSSV_8_Pr(double sumAssured, int premiumPayingTerm, int policyTerm, int year, String premFreq, double accruedBonus)
	{
		return getSpecialSurrenderValue(sumAssured, premiumPayingTerm, policyTerm, year, premFreq, accruedBonus, 0.08);
	}

	public int getMinesOccuInterest(double sumAssured)
	{
		return TraditionalPlanRules.getMinesOccuInterest(sumAssured);
	}

	public double getBackDateInterest(double grossPremium, String backdate)
	{
		// Uses the date pattern held in strings[8].
		return TraditionalPlanRules.getBackDateInterestHalfYearly(grossPremium, backdate, strings[8]);
	}
}
