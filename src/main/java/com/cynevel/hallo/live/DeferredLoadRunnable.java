/*
 * Runnable that, when run, calls the fragment's loadData with the static HallFragment.loadMode
 * value.
 */
package com.cynevel.hallo.live;

class DeferredLoadRunnable implements Runnable {
    final HallFragment fragment;

    DeferredLoadRunnable(HallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.loadData(HallFragment.loadMode);
    }
}
