package com.cysaro.plugin.api;

import com.cysaro.host.utils.mode.BasicHttpApi;

public class ApiEndpoints implements BasicHttpApi {
    public static final String GET_GIFTS = "noss/getGifts.do";
    public static final String GET_GIFT_INFO = "noss/getGiftInfo.do";
    public static final String NEW_SEND_GIFT = "spectator/video/newSendGift.do";
    public static final String MEET_LOGIN = "noss/meetLogin.do";
    public static final String VIEW_PERSONAL_INFO = "spectator/mine/personalInfor/viewPersonalInfo.do";
    public static final String PLAZA_FOLLOW_OR_CANCEL = "spectator/plaza/followOrCancel.do";
    public static final String ROOM_HEARTBEAT = "spectator/room/newSpectatorHeartbeat.do";
    public static final String ANCHOR_STATUS = "spectator/video/getAnchorStatus.do";
    public static final String CONNECT_STATUS = "spectator/video/connect/newConnectStatus.do";
    public static final String RECEIVER_CALL = "spectator/video/connect/newReceiverCall.do";
    public static final String CLOSE_STRATEGY_MSG = "spectator/video/strategy/closeStrategyMsg.do";
    public static final String ADD_AGORA_LOG = "noss/addAgoraLog.do";
    public static final String GET_NEW_CALL_STATUS = "noss/getNewCallStatus.do";
    public static final String GET_REAL_MESSAGE = "spectator/chat/getRealMessage.do";
    public static final String GET_ALL_STAGES = "noss/getAllStages.do";
    public static final String LOVE_YOU = "spectator/video/loveyou.do";

    public static final String BROADCAST_FOLLOW_OR_CANCEL = "broadcast/spectator/followOrCancel";
    public static final String BROADCAST_FOLLOW_LIST = "broadcast/spectator/followList";
    public static final String BROADCAST_REMOVE_APPLY_FOR_CONNECT = "broadcast/spectator/removeApplyForConnect";
    public static final String BROADCAST_SPECTATOR_LEAVE_ROOM = "broadcast/spectator/spectatorLeaveTheRoom";
    public static final String BROADCAST_SPECTATOR_END_LINK_MIKE = "broadcast/spectator/spectatorEndLinkMike";
    public static final String BROADCAST_APPLY_FOR_CONNECT = "broadcast/spectator/applyForConnect";
    public static final String BROADCAST_ALL_OPEN_ROOM_LIST = "broadcast/spectator/allOpenBroadcastRoomList";
    public static final String BROADCAST_GO_ROOM = "broadcast/spectator/goBroadcastRoom";
    public static final String BROADCAST_SPECTATOR_LEAVE_THE_ROOM = "broadcast/spectator/spectatorLeaveTheRoom";
    public static final String BROADCAST_REFUSE_JOIN_ROOM = "broadcast/spectator/spectatorRefuseJoinTheRoom";
    public static final String BROADCAST_REFUSE_LINK_MIKE = "broadcast/spectator/spectatorRefuseLinkMike";
    public static final String BROADCAST_DRIVING_LINK_MIKE = "broadcast/spectator/spectatorDrivingLinkMike";
    public static final String BROADCAST_DEFAULT_SILVERS = "broadcast/spectator/spectatorDefaultSilvers";
    public static final String BROADCAST_HEARTBEAT = "broadcast/spectator/spectatorHeartbeat";
    public static final String BROADCAST_GET_ROOM_BY_ID = "broadcast/spectator/getBroadcastRoomById";
    public static final String BROADCAST_GET_APPLY_LOG = "broadcast/spectator/getSpectatorApplyLog";
}
