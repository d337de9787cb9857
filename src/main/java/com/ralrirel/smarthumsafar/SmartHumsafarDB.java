package com.ralrirel.smarthumsafar;

// The premium rate tables are not part of this code base: every table here is blank.
public class SmartHumsafarDB {

	// years added to the younger age, by the difference of the two ages
	public int[] getEquivalentAgeAddition_Arr() {
		return new int[]{};
	}

	// base premium rates per 1000 sum assured, by equivalent age and policy term
	public String getBasePremiumRate_Arr() {
		return "";
	}
}
