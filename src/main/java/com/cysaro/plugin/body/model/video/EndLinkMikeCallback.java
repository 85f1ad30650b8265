/*
 * Turns a request's reply into messages for OneToOneVideoImpl. Message 22 carries the returned
 * content on success, and message 23 reports a failure, with the server's errmsg text when the
 * error reply has a body.
 */
package com.cysaro.plugin.body.model.video;

import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mvp.model.IModelCallback;
import com.cysaro.plugin.base.model.DefaultApiParams;

import org.json.JSONException;
import org.json.JSONObject;

class EndLinkMikeCallback extends IModelCallback<DefaultApiParams> {
    final OneToOneVideoImpl view;

    EndLinkMikeCallback(OneToOneVideoImpl view) {
        this.view = view;
    }

    @Override
    public void callbackOk(DefaultApiParams api, int code, JSONObject jsonObject) throws JSONException {
        // getJSONObject throws JSONException when "result" is missing or not an object, so such a
        // reply never reaches sendMessage; a missing "content" key gives an empty string instead.
        JSONObject obj = jsonObject.getJSONObject("result");
        String consume = obj.optString("content");
        view.sendMessage(MessageUtils.getMessage(22, consume));
    }

    @Override
    public void callbackError(DefaultApiParams api, int code) {
    }

    @Override
    public void callbackError(DefaultApiParams api, int code, JSONObject jsonObject) throws JSONException {
        super.callbackError(api, code, jsonObject);
        view.sendMessage(MessageUtils.getMessage(23, jsonObject.optString("errmsg")));
    }

    @Override
    public void callbackHttpSystemError(DefaultApiParams api, int code) {
        view.sendMessage(MessageUtils.getMessage(23));
    }

    @Override
    public void callbackResolveError(DefaultApiParams api, int code) {
        view.sendMessage(MessageUtils.getMessage(23));
    }
}
