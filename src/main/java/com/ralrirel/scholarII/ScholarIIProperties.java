/*
 * Holds a service tax rate for the package and a private string decoding helper.
 */
package com.ralrirel.scholarII;

public class ScholarIIProperties {

	/**
	 * Given as a fraction: 0.035 means 3.5%.
	 */
	double serviceTax = 0.035;

	private static String xorDecode(String s, String key) {
		StringBuilder sb = new StringBuilder();
		char[] k = key.toCharArray(), d = s.toCharArray();
		int j = 0;
		for (char c : d)
			sb.append((char) (c ^ k[j++ % k.length]));
		return sb.toString();
	}
}
