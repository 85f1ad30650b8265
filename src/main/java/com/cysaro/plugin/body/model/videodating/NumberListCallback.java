/*
 * Handles a reply that carries a numberList array and an info object for the GiftModel. On success
 * the array is saved as a string under num_list in the plugin key-value store, and five info
 * fields are sent in a map with code 5. Every failure callback sends code 6.
 */
package com.cysaro.plugin.body.model.videodating;

import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mvp.model.IModelCallback;
import com.cysaro.plugin.base.model.DefaultApiParams;
import com.cysaro.plugin.manager.PluginManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class NumberListCallback extends IModelCallback<DefaultApiParams> {
    final GiftModel giftModel;

    NumberListCallback(GiftModel giftmodel)
    {
        super();
        giftModel = giftmodel;
    }

    public void callbackError(DefaultApiParams defaultapiparams, int i)
    {
        giftModel.sendMessage(MessageUtils.getMessage(6));
    }

    public void callbackHttpSystemError(DefaultApiParams defaultapiparams, int i)
    {
        giftModel.sendMessage(MessageUtils.getMessage(6));
    }

    public void callbackOk(DefaultApiParams params, int i, JSONObject jsonobject)
    {
        try
        {
            // Any exception, including a missing result, numberList or info, is caught below. It
            // prints the stack trace and sends neither 5 nor 6.
            Map map = new HashMap();
            JSONArray jsonarray = jsonobject.getJSONObject("result").getJSONArray("numberList");
            PluginManager.getInstance().getKeyValueStore().putString("num_list", jsonarray.toString());
            // num_list is already stored when info is read, so a reply without info still updates
            // the store.
            JSONObject info = jsonobject.getJSONObject("result").getJSONObject("info");
            map.put("nickname", info.optString("nickname"));
            // afterConsumeSilvers goes into the map as an Integer; the other four values are
            // strings.
            map.put("afterConsumeSilvers", info.optInt("afterConsumeSilvers"));
            map.put("spectatorId", info.optString("spectatorId"));
            map.put("anchorId", info.optString("anchorId"));
            map.put("miniAvatar", info.optString("miniAvatar"));
            giftModel.sendMessage(MessageUtils.getMessage(5, map));
            return;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public void callbackResolveError(DefaultApiParams defaultapiparams, int i)
    {
        giftModel.sendMessage(MessageUtils.getMessage(6));
    }
}
