package com.ralrirel.smartplatinaassure;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SmartPlatinaAssureTest {

	// in the order CalcPremium.calcPremiumSmartPlatinaAssure passes them
	private static String calculate(String policyTerm) {
		return new SmartPlatinaAssure().CalculatePrem("false", "30", "Male", policyTerm, "Yearly", "50000", "false", "",
				"false", "false");
	}

	private static SmartPlatinaAssureBusinessLogic logic() {
		SmartPlatinaAssureBean bean = new SmartPlatinaAssureBean();
		bean.setPremPayingTerm(6);
		return new SmartPlatinaAssureBusinessLogic(bean);
	}

	@Test
	public void goodInputIllustratesTwelveYears() {
		// the labels are blank; after the 12 years the blank back-date interest fails to parse in the
		// method's try, so it and the mines interest stay blank
		assertEquals("50000.0050000.000050000.0050000.000050000.0050000.00500000.00585500.00585500.0010.00000000005000"
			+ "001111500001150000111500115015001101101101222250000221000002230002250450022022313502295579233335"
			+ "000033150000334500335090003303355650331533023444450000442000004460004451500044044107500442185494"
			+ "555550000552500005575005552250055055136250552920715666650000663000006690006653150066066165750663"
			+ "746876777707730000077900077540500770771702507740389378888088300000889000885495008808820970088435"
			+ "255899990993000009990009955850099099250950994689279101010100101030000010109000101056750010100101"
			+ "029400010105050731011111111011113000001111900011115765001111011113388501111543868111212121201212"
			+ "30000012129000121258550012125855001212346950121258550012", calculate("12"));
	}

	@Test
	public void nonNumericTermIllustratesNoYears() {
		assertEquals("50000.0050000.000050000.0050000.000050000.0050000.00500000.000.000.0010.00000000000", calculate("twelve"));
	}

	@Test
	public void monthlyInstalmentAndKeralaTaxes() {
		assertEquals(4450, logic().getPremiumAmount("Monthly", 50000), 0);
		assertEquals(50000, logic().getPremiumAmount("Yearly", 50000), 0);
		assertEquals(1125, logic().getServiceTax(50000, "basic"), 0);
		assertEquals(1250, logic().getServiceTax(50000, "kerala"), 0);
		assertEquals(625, logic().getServiceTaxSecondYear(50000, "kerala"), 0);
	}

	@Test
	public void staffMaturityAdditionAndSurrenderValues() {
		assertEquals(599000, logic().setGuaranteedMaturityBenefit(500000, 90000, 12, 12, true, 50000), 1e-9);
		assertEquals(590000, logic().setGuaranteedMaturityBenefit(500000, 90000, 12, 12, false, 50000), 0);
		assertEquals(0, logic().setGuaranteedMaturityBenefit(500000, 90000, 11, 12, true, 50000), 0);
		assertEquals(0.6, logic().getGSVFactor(8, 12), 1e-12);
		assertEquals(0.9, logic().getGSVFactor(11, 12), 0);
		assertEquals(0, logic().getSpecialSurrender(1, 6, 12, 500000, 1500), 0);
		assertEquals(259000 / Math.pow(1.06, 9), logic().getSpecialSurrender(3, 6, 12, 500000, 9000), 1e-9);
		assertEquals(590000, logic().getSpecialSurrender(12, 6, 12, 500000, 90000), 1e-9);
	}
}
