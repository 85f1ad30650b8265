package com.cynevel.hallo.others.rong.conversation;

import io.rong.imlib.model.Message;

import java.util.Comparator;

class SentTimeComparator implements Comparator<Message> {

    final HistoryCallback owner;

    SentTimeComparator(HistoryCallback historyCallback) {
        owner = historyCallback;
    }

    @Override
    public int compare(final Message lhs, final Message rhs) {
        int result;

        if (lhs.getSentTime() < rhs.getSentTime()) {
            result = -1;
        } else if (lhs.getSentTime() > rhs.getSentTime()) {
            result = 1;
        } else {
            result = 0;
        }

        return result;
    }
}
