package com.ralrirel.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Rules the traditional (non-linked) plans share: premium rates and rebates, the death, maturity and surrender
 * benefits, the extra premium for mining and the interest on a back-dated premium.
 */
public class TraditionalPlanRules {

	private static final CommonForAllProd commonForAllProd = new CommonForAllProd();

	// yearly premium per 1000 rider sum assured of the accidental death (ADB) and the accidental total and
	// permanent disability (ATPDB) benefit riders
	public static final double ADB_RATE = 0.5;
	public static final double ATPDB_RATE = 0.4;

	/** The rate per 1000 sum assured from a table of ages by terms, or 0 for an age or term outside it. */
	public static double getRate(String table, String delimiter, int firstAge, int lastAge, int firstTerm, int lastTerm,
			int age, int term) {
		String[] tempStr = commonForAllProd.split(table, delimiter);
		int count = 0;
		double pr = 0.0;
		for (int i = firstAge; i <= lastAge; i++) {
			for (int j = firstTerm; j <= lastTerm; j++) {
				if (i == age && j == term) {
					pr = Double.parseDouble(tempStr[count]);
					break;
				}
				count++;
			}
		}
		return pr;
	}

	/** Staff rebate on the basic premium of a staff member: 5 %, 2 % on a single premium. */
	public static double getStaffRebate(boolean single) {
		return single ? 0.02 : 0.05;
	}

	/** High sum assured rebate per 1000 sum assured: 1 from 1 lakh, 2 from 2 lakh, 3 from 5 lakh. */
	public static double getSARebate(double sumAssured) {
		if (sumAssured >= 500000) {
			return 3;
		} else if (sumAssured >= 200000) {
			return 2;
		} else if (sumAssured >= 100000) {
			return 1;
		}
		return 0;
	}

	/**
	 * High sum assured rebate per 1000 sum assured from 1.5 lakh: 3, from 3 lakh 5, from 6 lakh 6; on a single
	 * premium 4.5, 9 and 12.
	 */
	public static double getSA_Rebate_Basic(double sumAssured, PremiumFrequency frequency, String premFreq) {
		if (sumAssured < 150000) {
			return 0.0;
		}
		if (!frequency.isSingle(premFreq)) {
			if (sumAssured < 300000) {
				return 3;
			} else if (sumAssured < 600000) {
				return 5;
			}
			return 6;
		}
		if (sumAssured < 300000) {
			return 4.5;
		} else if (sumAssured < 600000) {
			return 9;
		}
		return 12;
	}

	/** Yearly premium: the rate per 1000 sum assured, less the staff rebate on it and the sum assured rebate. */
	public static double getYearlyPremium(double rate, double staffRebate, double SARebate, double sumAssured) {
		return (rate * (1 - staffRebate) - SARebate) * sumAssured / 1000;
	}

	/** Extra premium for a mining occupation: 2 per 1000 sum assured. */
	public static int getMinesOccuInterest(double sumAssured) {
		return (int) Math.round(sumAssured / 1000 * 2);
	}

	/** The multiple of the yearly premium that the sum assured on death is at least: 10, from age 45 7. */
	public static double getDeathMultiple(int age) {
		return age < 45 ? 10 : 7;
	}

	/** The higher of the sum assured and 105 % of the premiums paid. */
	public static double getSumAssuredOnDeath(double sumAssured, double premiumsPaid) {
		return Math.max(sumAssured, 1.05 * premiumsPaid);
	}

	/** The highest of the sum assured, the multiple of the premium and 105 % of the premiums paid. */
	public static double getSumAssuredOnDeath(double sumAssured, double multipleOfPremium, double premiumsPaid) {
		return Math.max(getSumAssuredOnDeath(sumAssured, premiumsPaid), multipleOfPremium);
	}

	/** Death benefit within the term: at least 105 % of the premiums paid, and the bonus. */
	public static double getTotalDeathBenefit(int year, int policyTerm, double guaranteedDeathBenefit, double bonus,
			double premiumsPaid) {
		return year <= policyTerm ? Math.max(guaranteedDeathBenefit, 1.05 * premiumsPaid) + bonus : 0;
	}

	/** Maturity benefit, paid in the last year of the term: the guaranteed benefit and the bonus. */
	public static double getTotalMaturityBenefit(int year, int policyTerm, double guaranteedBenefit, double bonus) {
		return year == policyTerm ? guaranteedBenefit + bonus : 0;
	}

	/** Guaranteed addition of a policy year: 3 % of the premiums paid. */
	public static double getGuaranteedAddition(double premiumsPaid) {
		return premiumsPaid * 0.03;
	}

	/** Simple reversionary bonus accrued up to the year, at the yearly rate on the sum assured. */
	public static double getAccruedBonus(double sumAssured, double bonusRate, int year, int policyTerm) {
		return year <= policyTerm ? sumAssured * bonusRate * year : 0;
	}

	/**
	 * Guaranteed surrender value factor on the premiums paid: none in the first year, 30 % in the second, the
	 * given factor in the third, 50 % up to the seventh, then evenly up to 90 % in the last two years.
	 */
	public static double getGSVFactor(int year, int policyTerm, double thirdYearFactor) {
		if (year < 2) {
			return 0;
		} else if (year >= policyTerm - 1) {
			return 0.90;
		} else if (year == 2) {
			return 0.30;
		} else if (year == 3) {
			return thirdYearFactor;
		} else if (year <= 7) {
			return 0.50;
		}
		return 0.50 + 0.40 * (year - 7) / (policyTerm - 8);
	}

	/** The share of a value that the premiums paid up to the year buy. */
	public static double getPaidUpValue(double value, int year, double premiumPayingTerm) {
		return value * Math.min(year, premiumPayingTerm) / premiumPayingTerm;
	}

	/** Special surrender value: the paid-up value, discounted at the interest from the end of the term to the year. */
	public static double getSpecialSurrenderValue(double paidUpValue, double interest, int policyTerm, int year) {
		return paidUpValue / Math.pow(1 + interest, policyTerm - year);
	}

	/** Interest on a back-dated premium, compounded each half year at 3.45 %, from the back date to today. */
	public static double getBackDateInterestHalfYearly(double grossPremium, String backdate, String datePattern) {
		try {
			Date backDate = new SimpleDateFormat(datePattern).parse(backdate);
			long days = commonForAllProd.getDaysDiff(backDate, new Date());
			return grossPremium * (Math.pow(1.0345, days / 182.625) - 1.0);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	/** Simple interest on a back-dated premium at 8 % a year for the whole months to today; none if the date does not parse. */
	public static double getBackDateInterestMonthly(double premium, String backdate, String datePattern) {
		try {
			Date from = new SimpleDateFormat(datePattern).parse(backdate);
			int months = commonForAllProd.getMonthDiff(from, new Date());
			return premium * 0.08 * months / 12;
		} catch (ParseException e) {
			return 0.0;
		}
	}

	/** Interest on a back-dated premium, compounded yearly at 8 %, from the back date to today. */
	public static double getBackDateInterestYearly(double premium, String backDate, String datePattern) {
		Date from;
		try {
			from = new SimpleDateFormat(datePattern, Locale.ENGLISH).parse(backDate);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e.getMessage());
		}
		long days = commonForAllProd.getDaysDiff(from, new Date());
		return premium * (Math.pow(1 + 0.08, days / 365.0) - 1);
	}
}
