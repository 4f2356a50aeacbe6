/*
 * ImageView whose rotation follows the map. rotateTo sets the rotation in degrees at once, or
 * animates it over 300 ms.
 */
package com.amap.api.im.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * 指南针：随地图旋转的图片
 */
public class CompassView extends ImageView {

    public CompassView(Context context) {
        super(context);
    }

    /**
     * 转到指定角度（度）
     */
    public void rotateTo(float degrees, boolean animate) {
        if (animate) {
            animate().rotation(degrees).setDuration(300).start();
        } else {
            setRotation(degrees);
        }
    }
}
