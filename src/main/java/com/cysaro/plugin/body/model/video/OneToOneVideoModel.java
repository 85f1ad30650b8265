package com.cysaro.plugin.body.model.video;

/**
 * 一对一视频通话的接口
 */
public interface OneToOneVideoModel {

    /** 通话心跳（扣费），结果：5 成功(result)、6 失败、9 余额不足、17 登录失效 */
    void sendHeartBeat(String anchorId, String callId);

    void destroy();
}
