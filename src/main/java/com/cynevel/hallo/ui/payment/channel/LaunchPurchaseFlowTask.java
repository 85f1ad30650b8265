/*
 * When run, opens the billing purchase screen for one product from the manager's activity. A
 * non-zero launch result is only logged. The buyer's outcome arrives separately through the
 * PurchasesUpdateListener registered in init.
 */
package com.cynevel.hallo.ui.payment.channel;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import com.cynevel.hallo.util.Logger;

class LaunchPurchaseFlowTask implements Runnable {

    final GoogleBillingManager manager;
    final SkuDetails skuDetails;

    LaunchPurchaseFlowTask(GoogleBillingManager manager, SkuDetails skuDetails) {
        this.manager = manager;
        this.skuDetails = skuDetails;
    }

    @Override
    public void run() {
        BillingFlowParams purchaseParams =
                BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();
        // manager.activity is the one passed to init, so init must have run before this task runs.
        BillingResult responseCode = manager.billingClient.launchBillingFlow(manager.activity, purchaseParams);
        if (responseCode.getResponseCode() != 0) {
            Logger.log("GoogleInBillings: 调起Google商品页失败:错误代码" + responseCode.getResponseCode());
        }
    }
}
