/*
 * Receives the result of consuming a one-time purchase. On code 0 it passes the purchase's
 * original JSON and signature to the manager's purchase listener. Any other code is only logged.
 */
package com.cynevel.hallo.ui.payment.channel;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import com.cynevel.hallo.util.Logger;

class ConsumeListener implements ConsumeResponseListener {

    final ConsumePurchaseTask task;

    ConsumeListener(ConsumePurchaseTask task) {
        this.task = task;
    }

    @Override
    public void onConsumeResponse(BillingResult result, String s) {
        if (result.getResponseCode() == 0) {
            Logger.log("GoogleInBillings: 消耗商品成功");
            if (task.manager.purchaseListener != null) {
                task.manager.purchaseListener.onSuccess2( task.purchase.getOriginalJson(), task.purchase.getSignature());
            }
        } else {
            Logger.log("GoogleInBillings: 消耗商品失败");
        }
    }
}
