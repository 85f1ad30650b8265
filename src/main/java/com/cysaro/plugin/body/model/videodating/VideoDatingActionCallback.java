/*
 * Reports the result of a video dating action to the VideoDatingModeImpl. Success sends code 16
 * without reading the response. An error with a JSON body sends 9 with errmsg, while the overload
 * without a body does nothing. HTTP and resolve failures send 34 and 33.
 */
package com.cysaro.plugin.body.model.videodating;

import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mvp.model.BaseApiParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;

import org.json.JSONException;
import org.json.JSONObject;

class VideoDatingActionCallback extends IModelCallback {
    final VideoDatingModeImpl modeImpl;

    VideoDatingActionCallback(VideoDatingModeImpl videodatingmodeimpl)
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
        // getString throws JSONException when errmsg is absent, so such an error reaches the
        // caller instead of becoming message 9.
        modeImpl.sendMessage(MessageUtils.getMessage(9, jsonobject.getString("errmsg")));
    }

    public void callbackHttpSystemError(BaseApiParams baseapiparams, int i)
    {
        modeImpl.sendMessage(MessageUtils.getMessage(34));
    }

    public void callbackOk(BaseApiParams baseapiparams, int i, JSONObject jsonobject)
        throws JSONException
    {
        modeImpl.sendMessage(MessageUtils.getMessage(16));
    }

    public void callbackResolveError(BaseApiParams baseapiparams, int i)
    {
        modeImpl.sendMessage(MessageUtils.getMessage(33));
    }
}
