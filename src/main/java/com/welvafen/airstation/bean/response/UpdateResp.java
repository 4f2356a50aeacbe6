/*
 * Version-check reply: a String code and message, plus data holding a VersionBean whose only field
 * is apkurl.
 */
package com.welvafen.airstation.bean.response;

import com.welvafen.airstation.bean.VersionBean;

/**
 * 版本检查返回，code为"0"表示有新版本
 */
public class UpdateResp {
    private String code;
    private String msg;
    /**
     * data may be null when no VersionBean was set, so check it before reading apkurl.
     */
    private VersionBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public VersionBean getData() {
        return data;
    }

    public void setData(VersionBean data) {
        this.data = data;
    }
}
