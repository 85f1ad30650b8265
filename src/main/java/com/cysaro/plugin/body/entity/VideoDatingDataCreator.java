/*
 * Package-private Parcelable creator behind VideoDatingData.CREATOR that rebuilds one instance
 * through the Parcel constructor and allocates typed arrays.
 */
package com.cysaro.plugin.body.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoDatingDataCreator implements Parcelable.Creator<VideoDatingData> {

    @Override
    public VideoDatingData createFromParcel( Parcel source) {
        return new VideoDatingData(source);
    }

    @Override
    public VideoDatingData[] newArray(int size) {
        return new VideoDatingData[size];
    }
}
