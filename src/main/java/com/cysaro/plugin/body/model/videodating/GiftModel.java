/*
 * Loads gift and quantity data and sends gift requests. The gift and quantity lists are read from
 * JSON arrays cached in PluginManager's key-value store. loadGiftList, saveRoomInfo and the two
 * send methods each post a request through BaseModel.request with a callback bound to this model.
 * Several requests send the "host_token" store value as the token, empty when unset.
 */
package com.cysaro.plugin.body.model.videodating;

import android.os.Handler;

import com.cysaro.host.utils.HostCommUtils;
import com.cysaro.host.utils.common.CheckUtils;
import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mode.BaseModel;
import com.cysaro.host.utils.mode.CommonParams;
import com.cysaro.plugin.base.model.DefaultApiParams;
import com.cysaro.plugin.body.entity.GiftItem;
import com.cysaro.plugin.body.ui.livehot.HallParams;
import com.cysaro.plugin.api.EventType;
import com.cysaro.plugin.manager.PluginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftModel extends BaseModel implements VideoDatingModel{
    public static final int VALUE_9003 = 9003;
    public static final int VALUE_8000 = 8000;
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 =4;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 =6;
    public static final int VALUE_7 = 7;
    public static final int VALUE_8 = 8;

    public GiftModel(Handler handler) {
        super(handler);
    }

    @Override
    public void destroyModel() {
        super.destroyModel();
    }

    /**
     * Builds GiftItems from the "gift_list" store entry. For example,
     * [{"giftValue":10,"giftId":"7","url":"u","giftName":"n"}] gives one item with coin value 10,
     * id "7", image "u" and name "n". Missing keys become 0 or an empty string, and an empty or
     * non-array entry gives an empty list.
     */
    final ArrayList<GiftItem> getGiftList() {
        ArrayList<GiftItem> giftItemArrayList = new ArrayList<>();
        try {
            String giftList = PluginManager.getInstance().getKeyValueStore().getString("gift_list", "");
            // Checking the leading "[" keeps a non-array value from being parsed as a JSONArray;
            // other malformed text is caught below.
            if (!CheckUtils.stringIsEmpty(giftList) && giftList.startsWith("[")) {
                JSONArray list = new JSONArray(giftList);
                if (list.length() > 0) {
                    GiftItem giftItem;
                    JSONObject jobj;
                    int size = list.length();
                    for (int i = 0; i < size; i++) {
                        giftItem = new GiftItem();
                        jobj = list.getJSONObject(i);
                        giftItem.setfCoin(jobj.optInt("giftValue"));
                        giftItem.setId(jobj.optString("giftId"));
                        giftItem.setImgUrl(jobj.optString("url"));
                        giftItem.setName(jobj.optString("giftName"));
                        giftItemArrayList.add(giftItem);
                    }
                }
            }
        } catch (JSONException e) {
            // Items built before a malformed element stay in the returned list, since each is
            // appended as it is built.
            e.printStackTrace();
        }
        return giftItemArrayList;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        try {
            if (PluginManager.getInstance().getKeyValueStore() != null) {
                String numberList = PluginManager.getInstance().getKeyValueStore().getString("num_list", "");
                if (!CheckUtils.stringIsEmpty(numberList) && numberList.startsWith("[")) {
                    JSONArray list = new JSONArray(numberList);

                    int size = list.length();
                    if (size > 0) {
                        Integer[] numArray = new Integer[size];
                        String[] numTextArray = new String[size];

                        JSONObject jobj;
                        for (int i = 0; i < size; i++) {
                            jobj = list.getJSONObject(i);
                            numArray[i] = jobj.optInt("numberValue");
                            numTextArray[i] = jobj.optString("numberName");
                        }
                        params.put("numArray", numArray);
                        params.put("numTextArray", numTextArray);
                    }
                }
            }
        } catch(Exception e){
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public void saveRoomInfo(String anchorId, String spectatorId) {
        DefaultApiParams apiParams = new DefaultApiParams();
        apiParams.setUrl("noss/getGiftInfo.do").setApiType(EventType.GET_GIFT_INFO);
        apiParams.put("spectatorId", spectatorId).put("anchorId",anchorId).put("token", PluginManager.getInstance().getKeyValueStore().getString("host_token",""));
        request(apiParams, new NumberListCallback(this));
    }

    @Override
    public void loadGiftList() {
        DefaultApiParams apiParams = new DefaultApiParams();
        apiParams.setUrl("noss/getGifts.do").setApiType(EventType.GET_GIFTS);
        apiParams.put("pageSize", "1000").put("pageNum", "1").put("giftId", "");
        try {
            String userId = HostCommUtils.getInstance().getmUserMode().getId();
            apiParams.put("spectatorId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        request(apiParams,new GiftListCallback(this));
    }

    @Override
    public void sendGift(GiftItem giftItem, String anchorId, String callId) {
            CommonParams ps = new HallParams();
            ps.put("consumptionScene", "2");
            ps.put("presentId", giftItem.getId() + "");
            ps.put("presentName", giftItem.getName());
            ps.put("presentSrc", giftItem.getImgUrl());
            ps.put("presentType", giftItem.getType() + "");
            ps.put("presentPrice", giftItem.getfCoin() + "");
            ps.put("extratype", "chat_gift");
            ps.put("anchorId", anchorId);
            ps.put("userType", "1");
            ps.put("token", PluginManager.getInstance().getKeyValueStore().getString("host_token",""));
            ps.put("useSilvers", "1");
            ps.put("callId", callId);
            ps.put("presentNum", giftItem.getNum() + "");
            ps.put("sendMsg", "0");
            ps.setApiType(EventType.NEW_SEND_GIFT);
            ps.setUrl("spectator/video/newSendGift.do");
            request(ps, new SendGiftCallback(this,giftItem,anchorId));
    }

    @Override
    public void sendGiftWithCount(GiftItem giftItem, String anchorId,String callId, String giftSource, String broadcastRoomId, int payType) {
            DefaultApiParams ps = new DefaultApiParams();
            ps.put("consumptionScene", "2");
            ps.put("presentId", giftItem.getId());
            ps.put("presentName", giftItem.getName());
            ps.put("presentSrc", giftItem.getImgUrl());
            ps.put("presentType", giftItem.getType()+"");
            ps.put("presentPrice", giftItem.getfCoin()+"");
            ps.put("extratype", "chat_gift");
            ps.put("anchorId", anchorId);
            ps.put("userType", "1");
            ps.put("token", PluginManager.getInstance().getKeyValueStore().getString("host_token",""));
            ps.put("useSilvers", "1");
            ps.put("callId", callId);
            ps.put("presentNum", giftItem.getNum()+"");
            ps.put("sendMsg", "0");
            ps.put("giftSource", giftSource);
            ps.put("rRoomId", broadcastRoomId);
            ps.setApiType(EventType.NEW_SEND_GIFT);
            ps.setUrl("spectator/video/newSendGift.do");
            request(ps, new GiftBroadcastCallback(this,payType,giftItem));
    }
}
