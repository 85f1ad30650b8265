package com.cysaro.host.utils;

import android.app.Application;
import android.content.Intent;

import com.cysaro.host.utils.mode.CommonParams;

/**
 * 扩展功能包的回调接口
 */

public interface PluginCallback {
     /**
      * 初始化扩扩展功能包
      *
      * @param myApplication 当前应用的application
      */
     void initPlugin(Application myApplication);

     /**
      * 通话被拒绝回调
      *
      * @param userId       用户Id
      * @param userPhotoUrl 用户头像
      */
     void callRefuse(String userId, String userPhotoUrl);

     /**
      * 关闭打电话窗口
      *
      * @param userId 用户ID
      */
     void closePolicyCall(String userId);

     /**
      * 自动登录回调
      *
      * @param closeIntent 关闭按钮跳转的intent
      */
     void autoLogin(Intent closeIntent);

     /**
      * 自定义礼物发送界面
      *
      * @param userMsg 礼物赠送人信息
      */
     void sendGift(CommonParams userMsg);

}
