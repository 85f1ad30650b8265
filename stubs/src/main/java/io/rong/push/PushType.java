// Stand-in for RongCloud Push's io.rong.push.PushType (not served by any package registry),
// written from the Hallo app's own calls; not RongCloud's source.
package io.rong.push;

/** The channel a push notification came through; the stand-in only has its own. */
public enum PushType {
    RONG
}
