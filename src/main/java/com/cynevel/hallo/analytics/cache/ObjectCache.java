/*
 * Stores objects by string key in a static in-memory map backed by a disk cache. put updates
 * memory at once and queues the disk write on a background thread; load and get read memory first
 * and fall back to disk, and only load copies a disk hit into memory.
 */
package com.cynevel.hallo.analytics.cache;

import android.text.TextUtils;

import com.cynevel.hallo.appinfo.HalloApplication;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 描述：自定义的缓存类，结合硬盘缓存和内存缓存
 */
public class ObjectCache<T> {
    public static Map<String, Object> memoryCache = new ConcurrentHashMap<>();
    public static CacheManager diskCache = CacheManager.get(createCacheDir());
    /**
     * One thread, so a later put for the same key is written to disk after an earlier one.
     */
    private static ExecutorService writeExecutor = Executors.newSingleThreadExecutor();

    /**
     * 缓存数据到内存, 在后台线程写入硬盘
     */
    public static void put(final String key, final Object value) {
        memoryCache.put(key, value);
        writeExecutor.execute(new PutCacheTask(key, value));
    }

    /**
     * 先读取内存数据，没有则读取硬盘数据
     */
    public static Object get(String key) {
        Object result = memoryCache.get(key);
        return result == null ? diskCache.getAsObject(key) : result;
    }

    /**
     * 删除数据
     */
    public static void remove(String key) {
        if (memoryCache.containsKey(key)) {
            memoryCache.remove(key);
        }
        diskCache.remove(key);
    }

    public T load(String cacheKey) {
        if (TextUtils.isEmpty(cacheKey))
            return null;
        Object result = memoryCache.get(cacheKey);
        if (result == null) {
            result = diskCache.getAsObject(cacheKey);
            // 从硬盘读到的数据放入内存缓存
            if (result != null) {
                memoryCache.put(cacheKey, result);
            }
        }
        return (T) result;
    }

    /**
     * 根据是否存在外部存储环境来决定本地缓存地址
     */
    private static File createCacheDir() {
        // Uses the app's file cache path when external storage is available; otherwise a fileCache
        // folder in internal cache, created if missing.
        if (HalloApplication.application.getExternalFilesDir(null) != null) {
            return new File(HalloApplication.fileCachePath);
        } else {
            File file = new File(HalloApplication.application.getCacheDir(), "fileCache");
            if (!file.exists()) {
                file.mkdirs();
            }
            return file;
        }
    }
}
