/*
 * Runs SmartPowerInsurance end to end, once through CalcPremium and once through CalculatePrem,
 * and compares the concatenated output. With good input the illustration ends in its catch, so the
 * output shows the inputs with zero yields and zero funds. With an unreadable age the output holds
 * only defaults: zero numbers and "null" text.
 */
package com.ralrirel.smartpower;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.peltefen.CalcPremium;
import com.peltefen.PolicyInfo;

public class SmartPowerInsuranceTest {

	// arguments in the order CalcPremium.calcPremiumSmartPowerInsurance passes them
	private static String calculate(String age) {
		// Only the age varies. The fund option is "Smart", with 0.5 each in equity and bond.
		return new SmartPowerInsurance().CalculatePrem("false", age, "Male", "20", "Yearly", "50000", "10", "false",
				"10", "Smart", "0.5", "0.5", "0", "0", "0", "0", "0", "0", "0", "0", "false", "01-01-2024");
	}

	@Test
	public void illustrationEndsInItsCatchAtTheBlankDatePatternAndShowsTheInputs() {
		// A 30-year-old on a 20-year term gives 50 as the age at maturity. The 500000 in the
		// output is the 50000 premium times the SAMF of 10.
		PolicyInfo info = new PolicyInfo();
		info.setIsStaff("false");
		info.setAge("30");
		info.setGender("Male");
		info.setPolicyTerm("20");
		info.setPremFreqMode("Yearly");
		info.setPremiumAmount("50000");
		info.setSAMF("10");
		info.setIncreasingCoverOption("false");
		info.setNoOfYrElapsed("10");
		info.setFundOption("Smart");
		info.setEquityFund("0.5");
		info.setBondFund("0.5");
		info.setTop300Fund("0");
		info.setEquityOptimiserFund("0");
		info.setGrowthFund("0");
		info.setBalancedFund("0");
		info.setMoneyMarketFund("0");
		info.setBondOptimiserFund("0");
		info.setPureFund("0");
		info.setCorpBondFund("0");
		info.setKFC("false");
		info.setProposalDate("01-01-2024");
		// age, age at maturity, gender, term, premium, mode, fund shares, the four yields, sum assured and the two funds
		assertEquals("30" + "50" + "Male" + "20" + "50000.050000.0" + "Yearly" + "50000.050000.0"
				+ "0.00.00.00.00.00.00.0" + "0.000.000.000.00" + "500000" + "0" + "0",
				new CalcPremium().calcPremiumSmartPowerInsurance(info));
	}

	@Test
	public void unreadableAgeIsSwallowedAndLeavesTheBeanEmpty() {
		// "thirty" cannot be parsed, yet the call still returns text: the numbers are 0 and the
		// gender and mode are null.
		assertEquals("0" + "0" + "null" + "0" + "0.00.0" + "null" + "0.00.0" + "0.00.00.00.00.00.00.0" + "0.000.000.000.00"
				+ "000", calculate("thirty"));
	}
}
