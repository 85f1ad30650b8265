// Stand-in for RongCloud IMKit's io.rong.imkit.IExtensionModule (not served by any package registry),
// written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imkit;

/** An input-bar extension (emoticon tabs and plugins) kept by RongExtensionManager. */
public interface IExtensionModule {
}
