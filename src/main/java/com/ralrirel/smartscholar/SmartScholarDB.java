package com.ralrirel.smartscholar;

// The rate tables of the plan are not part of this code base: each of them below is blank.
/**
 * Tables of the plan, by policy year unless told; a blank table gives 0 everywhere. The IAI
 * mortality table is read from com.ralrirel.smartpower.SmartPowerDB.
 */
public class SmartScholarDB {

	/** Premium allocation charge, as a fraction of the premium, for the mode and the staff or bancassurance discount. */
	public double[] getAllocationRates(String premFreqMode, boolean isStaff, boolean isBancAssurance) {
		return new double[] {};
	}

	/** Surrender (discontinuance) charge for the mode, as a fraction of the annual premium. */
	public double[] getSurrenderChargeRates(String premFreqMode) {
		return new double[] {};
	}

	/** Highest surrender charge for the mode and the annual premium. */
	public double[] getSurrenderCaps(String premFreqMode, double annualPremium) {
		return new double[] {};
	}

	/** Premium payment waiver benefit charge by the proposer's age for the paying term, yearly, of the annual premium. */
	public double[] getPWBRates(int premiumPayingTerm) {
		return new double[] {};
	}

	/** Loyalty addition, as a fraction of the average fund value of the last two years. */
	public double[] getLoyaltyAdditionRates() {
		return new double[] {};
	}

	/** Commission, as a fraction of the year's premium. */
	public double[] getCommissionRates() {
		return new double[] {};
	}
}
