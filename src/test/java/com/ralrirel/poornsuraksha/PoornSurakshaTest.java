package com.ralrirel.poornsuraksha;

import static org.junit.Assert.assertEquals;

import com.peltefen.CalcPremium;
import com.peltefen.PolicyInfo;

import org.junit.Test;

public class PoornSurakshaTest {

	// through CalcPremium.calcPremiumPoornSuraksha
	private static String calc(String age) {
		PolicyInfo info = new PolicyInfo();
		info.setIsStaff("false");
		info.setIsSmoker("Non Smoker");
		info.setAge(age);
		info.setGender("Male");
		info.setPolicyTerm("2");
		info.setPremFreq("Yearly");
		info.setSumAssured("5000000");
		info.setKFC("false");
		return new CalcPremium().calcPremiumPoornSuraksha(info);
	}

	@Test
	public void goodInputHasNoRateForItsGenderAndSmokerStatus() {
		// the gender and smoker names are blank, so no rate table applies and every premium is zero; shown are the
		// staff rebate 0.0, the critical illness cover 1000000, the cover left after it 4000000, the mines extra 10000,
		// the term 2, the frequency and each year's premiums paid, death and critical illness benefits
		assertEquals("0.01000000" + "0.00" + "0" + "0" + "0" + "0.00" + "0" + "0" + "0" + "0" + "0" + "0.00" + "0"
				+ "0.00" + "0.00" + "0.00" + "0.00" + "4000000" + "10000" + "10000" + "0.00" + "2" + "Yearly"
				+ "111" + "101" + "150000001" + "110000001" + "222" + "202" + "250000002" + "210000002",
				calc("35"));
	}

	@Test(expected = NumberFormatException.class)
	public void ageThatIsNotANumberIsNotCaught() {
		calc("thirty-five");
	}

	@Test
	public void rebatesCoversAndExtras() {
		PoornaSurakshaBusinessLogic logic = new PoornaSurakshaBusinessLogic();
		assertEquals(0.05, logic.getStaffRebate(true), 1e-9);
		assertEquals(0, logic.getStaffRebate(false), 1e-9);
		assertEquals(0, logic.getSARebate(4999999), 1e-9);
		assertEquals(0.05, logic.getSARebate(5000000), 1e-9);
		assertEquals(0.10, logic.getSARebate(10000000), 1e-9);
		assertEquals(1000000, logic.getCirtiSumAssured(5000000), 1e-9);
		assertEquals(4000000, logic.getSumAssured_basic_80(5000000), 1e-9);
		assertEquals(10000, logic.getMinesOccuInterest(5000000));
		assertEquals(5000000, logic.getGuaranteedDeathBenifit(20, 5000000, 20), 1e-9);
		assertEquals(0, logic.getGuaranteedCriticalillnessBenifit(21, 5000000, 20), 1e-9);
	}

	@Test
	public void taxesAndPremiumsPaid() {
		PoornaSurakshaBusinessLogic logic = new PoornaSurakshaBusinessLogic();
		assertEquals(180, logic.getServiceTax(1000, false), 1e-9);
		assertEquals(190, logic.getServiceTax(1000, true), 1e-9);
		assertEquals(3000, logic.getTotalBasePremiumPaidWithoutTaxes(3, "Yearly", 1000), 1e-9);
	}
}
