/*
 * Handles the product-details response. On code 0 with a non-empty list, it caches the list on the
 * manager and forwards it to the task's callback, if there is one. An empty list or a non-zero
 * code is only logged, so the callback never runs and no purchase flow starts.
 */
package com.cynevel.hallo.ui.payment.channel;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import com.cynevel.hallo.util.Logger;

class SkuDetailsQueryListener implements SkuDetailsResponseListener {

    final QuerySkuDetailsTask query;

    SkuDetailsQueryListener(QuerySkuDetailsTask query) {
        this.query = query;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
        Logger.log("GoogleInBillings: onSkuDetailsResponse：" + result.getResponseCode() + " " + skuDetailsList);
        if (result.getResponseCode() == 0) {
            if (skuDetailsList == null || skuDetailsList.size() <= 0) {
                Logger.log("GoogleInBillings: 未找到对应的Google内购商品");
            } else {
                // The cache is replaced before the callback runs, so a later queryProduct reuses
                // this list without querying again.
                query.manager.skuDetailsList = skuDetailsList;
                if (query.callback != null) {
                    query.callback.onSuccess(skuDetailsList);
                }
            }
        } else {
            Logger.log("GoogleInBillings: 调起Google商品页失败:错误代码" + result.getResponseCode());
        }
    }
}
