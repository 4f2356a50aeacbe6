/*
 * System message list reply. Despite its name, msg is the List of SysMsg entries, and code is a
 * String.
 */
package com.welvafen.airstation.bean.response;

import com.welvafen.airstation.bean.SysMsg;
import java.util.List;

/**
 * 系统消息列表返回
 */
public class SysResp {
    private String code;
    private List<SysMsg> msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<SysMsg> getMsg() {
        return msg;
    }

    public void setMsg(List<SysMsg> msg) {
        this.msg = msg;
    }
}
