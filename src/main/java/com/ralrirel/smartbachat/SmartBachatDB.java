package com.ralrirel.smartbachat;

// The premium rate tables are not part of this code base: every table here is blank.
public class SmartBachatDB {

	// base premium rates per 1000 sum assured, by age and policy term, for the plan option
	public String getBasePremiumRate_Arr(String planType) {
		return "";
	}

	// ADTPD benefit rates per 1000 benefit, by premium paying term
	public String getADTPDPremiumRate_Arr() {
		return "";
	}
}
