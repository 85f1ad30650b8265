/*
 * Loads room detail for the VideoDatingModeImpl. Success sends code 3 with the whole result object
 * rather than parsed fields. An error with a JSON body sends 55 for codes 9500 and 9501 and 4 for
 * any other, both with errmsg. HTTP and resolve failures send 34 and 33.
 */
package com.cysaro.plugin.body.model.videodating;

import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mvp.model.BaseApiParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;

import org.json.JSONException;
import org.json.JSONObject;

class VideoDatingDetailCallback extends IModelCallback {
    final VideoDatingModeImpl modeImpl;

    VideoDatingDetailCallback(VideoDatingModeImpl videodatingmodeimpl)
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
        // Both branches read errmsg with getString, so a body without it throws JSONException and
        // no message is sent.
        if (i == 9501 || i == 9500)
        {
            modeImpl.sendMessage(MessageUtils.getMessage(55, jsonobject.getString("errmsg")));
            return;
        } else
        {
            modeImpl.sendMessage(MessageUtils.getMessage(4, jsonobject.getString("errmsg")));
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
        modeImpl.sendMessage(MessageUtils.getMessage(3, jsonobject));
    }

    public void callbackResolveError(BaseApiParams baseapiparams, int i)
    {
        modeImpl.sendMessage(MessageUtils.getMessage(33));
    }
}
