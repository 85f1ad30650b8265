/*
 * Runnable that scans the directory held by a CacheStats, adds up each entry's size through
 * stats.sizeOf, and records each file's last-modified time. It then publishes the total size and
 * file count into the stats counters.
 */
package com.cynevel.hallo.analytics.cache;

import java.io.File;

/**
 * 缓存大小统计任务
 */

class CacheSizeTask implements Runnable {
   final CacheManager.CacheStats stats;

   CacheSizeTask(CacheManager.CacheStats stats) {
      this.stats = stats;
   }

   @Override public void run() {
      int totalSize = 0;
      int fileCount = 0;
      File[] files = stats.directory.listFiles();
      // listFiles returns null for a non-directory or an unreadable path, and in that case the
      // counters keep their old values.
      if (files != null) {
         for (File from : files) {
            long size = stats.sizeOf(from);
            totalSize += size;
            fileCount++;
            stats.lastModifiedTimes.put(from, from.lastModified());
         }
         stats.totalSize.set(totalSize);
         stats.fileCount.set(fileCount);
      }
   }
}
