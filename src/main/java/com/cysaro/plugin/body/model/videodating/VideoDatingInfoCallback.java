/*
 * Loads info for the VideoDatingModeImpl and passes on the result object with code 52. Unlike
 * VideoDatingDetailCallback, a missing result is caught and only printed. Error codes without a
 * body are ignored. HTTP and resolve failures send 54 and 53, the same codes FollowStatusCallback
 * uses.
 */
package com.cysaro.plugin.body.model.videodating;

import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mvp.model.BaseApiParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;

import org.json.JSONException;
import org.json.JSONObject;

class VideoDatingInfoCallback extends IModelCallback {
    final VideoDatingModeImpl modeImpl;

    VideoDatingInfoCallback(VideoDatingModeImpl videodatingmodeimpl)
    {
        super();
        modeImpl = videodatingmodeimpl;
    }

    public void callbackError(BaseApiParams baseapiparams, int i)
    {
    }

    public void callbackHttpSystemError(BaseApiParams baseapiparams, int i)
    {
        modeImpl.sendMessage(MessageUtils.getMessage(54));
    }

    public void callbackOk(BaseApiParams baseapiparams, int i, JSONObject jsonobject)
    {
        try
        {
            // The inner object is sent as it is, with no field checked here.
            jsonobject = jsonobject.getJSONObject("result");
            modeImpl.sendMessage(MessageUtils.getMessage(52, jsonobject));
            return;
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }

    public void callbackResolveError(BaseApiParams baseapiparams, int i)
    {
        modeImpl.sendMessage(MessageUtils.getMessage(53));
    }
}
