/*
 * Pairs a CommonParam value with a mobile string; both can be given together through the
 * two-argument constructor or set one at a time.
 */
package com.welvafen.airstation.bean.request;

public class RandCodeReq {
    private CommonParam commonparam;
    private String mobile;

    /**
     * Leaves both fields null until they are set.
     */
    public RandCodeReq(){

    }

    public RandCodeReq(CommonParam commonparam, String mobile) {
        this.commonparam = commonparam;
        this.mobile = mobile;
    }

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
}
