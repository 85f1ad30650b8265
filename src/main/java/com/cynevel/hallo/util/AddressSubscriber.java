/*
 * Receives each geocoded address on the main thread, applies the region override, stops location
 * updates once a live fix exists, then hands the address to the callback.
 */
package com.cynevel.hallo.util;

import android.location.Address;

class AddressSubscriber extends BaseObserver<Address> {
    final LocationHelper owner;

    AddressSubscriber(LocationHelper getInstance) {
        this.owner = getInstance;
    }

    @Override
    public void onNext(Address address) {
            if (address != null) {
                owner.applyRegionOverride(address);

                if (owner.lastLocation != null)
                    owner.stopUpdates();

                if (owner.callback != null)
                    owner.callback.onAddressResolved(address);
            }
        }
}
