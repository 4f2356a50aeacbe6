/*
 * Collects a free-text message, a name and a contact from the user, and offers to place a call to
 * a broadcast service. onCreate inflates the layout, looks up the three input fields and the
 * title, and registers the activity itself as click listener on the root area, the back area and
 * two buttons. For that registration to compile, the activity must be a View.OnClickListener.
 * onClick then dispatches on the view id: hide the keyboard, validate the form, finish, or open a
 * confirmation dialog.
 */
package com.welvafen.airstation.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseActivity;
import com.welvafen.airstation.view.MyDialog;

public class BrodcastServiceActivity extends BaseActivity {

	 private TextView titleText, nameInput, contactInput, infoContent;

	 private RelativeLayout backLayout;

	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_broadcast_service);
	        // Taps on this root layout go to the keyboard-hiding case in onClick, so touching
	        // outside the inputs closes the soft keyboard.
	        findViewById(R.id.ll_mybroadcast).setOnClickListener(this);
	        titleText = (TextView) findViewById(R.id.tv_layout_title);
	        nameInput = (TextView) findViewById(R.id.et_search_name);
	        contactInput = (TextView) findViewById(R.id.et_search_contact);
	        infoContent = (TextView) findViewById(R.id.et_search_info);
	        titleText.setText("广播找人");
	        backLayout = (RelativeLayout) findViewById(R.id.layout_title_left);
	        backLayout.setOnClickListener(this);
	        Button searchButton = (Button) findViewById(R.id.btn_search);
	        Button call = (Button) findViewById(R.id.btn_callnum);
	        searchButton.setOnClickListener(this);
	        call.setOnClickListener(this);
	    }

	    @Override
	    public void onClick(View view) {
	        switch (view.getId()) {
	            case R.id.ll_mybroadcast:
	                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	                // Every view in the activity lives in the same window, so the tapped layout's
	                // token is enough to close the keyboard opened by any of the inputs.
	                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	                break;
	            case R.id.btn_search:// 广播找人提交
	            	// Fields are checked in a fixed order (info, name, contact) and only the first
	            	// blank one is reported. After trim, whitespace counts as blank: info filled
	            	// and name "  " gives the name toast.
	            	if (TextUtils.isEmpty(infoContent.getText().toString().trim())) {
	            		Toast.makeText(BrodcastServiceActivity.this, "请填写信息内容！", Toast.LENGTH_SHORT).show();
	                } else if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
	                    Toast.makeText(BrodcastServiceActivity.this, "请填写姓名", Toast.LENGTH_SHORT).show();
	                } else if (TextUtils.isEmpty(contactInput.getText().toString().trim())) {
	                    Toast.makeText(BrodcastServiceActivity.this, "请填写联系方式", Toast.LENGTH_SHORT).show();
	                } else {
	                	// Reached only when all three trimmed fields are non-empty.
	                	Toast.makeText(BrodcastServiceActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
	                }
	                break;
	            case R.id.layout_title_left:
	                finish();
	                break;
	            case R.id.btn_callnum:// 拨打电话
	            	showConnectDialog();
	                break;
	        }
	    }

	    private void showConnectDialog() {
	    	// The dialog is created on the first call and reused afterwards. Each call resets its
	    	// texts and sets fresh listeners, and setOnClickListener replaces the previous
	    	// listener rather than adding another.
	    	if (dialog == null) dialog = new MyDialog(this);
	    	dialog.setTitle("提示");
            dialog.setContent("是否接通广播服务电话？");
            TextView confirmPhone = dialog.getBtn_dialog_confirm();
            confirmPhone.setText("是");
            confirmPhone.setOnClickListener(new DialPhoneClickListener(this));
            TextView cancelPhone = dialog.getBtn_dialog_cancel();
            cancelPhone.setText("否");
            cancelPhone.setOnClickListener(new BrodcastServiceDismissListener(this));
            dialog.show();
	    }
	 
	
}
