/*
 * Keeps one shared MediaPlayer for playing audio files bundled in the app's assets. Each start
 * stops and releases any current player first, so at most one sound plays at a time through this
 * instance.
 */
package com.cynevel.hallo.util

import android.content.Context
import android.media.MediaPlayer
import java.io.IOException

class MediaUtil private constructor() {

    private var mMediaPlayer: MediaPlayer? = null

    private object SingleInstance {
        val instance = MediaUtil()
    }

    companion object {

        @JvmStatic
        val instance = SingleInstance.instance
    }


    fun stopMediaPlayer() {
        if (mMediaPlayer != null){
            mMediaPlayer?.stop()
            mMediaPlayer?.release()
            mMediaPlayer = null
        }
    }

    fun startMediaPlayer(
        context: Context,
        audioAssetPath: String,
        isLoop: Boolean,
        onCompletionListener: MediaPlayer.OnCompletionListener?
    ) {
        stopMediaPlayer()
        try {
            mMediaPlayer = MediaPlayer()
            if (mMediaPlayer != null) {
                val fileDescriptor = context.assets.openFd(audioAssetPath)
                // The offset and length restrict playback to this asset's bytes within the
                // descriptor, which may cover a larger file.
                mMediaPlayer?.setDataSource(
                    fileDescriptor.fileDescriptor,
                    fileDescriptor.startOffset,
                    fileDescriptor.length
                )
                mMediaPlayer?.isLooping = isLoop
                mMediaPlayer?.setOnCompletionListener(onCompletionListener)
                // prepare() blocks until the source is ready, so this runs synchronously on the
                // caller's thread.
                mMediaPlayer?.prepare()
                mMediaPlayer?.start()
            } else {
                throw NullPointerException()
            }
        } catch (e: IOException) {
            // Only IOException is caught; the half-built player is released and cleared so the
            // next start begins fresh.
            e.printStackTrace()
            mMediaPlayer?.release()
            mMediaPlayer = null
        }
    }

}
