/*
 * Accepts exactly 11 digits that start with 1 and then 3–9: 13812345678 passes, while null and the
 * 10-digit 1381234567 fail.
 */
package com.welvafen.airstation.network;

import java.util.regex.Pattern;

/**
 * 手机号格式校验
 */
public class PhoneNumberChecker {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isValid(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
