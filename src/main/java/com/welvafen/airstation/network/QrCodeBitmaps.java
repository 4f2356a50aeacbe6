/*
 * Reads the bitmap currently shown by the activity's qrcode ImageView.
 */
package com.welvafen.airstation.network;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.welvafen.airstation.R;

/**
 * 二维码图片
 */
public class QrCodeBitmaps {
    /**
     * 页面上显示的公众号二维码图片
     */
    public static Bitmap create(Activity activity) {
        ImageView qrcode = (ImageView) activity.findViewById(R.id.qrcode);
        // Throws ClassCastException unless the view holds a BitmapDrawable, and fails if the
        // layout has no qrcode view.
        return ((BitmapDrawable) qrcode.getDrawable()).getBitmap();
    }
}
