// Stand-in for RongCloud IMLib's io.rong.imlib.model.MessageContent (not served by any package registry),
// written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imlib.model;

/** Base of every message content; subclasses carry {@link io.rong.imlib.MessageTag} and hold their own fields. */
public abstract class MessageContent {
}
