/*
 * Tests the joint-life product. Through CalcPremium, the returned index message shows the age gap
 * used. The premium check is exercised on a product that has already run CalculatePrem. On the
 * business logic, the rider chain is checked by calling its setters in order, then the tax and
 * benefit methods. bean() fixes the sum assured and a 20-year term, the values the benefit methods
 * read.
 */
package com.ralrirel.smarthumsafar;

import static org.junit.Assert.assertEquals;

import com.peltefen.CalcPremium;
import com.peltefen.PolicyInfo;

import java.text.DecimalFormat;

import org.junit.Test;

public class SmartHumsafarTest {

	// arguments in CalcPremium.calcPremiumSmartHumsafar's order, with the rider terms before the
	// rider sums assured as the product takes them
	private String calc(SmartHumsafar product) {
		return product.CalculatePrem("false", "false", "35", "32", "Male", "Female", "Yearly", "20", "500000", "true", "Both",
				"20", "20", "500000", "500000", "false", "", "false", "false");
	}

	private SmartHumsafarBean bean(double sumAssured) {
		SmartHumsafarBean bean = new SmartHumsafarBean();
		bean.setsumAssured(sumAssured);
		bean.setPolicyTerm_Basic(20);
		return bean;
	}

	@Test
	public void goodInputEndsAtTheBlankEquivalentAgeTable() {
		PolicyInfo info = new PolicyInfo();
		info.setIsStaff("false");
		info.setIsJkResident("false");
		info.setAge("35");
		info.setAgeSpouse("32");
		info.setGender("Male");
		info.setGenderSpouse("Female");
		info.setPremFreq("Yearly");
		info.setPolicyTerm("20");
		info.setSumAssured("500000");
		info.setIsADBRider("true");
		info.setAdbApplicableFor("Both");
		info.setAdbTerm("20");
		info.setAdbTermSpouse("20");
		info.setAdbSA("500000");
		info.setAdbSASpouse("500000");
		info.setIsBackdate("false");
		info.setBackdate("");
		info.setIsMines("false");
		info.setKFC("false");
		// an age difference of 3 is entry 3 of the equivalent age table, which is empty
		assertEquals("Index 3 out of bounds for length 0", new CalcPremium().calcPremiumSmartHumsafar(info));
	}

	@Test
	public void premiumBelowTheMinimumIsReported() {
		SmartHumsafar product = new SmartHumsafar();
		// CalculatePrem runs first and its message is ignored; here valPremAmount takes the
		// frequency name directly, and below 5100 it returns the formatted minimum.
		calc(product);
		assertEquals(new DecimalFormat("").format(5100), product.valPremAmount(5099, ""));
		assertEquals("", product.valPremAmount(5100, ""));
	}

	@Test
	public void riderPremiumIsCappedDiscountedLoadedAndTaxed() {
		SmartHumsafarBean bean = bean(50000);
		bean.setIsStaffDiscOrNot(true);
		bean.setPremFreqMode("Monthly");
		bean.setIsApplicableForADBRider(true);
		bean.setApplicableFor("");
		bean.setADBsumAssuredLA(80000);
		bean.setADBsumAssuredSpouse(20000);
		// The setters take no arguments and build on what the previous one stored, so they must
		// run in this order.
		SmartHumsafarBusinessLogic logic = new SmartHumsafarBusinessLogic(bean);
		logic.setPremiumWithoutSTwithoutRoundup();
		logic.setPremiumAdbRiderLAWithoutRoundup();
		logic.setBasicPremiumAdbRiderLAWithoutRoundup();
		logic.setInstbasicrider();
		// 0.5 per 1000 on at most the basic sum assured, less 5 %, times 1.05 / 12 a month
		assertEquals("2.078125", logic.getPremiumAdbRiderLAWithoutRoundup());
		// The 80000 cover is capped at the 50000 basic sum: 25 a year, less 5 % is 23.75, and
		// 23.75 × 1.05 / 12 = 2.078125 a month; the instalment is expected as 2.91.
		assertEquals("23.75", logic.getBasicPremiumAdbRiderLAWithoutRoundup());
		assertEquals("2.91", logic.getInstbasicrider());
		// Rider tax on 1000 is 90, 126 with the flag set, and 100 in Kerala; the basic premium
		// pays 23 in year one (22.5 rounded up) and 13 in Kerala's second year.
		assertEquals(90, logic.getServiceTaxRider(1000, false, "", false), 0);
		assertEquals(126, logic.getServiceTaxRiderSY(1000, true, "", false), 0);
		assertEquals(100, logic.getServiceTaxRider(1000, false, "Kerala", true), 0);
		assertEquals(23, logic.getServiceTax(1000, false, "", false), 0);
		assertEquals(13, logic.getServiceTaxSecondYear(1000, false, "Kerala", true), 0);
	}

	@Test
	public void deathAndMaturityBenefitsOfTheTwoLives() {
		SmartHumsafarBusinessLogic logic = new SmartHumsafarBusinessLogic(bean(100000));
		// First death pays the larger of 100000 and 10 × 12000 = 120000; a second death in year 21
		// is past the 20-year term, so 0.
		logic.setGuaranteedBenefitFirstDeath(30000, 12000, 3);
		assertEquals("120000", logic.getGuaranteedBenefitFirstDeath());
		logic.setGuaranteedBenefitSecondDeath(30000, 12000, 21);
		assertEquals("0", logic.getGuaranteedBenefitSecondDeath());
		// Year 3 at 2.5 % a year on 100000 is 7500, returned with two decimals; the total adds it
		// to the 120000.
		logic.setNonGuarateedDeathBenefitAt_4_PercentFinal(3);
		assertEquals("7500.00", logic.getNonGuarateedDeathBenefitAt_4_PercentFinal());
		assertEquals(127500, logic.getTotalDeathBenefit4percent(3, 20, 120000, 7500, 30000), 0);
		assertEquals(120000, logic.getTotalDeathBenefit4perecentFirst(3, 20, 120000), 0);
		// At year 20 the survival benefit is the 100000 sum, and the 8 % bonus is 4.5 % × 20 ×
		// 100000 = 90000.
		logic.setGuaranteedSurvivalBenefit(20);
		logic.setNonGuarateedSurvivalBenefitAt_8_Percent(20);
		assertEquals("100000", logic.getGuaranteedSurvivalBenefit());
		assertEquals("90000", logic.getNonGuarateedSurvivalBenefitAt_8_Percent());
	}
}
