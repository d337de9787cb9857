package com.ralrirel.smartchamp;

// The premium rate tables are not part of this code base: every table here is blank.
public class SmartChampDB {

	// base premium rates per 1000 sum assured, by age of the proposer and policy term
	public String getBasePremiumRate_Arr() {
		return "";
	}
}
