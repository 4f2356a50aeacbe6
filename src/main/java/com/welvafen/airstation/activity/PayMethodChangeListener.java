/*
 * Keeps PayActivity.payCode in step with the radio group. Checking the wxpay button sets "wxPay"
 * and checking alipay sets "aliPay"; any other checked id leaves the earlier value in place.
 */
package com.welvafen.airstation.activity;

import android.widget.RadioGroup;

import com.welvafen.airstation.R;

class PayMethodChangeListener implements RadioGroup.OnCheckedChangeListener {
	final PayActivity activity;
	PayMethodChangeListener(PayActivity payActivity) {
		activity=payActivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int checkedRadioButtonId = group.getCheckedRadioButtonId();
		if (checkedRadioButtonId == R.id.wxpay) {
			activity.payCode = "wxPay";
		} else if (checkedRadioButtonId == R.id.alipay) {
			activity.payCode = "aliPay";
		}
	}
}
