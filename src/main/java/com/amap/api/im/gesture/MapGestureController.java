/*
 * Turns raw touches on the indoor map view into map operations and listener callbacks.
 * onTouchEvent first feeds each event to the ScaleGestureDetector, then handles two-finger rotate
 * and shove itself, then passes the event to the GestureDetector, which drives one-finger panning
 * in onScroll and the tap and long-press methods. A two-finger move is classified once per gesture
 * as either rotation or shove (incline), and scaling and shove keep each other out through the
 * scaling flag and twoFingerMode. setMapView must be called before pan, tap, scale or two-finger
 * events arrive, because those paths call mapView.requestRender.
 */
package com.amap.api.im.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.amap.api.im.listener.IMMapEventListener;
import com.amap.api.im.mapcore.IMPoint;
import com.amap.api.im.util.IMUtils;
import com.amap.api.im.view.CompassView;
import com.amap.api.im.view.IMIndoorGLMapView;
import com.amap.api.im.view.IMJniWrapper;
import com.amap.api.im.view.PlottingScaleBar;

/**
 * 地图手势：单指平移，双指缩放、旋转和上下推动俯仰，单击选中要素，双击和长按回调
 */
public class MapGestureController extends GestureDetector.SimpleOnGestureListener
        implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Mode of the current two-finger gesture: it stays NONE until a slop is exceeded, then stays
     * fixed until a finger lifts.
     */
    private static final int TWO_FINGER_NONE = 0;
    private static final int TWO_FINGER_ROTATE = 1;
    private static final int TWO_FINGER_SHOVE = 2;
    /**
     * Change in degrees of the angle of the line between the two fingers that must be exceeded
     * before a move counts as rotation.
     */
    private static final float ROTATE_SLOP = 8.0f; // 度
    /**
     * Vertical travel of the fingers' midpoint, in dp, that must be exceeded before a move counts
     * as shove.
     */
    private static final float SHOVE_SLOP_DP = 20.0f;

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    /**
     * Shove threshold in pixels; at density 2.0 it is 20 × 2 = 40 px.
     */
    private final float shoveSlop;
    private IMIndoorGLMapView mapView;
    private IMMapEventListener mapEventListener;
    private CompassView compassView;
    private PlottingScaleBar plottingScaleBar;
    /**
     * Holds the empty string, never null, when nothing is selected.
     */
    private String currentSelectSourceId = "";

    private boolean gestureEnable = true;
    private boolean shoveGestureEnable = true;
    private boolean translateEnable = true;
    private boolean singleTapEnable = true;
    private boolean doubleTapEnable = true;
    private boolean longPressEnable = true;
    private boolean rotateEnable = true;
    private boolean scaleEnable = true;

    /**
     * True from the first onScroll of a one-finger pan until the next pointer-down, up or cancel,
     * so each onTranslateBegin is paired with exactly one onTranslateEnd.
     */
    private boolean translating = false;
    /**
     * Set between onScaleBegin and onScaleEnd; while it is true, no new shove can be chosen.
     */
    private boolean scaling = false;
    private int twoFingerMode = TWO_FINGER_NONE;
    /**
     * startAngle and startMidY are the values when the second finger touched down and serve only
     * for classification; lastAngle and lastMidY are the previous move's values, so rotation and
     * incline are applied as per-move deltas.
     */
    private float startAngle;
    private float startMidY;
    private float lastAngle;
    private float lastMidY;

    public MapGestureController(Context context) {
        gestureDetector = new GestureDetector(context, this);
        scaleDetector = new ScaleGestureDetector(context, this);
        shoveSlop = SHOVE_SLOP_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setMapView(IMIndoorGLMapView mapView) {
        this.mapView = mapView;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // When gestures are disabled, the event is not consumed and neither detector sees it.
        if (!gestureEnable) {
            return false;
        }
        // The scale detector runs before the switch, so for a move event the scaling flag has
        // already been updated when moveTwoFingers checks it.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger ends any one-finger pan, so its end callback fires before
                // two-finger handling starts.
                endTranslate();
                // Only the second finger sets the baselines; a third pointer-down leaves the mode
                // and baselines as they are.
                if (event.getPointerCount() == 2) {
                    twoFingerMode = TWO_FINGER_NONE;
                    startAngle = lastAngle = angleOf(event);
                    startMidY = lastMidY = (event.getY(0) + event.getY(1)) / 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves with three or more fingers skip rotate and shove.
                if (event.getPointerCount() == 2) {
                    moveTwoFingers(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            // Lifting any finger ends a rotate or shove and a pan, and each gets its end callback.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endTwoFingers();
                endTranslate();
                break;
        }
        // The GestureDetector runs last and the method always returns true, so the view keeps
        // receiving the rest of the gesture.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void moveTwoFingers(MotionEvent event) {
        float angle = angleOf(event);
        float midX = (event.getX(0) + event.getX(1)) / 2;
        float midY = (event.getY(0) + event.getY(1)) / 2;
        // Rotation is tested first, so a move past both slops becomes a rotation. A shove is never
        // chosen while a scale is active.
        if (twoFingerMode == TWO_FINGER_NONE) {
            // The angle difference is wrapped first: start 170 and current -175 give -345, which
            // normalize turns into 15; 15 exceeds 8, so rotation begins.
            if (rotateEnable && Math.abs(normalize(angle - startAngle)) > ROTATE_SLOP) {
                twoFingerMode = TWO_FINGER_ROTATE;
                if (mapEventListener != null) mapEventListener.onRotateBegin();
            } else if (shoveGestureEnable && !scaling && Math.abs(midY - startMidY) > shoveSlop) {
                twoFingerMode = TWO_FINGER_SHOVE;
                if (mapEventListener != null) mapEventListener.onInclineBegin();
            }
        }
        if (twoFingerMode == TWO_FINGER_ROTATE) {
            // Rotation is applied as the wrapped change since the last move, converted to radians,
            // around the fingers' midpoint. The absolute map rotation is then read back in degrees
            // for the compass and the listener.
            IMJniWrapper.jniMapRotate(midX, midY, (float) Math.toRadians(normalize(angle - lastAngle)));
            float rotation = IMUtils.radianToDegree(IMJniWrapper.jniGetMapRotate());
            if (compassView != null) compassView.rotateTo(rotation, false);
            if (mapEventListener != null) mapEventListener.onRotate(lastAngle, angle, rotation);
            mapView.requestRender();
        } else if (twoFingerMode == TWO_FINGER_SHOVE) {
            // The incline step is the midpoint's vertical change in pixels since the last move;
            // fingers moving down give a positive value.
            IMJniWrapper.jniMapIncline(midX, midY, midY - lastMidY);
            if (mapEventListener != null) {
                mapEventListener.onIncline(IMUtils.radianToDegree(IMJniWrapper.jniGetMapIncline()), midX, midY);
            }
            mapView.requestRender();
        }
        // These are updated on every two-finger move, even while no mode is chosen, so the first
        // rotate or shove step applies only the change since the previous move, not since
        // touch-down.
        lastAngle = angle;
        lastMidY = midY;
    }

    private void endTwoFingers() {
        if (mapEventListener != null) {
            if (twoFingerMode == TWO_FINGER_ROTATE) mapEventListener.onRotateEnd();
            if (twoFingerMode == TWO_FINGER_SHOVE) mapEventListener.onInclineEnd();
        }
        twoFingerMode = TWO_FINGER_NONE;
    }

    private void endTranslate() {
        if (translating) {
            translating = false;
            if (mapEventListener != null) mapEventListener.onTranslateEnd();
        }
    }

    /**
     * Angle in degrees, from -180 to 180, of the line from pointer 0 to pointer 1.
     */
    private static float angleOf(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    /**
     * Wraps into the range -180 to 180: 350 becomes -10 and -190 becomes 170.
     */
    private static float normalize(float degrees) {
        while (degrees > 180) degrees -= 360;
        while (degrees < -180) degrees += 360;
        return degrees;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Multi-finger scrolls are refused so panning never mixes with two-finger gestures. The
        // distances are negated because GestureDetector reports previous minus current position,
        // the opposite of the finger's motion.
        if (!translateEnable || e2.getPointerCount() > 1) {
            return false;
        }
        if (!translating) {
            translating = true;
            if (mapEventListener != null) mapEventListener.onTranslateBegin();
        }
        IMJniWrapper.jniMapTranslate(-distanceX, -distanceY);
        if (mapEventListener != null) mapEventListener.onTranslate(-distanceX, -distanceY);
        mapView.requestRender();
        return true;
    }

    /**
     * 单击：回调点击处的地图坐标，再选中点击处的要素（没有要素时为空串）
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (!singleTapEnable) {
            return false;
        }
        // If the conversion returns null, onSingleTap is skipped but selection still runs.
        IMPoint point = IMJniWrapper.jniConvertScreenToCoordinate(e.getX(), e.getY());
        if (mapEventListener != null && point != null) {
            mapEventListener.onSingleTap(point.getX(), point.getY());
        }
        String sourceId = IMJniWrapper.jniSelectXY(e.getX(), e.getY());
        currentSelectSourceId = sourceId == null ? "" : sourceId;
        if (mapEventListener != null) mapEventListener.onSelectedPoi(currentSelectSourceId);
        mapView.requestRender();
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (!doubleTapEnable) {
            return false;
        }
        if (mapEventListener != null) mapEventListener.onDoubleTap();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (longPressEnable && mapEventListener != null) {
            mapEventListener.onLongPress();
        }
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning false keeps scaling false, so no onScale is delivered while a shove is in
        // progress.
        if (!scaleEnable || twoFingerMode == TWO_FINGER_SHOVE) {
            return false;
        }
        scaling = true;
        if (mapEventListener != null) mapEventListener.onScaleBegin();
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The factor is the ratio of the current finger span to the previous one; 1.1 means the
        // fingers are 10% farther apart, and the map is scaled about the focus point.
        float factor = detector.getScaleFactor();
        IMJniWrapper.jniMapScale(detector.getFocusX(), detector.getFocusY(), factor);
        if (plottingScaleBar != null) plottingScaleBar.updateScale();
        if (mapEventListener != null) mapEventListener.onScale(factor, detector.getFocusX(), detector.getFocusY());
        mapView.requestRender();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        scaling = false;
        if (mapEventListener != null) mapEventListener.onScaleEnd();
    }

    public String getCurrentSelectSourceId() {
        return currentSelectSourceId;
    }

    /**
     * Only the stored id is cleared; neither the listener nor IMJniWrapper is called.
     */
    public void resetSelection() {
        currentSelectSourceId = "";
    }

    public void setCompassView(CompassView compassView) {
        this.compassView = compassView;
    }

    public void setPlottingScaleView(PlottingScaleBar plottingScaleBar) {
        this.plottingScaleBar = plottingScaleBar;
    }

    public void setMapEventListener(IMMapEventListener listener) {
        this.mapEventListener = listener;
    }

    public boolean isGestureEnable() {
        return gestureEnable;
    }

    public void setGestureEnable(boolean enable) {
        gestureEnable = enable;
    }

    public boolean isShoveGestureEnable() {
        return shoveGestureEnable;
    }

    public void setShoveGestureEnable(boolean enable) {
        shoveGestureEnable = enable;
    }

    public boolean isTranslateEnable() {
        return translateEnable;
    }

    public void setTranslateEnable(boolean enable) {
        translateEnable = enable;
    }

    public boolean isSingleTapEnable() {
        return singleTapEnable;
    }

    public void setSingleTapEnable(boolean enable) {
        singleTapEnable = enable;
    }

    public boolean isDoubleTapEnable() {
        return doubleTapEnable;
    }

    public void setDoubleTapEnable(boolean enable) {
        doubleTapEnable = enable;
    }

    public boolean isLongPressEnable() {
        return longPressEnable;
    }

    public void setLongPressEnable(boolean enable) {
        longPressEnable = enable;
    }

    public boolean isRotateEnable() {
        return rotateEnable;
    }

    public void setRotateEnable(boolean enable) {
        rotateEnable = enable;
    }

    public boolean isScaleEnable() {
        return scaleEnable;
    }

    public void setScaleEnable(boolean enable) {
        scaleEnable = enable;
    }
}
