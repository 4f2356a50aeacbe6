/* Stand-in for the WeChat SDK (payment, a billing service): a request to WeChat. */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
