package com.cynevel.hallo.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * 内存图片缓存 (按url)
 */
public class BitmapCache {

    private static volatile BitmapCache instance;
    private final LruCache<String, Bitmap> cache;

    private BitmapCache() {
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };
    }

    public static BitmapCache getInstance() {
        if (instance == null) {
            synchronized (BitmapCache.class) {
                if (instance == null) instance = new BitmapCache();
            }
        }
        return instance;
    }

    public void put(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) cache.put(key, bitmap);
    }

    public Bitmap get(String key) {
        return key == null ? null : cache.get(key);
    }
}
