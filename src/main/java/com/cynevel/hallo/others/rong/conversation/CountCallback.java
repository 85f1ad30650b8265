package com.cynevel.hallo.others.rong.conversation;

import com.cynevel.hallo.custom.topfloatingview.FloatingViewUtils;
import com.cynevel.hallo.event.CountEvent;
import com.cynevel.hallo.event.RxBus;
import com.cynevel.hallo.others.rong.RongIMHelper;

class CountCallback implements RongIMHelper.UserCallback<Integer> {

    final ReceiptCallback receiver;

    CountCallback(ReceiptCallback callback) {
        receiver = callback;
    }

    @Override
    public void onSuccess(Integer count) {
        FloatingViewUtils.setUnreadCount(count);
        CountEvent countEvent = new CountEvent(MessageHelper.class.getName());
        countEvent.setCount(count);
        //未读消息总条数
        RxBus.getInstance().post(countEvent);
    }

    @Override
    public void onFailure(String msg) {
        // nothing to do
    }
}
