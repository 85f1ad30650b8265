/*
 * Counts events in a MicrospotPoints object kept in ObjectCache under one key and uploads the
 * counts in batches. onEvent loads or creates the points, records the event, saves them, then
 * uploads when 30 counted events or 30 whole minutes since the last successful upload are reached.
 * While the shared submitting flag is set, new events are held aside, and MicrospotSubscriber
 * merges them back when the request ends, clearing sent counts only on success.
 */
package com.cynevel.hallo.analytics.cache;

import android.text.TextUtils;
import android.util.Log;

import com.cynevel.hallo.appinfo.HalloApplication;
import com.cynevel.hallo.net.DataManager;
import com.cynevel.hallo.util.PrefsHelper;

public class LocalMicrospotUtil {

    private static final String TAG = "LocalMicrospotUtil";

    private static final String CACHE_KEY = "localMicrospot";

    private static final int MAX_POINT_COUNT = 30;

    private static final int MAX_INTERVAL_MINUTES = 30;

    /**
     * Shared with MicrospotSubscriber, which clears it; it decides whether onEvent counts an event
     * now or holds it aside.
     */
    public static boolean submitting;

    /**
     * 添加打点
     */
    public static synchronized void onEvent(String eventName) {
        //获得当前的点的信息
        Log.e(TAG, "onEvent(\"" + eventName + "\")");
        MicrospotPoints points = loadPoints();
        if (points == null) {
            points = new MicrospotPoints();
        }
        //加入当前打点事件
        if (!TextUtils.isEmpty(eventName)) {
            // During an upload, events go to the side cache so that the success reset, which
            // clears the counted points, does not wipe them.
            if (!submitting) {
                points.addPoint(eventName);
            } else {
                points.addPointCache(eventName);
            }
            persistPoints(points);
        }
        //执行检查并上传打点数据
        checkAndSubmit(points);
    }

    private static void checkAndSubmit(MicrospotPoints points) {
        final int pointCount = points.getPointCount();
        Log.e(TAG, "mPointCount=" + pointCount);
        // Whole minutes, truncated: 29 minutes 59 seconds gives 29 and does not trigger; on the
        // first run getLastSubmitTime stores now, so this is 0.
        final int timeDiff = (int) ((System.currentTimeMillis() - getLastSubmitTime()) / 1000 / 60);
        Log.e(TAG, "timeDiff=" + timeDiff);
        //如果打点数量达到30或者距离上一次提交时间达到30分钟则提交打点数据
        if (pointCount >= MAX_POINT_COUNT || timeDiff >= MAX_INTERVAL_MINUTES) {
            submitPoints();
        }
    }

    /**
     * 保存打点缓存数据
     */
    private static void persistPoints(MicrospotPoints points) {
        ObjectCache.put(CACHE_KEY, points);
    }

    /**
     * 保存最后提交时间
     */
    public static void saveSubmitTime() {
        PrefsHelper.putLong(HalloApplication.application, "submitMicrospotLastTime", System.currentTimeMillis());
    }

    /**
     * 提交成功后清空打点，并合并提交期间的缓存打点
     */
    public static void resetPointsFromCache() {
        MicrospotPoints points = loadPoints();
        // Clears the sent counts, then folds in events held during the upload; their counts form
        // the new total.
        points.clearPoints();
        if (points.hasPointsCache()) {
            points.mergePoints();
        }
        persistPoints(points);
    }

    /**
     * 进行打点提交
     */
    public static synchronized void submitPoints() {
        // A call during an upload returns at once, so repeated triggers send no second request.
        if (submitting) {
            return;
        }
        MicrospotPoints microspotPoints = loadPoints();
        if (microspotPoints != null && microspotPoints.getPointCount() > 0) {
            submitting = true;
            DataManager.getDataManager().buryPoints(microspotPoints.pointsToJson()).subscribe(new MicrospotSubscriber());
        }
    }

    /**
     * 获取最后提交时间，没有记录时以当前时间为准并保存
     */
    private static long getLastSubmitTime() {
        long lastSubmitTime = PrefsHelper.getLong(HalloApplication.application, "submitMicrospotLastTime", 0L);
        if (lastSubmitTime == 0L) {
            lastSubmitTime = System.currentTimeMillis();
            PrefsHelper.putLong(HalloApplication.application, "submitMicrospotLastTime", lastSubmitTime);
        }
        return lastSubmitTime;
    }

    /**
     * 合并缓存数据到打点数据
     */
    public static void mergeCachedPoints() {
        MicrospotPoints points = loadPoints();
        if (points.hasPointsCache()) {
            points.mergePoints();
            persistPoints(points);
        }
    }

    /**
     * 读取打点缓存数据
     */
    public static MicrospotPoints loadPoints() {
        return new ObjectCache<MicrospotPoints>().load(CACHE_KEY);
    }
}
