/*
 * Wraps one CommParam value, given through the second constructor or the setter.
 */
package com.welvafen.airstation.bean;

public class InitReq {
    private CommParam commonparam;

    /**
     * Leaves commonparam null until it is set.
     */
    public InitReq(){

    }

    public InitReq(CommParam commonparam) {
        this.commonparam = commonparam;
    }

    public CommParam getCommonparam() {
        return commonparam;
    }

    public void setCommonparam(CommParam commonparam) {
        this.commonparam = commonparam;
    }
}
