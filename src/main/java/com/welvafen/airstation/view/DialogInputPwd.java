/*
 * Asks for a password in a centred, cancelable dialog whose checkbox switches the field between
 * plain and masked display. The constructor inflates the layout and wires listeners by hand. The
 * checkbox goes to onCheckedChanged, the connect button goes to onClick, and a press on the field
 * logs an analytics event. checkChange is a second toggle handler, marked for ButterKnife and
 * reached through the generated binder rather than initView. It also logs an event and moves the
 * cursor to the end.
 */
package com.welvafen.airstation.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.OnCheckedChanged;

import com.analytics.statistics.EventStatistics;
import com.welvafen.airstation.R;

public class DialogInputPwd extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    Context context;
    CheckBox cbShowpwd;
    Button btnDialogDoconn;
    EditText etDialogPwd;


    public DialogInputPwd(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        setDisplay();
        initView();
    }

    private void setDisplay() {
        setContentView(R.layout.dialog_inputpwd);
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

    private void initView() {
        cbShowpwd = (CheckBox) findViewById(R.id.cb_showpwd);
        btnDialogDoconn = (Button) findViewById(R.id.btn_dialog_doconn);
        etDialogPwd = (EditText) findViewById(R.id.et_dialog_pwd);
        cbShowpwd.setOnCheckedChangeListener(this);
        btnDialogDoconn.setOnClickListener(this);
        etDialogPwd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Logs only on the initial press, not on moves or release. Returning false lets
                // the EditText still handle the touch, so focus and typing work as usual.
                if( event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    EventStatistics.onEvent(context, "Page_menu1_theme2_title2_classification2_inputbox1");
                }
                return false;
            }
        });


    }

    @Override
    public void onClick(View v) {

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

    /**
     * Package-private so the binder in this package can call it. Both branches move the cursor to
     * the end of the text after switching the display, so it stays after the last character. Only
     * the showing branch logs an event and sets the field focusable.
     */
    @OnCheckedChanged(R.id.cb_showpwd)
    void checkChange(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            EventStatistics.onEvent(context,"Page_menu1_theme2_title2_classification2_button1");
            etDialogPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etDialogPwd.setFocusable(true);
            etDialogPwd.setSelection(etDialogPwd.getText().length());
        } else {
            etDialogPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etDialogPwd.setSelection(etDialogPwd.getText().length());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Plain toggle with no analytics or cursor handling: HideReturnsTransformationMethod shows
        // the characters and PasswordTransformationMethod masks them.
        switch (buttonView.getId()) {
            case R.id.cb_showpwd:
                if (isChecked) {
                    etDialogPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etDialogPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }
    }

}
