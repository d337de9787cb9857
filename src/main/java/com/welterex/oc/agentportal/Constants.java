package com.welterex.oc.agentportal;

import android.util.Base64;

import java.io.File;
import java.io.FilenameFilter;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Values and encodings shared by the agent portal requests. */
public class Constants {

    /** Key of the request and body encryption of the agent portal service. */
    public static final String key = "AgentPortalEDB16";

    /** Accepts the files whose names end with the given extension. */
    public static class GenericExtFilter implements FilenameFilter {
        private final String ext;

        public GenericExtFilter(String ext) {
            this.ext = ext;
        }

        public boolean accept(File dir, String name) {
            return name.endsWith(ext);
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] keyBytes = Arrays.copyOf(key.getBytes("UTF-8"), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        return cipher;
    }

    /** AES encryption of the text with the key, as Base64. */
    public static String Encrypt(String text, String key) {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reverses {@link #Encrypt(String, String)}. */
    public static String Decrypt(String text, String key) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text, Base64.DEFAULT)), "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Encrypts a request body for the service (accept-encryption: EDB). */
    public static String encodeResponse(String body) {
        return Encrypt(body, key);
    }

    /** Decrypts a reply body of the service. */
    public static String decodeResponse(String body) {
        return Decrypt(body, key);
    }

    /** Base64 of the text, as a query parameter carries a policy number. */
    public static String encode(String text) {
        try {
            return Base64.encodeToString(text.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Turns a dd/MM/yyyy date into yyyy-MM-dd. */
    public static String getYYYMMDD(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("dd/MM/yyyy").parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
