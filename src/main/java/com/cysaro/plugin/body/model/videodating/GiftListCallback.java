/*
 * Loads the gift catalogue for the GiftModel. A successful reply is saved as raw JSON in the
 * plugin key-value store under gift_list, parsed into GiftItem objects and sent with code 0. Any
 * failure resends the model's current gift list with code 0 if it holds items, or sends 1 when it
 * is empty.
 */
package com.cysaro.plugin.body.model.videodating;

import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mode.CommonParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;
import com.cysaro.plugin.body.entity.GiftItem;
import com.cysaro.plugin.manager.PluginManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GiftListCallback extends IModelCallback<CommonParams> {
    final GiftModel giftModel;

    GiftListCallback(GiftModel giftmodel)
    {
        super();
        giftModel = giftmodel;
    }


    // On failure, fall back to the cached gift list if there is one
    public void callbackError(CommonParams commonparams, int i)
    {
        ArrayList list = giftModel.getGiftList();
        if (!list.isEmpty())
        {
            giftModel.sendMessage(MessageUtils.getMessage(0, list));
            return;
        } else
        {
            giftModel.sendMessage(MessageUtils.getMessage(1));
            return;
        }
    }

    /**
     * Uses the same fallback as callbackError: a non-empty list from getGiftList is reused,
     * otherwise code 1 is sent.
     */
    public void callbackHttpSystemError(CommonParams commonparams, int i)
    {
        ArrayList list = giftModel.getGiftList();
        if (!list.isEmpty())
        {
            giftModel.sendMessage(MessageUtils.getMessage(0, list));
            return;
        } else
        {
            giftModel.sendMessage(MessageUtils.getMessage(1));
            return;
        }
    }

    public void callbackOk(CommonParams commonparams, int i, JSONObject jsonobject)
        throws JSONException
    {
        JSONArray jsonarray = jsonobject.getJSONArray("result");
        // The raw array is stored before parsing, so it is saved even if a later element fails
        // getJSONObject and the method throws.
        PluginManager.getInstance().getKeyValueStore().putString("gift_list", jsonarray.toString());
        ArrayList list = new ArrayList();
        // An empty result array still sends code 0 with an empty list, not the failure code 1.
        if (jsonarray.length() > 0)
        {
            int k = jsonarray.length();
            for (i = 0; i < k; i++)
            {
                GiftItem gift = new GiftItem();
                JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                // Keys map as giftValue to fCoin, giftId to id, url to imgUrl and giftName to
                // name. The opt getters do not throw when a key is missing.
                gift.setfCoin(jsonobject1.optInt("giftValue"));
                gift.setId(jsonobject1.optString("giftId"));
                gift.setImgUrl(jsonobject1.optString("url"));
                gift.setName(jsonobject1.optString("giftName"));
                // The first gift starts out selected
                if (i == 0)
                {
                    gift.setSelect(true);
                } else
                {
                    gift.setSelect(false);
                }
                list.add(gift);
            }

        }
        giftModel.sendMessage(MessageUtils.getMessage(0, list));
    }

    /**
     * Resolve failures use the same cached-list fallback.
     */
    public void callbackResolveError(CommonParams commonparams, int i)
    {
        ArrayList list = giftModel.getGiftList();
        if (!list.isEmpty())
        {
            giftModel.sendMessage(MessageUtils.getMessage(0, list));
            return;
        } else
        {
            giftModel.sendMessage(MessageUtils.getMessage(1));
            return;
        }
    }

}
