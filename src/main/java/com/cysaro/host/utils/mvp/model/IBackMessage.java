/*
 * Lets a model pass an Android Message straight to a listener.
 */
package com.cysaro.host.utils.mvp.model;

import android.os.Message;

public interface IBackMessage {
    void returnMsg(Message msg);
}
