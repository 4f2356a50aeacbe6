/*
 * Signs a parameter map by joining its entries in sorted key order and digesting the result with
 * the key string appended.
 */
package com.welvafen.airstation.network;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ParamSigner {

    public static String sign(Map<String, String> params, String key) {
        return signParams(params, key);
    }

    public static String signParams(Map<String, String> params, String key) {
        Map<String, String> paramMap = new TreeMap<String, String>(params);
        Set<Map.Entry<String, String>> entrys = paramMap.entrySet();

        int i = 0;
        StringBuffer sBuffer = new StringBuffer();
        for (Map.Entry<String, String> entry : entrys) {
            sBuffer.append(entry.getKey()).append("=").append(entry.getValue());
            if (++i < entrys.size()) {
                sBuffer.append("&");
            }
        }

        // The key is appended with no separator: {b=2, a=1} with key K digests "a=1&b=2K", and an
        // empty map digests the key alone.
        sBuffer.append(key);

        return DigestUtil.digest(sBuffer.toString());

    }

}
