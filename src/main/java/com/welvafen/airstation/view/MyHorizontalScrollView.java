/*
 * initDatas fills the single LinearLayout child with one view per adapter item and wires each one
 * to report its position. The listener is looked up at click time, so it can be set before or
 * after the items are built.
 */
package com.welvafen.airstation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Horizontal strip of menu items built from an adapter into its one LinearLayout child; a tap
 * reports the item's position.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    public interface OnItemClickListener {
        void onClick(View view, int pos);
    }

    private OnItemClickListener onItemClickListener;

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Adds one view per adapter item after the ones already there; the caller empties the strip.
     */
    public void initDatas(Adapter adapter) {
        // The layout must give this view a LinearLayout as its first child, or the cast throws.
        LinearLayout container = (LinearLayout) getChildAt(0);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each pass makes its own final copy, so every click handler keeps its own position, 0
            // for the first item.
            final int pos = i;
            // convertView is always null, so the adapter builds a new view for every item and none
            // is reused.
            View item = adapter.getView(i, null, container);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(v, pos);
                    }
                }
            });
            container.addView(item);
        }
    }

}
