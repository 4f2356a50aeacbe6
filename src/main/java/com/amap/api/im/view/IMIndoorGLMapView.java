/*
 * Hosts the indoor map on an OpenGL ES 2.0 surface. The constructor loads the colour style into
 * the native layer, then attaches a MapRenderer and a MapGestureController that each hold a
 * reference back to this view, and starts in render-when-dirty mode. Most public methods forward
 * gesture switches to the controller or read building and floor state from the native wrapper. Two
 * paths switch to continuous rendering: renderIfRequested, which acts only after
 * setRequestValid(true), and run, which loops until stepAnimation reports that both the step
 * counter and the native animation distance are spent, then returns to render-when-dirty.
 */
package com.amap.api.im.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.amap.api.im.gesture.MapGestureController;
import com.amap.api.im.listener.IMMapEventListener;
import com.amap.api.im.util.IMAssetsManager;
import com.amap.api.im.util.IMLog;

/**
 * run is the animation loop and sleeps between steps, so whichever thread calls it is blocked
 * until the animation ends.
 */
public class IMIndoorGLMapView extends GLSurfaceView implements Runnable {
    private Context context;
    private MapRenderer renderer;
    private MapGestureController gestureController = null;
    private boolean animating;
    /**
     * Extra steps the loop may take after the native distance reaches zero; it starts at 0, so by
     * default only the native distance keeps an animation going.
     */
    private int animationStep;
    private int animationInterval;
    private int animationTimeout;
    private Thread animationThread;
    /**
     * Gate for renderIfRequested; it stays false until setRequestValid(true) is called, so
     * renderIfRequested does nothing by default.
     */
    private boolean requestValid;

    public IMIndoorGLMapView(Context context) {
        super(context);
        this.context = null;
        this.renderer = null;
        this.gestureController = null;
        this.animating = false;
        this.animationStep = 0;
        this.animationInterval = 25;
        this.animationTimeout = 1000;
        this.animationThread = null;
        this.requestValid = false;
        // Uses the constructor parameter rather than the field, because this.context is still null
        // at this point.
        IMJniWrapper.jniLoadStyle(IMAssetsManager.getColorCategoryType(context),IMAssetsManager.getColorTypeStyle(context));
        this.context = context;
        // GLSurfaceView requires the client version and config chooser to be set before
        // setRenderer, so this order must be kept.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(new EglConfigChooser());
        this.renderer = new MapRenderer();
        this.renderer.setContext(getContext());
        setRenderer(this.renderer);
        this.renderer.setMapView(this);
        // setRenderMode is called only after setRenderer, because GLSurfaceView needs its render
        // thread, which setRenderer creates.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        this.gestureController  = new MapGestureController(context);
        this.gestureController.setMapView(this);
        setWillNotCacheDrawing(false);
        setDrawingCacheEnabled(true);
        setWillNotDraw(false);
        IMLog.logd("#######IMIndoorGLMapView ThreadIDget :" + Thread.currentThread().getId());
    }

