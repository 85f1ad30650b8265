/*
 * Issues spectator-side broadcast room requests. Each interface method builds DefaultApiParams for
 * one broadcast/spectator endpoint, sends it through BaseModel.request with a callback bound to
 * this model, and keeps the returned id in requestId. Because every request overwrites that id,
 * hideLoading can cancel only the latest one. linking and datingList are package-visible, so other
 * classes in the package can read or change them.
 */
package com.cysaro.plugin.body.model.videodating;

import android.os.Handler;
import android.text.TextUtils;

import com.cysaro.host.utils.mode.BaseModel;
import com.cysaro.host.utils.mode.CommonParams;
import com.cysaro.plugin.base.model.DefaultApiParams;
import com.cysaro.plugin.body.entity.VideoDatingData;
import com.cysaro.plugin.api.EventType;
import com.cysaro.plugin.manager.PluginManager;

import java.util.ArrayList;
import java.util.List;

public class VideoDatingModeImpl extends BaseModel implements VideoDatingContract.VideoDatingView {
    public static final int VALUE_50 = 50;
    public static final int VALUE_51 = 51;
    public static final int VALUE_52 = 52;
    public static final int VALUE_53 = 53;
    public static final int VALUE_54 = 54;
    public static final int VALUE_55 = 55;
    public static final int VALUE_56 = 56;
    public static final int VALUE_57 = 57;
    public static final int VALUE_64 = 64;
    public static final int VALUE_65 = 65;
    public static final int VALUE_66 = 66;
    public static final int VALUE_67 = 67;
    private static final int VALUE_9511 = 9511;
    private static final int VALUE_9004 = 9004;
    private static final int VALUE_9006 = 9006;
    private static final int VALUE_9508 = 9508;
    private static final int VALUE_6000 = 6000;
    private static final int VALUE_6001 = 6001;
    private static final int VALUE_6002 = 6002;
    private static final int VALUE_9512 = 9512;
    private static final int VALUE_9513 = 9513;
    private static final int VALUE_9514 = 9514;
    private static final int VALUE_9501 = 9501;
    private static final int VALUE_9500 = 9500;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 = 6;
    public static final int VALUE_7 = 7;
    public static final int VALUE_8 = 8;
    public static final int VALUE_9 = 9;
    public static final int VALUE_16 = 16;
    private static final int VALUE_17 = 17;
    private static final int VALUE_18 = 18;
    public static final int VALUE_19 = 19;
    public static final int VALUE_20 = 20;
    public static final int VALUE_33 = 33;
    public static final int VALUE_34 = 34;
    public static final int VALUE_35 = 35;
    public static final int VALUE_37 = 37;
    public static final int VALUE_38 = 38;
    public static final int VALUE_39 = 39;
    public static final int VALUE_40 = 40;
    public static final int VALUE_41 = 41;
    public static final int VALUE_48 = 48;
    public static final int VALUE_49 = 49;
    /**
     * Id of the most recent request. Each method below replaces it, and hideLoading clears it to
     * "" after cancelling.
     */
    private String requestId;
    /**
     * Fixed at 20 in the constructor and sent as pageSize by showGiftResult.
     */
    private final int pageSize;
    /**
     * Starts false; isAttached returns it as is.
     */
    boolean linking;
    List<VideoDatingData> datingList;
    public VideoDatingModeImpl(Handler handler) {
        super(handler);
        pageSize = 20;
        linking = false;
        datingList = new ArrayList<>();
    }

    @Override
    public void showRoomDetail(String roomId, String spectatorId, String anchorId) {
        DefaultApiParams apiParams = new DefaultApiParams();
        apiParams.put("broadcastRoomId", roomId)
                .put("spectatorId", spectatorId)
                .put("anchorId" ,anchorId)
                .put("spectatorToken", PluginManager.getInstance().getKeyValueStore().getString("host_token",""))
                .setApiType(EventType.APPLY_FOR_CONNECT)
                .setUrl("broadcast/spectator/applyForConnect");
        requestId =  request(apiParams,new RoomIdCallback(this));
    }

    @Override
    public void showRechargeInfo(String roomId, String anchorId, String inviteLinkMikeId) {
        DefaultApiParams apiParams = new DefaultApiParams();
        apiParams.put("broadcastRoomId", roomId)
                .put("anchorId", anchorId)
                .put("inviteLinkMikeId", inviteLinkMikeId)
                .setApiType(EventType.SPECTATOR_REFUSE_LINK_MIKE)
                .setUrl("broadcast/spectator/spectatorRefuseLinkMike");
        requestId = request(apiParams, new DatingStartCallback(this));
    }

    @Override
    public void showGiftList(String broadCastRoomId, String spectatorId, String anchorId) {
        DefaultApiParams apiParams = new DefaultApiParams();
        apiParams.put("broadcastRoomId",broadCastRoomId)
                .put("spectatorId",spectatorId)
                .put("anchorId", anchorId).setApiType(EventType.GO_BROADCAST_ROOM)
        .setUrl("broadcast/spectator/goBroadcastRoom");
        requestId = request(apiParams, new VideoDatingDetailCallback(this));
    }

