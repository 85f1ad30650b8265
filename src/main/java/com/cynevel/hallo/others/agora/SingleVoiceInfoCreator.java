/*
 * Parcelable creator that rebuilds SingleVoiceInfo objects through their Parcel constructor and
 * allocates typed arrays for Android unparceling.
 */
package com.cynevel.hallo.others.agora;

import android.os.Parcel;
import android.os.Parcelable;

final class SingleVoiceInfoCreator implements Parcelable.Creator<SingleVoiceInfo> {
    @Override
    public SingleVoiceInfo createFromParcel(Parcel source) {
        return new SingleVoiceInfo(source);
    }

    @Override
    public SingleVoiceInfo[] newArray(int size) {
        return new SingleVoiceInfo[size];
    }
}
