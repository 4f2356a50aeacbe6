/*
 * Parses the payment SDK's raw result string into resultStatus and result and ignores any other
 * part, such as memo; a null input leaves both fields null.
 */
package com.welvafen.airstation.bean;

/**
 * 支付宝SDK的支付结果，原文形如 resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus must be tested first, because it also starts with "result" and would
            // otherwise be stored as result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            }
        }
    }

    private static String valueOf(String part, String key) {
        // For "resultStatus={9000}" the prefix "resultStatus={" has length 14 and the last brace
        // is at index 18, so substring(14, 18) gives "9000".
        String prefix = key + "={";
        return part.substring(prefix.length(), part.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
