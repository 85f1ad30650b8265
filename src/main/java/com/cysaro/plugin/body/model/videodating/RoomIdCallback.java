/*
 * Gets a room id for the VideoDatingModeImpl. Success sends code 6 with the id string from the
 * result object. An error with a JSON body sends 50 for code 9004, and otherwise sends 5 with the
 * code and errmsg. HTTP and resolve failures send 34 and 33.
 */
package com.cysaro.plugin.body.model.videodating;

import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mvp.model.BaseApiParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RoomIdCallback extends IModelCallback {
    final VideoDatingModeImpl modeImpl;

    RoomIdCallback(VideoDatingModeImpl videodatingmodeimpl)
    {
        super();
        modeImpl = videodatingmodeimpl;
    }

    public void callbackError(BaseApiParams baseapiparams, int i)
    {
    }

    public void callbackError(BaseApiParams baseapiparams, int i, JSONObject jsonobject)
        throws JSONException
    {
        // 9004 is reported without reading the body, so a missing errmsg throws only on the other
        // codes.
        if (i == 9004)
        {
            modeImpl.sendMessage(MessageUtils.getMessage(50));
            return;
        } else
        {
            modeImpl.sendMessage(MessageUtils.getMessage(5, i, jsonobject.getString("errmsg")));
            return;
        }
    }

    public void callbackHttpSystemError(BaseApiParams baseapiparams, int i)
    {
        modeImpl.sendMessage(MessageUtils.getMessage(34));
    }

    public void callbackOk(BaseApiParams baseapiparams, int i, JSONObject jsonobject)
        throws JSONException
    {
        jsonobject = jsonobject.getJSONObject("result");
        // A missing result or id throws JSONException out of this method, so no message is sent.
        modeImpl.sendMessage(MessageUtils.getMessage(6, jsonobject.getString("id")));
    }

    public void callbackResolveError(BaseApiParams baseapiparams, int i)
    {
        modeImpl.sendMessage(MessageUtils.getMessage(33));
    }
}
