/*
 * Drives the billing client for one product type: it connects, looks up products, starts
 * purchases, and consumes or acknowledges completed ones. Callers build it with create, then
 * setProductType, then init, which creates the client and starts a connection. Each billing call
 * is wrapped in a task and handed to runWhenConnected, which runs the task at once or after a new
 * connection succeeds. The helper listeners share this object's package fields: they set
 * connected, fill the product cache, and call the setup and purchase callbacks.
 */
package com.cynevel.hallo.ui.payment.channel;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import com.cynevel.hallo.util.Logger;

/**
 * <pre>
 *  Title:
 *      GoogleBillingManager
 *  Description:
 *      Google计费SDK支持的商品有两类：1.消耗型商品 2.非消耗型商品（包含订阅）
 * </pre>
 */

public class GoogleBillingManager {

    /**
     * 市场上的应用内产品
     */
    public static final String TYPE_INAPP = "inapp"; // 一次性内购
    /**
     * 应用内订阅
     */
    public static final String TYPE_SUBS = "subs";   // 订阅型
    /**
     * Set by init. It is the context for the client and the host of the purchase screen.
     */
    Activity activity;
    /**
     * 产品类型
     */
    String productType;
    /**
     * Null until init runs. Every task and restorePurchase use it.
     */
    BillingClient billingClient;
    /**
     * Google Billing 连接状态回调
     */
    SetupCallback setupCallback;
    /**
     * 计费状态
     */
    boolean connected = false;
    /**
     * 商品列表信息
     */
    List<SkuDetails> skuDetailsList;
    /**
     * 购买交易后回调监听
     */
    PurchaseListener purchaseListener;

    /**
     * afterSetup may be null. BillingSetupListener runs it only when setup succeeds.
     */
    private void startConnection(final Runnable afterSetup) {
        billingClient.startConnection(new BillingSetupListener(this, afterSetup));
    }

    public static GoogleBillingManager create() {
        return new GoogleBillingManager();
    }

    /**
     * Queries and restorePurchase read productType when they run, so this must be called before
     * them.
     */
    public GoogleBillingManager setProductType(String productType) {
        this.productType = productType;
        return this;
    }

    public GoogleBillingManager init(Activity activity, SetupCallback callback) {
        this.activity = activity;
        this.setupCallback = callback;

        // 创建 BillingClient 实例并设置购买结果监听
        billingClient = BillingClient.newBuilder(activity)
                .setListener(new PurchasesUpdateListener(GoogleBillingManager.this))
                .enablePendingPurchases()
                .build();

        // 连接 Google Billing 服务
        startConnection(null);
        // init returns before the connection finishes. The setup callback reports the outcome
        // later.
        return this;
    }

    public void querySkuDetails(List<String> skuList, SkuDetailsCallback callback) {
        QuerySkuDetailsTask task = new QuerySkuDetailsTask(this, skuList, callback);
        runWhenConnected(task);
    }

    /**
     * If a cached list exists, the purchase starts from it; a cached list without productId starts
     * nothing and sends no new query. Without a cache, only productId is queried, and
     * SkuDetailsQueryCallback carries on from there.
     */
    public GoogleBillingManager queryProduct(final String productId) {
        if (skuDetailsList != null && skuDetailsList.size() > 0) {
            launchMatchingSku(skuDetailsList, productId);
        } else {
            // 查询Google商品信息
            List<String> skuList = new ArrayList<>();
            skuList.add(productId);
            querySkuDetails(skuList, new SkuDetailsQueryCallback(this, productId));
        }
        return this;
    }

    /**
     * Only the first entry whose SKU exactly equals the requested one is launched. If nothing
     * matches, nothing happens.
     */
    void launchMatchingSku(List<SkuDetails> list, String sku) {
        for (SkuDetails s: list) {
            if (s.getSku().equals(sku)) {
                launchPurchaseFlow(s);
                break;
            }
        }
    }

    private void launchPurchaseFlow(SkuDetails skuDetails) {
        LaunchPurchaseFlowTask task = new LaunchPurchaseFlowTask(this, skuDetails);
        runWhenConnected(task);
    }

    private void acknowledgePurchase(Purchase purchase) {
        AcknowledgePurchaseTask task = new AcknowledgePurchaseTask(this, purchase);
        runWhenConnected(task);
    }

    private void consumePurchase(Purchase purchase) {
        ConsumePurchaseTask task = new ConsumePurchaseTask(this, purchase);
        runWhenConnected(task);
    }

    /**
     * When connected, the task runs on the calling thread. Otherwise each call starts its own
     * connection attempt, and a failed attempt drops the task.
     */
    private void runWhenConnected(Runnable runnable) {
        if (connected) {
            runnable.run();
        } else {
            // 连接到Google Bill并在连接成功后执行
            startConnection(runnable);
        }
    }

    /**
     * 设置 购买 监听
     *
     * @param purchaseListener 监听接口
     */
    public void setPurchaseListener(PurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    /**
     * 恢复消耗 Google交易的商品，如果有
     */
    public void restorePurchase(final String productId) {
        try {
            // queryPurchases answers synchronously for the current product type. Any exception,
            // including one from calling before init, is printed and swallowed.
            Purchase.PurchasesResult purResult = billingClient.queryPurchases(productType);
            BillingResult result = purResult.getBillingResult();
            final List<Purchase> list = purResult.getPurchasesList();
            if (result.getResponseCode() == 0 && list != null) {
                for (Purchase purchase: list) {
                    // The loop stops at the first purchase whose SKUs contain productId. If that
                    // purchase is already acknowledged, it is left alone.
                    if (purchase.getSkus().contains(productId)) {
                        if (!purchase.isAcknowledged()) {
                            Logger.log("GoogleInBillings: 发现未消耗商品");
                            // One-time products are consumed, and subscriptions are only
                            // acknowledged. Any other product type gets neither.
                            if (GoogleBillingManager.TYPE_INAPP.equals(productType)) {
                                consumePurchase(purchase);
                            } else if (GoogleBillingManager.TYPE_SUBS.equals(productType)) {
                                acknowledgePurchase(purchase);
                            }
                        }
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 处理购买信息
     *
     * @param p 购买对象
     */
    void handlePurchase(Purchase p) {
        // State 1 is the purchased state, so pending purchases return here untouched.
        if (p.getPurchaseState() != 1) { // 仅处理已购买状态的订单
            return;
        }
        Logger.log("GoogleInBillings: 订单确认状态：" + p.isAcknowledged());
        // 未确认的
        if (!p.isAcknowledged()) {
            if (GoogleBillingManager.TYPE_INAPP.equals(productType)) {
                consumePurchase(p);
            } else if (GoogleBillingManager.TYPE_SUBS.equals(productType)) {
                acknowledgePurchase(p);
            }
        }
    }

    public interface SetupCallback {
        // Google Bill 连接成功回调
        void onConnected();

        // Google Bill 断开连接回调
        void onDisconnected();

        void onError();

    }

    public interface SkuDetailsCallback {
        // 商品信息查询回调
        void onSuccess(List<SkuDetails> list);
    }


    /**
     * Both completion listeners call onSuccess2 with the purchase's original JSON and signature,
     * in that order.
     */
    public interface PurchaseListener {

        /**
         * 购买商品或者恢复消耗商品时，消耗成功回调
         *
         * @param orderId 订单Id
         * @param payload 内部透传Id
         */
        void onSuccess2(String orderId, String payload);

        /**
         * 购买商品或者恢复消耗商品时，消耗异常回调
         */
        void onError2();

        /**
         * 购买商品时，取消回调
         */
        void onCancel();
    }
}
