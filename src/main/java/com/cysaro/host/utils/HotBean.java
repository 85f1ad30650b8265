/*
 * Holds one live-room entry, filled by Gson from a JSON string or key by key from an org.json
 * object, and turned back into JSON with Gson. Gson matches JSON keys to field names by default.
 * So text for parserJsonString and getJsonString uses m-prefixed keys such as mRoomId, while
 * parserJson reads short keys such as nickname and count.
 */
package com.cysaro.host.utils;

import com.google.gson.Gson;

import org.json.JSONObject;

public class HotBean
{
    private String mRoomId;
    private String mNickName;
    private String mCity;
    private String mLogoPath;
    private int mLiveState;
    private String mLiveUrl;
    private int mViewerShip;
    private int mAge;
    private String mUserId;
    private String mCharm;
    private String mRcId;

    /**
     * Malformed JSON makes Gson throw JsonSyntaxException; missing keys leave fields at null or 0.
     */
    public static HotBean parserJsonString(String jsonString) {
        return new Gson().fromJson(jsonString, HotBean.class);
    }

    public static String getJsonString(HotBean bean) {
        String result = new Gson().toJson(bean).toString();
        return result;
    }

    public int getAge() {
        return mAge;
    }

    public void setAge(int age) {
        this.mAge = age;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public int getLiveState() {
        return mLiveState;
    }

    public void setLiveState(int liveState) {
        this.mLiveState = liveState;
    }

    public String getLiveUrl() {
        return mLiveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.mLiveUrl = liveUrl;
    }

    public String getLogoPath() {
        return mLogoPath;
    }

    public void setLogoPath(String logoPath) {
        this.mLogoPath = logoPath;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        this.mNickName = nickName;
    }

    public String getRoomId() {
        return mRoomId;
    }

    public void setRoomId(String roomId) {
        this.mRoomId = roomId;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public int getViewerShip() {
        return mViewerShip;
    }

    public void setViewerShip(int viewerShip) {
        this.mViewerShip = viewerShip;
    }

    /**
     * optString gives an empty string and optInt gives 0 for a missing key, so absent keys
     * overwrite existing values instead of leaving them unchanged.
     */
    public void parserJson(JSONObject object) {
        // Both the room id and the live URL are read from the same url key.
        setRoomId(object.optString("url"));
        setNickName(object.optString("nickname"));
        setCity(object.optString("city"));
        setLogoPath(object.optString("logo"));
        setLiveState(object.optInt("live"));
        setLiveUrl(object.optString("url"));
        setViewerShip(object.optInt("count"));
        setAge(object.optInt("age"));
        setUserId(object.optString("id"));
        setmCharm(object.optString("charm"));
        setmRcId(object.optString("ry_id"));
    }

    public String getmCharm() {
        return mCharm;
    }

    public void setmCharm(String mCharm) {
        this.mCharm = mCharm;
    }

    public String getmRcId() {
        return mRcId;
    }

    public void setmRcId(String mRcId) {
        this.mRcId = mRcId;
    }
}
