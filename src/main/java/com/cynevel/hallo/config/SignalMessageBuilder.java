package com.cynevel.hallo.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 声网通话邀请的附加信息. 对方按 CallUserInfo 解析 (virtual_* 为发起方的资料)
 */
public class SignalMessageBuilder {

    public static String build(int callType,
                               long myId, String myName, int mySex, int myAge, String myHead, String myCity,
                               long peerId, String peerName, int peerSex, int peerAge, String peerHead, String peerCity,
                               int flag) {
        JSONObject json = new JSONObject();
        try {
            json.put("call_type", callType);
            json.put("virtual_id", myId);
            json.put("virtual_nickname", myName);
            json.put("virtual_sex", mySex);
            json.put("virtual_age", myAge);
            json.put("virtual_head_img", myHead);
            json.put("virtual_loc_city", myCity);
            json.put("user_id", peerId);
            json.put("nickname", peerName);
            json.put("sex", peerSex);
            json.put("age", peerAge);
            json.put("head_img", peerHead);
            json.put("loc_city", peerCity);
            json.put("call_enabled", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
