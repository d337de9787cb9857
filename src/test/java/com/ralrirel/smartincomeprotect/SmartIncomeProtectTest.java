/*
 * Checks the income-protection premium in two ways. End to end, it goes through CalcPremium for a
 * 30-year-old male on a yearly, 15-year policy in which only the sum assured varies. Directly, it
 * calls SmartIncomeProtectBusinessLogic built from a bean with staff discount on, a 15-year term,
 * a basic sum of 100000 and an accident cover of 120000. Both end-to-end results are exception
 * messages, not premiums. The direct tests pass each method its inputs and compare the returned
 * doubles, with exact or very small tolerances.
 */
package com.ralrirel.smartincomeprotect;

import static org.junit.Assert.assertEquals;

import com.peltefen.CalcPremium;
import com.peltefen.PolicyInfo;

import org.junit.Test;

public class SmartIncomeProtectTest {

	// Through CalcPremium.calcPremiumSmartIncomeProtect
	private static String calc(String sumAssured) {
		// Riders, back-dating, mines and KFC are all off, so the sum assured string is the only
		// input that changes between the two end-to-end tests.
		PolicyInfo info = new PolicyInfo();
		info.setIsStaff("false");
		info.setIsJkResident("false");
		info.setAge("30");
		info.setGender("Male");
		info.setPolicyTerm("15");
		info.setPremFreq("Yearly");
		info.setMaturityBenOpt("Level");
		info.setSumAssured(sumAssured);
		info.setIsADBRider("false");
		info.setAdbTerm("0");
		info.setAdbSA("0");
		info.setIsATPDBRider("false");
		info.setAtpdbTerm("0");
		info.setAtpdbSA("0");
		info.setIsPTARider("false");
		info.setPtaTerm("0");
		info.setPtaSA("0");
		info.setIsCC13Rider("false");
		info.setCc13Term("0");
		info.setCc13SA("0");
		info.setIsBackdate("false");
		info.setBackdate("");
		info.setIsMines("false");
		info.setKFC("false");
		return new CalcPremium().calcPremiumSmartIncomeProtect(info);
	}

	// The basic rate table is blank, so the product ends in its own catch with the lookup's message
	@Test
	public void goodInputEndsAtTheBlankRateTable() {
		// The index 257 against a table of length 1 shows that the request got past input parsing
		// and reached the rate lookup.
		assertEquals("Index 257 out of bounds for length 1", calc("500000"));
	}

	@Test
	public void sumAssuredThatIsNoNumberIsReported() {
		// A sum assured that is not a number fails in parsing, and the NumberFormatException
		// message is returned in place of a premium.
		assertEquals("For input string: \"5 lakh\"", calc("5 lakh"));
	}

	// The frequency and option names are blank: "" reads as single premium and level income, any other name as monthly and increasing
	private static SmartIncomeProtectBusinessLogic logic(String freq, String option) {
		// Staff discount is on, so the rider premium computed without staff discount is higher
		// than the discounted one: 5.34 against 5.073.
		SmartIncomeProtectBean bean = new SmartIncomeProtectBean();
		bean.setPremiumFreq(freq);
		bean.setMaturityOption(option);
		bean.setStaffDisc(true);
		bean.setPolicyTerm(15);
		bean.setSumAssured_Basic(100000);
		bean.setSumAssured_ADB(120000);
		return new SmartIncomeProtectBusinessLogic(bean);
	}

	@Test
	public void taxesAndRiderPremiums() {
		SmartIncomeProtectBusinessLogic l = logic("Monthly", "");
		// On 10000, the first-year tax is 450 (4.5 %) with the last flag false and 475 (4.75 %)
		// with it true. The second-year call halves the higher rate to 237.5. With the second
		// argument true there is no tax at all.
		assertEquals(450.0, l.getServiceTaxBI(10000, false, "", false), 0);
		assertEquals(475.0, l.getServiceTaxBI(10000, false, "", true), 0);
		assertEquals(237.5, l.getServiceTaxBISecondYear(10000, false, "", true), 0);
		assertEquals(0.0, l.getServiceTaxBI(10000, true, "", false), 0);
		// Accident premium: 120000 × 0.5 / 1000 = 60, less the 5 % staff rebate gives 57, × 1.068
		// monthly loading gives 60.876, / 12 gives 5.073. Without the rebate: 60 × 1.068 / 12 =
		// 5.34.
		assertEquals(5.073, l.get_Premium_ADB_WithoutST_NotRounded(), 1e-9);
		assertEquals(5.34, l.get_Premium_ADB_WithoutStaffDiscSA_NotRounded(), 1e-9);
		// getYearlyTotBasePremPaid multiplies the monthly instalment of 1000 by twelve.
		// get_Total_Base_Premium_Paid for year 20 of a 15-year term returns 15000, which is 1000
		// times the 15 years of the term.
		assertEquals(12000.0, l.getYearlyTotBasePremPaid(1000), 0);
		assertEquals(15000.0, l.get_Total_Base_Premium_Paid(20, 1000), 0);
	}

	@Test
	public void incomeAfterTheTermAndMaturity() {
		SmartIncomeProtectBusinessLogic level = logic("Monthly", "");
		SmartIncomeProtectBusinessLogic increasing = logic("Monthly", "Increasing");
		// With the level option the income is 0 in year 15, 10000 (10 % of 100000) in year 18 and
		// 0 again in year 31. The increasing option pays 11000 in year 18.
		assertEquals(0.0, level.getSurvivalBenefit(15, 15, 100000), 0);
		assertEquals(10000.0, level.getSurvivalBenefit(18, 15, 100000), 1e-9);
		assertEquals(11000.0, increasing.getSurvivalBenefit(18, 15, 100000), 1e-9);
		assertEquals(0.0, level.getSurvivalBenefit(31, 15, 100000), 0);
		assertEquals(10000.0, level.getGuaranMatBen(30), 1e-9);
		// In the last year of the term the non-guaranteed amount is 33750 and passes unchanged
		// into the total maturity benefit. A year past the term, the non-guaranteed maturity
		// benefit is 0.
		assertEquals(33750.0, level.getNonGuarntedDeathBenefit(15, "", 15, 30, 100000, 0), 1e-9);
		assertEquals(33750.0, level.gettotalMaturityBenfit(15, 15, 33750), 0);
		assertEquals(0.0, level.getNonGuaranMatBen(16, 33750), 0);
	}

	@Test
	public void deathAndSurrenderValues() {
		SmartIncomeProtectBusinessLogic l = logic("Monthly", "");
		// Within the term the total death benefit is 126000, which is 105 % of the last argument,
		// 120000. In year 16 of a 15-year term it is 0.
		assertEquals(126000.0, l.getTotalDeathBenefit4percent(10, 15, 100000, 22500, 120000), 1e-9);
		assertEquals(0.0, l.getTotalDeathBenefit4percent(16, 15, 100000, 22500, 120000), 0);
		// With the blank frequency, the surrender value in year 2 is 70 % of the 12000 premiums
		// paid: 8400.
		assertEquals(8400.0, logic("", "").getGSV_SurrenderValue(2, 12000), 1e-9);
		// In year 10 of 15, the non-guaranteed surrender value is 100000 scaled by 10/15 and then
		// discounted at 8 % over the 5 remaining years.
		assertEquals(100000 * 10 / 15.0 / Math.pow(1.08, 5), l.getNonGSV_surrndr_val8percent(10, 15, 100000, 0, 0), 1e-6);
	}
}
