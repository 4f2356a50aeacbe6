/*
 * Encrypts or decrypts byte arrays with DES in CBC mode, padding with zero bytes itself because
 * the JCE cipher is created without padding. The constructor Base64-decodes the key string, and
 * init fixes the direction, so each instance either only encrypts or only decrypts. encrypt pads
 * to 8-byte blocks before doFinal, and decrypt strips trailing zero bytes after it; that is why
 * encrypt refuses input ending in zero.
 */
package com.welvafen.airstation.network;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES加解密
 */

public final class DesCipher {

    /**
     * Fixed in init; encrypt and decrypt each throw IllegalStateException when it does not match.
     */
    private CipherMode mode;
    private Cipher cipher;

    /**
     * 按操作模式和密钥初始化DES加解密
     *
     * @param mode
     *            操作模式
     * @param key
     *            密钥字符串
     * @throws InvalidAlgorithmParameterException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    public DesCipher(CipherMode mode, String key)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {

        if (key == null) {
            throw new NullPointerException("key不能为null");
        }
        // DESKeySpec uses the first 8 bytes of the decoded key and throws InvalidKeyException when
        // fewer than 8 are present.
        byte[] keyBase64 = new Base64Coder().decode(key);
        init(mode, keyBase64);
    }

    /**
     * 加密字符串，结果没有作base64编码
     *
     * @param text
     *            要被加密的字符串
     * @return 加密结果 <code>byte[]</code>
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public byte[] encryptString(String text) throws BadPaddingException,
            IllegalBlockSizeException {
        if (text == null) {
            throw new NullPointerException("被加密数据不能为null");
        }
        // getBytes() uses the platform default charset, so whoever decodes the decrypted bytes
        // must use the same one.
        return encrypt(text.getBytes());
    }

    public byte[] encrypt(byte[] data) throws BadPaddingException,
            IllegalBlockSizeException {
        if (mode != CipherMode.ENCRYPT) {
            throw new IllegalStateException("当前不是加密模式，不能加密");
        }
        if (data == null) {
            throw new NullPointerException("被加密数据不能为null");
        }
        // trimZeroPadding would strip a trailing zero on decryption, so rejecting it here keeps
        // the round trip exact. Empty input is allowed and encrypts to an empty array.
        if (data.length > 0 && data[data.length - 1] == 0) {
            throw new IllegalArgumentException("被加密数据不能以0结束");
        }
        data = padToBlock(data);
        return cipher.doFinal(data);
    }

    public byte[] decrypt(byte[] data) throws BadPaddingException,
            IllegalBlockSizeException {
        if (mode != CipherMode.DECRYPT) {
            throw new IllegalStateException("当前不是解密模式，不能解密");
        }
        if (data == null) {
            throw new NullPointerException("被解密数据不能为null");
        }
        // A NoPadding cipher takes only whole 8-byte blocks. An empty array passes this check but
        // then fails in trimZeroPadding.
        if (data.length % 8 != 0) {
            throw new IllegalArgumentException("被解密数据长度不是8的整数倍");
        }
        byte[] clear = cipher.doFinal(data);
        return trimZeroPadding(clear);
    }

    private void init(CipherMode mode, byte[] key)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            NoSuchPaddingException {

        this.mode = mode;
        DESKeySpec keyspec = new DESKeySpec(key);
        SecretKey deskey = SecretKeyFactory.getInstance("DES")
                .generateSecret(keyspec);
        // Every instance uses the same IV, and doFinal resets the cipher to it, so each call
        // starts a fresh chain.
        IvParameterSpec iv = new IvParameterSpec(new byte[8]);
        cipher = Cipher.getInstance("DES/CBC/NoPadding");
        cipher.init(mode.getCipherMode(), deskey, iv);
    }

    /**
     * Rounds up to the next multiple of 8 with zero bytes: 5 bytes become 8 and 9 become 16, while
     * 8 bytes come back as the same array.
     */
    private static byte[] padToBlock(byte[] data) {
        if (data.length % 8 == 0) {
            return data;
        } else {
            int len = (data.length / 8 + 1) * 8;
            byte[] padded = new byte[len];
            for (int i = 0; i < padded.length; i++) {
                padded[i] = 0;
            }
            System.arraycopy(data, 0, padded, 0, data.length);
            return padded;
        }
    }

    /**
     * Removes all trailing zero bytes: 0x41 0x42 followed by six zeros gives back those two bytes.
     * When every byte is zero the loop finds nothing, and an empty array is returned.
     */
    private static byte[] trimZeroPadding(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data不能为null");
        }
        if (data.length == 0) {
            throw new IllegalArgumentException("data长度必须大于0");
        }
        if (data[data.length - 1] == 0) {
            byte[] trimmed = new byte[0];
            for (int i = data.length - 1; i >= 0; i--) {
                if (data[i] != 0) {
                    trimmed = new byte[i + 1];
                    System.arraycopy(data, 0, trimmed, 0, i + 1);
                    break;
                }
            }
            return trimmed;
        } else {
            return data;
        }
    }

}
