package com.cysaro.plugin.body.model.videodating;

import com.cysaro.host.utils.HostCommUtils;
import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mvp.model.BaseApiParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;
import com.cynevel.hallo.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class DatingHeartBeatCallback extends IModelCallback {

    final VideoDatingModeImpl model;

    DatingHeartBeatCallback(VideoDatingModeImpl model) {
        this.model = model;
    }

    @Override
    public void callbackOk(BaseApiParams apiParams, int requestCode,
                           JSONObject result) {
        int remaining = result.optJSONObject("result").optInt("remainingMinutes");
        model.sendMessage(MessageUtils.getMessage(38, remaining));
        double silvers = result.optJSONObject("result").optDouble("silvers");
        HostCommUtils.getInstance().setCoins(silvers);
        Logger.log("hb_tag", "-----------------------------------------心跳余额：" + silvers);
    }

    @Override
    public void callbackError(BaseApiParams apiParams, int myErrorCode) {
    }

    @Override
    public void callbackError(BaseApiParams apiParams, int myErrorCode,
                              JSONObject result) throws JSONException {
        if (myErrorCode == 9511) {
            model.sendMessage(MessageUtils.getMessage(35));
        } else if (myErrorCode == 9512 || myErrorCode == 9514) {
            model.sendMessage(MessageUtils.getMessage(40, result.getString("errmsg")));
        } else if (myErrorCode == 9513) {
            model.sendMessage(MessageUtils.getMessage(41, result.getString("errmsg")));
        } else if (myErrorCode == 6000 || myErrorCode == 6001 || myErrorCode == 6002) {
            model.sendMessage(MessageUtils.getMessage(39));
        } else {
            model.sendMessage(MessageUtils.getMessage(37));
        }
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
