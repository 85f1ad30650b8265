/*
 * Holds one entry of the hot anchors list. It is built from one JSON object of the server result
 * and read by the list code through getters. parseFields fills every field once, and the setters
 * can change them afterwards.
 */
package com.cysaro.plugin.body.ui.livehot;

import org.json.JSONException;
import org.json.JSONObject;

public class HotAnchor {
    private String nickname;
    private String age;
    private String temperament;
    private int sex;
    private String signature;
    private String liveId;
    private String userId;
    private String singleChatPrice;
    private String avatar;
    private String miniAvatar;
    private int liveStatus;
    private int isLive;
    private String ryId;

    /**
     * The opt accessors do not throw, so a missing key gives an empty string or 0 instead of an
     * exception.
     */
    public HotAnchor(JSONObject json) throws JSONException {
        parseFields(json);
    }


    /**
     * Several JSON keys differ from the field names: live_id, id for userId, single_chat_price,
     * mini_avatar, live_status and ry_id. Only isLive keeps its camel-case name.
     */
    private void parseFields(JSONObject json) {
        this.nickname = json.optString("nickname");
        this.age = json.optString("age");
        this.temperament = json.optString("temperament");
        // sex, liveStatus and isLive are read as numbers, and a missing or non-numeric value gives
        // 0.
        this.sex = json.optInt("sex");
        this.signature = json.optString("signature");
        this.liveId = json.optString("live_id");
        this.userId = json.optString("id");
        this.singleChatPrice = json.optString("single_chat_price");
        this.avatar = json.optString("avatar");
        this.miniAvatar = json.optString("mini_avatar");
        this.liveStatus = json.optInt("live_status");
        this.isLive = json.optInt("isLive");
        this.ryId = json.optString("ry_id");
    }

    /**
     * Setters change only this object; it keeps no reference to the JSON it was parsed from.
     */
    public final void setSex(int sex) {
        this.sex = sex;
    }

    public final String getLiveId() {
        return this.liveId;
    }

    public final String getMiniAvatar() {
        return this.miniAvatar;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getTemperament() {
        return this.temperament;
    }

    public final String getSingleChatPrice() {
        return this.singleChatPrice;
    }

    public final String getRyId() {
        return this.ryId;
    }

    public final int getSex() {
        return this.sex;
    }

    public final String getSignature() {
        return this.signature;
    }

    /**
     * Read from live_status and kept apart from isLive; nothing here links the two values.
     */
    public final int getLiveStatus() {
        return this.liveStatus;
    }

    public final String getUserId() {
        return this.userId;
    }

    /**
     * Raw value; isLiveStreaming gives the boolean reading of it.
     */
    public final int getIsLive() {
        return this.isLive;
    }

    /**
     * True only when isLive is 1. The missing-key default 0, and any other value, give false.
     */
    public final boolean isLiveStreaming() {
        return this.isLive == 1;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public final void setMiniAvatar(String miniAvatar) {
        this.miniAvatar = miniAvatar;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final void setTemperament(String temperament) {
        this.temperament = temperament;
    }

    public final void setSingleChatPrice(String singleChatPrice) {
        this.singleChatPrice = singleChatPrice;
    }

    public final void setRyId(String ryId) {
        this.ryId = ryId;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public final String getAge() {
        return this.age;
    }

    public final void setAge(String age) {
        this.age = age;
    }

    public final void setIsLive(int isLive) {
        this.isLive = isLive;
    }

}
