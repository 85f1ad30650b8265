package com.cynevel.hallo.others.rong.conversation;

import com.cynevel.hallo.model.bean.Goods;

import java.io.Serializable;
import java.util.List;

public class ReplyInfo implements Serializable {
    private static final long serialVersionUID = 5345803772561684783L;
    private long dateId;
    private long endTimgStamp;
    private String extraType;
    private Goods gift;
    private String helloContent;
    private Integer nextStep;
    private List<ReplyOption> replayContent;
    private String replayExtra;
    private long replyid;
    private boolean isSeeMail;
    private int isrbt;
    private long sendUserId;
    private String sendUserName;
    private int strategyType;
    private long themeId;

    public long getDateId() {
        return dateId;
    }

    public void setDateId(long dateId) {
        this.dateId = dateId;
    }

    public long getEndTimgStamp() {
        return endTimgStamp;
    }

    public void setEndTimgStamp(long endTimgStamp) {
        this.endTimgStamp = endTimgStamp;
    }

    public String getExtraType() {
        return extraType;
    }

    public void setExtraType(String extraType) {
        this.extraType = extraType;
    }

    public Goods getGift() {
        return gift;
    }

    public void setGift(Goods gift) {
        this.gift = gift;
    }

    public String getHelloContent() {
        return helloContent;
    }

    public void setHelloContent(String helloContent) {
        this.helloContent = helloContent;
    }

    public Integer getNextStep() {
        return nextStep;
    }

    public void setNextStep(Integer nextStep) {
        this.nextStep = nextStep;
    }

    public List<ReplyOption> getReplayContent() {
        return replayContent;
    }

    public void setReplayContent(List<ReplyOption> replayContent) {
        this.replayContent = replayContent;
    }

    public String getReplayExtra() {
        return replayExtra;
    }

    public void setReplayExtra(String replayExtra) {
        this.replayExtra = replayExtra;
    }

    public long getReplyid() {
        return replyid;
    }

    public void setReplyid(long replyid) {
        this.replyid = replyid;
    }

    public boolean isSeeMail() {
        return isSeeMail;
    }

    public void setSeeMail(boolean seeMail) {
        isSeeMail = seeMail;
    }

    public long getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(long sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public int getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(int strategyType) {
        this.strategyType = strategyType;
    }

    public long getThemeId() {
        return themeId;
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }

    public int getIsrbt() {
        return isrbt;
    }

    public void setIsrbt(int isrbt) {
        this.isrbt = isrbt;
    }
}
