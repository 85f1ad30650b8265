/*
 * Reports a follow-status query to the VideoDatingModeImpl. Success unpacks the nested result
 * object and sends its result and isFollow ints with code 56. Error codes 6000 to 6002 send 51
 * with the server errmsg, and other error codes are dropped. HTTP and resolve failures send 54 and
 * 53.
 */
package com.cysaro.plugin.body.model.videodating;

import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mvp.model.BaseApiParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;

import org.json.JSONException;
import org.json.JSONObject;

class FollowStatusCallback extends IModelCallback {
    final VideoDatingModeImpl modeImpl;

    FollowStatusCallback(VideoDatingModeImpl videodatingmodeimpl)
    {
        super();
        modeImpl = videodatingmodeimpl;
    }

    public void callbackError(BaseApiParams baseapiparams, int i)
    {
    }

    public void callbackError(BaseApiParams baseapiparams, int i, JSONObject jsonobject)
    {
        switch (i)
        {
        default:
            return;

        case 6000:
        case 6001:
        case 6002:
            // optString is used here, so a body without errmsg still sends the message instead of
            // throwing.
            modeImpl.sendMessage(MessageUtils.getMessage(51, jsonobject.optString("errmsg")));
            return;
        }
    }

    public void callbackHttpSystemError(BaseApiParams baseapiparams, int i)
    {
        modeImpl.sendMessage(MessageUtils.getMessage(54));
    }

    public void callbackOk(BaseApiParams baseapiparams, int i, JSONObject jsonobject)
    {
        try
        {
            // The response nests a second result inside result: for
            // {"result":{"result":1,"isFollow":0}} this sends getMessage(56, 1, 0). A missing
            // field skips the message and only prints the stack trace.
            jsonobject = jsonobject.getJSONObject("result");
            i = jsonobject.getInt("result");
            int j = jsonobject.getInt("isFollow");
            modeImpl.sendMessage(MessageUtils.getMessage(56, i, j));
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
