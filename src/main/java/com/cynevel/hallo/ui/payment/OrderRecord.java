/*
 * Holds one purchase order: the product ID, the order ID, an internal order number kept as the
 * payload, and whether the purchase has been consumed. It is a plain mutable holder. The
 * no-argument constructor leaves every string null and consumed false until the setters fill them.
 * The public constants give payment codes and channel tags for other code to use.
 */
package com.cynevel.hallo.ui.payment;

/**
 * <pre>
 *  Title:
 *      OrderRecord
 *  Description:
 *      订单数据对象
 * </pre>
 */

public class OrderRecord {

    public static final int PAY_CODE_16 = 16;
    public static final int PAY_CODE_17 = 17;
    public static final int PAY_CODE_18 = 18;

    public static final String DOKY_PT = "doky_pt";
    public static final String CODA_PT = "coda_pt";
    /**
     * google内购计费
     */
    public static final String GOOGLE_IN_APP = "google_in_app";
    /**
     * 商品ID
     */
    private String productId;
    /**
     * 订单ID，订单号
     */
    private String orderId;
    /**
     * 内部订单号
     */
    private String payload;
    /**
     * 是否消耗
     */
    private boolean consumed;

    /**
     * This constructor leaves consumed false, so a record built with it starts as not consumed.
     */
    public OrderRecord(String productId, String orderId, String payload) {
        this.productId = productId;
        this.orderId = orderId;
        this.payload = payload;
    }

    public OrderRecord() {

    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }

    public String getPayload() {
        return payload;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public String getProductId() {
        return productId;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
