/*
 * Receives purchase results from the billing client and routes them. Code 0 with a list sends each
 * purchase to handlePurchase, code 1 calls onCancel, and anything else calls onError2. Success is
 * not reported here; it comes later from the consume or acknowledge listener.
 */
package com.cynevel.hallo.ui.payment.channel;

import android.support.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import com.cynevel.hallo.util.Logger;

/**
 * <pre>
 *  Title:
 *      PurchasesUpdateListener
 *  Description:
 *      Google Play 订单状态回调：返回码0时处理订单，1为用户取消，其他为订单错误。
 * </pre>
 */

class PurchasesUpdateListener implements PurchasesUpdatedListener {

    final GoogleBillingManager manager;

    PurchasesUpdateListener(GoogleBillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, @Nullable List<Purchase> purchases) {
        Logger.log("GoogleInBillings: onPurchasesUpdated: " + result.getResponseCode());
        // Code 0 with a null list falls through to the last branch and is reported as an error.
        if (result.getResponseCode() == 0 && purchases != null) {
            Logger.log("GoogleInBillings", purchases.toString());
            for (Purchase purchase : purchases) {
                manager.handlePurchase(purchase);
            }
        } else if (result.getResponseCode() == 1) {
            Logger.log("GoogleInBillings: 取消订单");
            if (manager.purchaseListener != null) {
                // 取消支付
                manager.purchaseListener.onCancel();
            }
        } else {
            Logger.log("GoogleInBillings: 订单错误");
            if(manager.purchaseListener != null){
                // 支付失败
                manager.purchaseListener.onError2();
            }
        }
    }
}
