/*
 * Runnable queued by ObjectCache.put that writes one key and value to the memory map and then to
 * the disk cache on the write thread.
 */
package com.cynevel.hallo.analytics.cache;

import android.util.Log;

class PutCacheTask implements Runnable {
    public String key;
    public Object value;

    public PutCacheTask(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        Log.e("put", "put key:" + key);
        ObjectCache.memoryCache.put(key, value);
        ObjectCache.diskCache.put(key, value);
    }
}
