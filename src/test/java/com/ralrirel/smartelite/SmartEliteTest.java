/*
 * Runs the unit-linked product end to end, both through CalcPremium with a PolicyInfo and through
 * CalculatePrem directly, and checks that both kinds of failure come back as the returned message.
 */
package com.ralrirel.smartelite;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.peltefen.CalcPremium;
import com.peltefen.PolicyInfo;

public class SmartEliteTest {

	/** Arguments in the order CalcPremium.calcPremiumSmartElite passes them. */
	private static String calculate(String premiumAmount) {
		// Only the premium varies; the fund split is 50 and 50 between two funds, as in the
		// PolicyInfo test.
		return new SmartElite().CalculatePrem("false", "false", "30", "Male", "20", "Regular", "Yearly", "10",
				premiumAmount, "10", "0", "50", "50", "0", "0", "0", "0", "0", "0", "", "false", "01/04/2020");
	}

	/** The service tax date and its pattern are blank, so the illustration ends in the catch. */
	@Test
	public void calculatePremOnGoodInput() {
		PolicyInfo info = new PolicyInfo();
		info.setIsStaff("false");
		info.setIsBancAssuranceDisc("false");
		info.setAge("30");
		info.setGender("Male");
		info.setPolicyTerm("20");
		info.setPlanType("Regular");
		info.setPremFreqMode("Yearly");
		info.setPremPayingTerm("10");
		info.setPremiumAmount("50000");
		info.setSAMF("10");
		info.setNoOfYrElapsed("0");
		info.setPerInvEquityEliteIIFund("50");
		info.setPerInvBalancedFund("50");
		info.setPerInvBondFund("0");
		info.setPerInvMoneyMarketFund("0");
		info.setPerInvBondOptimiserFund("0");
		info.setPerInvMidcapFund("0");
		info.setPerInvPureFund("0");
		info.setPerInvCorpBondFund("0");
		info.setPlanOption("");
		info.setKFC("false");
		info.setProposalDate("01/04/2020");
		assertEquals("Unparseable date: \"\"", new CalcPremium().calcPremiumSmartElite(info));
	}

	@Test
	public void calculatePremOnPremiumNotANumber() {
		// A premium that is not a number returns the parser's message instead of the date message.
		assertEquals("For input string: \"fifty\"", calculate("fifty"));
	}
}
