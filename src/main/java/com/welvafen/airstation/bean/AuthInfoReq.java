/*
 * Wraps one AuthInfo value, given through the second constructor or the setter.
 */
package com.welvafen.airstation.bean;

public class AuthInfoReq {
    private AuthInfo authinfo;

    /**
     * Leaves authinfo null until setAuthinfo assigns it.
     */
    public AuthInfoReq(){

    }

    public AuthInfoReq(AuthInfo authinfo) {
        this.authinfo = authinfo;
    }

    public AuthInfo getAuthinfo() {
        return authinfo;
    }

    public void setAuthinfo(AuthInfo authinfo) {
        this.authinfo = authinfo;
    }
}
