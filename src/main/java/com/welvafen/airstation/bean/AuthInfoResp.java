/*
 * Holds the authentication reply. status is an int that reads 0 if it was never set, which already
 * counts as opened.
 */
package com.welvafen.airstation.bean;

/**
 * 上网认证结果，status为0或3表示网络已开通
 */
public class AuthInfoResp {
    private int status;
    private String msg;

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
}
