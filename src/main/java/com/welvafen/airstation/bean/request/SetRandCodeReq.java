/*
 * Holds a CommonParam value, three strings and an int type, each read and written through its own
 * getter and setter.
 */
package com.welvafen.airstation.bean.request;

/**
 * With no declared constructor, only the implicit no-argument one exists, so instances start with
 * null references and a type of 0.
 */
public class SetRandCodeReq {
    private CommonParam commonparam;
    private String mobile;
    private String rndcode;
    private String userip;
    private int type;

    public CommonParam getCommonparam() {
        return commonparam;
    }

    public void setCommonparam(CommonParam commonparam) {
        this.commonparam = commonparam;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRndcode() {
        return rndcode;
    }

    public void setRndcode(String rndcode) {
        this.rndcode = rndcode;
    }

    public String getUserip() {
        return userip;
    }

    public void setUserip(String userip) {
        this.userip = userip;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
