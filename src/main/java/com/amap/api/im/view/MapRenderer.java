/*
 * Renderer on the GL thread that sets up the engine when the surface is created, passes size
 * changes to it and has it draw each frame. requestRender arms a 60-frame count. While the render
 * mode field says continuous, each drawn frame uses one, and at zero both the field and the view
 * go back to render-when-dirty.
 */
package com.amap.api.im.view;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.amap.api.im.listener.IMMapEventListener;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 地图渲染器（GL线程）：初始化引擎并每帧调用引擎绘制；连续渲染一段帧后回到按需渲染
 */
class MapRenderer implements GLSurfaceView.Renderer {
    private static final int BURST_FRAMES = 60;

    private Context context;
    private IMIndoorGLMapView mapView;
    private IMMapEventListener mapEventListener;
    private volatile boolean lockDraw = false;
    private volatile int renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY;
    private volatile int framesLeft = 0;
    /**
     * Surface width and height from onSurfaceChanged, passed to every jniDrawFrame call.
     */
    private final int[] size = new int[2];

    void setContext(Context context) {
        this.context = context;
    }

    void setMapView(IMIndoorGLMapView mapView) {
        this.mapView = mapView;
    }

    void setMapEventListener(IMMapEventListener listener) {
        this.mapEventListener = listener;
    }

    void setLockDraw(boolean lockDraw) {
        this.lockDraw = lockDraw;
    }

    void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    /**
     * 开始一段连续渲染
     */
    void requestRender() {
        framesLeft = BURST_FRAMES;
        mapView.requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        IMJniWrapper.jniInitCIMManager();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        size[0] = width;
        size[1] = height;
        IMJniWrapper.jniSurfaceChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // While locked, frames are skipped entirely and do not count down the burst.
        if (lockDraw) {
            return;
        }
        IMJniWrapper.jniOperateBeforDraw();
        IMJniWrapper.jniDrawFrame(size);
        IMJniWrapper.jniDrawExtension();
        // The && short-circuits, so framesLeft counts down only in continuous mode; setRenderMode
        // must have set that mode for a burst to end here.
        if (renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY && --framesLeft <= 0) {
            renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY;
            mapView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        }
    }
}
