/*
 * Shows a swipeable introduction of three pictures with a row of page dots, then opens either the
 * main screen or a no-connection screen. onCreate sets the picture list and the image-loading
 * options. initViews then builds one page per picture and attaches the pager adapter and
 * page-change listener, and initDots builds one dot per page. setCurrentDot swaps the dot images
 * and, on the last page, hides the dots and shows the entry area. Tapping the entry button runs
 * enterApp, which releases the pictures, chooses the next screen by network type and finishes this
 * one.
 */
package com.welvafen.airstation.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseActivity;
import com.welvafen.airstation.network.DeviceInfo;
import com.welvafen.airstation.network.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements View.OnClickListener {
	private ViewPager viewPager;
	private Button enterButton;
	private LinearLayout lastPageLayout, dotsContainer;
	private int currentPage = 0;
	private int[] guideImageIds;
	/**
	 * Number of guide pages, equal to guideImageIds.length; the dot count and the last-page test
	 * both depend on it.
	 */
	private int pageCount;
	private List<View> pageViews;
	private List<ImageView> pageImageViews;
	/**
	 * One dot per page, in the same index order as the pager pages.
	 */
	private ImageView[] dotViews;

	/**
	 * 功能说明：Activity第一次被创建时调用 返回值：无。
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130968604);
		guideImageIds = new int[] { 2130837614, 2130837615,
				2130837616 };
		// pageCount must be set before initViews and initDots, because initDots sizes the dot
		// array and setCurrentDot finds the last page from it.
		pageCount = guideImageIds.length;
		// Both caches are off and RGB_565 uses 2 bytes per pixel instead of 4, which keeps the
		// full-screen pictures small in memory.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(false)
				.cacheOnDisk(false).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// initViews must run before initDots, because initDots adds dots to dotsContainer, which
		// initViews looks up.
		initViews();
		initDots();
	}

	/**
	 * 功能说明：初始化Views 返回值：无。
	 */
	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(this);
		pageViews = new ArrayList<View>();
		pageImageViews = new ArrayList<ImageView>();
		viewPager = (ViewPager) findViewById(R.id.vp_guide);
		lastPageLayout = (LinearLayout) findViewById(R.id.layout_lastpage);
		dotsContainer = (LinearLayout) findViewById(R.id.layout_dots);
		// The entry area starts hidden; setCurrentDot shows it only when the last page is current.
		lastPageLayout.setVisibility(View.GONE);
		enterButton = (Button) findViewById(R.id.btn_enter);
		enterButton.setOnClickListener(this);

		// 填充ViewPager的数据适配器
		for (int i = 0; i < guideImageIds.length; i++) {
			View layout = inflater.inflate(2130968663, null);
			ImageView image = (ImageView) layout.findViewById(R.id.img_guide);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Each picture is set as the view's background and is also loaded through the image
			// loader as its drawable.
			image.setBackgroundResource(guideImageIds[i]);
          imageLoader.displayImage("drawable://" + guideImageIds[i], image, displayOptions);
			pageImageViews.add(image);
			pageViews.add(layout);
		}
		dotViews = new ImageView[pageCount];

		viewPager.setAdapter(new GuidePagerAdapter(this,pageViews));
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}

	/**
	 * 功能说明：进入应用 返回值：无。
	 */
    public void enterApp() {
        /* 清空当前图片View的占有的资源 */
        if (pageImageViews != null) {
            // Clearing each drawable's callback detaches it from its view before the loader's
            // memory cache is emptied.
            for (int i = 0; i < pageImageViews.size(); i++) {
                /* release it */
                Drawable drawable = pageImageViews.get(i).getDrawable();
                if (drawable != null) {
                    drawable.setCallback(null);
                }
            }
        }
        imageLoader.clearMemoryCache();
        Intent intent;
        // A network type of 0 leads to the no-connection screen; any other value leads to the main
        // screen.
        if (DeviceInfo.getNetworkType(this) != 0) {
            intent = new Intent(GuideActivity.this, MainActivity.class);
        } else {
            intent = new Intent(GuideActivity.this, NoConnActivity.class);
        }
        startActivity(intent);

        // Finishing removes the guide from the back stack, so pressing Back on the next screen
        // does not return here.
        finish();
    }

	/**
	 * 功能说明：初始化底部初始容器 返回值：无。
	 */
	private void initDots() {
		dotViews = new ImageView[pageCount];
		for (int i = 0; i < pageCount; i++) {
			dotViews[i] = new ImageView(this);
			int px = DensityUtil.dipToPx(this, 10.0F);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(px, px);
			/* 设定两个小圆点之间的边距 */
			params.rightMargin = 5;
			params.leftMargin = 5;
			params.gravity = Gravity.CENTER;
			dotsContainer.addView(dotViews[i], params);
		}
		// Starts with page 0 selected, which matches the pager's first page.
		setCurrentDot(0);
	}

	/**
	 * 功能说明：设置当前页面的小圆点 page 当前页面索引值 返回值：无。
	 */
	final void setCurrentDot(int page) {
		/* 如果是最后一页，就不再显示底部的小圆圈 */
		if (page == pageCount - 1) {
			// With 3 pages, page 2 is the last page: the dots hide and the entry area shows. Pages
			// 0 and 1 do the reverse.
			lastPageLayout.setVisibility(View.VISIBLE);
			dotsContainer.setVisibility(View.GONE);
		} else {
			lastPageLayout.setVisibility(View.GONE);
			dotsContainer.setVisibility(View.VISIBLE);
		}

		for (int i = 0; i < dotViews.length; i++) {
			// Only the dot at index page gets the selected image, and every other dot gets the
			// unselected one.
			if (i == page) {
				dotViews[i].setBackgroundResource(2130837600);
			} else {
				dotViews[i].setBackgroundResource(2130837599);
			}
		}
	}

	/**
	 * 单击事件监听实现函数
	 */
	@Override
	public void onClick(View v) {
		/* 点击事件进入应用 */
		if (v.getId() == enterButton.getId()) {
			enterApp();
		}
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
