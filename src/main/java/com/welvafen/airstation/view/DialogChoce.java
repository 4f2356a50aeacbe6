/*
 * Shows a two-choice gender picker as a centred, cancelable dialog and writes the chosen label
 * into a TextView passed in by the caller. The constructor loads the layout and window settings,
 * then checks one radio button based on the sex code. Check changes keep that code current. Only
 * the positive button copies the code's label into the TextView before dismissing, so cancelling
 * leaves the TextView unchanged.
 */
package com.welvafen.airstation.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.analytics.statistics.EventStatistics;
import com.welvafen.airstation.R;

public class DialogChoce extends Dialog implements View.OnClickListener ,CompoundButton.OnCheckedChangeListener{
    private Context mContext;
    private TextView positiveButton;
    private TextView negativeButton;
    private TextView tv;
    private RadioButton sexy_man,sexy_nv;
    /**
     * Gender code: 2 selects sexy_nv and the "女" label, and any other value is treated as sexy_man
     * and "男".
     */
    private int sex;
    public DialogChoce(Context context,int sex,TextView tv) {
        super(context, R.style.MyDialog);
        mContext=context;
        this.sex=sex;
        this.tv=tv;
        setDisplay();
        initView();
    }

    private void setDisplay() {
        setContentView(R.layout.select_dialog);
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
        positiveButton = (TextView) findViewById(R.id.positiveButton);
        negativeButton = (TextView) findViewById(R.id.negativeButton);
        sexy_man=(RadioButton)findViewById(R.id.sexy_man);
        sexy_nv=(RadioButton)findViewById(R.id.sexy_nv);
        // The initial check is set before the listeners are attached below, so choosing the
        // starting button fires no analytics event and leaves sex untouched.
        if(sex==2)
        {
            sexy_nv.setChecked(true);
        }
        else
        {
            sexy_man.setChecked(true);
        }
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        sexy_man.setOnCheckedChangeListener(this);
        sexy_nv.setOnCheckedChangeListener(this);
    }

    /**
     * Edits the window's current attributes to centre it with zero offset and full opacity, then
     * writes them back, because changes to lp take effect only through setAttributes.
     */
    public void setProperty() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.alpha = 1.0f; // 透明度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.negativeButton:
                DialogChoce.this.dismiss();
                break;
            case R.id.positiveButton:
                EventStatistics.onEvent(mContext, "Menu4_term1_3_button3");
                // Reads sex as last set by onCheckedChanged; for example, unchecking sexy_man sets
                // 2, and this writes "女".
                if(sex==2)
                {
                    tv.setText("女");
                }
                else
                {
                    tv.setText("男");
                }
                DialogChoce.this.dismiss();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only sexy_man has a case here, so its checked state alone decides sex (checked gives 1,
        // unchecked gives 2). Events from sexy_nv match no case and change nothing.
        switch (buttonView.getId())
        {
            case R.id.sexy_man:
                if(isChecked){
                    EventStatistics.onEvent(mContext, "Menu4_term1_3_button1");
                    sex=1;
                }else{
                    EventStatistics.onEvent(mContext, "Menu4_term1_3_button2");
                    sex=2;
                }
                break;
        }
    }
}
