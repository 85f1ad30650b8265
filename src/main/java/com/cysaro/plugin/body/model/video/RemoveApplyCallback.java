/*
 * Turns a request's reply into a message for OneToOneVideoImpl: message 20 with the integer
 * "status" from the result object on success, and message 21 for each failure path.
 */
package com.cysaro.plugin.body.model.video;

import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mvp.model.BaseApiParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RemoveApplyCallback extends IModelCallback {
    final OneToOneVideoImpl view;

    RemoveApplyCallback(OneToOneVideoImpl view) {
        this.view = view;
    }

    @Override
    public void callbackOk(BaseApiParams api, int code, JSONObject jsonObject) throws JSONException {
        // optInt yields 0 when "status" is missing or not numeric, so such a reply still sends
        // message 20 with 0.
        int status = jsonObject.optJSONObject("result").optInt("status");
        view.sendMessage(MessageUtils.getMessage(20,status));
    }

    @Override
    public void callbackError(BaseApiParams api, int code) {
        view.sendMessage(MessageUtils.getMessage(21));
    }

    @Override
    public void callbackHttpSystemError(BaseApiParams api, int code) {
        view.sendMessage(MessageUtils.getMessage(21));
    }

    @Override
    public void callbackResolveError(BaseApiParams api, int code) {
        view.sendMessage(MessageUtils.getMessage(21));
    }
}
