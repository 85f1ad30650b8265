package com.cynevel.hallo.others.rong.conversation;

import android.text.TextUtils;

import com.cynevel.hallo.appinfo.HalloUserData;
import com.cynevel.hallo.event.ExtraMessageEvent;
import com.cynevel.hallo.event.PayEvent;
import com.cynevel.hallo.event.RxBus;
import com.cynevel.hallo.others.rong.MessageParser;
import com.cynevel.hallo.util.CommonUtils;

import com.cynevel.hallo.util.Logger;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageHandler {
    // 接收 通知 消息
    private static void handlePaySuccess(JSONObject jsonObject) {
        Logger.d("PaySuccessNotification:收到推送" + jsonObject.toString());
        String dataChangeType = jsonObject.optString("dataChangeType");
        if (TextUtils.equals(dataChangeType, "VIPSuccess")) {
            String vipTime = jsonObject.optString("VIPTime");
            HalloUserData.getInstance().setVipLevel(1);
            HalloUserData.getInstance().setVipEndTime(vipTime);
        } else if (TextUtils.equals(dataChangeType, "buyCoinSuccess")) {
            double remainFCoin = jsonObject.optDouble("remainFCoin");
            if (remainFCoin != 0) {
                HalloUserData.getInstance().setCoin(remainFCoin);
            }
        } else if (TextUtils.equals(dataChangeType, "buyStampSuccess")) {
            double remainStamp = jsonObject.optDouble("remainStamp");
        }
        PayEvent payEvent = new PayEvent(PushMessageHandler.class.getName());
        payEvent.setPayType(jsonObject.optInt("payType"));
        payEvent.setDataChangeType(dataChangeType);
        RxBus.getInstance().post(payEvent);

    }

    //解析消息extra并按类型分发
    public synchronized static void handleMessage(io.rong.imlib.model.Message message) {
        String extra = extractExtra(message);

        if (TextUtils.isEmpty(extra)) {
            return;
        }
        JSONObject jsonObject = null;
        boolean validJson = CommonUtils.isValidJson(extra);
        if(validJson){
            try {
                jsonObject = new JSONObject(extra);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (!jsonObject.isNull("jumptype")) {
                return;
            }
            if (!jsonObject.isNull("extratype")) {
                Logger.e("targetId:" + message.getSenderUserId() + " extra :" + jsonObject.toString());
                ExtraMessageEvent extraMessageEvent = new ExtraMessageEvent(PushMessageHandler.class.getName());
                extraMessageEvent.setSenderUserId(message.getSenderUserId());
                extraMessageEvent.setMessageId(message.getMessageId());
                extraMessageEvent.setExtra(MessageParser.parseExtraInfo(jsonObject));
                RxBus.getInstance().post(extraMessageEvent);
            } else if (!jsonObject.isNull("dataChangeType")) {
                handlePaySuccess(jsonObject);
            }
        }
    }

    public static String extractExtra(io.rong.imlib.model.Message message) {

        MessageContent content = message.getContent();
        String extra = null;
        if (content instanceof TextMessage) {
            extra = ((TextMessage) content).getExtra();
        } else if (content instanceof ImageMessage) {
            extra = ((ImageMessage) content).getExtra();
        } else if (content instanceof VoiceMessage) {
            extra = ((VoiceMessage) content).getExtra();
        } else if (content instanceof RichContentMessage) {
            extra = ((RichContentMessage) content).getExtra();
        }
        return extra;
    }

}
