/*
 * When run, queries product details for a list of SKUs using the manager's current product type.
 * The result goes, together with this task, to a SkuDetailsQueryListener, which caches the list on
 * the manager and calls the callback.
 */
package com.cynevel.hallo.ui.payment.channel;

import com.android.billingclient.api.SkuDetailsParams;

import java.util.List;

class QuerySkuDetailsTask implements Runnable {

    final GoogleBillingManager manager;
    final List skus;
    final GoogleBillingManager.SkuDetailsCallback callback;

    QuerySkuDetailsTask(GoogleBillingManager manager, List skus, GoogleBillingManager.SkuDetailsCallback callback) {
        this.manager = manager;
        this.skus = skus;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The type is read when the task runs, not when it is created, so setProductType must have
        // been called by then.
        SkuDetailsParams.Builder params =
                SkuDetailsParams.newBuilder()
                        .setSkusList(skus)
                        .setType(manager.productType);
        manager.billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsQueryListener(this));
    }
}
