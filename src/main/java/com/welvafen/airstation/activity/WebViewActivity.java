/*
 * Hosts a WebView that can go full screen and loads the URL and optional title passed in the
 * intent extras "urlPath" and "title". onCreate sets up the views and settings, loads the page,
 * and then restores saved history if there is any. The inner FullscreenChromeClient drives the
 * progress bar and posts messages 9 and 10 to the handler to enable or grey out the back and
 * forward buttons. During full-screen video it swaps the WebView for a custom view container. The
 * back key and the title bar walk back through WebView history first, then report the current URL
 * to analytics and finish when no history is left.
 */
package com.welvafen.airstation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseActivity;

import java.util.HashMap;

public class WebViewActivity extends BaseActivity implements View.OnClickListener{

 WebView webView;
 ProgressBar progressBar;
    private TextView titleView;
 FrameLayout customViewContainer;
 ImageView forwardButton;
 ImageView backButton;
 /**
  * The URL last loaded from the intent or reached by back() or forward(). exitFullScreen reloads
  * it, and reportBackEvent sends it.
  */
 String currentUrl;
    private RelativeLayout titleLayout, closeLayout;

 @Override
 public void onConfigurationChanged(Configuration newConfig) {
 super.onConfigurationChanged(newConfig);
 if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
 // 当横屏的时候
 } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
 // 当竖屏的时候
 }
 if (newConfig.hardKeyboardHidden == Configuration.KEYBOARDHIDDEN_YES) {
 // 当键盘隐藏的时候

 } else if (newConfig.hardKeyboardHidden == Configuration.KEYBOARDHIDDEN_NO) {
 // 当键盘显示的时候

 }
 }

 // 拦截返回事件
 @Override
 public void onBackPressed(){

 }

    /**
     * True when the "title" extra was missing or empty; in that case the title bar is hidden.
     */
    private boolean titleEmpty = false;

 /**
  * Main-thread handler fed by onProgressChanged. Message 9 (load finished) enables back and
  * forward with their active selectors, and message 10 (still loading) disables them with greyed
  * drawables.
  */
 Handler handler = new Handler() {
  @Override
  public void handleMessage(Message msg) {
   switch (msg.what) {
   case 9:
    if (backButton != null) {
     backButton.setEnabled(true);
     backButton.setBackgroundResource(R.drawable.selector_webview_back);
     forwardButton.setEnabled(true);
     forwardButton.setBackgroundResource(R.drawable.selector_webview_forw);
    }
    break;
   case 10:
    backButton.setEnabled(false);
    backButton.setBackgroundResource(R.drawable.bt_bottom_browser_back_bg_unable);
    forwardButton.setEnabled(false);
    forwardButton.setBackgroundResource(R.drawable.bt_bottom_browser_forw_bg_unable);
    break;
   default:
    break;
   }
  }
 };

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_webview);
  // initWebView must run before loadIntentUrl, because loadIntentUrl uses webView, titleLayout and
  // titleView, which are assigned there.
  initWebView();
  loadIntentUrl();
  // This runs after the intent URL has started loading, so when the activity is recreated the
  // saved WebView state is applied on top of that first load.
  if (savedInstanceState != null) {
   webView.restoreState(savedInstanceState);
  }
  forwardButton = (ImageView) this.findViewById(R.id.btn_bottom_more_forward);
  backButton = (ImageView) this.findViewById(R.id.btn_bottom_more_back);
  // This bottom back button finishes without calling reportBackEvent, unlike the title bar and the
  // back key.
  backButton.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    if(webView.canGoBack()){
     webView.goBack();
    } else{
     WebViewActivity.this.finish();
    }
   }
  });
 }

 // 初始化WebView
 private void initWebView() {
  // Looks up every view the rest of the class uses. Clicks on closeLayout go to onClick below.
  customViewContainer = (FrameLayout) findViewById(R.id.customViewContainer);
     titleLayout = (RelativeLayout)findViewById(R.id.title);
  titleView = (TextView) findViewById(R.id.title_name_1);
  closeLayout = (RelativeLayout) findViewById(R.id.title_left_layout_1);
  closeLayout.setOnClickListener(this);
  progressBar = (ProgressBar) findViewById(R.id.progressBar);
  progressBar.setMax(100);
  progressBar.setVisibility(View.GONE);
  webView = (WebView) findViewById(R.id.webView);
  WebSettings webSettings = webView.getSettings();
  webSettings.setDomStorageEnabled(true);
  webSettings.setAppCacheEnabled(true);
  // LOAD_NO_CACHE makes every load go to the network, even though the app cache is enabled on the
  // line above.
  webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
  webSettings.setJavaScriptEnabled(true);
  webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//js可以打开新窗口
  webSettings.setAllowFileAccess(true);
  webSettings.setUseWideViewPort(true);//可任意比例缩放
  webSettings.setLoadWithOverviewMode(true);//缩放至屏幕大小显示
  webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
  webSettings.setSupportZoom(true);

     //启用地理定位
     webSettings.setDatabaseEnabled(true);
     // Geolocation needs a database path. getDir creates the private "database" directory, or
     // reuses it if it already exists.
     String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
     webSettings.setGeolocationEnabled(true); //启用地理定位
     webSettings.setGeolocationDatabasePath(dir); //设置定位的数据库路径
     webSettings.setDomStorageEnabled(true); //启用DOM storage

  // Downloads are handed to another app through ACTION_VIEW. Only URLs that start with "http" are
  // forwarded, which also covers https; other URLs are ignored.
  webView.setDownloadListener(new DownloadListener() {
   public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    if (url != null && url.startsWith("http")) {
     Intent intent = new Intent(Intent.ACTION_VIEW);
     intent.setData(Uri.parse(url));
     startActivity(intent);
    }
   }
  });
     // Exposes WebAppInterface to page JavaScript as window.zsf. Scripts can call only its
     // @JavascriptInterface methods.
     webView.addJavascriptInterface(new WebAppInterface(), "zsf");
  // Hardware acceleration is requested for the window only on API 14 and later.
  if (getSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
   getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
  }
  // Every link is loaded inside this WebView instead of an outside browser. Returning true tells
  // WebView the navigation has been handled.
  webView.setWebViewClient(new WebViewClient() {
   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
    view.loadUrl(url);
    return true;
   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {

   }

   @Override
   public void onPageFinished(WebView webView, final String url) {
   }
  });
        // chromeClient is a field set up when the activity is constructed, so it already exists
        // when initWebView runs.
        webView.setWebChromeClient(chromeClient);
 }

    /**
     * @return int 获取android版本的api等级
     *         {@link android.os.Build.VERSION_CODES}
     */
 public static int getSdkVersion() {
  // Returns Build.VERSION.SDK_INT read at runtime, for example 21 on Android 5.0. The 0 default is
  // returned only if the try block throws.
  int sdkVersion = 0;
  try {
   sdkVersion = Build.VERSION.SDK_INT;
  } catch (NumberFormatException e) {
   e.printStackTrace();
  }

  return sdkVersion;
 }

    /**
     * 加载界面网络连接地址
     */
 private void loadIntentUrl() {
  currentUrl = getIntent().getStringExtra("urlPath");
     String title = getIntent().getStringExtra("title");
     titleEmpty = TextUtils.isEmpty(title);
     // setText still runs when the title bar is hidden, with a null or empty title.
     if(titleEmpty) titleLayout.setVisibility(View.GONE);
     titleView.setText(title);
  currentUrl = currentUrl.trim();
  webView.loadUrl(currentUrl);
 }

 // 返回键处理
 @Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
     boolean ret = super.onKeyDown(keyCode, event);
     // Back is handled in order: leave full-screen video first, then step back in WebView history,
     // and only when neither applies report the event and finish.
     if (keyCode == KeyEvent.KEYCODE_BACK) {
         // 判断全屏
         if (inCustomView) {
             // If hiding the custom view throws, exitFullScreen restores portrait orientation, the
             // window flags and the WebView directly.
             try {
                 chromeClient.hideCustomView();
             } catch(Exception e) {
                 e.printStackTrace();
                 exitFullScreen();
             }
             return true;
         }

         if (webView.canGoBack()) {
             webView.goBack();
             return true;
         } else {
             reportBackEvent();
             finish(); //这个activity页面退出
         }
         ret = true;
     } else {
         ret = super.onKeyDown(keyCode, event);
     }
     return ret;
 }

 /** 退出全屏 */
 final void exitFullScreen() {
     // Undoes onShowCustomView: it forces portrait, clears FLAG_FULLSCREEN and
     // FLAG_LAYOUT_NO_LIMITS, empties the container and shows the WebView again. Reloading
     // currentUrl restarts from the last tracked URL, which may differ from the page that was
     // showing.
     setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
     final WindowManager.LayoutParams attrs = getWindow().getAttributes();
     // Masking with the complement of FLAG_FULLSCREEN clears only that bit and keeps all other
     // window flags.
     attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
      getWindow().setAttributes(attrs);
     getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

     if (customViewContainer != null)
         customViewContainer.removeAllViews();
     webView.setVisibility(View.VISIBLE);
     webView.loadUrl(currentUrl);
 }

    @Override
    public void onClick(View v) {
        // The title bar close layout follows the same rule as the back key: go back in history if
        // possible, otherwise report the event and finish.
        switch (v.getId()){
            case R.id.title_left_layout_1 : {
                if(webView.canGoBack()){
                    webView.goBack();
                } else{
                    reportBackEvent();
                    WebViewActivity.this.finish();
                }
                break;
            }
        }
    }

    /**
     * 页面返回
     * @param v
     */
 public void back(View v) {
  // The signature takes a View, as a layout onClick attribute requires. After goBack, currentUrl
  // is read again from the WebView.
  if (webView.canGoBack()) {
   webView.goBack();
   currentUrl = this.webView.getUrl();
  } else {
      reportBackEvent();
   this.finish(); //这个activity页面退出
  }
 }

    private void reportBackEvent() {
        // Sends a "webview_back" event with the current URL under the key "nowurl". Nothing is
        // sent when currentUrl was never set.
        if(currentUrl != null) {
            HashMap<String, String> infos = new HashMap<>();
            infos.put("nowurl", currentUrl);
            com.analytics.statistics.EventStatistics.onEvent(WebViewActivity.this, "webview_back", infos);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 页面前进
     * @param v
     */
 public void forward(View v) {
  // Nothing happens when there is no forward history. Otherwise currentUrl is refreshed after
  // goForward, the same way back() does it.
  if (webView.canGoForward()) {
   webView.goForward();
   currentUrl = this.webView.getUrl();
  }
 }

    /**
     * 关闭页面
     * @param v
     */
 public void home(View v) {
  // Finishes right away, without walking history or reporting the back event.
  this.finish(); //这个activity页面退出
 }

 @Override
 protected void onResume() {
  super.onResume();
  // Pauses and resumes the WebView together with the activity. These WebView calls exist only from
  // API 11, which is why the SDK check is there.
  if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
   webView.onResume();
  }
 }

 @Override
 protected void onPause() {
  super.onPause();
  if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
   webView.onPause();
  }
 }

 @Override
 protected void onDestroy() {
     super.onDestroy();
     // The WebView's children are removed and it is hidden before destroy; after destroy the
     // WebView must not be used again.
     if(webView!=null){
         webView.removeAllViews();

         webView.setVisibility(View.GONE);
         webView.destroy();
     }
 }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView's back and forward history so onCreate can restore it after
        // recreation.
        webView.saveState(outState);
    }

    /** 是否是全屏 */
 boolean inCustomView = false;

 /** 全屏时按返加键执行退出全屏方法 */
 WebChromeClient.CustomViewCallback customViewCallback;

 /**
  * The constructor also assigns chromeClient to this same object, so the field is set twice to one
  * instance.
  */
 private FullscreenChromeClient chromeClient = new FullscreenChromeClient(this);

 /**
  * Chrome client that handles full-screen custom views (video), the video poster and loading view,
  * page progress, and geolocation prompts. It shares inCustomView, customViewCallback and
  * customViewContainer with the activity.
  */
 public class FullscreenChromeClient extends WebChromeClient {

  Activity context;

  /** 视频播放相关的变量 */
  protected FrameLayout frameLayout = null;
  private View videoProgressView;

  public FullscreenChromeClient(Activity context) {
   super();
   this.context = context;
   chromeClient = this;

  }

  @Override
  public Bitmap getDefaultVideoPoster() {
   // Returns the poster drawn before a video starts playing; returns null when no context was
   // given.
   if (context == null) {
    return null;
   }
   return BitmapFactory.decodeResource(context.getResources(),
     R.drawable.bg_loading_video);

  }

  @Override
  public View getVideoLoadingProgressView() {

   if (context == null) {
    return null;
   }
   LayoutInflater inflater = LayoutInflater.from(context);
   // The progress view is inflated on the first call and the same view is returned on later calls.
   if (videoProgressView == null) {
    videoProgressView = inflater.inflate(R.layout.zz_video_progress, null);
   }
   return videoProgressView;
  }

  @Override
  public void onShowCustomView(View view, CustomViewCallback callback) {
   // The window is set to full screen before the duplicate check, so even a refused second request
   // sets the flag.
   WebViewActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
   // Only one custom view can be shown at a time. A second request is refused by telling its own
   // callback that it is already hidden.
   if (inCustomView) {
    callback.onCustomViewHidden();
    return;
   }

   inCustomView = true;
   frameLayout = (FrameLayout) findViewById(R.id.customViewContainer);
   // The custom view fills the container and takes the WebView's place on screen, and the activity
   // is then forced to landscape.
   frameLayout.addView(view, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
   webView.setVisibility(View.GONE);
   frameLayout.setVisibility(View.VISIBLE);
   // The callback is kept so that hideCustomView can tell WebView when full screen ends.
   customViewCallback = callback;// 退出全屏时的接口
   customViewContainer = frameLayout;
   context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
   super.onShowCustomView(view, customViewCallback);
  }

  @Override
  public void onHideCustomView() {
      hideCustomView();
  }

  /** 退出全屏 */
  private void hideCustomView() {
   // Returns early when not in full screen, so a second hide call does nothing.
   if (!inCustomView) {
    return;
   }
   webView.setVisibility(View.VISIBLE);
   // Only videoProgressView is removed here; exitFullScreen then clears the rest of the container
   // and sets customViewContainer to null afterwards.
   frameLayout.removeView(videoProgressView);
   frameLayout.setVisibility(View.GONE);
   inCustomView = false;
   customViewCallback.onCustomViewHidden();
   exitFullScreen();
   customViewContainer = null;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
   // Example: progress 40 shows the bar and posts 10, which greys out the buttons. Progress 100
   // hides the bar and posts 9, which enables them again.
   if (newProgress == 100) { // 加载完毕
    progressBar.setVisibility(View.GONE);
    if (handler != null) {
     handler.sendEmptyMessage(9);
    }
   } else { // 加载中
    progressBar.setVisibility(View.VISIBLE);
    if (handler != null) {
     handler.sendEmptyMessage(10);
    }
   }
   progressBar.setProgress(newProgress);
   super.onProgressChanged(view, newProgress);
  }

     @Override
     public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
         // Passes the permission prompt to WebViewChromeClient, then also calls the base
         // implementation with the same callback.
         new WebViewChromeClient(WebViewActivity.this).onGeolocationPermissionsShowPrompt(origin, callback); //询问用户是否同意定位，不让内核记住
         super.onGeolocationPermissionsShowPrompt(origin, callback);
     }
 }

    public class WebAppInterface {
        @JavascriptInterface
        public void showType(String type) {


        }

    }

}
