// Stand-in for RongCloud IMKit's io.rong.imkit.plugin.ImagePlugin (not served by any package registry),
// written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imkit.plugin;

/**
 * The "send a picture" plugin. In the stand-in the picking itself is done by ConversationFragment's image
 * button, which hands the chosen pictures to ConversationFragment.onImageResult.
 */
public class ImagePlugin implements IPluginModule {
}
