/*
 * Full-screen, cancelable loading dialog that starts an animation on its image while being
 * constructed and clears it when the dialog is dismissed.
 */
package com.welvafen.airstation.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.welvafen.airstation.R;

public class DialogLoading extends Dialog {
    private Context context;
    ImageView iv_loading;

    public DialogLoading(Context context) {
        super(context, R.style.dialog_full_screen);
        this.context = context;
        setDisplay();
    }

    private void setDisplay() {
        setContentView(R.layout.common_dialog_loading);
        setCancelable(true);
        iv_loading=(ImageView)findViewById(R.id.iv_loading);
        //设置动画
        Animation anima = AnimationUtils.loadAnimation(context,R.anim.loading_animation);
        // The animation starts in the constructor rather than when the dialog is shown, so it runs
        // only for this instance's first showing.
        iv_loading.startAnimation(anima);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });

        // Cancelling leads to dismiss, so this clears the animation however the dialog closes.
        // Showing the same instance again afterwards leaves the image still, since nothing
        // restarts the animation.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                iv_loading.clearAnimation();
            }
        });

        setProperty();
    }

    public void setProperty() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.alpha = 1.0f; // 透明度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }
}
