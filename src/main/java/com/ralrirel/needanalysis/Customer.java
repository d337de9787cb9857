/*
 * Holds one customer's profile as plain package-private fields (ages, income, expenses, loans,
 * cover amounts, risk appetite and product-list strings), with numbered suffixes 1 to 4 for
 * parallel per-slot values; no method here reads or writes them.
 */
package com.ralrirel.needanalysis;

public class Customer {

	// XORs each character of the input with the key, repeating the key as needed.
	private static String xorDecode(String input, String key) {
		// The key index i and input index k advance together, so i modulo the key length cycles
		// the key; with a three-character key, the fifth input character (k = 4) uses keyChars[1].
		// Empty input returns an empty string, while an empty key with non-empty input throws
		// ArithmeticException from the modulo.
		char[] keyChars = key.toCharArray();
		int i = 0;
		char[] inputChars = input.toCharArray();
		int j = inputChars.length;
		int k = 0;
		StringBuilder builder = new StringBuilder();
		while (true) {
			if (k >= j)
				return builder.toString();
			builder.append((char) (inputChars[k] ^ keyChars[(i % keyChars.length)]));
			i++;
			k++;
		}

	}

	/**
	 * Numeric fields start at zero and String fields at null until set by same-package code.
	 */
	double PrEduChBudEXp1;
	double PrEduChBudEXp2;
	double PrEduChBudEXp3;
	double PrEduChBudEXp4;
	double PrEduChBudExpNoYrs1;
	double PrEduChBudExpNoYrs2;
	double PrEduChBudExpNoYrs3;
	double PrEduChBudExpNoYrs4;
	double PrEduChCurrEXp1;
	double PrEduChCurrEXp2;
	double PrEduChCurrEXp3;
	double PrEduChCurrEXp4;
	int PrEduCurAge1;
	int PrEduCurAge2;
	int PrEduCurAge3;
	int PrEduCurAge4;
	double PrMaChBudEXp1;
	double PrMaChBudEXp2;
	double PrMaChBudEXp3;
	double PrMaChBudEXp4;
	double PrMaChBudExpNoYrs1;
	double PrMaChBudExpNoYrs3;
	double PrMaChBudExpNoYrs4;
	double PrMaChCurrEXp1;
	double PrMaChCurrEXp2;
	double PrMaChCurrEXp3;
	double PrMaChCurrEXp4;
	double PrMaChCurrExpNoYrs2;
	double PrOthFinWeCrBudExp;
	double PrOthFinWeCrCurrExp;
	double PrOthFinWeCrNoofYr;
	double PrOutStaHmLoanAmt;
	double PrOutStaOthrLoanAmt;
	String PrPostRetLife;
	double PrProWeCrBudExp;
	double PrProWeCrCurrExp;
	double PrProWeCrNoofYr;
	String RiskAppetite;
	int age;
	String childProdListTrad;
	String childProdListUnit;
	double currLifeInCov;
	double currRetCorpSav;
	int dependCh;
	double income;
	double inflationrate;
	double lifeCovAmt;
	String lifeProtProdListTrad;
	String lifeProtProdListUnit;
	String maritalStatus;
	double multipFactor;
	String pesionProdListTrad;
	String pesionProdListUnit;
	int retiAge;
	String sex;
	String strRiskAppetite;
	double totExp;
	String typeLifeCov;
	String wealthProdListTrad;

	String wealthProdListUnit;

	String wealthProtProdList;

}
