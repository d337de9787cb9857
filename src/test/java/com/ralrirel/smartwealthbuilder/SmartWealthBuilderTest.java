package com.ralrirel.smartwealthbuilder;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.peltefen.CalcPremium;
import com.peltefen.PolicyInfo;

public class SmartWealthBuilderTest {

	/** Arguments in the order CalcPremium.calcPremiumSmartWealthBuilder passes them. */
	private static String calculate(String age, String premiumAmount) {
		return new SmartWealthBuilder().CalculatePrem("false", age, "Male", "Regular", "Yearly", "10", "0", "20",
				premiumAmount, "10", "5", "60", "0", "0", "40", "0", "0", "0", "false", "0", "0", "0", "0", "01/04/2020");
	}

	/**
	 * The illustration's date patterns are blank, so the fund roll stops in its first month: what
	 * is left is the maturity age, the premium cut down to whole hundreds, the blank paying term
	 * of a plan type that is not among the blank names, the zero yields and the sum assured.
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
		assertEquals("50" + "50000.0" + "0" + "0.00" + "0.00" + "0.00" + "500000" + "0" + "0",
				new CalcPremium().calcPremiumSmartWealthBuilder(info));
	}

	@Test
	public void calculatePremOnAgeNotANumber() {
		assertEquals("For input string: \"thirty\"", calculate("thirty", "50050"));
	}
}
