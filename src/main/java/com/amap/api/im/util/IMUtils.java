/*
 * Static helpers. radianToDegree turns π/2 into 90; getScreenCenterPoint gives the display's
 * centre in pixels, so 1080×1920 gives (540, 960).
 */
package com.amap.api.im.util;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

/**
 * 角度换算与屏幕工具
 */
public class IMUtils {

    public static float radianToDegree(float radian) {
        return (float) (radian * 180.0 / Math.PI);
    }

    /**
     * 屏幕中心点（像素）
     */
    public static PointF getScreenCenterPoint(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new PointF(dm.widthPixels / 2.0f, dm.heightPixels / 2.0f);
    }
}
