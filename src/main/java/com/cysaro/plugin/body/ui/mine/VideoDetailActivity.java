/*
 * Plays one video from the "uri" extra, showing its thumbnail and a looping loading animation
 * until the player is prepared, then starting playback automatically. Tapping the playing video
 * pauses it and saves the position, and the play button seeks back and resumes. Pausing the
 * activity saves the position the same way, and onResume restarts from it. After completion, the
 * play button reappears and pause handling stops. Size changes arrive through VideoSizeListener,
 * which fills the size fields and calls fitVideoToScreen.
 */
package com.cysaro.plugin.body.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cysaro.host.utils.common.imageloader.ImageLoader;
import com.cysaro.plugin.R;
import com.cysaro.plugin.body.ui.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

public class VideoDetailActivity extends BaseActivity {

    private FullScreenVideoView videoView = null;

    private ImageView playButton = null;
    private SimpleDraweeView thumbView = null;
    private ImageView loadingView = null;

    private ImageView backButton = null;

    private TextView indexView = null;

    /**
     * Package-private so VideoSizeListener can write them; aspectRatio is width divided by height.
     */
    int videoWidth;                 /** Video real width. */
    int videoHeight;                /** Video real height. */
    float aspectRatio;

    private int targetWidth;
    private int targetHeight;

    private boolean completed = false;

    /**
     * These are set together on pause and consumed together, by the play button or by onResume.
     */
    private boolean resumeNeeded;
    private int savedPosition;

    private AnimationDrawable loadingAnim = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_video_detail);

        String url = getIntent().getStringExtra("uri");

        playButton = findViewById(R.id.video_detail_play);

        videoView = findViewById(R.id.video_detail_vv);
        thumbView = findViewById(R.id.video_detail_pic);
        loadingView = findViewById(R.id.video_detail_loading);
        loadingAnim = (AnimationDrawable)loadingView.getDrawable();
        loadingView.setVisibility(View.VISIBLE);
        // Loops the animation until the prepared callback stops it.
        loadingAnim.setOneShot(false);
        loadingAnim.start();

        playButton.setOnClickListener(view -> {
            if (resumeNeeded) {
                resumeNeeded = false;
                // Seeks only when a pause saved a position; after completion, start plays from
                // where the player now is.
                videoView.seekTo(savedPosition);
            }
            videoView.start();
            playButton.setVisibility(View.GONE);
        });

        videoView.setVideoURI(Uri.parse(url));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Once this is true, onPause and onDestroy leave the player alone.
                completed = true;
                playButton.setVisibility(View.VISIBLE);
            }
        });
        videoView.setOnPreparedListener(mediaPlayer -> {
            loadingAnim.stop();
            loadingView.setVisibility(View.GONE);
            thumbView.setVisibility(View.GONE);
            // The size listener is attached here because this callback is where the MediaPlayer is
            // handed over.
            mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
            videoView.start();
        });

        ImageLoader.getInstance().displayImage(thumbView, getIntent().getStringExtra("thumb"));
        thumbView.setVisibility(View.VISIBLE);

        backButton = findViewById(R.id.video_detail_back);
        backButton.setOnClickListener(view -> {
            finish();
        });

        indexView = findViewById(R.id.video_detail_index_tv);
        int videoCount = getIntent().getIntExtra("count", 0);
        int videoIndex = getIntent().getIntExtra("index", 0);
        // Shows e.g. "3/5"; a missing extra shows 0.
        indexView.setText(videoIndex + "/" + videoCount);

        videoView.setOnClickListener(view -> {
            // Taps are ignored unless the video is playing.
            if (videoView.isPlaying()) {
                resumeNeeded = true;
                savedPosition = videoView.getCurrentPosition();
                videoView.pause();

                playButton.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!completed) {
            videoView.pause();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Saves the position and shows the play button; onResume then restarts from that position
        // and hides the button again.
        if (!completed) {
            resumeNeeded = true;
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();

            playButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (resumeNeeded) {
            resumeNeeded = false;
            videoView.seekTo(savedPosition);
            videoView.start();

            playButton.setVisibility(View.GONE);
        }
    }

    /**
     * The extra keys must match those read in onCreate; index is expected to be one-based, as
     * VideoAdapter passes it.
     */
    public static void launch(Activity activity, String uri, String thumb, int count, int index) {
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        intent.putExtra("uri", uri);
        intent.putExtra("thumb", thumb);
        intent.putExtra("count", count);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    /**
     * Compares the screen's width-to-height ratio with the video's. On a 1080 by 1920 screen
     * (0.5625) with a 1920 by 1080 video (about 1.778), the test fails, so targetHeight is 1080
     * and targetWidth is (int)(1080 / 1.778) = 607. targetHeight is then passed first and
     * targetWidth second to setVideoSize.
     */
    public void fitVideoToScreen() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // if the screen is wider than the video
        if ((float)screenWidth / screenHeight > aspectRatio) {
            targetWidth = screenHeight;
            targetHeight = (int)(targetWidth * aspectRatio);
        } else {
            targetHeight = screenWidth;
            targetWidth = (int)(targetHeight / aspectRatio);
        }
        videoView.setVideoSize(targetHeight, targetWidth);
        videoView.requestLayout();
    }
}
