/*
 * Holds the 0.035 service tax rate and a repeating-key XOR decoder identical to the business
 * logic's.
 */
package com.ralrirel.smartmoneyback;

public class SmartMoneyBackProperties {


    double serviceTax=3.5/100;

    private static String decrypt(String s, String key) {
        StringBuilder sb = new StringBuilder();
        char[] keyArray = key.toCharArray();
        char[] sArray = s.toCharArray();
        int counter = 0;
        for (char sChar : sArray) {
            // Post-increment reads the key index, then advances it.
            sb.append((char) (sChar ^ keyArray[counter++ % keyArray.length]));
        }
        return sb.toString();
    }

}
