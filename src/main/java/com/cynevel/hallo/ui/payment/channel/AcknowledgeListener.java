/*
 * Receives the result of acknowledging a subscription purchase. On response code 0 it hands the
 * purchase's original JSON and signature to the manager's purchase listener. Any other code is
 * only logged, so the purchase listener hears nothing about the failure.
 */
package com.cynevel.hallo.ui.payment.channel;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

class AcknowledgeListener implements AcknowledgePurchaseResponseListener {

    final AcknowledgePurchaseTask task;

    AcknowledgeListener(AcknowledgePurchaseTask task) {
        this.task = task;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult response) {
        if (response.getResponseCode() == 0) {
            Log.d("GoogleInBillings", "确认订阅型商品成功");
            // The purchase listener is read when the response arrives, so a listener set after the
            // acknowledgement started is still used.
            if (task.manager.purchaseListener != null) {
                task.manager.purchaseListener.onSuccess2( task.purchase.getOriginalJson(), task.purchase.getSignature());
            }
        } else {
            Log.d("GoogleInBillings", "确认订阅型商品失败");
        }
    }
}
