package com.ralrirel.common;

/**
 * The premium frequencies of a traditional plan: the instalments a year, and the instalment as a share of
 * the yearly premium, which holds the loading for paying in instalments. The names are the plan's own (from
 * its string table), checked in the order single, yearly, half-yearly, quarterly, monthly; a plan gives null
 * for a frequency it does not name. Any other name is monthly, or yearly where the plan names the monthly
 * frequency.
 */
public class PremiumFrequency {

	// the instalment as a share of the yearly premium when paid half-yearly, quarterly and monthly: with
	// loadings of 4 %, 6 % and 6.8 %, or of 2 %, 4 % and 5 %
	public static final double[] MODAL_FACTORS = { 0.52, 0.265, 0.089 };
	public static final double[] MODAL_FACTORS_LOW = { 1.02 / 2, 1.04 / 4, 1.05 / 12 };

	private static final CommonForAllProd commonForAllProd = new CommonForAllProd();

	private final double[] modalFactors;
	private final String single, yearly, halfYearly, quarterly, monthly;

	public PremiumFrequency(double[] modalFactors, String single, String yearly, String halfYearly, String quarterly,
			String monthly) {
		this.modalFactors = modalFactors;
		this.single = single;
		this.yearly = yearly;
		this.halfYearly = halfYearly;
		this.quarterly = quarterly;
		this.monthly = monthly;
	}

	public boolean isSingle(String premFreq) {
		return premFreq.equals(single);
	}

	private static boolean is(String name, String premFreq) {
		return name != null && name.equals(premFreq);
	}

	/** Instalments a year; a plan that names no yearly frequency takes a missing (null) one as yearly. */
	public int getInstalments(String premFreq) {
		if (is(single, premFreq) || (yearly != null && premFreq.equals(yearly))) {
			return 1;
		} else if (is(halfYearly, premFreq)) {
			return 2;
		} else if (is(quarterly, premFreq)) {
			return 4;
		} else if (monthly == null || is(monthly, premFreq)) {
			return 12;
		}
		return 1;
	}

	/** The instalment premium as a share of the yearly premium. */
	public double getModalFactor(String premFreq) {
		switch (getInstalments(premFreq)) {
		case 2:
			return modalFactors[0];
		case 4:
			return modalFactors[1];
		case 12:
			return modalFactors[2];
		default:
			return 1.0;
		}
	}

	/** The instalment premium of a yearly premium, to the paisa. */
	public double getPremiumAmount(String premFreq, double yearlyPremium) {
		return Double.parseDouble(commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(yearlyPremium * getModalFactor(premFreq))));
	}

	/** The loading of the yearly premium for paying it in instalments (1.04 for two instalments of 0.52). */
	public double getLoading(String premFreq) {
		return getModalFactor(premFreq) * getInstalments(premFreq);
	}
}
