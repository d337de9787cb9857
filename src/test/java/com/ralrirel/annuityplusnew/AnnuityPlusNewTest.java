/*
 * Tests the annuity premium code at three levels. It compares the full CalculatePrem result
 * reached through both CalcPremium entry points, checks that the age is parsed unguarded, and
 * checks single business-logic methods on a bean. The helpers set only the inputs each check
 * needs.
 */
package com.ralrirel.annuityplusnew;

import static org.junit.Assert.assertEquals;

import com.peltefen.CalcPremium;
import com.peltefen.PolicyInfo;

import org.junit.Test;

public class AnnuityPlusNewTest {

	// the fixed values CalcPremium.calcPremiumAnnuityPlusNew passes
	private static String calculate(String age) {
		// The age is the twelfth argument; every other value matches the fixed set that
		// calcPremiumAnnuityPlusNew passes.
		return new AnnuityPlusNew().CalculatePrem("false", "false", "true", "New Proposal", "Direct", "Half Yearly",
				"Life and Last Survivor with Capital Refund - 50% Income", "Male", "Annuity Payout Amount", "08/10/2020",
				"12/01/2020", age, "42", "Male", "0", "0", "100000", "false");
	}

	/**
	 * The kerala flag sets both the state and the service-tax switch, so both Kerala paths turn on
	 * together.
	 */
	private static AnnuityPlusBusinessLogic logic(double vestingAmount, boolean kerala, boolean jk, boolean staff) {
		AnnuityPlusBean bean = new AnnuityPlusBean();
		bean.setOptFor("Purchase Price");
		bean.setSourceOfBusiness("New Proposal");
		bean.setChannelDetails("Direct");
		bean.setVestingAmount(vestingAmount);
		bean.setState(kerala);
		bean.setServiceTax(kerala);
		bean.setIsJKresident(jk);
		bean.setIsStaff(staff);
		return new AnnuityPlusBusinessLogic(bean);
	}

	@Test
	public void fixedInputIllustratesTwentyFiveYears() {
		// calcPremiumAnnuityPlusNew reads no info and passes its fixed values; _Old takes the same ones from the info
		PolicyInfo info = new PolicyInfo();
		info.setIsStaff("false");
		info.setIsJkResident("false");
		info.setIsAdvanceAnnuityPayout("true");
		info.setSourceOfBusiness("New Proposal");
		info.setChannelDetails("Direct");
		info.setModeOfAnnuityPayout("Half Yearly");
		info.setAnnuityOption("Life and Last Survivor with Capital Refund - 50% Income");
		info.setGenderOfFirstAnnuitant("Male");
		info.setOptFor("Annuity Payout Amount");
		info.setProposalDate("08/10/2020");
		info.setAnnuityPayoutDate("12/01/2020");
		info.setAgeOfFirstAnnuitant("42");
		info.setAgeOfSecondAnnuitant("42");
		info.setGenderOfSecondAnnuitant("Male");
		info.setAdditionalAmountIfAny("0");
		info.setVestingAmount("0");
		info.setAnnuityAmount("100000");
		info.setKFC("false");
		String result = new CalcPremium().calcPremiumAnnuityPlusNew(info);
		// Equal results show that _Old, reading these values from the info, produces the same
		// string as the entry point that ignores the info.
		assertEquals(result, new CalcPremium().calcPremiumAnnuityPlusNew_Old(info));
		// the option names are blank, so none of the given ones matches: no amount is set and all is 0,
		// and the blank first-option name sets the staff flag; 58 is the term to age 100
		assertEquals("Half Yearly580000.000000011110110110111101111122220220220222202222233330330330333303333344440440"
			+ "440444404444455550550550555505555566660660660666606666677770770770777707777788880880880888808888"
			+ "899990990990999909999910101010010100101001010101001010101010111111110111101111011111111011111111"
			+ "111212121201212012120121212120121212121213131313013130131301313131301313131313141414140141401414"
			+ "014141414014141414141515151501515015150151515150151515151516161616016160161601616161601616161616"
			+ "171717170171701717017171717017171717171818181801818018180181818180181818181819191919019190191901"
			+ "919191901919191919202020200202002020020202020020202020202121212102121021210212121210212121212122"
			+ "222222022220222202222222202222222222232323230232302323023232323023232323232424242402424024240242"
			+ "424240242424242425025250252502525252502525252525", result);
	}

	@Test(expected = NumberFormatException.class)
	public void nonNumericAgeIsNotCaught() {
		// "forty two" fails integer parsing, and CalculatePrem lets the NumberFormatException
		// propagate.
		calculate("forty two");
	}

	@Test
	public void taxOnThePurchaseAmount() {
		// Each amount is 1,000,000 plus the expected tax. That tax is 1.8% of the million in the
		// default case, 1.9% with the Kerala flags and 1.26% for a Jammu and Kashmir resident.
		assertEquals(18000, logic(1018000, false, false, false).getServiceTax("Purchase Price"), 0);
		assertEquals(19000, logic(1019000, true, false, false).getServiceTax("Purchase Price"), 0);
		assertEquals(12600, logic(1012600, false, true, false).getServiceTax("Purchase Price"), 0);
		// the two GST parts: this class's and the bean's, which takes the Kerala cess
		AnnuityPlusBean bean = new AnnuityPlusBean();
		bean.setOptFor("");
		bean.setVestingAmount(1000000);
		bean.setServiceTax(true);
		// With a blank optFor and the tax switch on, the expected 18821 is the sum of the two
		// parts described above, on a vesting amount of 1,000,000.
		assertEquals(18821, new AnnuityPlusBusinessLogic(bean).getServiceTax(""), 0);
	}

	@Test
	public void riderPremiumWithTheStaffDiscount() {
		// 500 on a sum of 1,000,000. The staff flag lowers it to 490, a 2% discount.
		assertEquals(500, logic(0, false, false, false).getRiderPremium(1000000), 1e-9);
		assertEquals(490, logic(0, false, false, true).getRiderPremium(1000000), 1e-9);
	}
}
