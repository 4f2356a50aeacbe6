/*
 * Reusable title bar that inflates activity_header into itself and fills its title and left icon
 * from XML attributes. The three-argument constructor reads the HeaderView styleable and recycles
 * it before inflating, so initView sees the final mTitle and mLeftIcon. Click listeners set on the
 * bar are handed to the ll_more child instead.
 */
package com.welvafen.airstation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvafen.airstation.R;

public class HeaderView extends RelativeLayout {

    private Context mContext;
    private View btMore;
    private TextView tvTitle;
    private ImageView ivLeftIcon;

    public String mTitle;
    private final int mLeftIcon;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public HeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderView);

        mTitle = typedArray.getString(R.styleable.HeaderView_title);
        // Without a left_icon attribute, the icon falls back to org_t_ico.
        mLeftIcon = typedArray.getResourceId(R.styleable.HeaderView_left_icon, R.drawable.org_t_ico);
        typedArray.recycle();

        initView();
    }

    private void initView() {
        View header = View.inflate(mContext, R.layout.activity_header, this);

        btMore = header.findViewById(R.id.ll_more);
        tvTitle = (TextView)header.findViewById(R.id.tv_main_title);
        ivLeftIcon = (ImageView)header.findViewById(R.id.mian_top_left);

        tvTitle.setText(mTitle);
        ivLeftIcon.setImageResource(mLeftIcon);
    }

    /**
     * Overridden so a listener set on the header reaches only the more view; taps elsewhere on the
     * bar don't trigger it.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        btMore.setOnClickListener(l);
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Updates both the field and the visible text, so getTitle returns what is shown.
     */
    public void setTitle(String title) {
        mTitle = title;
        tvTitle.setText(title);
    }
}
