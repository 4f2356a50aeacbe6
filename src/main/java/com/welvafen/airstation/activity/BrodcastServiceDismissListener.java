/*
 * Click handler that closes the dialog held by the broadcast-service activity when the bound view
 * is tapped.
 */
package com.welvafen.airstation.activity;

import android.view.View;

class BrodcastServiceDismissListener implements View.OnClickListener {
    final BrodcastServiceActivity activity;

    BrodcastServiceDismissListener(BrodcastServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
