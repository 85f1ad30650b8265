/*
 * Wraps one RTC voice engine for a call. create followed by init builds the engine with an
 * RtcEventForwarder that reports events to the given EngineCallback. joinChannel signs a fresh
 * token and enters the channel under the current user's id, and the remaining methods pass
 * straight through. Every engine call except destroy is skipped while engine is null, which is the
 * state after a failed init.
 */
package com.cynevel.hallo.others.agora;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cynevel.hallo.appinfo.HalloUserData;
import com.cynevel.hallo.others.agora.signing.SignatureBuilder;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;

import java.util.Random;

public class RtcEngineManager {
    RtcEngine engine;
    boolean joined;

    public static RtcEngineManager create() {
        return new RtcEngineManager();
    }

    public RtcEngineManager init(Context context, @NonNull EngineCallback callback) {
        try {
            engine = RtcEngine.create(context, "YOUR_AGORA_APP_ID", new RtcEventForwarder(this, callback));
            // Communication profile, with the default audio route set to the earpiece rather than
            // the speaker until setSpeakerphone changes it.
            engine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
            engine.setDefaultAudioRoutetoSpeakerphone(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }
    public void setSpeakerphone(boolean speaker) {
        if(engine != null) {
            engine.setEnableSpeakerphone(speaker);
        }
    }

    public void joinChannel(String channelName) {
        if(TextUtils.isEmpty(channelName)) { return; }
        int timestamp = (int) (System.currentTimeMillis() / 1000);
        int salt = new Random().nextInt();
        long uid = HalloUserData.getInstance().getUserId();
        String token = "";
        try {
            token = SignatureBuilder.buildSignatureAcs("YOUR_AGORA_APP_ID", "YOUR_AGORA_APP_CERTIFICATE", channelName, timestamp, salt, uid, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A failed signature leaves token empty, and the join is skipped without any error
        // reaching the caller.
        if(TextUtils.isEmpty(token)) { return; }

        if(engine != null) {
            // The cast keeps only the low 32 bits of the user id, while the signature above was
            // built with the full long value.
            engine.joinChannel(token, channelName, "", (int) uid);
        }
    }

    public void leaveChannel() {
        if(engine != null) {
            engine.leaveChannel();
        }
    }

    public void destroy() {

        RtcEngine.destroy();
    }

    public void muteLocalAudio(boolean mute) {
        if(engine != null) {
            engine.muteLocalAudioStream(mute);
        }
    }
}
