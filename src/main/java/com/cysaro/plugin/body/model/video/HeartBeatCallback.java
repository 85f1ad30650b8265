package com.cysaro.plugin.body.model.video;

import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mvp.model.BaseApiParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;
import com.cysaro.plugin.manager.PluginManager;

import org.json.JSONException;
import org.json.JSONObject;

/** 通话心跳结果 */
class HeartBeatCallback extends IModelCallback {
    final OneToOneVideoImpl view;

    HeartBeatCallback(OneToOneVideoImpl view) {
        this.view = view;
    }

    @Override
    public void callbackOk(BaseApiParams api, int code, JSONObject jsonObject) throws JSONException {
        PluginManager.getInstance().addVideoMark(PluginManager.MARK_HEARTBEAT_SUCCESS, "", "");
        JSONObject result = jsonObject.optJSONObject("result");
        view.sendMessage(MessageUtils.getMessage(5, result == null ? "" : result.toString()));
    }

    @Override
    public void callbackError(BaseApiParams api, int code, JSONObject jsonObject) {
        PluginManager.getInstance().addVideoMark(PluginManager.MARK_HEARTBEAT_FAIL, code + "", "");
        switch (code) {
            case 8000:
                view.sendMessage(MessageUtils.getMessage(9));
                break;
            case 9003:
                view.sendMessage(MessageUtils.getMessage(17));
                break;
            default:
                view.sendMessage(MessageUtils.getMessage(6));
                break;
        }
    }

    @Override
    public void callbackError(BaseApiParams api, int code) {
    }

    @Override
    public void callbackHttpSystemError(BaseApiParams api, int code) {
        PluginManager.getInstance().addVideoMark(PluginManager.MARK_HEARTBEAT_FAIL, code + "", "");
        view.sendMessage(MessageUtils.getMessage(6));
    }

    @Override
    public void callbackResolveError(BaseApiParams api, int code) {
        PluginManager.getInstance().addVideoMark(PluginManager.MARK_HEARTBEAT_FAIL, code + "", "");
        view.sendMessage(MessageUtils.getMessage(6));
    }
}
