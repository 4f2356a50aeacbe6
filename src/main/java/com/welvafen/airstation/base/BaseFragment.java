/*
 * Base for fragments, with the same cached fade-in image options as the activity base and the JSON
 * mapper singleton. onCreate records the concrete class name and the host activity. Resume and
 * pause then report page start and end under that name, and openWebPage launches the web view
 * screen from the stored context.
 */
package com.welvafen.airstation.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.analytics.statistics.EventStatistics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.welvafen.airstation.activity.WebViewActivity;
import com.welvafen.airstation.network.JsonMapper;

public class BaseFragment extends Fragment  implements View.OnClickListener{
	private String className;
	private Context context;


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
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getClass() yields the subclass, so each fragment type is counted as its own page.
		className = this.getClass().getName();
		context = getActivity();
	}


	@Override
	public void onResume() {
		super.onResume();
		EventStatistics.onPageStart(className);
	}

	@Override
	public void onPause() {
		super.onPause();
		EventStatistics.onPageEnd(className);
	}

	@Override
	public void onClick(View v) {
	}


	/**
	 * The address goes under the extra key urlPath. The context is set only in onCreate, so a call
	 * before then has no context to start from.
	 */
	public void openWebPage(String url) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("urlPath", url);
		context.startActivity(intent);
	}


}
