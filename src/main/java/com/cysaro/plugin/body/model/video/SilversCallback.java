/*
 * Accepts each outcome of a request (success, body-less error, transport failure and parse failure
 * alike) and acts on none of them. The request still runs, but no message reaches
 * OneToOneVideoImpl.
 */
package com.cysaro.plugin.body.model.video;

import com.cysaro.host.utils.mvp.model.BaseApiParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SilversCallback extends IModelCallback {
    final OneToOneVideoImpl view;

    SilversCallback(OneToOneVideoImpl view) {
        this.view = view;
    }

    @Override
    public void callbackOk(BaseApiParams api, int code, JSONObject jsonObject) throws JSONException {

    }

    @Override
    public void callbackError(BaseApiParams api, int code) {
    }

    @Override
    public void callbackHttpSystemError(BaseApiParams api, int code) {

    }

    @Override
    public void callbackResolveError(BaseApiParams api, int code) {

    }
}
