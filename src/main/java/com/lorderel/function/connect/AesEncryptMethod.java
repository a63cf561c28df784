/*
 * Encrypts and decrypts strings with AES using key material from three native methods in the
 * talentjni library. Two schemes sit side by side. encrypt/decrypt and their AES_Encode/AES_Decode
 * wrappers use the getKey() key with a zero-filled, block-sized IV, while
 * encryptString/decryptString use getAesKey() and getAesIv(). Both schemes carry ciphertext as
 * Base64 text, and the public wrappers turn failures into an empty string or null instead of
 * throwing. Hex conversion and a message-digest helper complete the file.
 */
package com.lorderel.function.connect;

import android.annotation.SuppressLint;
import android.util.Base64;

import com.lorderel.function.utils.LogInfo;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptMethod {
	private static String TAG = AesEncryptMethod.class.getSimpleName();
    static {
        // Runs when the class is first initialized. If the library cannot be loaded, that first
        // use throws UnsatisfiedLinkError and the class cannot be used afterwards.
        System.loadLibrary("talentjni");
    }

    public static native String getKey();
    public static native String getAesKey();
    public static native String getAesIv();

    /**
     * Uppercase digits indexed by a 4-bit value from 0 to 15.
     */
    private final static String HEX = "0123456789ABCDEF";

	/**
	 * Drops at most one leading and one trailing double quote before decoding; for example,
	 * "\"abc=\"" becomes "abc=".
	 */
	public static String decrypt(String seed, String encrypted) throws Exception {
        // Strip surrounding quotes from the encrypted payload
        if (!encrypted.isEmpty()) {
            if (encrypted.substring(0,1).equals("\"")) {
                encrypted = encrypted.substring(1);
            }
            if (encrypted.substring(encrypted.length() -1, encrypted.length()).equals("\"")) {
                encrypted = encrypted.substring(0, encrypted.length()-1);
            }
        }

        // For AES, PKCS7Padding here and PKCS5Padding further down pad blocks the same way.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        // The seed's bytes are the key, so they must be 16, 24 or 32 bytes long or init throws
        // InvalidKeyException. The IV is a new byte array of one block, 16 bytes for AES, all
        // zero.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(seed.getBytes(), "AES"), new IvParameterSpec(new byte[cipher.getBlockSize()]));
        byte[] bb1 = cipher.doFinal(Base64Adapter.decode(encrypted,Base64.DEFAULT));
        // Builds the text with the platform default charset, which is UTF-8 on Android.
        String decryptedText = new String(bb1);
		return decryptedText;
	}

	/**
	 * The key comes from getKey(), and the cleartext is encoded as UTF-8 before encryption.
	 */
	public static String encrypt(String seed, String cleartext) throws Exception {
        String key = getKey();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(new byte[cipher.getBlockSize()]));
		// trim() removes only line breaks at the ends of the Base64 text, not any inside it.
		return Base64Adapter.encodeToString(cipher.doFinal(cleartext.getBytes("UTF-8")),Base64.DEFAULT).trim();
	}

	private static byte[] getRawKey(byte[] seed) throws Exception {
		KeyGenerator kgen = KeyGenerator.getInstance("AES");
		SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
		sr.setSeed(seed);
		kgen.init(128, sr);
		SecretKey skey = kgen.generateKey();
		byte[] raw = skey.getEncoded();
		return raw;
	}

	private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");

		cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
		byte[] encrypted = cipher.doFinal(clear);
		return encrypted;
	}

	private static byte[] decrypt(byte[] raw, byte[] encrypted)	throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);

		byte[] decrypted = cipher.doFinal(encrypted);
		return decrypted;
	}

    /**
     * Reads two hex digits per byte, so "4A0F" gives {0x4A, 0x0F}. "FF" parses to 255 and
     * byteValue() wraps it to -1. An odd trailing digit is ignored, and a non-hex pair throws
     * NumberFormatException.
     */
    public static byte[] toByte(String hexString) {
        int len = hexString.length()/2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2*i, 2*i+2), 16).byteValue();
        return result;
    }

    /**
     * Uses the platform default charset for the string's bytes.
     */
    public static String toHex(String txt) {
        return toHex(txt.getBytes());
    }
    /**
     * Inverse of toHex(String): hex pairs back to bytes, then to text in the default charset.
     */
    public static String fromHex(String hex) {
        return new String(toByte(hex));
    }

    /**
     * A null array gives an empty string. Otherwise each byte becomes two uppercase hex digits, so
     * {-1, 10} gives "FF0A".
     */
    public static String toHex(byte[] bytes) {
        if(bytes == null) {
            return "";
        }else{
            StringBuffer result = new StringBuffer(2*bytes.length);
            for (int i = 0; i < bytes.length; i++) {
                appendHex(result, bytes[i]);
            }
            return result.toString();
        }

    }
    private static void appendHex(StringBuffer sb, byte b) {
        // The mask after the shift cancels sign extension: for -1, b>>4 is -1 and &0x0f gives 15,
        // so 'F' is appended.
        sb.append(HEX.charAt((b>>4)&0x0f)).append(HEX.charAt(b&0x0f));
    }


    @SuppressLint("TrulyRandom")
    public static String encryptString(final String data, final String action, final String GUID) {
        String encryptString2 = "action="+ action +"&Guid=" + GUID +"&Data=" ;
        byte[] bb = null;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(getAesKey().getBytes("UTF-8"), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(getAesIv().getBytes("UTF-8"));

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);

            bb = cipher.doFinal(data.getBytes("UTF-8"));
        } catch(UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
        // Base64 flag 0 is Base64.DEFAULT, which wraps long output into lines and ends it with a
        // line break.
        encryptString2 = encryptString2 + Base64.encodeToString(bb,0);
        LogInfo.d(TAG, "encryptString() encryptString2 = " + encryptString2);
        LogInfo.d(TAG, "encryptString() encrypt = " + encryptString(encryptString2));
        return encryptString(encryptString2);

    }
    /**
     * Single-layer counterpart that decryptString reverses. It returns null on any exception,
     * since a charset error leaves encryptString unset.
     */
    private static String encryptString(final String message) {
        String encryptString = null;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(getAesKey().getBytes("UTF-8"), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(getAesIv().getBytes("UTF-8"));

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);

            byte[] encrypt = cipher.doFinal(message.getBytes("UTF-8"));
            encryptString = Base64.encodeToString(encrypt,0);
        } catch(UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
        return encryptString;
    }

    private String createEncryptString(final String data, final String action, final String GUID) {
        return encryptString(data, action, GUID);
    }


    /**
     * Hashes the message's default-charset bytes with the named algorithm, such as "SHA-256",
     * which returns 32 bytes. An unknown algorithm name returns null.
     */
    public static byte[] shaEncrypt(String msg, String shaAlgorithmType){
        byte[] b = msg.getBytes();
        try {
            MessageDigest shaMessageDigest = MessageDigest.getInstance(shaAlgorithmType);
            shaMessageDigest.update(b);
            return shaMessageDigest.digest();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * Any failure returns "", so an empty result can mean either a failure or an empty plaintext.
     */
    public static String AES_Decode(String encrypted) {
        String decrypted = "";
        try {
            decrypted = decrypt(getKey(), encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypted;
    }

    /**
     * decryptString reports failures by returning null, and that null is passed through here.
     */
    public static String AES_DecodeEnc(String encrypted) {
        String decrypted = "";
        try {
            decrypted = decryptString(encrypted);
        } catch (Exception e) {
            decrypted = "error=" + e.getMessage();
            e.printStackTrace();
        }
        return decrypted;
    }

    /**
     * Any failure returns "".
     */
    public static String AES_Encode(String cleartext) {
        String encrypted = "";
        try {
            encrypted = encrypt(getKey(), cleartext);

			// Removes line breaks left inside the Base64 text, so the result is a single line.
			encrypted = encrypted.replace("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypted;
    }
    /**
     * Undoes one layer of encryptString: it Base64-decodes the message, decrypts it with
     * getAesKey() and getAesIv(), and reads the bytes as UTF-8. It returns null on any exception.
     */
    public static String decryptString(String message) {
        byte[] bb = null;
        String decrypt = null;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(getAesKey().getBytes("UTF-8"), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(getAesIv().getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
            bb = cipher.doFinal(Base64.decode(message.getBytes("UTF-8"),0));
            decrypt = new String(bb,"UTF-8");

        } catch(UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
        return decrypt;
    }
}
