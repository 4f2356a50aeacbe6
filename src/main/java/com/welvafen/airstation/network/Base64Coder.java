/*
 * Decodes Base64 by mapping + and / to - and _ before the URL decoder reads the text.
 */
package com.welvafen.airstation.network;

import java.util.Base64;

/**
 * Base64解码，标准字母表与URL安全字母表（- _）都可读
 */
public class Base64Coder {
    public byte[] decode(String text) {
        return Base64.getUrlDecoder().decode(text.replace('+', '-').replace('/', '_'));
    }
}
