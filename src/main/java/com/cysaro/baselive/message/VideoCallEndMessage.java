package com.cysaro.baselive.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 直播插件一对一视频通话结束消息：content 为显示的文字（如通话时长），extra 为附加信息
 */
@MessageTag(value = "CS:VideoCallEnd", flag = MessageTag.ISPERSISTED)
public class VideoCallEndMessage extends MessageContent {

    private String content;
    private String extra;

    public VideoCallEndMessage() {
    }

    public static VideoCallEndMessage obtain(String content) {
        VideoCallEndMessage message = new VideoCallEndMessage();
        message.setContent(content);
        return message;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
