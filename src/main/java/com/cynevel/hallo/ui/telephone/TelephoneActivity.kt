/*
 * Shows an incoming video call screen for one peer, whose details come from the launching intent,
 * and plays a looping ring. The call ends in one of three ways: the refuse button, a timeout after
 * the call time, or a VIP accepting (by tapping receive or through a purchase reported by the
 * presenter). Every ending goes through stopVideoCall. It may send a reject request, shows a
 * toast, swaps the ring for a one-shot refuse sound whose completion finishes the activity, and
 * inserts a local chat message. The single MediaPlayer and the Handler are shared state, and
 * onDestroy releases both.
 */
package com.cynevel.hallo.ui.telephone

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gyf.barlibrary.ImmersionBar
import com.cynevel.hallo.R
import com.cynevel.hallo.analytics.cache.EventTracker
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BaseMvpActivity
import com.cynevel.hallo.custom.image.ImageLoader
import com.cynevel.hallo.ui.member.MemberActivity
import com.cynevel.hallo.util.ActivityUtils
import de.hdodenhof.circleimageview.CircleImageView
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class TelephoneActivity : BaseMvpActivity<TelephoneContract.Presenter>(), TelephoneContract.View {

    private var headImgUrl: String? = null
    private var nickName: String? = null
    private var targetId: String? = null
    // Unit: Second
    private var mCallTime: Int = 0
    /**
     * The value 2, together with a non-empty localVideoPath, adds extra tracking events. It
     * defaults to 1 when the intent has no value.
     */
    private var mCallType: Int = 0
    private var videoUrl: String? = null
    private var localVideoPath: String? = null

    /**
     * Bound to the thread that creates the activity. It runs TimeoutRunnable and is cleared in
     * onDestroy.
     */
    private val mHandler = Handler()

    /**
     * At most one player exists at a time, because startMediaPlayer releases the previous one
     * before creating another.
     */
    private var mMediaPlayer: MediaPlayer? = null

    override fun onDestroy() {
        super.onDestroy()
        stopMediaPlayer()
        // Removing every callback cancels a pending TimeoutRunnable, so stopVideoCall cannot run
        // after the screen is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 超时未接听，自动挂断
     */
    private class TimeoutRunnable(activity: TelephoneActivity) : Runnable {

        private val activity: TelephoneActivity = activity

        override fun run() {
            // Ends the call as not refused by this user but with feedback, so a reject request is
            // sent and the "other refused" texts are used.
            activity.stopVideoCall(isActive = false, needFeedback = true)
        }

    }

    private class RefuseClickListener(activity: TelephoneActivity) : View.OnClickListener {

        private val activity: TelephoneActivity = activity

        override fun onClick(v: View) {
            EventTracker.trackQaVideoRefuse()
            // Type 2 with a local video path also records the extra-variant refuse event.
            if (activity.mCallType==2&&!TextUtils.isEmpty(activity.localVideoPath)) {
                EventTracker.trackQaVideoPlusRefuse()
            }
            // isActive true selects the "refuse" toast and message, and needFeedback true sends
            // the reject request.
            activity.stopVideoCall(true, true)
        }

    }

    private class ReceiveClickListener(activity: TelephoneActivity) : View.OnClickListener {

        private val activity: TelephoneActivity = activity

        override fun onClick(v: View) {
            // A VIP ends the call without a reject request. Anyone else is sent to the membership
            // screen while the ring keeps playing.
            if (HalloUserData.isVip()) {
                activity.stopVideoCall(isActive = false, needFeedback = false)
            } else {
                EventTracker.trackQaVideoEnterVip()
                if (activity.mCallType==2&&!TextUtils.isEmpty(activity.localVideoPath)) {
                    EventTracker.trackQaVideoPlusEnterVip()
                }
                MemberActivity.start(activity)
            }
        }

    }

    private class FinishOnCompletionListener(activity: TelephoneActivity) :
        MediaPlayer.OnCompletionListener {

        private val activity: TelephoneActivity = activity

        override fun onCompletion(mp: MediaPlayer?) {
            // Attached only to the non-looping refuse sound, so the screen closes once that sound
            // has played through.
            activity.finish()
        }

    }

    /**
     * 屏蔽返回键
     */
    override fun onBackPressed() {
    }

    override fun initImmersionBar() {
        //突破全面屏
        ImmersionBar.with(this).transparentStatusBar().init()
    }

    override fun setListener() {
        // Both buttons get listeners that hold this activity and route to stopVideoCall or the
        // membership screen.
        findViewById<TextView>(R.id.yh_conversation_video_call_refuse_tv)
            .setOnClickListener(RefuseClickListener(this))
        findViewById<TextView>(R.id.yh_conversation_video_call_receive_tv)
            .setOnClickListener(ReceiveClickListener(this))
    }

    override fun initView() {
        super.initView()
        ActivityUtils.setup(this)
    }

    override fun onReceiverBuyVipEvent() {
        // Same outcome as a VIP tapping receive: no reject request, and the "other refused" texts
        // are used.
        stopVideoCall(false, false)
    }

    override fun createPresenter(): TelephoneContract.Presenter {
        return TelephonePresenter()
    }

    override val layoutId: Int
        get() = R.layout.activity_video_call

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        headImgUrl = intent.getStringExtra("head_img_url")
        nickName = intent.getStringExtra("nick_name")
        targetId = intent.getStringExtra("user_id")
        // Defaults to 45 seconds and is multiplied by 1000 for the timeout delay below.
        mCallTime = intent.getIntExtra("call_time", 45)
        mCallType = intent.getIntExtra("call_type", 1)
        videoUrl = intent.getStringExtra("video_url")
        localVideoPath = intent.getStringExtra("localVideoPath")
        ImageLoader.getInstance().load(headImgUrl)
            .placeholder(R.drawable.login_avatar_default)
            .error(R.drawable.login_avatar_default)
            .with(this)
            .into(findViewById<CircleImageView>(R.id.civ_header))
        // The same avatar URL is loaded again as the background image, without placeholder or
        // error images.
        ImageLoader.getInstance().load(headImgUrl)
            .with(this)
            .into(findViewById<ImageView>(R.id.yh_message_video_call_header_bg_img))
        findViewById<TextView>(R.id.yh_message_video_call_header_title).run {
            text = nickName
        }
        //打通音视频
        startMultiMedia(mCallType, localVideoPath)
        // startMultiMedia has already started the ring. This call releases that player and starts
        // the same looping ring again.
        startMediaPlayer(CALL_RING_FILE, true, null)
        // Example: call_time 45 gives a 45000 ms delay before TimeoutRunnable ends the call.
        mHandler.postDelayed(TimeoutRunnable(this), (mCallTime * 1000).toLong())
    }

    /**
     * 打通音视频
     */
    private fun startMultiMedia(mCallType: Int, localVideoPath: String?) {
        EventTracker.trackQaVideoShow()
        //播放声音
        startMediaPlayer(CALL_RING_FILE, true, null)
        if (mCallType == 2 && !TextUtils.isEmpty(localVideoPath)) {
            EventTracker.trackQaVideoPlusShow()
        }
    }

    /**
     * 播放声音
     */
    private fun startMediaPlayer(audioPath: String, isLoop: Boolean, onCompletionListener: MediaPlayer.OnCompletionListener?) {
        // Releasing first means the refuse sound replaces the looping ring instead of playing over
        // it.
        stopMediaPlayer()
        try {
            mMediaPlayer = MediaPlayer()
            mMediaPlayer?.run {
                // Assets are opened as a descriptor range, so the data source needs the start
                // offset and length as well as the descriptor.
                assets.openFd(audioPath).let {
                    setDataSource(it.fileDescriptor, it.startOffset, it.length)
                }
                isLooping = isLoop
                setOnCompletionListener(onCompletionListener)
                // prepare is synchronous, so start can follow at once. An IOException from openFd,
                // setDataSource or prepare is only printed, and the player stays assigned without
                // playing.
                prepare()
                start()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun stopMediaPlayer() {
        mMediaPlayer?.run {
            stop()
            release()
        }
        mMediaPlayer = null
    }

    /**
     * 把取消状态信息插入到消息中
     */
    private fun insertMessage(isActive: Boolean) {
        val extra = try {
            // The extra is the fixed JSON {"extracall":"/video"}. On a JSONException it becomes
            // null and the message is inserted without it.
            JSONObject().put("extracall", "/video").toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
        // Both branches insert a private-conversation text message with targetId as both target
        // and sender. Only the string resource differs.
        if (isActive) {
            //语言_视频通话已拒绝
            RongIM.getInstance().insertMessage(
                Conversation.ConversationType.PRIVATE,
                targetId,
                targetId,
                TextMessage.obtain(getString(R.string.video_call_message_refuse)).also {
                    it.extra = extra
                },
                null
            )
        } else {
            RongIM.getInstance().insertMessage(
                Conversation.ConversationType.PRIVATE,
                targetId,
                targetId,
                TextMessage.obtain(getString(R.string.video_call_message_other_refuse)).also {
                    it.extra = extra
                },
                null
            )
        }
    }

    override val isImmersionBarEnabled: Boolean
        get() = true

    /**
     * 视频通话停止
     *
     * @param needFeedback 是否需要回馈
     * @param isActive     是否是主动拒绝
     */
    private fun stopVideoCall(isActive: Boolean, needFeedback: Boolean) {
        val otherId = targetId
        // Copied to a local so the null check holds. The request is sent only when feedback is
        // wanted and the intent supplied a user id.
        if (needFeedback && null != otherId) {
            presenter?.rejectCall(otherId)
        }
        shortToast(
            getString(
                if (isActive) R.string.video_call_refuse_tips else R.string.video_call_other_refuse_tips
            )
        )
        //播放声音
        startMediaPlayer(REFUSE_RING_FILE, false, FinishOnCompletionListener(this))
        // The message is inserted right after the refuse sound starts, not after it ends.
        insertMessage(isActive)
    }

    companion object {

        /**
         * Asset names: the looping incoming ring and the one-shot refuse sound.
         */
        const val CALL_RING_FILE = "video_call.mp3"
        const val REFUSE_RING_FILE = "video_call_refuse.mp3"

    }

}
