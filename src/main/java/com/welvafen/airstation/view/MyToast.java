/*
 * Shows toasts through one shared Toast, so a new message replaces the one on screen instead of
 * queueing after it.
 */
package com.welvafen.airstation.view;

import android.content.Context;
import android.widget.Toast;

public class MyToast {
    private static Toast myToast = null;

    public static void showToast(Context context, String str, int duration) {
        // The first call fixes the Context for the shared toast; later calls change only the text
        // and the duration.
        if (null == myToast) {
            myToast = Toast.makeText(context, str, duration);
        } else {
            myToast.setText(str);
            myToast.setDuration(duration);
        }
        myToast.show();
    }
}
