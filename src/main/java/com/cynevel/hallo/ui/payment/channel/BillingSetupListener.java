/*
 * Tracks the billing connection for one manager. It sets the shared connected flag, relays the
 * setup outcome to the manager's setup callback, and runs a pending task only after a successful
 * setup.
 */
package com.cynevel.hallo.ui.payment.channel;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import com.cynevel.hallo.util.Logger;

class BillingSetupListener implements BillingClientStateListener {

    final GoogleBillingManager manager;
    final Runnable afterSetup;

    BillingSetupListener(GoogleBillingManager manager, Runnable afterSetup) {
        this.manager = manager;
        this.afterSetup = afterSetup;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() == 0) {
            Logger.log("GoogleInBillings: Google InBilling配置成功");
            // The flag is set before the callback and the pending task run, so any call they make
            // through runWhenConnected runs at once instead of opening another connection.
            manager.connected = true;
            // The billing client is ready. You can query purchases here.
            if (manager.setupCallback != null) {
                manager.setupCallback.onConnected();
            }
            if (afterSetup != null) {
                afterSetup.run();
            }
        } else {
            // On failure the pending task is dropped without running, and connected keeps its
            // previous value.
            Logger.log("GoogleInBillings: Google InBilling配置失败：错误代码" + result.getResponseCode());
            if (manager.setupCallback != null) {
                manager.setupCallback.onError();
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Logger.log("GoogleInBillings: Google InBilling断开连接");
        // Clearing the flag makes the next runWhenConnected start a new connection before it runs
        // its task.
        manager.connected = false;
        if (manager.setupCallback != null) {
            manager.setupCallback.onDisconnected();
        }
    }
}
