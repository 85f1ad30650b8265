/*
 * Describes a product to buy (ID, price, display texts, currency, type, order number and an extra
 * string) and can travel between components as a Parcelable. writeToParcel writes the eight fields
 * in a fixed order, and the protected Parcel constructor reads them back in that same order, so
 * the two must change together. An instance is built either with the full constructor or with the
 * no-argument constructor plus setters; no values are checked.
 */
package com.cynevel.hallo.ui.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 购买商品的描述对象
 */
public class ProductInfo implements Parcelable {
    /**
     * The reads must mirror writeToParcel exactly: string, long, string, string, string, int,
     * string, string. Adding or reordering a field on only one side shifts every later value into
     * the wrong field.
     */
    protected ProductInfo(Parcel in) {
        productId = in.readString();
        price = in.readLong();
        title = in.readString();
        description = in.readString();
        currency = in.readString();
        type = in.readInt();
        orderNo = in.readString();
        extra = in.readString();
    }
    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }


    /**
     * Parcelable requires a static field with exactly this name so that instances can be rebuilt
     * from a parcel.
     */
    public static final Creator<ProductInfo> CREATOR = new ProductInfoCreator();
    /**
     * 商品ID
     */
    private String productId;
    /**
     * 商品价格
     */
    private long price;
    /**
     * 商品名称（描述信息）
     */
    private String title;
    /**
     * 商品描述（描述信息）
     */
    private String description;
    /**
     * 商品币种（描述信息）
     */
    private String currency;
    /**
     * 商品类型（描述信息）
     */
    private int type;
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 附加信息
     */
    private String extra;

    /**
     * 普通构造函数
     */
    public ProductInfo(String productId, long price, String title, String description, String currency, int type, String orderNo, String extra) {
        this.productId = productId;
        this.price = price;
        this.title = title;
        this.description = description;
        this.currency = currency;
        this.type = type;
        this.orderNo = orderNo;
        this.extra = extra;
    }

    /**
     * 设置商品币种
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * 设置商品价格
     */
    public void setPrice(long price) {
        this.price = price;
    }

    /**
     * 设置商品描述
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 设置商品标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 设置订单号
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * 设置附加信息
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * 设置商品ID
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * 设置商品类型
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 获取商品币种
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * 获取商品价格
     */
    public long getPrice() {
        return price;
    }

    /**
     * 获取商品类型
     */
    public int getType() {
        return type;
    }

    /**
     * 获取商品描述
     */
    public String getDescription() {
        return description;
    }

    /**
     * 获取商品标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 获取订单号
     */
    public String getOrderNo() {
        return orderNo;
    }

    /**
     * 获取附加信息
     */
    public String getExtra() {
        return extra;
    }

    /**
     * 获取商品ID
     */
    public String getProductId() {
        return productId;
    }

    public ProductInfo() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor. Parcel's string methods
        // write a null string and read it back as null.
        dest.writeString(this.productId);
        dest.writeLong(this.price);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.currency);
        dest.writeInt(this.type);
        dest.writeString(this.orderNo);
        dest.writeString(this.extra);
    }
}
