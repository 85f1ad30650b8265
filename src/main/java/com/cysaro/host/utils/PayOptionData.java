/*
 * Holds one payment option as strings and fills them from a server JSON object. setDataByJson
 * overwrites every field and returns the same object so it can be chained after the constructor.
 * The setters let callers change single fields.
 */
package com.cysaro.host.utils;

import org.json.JSONObject;

public class PayOptionData {
    private String mDiamonds = "";
    private String mGiveDiamonds = "";
    private String mPayAmount = "";
    private String mPoId = "";
    private String mContent = "";

    public String getmContent() {
        return mContent;
    }

    public String getmDiamonds() {
        return mDiamonds;
    }

    public String getmGiveDiamonds() {
        return mGiveDiamonds;
    }

    public String getmPayAmount() {
        return mPayAmount;
    }

    public String getmPoId() {
        return mPoId;
    }

    /**
     * optString never returns null: a missing key gives "" and a number comes back as its text,
     * for example {"diamonds":100} sets mDiamonds to "100". mContent is read from "copywriting"
     * and mPoId from "poid".
     */
    public PayOptionData setDataByJson(JSONObject object) {
        mDiamonds = object.optString("diamonds");
        mGiveDiamonds = object.optString("give_diamonds");
        mPayAmount = object.optString("pay_amount");
        mPoId = object.optString("poid");
        mContent = object.optString("copywriting");
        return this;
    }

    public void setmContent(String mContent) {
        this.mContent = mContent;
    }

    public void setmDiamonds(String mDiamonds) {
        this.mDiamonds = mDiamonds;
    }

    public void setmGiveDiamonds(String mGiveDiamonds) {
        this.mGiveDiamonds = mGiveDiamonds;
    }

    public void setmPayAmount(String mPayAmount) {
        this.mPayAmount = mPayAmount;
    }

    public void setmPoId(String mPoId) {
        this.mPoId = mPoId;
    }
}
