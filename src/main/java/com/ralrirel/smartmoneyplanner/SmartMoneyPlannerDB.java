package com.ralrirel.smartmoneyplanner;

// The premium rate tables are not part of this code base: every table here is blank.
public class SmartMoneyPlannerDB {

	// base premium rates per 1000 sum assured, by age, for the plan option
	public String getBasePremiumRate_Arr(int plan) {
		return "";
	}
}
