/*
 * Click listener that only dismisses the dialog it was built with; PoiSelectFragment attaches it
 * to the dismiss button of its message dialog.
 */
package com.welvafen.airstation.indoormap.route;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements android.view.View.OnClickListener {
    final PoiSelectFragment owner;
    final Dialog dialog;
    
    DialogDismissListener(PoiSelectFragment fragment, Dialog dialog) {
        this.owner = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
