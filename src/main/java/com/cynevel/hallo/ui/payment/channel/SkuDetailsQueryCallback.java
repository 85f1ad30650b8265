/*
 * Continues a queryProduct call once product details arrive. It stores the list on the manager as
 * the product cache and starts the purchase flow for the first entry whose SKU equals the
 * requested one.
 */
package com.cynevel.hallo.ui.payment.channel;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

class SkuDetailsQueryCallback implements GoogleBillingManager.SkuDetailsCallback {

    final GoogleBillingManager manager;
    final String sku;

    SkuDetailsQueryCallback(GoogleBillingManager manager, String sku) {
        this.manager = manager;
        this.sku = sku;
    }

    @Override
    public void onSuccess(List<SkuDetails> result) {
        manager.skuDetailsList = result;
        if (result != null && result.size() > 0) {
            manager.launchMatchingSku(result, sku);
        }
    }
}
