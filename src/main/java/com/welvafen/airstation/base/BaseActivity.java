/*
 * Base screen for activities. It shares an image loader set to cache in memory and on disk, with
 * RGB_565 bitmaps and a 100 ms fade-in. It holds the JSON mapper singleton, reports each resume
 * and pause to the statistics library, and shows one confirmation dialog at a time. The dialog's
 * buttons report to onClick, which does nothing here, so subclasses override it to react.
 */
package com.welvafen.airstation.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.analytics.statistics.EventStatistics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.welvafen.airstation.network.JsonMapper;
import com.welvafen.airstation.view.MyDialog;

public class BaseActivity extends FragmentActivity implements View.OnClickListener{

	public MyDialog dialog;

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.displayer(new FadeInBitmapDisplayer(100))
			.build();

	public JsonMapper config=JsonMapper.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Any dialog still held is dismissed and dropped first, so only the newest one is referenced
	 * and both of its buttons route to this activity's onClick.
	 */
	public void showConfirmDialog(String title, String prompt) {
		if (null != dialog) {
			dialog.dismiss();
			dialog = null;
		}
		dialog = new MyDialog(this);
		dialog.setTitle(title);
		dialog.setContent(prompt);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(true);
		dialog.getBtn_dialog_confirm().setOnClickListener(this);
		dialog.getBtn_dialog_cancel().setOnClickListener(this);
		dialog.show();
	}
	
	protected void dismissConfirmDialog() {
		// The field is cleared only when the dialog is showing, so a held but hidden dialog stays
		// referenced until the next showConfirmDialog replaces it.
		if (null != dialog && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		EventStatistics.onResume(BaseActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		EventStatistics.onPause(this);
	}

	@Override
	public void onClick(View v) {
	}

}
