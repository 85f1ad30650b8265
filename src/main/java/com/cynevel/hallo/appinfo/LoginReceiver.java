/*
 * BroadcastReceiver that LoginManager registers for the login action. On each broadcast it logs
 * its tag and calls the callback's onLogin, and it keeps the manager and tag it was built with.
 */
package com.cynevel.hallo.appinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cynevel.hallo.util.Logger;

class LoginReceiver extends BroadcastReceiver {

   final LoginManager.LoginCallback listener;
   final LoginManager manager;
   final String tag;

   LoginReceiver(LoginManager manager, String tag, LoginManager.LoginCallback listener) {
      this.manager = manager;
      this.tag = tag;
      this.listener = listener;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      Logger.d(tag + "：接收到登录广播");
      // Runs on the main thread, where LocalBroadcastManager delivers its broadcasts.
      listener.onLogin();
   }
}
