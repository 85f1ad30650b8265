// Stand-in for RongCloud IMKit's io.rong.imkit.plugin.IPluginModule (not served by any package registry),
// written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imkit.plugin;

/** An input-bar plugin; the app only lists them (see DefaultExtensionModule.getPluginModules). */
public interface IPluginModule {
}
