// The rate tables are not part of this code base: every table here is blank.
package com.ralrirel.smartmoneyback;

public class SmartMoneyBackDB {

	public String getBasic_PR_Arr() {
		return "";
	}

	public String getPTA_PremiumRate_Arr(String premiumFreq) {
		return "";
	}

	public int[] getADB_PremiumRate_Arr() {
		return new int[] {};
	}

	public int[] getATPDB_PremiumRate_Arr() {
		return new int[] {};
	}

	public double[] getCC13NonLinked_PremiumRate_Arr() {
		return new double[] {};
	}
}
