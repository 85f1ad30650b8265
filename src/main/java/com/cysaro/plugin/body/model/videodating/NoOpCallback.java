/*
 * Discards every outcome of a request. Its four callback methods have empty bodies, so success,
 * error codes, HTTP failures and resolve failures all end silently with no message to the
 * VideoDatingModeImpl.
 */
package com.cysaro.plugin.body.model.videodating;

import com.cysaro.host.utils.mvp.model.BaseApiParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;

import org.json.JSONObject;

class NoOpCallback extends IModelCallback {
    final VideoDatingModeImpl modeImpl;

    NoOpCallback(VideoDatingModeImpl videodatingmodeimpl)
    {
        super();
        modeImpl = videodatingmodeimpl;
    }

    public void callbackError(BaseApiParams baseapiparams, int i)
    {
    }

    public void callbackHttpSystemError(BaseApiParams baseapiparams, int i)
    {
    }

    public void callbackOk(BaseApiParams baseapiparams, int i, JSONObject jsonobject)
    {
    }

    public void callbackResolveError(BaseApiParams baseapiparams, int i)
    {
    }
}
