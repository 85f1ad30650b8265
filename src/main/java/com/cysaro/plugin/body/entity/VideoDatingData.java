/*
 * Carries one video dating session's room, anchor and spectator details between Android
 * components. An instance is filled from a server JSON object through the JSONObject constructor,
 * or field by field with setters, and is passed along as a Parcelable. writeToParcel and the
 * Parcel constructor handle the same seventeen fields in the same order. CREATOR hands
 * reconstruction to VideoDatingDataCreator.
 */
package com.cysaro.plugin.body.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoDatingData implements Parcelable {
    /**
     * These initial values survive only with the no-argument constructor, since parseJson and the
     * Parcel constructor both assign all seventeen fields.
     */
    private long broadcastRoomId = 0;
    /*房间名称*/
    private String broadcastRoomName = "";
    /*主播id*/
    private String anchorId = "";
    /*主播昵称*/
    private String anchorNickname = "";
    /*主播头像*/
    private String anchorAvatar = "";
    /*主播小头像*/
    private String anchorMiniAvatar = "";
    /*主播性别*/
    private int anchorSex = 0;
    /*主播状态*/
    private int anchorStatus = 0;
    /*观众昵称*/
    private String spectatorNickname = "";
    /*观众id*/
    private String spectatorId = "";
    /*观众头像*/
    private String spectatorAvatar = "";
    /*观众小头像*/
    private String spectatorMiniAvatar = "";
    /*观众性别*/
    private int spectatorSex = -1;
    /*通话时间*/
    private int secondTime = 0;
    /*观众人数 */
    private int lookers = 0;
    /*直播 id*/
    private int liveId;
    private int defaultSilvers;

    public String getSpectatorId() {
        return spectatorId;
    }

    public String getSpectatorMiniAvatar() {
        return spectatorMiniAvatar;
    }

    public String getSpectatorNickname() {
        return spectatorNickname;
    }

    public int getSpectatorSex() {
        return spectatorSex;
    }

    public void setAnchorAvatar(String anchorAvatar) {
        this.anchorAvatar = anchorAvatar;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorMiniAvatar(String anchorMiniAvatar) {
        this.anchorMiniAvatar = anchorMiniAvatar;
    }

    public void setAnchorNickname(String anchorNickname) {
        this.anchorNickname = anchorNickname;
    }

    public void setBroadcastRoomName(String broadcastRoomName) {
        this.broadcastRoomName = broadcastRoomName;
    }

    public void setSpectatorAvatar(String spectatorAvatar) {
        this.spectatorAvatar = spectatorAvatar;
    }

    public void setAnchorSex(int anchorSex) {
        this.anchorSex = anchorSex;
    }

    public void setAnchorStatus(int anchorStatus) {
        this.anchorStatus = anchorStatus;
    }

    public void setSpectatorNickname(String spectatorNickname) {
        this.spectatorNickname = spectatorNickname;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setLookers(int lookers) {
        this.lookers = lookers;
    }

    public void setSecondTime(int secondTime) {
        this.secondTime = secondTime;
    }

    public void setSpectatorSex(int spectatorSex) {
        this.spectatorSex = spectatorSex;
    }

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorMiniAvatar() {
        return anchorMiniAvatar;
    }

    public String getAnchorNickname() {
        return anchorNickname;
    }

    public int getAnchorSex() {
        return anchorSex;
    }

    public int getAnchorStatus() {
        return anchorStatus;
    }

    public long getBroadcastRoomId() {
        return broadcastRoomId;
    }

    public String getBroadcastRoomName() {
        return broadcastRoomName;
    }

    public int getDefaultSilvers() {
        return defaultSilvers;
    }

    public int getLiveId() {
        return liveId;
    }

    public int getLookers() {
        return lookers;
    }

    public int getSecondTime() {
        return secondTime;
    }

    public String getSpectatorAvatar() {
        return spectatorAvatar;
    }

    /**
     * Uses only opt getters, so absent keys never throw: a missing string becomes the empty string
     * and a missing number becomes 0. A missing spectatorSex therefore arrives as 0 rather than
     * the -1 default. Values of another type are coerced where org.json can, for example the
     * string "3" for lookers gives 3.
     */
    private void parseJson(JSONObject jsonObject) throws JSONException {
        broadcastRoomId = jsonObject.optLong("broadcastRoomId");
        anchorId = jsonObject.optString("anchorId");
        liveId = jsonObject.optInt("liveId");
        defaultSilvers = jsonObject.optInt("defaultSilvers");
        spectatorId = jsonObject.optString("spectatorId");
        broadcastRoomName = jsonObject.optString("broadcastRoomName");
        anchorNickname = jsonObject.optString("anchorNickname");
        anchorAvatar = jsonObject.optString("anchorAvatar");
        anchorMiniAvatar = jsonObject.optString("anchorMiniAvatar");
        anchorSex = jsonObject.optInt("anchorSex");
        lookers = jsonObject.optInt("lookers");
        anchorStatus = jsonObject.optInt("anchorStatus");
        spectatorNickname = jsonObject.optString("spectatorNickname");
        spectatorAvatar = jsonObject.optString("spectatorAvatar");
        spectatorMiniAvatar = jsonObject.optString("spectatorMiniAvatar");
        spectatorSex = jsonObject.optInt("spectatorSex");
        secondTime = jsonObject.optInt("secondTime");
    }

    public void setSpectatorId(String spectatorId) {
        this.spectatorId = spectatorId;
    }

    public void setSpectatorMiniAvatar(String spectatorMiniAvatar) {
        this.spectatorMiniAvatar = spectatorMiniAvatar;
    }

    public void setDefaultSilvers(int defaultSilvers) {
        this.defaultSilvers = defaultSilvers;
    }

    public VideoDatingData() {

    }

    /**
     * result must be non-null, because parseJson reads from it directly.
     */
    public VideoDatingData( JSONObject result) throws JSONException {
        parseJson(result);
    }

    public void setBroadcastRoomId(long broadcastRoomId) {
        this.broadcastRoomId = broadcastRoomId;
    }

    /**
     * No file descriptors are written, so the contents bitmask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: two ints, a long, then strings
     * and ints interleaved. Reading one out of place shifts every later value and can misread
     * types.
     */
    protected VideoDatingData( Parcel in) {
        liveId = in.readInt();
        defaultSilvers = in.readInt();
        broadcastRoomId = in.readLong();
        broadcastRoomName = in.readString();
        anchorId = in.readString();
        spectatorId = in.readString();
        anchorNickname =    in.readString();
        anchorAvatar =   in.readString();
        anchorMiniAvatar =  in.readString();
        anchorSex = in.readInt();
        lookers = in.readInt();
        anchorStatus = in.readInt();
        spectatorNickname = in.readString();
        spectatorAvatar = in.readString();
        spectatorMiniAvatar = in.readString();
        spectatorSex = in.readInt();
        secondTime = in.readInt();
    }

    /**
     * A new field must go at the same position here and in the Parcel constructor. flags is not
     * consulted, so the output is the same however the parcel is used.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags) {
        // 写入顺序须与读取顺序一致
        dest.writeInt(liveId);
        dest.writeInt(defaultSilvers);
        // broadcastRoomId is the only long, read back with readLong in the third slot.
        dest.writeLong(broadcastRoomId);
        // writeString and readString round-trip null. A string field a setter set to null comes
        // back as null, not as the empty-string default.
        dest.writeString(broadcastRoomName);
        dest.writeString(anchorId);
        dest.writeString(spectatorId);
        dest.writeString(anchorNickname);
        dest.writeString(anchorAvatar);
        dest.writeString(anchorMiniAvatar);
        dest.writeInt(anchorSex);
        dest.writeInt(lookers);
        dest.writeInt(anchorStatus);
        dest.writeString(spectatorNickname);
        dest.writeString(spectatorAvatar);
        dest.writeString(spectatorMiniAvatar);
        dest.writeInt(spectatorSex);
        dest.writeInt(secondTime);
    }

    /**
     * Android finds this static field by its name to rebuild instances. It delegates to
     * VideoDatingDataCreator, which calls the Parcel constructor.
     */
    public static final Creator<VideoDatingData> CREATOR = new VideoDatingDataCreator();
}
