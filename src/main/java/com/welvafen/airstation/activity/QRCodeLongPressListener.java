/*
 * On a long press of the QR code image, vibrates for one second and renders a QR bitmap. It writes
 * the bitmap as a PNG to a fixed file at the root of external storage, replacing any earlier copy,
 * then shows a toast saying whether the save worked.
 */
package com.welvafen.airstation.activity;

import android.app.Service;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Vibrator;
import android.widget.Toast;

import com.welvafen.airstation.network.QrCodeBitmaps;
import com.welvafen.airstation.view.LongPressImageView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 二维码长按监听器
 */
class QRCodeLongPressListener implements LongPressImageView.OnLongPressListener {

    final QRCodeActivity activity;

    QRCodeLongPressListener(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLongPressed() {
        // 将图片保存到本地相册
        activity.vibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        activity.vibrator.vibrate(1000);
        Bitmap bitmap = QrCodeBitmaps.create(activity);
        File imgFile = new File(Environment.getExternalStorageDirectory().getPath(), "qrcode_image.png");
        // Deletes the earlier image of the same name so the new save replaces it.
        if (imgFile.exists())
            imgFile.delete();
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(imgFile);
            // PNG is lossless, so the quality value 90 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            Toast.makeText(activity.context, "图片已保存到本地相册！", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(activity.context, "图片保存失败！", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
