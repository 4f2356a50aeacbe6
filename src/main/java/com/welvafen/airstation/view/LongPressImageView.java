/*
 * ImageView that reports a long press through OnLongPressListener with its own timer rather than
 * the framework long-click. A down event posts mLongPressRunnable after the system long-press
 * timeout. Moving more than TOUCH_SLOP pixels on either axis, lifting the finger or a cancel
 * removes the runnable. The listener therefore fires only when the finger stays near its start
 * point for the whole timeout.
 */
package com.welvafen.airstation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

public class LongPressImageView extends ImageView {
    
    private static final String TAG = "LongPressImageView";

    /**
     * A fixed 20-pixel limit per axis in raw pixels. For example, a move from (100,100) to
     * (115,121) cancels the press because y changed by 21.
     */
    private static final int TOUCH_SLOP = 20;
    private int mLastMotionX;
    private int mLastMotionY;
    private boolean isMoved;

    OnLongPressListener onLongPressListener;

    public LongPressImageView(Context context) {
        this(context, null);
    }

    public LongPressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongPressImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private Runnable mLongPressRunnable = new Runnable() {
        public void run() {
            // The listener is read when the timer fires, so one set during a press is still
            // called.
            if (onLongPressListener != null) {
                onLongPressListener.onLongPressed();
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = x;
                mLastMotionY = y;
                isMoved = false;

                // 手指按下时开始长按计时
                postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                // isMoved latches after the first large move, so sliding back near the start point
                // does not re-arm the timer.
                if (!isMoved) {
                    if (Math.abs(mLastMotionX - x) > TOUCH_SLOP || Math.abs(mLastMotionY - y) > TOUCH_SLOP) {
                        isMoved = true;
                        removeCallbacks(mLongPressRunnable);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 手指抬起或手势被取消时取消长按计时
                removeCallbacks(mLongPressRunnable);
                break;
            default:
                break;
        }

        // Returning true for every action keeps the move and up events of the gesture coming here.
        // ImageView's own touch handling is not called, so ordinary click listeners on this view
        // don't fire.
        return true;
    }

    public interface OnLongPressListener {
        void onLongPressed();
    }

    public void setOnLongPressListener(OnLongPressListener onLongPressListener) {
        this.onLongPressListener = onLongPressListener;
    }
}
