/*
 * Loading dialog that shows dialog_web_access in a 120 by 120 dp box on the progress_loading_bg
 * background, with taps outside it ignored.
 */
package com.welvafen.airstation.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.welvafen.airstation.R;
import com.welvafen.airstation.network.DensityUtil;

public class MyProgressDialog extends Dialog {
    private Activity mActivity;

    public MyProgressDialog(Activity activity) {
        super(activity, R.style.dialog);
        mActivity = activity;

        // Built in the constructor so the view is ready before the first show.
        create();
    }

    @Override
    public void create() {
        // requestWindowFeature must come before setContentView, or the window rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(mActivity, R.layout.dialog_web_access, null);
        view.setBackgroundResource(R.drawable.progress_loading_bg);
        setContentView(view, new ViewGroup.LayoutParams(
                DensityUtil.dp2px(mActivity, 120),
                DensityUtil.dp2px(mActivity, 120)));

        // Only outside taps are ignored; cancelable keeps its default, so the back key can still
        // dismiss the dialog.
        setCanceledOnTouchOutside(false);
    }
}
