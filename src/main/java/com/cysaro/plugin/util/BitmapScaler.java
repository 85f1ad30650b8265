package com.cysaro.plugin.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.lang.ref.SoftReference;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class BitmapScaler {

    public static Bitmap scaleToHeight(Bitmap source, int height) {
        return scaleToFit(source, -1, height);
    }

    public static Bitmap scaleToWidth(Bitmap source, int width) {
        return scaleToFit(source, width, -1);
    }

    public static Bitmap scaleToFit(Bitmap source, int width, int height) {
        return scaleAndRotate(source, width, height, 0);
    }

    // A size of -1 means that side follows the other one's scale.
    public static Bitmap scaleAndRotate(Bitmap source, int width, int height, int orientation) {
        Bitmap result;
        if (source == null || source.isRecycled()) {
            result = null;
        } else {
            int sw = source.getWidth();
            int sh = source.getHeight();
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            float sx = (float) width / sw;
            float sy = (float) height / sh;
            float scale = width == -1 ? sy
                    : height == -1 ? sx
                            : sx > sy ? sy : sx;
            matrix.postScale(scale, scale);
            Bitmap scaled = Bitmap.createBitmap(source, 0, 0, sw, sh, matrix, true);
            new SoftReference<Bitmap>(source);
            result = scaled;
        }
        return result;
    }

    public static int queryMaxTextureSize() {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        egl.eglInitialize(display, version);
        int[] totalConfigurations = new int[1];
        egl.eglGetConfigs(display, null, 0, totalConfigurations);
        EGLConfig[] configurationsList = new EGLConfig[totalConfigurations[0]];
        egl.eglGetConfigs(display, configurationsList, totalConfigurations[0], totalConfigurations);
        int[] textureSize = new int[1];
        int maximumTextureSize = 0;
        for (int i = 0; i < totalConfigurations[0]; i++) {
            egl.eglGetConfigAttrib(display, configurationsList[i], EGL10.EGL_MAX_PBUFFER_WIDTH, textureSize);
            if (maximumTextureSize < textureSize[0]) {
                maximumTextureSize = textureSize[0];
            }
        }
        egl.eglTerminate(display);
        return Math.max(maximumTextureSize, 2048);
    }
}
