/*
 * Collects one line of text in a centred, cancelable dialog and copies it into the TextView passed
 * to the constructor. Both buttons share the behaviour of a static MyClickListener holding the
 * dialog, context and target TextView. The positive path logs an analytics event chosen by the
 * target's view id and rejects empty input with a toast, keeping the dialog open. Otherwise it
 * writes the text into the target and dismisses.
 */
package com.welvafen.airstation.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.statistics.EventStatistics;
import com.welvafen.airstation.R;

public class DialogEdit  extends Dialog{
    private TextView positiveButton;
    private TextView negativeButton;
    private Context context;
    private TextView tv_dialog_title;
    private TextView tv;
    /**
     * Package-private so MyClickListener can read the entered text directly from the dialog.
     */
    EditText nickname_dialog_et;
    public DialogEdit( Context context, TextView tv)
    {
        super(context, R.style.MyDialog);
        this.context=context;
        this.tv=tv;
        setDisplay();
        initView();
    }

    private void setDisplay() {
        setContentView(R.layout.dialog_nickname);
        setProperty();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
    }

    private void initView()
    {
         nickname_dialog_et=(EditText)findViewById(R.id.nickname_dialog_et);
        tv_dialog_title=(TextView)findViewById(R.id.tv_dialog_title);
        negativeButton=(TextView)findViewById(R.id.negativeButton);
        positiveButton=(TextView)findViewById(R.id.positiveButton);
        // Each button gets its own listener instance, but both hold the same dialog, context and
        // TextView, and onClick tells them apart by the clicked view's id.
        negativeButton.setOnClickListener(new MyClickListener(this,context,tv));
        positiveButton.setOnClickListener(new MyClickListener(this,context,tv));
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
    static class MyClickListener implements View.OnClickListener
    {
        private final DialogEdit dialog;
        private Context context;
        private TextView tv;
        public MyClickListener(DialogEdit dialog, Context context, TextView tv) {
            this.dialog=dialog;
            this.context=context;
            this.tv=tv;
        }
        @Override
        public void onClick(View v) {
            switch (v.getId())
            {
                case R.id.negativeButton:
                    dialog.dismiss();
                    break;
                case R.id.positiveButton:
                    // The target TextView's id picks one of four event keys. Any other id leaves
                    // eventId null, and no event is sent.
                    String eventId=null;
                    if(tv.getId()== R.id.tv_nicheng)
                    {
                        eventId="Menu4_term1_2_button";
                    }
                    else if(tv.getId()==R.id.tv_qianming)
                    {
                        eventId="Menu4_term1_4_button";
                    }
                    else if(tv.getId()==R.id.phone_num_tv)
                    {
                        eventId="Menu4_term1_6_button";
                    }
                    else if(tv.getId()==R.id.tv_wexin)
                    {
                        eventId="Menu4_term1_7_button";
                    }
                    if(eventId!=null)
                    {
                        EventStatistics.onEvent(context, eventId);
                    }
                    // The event is logged before this check, so an empty submit still counts as a
                    // click. TextUtils.isEmpty treats null and zero-length text alike, and
                    // returning here keeps the dialog open for another try.
                    if(TextUtils.isEmpty(dialog.nickname_dialog_et.getText()))
                    {
                        MyToast.showToast(context,"请输入信息",Toast.LENGTH_SHORT);
                        return;
                    }
                    // Whitespace-only input passes the emptiness check and is copied as is.
                    tv.setText(dialog.nickname_dialog_et.getText());
                    dialog.dismiss();
                    break;
            }
        }
    }
}
