/*
 * Looks up strings by a caller-supplied key: when the class loads, four keys are built through an
 * XOR decoder, and each of two getters returns a string when its argument matches one of two keys,
 * else null.
 */
package com.ralrirel.scholarII;

public class ScholarIIDB {

    static private String[] keys = null;

    static {
        initKeys();
    }

    private static void initKeys() {
        keys = new String[4];
        keys[0] = decode("", "");
        keys[1] = decode("", "");
        keys[2] = decode("", "");
        keys[3] = decode("", "");
    }

    /**
     * A null key throws NullPointerException, since equals is called on the argument.
     */
    public String getPR_Array_Basic(String key) {

        if (key.equals(keys[0]))
            return "";

        if (key.equals(keys[1]))
            return "";

        return null;
    }

    public String getPR_Array_CI_Rider(String key) {

        if (key.equals(keys[2]))
            return "";

        if (key.equals(keys[3]))
            return "";

        return null;
    }

    public String getPR_Array_PWB_Rider() {
        return "";
    }

    // XORs each char of s1 with the repeating key s2
    private static String decode(String s1, String s2) {
        StringBuilder s = new StringBuilder();
        char[] k = s2.toCharArray();
        char[] b = s1.toCharArray();
        int i = 0;
        for (char c : b) {
            // The index wraps modulo the key length, so a 2-char key is applied as k[0], k[1],
            // k[0], k[1], k[0] across five chars.
            s.append((char) (c ^ k[i++ % k.length]));
        }
        return s.toString();
    }

}
