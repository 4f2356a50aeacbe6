/*
 * Chooses the screen that follows the splash screen, starts it, and finishes the splash so that
 * Back does not return to it.
 */
package com.welvafen.airstation.activity;

import android.content.Intent;

import com.welvafen.airstation.network.AppInfo;
import com.welvafen.airstation.network.DeviceInfo;
import com.welvafen.airstation.network.PrefsHelper;

class SplashNavigationRunnable implements Runnable {
    final SplashActivity activity;

    SplashNavigationRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 根据是否首次运行决定进入导航页面还是进入主页面
        Intent intent;
        boolean isFirstRun = (boolean) PrefsHelper.getValue(activity.activityContext, "isFirstRun", false);
        String savedVersion = (String) PrefsHelper.getValue(activity.activityContext, "appVersion", "");
        String curVersion = AppInfo.getVersionName(activity.activityContext);
        // isFirstRun is written true once the guide has been chosen, so true here means the guide
        // was already seen. The main path also needs the stored version to equal the installed
        // one. For example, saved 1.0 with current 1.1 goes back to the guide, so the guide
        // appears once per version.
        if (isFirstRun && curVersion.equals(savedVersion)) {
            // A network type of 0 opens NoConnActivity instead of MainActivity.
            if (DeviceInfo.getNetworkType(activity
                    .activityContext) == 0)
                intent = new Intent(activity.activityContext, NoConnActivity.class);
            else intent = new Intent(activity.activityContext, MainActivity.class);
        } else {
            intent = new Intent(activity.activityContext, GuideActivity.class);
            // Saved before leaving so the next launch of the same version skips the guide.
            PrefsHelper.putValue(activity.activityContext, "isFirstRun", true);
            PrefsHelper.putValue(activity.activityContext, "appVersion", curVersion);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
