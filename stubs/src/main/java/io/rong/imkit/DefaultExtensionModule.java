// Stand-in for RongCloud IMKit's io.rong.imkit.DefaultExtensionModule (not served by any package registry),
// written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

/** The default input extensions: no emoticon tabs, and the image plugin. */
public class DefaultExtensionModule implements IExtensionModule {

    public List<IEmoticonTab> getEmoticonTabs() {
        return new ArrayList<>();
    }

    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> modules = new ArrayList<>();
        modules.add(new ImagePlugin());
        return modules;
    }
}
