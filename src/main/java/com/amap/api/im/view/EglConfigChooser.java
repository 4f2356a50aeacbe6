/*
 * Asks EGL for a single config with 5-6-5 colour bits, a 16-bit depth buffer and the ES 2.0
 * renderable bit, and returns the first match. The attribute array is a list of key/value pairs
 * ending in EGL_NONE. EGL treats the sizes as minimums. When nothing matches, the method throws
 * instead of returning null.
 */
package com.amap.api.im.view;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * 选择支持OpenGL ES 2.0的RGB565、16位深度配置
 */
class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {
    private static final int EGL_OPENGL_ES2_BIT = 4;

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        int[] attribs = {
                EGL10.EGL_RED_SIZE, 5, EGL10.EGL_GREEN_SIZE, 6, EGL10.EGL_BLUE_SIZE, 5,
                EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (egl.eglChooseConfig(display, attribs, configs, 1, count) && count[0] > 0) {
            return configs[0];
        }
        throw new IllegalArgumentException("no OpenGL ES 2.0 config");
    }
}
