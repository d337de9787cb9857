/*
 * Holds service tax rates as package-private fractions, with a private helper that XORs a string
 * against a repeating passkey.
 */
package com.ralrirel.smartshieldnew;

public class SmartShieldProperties {
	double serviceTaxJKResident = 12.6 / 100;
	double serviceTax = 9.0 / 100;
	double SBCServiceTax = 9.0 / 100;
	double KKCServiceTax = 0.0f / 100;
	/**
	 * The double divisor keeps this at 0.1; 10 / 100 in ints would give 0.
	 */
	double KerlaServiceTax = 10 / 100.0;

	// XORs each character with the passkey, repeating the passkey as needed
	private static String translate(String encryptedData, String passkey) {
		String decodedData = "";
		char[] characters = passkey.toCharArray();
		char[] dCharArray = encryptedData.toCharArray();
		int i = 0;
		for (char current : dCharArray) {
			char value = characters[i % characters.length];
			decodedData += (char) (current ^ value);
			i++;
		}
		return decodedData;
	}
}
