/*
 * Holds pension tax-rate values as per-instance fields, plus one string field taken from a static
 * table that is decoded once when the class loads.
 */
package com.ralrirel.saralpension;

public class SaralPensionProperties
{
	private static String[] lookupStrings = null;

  // XORs each character of s with the key, repeating the key as needed.
  private static String xorDecode(String s, String key) {
    StringBuilder sb = new StringBuilder();
    char[] k = key.toCharArray();
    char[] e = s.toCharArray();
    int kl = k.length;
    int j = 0;
    for (char c : e) {
      // The key index wraps with modulo, so a key shorter than the input repeats from its start.
      sb.append((char) (c ^ k[j % kl]));
      j++;
    }
    return sb.toString();
  }

  static {
    // Runs at class load, before any instance exists, so the initializer reading lookupStrings[0]
    // finds the table already filled.
    initLookupStrings();
  }

  private static void initLookupStrings() {
    lookupStrings = new String[1];
    lookupStrings[0] = xorDecode(
      "",
      "");
  }

  String annuitPayoutFreq = lookupStrings[0];

  /* for jammu and kashmir resident */
  double serviceTaxJkResident = 0.0126;

  double servtx = 0.025;

  double serviceTax = 0.0225;
  double SBCServiceTax = 0.0225;
  double KKCServiceTax = 0.0;


  /**
   * Each value is half its first-year counterpart, e.g. 0.0225 / 2 = 0.01125.
   */
  double serviceTaxSecondYear = 0.01125;
  double SBCServiceTaxSecondYear = 0.01125;
  double KKCServiceTaxSecondYear = 0.0;


  /* for kerala */
  double kerlaServiceTax = 0.025;
  /**
   * Also half the first-year figure: 0.025 / 2 = 0.0125.
   */
  double kerlaServiceTaxSecondYear = 0.0125;

}
