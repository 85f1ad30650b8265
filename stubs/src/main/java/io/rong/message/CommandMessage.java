// Stand-in for RongCloud IMLib's io.rong.message.CommandMessage (not served by any package registry),
// written from the Hallo app's own calls; not RongCloud's source.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** A command to the app (object name "RC:CmdMsg"); delivered to the receive listener but not kept. */
@MessageTag(value = "RC:CmdMsg", flag = MessageTag.NONE)
public class CommandMessage extends MessageContent {
    private String name;
    private String data;

    public static CommandMessage obtain(String name, String data) {
        CommandMessage message = new CommandMessage();
        message.name = name;
        message.data = data;
        return message;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
