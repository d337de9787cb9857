/*
 * Encrypts and decrypts text with two separate schemes: AES in CBC mode with PKCS7 padding, and a
 * character XOR scheme with a hex text form. The AES methods share the mutable fields _cipher,
 * _password and _IVParamSpec, so each one rebuilds them through initSecurityParameters and
 * re-inits the cipher right before use. encryptT, decrypt1 and decrypt(InputStream) first call
 * decryptk on xyz to get their passphrase, and decryptk itself uses appname. On the caught crypto
 * exceptions they log and return null.
 */
package com.welterex.oc.agentportal;

import android.util.Base64;
import android.util.Log;

import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurityNetAndroid {

	private final String TAG = "ABC";
	private Cipher _cipher;
	private SecretKey _password;
	private IvParameterSpec _IVParamSpec;
	private String TRANSFORMATION = "AES/CBC/PKCS7Padding";
	private String ALGORITHM = "AES";
	private String DIGEST = "MD5";
	/**
	 * Always 24 characters, so appending it keeps substring(0, 24) in range even for an empty
	 * passphrase.
	 */
	private String SEED_KEY_BASE = "X7ldLyJpN6FX66YwD8eQH0WJ";
	
	 
	byte[] IV = new byte[]{119,1,31,101,38,27,57,82,120,60,57,40,114,72,124,59};
	
	/**
	 * Passphrase that decryptk uses to recover the key hidden in xyz.
	 */
	String appname="policydata";
	
	// encrypted form of the key used by encryptT, decrypt1 and decrypt(InputStream)
	String xyz="poSsq7tkXebMLl5W2AIJjA==\n";
	
	  
	/**
	 * On any exception, including a null pswd failing at trim, the error is only printed and the
	 * fields keep their previous values.
	 */
	public void initSecurityParameters(String pswd) {
		try {
			MessageDigest md = MessageDigest.getInstance(DIGEST);
			String safePassword = pswd.trim().toUpperCase() + SEED_KEY_BASE;
			// Example: "policydata" becomes "POLICYDATA" (10 chars) plus the first 14 seed
			// characters, 24 in all.
			safePassword = safePassword.substring(0, 24); // limiting to 24 characters
			// MD5 gives 16 bytes, so the SecretKeySpec is an AES-128 key.
			byte[] digestOfPassword = md.digest(safePassword.getBytes("UTF-8"));
			_password = new SecretKeySpec(digestOfPassword, ALGORITHM);
			_cipher = Cipher.getInstance(TRANSFORMATION);
			// Every AES call in this class uses this same fixed IV.
			_IVParamSpec = new IvParameterSpec(IV);
 
		} catch (NoSuchAlgorithmException e) {
			Log.e(TAG, "No such algorithm " + ALGORITHM, e);
		} catch (NoSuchPaddingException e) {
			Log.e(TAG, "No such padding PKCS7", e);
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	
	
	public String decryptk(String message) {
		try {
			initSecurityParameters(appname);
			_cipher.init(Cipher.DECRYPT_MODE, _password, _IVParamSpec);
 
			// Base64.DEFAULT decoding accepts the line breaks that encryptT's output and xyz
			// carry.
			byte[] plainTextBytes = Base64.decode(message.getBytes(), Base64.DEFAULT);
			byte[] buf = _cipher.doFinal(plainTextBytes);
			byte[] base64Bytes = (buf);
			// Decodes the bytes with the platform default charset, the same one encryptT used with
			// getBytes.
			return new String(base64Bytes);
 
		} catch (InvalidKeyException e) {
			Log.e(TAG, "Invalid key  (invalid encoding, wrong length, uninitialized, etc).",e);
		} catch (InvalidAlgorithmParameterException e) {
			Log.e(TAG, "Invalid or inappropriate algorithm parameters for " + ALGORITHM, e);
		} catch (IllegalBlockSizeException e) {
			Log.e(TAG, "The length of data provided to a block cipher is incorrect",e);
		} catch (BadPaddingException e) {
			Log.e(TAG, "The input data but the data is not padded properly.", e);
		}
		return null;
	}
	
	
	public String encryptT(String message) {
		try {
			String realkey=decryptk(xyz);
			
			initSecurityParameters(realkey);
			_cipher.init(Cipher.ENCRYPT_MODE, _password, _IVParamSpec);

            byte[] cipherText = _cipher.doFinal(message.getBytes());
                       
            // Base64.DEFAULT output ends with a newline and wraps long results.
            return Base64.encodeToString(cipherText, Base64.DEFAULT);

		} catch (InvalidKeyException e) {
			Log.e(TAG, "Invalid key  (invalid encoding, wrong length, uninitialized, etc).",e);
		} catch (InvalidAlgorithmParameterException e) {
			Log.e(TAG, "Invalid or inappropriate algorithm parameters for " + ALGORITHM, e);
		} catch (IllegalBlockSizeException e) {
			Log.e(TAG, "The length of data provided to a block cipher is incorrect",e);
		} catch (BadPaddingException e) {
			Log.e(TAG, "The input data but the data is not padded properly.", e);
		}
		return null;
	}

		public String decrypt1(String message) {
			try {
				String realkey=decryptk(xyz);
				initSecurityParameters(realkey);
				_cipher.init(Cipher.DECRYPT_MODE, _password, _IVParamSpec);
	 
				byte[] plainTextBytes = Base64.decode(message.getBytes(), Base64.DEFAULT);
				byte[] buf = _cipher.doFinal(plainTextBytes);
				byte[] base64Bytes = (buf);
	 
				return new String(base64Bytes);
	 
			} catch (InvalidKeyException e) {
				Log.e(TAG, "Invalid key  (invalid encoding, wrong length, uninitialized, etc).",e);
			} catch (InvalidAlgorithmParameterException e) {
				Log.e(TAG, "Invalid or inappropriate algorithm parameters for " + ALGORITHM, e);
			} catch (IllegalBlockSizeException e) {
				Log.e(TAG, "The length of data provided to a block cipher is incorrect",e);
			} catch (BadPaddingException e) {
				Log.e(TAG, "The input data but the data is not padded properly.", e);
			}
			return null;
		}

	public String decrypt(String EncryptedText, String Key) {
		// Skips the three-digit length prefix that encrypt writes; a Key shorter than 3 characters
		// throws here, outside the try.
		String garbledHex = Key.substring(3, Key.length());
		String gkey = "";
		int counter, symbleIntVal;

		try {
			counter = 1;
			symbleIntVal = 2;
			while (counter <= garbledHex.length()) {

				// Each hex pair minus 10 gives one key char, e.g. "4B" is 75, minus 10 is 65, 'A'.
				// On an odd or non-hex digit the catch below garbles with the chars decoded so
				// far.
				gkey = gkey
						+ (char) (Integer.parseInt(
								garbledHex.substring(counter - 1, symbleIntVal),
								16) - 10);

				counter += 2; // 2
				symbleIntVal += 2; // 4
			}

			return Garble(EncryptedText, gkey);
		} catch (Exception e) {
			return Garble(EncryptedText, gkey);
		}
	}

	public String encrypt(String Password, String Key) {
		String garbledPassword = Garble(Password, Key);
		String garbledPasswordHex = "";
		String sLength;

		try {
			for (int counter = 1; counter <= garbledPassword.length(); counter++) {
				char symble = garbledPassword.substring(counter - 1, counter).charAt(0);
				
				// Adds 10 and writes the result as hex, e.g. 'A' (65) becomes "4B". Values of 256
				// or more give three or more digits.
				String symbleText=Integer.toHexString(symble + 10).toUpperCase();
						
				if(symbleText.length()==1){
					symbleText="0"+symbleText;
				}
				garbledPasswordHex = garbledPasswordHex
						+ symbleText;
				
		    }
		

			// Zero-padded count of hex digits, e.g. "002" for one char; decrypt skips these 3
			// characters.
			sLength = String.format("%03d", garbledPasswordHex.length());

			return sLength + garbledPasswordHex;
		} catch (Exception e) {
			return garbledPasswordHex;
		}
	}

	/**
	 * This is a two way function it can be used to garble as well as to ungarble the String if used consistently.
	 * @param TextToGarble The string you want to garble
	 * @param Key The key used to garble the string.
	 * @return The garbled string.
	 * 
	 */
	public String Garble(String TextToGarble, String Key) {
		// The output has one char per Key char and TextToGarble repeats cyclically, e.g. text "ab"
		// with key "xyz" gives a^x, b^y, a^z. An empty text throws at charAt and returns ""; an
		// empty key returns "".
		char CharToGarb;
		int keyCounter = 1;
		int CharCounter;
		String gString = "";

		try {
			CharCounter = 1;
			while (CharCounter <= Key.length()) {
				CharToGarb = TextToGarble.charAt(keyCounter - 1);

				keyCounter = keyCounter + 1;
				if (keyCounter > TextToGarble.length()) {
					keyCounter = 1;
				}

				gString = gString + (char) (CharToGarb ^ Key.charAt(CharCounter - 1));

				CharCounter = CharCounter + 1;
			}
			return gString;
		} catch (Exception e) {
			return gString;
		}
	}
 
	/**
	 * Decrypts lazily as the caller reads, and the caller owns and must close the stream. The
	 * stream holds the shared _cipher, so another AES call on this instance re-inits it while the
	 * stream is still being read.
	 */
	public CipherInputStream decrypt(InputStream in) {
        try {
 
            String realkey=decryptk(xyz);
			initSecurityParameters(realkey);
		    _cipher.init(Cipher.DECRYPT_MODE, _password, _IVParamSpec);

            return new CipherInputStream(in, _cipher);
 
 
        } catch (InvalidKeyException e) {
            Log.e(TAG, "Invalid key  (invalid encoding, wrong length, uninitialized, etc).",e);
        } catch (InvalidAlgorithmParameterException e) {
            Log.e(TAG, "Invalid or inappropriate algorithm parameters for " + ALGORITHM, e);
        }
		return null;
    }

}
