/*
 * Supplies the conversation input plugins: group, discussion and private conversations get a
 * single image plugin, any other type gets an empty list, while emoticon tabs come unchanged from
 * the default module.
 */
package com.cynevel.hallo.others.rong.conversation2;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Plugin 扩展类
 */
public class PluginExtensionModule extends DefaultExtensionModule {

  @Override public List<IEmoticonTab> getEmoticonTabs() {
    return super.getEmoticonTabs();
  }

  @Override public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
    List<IPluginModule> avChatList = new ArrayList<>();
    ImagePlugin imageModule = new ImagePlugin();

    // Returning an empty list rather than the default set means other conversation types show no
    // plugins.
    if (conversationType.equals(Conversation.ConversationType.GROUP) || conversationType.equals(Conversation.ConversationType.DISCUSSION
    ) || conversationType
        .equals(Conversation.ConversationType.PRIVATE)) {
      avChatList.add(imageModule);
    }
    return avChatList;
  }
}
