package com.cysaro.plugin.body.model.user;

import android.os.Handler;

import com.cysaro.host.utils.UserInfoData;
import com.cysaro.host.utils.common.CheckUtils;
import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mode.BaseModel;
import com.cysaro.host.utils.mvp.model.BaseApiParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;
import com.cysaro.plugin.api.ApiEndpoints;
import com.cysaro.plugin.api.EventType;
import com.cysaro.plugin.base.model.DefaultApiParams;
import com.cysaro.plugin.manager.PluginManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主播资料：viewPersonalInfo.do 拉取（按用户缓存在插件存储 "user_info_<id>"），followOrCancel.do 关注
 */
public class UserInfoModelImpl extends BaseModel implements UserInfoModel {

    public static final int USER_INFO_LOADED = 101101;
    public static final int FOLLOW_SUCCESS = 101111;
    public static final int FOLLOW_FAILED = 101112;

    private static final String CACHE_PREFIX = "user_info_";

    private String userInfoRequest = "";
    private String followRequest = "";

    public UserInfoModelImpl(Handler handler) {
        super(handler);
    }

    @Override
    public UserInfoData getCachedUserInfo(String userId) {
        String json = PluginManager.getInstance().getKeyValueStore().getString(CACHE_PREFIX + userId, "");
        if (!CheckUtils.stringIsEmpty(json)) {
            try {
                return new UserInfoData(new JSONObject(json));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new UserInfoData();
    }

    @Override
    public void getUserInfo(final String userId) {
        cancelRequest(userInfoRequest);
        DefaultApiParams params = new DefaultApiParams();
        params.setUrl(ApiEndpoints.VIEW_PERSONAL_INFO).setApiType(EventType.typeIdC);
        params.put("personId", userId);
        userInfoRequest = request(params, new IModelCallback() {
            @Override
            public void callbackOk(BaseApiParams api, int code, JSONObject json) {
                JSONObject result = json.optJSONObject("result");
                if (result != null) {
                    PluginManager.getInstance().getKeyValueStore().putString(CACHE_PREFIX + userId, result.toString());
                    sendMessage(MessageUtils.getMessage(USER_INFO_LOADED));
                }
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
        });
    }

    @Override
    public void setFollow(String userId, boolean follow) {
        cancelRequest(followRequest);
        DefaultApiParams params = new DefaultApiParams();
        params.setUrl(ApiEndpoints.PLAZA_FOLLOW_OR_CANCEL).setApiType(EventType.FOLLOW_OR_CANCEL);
        params.put("anchorId", userId).put("follow", follow ? "1" : "0");
        followRequest = request(params, new IModelCallback() {
            @Override
            public void callbackOk(BaseApiParams api, int code, JSONObject json) {
                sendMessage(MessageUtils.getMessage(FOLLOW_SUCCESS));
            }

            @Override
            public void callbackError(BaseApiParams api, int code) {
                sendMessage(MessageUtils.getMessage(FOLLOW_FAILED));
            }

            @Override
            public void callbackHttpSystemError(BaseApiParams api, int code) {
                sendMessage(MessageUtils.getMessage(FOLLOW_FAILED));
            }

            @Override
            public void callbackResolveError(BaseApiParams api, int code) {
                sendMessage(MessageUtils.getMessage(FOLLOW_FAILED));
            }
        });
    }

    @Override
    public void destroyModel() {
        cancelRequest(userInfoRequest);
        cancelRequest(followRequest);
        super.destroyModel();
    }
}
