/*
 * Carries the fields sent for network authentication: the MAC and IP, the hotspot SSID, the user's
 * mobile, token and userid, and mkcode. It is a plain holder with no logic.
 */
package com.welvafen.airstation.bean;

/**
 * 上网认证信息
 */
public class AuthInfo {
    /**
     * mkcode is an int here, while CommParam keeps its mkcode as a String, so values moving
     * between the two need converting.
     */
    private int mkcode;
    private String usermac;
    private String userip;
    private String ssid;
    private String mobile;
    private String token;
    private String userid;

    public int getMkcode() {
        return mkcode;
    }

    public void setMkcode(int mkcode) {
        this.mkcode = mkcode;
    }

    public String getUsermac() {
        return usermac;
    }

    public void setUsermac(String usermac) {
        this.usermac = usermac;
    }

    public String getUserip() {
        return userip;
    }

    public void setUserip(String userip) {
        this.userip = userip;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
