/*
 * Encrypts strings into lowercase hex text and decrypts such hex text back into strings, using
 * DesCipher with a fixed seed string. encrypt and decrypt catch any GeneralSecurityException and
 * return null instead. The private helpers convert between byte arrays and two-digit hex pairs.
 */
package com.welvafen.airstation.network;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 加密工具类
 * 
 */
public class CryptoUtil {

	public static String encrypt(String value) {
		try {
			return encryptWithKey(value, "YOUR_CRYPTO_SEED");
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String decrypt(String value) {
		try {
			return decryptWithKey(value, "YOUR_CRYPTO_SEED");
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String encryptWithKey(String value, String seed) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		DesCipher desCipher = new DesCipher(CipherMode.ENCRYPT, seed);
		byte[] encryptString = desCipher.encryptString(value);
		return bytesToHex(encryptString);
	}

	private static String decryptWithKey(String value, String seed) throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		// The hex input is turned back into raw bytes; a null or blank value gives null.
		byte[] decryptValue = parseHexString(value);
		DesCipher desCipher = new DesCipher(CipherMode.DECRYPT, seed);
		byte[] decrypt = desCipher.decrypt(decryptValue);
		// The decrypted bytes pass through hex and back unchanged, then become a String in the
		// platform default charset.
		return bytesToString(hexToBytes(bytesToHex(decrypt)));
	}
	
	private static byte[] parseHexString(String hexString) {
		if (hexString == null || hexString.trim().length() == 0) {
			return null;
		}
		// Each pair of characters becomes one byte, so an odd trailing character is ignored; for
		// example "0aff" gives 0x0A and 0xFF.
		byte[] result = new byte[hexString.length() / 2];
		for (int i = 0; i < hexString.length() / 2; i++) {
			String b = hexString.substring(i * 2, i * 2 + 2);
			result[i] = parseHexByte(b);
		}
		return result;
	}

	private static String bytesToHex(byte[] bytes) {
		// Null or empty input gives null rather than an empty string.
		if (bytes == null || bytes.length == 0) {
			return null;
		}
		StringBuffer hex = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			hex.append(byteToHex(bytes[i]));
		}
		return hex.toString();

	}

	private static byte[] hexToBytes(String hexString) {
		char[] array = hexString.toCharArray();
		int len = array.length;

		byte[] bytes = new byte[len / 2];
		// The buffer has one spare byte. After rewinding, exactly len / 2 bytes are copied out, so
		// an odd trailing character is dropped here too.
		ByteBuffer bf = ByteBuffer.wrap(new byte[len / 2 + 1]);
		char c1 = ' ', c2 = ' ';
		byte b = 0;
		for (int i = 0; i < len; i = i + 2) {
			if (i + 2 > len) {
				break;
			}
			c1 = array[i];
			c2 = array[i + 1];
			b = (byte) Integer.parseInt(String.valueOf(c1) + String.valueOf(c2), 16);

			bf.put(b);
		}

		bf.rewind();

		bf.get(bytes);

		return bytes;

	}

	private static String byteToHex(byte b) {
		// Masking with 0xFF maps negative bytes into 0 to 255, so -1 becomes "ff"; single digits
		// are padded, so 10 becomes "0a".
		String hex = Integer.toHexString(b & 0xFF);
		if (hex.length() == 1) {
			hex = '0' + hex;
		}
		return hex;

	}

	private static byte parseHexByte(String hex) {
		return (byte) (Integer.parseInt(hex, 16) & 0xFF);
	}

	private static String bytesToString(byte[] decodedData) {
		return new String(decodedData);
	}
}
