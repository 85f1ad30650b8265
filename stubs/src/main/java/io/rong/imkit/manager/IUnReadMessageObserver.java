// Stand-in for RongCloud IMKit's io.rong.imkit.manager.IUnReadMessageObserver (not served by any package
// registry), written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
