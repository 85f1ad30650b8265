/*
 * Declares the model operations for video dating: request parameters, saving room and anchor ids,
 * loading the gift list, sending a gift either simply or with a count and extra type, and
 * teardown.
 */
package com.cysaro.plugin.body.model.videodating;

import com.cysaro.plugin.body.entity.GiftItem;

import java.util.Map;

public interface VideoDatingModel {
    public abstract Map<String, Object> getParams();

    public abstract void saveRoomInfo(String roomId, String anchorId);

    public abstract void loadGiftList();

    public abstract void sendGift(GiftItem gift, String targetId, String roomId);

    public abstract void sendGiftWithCount(GiftItem gift, String targetId, String roomId, String anchorId, String count, int extraType);

    public abstract void destroyModel();
}
