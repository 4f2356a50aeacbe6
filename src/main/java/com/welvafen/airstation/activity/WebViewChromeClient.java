/*
 * Runs the browser screen's chrome. It switches video into a landscape full-screen overlay and
 * back, and feeds load progress to the progress bar and header buttons. It also asks the user
 * before a page may read the location. Full-screen state lives in the activity (inCustomView,
 * customViewCallback, customViewContainer), so the activity can leave full screen itself. The back
 * button's tag, 1 once a load completes and 2 while loading, is what WebViewRefreshClickListener
 * reads to choose between reload and stop.
 */
package com.welvafen.airstation.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.welvafen.airstation.R;

class WebViewChromeClient extends WebChromeClient {
    final WebViewActivity activity;

    WebViewChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A custom view that is not a FrameLayout is ignored entirely: the callback is not
        // answered and no full screen starts.
        if (view instanceof FrameLayout) {
            FrameLayout frame = (FrameLayout) view;
            // Only a focused child whose toString contains FullScreenView is accepted; any other
            // custom view is refused.
            if (frame.getFocusedChild() != null && frame.getFocusedChild().toString().contains("FullScreenView")) {
                super.onShowCustomView(view, callback);
                // The callback is kept so exitFullScreen can later tell the WebView that the
                // custom view has gone.
                activity.customViewCallback = callback;
                activity.webView.setVisibility(View.INVISIBLE);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                if (activity.customViewContainer != null) {
                    activity.customViewContainer.addView(view);
                }
                enterFullScreen();

            } else {
                // On refusal the WebView is told at once that the custom view is hidden, then the
                // page reloads and a toast explains that full screen is unsupported.
                if (callback != null) {
                    callback.onCustomViewHidden();
                }
                activity.webView.reload();
                Toast.makeText(activity, "您的系统版本太低，不支持全屏播放！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        // If leaving full screen here throws, the stack trace is printed and the activity's own
        // exitFullScreen is run as a fallback.
        try {
            exitFullScreen();
        } catch (Exception e) {
            e.printStackTrace();
            activity.exitFullScreen();
        }
    }

    private void enterFullScreen() {
        // inCustomView is the shared flag; exitFullScreen resets it to false.
        activity.inCustomView = true;
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    final void exitFullScreen() {
        activity.inCustomView = false;
        // The callback is null unless onShowCustomView accepted a view earlier.
        if (activity.customViewCallback != null) {
            activity.customViewCallback.onCustomViewHidden();
        }
        // Exit always forces portrait, whatever orientation the screen had before full screen.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        WindowManager.LayoutParams attr = activity.getWindow().getAttributes();
        // Masks FLAG_FULLSCREEN out of the current attributes, undoing the setFlags call in
        // enterFullScreen.
        attr.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(attr);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        if (activity.customViewContainer != null) {
            // removeAllViews drops the video view added on entry, and the WebView hidden with
            // INVISIBLE is shown again below.
            activity.customViewContainer.removeAllViews();
        }
        activity.webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress runs from 0 to 100. Only 100 counts as finished and shows the refresh icon with
        // tag 1. Any lower value, including each intermediate tick, shows header_ico_out with tag
        // 2.
        activity.progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
            activity.backButton.setImageResource(R.mipmap.header_ico_refresh);
            activity.backButton.setTag(1);

            // The forward arrow is greyed out when there is no forward history; it is updated only
            // when a load completes.
            if (activity.webView.canGoForward()) {
                activity.forwardButton.setImageResource(R.mipmap.header_ico_forward2x);
            } else {
                activity.forwardButton.setImageResource(R.mipmap.header_ico_forward_gray2x);
            }
        } else {
            activity.backButton.setImageResource(R.mipmap.header_ico_out);
            activity.backButton.setTag(2);
        }
    }

    /**
     * 允许WebView访问设备的地理位置
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // A finishing activity cannot show a dialog, so the request is denied without a prompt;
        // the last false means the answer is not remembered.
        if (activity.isFinishing()) {
            callback.invoke(origin, false, false);
            return;
        }
        // Allow, deny and cancel each answer the callback, with cancel treated as deny; no choice
        // is retained, so the next request prompts again.
        new AlertDialog.Builder(activity)
                .setMessage("是否允许 " + origin + " 获取您的位置信息？")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
    }
}
