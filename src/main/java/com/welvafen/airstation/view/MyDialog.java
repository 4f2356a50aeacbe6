/*
 * Centred dialog built from the mydialog layout, with a title, content text and confirm and cancel
 * views. The constructor inflates the layout and caches the four views. Callers set the text with
 * setTitle and setContent and attach behaviour by fetching the buttons through the getters, since
 * the dialog sets no click handlers of its own.
 */
package com.welvafen.airstation.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welvafen.airstation.R;

public class MyDialog extends Dialog {
    private TextView btn_dialog_confirm;
    private TextView btn_dialog_cancel;
    private TextView tv_dialog_title;
    private TextView tv_dialog_content;

    public MyDialog(Context context) {
        super(context, R.style.dialog);
        setDisplay();
    }

    private void setDisplay() {
        setContentView(R.layout.mydialog);
        tv_dialog_title = (TextView) findViewById(R.id.tv_dialog_title);
        tv_dialog_content = (TextView) findViewById(R.id.tv_dialog_content);
        btn_dialog_confirm = (TextView) findViewById(R.id.btn_dialog_confirm);
        btn_dialog_cancel = (TextView) findViewById(R.id.btn_dialog_cancel);

        setProperty();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {// cancel监听
                dialog.dismiss();
            }
        });
    }

    /**
     * Takes a String, so it overloads Dialog's setTitle(CharSequence) and writes into the layout's
     * title view rather than the window title.
     */
    public void setTitle(String title) {
        tv_dialog_title.setText(title);
    }


    public void setContent(String content) {
        // Forces the content view visible on every call, whatever visibility it had before.
        tv_dialog_content.setVisibility(View.VISIBLE);
        tv_dialog_content.setText(content);
    }


    public void setProperty() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        wl.x = 0;
        wl.y = 0;
        wl.alpha = 1f;
        wl.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(wl);
    }

    public TextView getBtn_dialog_confirm() {
        return btn_dialog_confirm;
    }

    /**
     * Replacing the reference only changes what the getter returns; the view shown in the layout
     * stays the same.
     */
    public void setBtn_dialog_confirm(TextView btn_dialog_confirm) {
        this.btn_dialog_confirm = btn_dialog_confirm;
    }

    public TextView getBtn_dialog_cancel() {
        return btn_dialog_cancel;
    }

    public void setBtn_dialog_cancel(TextView btn_dialog_cancel) {
        this.btn_dialog_cancel = btn_dialog_cancel;
    }
}
