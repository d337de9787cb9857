/*
 * Tests the endowment product two ways. The full path goes through CalcPremium, which returns an
 * error's message as its result. Single calculations use the business logic, built from a bean
 * that fixes age 30, a 10-year term, a sum assured of 100000 and ADB cover of 120000, and varies
 * frequency, staff, J&K and state flags.
 */
package com.ralrirel.shubhnivesh;

import static org.junit.Assert.assertEquals;

import com.peltefen.CalcPremium;
import com.peltefen.PolicyInfo;

import org.junit.Test;

public class ShubhNiveshTest {

	// Through CalcPremium.calcPremiumShubhNivesh
	private static String calc(String age) {
		// Only the age varies; the riders, backdating and mines options are switched off.
		PolicyInfo info = new PolicyInfo();
		info.setIsStaff("false");
		info.setIsJkResident("false");
		info.setAge(age);
		info.setGender("Male");
		info.setPolicyTerm("10");
		info.setPremFreq("Yearly");
		info.setSumAssured("500000");
		info.setPlan("Endowment");
		info.setIsADBRider("false");
		info.setAdbTerm("0");
		info.setAdbSA("0");
		info.setIsATPDBRider("false");
		info.setAtpdbTerm("0");
		info.setAtpdbSA("0");
		info.setIsPTARider("false");
		info.setPtaTerm("0");
		info.setPtaSA("0");
		info.setIsBackdate("false");
		info.setBackdate("");
		info.setIsMines("false");
		info.setKFC("false");
		return new CalcPremium().calcPremiumShubhNivesh(info);
	}

	// The basic rate table is blank, so the product ends in its own catch with the lookup's message
	@Test
	public void goodInputEndsAtTheBlankRateTable() {
		assertEquals("Index 252 out of bounds for length 1", calc("30"));
	}

	@Test
	public void ageThatIsNoNumberIsReported() {
		// An age that is not a number fails at parsing, and the NumberFormatException message is
		// returned.
		assertEquals("For input string: \"thirty\"", calc("thirty"));
	}

	/**
	 * setState carries the Kerala flag; the bean's fixed amounts feed the benefit and rebate
	 * expectations below.
	 */
	private static ShubhNiveshBusinessLogic logic(String freq, boolean staff, boolean jk, boolean kerala) {
		ShubhNiveshBean bean = new ShubhNiveshBean();
		bean.setPremiumFreq(freq);
		bean.setStaffDisc(staff);
		bean.setJkResident(jk);
		bean.setState(kerala);
		bean.setAge(30);
		bean.setPolicyTerm_Basic(10);
		bean.setSumAssured_Basic(100000);
		bean.setSumAssured_ADB(120000);
		return new ShubhNiveshBusinessLogic(bean);
	}

	// The frequency names are blank: "" reads as single premium, any other name as monthly
	@Test
	public void taxesOnBasicAndRiderPremiums() {
		ShubhNiveshBusinessLogic l = logic("Monthly", false, false, false);
		assertEquals(225.0, l.getServiceTax(10000, false, false, ""), 0);
		assertEquals(112.5, l.getServiceTaxSecondYear(10000, false, false, ""), 0);
		assertEquals(900.0, l.getServiceTaxRiderSecondYear(10000, false, false, ""), 0);
		assertEquals(0.0, l.getServiceTax(10000, true, false, ""), 0);
		// first year 4.5 %, then 2.25 %; in Kerala 4.75 % and 2.375 %; none for J&K
		assertEquals(37080.0, l.getTotPremPaidWtServTx_B(1000, 3), 1e-6);
		// Monthly 1000 for 3 years is 36000: 12000 × 1.045 + 2 × 12000 × 1.0225 = 37080; in Kerala
		// 12570 + 24570 = 37140; J&K adds no tax, leaving 36000.
		assertEquals(37140.0, logic("Monthly", false, false, true).getTotPremPaidWtServTx_B(1000, 3), 1e-6);
		assertEquals(36000.0, logic("Monthly", false, true, false).getTotPremPaidWtServTx_B(1000, 3), 1e-6);
	}

