/*
 * Endpoint paths for the backend, grouped by feature: login and update checks, plaza anchor lists,
 * following, search, rooms and gifts, payment, contribution lists, interactive connect calls and
 * personal info. Each path is relative and is appended to the base URL by YxApiParams.setUrl. Many
 * of them share a name with an int id in HttpType that tells requests apart.
 */
package com.cysaro.host.utils.mode;

public class HttpApi implements BasicHttpApi {

    /*
	 * http无需session参数路径
	 */
    public static final String MEET_LOGIN_URL = "noss/meetLogin.do"; // 游客会话建立登陆（游客模式）
    /**
     * These share the noss/ prefix of the meet-login path, unlike the spectator/ and common/ paths
     * below.
     */
    public static final String LOGIN_URL = "noss/login.do";
    public static final String CHECK_UPDATE = "noss/checkUpdate.do";// app升级,含强制升级
    public static final String UPDATE_ALBUM = "common/updateSpectatorAlbum.do";

    //////////////////////////////////////////////////////////
    public static final String DID_BECOME_URL = "/spectator/appDidBecomeActive.do";//前台展示
    /**
     * 更新主页
     */
    public static final String GET_HOT_ANCHORS = "spectator/plaza/getHotAnchors.do";   //热门主播(页面头部)
    public static final String GET_FOLLOW_ANCHORS = "spectator/plaza/getFollowAnchors.do";    //关注主播(页面头部)
    public static final String GET_NEWEST_ANCHORS = "spectator/plaza/getNewestAnchors.do";    //最新主播(页面头部)

    public static final String GET_FOLLOW_STATUS = "spectator/getAnchorInfo.do";
    /**
     * DO_FOLLOW and FOLLOW_OR_NOT hold the same path, so either constant reaches the same
     * endpoint.
     */
    public static final String DO_FOLLOW = "spectator/plaza/followOrCancel.do";

    public static final String SEARCH_ANCHORS = "spectator/plaza/searchAnchors.do";    //搜索主播
    public static final String UPLOAD_THUMB = "common/modifySpectatorAvatar.do";

    public static final String GetGiftList = "spectator/room/getGifts.do";
    /**
     * The room group: gift list, sending gifts, out-or-ban room status and the spectator
     * heartbeat.
     */
    public static final String SEND_GIFT = "spectator/room/sendGifts.do";
    public static final String GET_LIVE_OUT_OR_BAN = "spectator/room/getOutOrBan.do";
    public static final String LIVE_HEART_BEAT = "spectator/room/spectatorHeartbeat.do";

    /**
     * This path and DID_BECOME_URL start with a slash, which setUrl keeps as it is when appending
     * the path to the base.
     */
    public static final String CALLING_PUSH = "/spectator/video/sendGeTuiNotifyToUser.do";//互动连线，主播端发送推送给观众
    /**
     * 我的->充值
     */
    public static final String GET_PAY_OPTION = "spectator/getPayOptions.do";
    public static final String CREATE_ORDER = "spectator/createPayOrder.do";

    /**
     * we chat
     */
    public static final String GetListByContribution = "spectator/room/getListByContribution.do";
    public static final String GetAllOfContribution = "spectator/getAllOfContribution.do";
    public static final String GetUserInfo = "spectator/rongYun/getUserInfos.do";
    public static final String GET_NEWEST_ANCHOR = "spectator/chat/getNewestAnchorsById.do";

    /**
     * Connect, close and anchor-status calls for interactive video, matching SEND_CONNECT,
     * CLOSE_CONNECT and GET_ANCHOR_STATE in HttpType by name.
     */
    public static final String SEND_CONNECT_URL = "spectator/video/connect/sendConnect.do";
    public static final String CLOSE_CONNECT_URL = "spectator/video/connect/closeConnect.do";
    public static final String GET_ANCHOR_STATE_URL = "spectator/video/getAnchorStatus.do";

    /**
     * 基本信息
     */
    public static final String GET_USER_INFO = "spectator/mine/personalInfor/viewPersonalInfo.do";
    public static final String UPDATE_USER_INFO = "spectator/updateSpectatorInfo.do";

    /**
     * Latest diamond balance and album deletion, both under spectator/mine/.
     */
    public static final String GET_LATEST_DIAMONDS = "spectator/mine/getLatestDiamonds.do";
    public static final String DELETE_ALBUM = "spectator/mine/personalInfor/deleteSpectatorAlbum.do";

    public static final String FOLLOW_OR_NOT = "spectator/plaza/followOrCancel.do";

}
