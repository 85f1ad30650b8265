/*
 * Handles the reply to a gift send that carries an extra type, reporting to the GiftModel it was
 * built with. On success it reads the remaining silvers and the afford-next-time flag, broadcasts
 * a send_gift_success intent describing the gift, then sends both numbers with code 2. Failures
 * send 3 or 4, or log the user out.
 */
package com.cysaro.plugin.body.model.videodating;

import android.content.Intent;

import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mvp.model.BaseApiParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;
import com.cysaro.plugin.body.entity.GiftItem;
import com.cysaro.plugin.manager.PluginManager;

import org.json.JSONException;
import org.json.JSONObject;

class GiftBroadcastCallback extends IModelCallback {
    final GiftModel giftModel;
    /**
     * Passed through unchanged as the extratype extra of the success broadcast.
     */
    final int extraType;
    final GiftItem gift;

    GiftBroadcastCallback(GiftModel giftmodel, int i, GiftItem giftItem)
    {
        super();
        giftModel = giftmodel;
        extraType = i;
        gift = giftItem;
    }

    public void callbackError(BaseApiParams baseapiparams, int i)
    {
        // Code 8000 sends 4 instead of the generic 3. Code 9003 calls the host logout and sends no
        // message at all.
        switch (i)
        {
        default:
            giftModel.sendMessage(MessageUtils.getMessage(3));
            return;

        case 8000:
            giftModel.sendMessage(MessageUtils.getMessage(4));
            return;

        case 9003:
            PluginManager.getInstance().getHostCommUtils().logout();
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
        // i is reused to hold whetherAffordNextTime. For result
        // {"silvers":120,"whetherAffordNextTime":1} the final message is getMessage(2, 120, 1).
        i = jsonobject.optJSONObject("result").optInt("whetherAffordNextTime");
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("send_gift_success");
        intent.putExtra("extratype", extraType);
        intent.putExtra("path", gift.getImgUrl());
        intent.putExtra("presentName", gift.getName());
        intent.putExtra("presentNumber", gift.getNum());
        intent.putExtra("presentPrice", gift.getfCoin());
        intent.putExtra("presentType", gift.getType());
        intent.putExtra("presentId", gift.getId());
        // This flag is copied as a string, unlike whetherAffordNextTime, which is read as an int.
        intent.putExtra("whetherBroadcastAffordNextTime", jsonobject.optJSONObject("result").optString("whetherBroadcastAffordNextTime"));
        PluginManager.getInstance().getContext().sendBroadcast(intent);
        giftModel.sendMessage(MessageUtils.getMessage(2, j, i));
    }

    public void callbackResolveError(BaseApiParams baseapiparams, int i)
    {
        giftModel.sendMessage(MessageUtils.getMessage(3));
    }
}
