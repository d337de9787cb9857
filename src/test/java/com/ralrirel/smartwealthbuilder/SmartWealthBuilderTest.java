/*
 * Runs the wealth builder's premium calculation end to end, once through the shared calculator and
 * once by calling CalculatePrem directly. It then asks the same builder for its reduction-in-yield
 * output. With good input, both the calculator and the reduction-in-yield call end on the message
 * of a date parse failure on an empty string. With a non-numeric age, the result is the
 * number-format message.
 */
package com.ralrirel.smartwealthbuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.peltefen.CalcPremium;
import com.peltefen.PolicyInfo;

public class SmartWealthBuilderTest {

	/** Arguments in the order CalcPremium.calcPremiumSmartWealthBuilder passes them. */
	private static String calculate(SmartWealthBuilder builder, String age, String premiumAmount) {
		// Only age and premium change between the two tests; every other argument is fixed.
		return builder.CalculatePrem("false", age, "Male", "Regular", "Yearly", "10", "0", "20",
				premiumAmount, "10", "5", "60", "0", "0", "40", "0", "0", "0", "false", "0", "0", "0", "0", "01/04/2020");
	}

	/**
	 * The illustration's date patterns are blank, so the first month's date fails to parse: the fund
	 * roll and the reduction in yield report it instead of zero yields.
	 */
	@Test
	public void calculatePremOnGoodInput() {
		PolicyInfo info = new PolicyInfo();
		info.setIsStaff("false");
		info.setAge("30");
		info.setGender("Male");
		info.setPlan("Regular");
		info.setPremFreqMode("Yearly");
		info.setPremPayingTerm("10");
		info.setProposerAge("0");
		info.setPolicyTerm("20");
		info.setPremiumAmount("50050");
		info.setSAMF("10");
		info.setNoOfYrElapsed("5");
		info.setPerInvEquityFund("60");
		info.setPerInvEquityOptimiserFund("0");
		info.setPerInvgrowthFund("0");
		info.setPerInvBalancedFund("40");
		info.setPerInvBondFund("0");
		info.setPerInvMoneyMarketFund("0");
		info.setPerInvTop300Fund("0");
		info.setKFC("false");
		info.setPerInvBondOptimiserFund("0");
		info.setPerInvMidcapFund("0");
		info.setPerInvPureFund("0");
		info.setPerInvCorpBondFund("0");
		info.setProposalDate("01/04/2020");
		assertEquals("Unparseable date: \"\"", new CalcPremium().calcPremiumSmartWealthBuilder(info));

		SmartWealthBuilder builder = new SmartWealthBuilder();
		// The same builder serves both calls, with CalculatePrem run on it first; its return value
		// is not checked.
		calculate(builder, "30", "50050");
		SmartWealthBuilderBean bean = new SmartWealthBuilderBean();
		bean.setAgeAtEntry(30);
		bean.setPolicyTerm_Basic(20);
		bean.setPlanType("Regular");
		bean.setPremFreq("Yearly");
		bean.setPremiumPayingTerm(10);
		// Here the date failure surfaces as a thrown IllegalArgumentException instead of a
		// returned message, so returning normally fails the test.
		try {
			builder.getOutputReductionInYield("", bean);
			fail("the reduction in yield returned zero yields");
		} catch (IllegalArgumentException expected) {
			assertEquals("Unparseable date: \"\"", expected.getMessage());
		}
	}

	@Test
	public void calculatePremOnAgeNotANumber() {
		// Age is parsed as a number, so text in its place comes back as the NumberFormatException
		// message.
		assertEquals("For input string: \"thirty\"", calculate(new SmartWealthBuilder(), "thirty", "50050"));
	}
}
