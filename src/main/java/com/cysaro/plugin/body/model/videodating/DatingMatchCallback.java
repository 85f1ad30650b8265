package com.cysaro.plugin.body.model.videodating;

import com.cysaro.host.utils.HostCommUtils;
import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mvp.model.BaseApiParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;

import org.json.JSONException;
import org.json.JSONObject;

class DatingMatchCallback extends IModelCallback {
    final VideoDatingModeImpl model;

    DatingMatchCallback(VideoDatingModeImpl model) {
        this.model = model;
    }

    @Override
    public void callbackOk(BaseApiParams apiParams, int requestCode,
                           JSONObject result) throws JSONException {
        JSONObject datas = result.getJSONObject("result");
        double silvers = datas.optDouble("silvers");
        HostCommUtils.getInstance().setCoins(silvers);
        model.sendMessage(MessageUtils.getMessage(20, datas.getString("linkMikeId")));
    }

    @Override
    public void callbackError(BaseApiParams apiParams, int myErrorCode) {
    }

    @Override
    public void callbackError(BaseApiParams apiParams, int myErrorCode,
                              JSONObject result) throws JSONException {
        if (myErrorCode == 6001 || myErrorCode == 6002
                || myErrorCode == 9508 || myErrorCode == 9006) {
            model.sendMessage(MessageUtils.getMessage(48, result.getString("errmsg")));
        } else if (myErrorCode == 9004 || myErrorCode == 9511) {
            model.sendMessage(MessageUtils.getMessage(49));
        } else {
            model.sendMessage(MessageUtils.getMessage(48, result.getString("errmsg")));
        }
    }

    @Override
    public void callbackResolveError(BaseApiParams apiParams, int myErrorCode) {
        model.sendMessage(MessageUtils.getMessage(66));
    }

    @Override
    public void callbackHttpSystemError(BaseApiParams apiParams,
                                        int myErrorCode) {
        model.sendMessage(MessageUtils.getMessage(67));
    }
}
