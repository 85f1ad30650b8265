/*
 * Callback contract for engine status, received messages and notices, readiness, disconnects,
 * retries, code changes, interruptions and errors.
 */
package com.cynevel.hallo.others.agora;

public interface EngineCallback {

    void onStatusChanged(int status);

    void onMessageReceived(String result);

    void onReady();

    void onDisconnected();

    void onRetry(int num);

    void onNoticeReceived(String result);

    void onCodeChanged(int code);

    void onConnectionInterrupted();

    void onError(int code);

}
