/*
 * Result of initialising the authentication SDK: a numeric status with a message, the user's
 * mobile, token and userid, and the list of SSIDs.
 */
package com.welvafen.airstation.bean;

import java.util.List;

/**
 * 认证SDK初始化返回的用户信息，mobile为空表示用户尚未登录
 */
public class InitResp {
    private int status;
    private String msg;
    private String mobile;
    private String token;
    private String userid;
    /**
     * Each SSID entry wraps a single name string. The list stays null unless it is set, so callers
     * must check for null as well as for empty.
     */
    private List<SSID> ssidlist;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    public List<SSID> getSsidlist() {
        return ssidlist;
    }

    public void setSsidlist(List<SSID> ssidlist) {
        this.ssidlist = ssidlist;
    }
}
