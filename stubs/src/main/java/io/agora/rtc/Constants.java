// Stand-in for Agora RTC SDK's class of this name (not served by any registry),
// written from the app's own calls.
package io.agora.rtc;

public final class Constants {

    /** One-to-one or group calls; the profile the app sets. */
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;

    private Constants() {
    }
}
