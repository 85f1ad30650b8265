/*
 * Turns JSON payloads from RongIM messages into app models: a ReplyInfo from a message extra, a
 * User with equipment from a profile object, and a User from a virtual caller's fields. Parsing is
 * lenient through the optXxx accessors, where absent keys yield "", 0 or NaN instead of errors.
 * Explicit isNull checks are used where a null or a chosen default must differ from those.
 */
package com.cynevel.hallo.others.rong;

import android.text.TextUtils;

import com.cynevel.hallo.model.bean.Goods;
import com.cynevel.hallo.model.bean.User;
import com.cynevel.hallo.others.rong.conversation.ReplyInfo;
import com.cynevel.hallo.others.rong.conversation.ReplyOption;

import com.cynevel.hallo.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageParser {

    /**
     * @return return null if jsonObj has no such key
     */
    private static String optStringOrNull(JSONObject jsonObj, String key) {
        // isNull is true for both an absent key and JSON null, so either returns null; getString
        // turns a number into its text form.
        try {
            if (!jsonObj.isNull(key)) {
                return jsonObj.getString(key);
            } else {
                return null;
            }
        } catch (JSONException ignored) {

        }
        return null;
    }

    /**
     * 解析extra信息
     */
    public static ReplyInfo parseExtraInfo(JSONObject json){
        ReplyInfo extraInfo = new ReplyInfo();
    	// Reads the fields common to every extra type; absent keys give "".
    	extraInfo.setExtraType(json.optString("extratype"));
        extraInfo.setReplayExtra(json.optString("replayextra"));
        extraInfo.setHelloContent(json.optString("hello_content"));
        // next_step stays null when absent or null, so callers can tell it apart from step 0.
        if(!json.isNull("next_step"))
            extraInfo.setNextStep(json.optInt("next_step"));
        else
            extraInfo.setNextStep(null);
        
        // Each quick-reply array element becomes a ReplyOption with its id, content and title,
        // kept in array order.
        if(!json.isNull("replaycontent")){//快速回复

            List<ReplyOption> optionList = new ArrayList<ReplyOption>();

            JSONArray replaysJsonArray = json.optJSONArray("replaycontent");

            for (int i = 0;i<replaysJsonArray.length();i++)
            {
                JSONObject jo = replaysJsonArray.optJSONObject(i);
                ReplyOption option= new ReplyOption();
                option.setOptionId(jo.optLong("id"));
                option.setOptionContent(jo.optString("content"));
                option.setTitle(jo.optString("title"));
                optionList.add(option);
            }
            extraInfo.setReplayContent(optionList);
        }


        // The blocks below read fields only for their own extratype. fromtype_isrbt defaults to 2
        // when absent, so sayhello and invitedate count as 2 unless the payload says otherwise.
        if(TextUtils.equals(json.optString("extratype"),"sayhello"))
        {
            extraInfo.setIsrbt(json.optInt("fromtype_isrbt",2));
            extraInfo.setStrategyType(json.optInt("strategy_type"));
        }

        if(TextUtils.equals(json.optString("extratype"),"hello_gift"))//IM打招呼送礼
        {

            // Builds the hello_gift item from the gift_* keys; a missing price_coin or price_fcoin
            // becomes NaN through optDouble.
            Goods goods = new Goods();
            goods.setId(json.optLong("id"));
            goods.setName(json.optString("gift_name"));
            goods.setLevel(json.optInt("gift_level"));
            goods.setImgUrl(json.optString("gift_img"));
            goods.setPriceCoin(json.optDouble("price_coin"));
            goods.setPriceFcoin(json.optDouble("price_fcoin"));
            extraInfo.setGift(goods);
            extraInfo.setSendUserName(json.optString("send_user_name"));
           extraInfo.setEndTimgStamp(json.optLong("end_timgstamp"));
        }

        if(TextUtils.equals(json.optString("extratype"),"agreereply"))//同意或者拒绝
        {
            // agreereply, invitedate and addreply all carry a date_id, and addreply also carries
            // the reply and sender ids.
            extraInfo.setDateId(json.optLong("date_id"));
        }
        if(TextUtils.equals(json.optString("extratype"),"invitedate"))//约会
        {
            extraInfo.setDateId(json.optLong("date_id"));
            extraInfo.setIsrbt(json.optInt("fromtype_isrbt",2));
        }
        if(TextUtils.equals(json.optString("extratype"),"addreply"))
        {
            extraInfo.setDateId(json.optLong("date_id"));
            extraInfo.setReplyid(json.optLong("reply_id"));
            extraInfo.setSendUserId(json.optLong("send_user_id"));
        }

        if(TextUtils.equals(json.optString("extratype"),"invitetheme"))
        {
            extraInfo.setThemeId(json.optLong("themeid"));
        }
        return extraInfo;
    }

    /**
     * Composite a User object with json
     */
    public static User parseUser(JSONObject rootJson) {

        // Returns null when user is absent or JSON null; equipment is read from the root object,
        // not from user.
        if (rootJson.isNull("user")) {
            return null;
        }
        JSONObject userJson = rootJson.optJSONObject("user");
        User user = new User();
        user.setUserId(userJson.optLong("user_id"));
        // name is null rather than "" when absent, unlike the optString fields further down.
        user.setName(optStringOrNull(userJson, "name"));

        if (!userJson.isNull("sex")) {
            // When sex is absent or null, the field keeps whatever default User has.
            user.setSex(userJson.optInt("sex"));
        }
        Logger.printf("xxx",new Object[]{"xxx    "+optStringOrNull(userJson, "head_url")});
        user.setHeadUrl(optStringOrNull(userJson, "head_url"));
        user.setHeadUrlSrc(optStringOrNull(userJson, "head_url_src"));
        // coin falls back to 0 when absent, null or non-numeric, since optDouble returns NaN in
        // those cases. Fcoin below follows the same rule with its capitalised key.
        if (!userJson.isNull("coin")&&!Double.isNaN(userJson.optDouble("coin"))) {
            user.setCoin(userJson.optDouble("coin"));
        }else {
            user.setCoin(Double.valueOf("0"));
        }

        if (!userJson.isNull("Fcoin")&&!Double.isNaN(userJson.optDouble("Fcoin"))) {
            user.setFcoin(userJson.optDouble("Fcoin"));
        }else {
            user.setFcoin(Double.valueOf("0"));
        }

        user.setBirthday(userJson.optString("birthday"));
        user.setSignature(userJson.optString("signature"));
        user.setEmotionalState(userJson.optInt("emotional_state"));
        user.setTemperament(userJson.optInt("temperament"));

        if (!userJson.isNull("vip_level")) {
            user.setVipLevel(userJson.optInt("vip_level"));
        } else {
            user.setVipLevel(0);
        }

        // A worth_level of 0 or absent is raised to 1, so {"worth_level":0} gives 1 and
        // {"worth_level":3} gives 3.
        if (userJson.optInt("worth_level") == 0) {
            user.setWorthLevel(1);
        } else {
            user.setWorthLevel(userJson.optInt("worth_level"));
        }
        user.setFollowsNo(userJson.optInt("follows_no"));
        user.setFansNo(userJson.optInt("fans_no"));
        user.setCredit(userJson.optInt("credit"));
        // height and weight are set only when present, leaving the User defaults otherwise.
        if (!userJson.isNull("height")) {
            user.setHeight(userJson.optDouble("height"));
        }
        if (!userJson.isNull("weight")) {
            user.setWeight(userJson.optDouble("weight"));
        }
        user.setJob(userJson.optString("job"));
        user.setProvince(userJson.optString("province"));
        user.setCity(userJson.optString("city"));
        user.setHobby(userJson.optString("hobby"));
        user.setDateAddress(userJson.optString("date_address"));
        user.setAge(userJson.optInt("age"));
        user.setWorthDefault(userJson.optLong("worth_default"));
        user.setWorthEquip(userJson.optLong("worth_equip"));
        user.setWorthPackage(userJson.optLong("worth_package"));
        user.setLevelEx(userJson.optLong("level_ex"));
        user.setLevelNextEx(userJson.optLong("level_next_ex"));
        user.setVipLevel(userJson.optInt("vip_level"));
        user.setAmReleaseLimit(userJson.optInt("date_num"));
        user.setInvitationCode(userJson.optString("invitation"));
        // Items are keyed by category, so two items with the same category keep only the later
        // one; an absent or empty array yields an empty map.
        JSONArray equipmentJsonArray = rootJson.optJSONArray("equipment");
        ConcurrentHashMap<Integer, Goods> equipmentMap = new ConcurrentHashMap<Integer, Goods>();
        if (null != equipmentJsonArray && equipmentJsonArray.length() > 0) {
            JSONObject equipmentInfo;
            Goods goods;
            for (int i = 0; i < equipmentJsonArray.length(); i++) {
                equipmentInfo = equipmentJsonArray.optJSONObject(i);
                goods = new Goods();
                goods.setId(equipmentInfo.optLong("id"));
                goods.setName(equipmentInfo.optString("name"));
                goods.setImgUrl(equipmentInfo.optString("img_url"));
                goods.setAddWorth(equipmentInfo.optInt("add_worth"));
                goods.setAddGlamour(equipmentInfo.optInt("add_glamour"));
                goods.setLimitWorth(equipmentInfo.optInt("limit_worth"));
                goods.setLimitGlamour(equipmentInfo.optInt("limit_glamour"));
                goods.setCategory(equipmentInfo.optInt("category"));
                goods.setPayType(equipmentInfo.optInt("pay_type"));
                // A missing or null price becomes 0; a non-numeric price would give NaN through
                // optDouble.
                if (equipmentInfo.isNull("price")) {
                    goods.setPrice(Double.valueOf("0"));
                } else {
                    goods.setPrice(equipmentInfo.optDouble("price"));
                }
                equipmentMap.put(goods.getCategory(), goods);
            }
        }
        user.setEquipment(equipmentMap);
        return user;
    }

    /**
     * 虚拟用户数据
     */
    public static User parseVirtualUser(JSONObject rootJson) {
        // Reads the virtual_* caller fields that handleCommandMessage adds for dual-channel QA
        // invites. Each field is set only when present and non-null, and anything else keeps the
        // User defaults.
        User user = new User();
        if(!rootJson.isNull("call_type")) {
            user.setVip_call_type(rootJson.optInt("call_type"));
        }
        if(!rootJson.isNull("virtual_id")) {
            user.setUserId(rootJson.optLong("virtual_id"));
        }
        if(!rootJson.isNull("virtual_nickname")) {
            user.setName(rootJson.optString("virtual_nickname"));
        }
        if(!rootJson.isNull("virtual_sex")) {
            user.setSex(rootJson.optInt("virtual_sex"));
        }
        if(!rootJson.isNull("virtual_age")) {
            user.setAge(rootJson.optInt("virtual_age"));
        }
        if(!rootJson.isNull("virtual_head_img")) {
            user.setHeadUrl(rootJson.optString("virtual_head_img"));
        }
        if(!rootJson.isNull("virtual_loc_city")) {
            user.setCity(rootJson.optString("virtual_loc_city"));
        }
        return user;
    }
}
