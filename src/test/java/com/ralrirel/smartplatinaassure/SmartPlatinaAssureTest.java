/*
 * Checks SmartPlatinaAssure through CalcPremium for a 30-year-old male paying 50000 yearly, with
 * only the policy term string varying. It also checks SmartPlatinaAssureBusinessLogic built from a
 * bean with a 6-year paying term. The end-to-end tests compare the whole concatenated output
 * string, so any change in field order or number formatting changes the expected text.
 */
package com.ralrirel.smartplatinaassure;

import static org.junit.Assert.assertEquals;

import com.peltefen.CalcPremium;
import com.peltefen.PolicyInfo;

import org.junit.Test;

public class SmartPlatinaAssureTest {

	// through CalcPremium.calcPremiumSmartPlatinaAssure
	private static String calculate(String policyTerm) {
		PolicyInfo info = new PolicyInfo();
		info.setIsStaff("false");
		info.setAge("30");
		info.setGender("Male");
		info.setPolicyTerm(policyTerm);
		info.setPremFreq("Yearly");
		info.setPremiumAmount("50000");
		info.setIsBackdate("false");
		info.setBackdate("");
		info.setIsMines("false");
		info.setKFC("false");
		return new CalcPremium().calcPremiumSmartPlatinaAssure(info);
	}

	/**
	 * Each assertion builds a fresh logic object, so no stored result carries over from one call
	 * to the next.
	 */
	private static SmartPlatinaAssureBusinessLogic logic() {
		SmartPlatinaAssureBean bean = new SmartPlatinaAssureBean();
		bean.setPremPayingTerm(6);
		return new SmartPlatinaAssureBusinessLogic(bean);
	}

	@Test
	public void goodInputIllustratesTwelveYears() {
		// the labels are blank and the blank tax keys take the basic rate; after the 12 years the back date fails
		// to parse with the blank date pattern in the method's try, so it and the mines interest stay blank
		assertEquals("50000.0050000.003375337553375.0053375.001689168951689.0051689.00500000.00585500.00585500.0010.0011"
			+ "25112511255635635630050000011115000011500001115001150150011011011012222500002210000022300022504500"
			+ "22022313502295579233335000033150000334500335090003303355650331533023444450000442000004460004451500"
			+ "04404410750044218549455555000055250000557500555225005505513625055292071566665000066300000669000665"
			+ "31500660661657506637468767777077300000779000775405007707717025077403893788880883000008890008854950"
			+ "08808820970088435255899990993000009990009955850099099250950994689279101010100101030000010109000101"
			+ "05675001010010102940001010505073101111111101111300000111190001111576500111101111338850111154386811"
			+ "121212120121230000012129000121258550012125855001212346950121258550012", calculate("12"));
	}

	@Test
	public void nonNumericTermIllustratesNoYears() {
		// The unreadable term still yields the leading premium fields, but the string is far
		// shorter than for a 12-year term: no yearly rows are illustrated.
		assertEquals("50000.0050000.003375337553375.0053375.001689168951689.0051689.00500000.000.000.0010.00112511251125"
			+ "563563563000", calculate("twelve"));
	}

	@Test
	public void staffMaturityAdditionAndSurrenderValues() {
		// For year 12 of 12 the guaranteed maturity benefit is 590000 (500000 plus 90000). Staff
		// adds 9000, and before the last year it is 0.
		assertEquals(599000, logic().setGuaranteedMaturityBenefit(500000, 90000, 12, 12, true, 50000), 1e-9);
		assertEquals(590000, logic().setGuaranteedMaturityBenefit(500000, 90000, 12, 12, false, 50000), 0);
		assertEquals(0, logic().setGuaranteedMaturityBenefit(500000, 90000, 11, 12, true, 50000), 0);
		// The special surrender value is 0 in year 1. In year 3 it is 259000 discounted at 6 %
		// over the 9 remaining years, and at the end of the term it is 590000.
		assertEquals(0, logic().getSpecialSurrender(1, 6, 12, 500000, 1500), 0);
		assertEquals(259000 / Math.pow(1.06, 9), logic().getSpecialSurrender(3, 6, 12, 500000, 9000), 1e-9);
		assertEquals(590000, logic().getSpecialSurrender(12, 6, 12, 500000, 90000), 1e-9);
	}
}
