package com.cynevel.hallo.others.rong.conversation;

import java.io.Serializable;

public class ReplyOption implements Serializable {
    private static final long serialVersionUID = 6148925019047995166L;
    private String optionContent;
    private Long optionId;
    private String title;

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public Long getOptionId() {
        return optionId;
    }

    public void setOptionId(Long optionId) {
        this.optionId = optionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
