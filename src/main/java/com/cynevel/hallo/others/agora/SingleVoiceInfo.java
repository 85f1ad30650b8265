/*
 * Parcelable holder for one call's direction, type, channel, account, extra string and uid, so
 * AgoraCallbackHandler can pass it to VoiceCallActivity.start. Direction and type are stored as
 * the ints from CallDirection and CallType, not as enum values.
 */
package com.cynevel.hallo.others.agora;

import android.os.Parcel;
import android.os.Parcelable;

public class SingleVoiceInfo implements Parcelable {
    //呼叫类型
    public static enum CallDirection {
        CALL_IN(1001), CALL_OUT(1002);

        private final int value;

        private CallDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }

    public static enum CallType {
        VOICE(1), VIDEO(2);

        private int value;

        private CallType(int val) {
            this.value = val;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Holds a CallDirection value (1001 or 1002), though the setter accepts any int.
     */
    private int callDirection;
    /**
     * Holds a CallType value (1 voice, 2 video); AgoraCallbackHandler copies it from CallUserInfo.
     */
    private int callType;
    private String channelId;
    private String account;
    private String extra;
    private int uid;

    public SingleVoiceInfo(){}

    public void setAccount(String account) {
        this.account = account;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCallDirection(int callDirection) {
        this.callDirection = callDirection;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAccount() {
        return account;
    }

    public String getExtra() {
        return extra;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getCallDirection() {
        return callDirection;
    }

    public int getCallType() {
        return callType;
    }

    public int getUid() {
        return uid;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor exactly; null strings are allowed because
        // writeString accepts null.
        dest.writeInt(this.callDirection);
        dest.writeInt(this.callType);
        dest.writeString(this.channelId);
        dest.writeString(this.account);
        dest.writeString(this.extra);
        dest.writeInt(this.uid);
    }

    /**
     * Reads in the same order as writeToParcel writes.
     */
    protected SingleVoiceInfo(Parcel in) {
        this.callDirection = in.readInt();
        this.callType = in.readInt();
        this.channelId = in.readString();
        this.account = in.readString();
        this.extra = in.readString();
        this.uid = in.readInt();
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding objects from a Parcel.
     */
    public static final Creator <SingleVoiceInfo> CREATOR = new SingleVoiceInfoCreator();
}
