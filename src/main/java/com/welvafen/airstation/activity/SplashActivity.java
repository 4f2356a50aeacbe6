/*
 * Shows the splash layout and moves on after a delay that depends on the network type. When
 * DeviceInfo reports type 1, it preloads a page in an off-screen WebView and has SplashUrlHandler
 * messaged 1.5 seconds later, whether or not the page loads. Otherwise it sets the application's
 * mk code and schedules SplashNavigationRunnable after 2.5 seconds.
 */
package com.welvafen.airstation.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.welvafen.airstation.AppContext;
import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseActivity;
import com.welvafen.airstation.network.DeviceInfo;

public class SplashActivity extends BaseActivity {
	
	WebView webView;
	Context activityContext;
	AppContext appContext;
	
	/**
	 * Created with the activity so that preloadWebView can post delayed messages to it.
	 */
	private Handler handler = new SplashUrlHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		activityContext = this;
		appContext = (AppContext) getApplication();
		if(DeviceInfo.getNetworkType(activityContext) == 1){
			preloadWebView(999);
		}else{
			appContext.setMkCode("251");
			navigateAfterDelay(2500);
		}
	}
	
	/**
	 * A new Handler is bound to the calling thread's looper, so the runnable runs on that thread
	 * after the delay.
	 */
	void navigateAfterDelay(long delayMillis) { 
		new Handler().postDelayed(new SplashNavigationRunnable(this), delayMillis); 
	}
	
	private void preloadWebView(final int flag) { 
		// The WebView is created only once and reused on later calls.
		if (webView == null) {
			webView = new WebView(activityContext);
		}
		webView.getSettings().setJavaScriptEnabled(true);  
		webView.setWebViewClient(new SplashWebViewClient(this));  
		webView.loadUrl("http://www.baidu.com");  
		// Dropping any pending message with the same flag first leaves only one delayed message,
		// however often this runs.
		handler.removeMessages(flag);
		handler.sendEmptyMessageDelayed(flag, 1500);//无论webView是否加载成功都进入首页
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
}
