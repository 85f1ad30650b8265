// Stand-in for RongCloud IMKit's io.rong.imkit.emoticon.IEmoticonTab (not served by any package registry),
// written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imkit.emoticon;

/** A tab of the emoticon board; the app only names the type (the stand-in has no emoticon board). */
public interface IEmoticonTab {
}
