/*
 * Tests SmartMoneyBackBusinessLogic, built from a bean whose frequency, sum assured and term vary
 * per test. The bean has accident cover 120000, a blank plan name and staff discount on. The tests
 * compare rebates, frequency loadings, the accident rider premium, bonus rates and the guaranteed
 * maturity factor with exact values. One test also runs the Gold plan end to end through
 * CalcPremium and checks the message it returns.
 */
package com.ralrirel.smartmoneyback;

import static org.junit.Assert.assertEquals;

import com.peltefen.CalcPremium;
import com.peltefen.PolicyInfo;

import org.junit.Test;

// The lookup strings are blank: a frequency or plan of "" takes each rule's first named case
public class SmartMoneyBackBusinessLogicTest {

	private static SmartMoneyBackBusinessLogic logic(String freq, double sumAssured, int term) {
		SmartMoneyBackBean bean = new SmartMoneyBackBean();
		bean.setPremiumFreq(freq);
		bean.setSumAssured_Basic(sumAssured);
		bean.setSumAssured_ADB(120000);
		bean.setPolicyTerm_Basic_AutoGen(term);
		bean.setPlanName("");
		bean.setStaffDisc(true);
		return new SmartMoneyBackBusinessLogic(bean);
	}

	@Test
	public void goodInputThroughCalcPremiumEndsAtTheBlankRateTable() {
		// Every field is valid; the returned text is the prefix "Premium not computed:" followed
		// by the lookup's exception message.
		PolicyInfo info = new PolicyInfo();
		info.setIsStaff("false");
		info.setIsJkResident("false");
		info.setPlanName("Gold");
		info.setAge("30");
		info.setGender("Male");
		info.setPolicyTerm("20");
		info.setPremPayingTerm("20");
		info.setPremPayingOption("Regular");
		info.setPremFreq("Yearly");
		info.setBasicSA("500000");
		info.setIsPTARider("false");
		info.setIsADBRider("false");
		info.setIsATPDBRider("false");
		info.setIsCC13Rider("false");
		info.setKFC("false");
		// age 30 and term 20 are entry 66 of the basic rate table, which holds no rates
		assertEquals("Premium not computed: Index 66 out of bounds for length 1",
				new CalcPremium().calcPremiumSmartMoneyBackGold(info));
	}

	@Test
	public void rebates() {
		// The sum-assured rebate is 3 for 200000 monthly and 12 for 700000 under the blank
		// frequency.
		assertEquals(3.0, logic("Monthly", 200000, 12).getSA_Rebate_Basic(), 0);
		assertEquals(12.0, logic("", 700000, 12).getSA_Rebate_Basic(), 0);
		SmartMoneyBackBusinessLogic l = logic("Monthly", 200000, 12);
		// The staff rebate is 5 % for the basic plan and 3 % for riders. With staff off and
		// BancAssuranceDisc on, it is 1.5 %.
		assertEquals(0.05, l.getStaffRebate(""), 0);
		assertEquals(0.03, l.getStaffRebate("Rider"), 0);
		// The logic object reads the same bean it returns, so changing the bean alters what that
		// object computes next.
		l.getSmartMoneyBackBean().setStaffDisc(false);
		l.getSmartMoneyBackBean().setBancAssuranceDisc(true);
		assertEquals(0.015, l.getStaffRebate(""), 0);
	}

	@Test
	public void frequencyLoadingAndAccidentRiderPremium() {
		SmartMoneyBackBusinessLogic monthly = logic("Monthly", 200000, 12);
		// The monthly loading is 1.068 for the basic plan and 1.04004 for riders. Under the blank
		// frequency the rider loading is 1.0.
		assertEquals(1.068, monthly.getLoadingForFreqOfPremiums(""), 0);
		assertEquals(1.04004, monthly.getLoadingForFreqOfPremiums("Rider"), 0);
		assertEquals(1.0, logic("", 200000, 12).getLoadingForFreqOfPremiums("Rider"), 0);
		// 0.5 per 1000, less the 5 % staff rebate, monthly loading, twelve instalments
		assertEquals(5.073, monthly.get_Premium_ADB_WithoutST_NotRounded(), 1e-9);
	}

	@Test
	public void bonusRatesAndGuaranteedMaturityFactor() {
		// Under the blank frequency the bonus rate is 0. Under monthly it is 2.25 % for a blank
		// key and 4.5 % for "20".
		assertEquals(0.0, logic("", 200000, 20).getBonusRate("20"), 0);
		assertEquals(0.0225, logic("Monthly", 200000, 20).getBonusRate(""), 0);
		assertEquals(0.045, logic("Monthly", 200000, 20).getBonusRate("20"), 0);
		// The guaranteed maturity factor is 0.65 for a 12-year term, 0.7 for 15 and 0 for 30.
		assertEquals(0.65, logic("Monthly", 200000, 12).getGuaranMatBenMultiplyFactor(), 0);
		assertEquals(0.7, logic("Monthly", 200000, 15).getGuaranMatBenMultiplyFactor(), 0);
		assertEquals(0.0, logic("Monthly", 200000, 30).getGuaranMatBenMultiplyFactor(), 0);
	}
}
