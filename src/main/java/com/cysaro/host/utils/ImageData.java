/*
 * A Parcelable image record with an id, small and big image URLs and a type, filled from JSON with
 * snake_case or camelCase keys. Only those four private fields are parcelled, written and read in
 * the same order. The public thumbUrl, picUrl, picId and npicUrl fields go back to their defaults
 * after unparcelling. getPicUrl and getThumbUrl both return the big image URL, while their setters
 * write the separate public fields.
 */
package com.cysaro.host.utils;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ImageData implements Parcelable {
    public String thumbUrl = "0";
    public String picUrl = "0";
    public long picId = 0;


    private String mImgId = "";
    private String mSmallImg = "";
    private String mBigImg = "";
    private String mImgType = "0";

    public String npicUrl = "0";

    /**
     * Reads the image fields from a JSON object that uses snake_case keys.
     */
    public void setDataFromJson(JSONObject jsonObject) {
        // A missing key sets the field to an empty string, replacing its default.
        mImgId = jsonObject.optString("pic_id");
        mSmallImg = jsonObject.optString("small_url");
        mBigImg = jsonObject.optString("url");
        mImgType = jsonObject.optString("type");
    }

    public static Parcelable.Creator<ImageData> getCREATOR() {
        return CREATOR;
    }

    /**
     * camelCase counterpart of setDataFromJson, used only by the JSONObject constructor.
     */
    private void phraseFromJson(JSONObject jsonObject) {
        mImgId = jsonObject.optString("picId");
        mSmallImg = jsonObject.optString("smallUrl");
        mBigImg = jsonObject.optString("url");
        mImgType = jsonObject.optString("type");
    }

    public ImageData(JSONObject jsonObject) {
        phraseFromJson(jsonObject);
    }

    public ImageData() {

    }

    /**
     * Must read fields in exactly the order writeToParcel writes them, or the values shift into
     * the wrong fields.
     */
    protected ImageData(Parcel in) {
        mImgId = in.readString();
        mSmallImg = in.readString();
        mBigImg = in.readString();
        mImgType = in.readString();

    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ImageData> CREATOR = new Parcelable.Creator<ImageData>() {
        @Override
        public ImageData createFromParcel(Parcel in) {
            return new ImageData(in);
        }

        @Override
        public ImageData[] newArray(int size) {
            return new ImageData[size];
        }
    };

    public String getmSmallImg() {
        return mSmallImg;
    }

    public void setmSmallImg(String img) {
        mSmallImg = img;
    }

    public String getmBigImg() {
        return mBigImg;
    }

    public void setmBigImg(String img) {
        mBigImg = img;
    }

    public String getmImgType() {
        return mImgType;
    }

    public void setmImgType(String type) {
        mImgType = type;
    }

    public String getmImgId() {
        return mImgId;
    }

    public void setmImgId(String id) {
        mImgId = id;
    }

    public long getPicId() {
        return picId;
    }

    public void setPicId(long picId) {
        this.picId = picId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the four private fields; the public fields are not included.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mImgId);
        dest.writeString(mSmallImg);
        dest.writeString(mBigImg);
        dest.writeString(mImgType);
    }


    public String getPicUrl() {
        return mBigImg;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getThumbUrl() {
        return mBigImg;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getNpicUrl() {
        return npicUrl;
    }

    public void setNpicUrl(String npicUrl) {
        this.npicUrl = npicUrl;
    }
}
