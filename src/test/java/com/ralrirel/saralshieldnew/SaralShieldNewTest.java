/*
 * Exercises the term plan two ways. Through CalcPremium, with a PolicyInfo, failures come back as
 * message strings. Directly, the business logic is built from a bean that switches on both riders
 * and sets the staff flag. The rider and discount figures are computed from that bean.
 */
package com.ralrirel.saralshieldnew;

import static org.junit.Assert.assertEquals;

import com.peltefen.CalcPremium;
import com.peltefen.PolicyInfo;

import org.junit.Test;

public class SaralShieldNewTest {

	// through CalcPremium.calcPremiumSaralShieldNew
	private static String calc(String sumAssured) {
		// Only the sum assured varies, so a bad amount shows where it is parsed.
		PolicyInfo info = new PolicyInfo();
		info.setIsStaff("false");
		info.setIsJkResident("false");
		info.setAge("30");
		info.setGender("Male");
		info.setPolicyTerm("20");
		info.setPremFreq("Yearly");
		info.setSumAssured(sumAssured);
		info.setPlan("Level Term Assurance");
		info.setIsADBRider("true");
		info.setAdbTerm("20");
		info.setAdbSA("500000");
		info.setIsATPDBRider("true");
		info.setAtpdbTerm("20");
		info.setAtpdbSA("500000");
		info.setLoanRtofInterest("0");
		info.setKFC("false");
		return new CalcPremium().calcPremiumSaralShieldNew(info);
	}

	private static SaralShieldBusinessLogic logic(boolean staff) {
		SaralShieldBean bean = new SaralShieldBean();
		bean.setStaffDisc(staff);
		bean.setPremiumFreq("Yearly");
		bean.setADB_Status(true);
		bean.setSumAssured_ADB(1000000);
		bean.setATPDB_Status(true);
		bean.setSumAssured_ATPDB(500000);
		return new SaralShieldBusinessLogic(bean);
	}

	@Test
	public void goodInputEndsAtTheBlankBasicRateTable() {
		// A valid sum assured gets past parsing and stops at the rate lookup, whose index message
		// is returned as the result.
		assertEquals("Index 327 out of bounds for length 1", calc("2500000"));
	}

	@Test
	public void sumAssuredThatIsNotANumberIsReported() {
		assertEquals("For input string: \"25 lakh\"", calc("25 lakh"));
	}

	@Test
	public void riderPremiumsAndStaffDiscount() {
		// Riders expected at 0.5 per 1000 on 1000000 ADB cover (500) and 0.4 per 1000 on 500000
		// ATPDB cover (200). The 5 % staff discount takes 25 and 10 off them, and there is no
		// discount without the staff flag.
		SaralShieldBusinessLogic other = logic(false), staff = logic(true);
		assertEquals(500, other.getADBPremium_Yearly(), 1e-9);
		assertEquals(200, other.getATPDBPremium_Yearly(), 1e-9);
		assertEquals(0, other.getDisc_ADBPremium_SelFreq(), 1e-9);
		assertEquals(500, other.getPremWithoutStaffDisc_ADB(), 1e-9);
		assertEquals(5.0, staff.getDiscPercentage(), 1e-9);
		assertEquals(25, staff.getDisc_ADBPremium_SelFreq(), 1e-9);
		assertEquals(10, staff.getDisc_ATPDBPremium_SelFreq(), 1e-9);
		// 975 is the 1000 premium less the 25 discount passed in.
		assertEquals(975, staff.getPremWithStaffDisc_Basic(25, "1000"), 1e-9);
	}

	@Test
	public void taxes() {
		SaralShieldBusinessLogic logic = logic(false);
		// the tax names are blank: a blank name is the first kind (basic rate), any other name falls to the Kerala rate
		assertEquals(90, logic.getServiceTax(1000, false, ""), 1e-9);
		assertEquals(100, logic.getServiceTax(1000, false, "Kerala"), 1e-9);
		assertEquals(126, logic.getServiceTax(1000, true, ""), 1e-9);
		assertEquals(0, logic.getServiceTax(1000, true, "Kerala"), 1e-9);
		// 499.5 at 9 % is 44.955, and 45 is expected, so the tax is rounded to whole units.
		assertEquals(45, logic.getServiceTax(499.5, false, ""), 1e-9);
	}
}