    @Override
    public void onPause() {
        IMLog.logd("####### -------- =========   onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        IMLog.logd("####### -------- =========   onResume");
        super.onResume();
    }

    /**
     * Returns true while another animation step should run, decrementing animationStep on each
     * call. Example with animating true, animationStep 2 and a native distance of 0: the first
     * call continues and leaves step 1, the second continues and leaves step 0, and the third
     * returns false and clears animating.
     */
    private boolean stepAnimation() {
        boolean isContinue = false;
        int distance = IMJniWrapper.jniGetAnimationDistance();
        if (this.animating && (this.animationStep > 0 || distance > 0)) {
            isContinue = true;
            IMLog.logd("####### --------- step:" + this.animationStep + ", pValue:" + distance);
            // The step can drop below zero while the native distance is still positive; the loop
            // then keeps running on the distance alone.
            this.animationStep--;
        } else {
            // Clearing the flag here means later calls also return false until run sets it again.
            this.animating = false;
        }
        return isContinue;
    }

    /**
     * 是否有手势操作功能
     * 
     * @return 有手势操作返回true，无手势操作返回false
     */
    public boolean isGestureEnable() {
        return this.gestureController.isGestureEnable();
    }

    /**
     * 是否允许手势切换楼层
     * 
     * @return true可以，false不可以
     */
    public boolean isShoveGestureEnable() {
        return this.gestureController.isShoveGestureEnable();
    }

    /**
     * 是否允许手势平移
     * 
     * @return true允许，false不允许
     */
    public boolean isTranslateEnable() {
        return this.gestureController.isTranslateEnable();
    }

    /**
     * 获取单击事件是否启用
     * 
     * @return boolean 单击启用状态
     */
    public boolean isSingleTapEnable() {
        return this.gestureController.isSingleTapEnable();
    }

    /**
     * 获取双击事件是否启用
     * 
     * @return boolean 双击启用状态
     */
    public boolean isDoubleTapEnable() {
        return this.gestureController.isDoubleTapEnable();
    }

    /**
     * 获取长按事件是否启用
     * 
     * @return boolean 长按启用状态
     */
    public boolean isLongPressEnable() {
        return this.gestureController.isLongPressEnable();
    }

    /**
     * 是否允许手势旋转
     * 
     * @return true表示允许，false表示不允许
     */
    public boolean isRotateEnable() {
        return this.gestureController.isRotateEnable();
    }

    /**
     * 获取当前建筑物ID
     * 
     * @return 当前建筑物ID
     */
    public String getCurrentBuildingId() {
        return IMJniWrapper.jniGetCurrentBuildingId();

    }

    /**
     * 获取楼层号
     * 
     * @return 当前楼层号
     */
    public int getCurrentFloorNo() {
        return IMJniWrapper.jniGetCurrentFloorNo();
    }

    /**
     * 获取当前选择楼内poi ID
     * 
     * @return 当前选中
     */
    public String getCurrentSelectSourceId() {
        return this.gestureController.getCurrentSelectSourceId();
    }

    /**
     * 是否可以进行双指缩放操作
     * 
     * @return 双指缩放操作返回true，不可双指缩放操作返回false
     */
    public boolean isScaleEnable() {
        return this.gestureController.isScaleEnable();
    }

    /**
     * 渲染
     */
    public void renderIfRequested() {
        if (this.requestValid) {
            setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            // The renderer is switched as well, since it tracks its own render mode separately
            // from the view.
            this.renderer.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            this.renderer.requestRender();
        }
    }

    /**
     * 重置选中
     */
    public void resetSelection() {
        this.gestureController.resetSelection();
    }

    /**
     * 设置指南针，需传入自定义视图
     * 
     * @param compassView 指南针
     */
    public void setCompassView(CompassView compassView) {
        this.gestureController.setCompassView(compassView);
    }

    /**
     * 设置是否允许手势双击
     * 
     * @param enable true启用双击，false禁用双击
     */
    public void setDoubleTapEnable(boolean enable) {
        this.gestureController.setDoubleTapEnable(enable);
    }

    /**
     * 设置是否允许手势操作
     * 
     * @param enable true启用手势，false禁用手势
     */
    public void setGestureEnable(boolean enable) {
        this.gestureController.setGestureEnable(enable);
    }

    /**
     * 设置是否锁定绘制
     * 
     * @param lockDraw
     *            true锁定绘制，false不需锁定绘制
     */
    public void setLockDraw(boolean lockDraw) {
        this.renderer.setLockDraw(lockDraw);
    }

    /**
     * 设置是否允许手势长按
     * 
     * @param enable true启用长按，false禁用长按
     */
    public void setLongPressEnable(boolean enable) {
        this.gestureController.setLongPressEnable(enable);
    }

    /**
     * 设置地图事件监听器，接收地图事件
     * 
     * @param listener 地图事件监听器
     */
    public void setMapEventListener(IMMapEventListener listener) {
        this.gestureController.setMapEventListener(listener);
        // 使Render持有MapEvent回调对象
        this.renderer.setMapEventListener(listener);
    }

    /**
     * 设置比例尺，需传入自定义视图
     * 
     * @param plottingScaleView 比例尺
     */
    public void setPlottingScaleView(PlottingScaleBar plottingScaleView) {
        this.gestureController.setPlottingScaleView(plottingScaleView);
    }

    /**
     * 设置是否可以渲染
     * 
     * @param valid true表示可以渲染，false表示不可以渲染
     */
    public void setRequestValid(boolean valid) {
        this.requestValid = valid;
    }

    /**
     * 设置是否允许手势旋转
     * 
     * @param enable true启用旋转，false禁用旋转
     */
    public void setRotateEnable(boolean enable) {
        this.gestureController.setRotateEnable(enable);
    }

    /**
     * 设置是否允许双指缩放
     * 
     * @param enable true启用缩放，false禁用缩放
     */
    public void setScaleEnable(boolean enable) {
        this.gestureController.setScaleEnable(enable);
    }

    /**
     * 设置是否允许手势切换楼层
     * 
     * @param enable true启用手势切换，false禁用手势切换
     */
    public void setShoveGestureEnable(boolean enable) {
        this.gestureController.setShoveGestureEnable(enable);
    }

    /**
     * 设置是否允许手势点击
     * 
     * @param enable true启用点击，false禁用点击
     */
    public void setSingleTapEnable(boolean enable) {
        this.gestureController.setSingleTapEnable(enable);
    }

    /**
     * 设置手势控制屏幕平移是否可用
     * 
     * @param enable false时不允许手势平移，true时允许手势平移
     */
    public void setTranslateEnable(boolean enable) {
        this.gestureController.setTranslateEnable(enable);
    }

    /**
     * 响应触屏交互
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isGestureEvent = false;
        // Serialises touch dispatch with any other code that locks on this view, so the gesture
        // controller never handles two events at once.
        synchronized (this) {
            // 手势事件转交GestureController处理
            isGestureEvent = this.gestureController.onTouchEvent(event);
        }
        return isGestureEvent;
    }

    @Override
    public void run() {
        // Frames are drawn continuously for the whole animation rather than only on request.
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        this.animating = true;
        while (stepAnimation()) {
            try {
                Thread.sleep(this.animationInterval);
            } catch (InterruptedException e) {
                // An interrupt does not end the loop; only stepAnimation decides when the
                // animation stops.
                e.printStackTrace();
            }
        }
        // Returns to on-demand drawing once the animation has finished.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }
}
