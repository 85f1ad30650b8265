package com.cysaro.host.utils.common;

/**
 * 直播/插件界面关闭通知
 */
public interface ILiveCloseListener {
    void liveClosed();
}
