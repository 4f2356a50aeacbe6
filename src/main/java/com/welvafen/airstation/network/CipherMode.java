/*
 * Maps the two cipher directions to the int constants that javax.crypto.Cipher.init expects, and
 * getCipherMode returns that constant.
 */
package com.welvafen.airstation.network;

import javax.crypto.Cipher;

/**
 * 加解密模式
 */
public enum CipherMode {
    ENCRYPT(Cipher.ENCRYPT_MODE),
    DECRYPT(Cipher.DECRYPT_MODE);

    private final int cipherMode;

    CipherMode(int cipherMode) {
        this.cipherMode = cipherMode;
    }

    public int getCipherMode() {
        return cipherMode;
    }
}