	@Test
	public void riderPremiumsRebatesAndFrequencyLoading() {
		ShubhNiveshBusinessLogic monthly = logic("Monthly", true, false, false);
		// 120000 ADB cover at 0.5 per 1000 is 60 a year, the figure under the "" name. A monthly
		// twelfth, 5, is loaded to 5.34, and the staff case takes 3 % off: 5.34 × 0.97 = 5.1798.
		assertEquals(5.34, monthly.get_Premium_ADB_WithoutAnyDisc_NotRounded(), 1e-9);
		assertEquals(5.1798, monthly.get_Premium_ADB_WithoutST_NotRounded(), 1e-9);
		assertEquals(60.0, logic("", false, false, false).get_Premium_ADB_WithoutST_NotRounded(), 1e-9);
		assertEquals(0.05, monthly.getStaffRebate(), 0);
		// The sum-assured rebate is 0 at 100000, 5 at 400000 monthly and 9 at 400000 under the ""
		// name, so it depends on both amount and frequency.
		assertEquals(0.0, monthly.getSA_Rebate_Basic(), 0);
		ShubhNiveshBean bean = new ShubhNiveshBean();
		bean.setPremiumFreq("Monthly");
		bean.setSumAssured_Basic(400000);
		assertEquals(5.0, new ShubhNiveshBusinessLogic(bean).getSA_Rebate_Basic(), 0);
		bean.setPremiumFreq("");
		assertEquals(9.0, new ShubhNiveshBusinessLogic(bean).getSA_Rebate_Basic(), 0);
		// 1000 on 500000 is 2 per 1000.
		assertEquals(1000, monthly.getMinesOccuInterest(500000));
	}

	@Test
	public void deathAndMaturityBenefits() {
		ShubhNiveshBusinessLogic l = logic("Monthly", false, false, false);
		// Regular premiums pay the larger of the sum assured and a premium multiple: 10 × 20000 at
		// age 30 and 7 × 20000 at age 50. The "" single premium pays 1.25 × 100000.
		assertEquals(200000.0, l.getDeathBenifitGuaranteed("Monthly", 10, 30, 1, 100000, 0, 20000), 0);
		assertEquals(140000.0, l.getDeathBenifitGuaranteed("Monthly", 10, 50, 1, 100000, 0, 20000), 0);
		assertEquals(125000.0, l.getDeathBenifitGuaranteed("", 10, 30, 1, 100000, 100000, 0), 0);
		// On the bean's 100000: 2.25 % a year for 4 years is 9000, 4.5 % is 18000, and 2.25 % over
		// the 10-year term is 22500.
		assertEquals(9000.0, l.getDeathBenefitNonGuaranteed4per(4, 10), 1e-9);
		assertEquals(18000.0, l.getDeathBenefitNonGuaranteed8per(4, 10), 1e-9);
		assertEquals(22500.0, l.getNonGuaranteedMatBenefit(""), 1e-9);
		assertEquals(315000.0, l.TotalDeathBenefit4per(1, 10, 200000, 2250, 300000), 1e-9);
		// Maturity pays 100000 plus the 22500 bonus only when the year equals the term; year 9
		// gives 0.
		assertEquals(122500.0, l.TotalMaturityBenefit8per(10, 10, 22500), 0);
		assertEquals(0.0, l.TotalMaturityBenefit4per(9, 10, 22500), 0);
	}

	@Test
	public void surrenderValues() {
		ShubhNiveshBusinessLogic l = logic("Monthly", false, false, false);
		// The result is a string and is parsed first; only the bean's frequency differs between
		// 7200 and 700.
		assertEquals(7200.0, Double.parseDouble(l.getSurrenderGuaranteed(1000, 2, 10, 0)), 1e-6);
		assertEquals(700.0, Double.parseDouble(logic("", false, false, false).getSurrenderGuaranteed(1000, 2, 10, 0)), 1e-6);
		// In year 5 of 10 the expected value is 50000 paid up (half of 100000) plus the 11250
		// bonus, discounted over the 5 remaining years at 8 %; year 1 gives 0.
		assertEquals(61250 / Math.pow(1.08, 5), l.getSurrenderNonGuaranteed4per(5, 11250, 100000, 30, "", 10), 1e-6);
		assertEquals(0.0, l.getSurrenderNonGuaranteed8per(1, 11250, 100000, 30, "", 10), 0);
	}
}
