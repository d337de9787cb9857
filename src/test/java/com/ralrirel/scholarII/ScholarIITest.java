package com.ralrirel.scholarII;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The rate tables are blank, so a good input ends in the product's own catch with the message of the empty table. */
public class ScholarIITest {

	private static String calc(String ageOfLifeAssured) {
		return new ScholarII().CalculatePrem("false", ageOfLifeAssured, "5", "Male", "20", "15", "Yearly", "500000",
				"false", "0", "0", "false", "0", "0", "false");
	}

	@Test
	public void goodInputEndsAtTheBlankBasicRateTable() {
		// row of age 30, column of child age 5: (30 - 18) * 16 + 5
		assertEquals("Index 197 out of bounds for length 1", calc("30"));
	}

	@Test
	public void ageThatIsNotANumberIsReported() {
		assertEquals("For input string: \"thirty\"", calc("thirty"));
	}
}
