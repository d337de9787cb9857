/*
 * Holds a table of fourteen strings, decoded once when the class loads, and a lookup that maps an
 * input string to a fixed value. The static initializer calls the XOR decoder to fill the table
 * before any instance method can read it. getBasic_PR_Arr checks its argument against entries 0 to
 * 12 in order and falls back to entry 13. The two rate methods build a new int array on each call.
 */
package com.ralrirel.saralshieldnew;

public class SaralShieldDB {
    /**
     * Shared by all instances: indices 0 to 12 are the keys getBasic_PR_Arr compares against, and
     * index 13 is its fallback result.
     */
    private static String[] encodedStrings = null;

    static {
        initEncodedStrings();
    }

    private static void initEncodedStrings() {
        // The size of 14 covers the thirteen keys plus the fallback, and getBasic_PR_Arr reads up
        // to index 13.
        encodedStrings = new String[14];
        encodedStrings[0] = decryptString("", "");
        encodedStrings[1] = decryptString("", "");
        encodedStrings[2] = decryptString("", "");

        encodedStrings[3] = decryptString("", "");
        encodedStrings[4] = decryptString("", "");
        encodedStrings[5] = decryptString("", "");

        encodedStrings[6] = decryptString("", "");
        encodedStrings[7] = decryptString("", "");
        encodedStrings[8] = decryptString("", "");

        encodedStrings[9] = decryptString("", "");
        encodedStrings[10] = decryptString("", "");
        encodedStrings[11] = decryptString("", "");
        encodedStrings[12] = decryptString("", "");
        encodedStrings[13] = decryptString("", "");
    }

    /**
     * Keys are tried in index order, so if two entries are equal the earlier one wins; a null str
     * throws NullPointerException because equals is called on it.
     */
    public String getBasic_PR_Arr(String str) {
        if (str.equals(encodedStrings[0]))
        {
            return "";
        }
        else if (str.equals(encodedStrings[1]))
        {
            return "";
        }
        else if (str.equals(encodedStrings[2]))
        {
            return "";
        }
        else if (str.equals(encodedStrings[3]))
        {
            return "";
        }
        else if (str.equals(encodedStrings[4]))
        {
            return "";
        }
        else if (str.equals(encodedStrings[5]))
        {
            return "";
        }
        else if (str.equals(encodedStrings[6]))
        {
            return "";
        }
        else if (str.equals(encodedStrings[7]))
        {
            return "";
        }
        else if (str.equals(encodedStrings[8]))
        {
            return "";
        }
        else if (str.equals(encodedStrings[9]))
        {
            return "";
        }
        else if (str.equals(encodedStrings[10]))
        {
            return "";
        }
        else if (str.equals(encodedStrings[11]))
        {
            return "";
        }
        else if (str.equals(encodedStrings[12]))
        {
            return "";
        }
        else
        {
            // Reached only when none of keys 0 to 12 equals str.
            return encodedStrings[13];
        }
    }
    public int[] getADB_PremiumRate_Arr() {
        // Each call creates a new array, so a caller changing it has no effect on later calls.
        return new int[] {};
    }

    public int[] getATPDB_PremiumRate_Arr() {
        return new int[] {};
    }

    // XORs each character of the input with the key, repeating the key as needed
    private static String decryptString(String encoded, String key) {
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        char[] encodedChars = encoded.toCharArray();
        int i = 0;
        int next;
        for (int length = encodedChars.length; i < length; i = next)
        {
            char c = encodedChars[i];
            next = i + 1;
            // The key wraps around by modulo, so with a 3-character key, input index 4 uses key
            // index 1.
            int keyIndex = i % keyChars.length;
            // XOR undoes itself, so applying the same key twice gives back the original character.
            char decoded = (char)(c ^ keyChars[keyIndex]);
            builder.append(decoded);
        }
        return builder.toString();
    }
}
