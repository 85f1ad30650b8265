/*
 * Copies the player's reported video size into VideoDetailActivity, derives width over height
 * (1280 by 720 gives about 1.778), and has the activity refit the view.
 */
package com.cysaro.plugin.body.ui.mine;

import android.media.MediaPlayer;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    final VideoDetailActivity activity;

    VideoSizeListener(VideoDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int i, int i1) {
        activity.videoWidth = mp.getVideoWidth();
        activity.videoHeight = mp.getVideoHeight();
        activity.aspectRatio = (float) activity.videoWidth / activity.videoHeight;
        activity.fitVideoToScreen();
    }
}
