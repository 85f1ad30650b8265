package com.cysaro.plugin.body.model.videodating;

import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mvp.model.BaseApiParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;

import org.json.JSONException;
import org.json.JSONObject;

class DatingStartCallback extends IModelCallback {

    final VideoDatingModeImpl model;

    DatingStartCallback(VideoDatingModeImpl model) {
        this.model = model;
    }

    @Override
    public void callbackOk(BaseApiParams apiParams, int requestCode,
                           JSONObject result) throws JSONException {
        model.sendMessage(MessageUtils.getMessage(18));
    }

    @Override
    public void callbackError(BaseApiParams apiParams, int myErrorCode) {
    }

    @Override
    public void callbackError(BaseApiParams apiParams, int myErrorCode,
                              JSONObject result) throws JSONException {
        model.sendMessage(MessageUtils.getMessage(17, result.getString("errmsg")));
    }

    @Override
    public void callbackResolveError(BaseApiParams apiParams, int myErrorCode) {
        model.sendMessage(MessageUtils.getMessage(33));
    }

    @Override
    public void callbackHttpSystemError(BaseApiParams apiParams,
                                        int myErrorCode) {
        model.sendMessage(MessageUtils.getMessage(34));
    }
}
