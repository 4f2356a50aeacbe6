/* Stand-in for Tencent's push SDK (XG push), a hosted service that can't be had here: the registration callback. */
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
