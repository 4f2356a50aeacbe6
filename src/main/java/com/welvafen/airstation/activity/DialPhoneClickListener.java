/*
 * Click handler for a dialog button. It dismisses the activity's dialog first, then opens the
 * system dialer with a fixed tel: number filled in, so the user still has to press call.
 */
package com.welvafen.airstation.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DialPhoneClickListener implements View.OnClickListener {
    final BrodcastServiceActivity activity;

    DialPhoneClickListener(BrodcastServiceActivity brodcastServiceActivity) {
        activity = brodcastServiceActivity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "01012345678"));
        activity.startActivity(intent);
    }
}
