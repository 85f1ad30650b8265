/*
 * Holds per-event counts for upload: mPoints maps each key to its count and mPointCounter tracks
 * their sum, which LocalMicrospotUtil compares with its limit. Events recorded during an upload go
 * to mPointsCache and are not counted until mergePoints folds them in. The object is serialized to
 * the disk cache, so its field types must stay serializable.
 */
package com.cynevel.hallo.analytics.cache;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地打点计数数据，可序列化后缓存
 */
public class MicrospotPoints implements Serializable {
    /**
     * Fixed so that points already written to disk can still be read back after compatible changes
     * to this class.
     */
    private static final long serialVersionUID = -6772000142865286278L;

    private Map<String, Integer> mPoints;

    private AtomicInteger mPointCounter;

    /**
     * Created on first use and set back to null after a merge, so null means no events are held
     * aside.
     */
    private Map<String, Integer> mPointsCache;

    public MicrospotPoints() {
        mPoints = new ConcurrentHashMap<>();
        mPointCounter = new AtomicInteger();
    }

    /**
     * 添加打点，对应key的计数加一，并增加总次数
     */
    public void addPoint(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (mPoints.containsKey(eventName)) {
            mPoints.put(eventName, mPoints.get(eventName) + 1);
        } else {
            mPoints.put(eventName, 1);
        }
        // Only counted points add to the total; addPointCache does not, so held events cannot
        // trigger an upload until merged.
        mPointCounter.incrementAndGet();
    }

    /**
     * 增加打点  mPointsCache打点缓存相关
     */
    public void addPointCache(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (mPointsCache == null) {
            mPointsCache = new ConcurrentHashMap<>();
        }
        if (mPointsCache.containsKey(eventName)) {
            mPointsCache.put(eventName, mPointsCache.get(eventName) + 1);
        } else {
            mPointsCache.put(eventName, 1);
        }
    }

    /**
     * 清空打点
     */
    public void clearPoints() {
        mPoints.clear();
        mPointCounter = new AtomicInteger();
    }

    /**
     * 获得打点汇总次数
     */
    public int getPointCount() {
        return mPointCounter.get();
    }

    /**
     * 判断是否存在打点缓存
     */
    public boolean hasPointsCache() {
        return mPointsCache != null && !mPointsCache.isEmpty();
    }

    /**
     * 合并缓存加到mPoints里面
     */
    public void mergePoints() {
        // Expects a non-null cache, which callers check with hasPointsCache first. Example:
        // mPoints {a:2} with cache {a:3, b:1} becomes {a:5, b:1} and the total rises by 4.
        for (Map.Entry<String, Integer> entry : mPointsCache.entrySet()) {
            String eventName = entry.getKey();
            int time = entry.getValue();
            if (mPoints.containsKey(eventName)) {
                mPoints.put(eventName, mPoints.get(eventName) + time);
            } else {
                mPoints.put(eventName, time);
            }
            mPointCounter.addAndGet(time);
        }
        mPointsCache.clear();
        mPointsCache = null;
    }

    /**
     * 将打点事件转为JSONObject
     */
    public JSONObject pointsToJson() {
        JSONObject points = new JSONObject();
        for (Map.Entry<String, Integer> entry : mPoints.entrySet()) {
            try {
                points.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return points;
    }
}
