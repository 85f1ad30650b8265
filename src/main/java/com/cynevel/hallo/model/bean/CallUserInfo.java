/*
 * Holds a call type and the profile of a matched virtual user, read from JSON through Gson's
 * @SerializedName keys and passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must move the seven fields in the same order and types: int, long,
 * String, int, int, String, String. CREATOR rebuilds an instance through that constructor.
 */
package com.cynevel.hallo.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CallUserInfo implements Parcelable {
    /**
     * Each annotation value is the JSON key, so a Java field can be renamed freely, but changing
     * the string breaks reading of that value.
     */
    @SerializedName("call_type")
    private int callType;
    @SerializedName("virtual_id")
    private long id;//	匹配中虚拟用户id
    @SerializedName("virtual_nickname")
    private String name;//	string	匹配中虚拟用户昵称
    @SerializedName("virtual_sex")
    private int sex;//	int	匹配中虚拟用户性别
    @SerializedName("virtual_age")
    private int age;//	int	匹配中虚拟用户年龄
    @SerializedName("virtual_head_img")
    private String headerUrl;//	string	匹配中虚拟用户图像
    @SerializedName("virtual_loc_city")
    private String city;//	string	匹配中虚拟用户所在城市
    public int getAge() {
        return age;
    }

    public int getCallType() {
        return callType;
    }

    public String getCity() {
        return city;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Parcelable needs this public static CREATOR field; Android finds it by name when it
     * unparcels the object.
     */
    public static final Creator<CallUserInfo> CREATOR = new Creator<CallUserInfo>() {
        @Override
        public CallUserInfo createFromParcel(Parcel source) {
            return new CallUserInfo(source);
        }

        @Override
        public CallUserInfo[] newArray(int size) {
            return new CallUserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format: a new field needs a write here and a read at the same
        // position in the Parcel constructor, or every later value is read misaligned.
        dest.writeInt(this.callType);
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.sex);
        dest.writeInt(this.age);
        dest.writeString(this.headerUrl);
        dest.writeString(this.city);
    }

    public CallUserInfo() {
    }

    /**
     * Reads in exactly the write order; readString returns null where null was written, so name,
     * headerUrl and city can stay null.
     */
    protected CallUserInfo(Parcel in) {
        this.callType = in.readInt();
        this.id = in.readLong();
        this.name = in.readString();
        this.sex = in.readInt();
        this.age = in.readInt();
        this.headerUrl = in.readString();
        this.city = in.readString();
    }
}
