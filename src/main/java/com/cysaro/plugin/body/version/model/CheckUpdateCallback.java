package com.cysaro.plugin.body.version.model;

import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mvp.model.BaseApiParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

/** 版本检查结果：有 result 即有新版本 */
class CheckUpdateCallback extends IModelCallback {
    final CheckUpdateVersionModel model;

    CheckUpdateCallback(CheckUpdateVersionModel model) {
        this.model = model;
    }

    @Override
    public void callbackOk(BaseApiParams params, int code, JSONObject obj) {
        JSONObject result = obj.optJSONObject("result");
        if (result != null) {
            model.sendMessage(MessageUtils.getMessage(CheckUpdateVersionModel.NEW_VERSION, new ArrayList<>(Arrays.asList(
                    result.optString("explain"), result.optString("version"), result.optString("url"),
                    result.optString("size"), result.optString("forceFlag")))));
        }
    }

    @Override
    public void callbackError(BaseApiParams params, int code) {
    }

    @Override
    public void callbackHttpSystemError(BaseApiParams params, int code) {
    }

    @Override
    public void callbackResolveError(BaseApiParams params, int code) {
    }
}
