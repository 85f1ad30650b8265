/*
 * Holds the settings for one API request: a parameter map, a header map, the URL, a parse name and
 * POST/repeat flags. The setters return this, so calls can be chained. Subclasses supply
 * getApiType and may override isImgFile. ModelBasis.request reads these values to build its
 * RequestBuilder. Setting the URL also starts the timer that getEndTime measures against.
 */
package com.cysaro.host.utils.mvp.model;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseApiParams {
    /**
     * The getters return both maps directly, so a caller that changes a returned map changes this
     * request's settings.
     */
    private Map<String, Object> mMap = new HashMap();
    private final Map<String, String> headers = new HashMap<>();
    private String mUrl;
    /**
     * Requests are repeatable and sent as POST unless a caller turns these flags off.
     */
    private boolean mIsRepeat = true;
    private boolean mIsPost = true;
    private long mStarTime;
    private String mParseName;

    /**
     * Gives the milliseconds since the last setUrl or setCustomUrl call. If neither was called,
     * mStarTime is 0 and the result is the full epoch time in milliseconds.
     */
    public final long getEndTime() {
        return System.currentTimeMillis() - this.mStarTime;
    }

    public final Map<String, Object> getParamsMap() {
        return this.mMap;
    }

    public final Map<String, String> getHeaderMap() {
        return this.headers;
    }

    public abstract int getApiType();

    public boolean isImgFile() {
        return false;
    }

    public final String getUrl() {
        return this.mUrl;
    }

    public final boolean isRepeat() {
        return this.mIsRepeat;
    }

    public void setIsRepeat(boolean isRepeat) {
        this.mIsRepeat = isRepeat;
    }

    public final boolean isPost() {
        return this.mIsPost;
    }

    public void setIsPost(boolean isPost) {
        this.mIsPost = isPost;
    }

    public final String getParseName() {
        return this.mParseName;
    }

    public BaseApiParams setParseName(String nameCls) {
        this.mParseName = nameCls;
        return this;
    }

    public BaseApiParams setUrl(String url) {
        this.mStarTime = System.currentTimeMillis();
        this.mUrl = url;
        return this;
    }

    /**
     * Has the same effect as setUrl, including resetting the start time.
     */
    public BaseApiParams setCustomUrl(String url) {
        this.mStarTime = System.currentTimeMillis();
        this.mUrl = url;
        return this;
    }

    public BaseApiParams put(String key, Object value) {
        this.mMap.put(key, value);
        return this;
    }

    public BaseApiParams putParamsMap(Map<String, Object> map) {
        this.mMap.putAll(map);
        return this;
    }

    public BaseApiParams putHeader(String key, String value) {
        this.headers.put(key, value);
        return this;
    }
}
