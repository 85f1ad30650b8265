/*
 * Handles the reply to a gift sent in chat, reporting to the GiftModel it was built with. On
 * success it first sends a chat TextMessage whose extra JSON describes the gift and its target. It
 * then broadcasts send_gift_success and finally sends the remaining silvers and the
 * afford-next-time flag with code 2. Failures send 3 or 4, or log the user out.
 */
package com.cysaro.plugin.body.model.videodating;

import android.content.Intent;

import com.cysaro.host.utils.HostCommUtils;
import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mvp.model.BaseApiParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;
import com.cysaro.plugin.body.entity.GiftItem;
import com.cysaro.plugin.manager.PluginManager;

import io.rong.message.TextMessage;

import org.json.JSONException;
import org.json.JSONObject;

class SendGiftCallback extends IModelCallback {
    final GiftModel giftModel;
    final GiftItem gift;
    /**
     * Prefixed with "a" when written into the chat message, so a target of 123 is sent as a123.
     */
    final String targetId;

    SendGiftCallback(GiftModel giftmodel, GiftItem giftItem, String s)
    {
        super();
        giftModel = giftmodel;
        gift = giftItem;
        targetId = s;
    }

    public void callbackError(BaseApiParams baseapiparams, int i)
    {
        // Uses the same mapping as GiftBroadcastCallback: 8000 sends 4, 9003 logs out through
        // HostCommUtils with no message, and anything else sends 3.
        switch (i)
        {
        default:
            giftModel.sendMessage(MessageUtils.getMessage(3));
            return;

        case 8000:
            giftModel.sendMessage(MessageUtils.getMessage(4));
            return;

        case 9003:
            HostCommUtils.getInstance().logout();
            return;
        }
    }

    public void callbackHttpSystemError(BaseApiParams baseapiparams, int i)
    {
        giftModel.sendMessage(MessageUtils.getMessage(3));
    }

    public void callbackOk(BaseApiParams baseapiparams, int i, JSONObject jsonobject)
        throws JSONException
    {
        int j = jsonobject.optJSONObject("result").optInt("silvers");
        i = jsonobject.optJSONObject("result").optInt("whetherAffordNextTime");
        // The text body is empty. The gift details travel only in the extra, a JSON string
        // carrying extratype chat_gift plus the gift id, name, image, type, price, count and
        // target.
        TextMessage message = TextMessage.obtain("");
        message.setExtra((new JSONObject()).put("extratype", "chat_gift").put("presentId", gift.getId()).put("presentName", gift.getName()).put("presentSrc", gift.getImgUrl()).put("presentType", gift.getType()).put("presentPrice", gift.getfCoin()).put("presentNumber", gift.getNum()).put("targetId", (new StringBuilder("a")).append(targetId).toString()).toString());
        HostCommUtils.getInstance().sendMessage(message);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("send_gift_success");
        // This broadcast carries only the image path, name and count, fewer extras than
        // GiftBroadcastCallback puts on the same action.
        intent.putExtra("path", gift.getImgUrl());
        intent.putExtra("presentName", gift.getName());
        intent.putExtra("presentNumber", gift.getNum());
        PluginManager.getInstance().getContext().sendBroadcast(intent);
        giftModel.sendMessage(MessageUtils.getMessage(2, j, i));
    }

    public void callbackResolveError(BaseApiParams baseapiparams, int i)
    {
        giftModel.sendMessage(MessageUtils.getMessage(3));
    }
}
