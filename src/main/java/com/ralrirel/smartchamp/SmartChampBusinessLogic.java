package com.ralrirel.smartchamp;

import com.ralrirel.common.CommonForAllProd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SmartChampBusinessLogic {
	// Lookup strings decoded once at class load
	private static String[] strings = null;
	private CommonForAllProd commonForAllProd;
	private SmartChampProperties prop;

	// simple reversionary bonus a year, as a fraction of the sum assured, at the 4 % and 8 %
	// illustration rates, for regular and for single premium
	private double bonusRate4 = 0.025;
	private double bonusRate8 = 0.045;
	private double bonusRate4_Single = 0.02;
	private double bonusRate8_Single = 0.04;

	static
	{
		initStrings();
	}

	private static void initStrings()
	{
		strings=new String[9];
		strings[0]=decrypt("", "");
		strings[1]=decrypt("", "");
		strings[2]=decrypt("", "");
		strings[3]=decrypt("", "");
		strings[4]=decrypt("", "");
		strings[5]=decrypt("", "");
		strings[6]=decrypt("", "");
		strings[7]=decrypt("", "");
		strings[8]=decrypt("", "");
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

	public SmartChampBusinessLogic()
	{
		commonForAllProd=new CommonForAllProd();
		prop=new SmartChampProperties();
	}

	private boolean isSingle(String premFreq)
	{
		return premFreq.equals(strings[0]);
	}

	// instalments a year
	private int getInstalments(String premFreq)
	{
		if(isSingle(premFreq) || premFreq.equals(strings[1]))
			return 1;
		else if(premFreq.equals(strings[2]))
			return 2;
		else if(premFreq.equals(strings[3]))
			return 4;
		else
			return 12;
	}

	// instalment premium as a fraction of the yearly premium
	private double getModalFactor(String premFreq)
	{
		if(isSingle(premFreq) || premFreq.equals(strings[1]))
			return 1.0;
		else if(premFreq.equals(strings[2]))
			return 1.02/2;
		else if(premFreq.equals(strings[3]))
			return 1.04/4;
		else
			return 1.05/12;
	}

	private double round(double value)
	{
		return Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(value)));
	}

	public double getPR_Basic_FromDB(int ageOfProposer, int policyTerm)
	{
		SmartChampDB smartChampDB=new SmartChampDB();
		String[] tempStr=commonForAllProd.split(smartChampDB.getBasePremiumRate_Arr(), strings[7]);
		int count=0;
		double pr=0.0;
		for(int i=21;i<51;i++)
		{
			for(int j=8;j<22;j++)
			{
				if(i==ageOfProposer && j==policyTerm)
				{
					pr=Double.parseDouble(tempStr[count]);
					break;
				}
				count++;
			}
		}
		return pr;
	}

	public double getStaffRebate(String premFreq, boolean isStaff)
	{
		if(!isStaff)
			return 0.0;
		return isSingle(premFreq) ? 0.02 : 0.05;
	}

	// high sum assured rebate per 1000 sum assured
	public double getSARebate(double sumAssured)
	{
		if(sumAssured>=500000)
			return 3;
		else if(sumAssured>=200000)
			return 2;
		else if(sumAssured>=100000)
			return 1;
		return 0;
	}

	private double getYearlyPremium(int ageOfProposer, int policyTerm, double sumAssured, double staffRebate)
	{
		return (getPR_Basic_FromDB(ageOfProposer, policyTerm)*(1-staffRebate)-getSARebate(sumAssured))*sumAssured/1000;
	}

	public double setAPWithoutModalLoading(int ageOfProposer, String premFreq, int policyTerm, boolean isStaff, double sumAssured)
	{
		return getYearlyPremium(ageOfProposer, policyTerm, sumAssured, getStaffRebate(premFreq, isStaff));
	}

	// instalment premium
	public double setPremiumWithoutSTwithoutRoundUP(int ageOfProposer, int policyTerm, double sumAssured, boolean isStaff, String premFreq)
	{
		return setAPWithoutModalLoading(ageOfProposer, premFreq, policyTerm, isStaff, sumAssured)*getModalFactor(premFreq);
	}

	public double setPremiumWithoutSTAndDiscwithoutRoundUP(int ageOfProposer, int policyTerm, double sumAssured, boolean isStaff, String premFreq)
	{
		return getYearlyPremium(ageOfProposer, policyTerm, sumAssured, 0)*getModalFactor(premFreq);
	}

	// instalment premium without the loading for the premium frequency
	public double set_Premium_Without_ST_WithoutLoadingFreq(int ageOfProposer, int policyTerm, String premFreq, String plan, double sumAssured, double staffRebate)
	{
		return getYearlyPremium(ageOfProposer, policyTerm, sumAssured, staffRebate)/getInstalments(premFreq);
	}

	public double setPremiumWithoutSTwithRoundUP(double premium)
	{
		return round(premium);
	}

	public double setTotalPremWithoutFreqRoundUp(double premium)
	{
		return Double.parseDouble(commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(premium)));
	}

	private double getTaxRate(boolean isJK, String taxType, boolean firstYear)
	{
		if(taxType.equals(strings[4]))
			return isJK ? (firstYear ? prop.serviceTaxJKResident : prop.serviceTaxJKResidentSecondYear) : (firstYear ? prop.serviceTax : prop.serviceTaxSecondYear);
		else if(taxType.equals(strings[5]))
			return isJK ? 0 : (firstYear ? prop.SBCServiceTax : prop.SBCServiceTaxSecondYear);
		else if(taxType.equals(strings[6]))
			return isJK ? 0 : (firstYear ? prop.KKCServiceTax : prop.KKCServiceTaxSecondYear);
		else
			return firstYear ? prop.kerlaServiceTax : prop.kerlaServiceTaxSecondYear;
	}

	// first year tax of the given kind on the premium
	public double getServiceTax(double premium, boolean isJK, String taxType)
	{
		return round(premium*getTaxRate(isJK, taxType, true));
	}

	public double getServiceTaxSecondYear(double premium, boolean isJK, String taxType)
	{
		return round(premium*getTaxRate(isJK, taxType, false));
	}

	public int setPremiumMultiplication(String premFreq)
	{
		return getInstalments(premFreq);
	}

	public double setYearlyPremiumWithST(double premiumWithST, String premFreq)
	{
		return premiumWithST*getInstalments(premFreq);
	}

	private double getBonusRate(String premFreq, boolean at8)
	{
		if(isSingle(premFreq))
			return at8 ? bonusRate8_Single : bonusRate4_Single;
		return at8 ? bonusRate8 : bonusRate4;
	}

	// bonus accrued up to the year
	public double Reversionary_Bonus4pr(String premFreq, double sumAssured, int year, int premiumPayingTerm, int policyTerm)
	{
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
		return sumAssured/Math.max(1, policyTerm-premiumPayingTerm);
	}

	public double setGuaranteedSurvivalBenefit(double sumAssured, int premiumPayingTerm, int policyTerm, int year)
	{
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
		return getYearlyPremium(ageOfProposer, policyTerm, sumAssured, staffRebate)*getModalFactor(premFreq)*getInstalments(premFreq);
	}

	public double setAnnulized_Premium(int year, int premiumPayingTerm, double premium, String premFreq)
	{
		boolean payable=isSingle(premFreq) ? year==1 : year<=premiumPayingTerm;
		return payable ? premium*getInstalments(premFreq) : 0;
	}

	// premiums paid up to the year
	public double setTotalBasePPaid(double paidBefore, int year, int premiumPayingTerm, String premFreq, int ageOfProposer, int policyTerm, String plan, double sumAssured, double staffRebate, double yearlyPremium)
	{
		return paidBefore+yearlyPremium*(isSingle(premFreq) ? 1 : Math.min(year, premiumPayingTerm));
	}

	public double setSAMultipleForDeathBenifitToBeConsider(String premFreq, int ageOfProposer, int policyTerm)
	{
		if(isSingle(premFreq))
			return 1.25;
		return ageOfProposer<45 ? 10 : 7;
	}

	// the highest of the sum assured, the multiple of the yearly (or single) premium and 105 % of the
	// premiums paid
	public double setGuaranteedDeathBenefit(double sumAssured, int year, int policyTerm, int ageOfProposer, double bonus, double SAMultiple, double yearlyPremium,
			int premiumPayingTerm, String premFreq, double premium, double firstYearPremiumsPaid, double premiumsPaid, double firstYearAnnualizedPremium)
	{
		if(year>policyTerm)
			return 0;
		double multipleOfPremium=SAMultiple*(isSingle(premFreq) ? firstYearPremiumsPaid : yearlyPremium);
		return Math.max(sumAssured, Math.max(multipleOfPremium, 1.05*premiumsPaid));
	}

	public double TotalDeathBenefit_4percent(double sumAssured, int year, int policyTerm, int ageOfProposer, double bonus, double SAMultiple, double yearlyPremium,
			String premFreq, int premiumPayingTerm, double premium, double firstYearPremiumsPaid, double premiumsPaid, double firstYearAnnualizedPremium)
	{
		if(year>policyTerm)
			return 0;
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
		return setGuaranteedSurvivalBenefit(sumAssured, premiumPayingTerm, policyTerm, year)
				+setNonGuarateedSurvivalBenefitAt_4_Percent(premFreq, accruedBonus, premiumPayingTerm, policyTerm, year, sumAssured);
	}

	public double setTotalSurvivalBenefit8per(double sumAssured, int premiumPayingTerm, int policyTerm, int year, String premFreq, double accruedBonus)
	{
		return setGuaranteedSurvivalBenefit(sumAssured, premiumPayingTerm, policyTerm, year)
				+setNonGuarateedSurvivalBenefitAt_8_Percent(premFreq, accruedBonus, premiumPayingTerm, policyTerm, year, sumAssured);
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

	// the factor on the premiums paid, less the survival benefits already paid
	public double setGuarateedSSV(double surrenderBefore, int premiumPayingTerm, int policyTerm, int year, int ageOfProposer, double yearlyPremium, String premFreq, String plan,
			double sumAssured, double staffRebate, double survivalBenefitsPaid, double firstYearPremiumsPaid, double premium, double singlePremium)
	{
		double premiumsPaid=yearlyPremium*(isSingle(premFreq) ? 1 : Math.min(year, premiumPayingTerm));
		return Math.max(0, getGSVFactor(year, policyTerm)*premiumsPaid-survivalBenefitsPaid);
	}

	// paid-up sum assured and accrued bonus, discounted to the year
	private double getSpecialSurrenderValue(double sumAssured, int premiumPayingTerm, int policyTerm, int year, String premFreq, double accruedBonus, double interest)
	{
		if(year<2)
			return 0;
		double paidUpSA=isSingle(premFreq) ? sumAssured : sumAssured*Math.min(year, premiumPayingTerm)/premiumPayingTerm;
		return (paidUpSA+accruedBonus)/Math.pow(1+interest, policyTerm-year);
	}

	public double setNonGuarateedSSV_4_Pr(double sumAssured, int premiumPayingTerm, int policyTerm, int year, String premFreq, double accruedBonus)
	{
		return getSpecialSurrenderValue(sumAssured, premiumPayingTerm, policyTerm, year, premFreq, accruedBonus, 0.04);
	}

	public double setNonGuarateedSSV_8_Pr(double sumAssured, int premiumPayingTerm, int policyTerm, int year, String premFreq, double accruedBonus)
	{
		return getSpecialSurrenderValue(sumAssured, premiumPayingTerm, policyTerm, year, premFreq, accruedBonus, 0.08);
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
			Date backDate=new SimpleDateFormat(strings[8]).parse(backdate);
			long days=commonForAllProd.getDaysDiff(backDate, new Date());
			return grossPremium*(Math.pow(1.0345, days/182.625)-1.0);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}
}
