/*
 * When run, acknowledges one purchase by its token. The manager passes it through
 * runWhenConnected, so it may run only after a connection is made. The result goes to an
 * AcknowledgeListener, which reads this task's manager and purchase.
 */
package com.cynevel.hallo.ui.payment.channel;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.Purchase;

class AcknowledgePurchaseTask implements Runnable {

    final GoogleBillingManager manager;
    final Purchase purchase;

    AcknowledgePurchaseTask(GoogleBillingManager manager, Purchase purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        AcknowledgePurchaseParams params =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        manager.billingClient.acknowledgePurchase(params, new AcknowledgeListener(this));
    }
}
