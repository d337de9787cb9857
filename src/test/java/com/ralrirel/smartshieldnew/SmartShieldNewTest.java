/*
 * Checks the shield term plan in two ways. The first goes end to end through the shared premium
 * calculator, which takes every field as text and returns a single concatenated string. The second
 * works directly on the business logic, built from a bean with a chosen staff flag and basic sum
 * assured. The direct checks cover the large-cover discount, the staff rebate for basic cover and
 * riders, a rider's yearly premium and the tax rates.
 */
package com.ralrirel.smartshieldnew;

import static org.junit.Assert.assertEquals;

import com.peltefen.CalcPremium;
import com.peltefen.PolicyInfo;

import org.junit.Test;

public class SmartShieldNewTest {

	// through CalcPremium.calcPremiumSmartShieldNew
	private static String calc(String staff, String sumAssured) {
		// Apart from the staff flag and the sum assured, every call builds the same 30-year-old
		// non-smoking male on a 20-year level term, with only the accident rider on.
		PolicyInfo info = new PolicyInfo();
		info.setIsStaff(staff);
		info.setIsJkResident("false");
		info.setSmokerType("Non Smoker");
		info.setAge("30");
		info.setGender("Male");
		info.setPolicyTerm("20");
		info.setPremFreq("Yearly");
		info.setSumAssured(sumAssured);
		info.setPlan("Level Term Assurance");
		info.setIsADBRider("true");
		info.setAdbTerm("20");
		info.setAdbSA("1000000");
		info.setIsATPDBRider("false");
		info.setAtpdbTerm("0");
		info.setAtpdbSA("0");
		info.setIsCC13Rider("false");
		info.setCc13Term("0");
		info.setCc13SA("0");
		info.setLoanRtofInterest("0");
		info.setKFC("false");
		return new CalcPremium().calcPremiumSmartShieldNew(info);
	}

	/**
	 * Every bean here is yearly and carries the disability rider at 500000, so the rider premium
	 * tested below comes from that cover.
	 */
	private static SmartShieldBusinessLogic logic(boolean staff, double sumAssured) {
		SmartShieldBean bean = new SmartShieldBean();
		bean.setStaffDisc(staff);
		bean.setBasicSA(sumAssured);
		bean.setPremFreq("Yearly");
		bean.setATPDB_Status(true);
		bean.setATPDB_SA(500000);
		return new SmartShieldBusinessLogic(bean);
	}

	@Test
	public void goodInputHasNoRateForItsGenderAndSmokerType() {
		// the gender and smoker names are blank, so no rate table applies: every premium and tax is zero
		assertEquals("0.000.000000000.00.000.000000000.000.000.000000", calc("false", "5000000"));
		// With the staff flag on, 0.05 appears at the start of the string, the same rate that
		// getDiscPercentage gives for a staff policy's basic cover.
		assertEquals("0.0500.0000000000.00.000.000000000.000.000.000000", calc("true", "5000000"));
	}

	@Test
	public void sumAssuredThatIsNotANumberIsReported() {
		// A sum assured that is not a number comes back as the message of the number-format
		// exception instead of figures.
		assertEquals("For input string: \"50 lakh\"", calc("false", "50 lakh"));
	}

	@Test
	public void largeSumAssuredDiscount() {
		// 4999999 gets no discount, while 5000000 and 10000000 get 50 and 100 on an argument of
		// 1000, so the discount starts at 5000000.
		assertEquals(0, logic(false, 4999999).getLargeSADiscount(1000), 1e-9);
		assertEquals(50, logic(false, 5000000).getLargeSADiscount(1000), 1e-9);
		assertEquals(100, logic(false, 10000000).getLargeSADiscount(1000), 1e-9);
	}

	@Test
	public void staffRebateAndRiderPremium() {
		assertEquals(0, logic(false, 5000000).getDiscPercentage(""), 1e-9);
		// a blank cover name is the basic cover, any other a rider
		assertEquals(0.05, logic(true, 5000000).getDiscPercentage(""), 1e-9);
		assertEquals(0.03, logic(true, 5000000).getDiscPercentage("ADB"), 1e-9);
		// With no staff flag, the rider premium for the 500000 disability cover comes to 200 a
		// year.
		assertEquals(200, logic(false, 5000000).getBasicPremium_Yearly("ATPDB"), 1e-9);
	}

	@Test
	public void taxes() {
		SmartShieldBusinessLogic logic = logic(false, 5000000);
		// Without the flag the rate on 1000 depends on the state: 9 percent for a blank state and
		// 10 for Kerala. With the flag it is 12.6 percent for a blank state and nothing for
		// Kerala.
		assertEquals(90, logic.getServiceTax(1000, false, ""), 1e-9);
		assertEquals(100, logic.getServiceTax(1000, false, "Kerala"), 1e-9);
		assertEquals(126, logic.getServiceTax(1000, true, ""), 1e-9);
		assertEquals(0, logic.getServiceTax(1000, true, "Kerala"), 1e-9);
	}
}
