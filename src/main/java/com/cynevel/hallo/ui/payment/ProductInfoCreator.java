package com.cynevel.hallo.ui.payment;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductInfoCreator implements Parcelable.Creator<ProductInfo> {
    @Override
    public ProductInfo createFromParcel(Parcel source) {
        return new ProductInfo(source);
    }

    @Override
    public ProductInfo[] newArray(int size) {
        return new ProductInfo[size];
    }
}
