/*
 * Holds two tax rate fields, 0.09 and 0.10, and a private decoder that XORs each data character
 * with a repeating key.
 */
package com.ralrirel.eshieldnew;

public class EshieldProperties {

	double CGST = 0.09; // 9 % GST
	double SGST = 0.10; // 10 % GST

	// XOR-decodes data with a repeating key
	private static String decode(String data, String key) {
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		char[] dataChars = data.toCharArray();
		int i = 0;
		for (char c : dataChars) {
			builder.append((char) (c ^ keyChars[i % keyChars.length]));
			i++;
		}
		return builder.toString();
	}
}
