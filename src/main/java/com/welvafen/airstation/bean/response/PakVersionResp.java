/*
 * Holds a code string and a msg list of VersionBean entries, with a toString that shows both.
 */
package com.welvafen.airstation.bean.response;

import com.welvafen.airstation.bean.VersionBean;

import java.util.List;

public class PakVersionResp {

    private String code;

    private List<VersionBean> msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<VersionBean> getMsg() {
        return msg;
    }

    public void setMsg(List<VersionBean> msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Prints msg through the list's toString, which in turn uses each VersionBean's own
        // toString; a null list prints as null.
        return "PakVersionResp{" +
                "code='" + code + '\'' +
                ", msg=" + msg +
                '}';
    }
}
