/*
 * Works like BannerView but uses the home screen layout and has no title line. putData clears the
 * old views and rebuilds the pager through initpager, which also empties the ImageLoader memory
 * cache and restarts the timed advance; it then creates one dot per item. BannerViewHomeHandler,
 * BannerViewHomePageListener and BannerViewHomeTouchListener share its pager, handler, list and
 * dots through package access, and BannerViewHomeAdapterClickListener handles taps.
 */
package com.welvafen.airstation.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.welvafen.airstation.R;
import com.welvafen.airstation.bean.DataBean;

import java.util.ArrayList;
import java.util.List;

public class BannerView_Home extends RelativeLayout {

    /**
     * 上下文对象
     */
    Context mContext;
    /**
     * 广告图片数据
     */
    List<DataBean> mListdata;
    /**
     * 图片适配器
     */
    private BannerAdapter mBannerAdapter;
    /**
     * 替换图片的处理器
     */
    Handler mHandler = new BannerViewHomeHandler(this);
    /**
     * 图片变化的时间间隔
     */
    static final int PHOTO_CHANGE_TIME = 5000;
    /**
     * handler替换图片的消息
     */
    static final int MSG_CHANGE_PHOTO = 1;
    /**
     * 图片布局加载器
     */
    private LayoutInflater mLayoutInflater;

    /**
     * The same process-wide ImageLoader instance that BannerView uses, so clearing its memory
     * cache here affects both views.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    protected DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true)
            .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new FadeInBitmapDisplayer(100))
            .build();

    /**
     * Package-visible so that BannerViewHomeHandler can advance it directly.
     */
    ViewPager mViewPager;
    /**
     * 装载白点的view
     */
    private LinearLayout mViewGroup;

    /**
     * 白点集合
     */
    private ImageView[] tips;
    /**
     * 点击事件监听器
     */
    private OnPageClickListener mListener;


    /**
     * XML inflation calls this constructor; the empty starting list lets the listeners read a size
     * of 0 before putData runs.
     */
    public BannerView_Home(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        String cotxt_str = context.toString();
        cotxt_str.substring(cotxt_str.lastIndexOf(".") + 1, cotxt_str.indexOf("@"));
        mListdata = new ArrayList<DataBean>();
        initLayout();
    }

    /**
     * Replaces the items; mData must be non-null. The pager is rebuilt before the dot array is
     * sized, and the first dot starts highlighted because the start page maps to item 0.
     */
    public void putData(List<DataBean> mData) {

        mViewGroup.removeAllViews();
        mViewPager.removeAllViews();
        System.gc();
        mListdata = mData;
        initpager();
        tips = new ImageView[mListdata.size()];
        // With zero or one item the dots are hidden and the array entries stay unset.
        if (mListdata.size() <= 1) {
            mViewGroup.setVisibility(View.GONE);
            return;
        } else {
            mViewGroup.setVisibility(View.VISIBLE);
            for (int i = 0; i < tips.length; i++) {
                ImageView imageView = new ImageView(mContext);
                int dimension = getContext().getResources().getDimensionPixelSize(R.dimen.banner_dian);
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(dimension, dimension);
                // These margins are raw pixels; only the dot size comes from a dimension resource.
                lParams.leftMargin = 6;
                lParams.rightMargin = 6;
                lParams.bottomMargin = 10;
                tips[i] = imageView;
                if (i == 0) {
                    tips[i].setBackgroundResource(R.drawable.icon_yuandian_p);
                } else {
                    tips[i].setBackgroundResource(R.drawable.icon_yuandian);
                }
                mViewGroup.addView(imageView, lParams);
            }
        }
    }

    /**
     * Inflates view_homepage_banner into this layout and caches the pager and dot row; every later
     * method depends on these two fields.
     */
    public void initLayout() {

        mHandler.removeMessages(MSG_CHANGE_PHOTO);
        mLayoutInflater = LayoutInflater.from(mContext);
        mLayoutInflater.inflate(R.layout.view_homepage_banner, this);
        mViewPager = (ViewPager) findViewById(R.id.vp_banner);
        mViewGroup = (LinearLayout) findViewById(R.id.vp_viewgroup);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Autoplay ends with the screen that shows the banner.
        mHandler.removeMessages(MSG_CHANGE_PHOTO);
    }

    private void initpager() {
        mViewPager.removeAllViews();

        // Drops every bitmap held in the shared memory cache on each new list, so images already
        // shown anywhere will be loaded again.
        imageLoader.clearMemoryCache();

        // Autoplay starts only for two or more items, replacing any earlier chain. After that, the
        // handler re-posts itself every PHOTO_CHANGE_TIME ms.
        mHandler.removeMessages(MSG_CHANGE_PHOTO);
        if (mListdata.size() > 1) {
            mHandler.sendEmptyMessageDelayed(MSG_CHANGE_PHOTO, PHOTO_CHANGE_TIME);
        }
        mBannerAdapter = new BannerAdapter(this, mListdata);
        mViewPager.setAdapter(mBannerAdapter);
        // For 4 items the start page is 200, and 200 % 4 = 0, so item 0 and the highlighted first
        // dot agree while left swipes still have room.
        mViewPager.setCurrentItem(mListdata.size() * 50);
        // The page listener only moves the dots, since this banner has no title to update.
        mViewPager.setOnPageChangeListener(new BannerViewHomePageListener(this));

        mViewPager.setOnTouchListener(new BannerViewHomeTouchListener(this));

    }

    public void setOnPageClickListener(OnPageClickListener mOnPageClickListener) {
        this.mListener = mOnPageClickListener;
    }

    /**
     * Takes an index already reduced modulo the item count and highlights only that dot.
     */
    final void setImageBackground(int selectItems) {
        for (int i = 0; i < tips.length; i++) {
            if (i == selectItems) {
                tips[i].setBackgroundResource(R.drawable.icon_yuandian_p);
            } else {
                tips[i].setBackgroundResource(R.drawable.icon_yuandian);
            }
        }
    }

    /**
     * 自定义图片切换view的适配器
     */
    static class BannerAdapter extends PagerAdapter {
        List<DataBean> adapterList;
        final BannerView_Home bannerHome;

        /**
         * Keeps a reference to the same list object passed in as mListdata.
         */
        public BannerAdapter(BannerView_Home bannerHome, List mList) {
            this.bannerHome = bannerHome;
            this.adapterList = mList;
        }

        /**
         * A single item gives exactly one page; two or more give Integer.MAX_VALUE pages, so
         * swiping appears endless.
         */
        @Override
        public int getCount() {
            if (adapterList == null)
                return 0;

            if (adapterList.size() == 1)
                return adapterList.size();
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The returned root view itself serves as the page key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Page 202 with 4 items becomes index 2; a fresh view is inflated and added each time a
         * page is created.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View item = null;
            if (adapterList != null && adapterList.size() > 0) {
                item = getItem(container, position % adapterList.size());
                container.addView(item);
            }
            return item;
        }

        private View getItem(ViewGroup container, int position) {
            View image = LayoutInflater.from(bannerHome.mContext).inflate(R.layout.adapter_banner_image, null);
            ImageView iv_image = (ImageView) image.findViewById(R.id.iv_banner_image);
            if (adapterList != null && adapterList.size() > 0) {
                bannerHome.imageLoader.displayImage(adapterList.get(position).getImgUrl(), iv_image);
            }
            // Captures the reduced index, so the click listener looks up the real item.
            iv_image.setOnClickListener(new BannerViewHomeAdapterClickListener(this, position));

            return image;
        }

    }

    public interface OnPageClickListener {
        public void onPageClick(int id);
    }


}
