/*
 * Wraps one hotspot name so that it can be an element of InitResp's SSID list.
 */
package com.welvafen.airstation.bean;

/**
 * 认证热点名称
 */
public class SSID {
    private String ssid;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
