package com.peltefen.example;

import com.peltefen.CalcPremium;
import com.peltefen.PolicyInfo;

/** Fills one PolicyInfo, asks CalcPremium for its premium and prints what the product returns. */
public class PremiumExample {

	public static void main(String[] args) {
		PolicyInfo info = new PolicyInfo();
		info.setIsStaff("false");
		info.setIsSmoker("false");
		info.setAge("35");
		info.setGender("Male");
		info.setPolicyTerm("20");
		info.setPremFreq("Yearly");
		info.setSumAssured("2500000");
		info.setKFC("false");
		System.out.println(new CalcPremium().calcPremiumPoornSuraksha(info));
	}
}
