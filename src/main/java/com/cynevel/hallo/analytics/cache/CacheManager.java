package com.cynevel.hallo.analytics.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 硬盘缓存：每个key一个文件，保存序列化的对象
 */
public class CacheManager {

    private static final Map<String, CacheManager> instances = new HashMap<>();

    private final CacheStats stats;

    private CacheManager(File directory) {
        if (!directory.exists()) {
            directory.mkdirs();
        }
        stats = new CacheStats(directory);
    }

    public static synchronized CacheManager get(File directory) {
        CacheManager manager = instances.get(directory.getAbsolutePath());
        if (manager == null) {
            manager = new CacheManager(directory);
            instances.put(directory.getAbsolutePath(), manager);
        }
        return manager;
    }

    private File fileOf(String key) {
        return new File(stats.directory, String.valueOf(key.hashCode()));
    }

    public void put(String key, Object value) {
        if (!(value instanceof Serializable)) {
            return;
        }
        File file = fileOf(key);
        long oldSize = stats.sizeOf(file);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (oldSize == 0) {
            stats.fileCount.incrementAndGet();
        }
        stats.totalSize.addAndGet(stats.sizeOf(file) - oldSize);
        stats.lastModifiedTimes.put(file, file.lastModified());
    }

    public Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean remove(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return false;
        }
        stats.totalSize.addAndGet(-stats.sizeOf(file));
        stats.fileCount.decrementAndGet();
        stats.lastModifiedTimes.remove(file);
        return file.delete();
    }

    /**
     * 缓存目录的文件数和大小，创建时在后台统计已有的文件
     */
    static class CacheStats {
        final File directory;
        final Map<File, Long> lastModifiedTimes = Collections.synchronizedMap(new HashMap<File, Long>());
        final AtomicLong totalSize = new AtomicLong();
        final AtomicInteger fileCount = new AtomicInteger();

        CacheStats(File directory) {
            this.directory = directory;
            new Thread(new CacheSizeTask(this)).start();
        }

        long sizeOf(File file) {
            return file.length();
        }
    }
}
