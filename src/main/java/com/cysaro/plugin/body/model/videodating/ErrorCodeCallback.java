/*
 * Turns the outcome of one request into a message on the VideoDatingModeImpl it was built with. A
 * success reads the numeric errcode from the response and sends it with code 64. A plain error
 * forwards its int code with code 57. HTTP and resolve failures both send 65 with no payload.
 */
package com.cysaro.plugin.body.model.videodating;

import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mvp.model.BaseApiParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ErrorCodeCallback extends IModelCallback {
    final VideoDatingModeImpl modeImpl;

    ErrorCodeCallback(VideoDatingModeImpl videodatingmodeimpl)
    {
        super();
        modeImpl = videodatingmodeimpl;
    }

    public void callbackError(BaseApiParams baseapiparams, int i)
    {
        modeImpl.sendMessage(MessageUtils.getMessage(57, i));
    }

    public void callbackHttpSystemError(BaseApiParams baseapiparams, int i)
    {
        modeImpl.sendMessage(MessageUtils.getMessage(65));
    }

    public void callbackOk(BaseApiParams baseapiparams, int i, JSONObject jsonobject)
    {
        try
        {
            // The incoming i is overwritten with errcode. If errcode is absent or not an int,
            // getInt throws, the stack trace is printed and no message is sent.
            i = jsonobject.getInt("errcode");
            modeImpl.sendMessage(MessageUtils.getMessage(64, i));
            return;
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }

    public void callbackResolveError(BaseApiParams baseapiparams, int i)
    {
        modeImpl.sendMessage(MessageUtils.getMessage(65));
    }
}
