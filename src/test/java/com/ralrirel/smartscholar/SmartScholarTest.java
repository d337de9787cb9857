/*
 * Fills a policy request for a five-year-old child and a proposer of 35, with a ten-year paying
 * term and the premium split evenly between two funds, then runs the scholar premium calculation
 * once and checks the text it returns.
 */
package com.ralrirel.smartscholar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.peltefen.CalcPremium;
import com.peltefen.PolicyInfo;

public class SmartScholarTest {

	@Test
	public void illustrationEndsInItsCatchAtTheBlankDatePattern() {
		PolicyInfo info = new PolicyInfo();
		info.setIsStaff("false");
		info.setIsBancAssuranceDisc("false");
		info.setAge("5");
		info.setProposerAge("35");
		info.setGender("Male");
		info.setPolicyTerm("15");
		info.setPlanType("Regular");
		info.setPremFreqMode("Yearly");
		info.setPremPayingTerm("10");
		info.setEffectivePremium("50000");
		info.setPremiumAmount("50000");
		info.setSAMF("10");
		info.setNoOfYrElapsed("5");
		info.setPerInvEquityFund("0.5");
		info.setPerInvEquityOptimiserFund("0");
		info.setPerInvgrowthFund("0");
		info.setPerInvBalancedFund("0");
		info.setPerInvBondFund("0.5");
		info.setPerInvMoneyMarketFund("0");
		info.setPerInvTop300Fund("0");
		info.setPerInvBondOptimiserFundII("0");
		info.setPerInvPureFund("0");
		info.setKFC("false");
		info.setProposalDate("01-01-2024");
		// The calculation returns a message rather than figures: the expected text is that of a
		// date parse failure on an empty string, so any change that lets the dates parse changes
		// this result.
		assertEquals("Unparseable date: \"\"", new CalcPremium().calcPremiumSmartScholar(info));
	}
}
