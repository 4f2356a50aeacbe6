/*
 * Clickable tile that inflates reserve_item into itself and sets its background, icon and label
 * from XML attributes. The constructor reads the ReserveItemView styleable, recycles it and then
 * calls initView, which applies the values to the inflated views. Click listeners go to the
 * reserve_root frame rather than to this layout.
 */
package com.welvafen.airstation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvafen.airstation.R;

public class ReserveItemView extends RelativeLayout {

    private Context mContext;
    public String mReserveType;
    private final int mReserveIcon;
    private final int mReserveBackground;

    private FrameLayout reserveRoot;
    private ImageView reserveIcon;
    private TextView reserveType;

    public ReserveItemView(Context context) {
        this(context, null);
    }

    public ReserveItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ReserveItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReserveItemView);

        mReserveType = typedArray.getString(R.styleable.ReserveItemView_reserve_type);
        // A missing icon or background attribute yields 0. Passing 0 to setImageResource or
        // setBackgroundResource shows no image or background.
        mReserveIcon = typedArray.getResourceId(R.styleable.ReserveItemView_reserve_icon, 0);
        mReserveBackground = typedArray.getResourceId(R.styleable.ReserveItemView_reserve_background, 0);
        typedArray.recycle();

        initView();
    }

    private void initView() {
        View reserveItem = View.inflate(mContext, R.layout.reserve_item, this);

        reserveRoot = (FrameLayout) reserveItem.findViewById(R.id.reserve_root);
        reserveIcon = (ImageView) reserveItem.findViewById(R.id.reserve_icon);
        reserveType = (TextView) reserveItem.findViewById(R.id.reserve_type);

        reserveRoot.setBackgroundResource(mReserveBackground);
        reserveIcon.setImageResource(mReserveIcon);
        // A missing reserve_type attribute leaves mReserveType null.
        reserveType.setText(mReserveType);
    }

    /**
     * Redirecting to reserveRoot means taps register on the tile's frame, and no listener is kept
     * on this layout itself.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        reserveRoot.setOnClickListener(l);
    }

}
