/*
 * Receives the outcome of a request, together with the params object T that started it. The
 * outcome is a JSON success, an error with or without JSON, an HTTP-level failure or a parse
 * failure. The three-argument error hook and the extra-data hook default to no-ops.
 */
package com.cysaro.host.utils.mvp.model;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class IModelCallback<T extends BaseApiParams> {
    public abstract void callbackOk(T tRequestData, int i, JSONObject result) throws JSONException;

    public abstract void callbackError(T tRequestData, int i);

    public void callbackError(T tRequestData, int state, JSONObject result) throws JSONException {
    }

    public abstract void callbackHttpSystemError(T tRequestData, int i);

    public abstract void callbackResolveError(T tRequestData, int i);

    public void callbackOkExtraData(Object extraData) {
    }
}
