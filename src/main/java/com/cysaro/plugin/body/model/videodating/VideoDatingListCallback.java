/*
 * Fills the shared dating list kept on the VideoDatingModeImpl from one page of results. The
 * refresh value decides whether the page replaces or extends datingList, and the page size sets
 * the model's linking flag. The whole accumulated list is then sent with code 2. Errors with a
 * body send 1 with errmsg, and HTTP and resolve failures send 34 and 33.
 */
package com.cysaro.plugin.body.model.videodating;

import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mvp.model.BaseApiParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;
import com.cysaro.plugin.body.entity.VideoDatingData;
import com.cynevel.hallo.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VideoDatingListCallback extends IModelCallback {
    final VideoDatingModeImpl modeImpl;
    /**
     * Only the value 1 clears the list first; any other value appends to what is already there.
     */
    final int refresh;

    VideoDatingListCallback(VideoDatingModeImpl videodatingmodeimpl, int i)
    {
        super();
        modeImpl = videodatingmodeimpl;
        refresh = i;
    }

    public void callbackError(BaseApiParams baseapiparams, int i)
    {
    }

    public void callbackError(BaseApiParams baseapiparams, int i, JSONObject jsonobject)
        throws JSONException
    {
        modeImpl.sendMessage(MessageUtils.getMessage(1, jsonobject.getString("errmsg")));
    }

    public void callbackHttpSystemError(BaseApiParams baseapiparams, int i)
    {
        modeImpl.sendMessage(MessageUtils.getMessage(34));
    }

    public void callbackOk(BaseApiParams baseapiparams, int i, JSONObject jsonobject)
        throws JSONException
    {
        Logger.log("info", (new StringBuilder("user rc_id ========== ")).append(jsonobject).toString());
        JSONArray jsonarray = jsonobject.getJSONArray("result");
        if (jsonarray != null)
        {
            if (refresh == 1)
            {
                modeImpl.datingList.clear();
            }
            i = jsonarray.length();
            VideoDatingModeImpl videodatingmodeimpl = modeImpl;
            // A full page of 20 items means more may follow
            boolean flag;
            // For 20 items linking becomes true; for 7 it becomes false.
            if (i >= 20)
            {
                flag = true;
            } else
            {
                flag = false;
            }
            videodatingmodeimpl.linking = flag;
            Logger.log("dev", (new StringBuilder(" ........video dating list size...................... ")).append(i).toString());
            // With refresh 0, an existing list of 20 and a page of 7 yields 27 entries; with
            // refresh 1 the same page yields 7.
            for (int j = 0; j < i; j++)
            {
                VideoDatingData videodatingdata = new VideoDatingData(jsonarray.getJSONObject(j));
                modeImpl.datingList.add(videodatingdata);
            }

        }
        // The message carries the accumulated datingList, not just this page's items.
        modeImpl.sendMessage(MessageUtils.getMessage(2, modeImpl.datingList));
    }

    public void callbackResolveError(BaseApiParams baseapiparams, int i)
    {
        modeImpl.sendMessage(MessageUtils.getMessage(33));
    }

}