    @Override
    public void showAgreement(String anchorId, String id, String applylinkmike) {
        DefaultApiParams apiParams = new DefaultApiParams();
        apiParams.put("id", id)
                .put("anchorId", anchorId)
                .put("applyLinkMikeId", applylinkmike)
                .setApiType(EventType.SPECTATOR_END_LINK_MIKE)
                .setUrl("broadcast/spectator/spectatorEndLinkMike");
        requestId = request(apiParams, new FollowActionCallback(this));
    }

    @Override
    public void hideLoading() {
        if(!TextUtils.isEmpty(requestId)){
            cancelRequest(requestId);
            requestId = "";
        }
    }

    @Override
    public void showTip(String broadCastRoomId) {
        DefaultApiParams apiParams = new DefaultApiParams();
        apiParams.put("broadcastRoomId", broadCastRoomId)
                .setApiType(EventType.GET_BROADCAST_ROOM_BY_ID)
                .setUrl("broadcast/spectator/getBroadcastRoomById");
        requestId = request(apiParams, new VideoDatingInfoCallback(this));
    }

    @Override
    public void showLoading() {
        CommonParams params = new DefaultApiParams();
        params.setApiType(EventType.SPECTATOR_DEFAULT_SILVERS)
        .setUrl("broadcast/spectator/spectatorDefaultSilvers");
        requestId = request(params, new NoOpCallback(this));
    }

    @Override
    public void showNickname(String inviteJoinRoomId) {
        DefaultApiParams apiParams = new DefaultApiParams();
        apiParams.put("inviteJoinRoomId", inviteJoinRoomId)
                .setApiType(EventType.SPECTATOR_REFUSE_JOIN_THE_ROOM)
                .setUrl("broadcast/spectator/spectatorRefuseJoinTheRoom");
        requestId = request(apiParams, new VideoDatingActionCallback(this));
    }

    @Override
    public void showGiftResult(int pageNum, int code) {
        DefaultApiParams apiParams = new DefaultApiParams();
        apiParams.put("pageNum", String.valueOf(pageNum)).put("pageSize", String.valueOf(pageSize)).setApiType(EventType.ALL_OPEN_BROADCAST_ROOM_LIST).setUrl("broadcast/spectator/allOpenBroadcastRoomList");
        requestId = request(apiParams, new VideoDatingListCallback(this, pageNum));
    }

    @Override
    public boolean isAttached() {
        return linking;
    }

    @Override
    public void showToast(String id) {
        DefaultApiParams apiParams = new DefaultApiParams();
        apiParams.put("spectatorApplyLintMinkRecordId", id).setApiType(EventType.REMOVE_APPLY_FOR_CONNECT).setUrl("broadcast/spectator/removeApplyForConnect");
        requestId = request(apiParams, new SilentCallback(this));
    }

    @Override
    public void showUserInfo(String follow, String id) {
        DefaultApiParams apiParams = new DefaultApiParams();
        apiParams.put("follow", follow).put("anchorId", id).setApiType(EventType.FOLLOW_OR_CANCEL).setUrl("broadcast/spectator/followOrCancel");
        requestId = request(apiParams, new ErrorCodeCallback(this));
    }

    @Override
    public void showError(String id) {
        DefaultApiParams apiParams = new DefaultApiParams();
        apiParams.put("id", id).setApiType(EventType.SPECTATOR_LEAVE_THE_ROOM).setUrl("broadcast/spectator/spectatorLeaveTheRoom");
        requestId = request(apiParams, new IgnoreAllCallback(this));
    }

    @Override
    public void showRoomInfo(String roomId, String anchorId, String applylinkmikeId, String callId, String type) {
        DefaultApiParams apiParams = new DefaultApiParams();
        apiParams.put("broadcastRoomId", roomId).put("anchorId", anchorId).put("token", PluginManager.getInstance().getKeyValueStore().getString("host_token",""))
                .put("inviteLinkMikeId", applylinkmikeId)
                .put("callId", callId)
                .put("userType", "1")
                .put("linkType", type)
                .setApiType(EventType.SPECTATOR_DRIVING_LINK_MIKE)
                .setUrl("broadcast/spectator/spectatorDrivingLinkMike");
        requestId = request(apiParams, new DatingMatchCallback(this));
    }

    @Override
    public void showMessage(String broadcastRoomId, String anchorId) {
        DefaultApiParams apiParams = new DefaultApiParams();
        apiParams.put("anchorId", anchorId).put("broadcastRoomId", broadcastRoomId).setApiType(EventType.GET_SPECTATOR_APPLY_LOG).setUrl("broadcast/spectator/getSpectatorApplyLog");
        requestId = request(apiParams, new FollowStatusCallback(this));
    }

    @Override
    public void showFollowResult(String callId,String userType, String anchorId) {
        DefaultApiParams apiParams = new DefaultApiParams();
        apiParams.put("callId", callId).put("userType", userType).put("anchorId", anchorId)
                .put("token", PluginManager.getInstance().getKeyValueStore().getString("host_token",""))
                .setApiType(EventType.SPECTATOR_HEARTBEAT).setUrl("broadcast/spectator/spectatorHeartbeat");
        requestId = request(apiParams, new DatingHeartBeatCallback(this));
    }
}
