/*
 * Common client parameters nested in requests such as PersonalInfoReq: user id, MAC and
 * access-point MAC, IMEI, IMSI, phone model, brand, app version, station number and an OS code.
 */
package com.welvafen.airstation.bean.request;

/**
 * 客户端接口的公共参数
 */
public class CommonParam {
    /**
     * userid is an int, so an unset value reads as 0. AuthInfo and InitResp carry userid as a
     * String instead.
     */
    private int userid;
    private String mac;
    private String apmac;
    private String imei;
    private String imsi;
    private String phonemodel;
    private String brand;
    /**
     * appver is free text, so this class does no version ordering.
     */
    private String appver;
    private String stationno;
    /**
     * os is an int with no named values here; when it is left unset it is 0.
     */
    private int os;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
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

    public String getAppver() {
        return appver;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public String getStationno() {
        return stationno;
    }

    public void setStationno(String stationno) {
        this.stationno = stationno;
    }

    public int getOs() {
        return os;
    }

    public void setOs(int os) {
        this.os = os;
    }
}
