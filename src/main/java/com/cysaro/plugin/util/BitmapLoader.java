package com.cysaro.plugin.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.drawee.backends.pipeline.Fresco;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;

import java.io.File;

public class BitmapLoader {

    // Decodes the image for the given url from the image pipeline's disk cache, if present.
    public static Bitmap loadCachedBitmap(String url, int w, int h) {
        Bitmap b;
        try {
            b = null;
            try {
                FileBinaryResource listCacheResource = (FileBinaryResource) Fresco
                        .getImagePipelineFactory()
                        .getMainFileCache()
                        .getResource(new SimpleCacheKey(url));
                File listCacheFile = listCacheResource.getFile();
                if (listCacheFile != null && listCacheFile.exists()) {
                    b = decodeSampledFile(listCacheFile.getPath(), w, h);
                }
            } catch (Exception e) {
                e.printStackTrace();
                b = null;
            }
        } catch (Throwable e) {
            b = null;
        }
        return b;
    }

    public static Bitmap decodeSampledFile(String path, int w, int h) {
        Bitmap b;
        try {
            b = null;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // First pass only reads the image bounds.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                int width = options.outWidth;
                int height = options.outHeight;
                int rw = width / w;
                int hw = height / h;
                int inSampleSize = rw < hw ? rw : hw;
                options.inSampleSize = (inSampleSize > 0 ? inSampleSize : 1);
                options.inJustDecodeBounds = false;
                b = BitmapFactory.decodeFile(path, options);
            } catch (Exception e) {
                e.printStackTrace();
                b = null;
            }
        } catch (Throwable e) {
            b = null;
        }
        return b;
    }

    public static Bitmap loadMipmapByName(String bgName, Context context) {
        Bitmap bmp;
        int resId;
        Context mContext = context.getApplicationContext();
        try {
            resId = context.getResources()
                    .getIdentifier(bgName, "mipmap", mContext.getPackageName());
            bmp = BitmapFactory.decodeResource(context.getResources(), resId);
        } catch (Exception e) {
            e.printStackTrace();
            bmp = null;
        }
        return bmp;
    }
}
