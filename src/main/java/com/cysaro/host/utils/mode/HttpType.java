/*
 * Gives every request type a distinct int id by drawing from one shared counter as the static
 * fields initialize in textual order. The first field gets 0 and each later field the next value,
 * so the ids run from 0 to 30. Afterwards the counter holds 31 unless something else draws from
 * it.
 */
package com.cysaro.host.utils.mode;

import java.util.concurrent.atomic.AtomicInteger;

public class HttpType {

    /**
     * Every id below is a getAndIncrement on this counter, so each value depends on how many draws
     * came before it.
     */
    public static AtomicInteger base = new AtomicInteger(0);   //默认初始值为0

    /**
     * 更新主页
     */
    public final static int GET_HOT_ANCHORS = base.getAndIncrement(); // 获取热门主播
    public final static int GET_FOLLOW_ANCHORS = base.getAndIncrement();    //获取关注主播
    public final static int GET_NEWEST_ANCHORS = base.getAndIncrement();    //获取新手主播

    /**
     * 登录注册
     */
    public final static int LOGIN = base.getAndIncrement();
    public final static int MEET_LOGIN = base.getAndIncrement();

    /**
     * 关注
     */
    public final static int GET_FOLLOW_STATUS = base.getAndIncrement();
    public final static int DO_FOLLOW = base.getAndIncrement();

    /**
     * 搜索
     */
    public final static int SEARCH_ANCHORS = base.getAndIncrement();

    /**
     * we chat
     */
    public final static int GetListByContribution = base.getAndIncrement();
    public final static int GetAllOfContribution = base.getAndIncrement();
    public final static int GetUserInfo = base.getAndIncrement();

    /**
     * 礼物
     */
    public final static int GetGiftList = base.getAndIncrement();
    public final static int SEND_GIFT = base.getAndIncrement();

    /**
     * 钻石充值
     */
    public final static int GET_PAY_OPTION = base.getAndIncrement();
    public final static int CREATE_ORDER = base.getAndIncrement();


    /**
     * 基本信息
     */
    public final static int GET_USER_INFO = base.getAndIncrement();
    public final static int UPDATE_USER_INFO = base.getAndIncrement(); // 修改用户信息接口
    public final static int UPLOAD_THUMB = base.getAndIncrement();  //上传头像
    public final static int MODIFY_ALBUM = base.getAndIncrement();    //修改相册
    public final static int DELETE_ALBUM = base.getAndIncrement();    //删除相册

    /**
     * FOLLOW_OR_NOT gets 20. Inserting or moving any field shifts the id of every field after it,
     * so compare ids through these constants rather than as literal numbers.
     */
    public final static int FOLLOW_OR_NOT = base.getAndIncrement(); // 是否关注接口

    public final static int GET_LIVE_OUT_OR_BAN = base.getAndIncrement();    //房间状态接口
    public final static int LIVE_HEART_BEAT = base.getAndIncrement();

    public final static int GET_NEWEST_ANCHOR = base.getAndIncrement();    //根据id获取主播

    /**
     * 我的钻石
     */
    public final static int GET_LATEST_DIAMONDS = base.getAndIncrement();

    public final static int CHECK_UPDATE = base.getAndIncrement(); // 获取app升级信息

    /**
     * 直播——互动
     */
    public final static int GET_ANCHOR_STATE = base.getAndIncrement(); //获取主播是否可以连线的状态
    public final static int SEND_CONNECT = base.getAndIncrement(); //观众发送连线请求
    public final static int CLOSE_CONNECT = base.getAndIncrement(); //观众关闭连线
    public final static int CALLING_PUSH = base.getAndIncrement();
    /**
     * As the last field, DID_BECOME gets 30.
     */
    public final static int DID_BECOME = base.getAndIncrement();
}
