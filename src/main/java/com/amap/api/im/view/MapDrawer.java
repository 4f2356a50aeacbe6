/*
 * Scale bar view: once drawScaleRuler enables it, updateScale turns the engine's metres per pixel
 * into a round distance and its length in pixels, and onDraw draws that bar with end ticks and a
 * number-plus-unit label. Before enabling, both methods do nothing, and the unit, 米 by default,
 * can be replaced at any time.
 */
package com.amap.api.im.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 比例尺view：按引擎的比例尺值（米/像素）画一段整数长度的标尺
 */
public class MapDrawer extends View implements PlottingScaleBar {
    private static final int[] STEPS = {1, 2, 5};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean rulerReady = false;
    private double plottingScaleLength = 0;
    private int plottingScaleNumber = 0;
    private String plottingScaleUnit = "米";

    public MapDrawer(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(2 * density);
        paint.setTextSize(12 * density);
    }

    /**
     * 地图载入后开始显示比例尺
     */
    public void drawScaleRuler() {
        rulerReady = true;
        updateScale();
    }

    /**
     * 取不超过80dp的最大1/2/5×10^n米作为标尺
     */
    @Override
    public void updateScale() {
        if (!rulerReady) {
            return;
        }
        double metersPerPixel = IMJniWrapper.jniGetScaleUnit();
        // A non-positive scale keeps the last number and length but still asks for a redraw.
        if (metersPerPixel > 0) {
            double maxMeters = 80 * density * metersPerPixel;
            int number = 1;
            // Example: density 2 and 0.5 m/px give maxMeters 80; pow 1 picks 5, pow 10 picks 50,
            // and pow 100 ends the loop, so the bar is 50 m over 100 px. If 80dp covers less than
            // one metre, the loop never runs and the number stays 1, so the bar is longer than
            // 80dp.
            for (int pow = 1; pow <= maxMeters; pow *= 10) {
                for (int step : STEPS) {
                    if (step * pow <= maxMeters) {
                        number = step * pow;
                    }
                }
            }
            plottingScaleNumber = number;
            plottingScaleLength = number / metersPerPixel;
        }
        postInvalidate();
    }

    public double getPlottingScaleLength() {
        return plottingScaleLength;
    }

    public int getPlottingScaleNumber() {
        return plottingScaleNumber;
    }

    public String getPlottingScaleUnit() {
        return plottingScaleUnit;
    }

    public void setPlottingScaleUnit(String unit) {
        plottingScaleUnit = unit;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fixed 90 by 30dp: the 2dp left inset plus a bar of up to 80dp fits across.
        setMeasuredDimension((int) (90 * density), (int) (30 * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before the ruler is enabled or before a first valid scale has set a
        // length.
        if (!rulerReady || plottingScaleLength <= 0) {
            return;
        }
        float left = 2 * density;
        float right = left + (float) plottingScaleLength;
        float bottom = getHeight() - 2 * density;
        canvas.drawLine(left, bottom, right, bottom, paint);
        canvas.drawLine(left, bottom, left, bottom - 6 * density, paint);
        canvas.drawLine(right, bottom, right, bottom - 6 * density, paint);
        canvas.drawText(plottingScaleNumber + plottingScaleUnit, left, bottom - 8 * density, paint);
    }
}
