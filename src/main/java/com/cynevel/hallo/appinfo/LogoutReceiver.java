/*
 * BroadcastReceiver that LoginManager registers for the logout action. On each broadcast it logs
 * its tag and calls the callback's onLogout, and it keeps the manager and tag it was built with.
 */
package com.cynevel.hallo.appinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cynevel.hallo.util.Logger;

class LogoutReceiver extends BroadcastReceiver {

   final LoginManager.LoginCallback listener;
   final String tag;
   final LoginManager manager;

   LogoutReceiver(LoginManager manager, String tag, LoginManager.LoginCallback listener) {
      this.manager = manager;
      this.tag = tag;
      this.listener = listener;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      Logger.d(tag + "：接收到登出广播");
      // Runs on the main thread, after the session data has already been cleared.
      listener.onLogout();
   }
}
