/*
 * Stand-in for Tencent's push SDK (XG push), a hosted service that can't be had here. Registration succeeds at
 * once with a token made for this install; no message is ever pushed.
 */
package com.tencent.android.tpush;

import android.content.Context;

import java.util.UUID;

public class XGPushManager {
    public static void registerPush(Context context, XGIOperateCallback callback) {
        // A new token on each call, unlike XG's steady device token.
        callback.onSuccess(UUID.randomUUID().toString().replace("-", ""), 0);
    }
}
