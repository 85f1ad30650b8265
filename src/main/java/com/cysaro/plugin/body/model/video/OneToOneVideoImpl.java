package com.cysaro.plugin.body.model.video;

import android.os.Handler;

import com.cysaro.host.utils.mode.BaseModel;
import com.cysaro.plugin.api.ApiEndpoints;
import com.cysaro.plugin.api.EventType;
import com.cysaro.plugin.base.model.DefaultApiParams;
import com.cysaro.plugin.manager.PluginManager;

/**
 * 一对一视频通话的网络请求：通话状态上报、通话心跳、声网日志上传记录。
 * 结果以 Message 发给构造时传入的 Handler（可为 null）。
 */
public class OneToOneVideoImpl extends BaseModel implements OneToOneVideoModel {

    /** 声网日志记录请求 id（LogUploadCallback 写入） */
    String uploadLogRequestId = "";
    private String callActionRequestId = "";
    private String heartBeatRequestId = "";

    public OneToOneVideoImpl(Handler handler) {
        super(handler);
    }

    /**
     * 上报通话状态
     *
     * @param action   状态（1 接通、2 挂断、8 拒绝、10 重发未完成的通话 ...）
     * @param anchorId 主播 id
     * @param callId   通话 id
     * @param duration 通话时长
     * @param extra    附加信息
     */
    public void sendCallAction(int action, String anchorId, String callId, long duration, String extra) {
        sendCallActionWithExtra(action, anchorId, callId, "", duration, extra);
    }

    /** 同 sendCallAction，另带策略 id（插件/服务端发起的通话） */
    public void sendCallActionWithExtra(int action, String anchorId, String callId, String strategyId, long duration, String extra) {
        DefaultApiParams params = new DefaultApiParams();
        params.setUrl(ApiEndpoints.CONNECT_STATUS).setApiType(EventType.typeIdB);
        params.put("anchorId", anchorId)
                .put("callId", callId)
                .put("status", action + "")
                .put("strategyId", strategyId == null ? "" : strategyId)
                .put("duration", duration + "")
                .put("extra", extra == null ? "" : extra)
                .put("userType", "1")
                .put("token", PluginManager.getInstance().getKeyValueStore().getString("host_token", ""));
        callActionRequestId = request(params, new FollowCallback(this, action));
    }

    @Override
    public void sendHeartBeat(String anchorId, String callId) {
        PluginManager.getInstance().addVideoMark(PluginManager.MARK_SEND_HEARTBEAT, "", "");
        DefaultApiParams params = new DefaultApiParams();
        params.setUrl(ApiEndpoints.ROOM_HEARTBEAT).setApiType(EventType.SPECTATOR_HEARTBEAT);
        params.put("anchorId", anchorId)
                .put("callId", callId)
                .put("userType", "1")
                .put("token", PluginManager.getInstance().getKeyValueStore().getString("host_token", ""));
        heartBeatRequestId = request(params, new HeartBeatCallback(this));
    }

    @Override
    public void destroy() {
        cancelRequest(heartBeatRequestId);
        destroyModel();
    }
}
