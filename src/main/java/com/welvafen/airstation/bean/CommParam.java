/*
 * Gathers the device and app details sent when the authentication SDK is initialised: package
 * name, usermac, apmac, IMEI, IMSI, phone model, brand, SDK version and mkcode. All of them are
 * Strings, and the class has no logic.
 */
package com.welvafen.airstation.bean;

/**
 * 认证SDK初始化的公共参数
 */
public class CommParam {
    private String packagename;
    /**
     * usermac and apmac are separate free-text fields; neither is checked or normalised here.
     */
    private String usermac;
    private String apmac;
    private String imei;
    private String imsi;
    private String phonemodel;
    private String brand;
    /**
     * sdkver is free text; nothing here compares or parses versions.
     */
    private String sdkver;
    /**
     * Unlike AuthInfo, which stores mkcode as an int, this class keeps it as a String.
     */
    private String mkcode;

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getUsermac() {
        return usermac;
    }

    public void setUsermac(String usermac) {
        this.usermac = usermac;
    }

    public String getApmac() {
        return apmac;
    }

    public void setApmac(String apmac) {
        this.apmac = apmac;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getPhonemodel() {
        return phonemodel;
    }

    public void setPhonemodel(String phonemodel) {
        this.phonemodel = phonemodel;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSdkver() {
        return sdkver;
    }

    public void setSdkver(String sdkver) {
        this.sdkver = sdkver;
    }

    public String getMkcode() {
        return mkcode;
    }

    public void setMkcode(String mkcode) {
        this.mkcode = mkcode;
    }
}
