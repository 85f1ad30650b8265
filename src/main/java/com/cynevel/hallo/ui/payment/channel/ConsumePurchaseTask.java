/*
 * When run, consumes one purchase by its token through the manager's billing client. The outcome
 * goes to a ConsumeListener, which reads this task's manager and purchase.
 */
package com.cynevel.hallo.ui.payment.channel;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;

class ConsumePurchaseTask implements Runnable {

    final GoogleBillingManager manager;
    final Purchase purchase;

    ConsumePurchaseTask(GoogleBillingManager manager, Purchase purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        ConsumeParams params =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        manager.billingClient.consumeAsync(params, new ConsumeListener(this));
    }
}
