/*
 * Holds first- and second-year service tax rates as fractions, plus a private helper XORing a
 * string against a repeating passkey.
 */
package com.ralrirel.smartswadhanplus;

public class SmartSwadhanPlusPropoerties {
	double serviceTax = 2.25 / 100;
	double SBCServiceTax = 2.25 / 100;
	double KKCServiceTax = 0.0f / 100;

	/**
	 * Each second-year rate is half its first-year counterpart, e.g. 2.25% becomes 1.125% and the
	 * Kerala rate 2.5% becomes 1.25%.
	 */
	double serviceTaxSecondYear = 1.125 / 100;
	double SBCServiceTaxSecondYear = 1.125 / 100;
	double KKCServiceTaxSecondYear = 0.0f / 100;
	
	double kerlaServiceTax = 2.5 / 100;
	double kerlaServiceTaxSecondYear = 1.25/ 100;
	
	double JKServiceTax = 1.26 / 100;

	// XORs each character with the passkey, repeating the passkey as needed
	private static String translate(String encryptedData, String passkey) {
		String decodedData = "";
		char[] characters = passkey.toCharArray();
		char[] dCharArray = encryptedData.toCharArray();
		int i = 0;
		for (char current : dCharArray) {
			// i % length wraps the passkey index; an empty passkey makes this throw
			// ArithmeticException.
			char value = characters[i % characters.length];
			decodedData += (char) (current ^ value);
			i++;
		}
		return decodedData;
	}
}
