/*
 * Carries one CommonParam value, given through the second constructor or setCommonparam, and holds
 * no other data.
 */
package com.welvafen.airstation.bean.request;

public class GetUserInfoReq {
    private CommonParam commonparam;

    /**
     * Leaves commonparam null.
     */
    public GetUserInfoReq(){

    }

    public GetUserInfoReq(CommonParam commonparam) {
        this.commonparam = commonparam;
    }

    public CommonParam getCommonparam() {
        return commonparam;
    }

    public void setCommonparam(CommonParam commonparam) {
        this.commonparam = commonparam;
    }
}
