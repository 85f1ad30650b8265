/*
 * Forwards a request's result object to OneToOneVideoImpl as message 24. Each failure path sends
 * message 25 instead, so each callback sends one of the two messages.
 */
package com.cysaro.plugin.body.model.video;

import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mvp.model.IModelCallback;
import com.cysaro.plugin.base.model.DefaultApiParams;

import org.json.JSONException;
import org.json.JSONObject;

class GoRoomCallback extends IModelCallback<DefaultApiParams> {
    final OneToOneVideoImpl view;

    GoRoomCallback(OneToOneVideoImpl view) {
        this.view = view;
    }

    @Override
    public void callbackOk(DefaultApiParams api, int code, JSONObject jsonObject) throws JSONException {
        JSONObject result = jsonObject.getJSONObject("result");
        if (result != null) {
            view.sendMessage(MessageUtils.getMessage(24, result));
        } else {
            view.sendMessage(MessageUtils.getMessage(25));
        }
    }

    @Override
    public void callbackError(DefaultApiParams api, int code) {
        view.sendMessage(MessageUtils.getMessage(25));
    }

    @Override
    public void callbackHttpSystemError(DefaultApiParams api, int code) {
        view.sendMessage(MessageUtils.getMessage(25));
    }

    @Override
    public void callbackResolveError(DefaultApiParams api, int code) {
        view.sendMessage(MessageUtils.getMessage(25));
    }
}
