package com.ralrirel.smartsamriddhi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// CalcPremium has no call for this product: it is called directly
public class SmartSamriddhiTest {

	private static String calculate(String premium) {
		return new SmartSamriddhi().CalculatePrem("30", "Male", "Yearly", premium, "false", "", "false", "false");
	}

	@Test
	public void goodInputIllustratesFifteenYears() {
		// the labels are blank and the blank tax keys take the basic rate; after the 15 years the back date fails
		// to parse with the blank date pattern in the method's try, so it and the mines interest stay blank
		assertEquals("50000500003375337553375533751689168951689516895000006260006260001011251125112556356356300500000111"
			+ "150000.01150000.0111500.011501500.0110.0110.0110.01222250000.022100000.0223000.022504500.0220.0223"
			+ "1350.02269087.02333350000.033150000.0334500.033509000.0330.03355650.033110966.03444450000.04420000"
			+ "0.0446000.044515000.0440.044107500.044158413.04555550000.055250000.0557500.055522500.0550.05513625"
			+ "0.055211991.05666650000.066300000.0669000.066531500.0660.066165750.066272316.06777750000.077350000"
			+ ".07710500.077542000.0770.077196000.077340058.0788880.088350000.08810500.088552500.0880.088224250.0"
			+ "88367444.0899990.099350000.09910500.099563000.0990.099253700.099396893.09101010100.01010350000.010"
			+ "1010500.01010573500.010100.01010284350.01010428553.010111111110.01111350000.0111110500.01111584000"
			+ ".011110.01111316200.01111462583.011121212120.01212350000.0121210500.01212594500.012120.01212349250"
			+ ".01212499154.012131313130.01313350000.0131310500.01313605000.013130.01313383500.01313538448.013141"
			+ "414140.01414350000.0141410500.01414615500.014140.01414418950.01414580660.014151515150.01515350000."
			+ "0151510500.01515626000.01515626000.01515428400.01515626000.015", calculate("50000"));
	}

	@Test
	public void nonNumericPremiumIsIllustratedAsNoPremium() {
		assertEquals("00000000000001000000000011110.0110.0110.0110.0110.0110.0110.0122220.0220.0220.0220.0220.0220.022"
			+ "0.0233330.0330.0330.0330.0330.0330.0330.0344440.0440.0440.0440.0440.0440.0440.0455550.0550.0550."
			+ "0550.0550.0550.0550.0566660.0660.0660.0660.0660.0660.0660.0677770.0770.0770.0770.0770.0770.0770."
			+ "0788880.0880.0880.0880.0880.0880.0880.0899990.0990.0990.0990.0990.0990.0990.09101010100.010100.0"
			+ "10100.010100.010100.010100.010100.010111111110.011110.011110.011110.011110.011110.011110.0111212"
			+ "12120.012120.012120.012120.012120.012120.012120.012131313130.013130.013130.013130.013130.013130."
			+ "013130.013141414140.014140.014140.014140.014140.014140.014140.014151515150.015150.015150.015150."
			+ "015150.015150.015150.015", calculate("fifty"));
	}

	@Test
	public void instalmentsTaxesAndSumAssured() {
		// with the blank frequency names and tax keys of the table, the blank key the front class passes
		// takes the first branch (half-yearly, basic tax); a name not in the table is yearly, KKC tax
		SmartSamriddhiBusinessLogic logic = new SmartSamriddhiBusinessLogic(new SmartSamriddhiBean());
		assertEquals(26000, logic.getPremiumAmount("", 50000), 0);
		assertEquals(50000, logic.getPremiumAmount("x", 50000), 0);
		assertEquals(52000, logic.setYearlyBasePremiumPaid11(7, 50000, ""), 0);
		assertEquals(0, logic.setYearlyBasePremiumPaid11(8, 50000, ""), 0);
		assertEquals(1125, logic.getServiceTax(50000, ""), 0);
		assertEquals(0, logic.getServiceTax(50000, "x"), 0);
		assertEquals(563, logic.getServiceTaxSecondYear(50000, ""), 0);
		assertEquals(10, logic.setSAMFRate(44), 0);
		assertEquals(7, logic.setSAMFRate(45), 0);
		assertEquals(350000, logic.setSumAssured(50000, 7), 0);
	}

	@Test
	public void additionsAndBenefits() {
		SmartSamriddhiBusinessLogic logic = new SmartSamriddhiBusinessLogic(new SmartSamriddhiBean());
		assertEquals(4500, logic.setGuaranteedAddition(50000, 150000), 1e-9);
		assertEquals(504500, logic.setGuaranteedDeathBenefit(500000, 50000, 4500, 150000), 0);
		assertEquals(535000, logic.setGuaranteedDeathBenefit(500000, 50000, 10000, 500000), 0);
		assertEquals(626000, logic.setGuaranteedMaturityBenefit(500000, 126000, 15), 0);
		assertEquals(0, logic.setGuaranteedMaturityBenefit(500000, 126000, 14), 0);
	}
}
