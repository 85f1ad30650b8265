/*
 * Runs the screen for a one-to-one voice call, both for calls the user places and calls that ring
 * in. initData reads the call and peer info from the launching Intent and picks the layout. When
 * the current user's sex matches the peer's, only the outgoing view and a local ring are set up.
 * Otherwise the presenter receives both info objects, loads gifts and audio permission is
 * requested. The presenter then drives the screen through the View callbacks for answer,
 * countdown, duration, remaining balance and gift results, while the companion helpers let outside
 * code read state and change views.
 */
package com.cynevel.hallo.ui.call

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.barlibrary.ImmersionBar
import com.cynevel.hallo.R
import com.cynevel.hallo.analytics.cache.EventTracker
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BaseMvpActivity
import com.cynevel.hallo.config.ChannelConfig
import com.cynevel.hallo.config.SignalMessageBuilder
import com.cynevel.hallo.custom.GiftPopup
import com.cynevel.hallo.custom.image.ImageLoader
import com.cynevel.hallo.model.bean.CallUserInfo
import com.cynevel.hallo.model.bean.GiftBean
import com.cynevel.hallo.model.bean.SendGiftBean
import com.cynevel.hallo.others.agora.AgoraSignalClient
import com.cynevel.hallo.others.agora.SingleVoiceInfo
import com.cynevel.hallo.others.rong.RongIMHelper
import com.cynevel.hallo.ui.silver.HalloCoinSilverActivity
import com.cynevel.hallo.util.DialogHelper
import com.cynevel.hallo.util.MediaUtil

import kotlinx.android.synthetic.main.activity_single_voice.*

class VoiceCallActivity : BaseMvpActivity<VoiceCallContract.Presenter>(), VoiceCallContract.View, GiftPopup.GiftActionListener {

    // Set in initView and cleared by stopVibrator, so once vibration stops, later start or stop
    // calls do nothing until initView runs again.
    private var vibrator: Vibrator? = null

    // Filled from Intent extras in initData. userInfo is dereferenced with !! in several places,
    // so the EXTRA_USER_INFO extra must be present.
    internal var voiceInfo: SingleVoiceInfo? = null
    internal var userInfo: CallUserInfo? = null
    // Read from EXTRA_IS_AUTO with default 0. Only 0 and 1 select analytics events, and any other
    // value tracks nothing.
    internal var callMode: Int = 0

    /** 已点接听，等待接通 */
    internal var accepting = false

    // The gift picked in onSendClick, kept so showSentGift can build the gift message after the
    // presenter reports success.
    private var giftBean: GiftBean.PresentListBean? = null

    // Built anew by each showGift call and null until gifts have loaded.
    var giftPop: GiftPopup? = null

    // Swaps the incoming-call buttons for the in-call controls and enables hang-up.
    internal fun setAcceptViewStatus() {
        layout_call_in.visibility = View.GONE
        layout_call_out_or_accept.visibility = View.VISIBLE
        layout_mute.visibility = View.VISIBLE
        layout_hands_free.visibility = View.VISIBLE
        setConnecting(true)
    }

    // Mute and hands-free stay hidden until onCallAnswered shows them. If the sexes differ,
    // hang-up is disabled and the presenter's timeout starts. If they match, the ring file loops
    // locally and no timeout runs.
    private fun setCallOutViewStatus() {
        layout_call_in.visibility = View.GONE
        layout_call_out_or_accept.visibility = View.VISIBLE
        layout_mute.visibility = View.GONE
        layout_hands_free.visibility = View.GONE

        if (HalloUserData.getInstance().sex != userInfo!!.sex) {
            setConnecting(false)
            presenter?.startTimeout()
        } else {
            MediaUtil.instance.startMediaPlayer(this, VIDEO_CALL_RING, true, null)
        }
    }

    // Uses INVISIBLE rather than GONE so the layout keeps its space. The icon shows only if the
    // peer is not a system account, the user is logged in and the channel config enables calls.
    private fun setGiftViewStatus() {

        val isShow = !RongIMHelper.isSystemAccount(userInfo?.id.toString())
                && HalloUserData.isLoggedIn()
                && ChannelConfig.isCallEnabled()

        iv_gift.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    internal fun startRechargeCoinActivity() {
        // Needs a non-null presenter with a non-null price, because the !! throws otherwise.
        HalloCoinSilverActivity.startWithCoin(this, presenter?.price!!)
    }

    private fun startVibrator() {
        vibrator?.let {
            if (Build.VERSION.SDK_INT >= 11) {
                if (it.hasVibrator()) {
                    // The first value is a 1000 ms delay, then vibrate 750 ms, pause 1500 ms and
                    // vibrate 750 ms. Repeat index 0 loops the pattern from the start until cancel
                    // is called.
                    it.vibrate(longArrayOf(1000, 750, 1500, 750), 0)
                }
            } else {
                it.vibrate(longArrayOf(1000, 750, 1500, 750), 0)
            }
        }
    }

    // Stops both the ring file and the vibration.
    internal fun stopMediaRing() {
        MediaUtil.instance.stopMediaPlayer()

        stopVibrator()
    }

    // Nulling the field turns later calls into no-ops.
    private fun stopVibrator() {
        vibrator?.let {
            it.cancel()
            vibrator = null
        }
    }

    override fun onRechargeClick() {
        startRechargeCoinActivity()
    }

    // Acts on every selected entry in the list, and onGiftClick leaves only the tapped one
    // selected. If the balance (presenter price) is below the gift's cost, a recharge dialog opens
    // instead of sending. Example: with balance 50, a gift costing 80 opens the dialog, while one
    // costing 30 calls sendGift with the peer id, voice account and gift id.
    override fun onSendClick() {
        for (bean in giftList) {
            if (bean.isSelector) {
                this.giftBean = bean

                if (presenter?.price!! < bean.f_coin) {
                    DialogHelper.showRechargeDialog(supportFragmentManager, HangUpDialogListener(this))
                } else {
                    presenter?.let {
                        it.sendGift(userInfo?.id.toString(), voiceInfo?.account.toString(), bean.id)
                    }
                }
            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init()
    }

    // Each listener receives this activity. The countdown text also works as a button.
    override fun setListener() {
        layout_accept.setOnClickListener(AcceptClickListener(this))
        layout_refuse.setOnClickListener(RefuseClickListener(this))
        layout_mute.setOnClickListener(MuteClickListener(this))
        layout_hang_up.setOnClickListener(HangUpClickListener(this))
        layout_hands_free.setOnClickListener(HandsFreeClickListener(this))
        tv_voice_count_down.setOnClickListener(EndCallClickListener(this))
        iv_gift.setOnClickListener(GiftPopupClickListener(this))
    }

    // Keeps the screen on for the whole call. startVibrator only has an effect after the vibrator
    // service is fetched here.
    override fun initView() {
        super.initView()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /** 停止响铃并结束界面 */
    fun dismissRinging() {
        stopMediaRing()
        onCallEnded()
    }

    /** 余额不足的倒计时提示被点：去充值 */
    fun refuseFileName() {
        startRechargeCoinActivity()
    }

    // Read-only access to giftList and giftPop for code outside the class.
    internal val gifts: List<GiftBean.PresentListBean>
        get() = giftList

    internal val giftPopup: GiftPopup?
        get() = giftPop

    // Swallows the back key, so pressing back does not close the call screen.
    override fun onBackPressed() {

    }

    // Hangs up through the presenter only for a different-sex call, which is the same condition
    // under which initData gave the presenter the call info. Sound and vibration are stopped in
    // every case.
    override fun onDestroy() {
        super.onDestroy()

        if (HalloUserData.getInstance().sex != userInfo!!.sex) {
            presenter?.hangUp()
        }

        MediaUtil.instance.stopMediaPlayer()
        stopVibrator()
    }

    // Builds a signalling payload from the current user's profile, the peer's profile and a 1/0
    // flag for whether calls are enabled, then invites the peer into the voice channel. Does
    // nothing if either info object is null.
    override fun sendInvite() {
        if (null != voiceInfo && null != userInfo) {
            val callUserInfo = userInfo

            val lastUser = HalloUserData.getInstance()
            val message = SignalMessageBuilder.build(
                    voiceInfo!!.callType,
                    lastUser.userId,
                    lastUser.name, lastUser.sex,
                    lastUser.age, lastUser.headUrl,
                    lastUser.city,
                    callUserInfo!!.id,
                    callUserInfo!!.name, callUserInfo!!.sex,
                    callUserInfo!!.age, callUserInfo!!.headerUrl,
                    callUserInfo!!.city,
                    if (ChannelConfig.isCallEnabled()) 1 else 0)
            AgoraSignalClient.getInstance().signal.channelInviteUser2(voiceInfo!!.channelId, voiceInfo!!.extra, message)
        }

    }

    override fun createPresenter(): VoiceCallContract.Presenter {
        return VoiceCallPresenter()
    }

    override val layoutId: Int
        get() = R.layout.activity_single_voice


    override val isImmersionBarEnabled: Boolean
        get() = true

    // Answers for other channels are ignored. On a match it records the event for the call mode,
    // stops the ring and timeout, enables hang-up, hides the status line, and reveals mute,
    // hands-free and, when allowed, the gift button.
    override fun onCallAnswered(channelID: String) {
        if (TextUtils.equals(channelID, voiceInfo!!.channelId)) {
            if (callMode == 0) {
                EventTracker.trackAudioTalkActiveCallAnswer()
            } else if (callMode == 1) {
                EventTracker.trackAudioTalkAutoCallAnswerSuccess()
            }

            MediaUtil.instance.stopMediaPlayer()
            shortToast(getString(R.string.chat_single_call_other_connect_call))
            presenter?.stopTimeout()
            setConnecting(true)
            tv_talk_status.visibility = View.GONE
            layout_mute.visibility = View.VISIBLE
            layout_hands_free.visibility = View.VISIBLE

            setGiftViewStatus()
        }
    }

    override fun setConnecting(connecting: Boolean) {
        layout_hang_up.isEnabled = connecting
    }

    override fun showDuration(time: String) {
        tv_call_time.text = time
    }

    // Stops vibration and closes the screen. The ring file and the presenter hang-up are handled
    // in onDestroy.
    override fun onCallEnded() {
        stopVibrator()
        finish()
    }

    ///////////////////////////////////////////////
    //////////////////礼物相关逻辑//////////////////
    ///////////////////////////////////////////////
    internal var giftList = ArrayList<GiftBean.PresentListBean>()

    // Keeps a single selection: only the tapped position is marked and all others are cleared,
    // then the whole list is redrawn.
    override fun onGiftClick(position: Int, adapter: BaseQuickAdapter<*, *>?) {
        for (index in giftList.indices) {
            giftList[index].isSelector = index == position
        }
        adapter?.notifyDataSetChanged()
    }

    // Replaces the list contents and preselects the first gift, so Send has a target without a
    // tap.
    override fun showGift(data: GiftBean) {
        giftList.clear()
        giftList.addAll(data.present_list)

        if (giftList.size > 0) {
            giftList[0].isSelector = true
        }

        //礼物框显示
        giftPop = GiftPopup.Builder(this)
                .setLayoutRes(R.layout.gift_layout)
                .setHeight(RecyclerView.LayoutParams.WRAP_CONTENT)
                .setWidth(RecyclerView.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.BottomDialog_AnimationStyle)
                .build()

        giftPop?.let {
            it.setListener(this)
            it.setGifts(giftList)
            // The popup is anchored to the bottom of the root view and shows the presenter's price
            // as the balance.
            it.showAtLocation(cl_voice, Gravity.BOTTOM, 0, 0)
            it.setCoinBalance(presenter?.price.toString())
        }
    }

    override fun showSentGift(data: SendGiftBean) {
        // The server's coin count becomes the stored balance. The presenter gets it truncated to
        // an Int, so 120.0 gives 120. The popup label is then refreshed from the presenter.
        HalloUserData.getInstance().fcoin = data.user_fcoin.toDouble()
        presenter?.setCoins(HalloUserData.getInstance().fcoin.toInt())
        giftPop?.setCoinBalance(presenter?.price.toString())

        giftBean?.let {
            //礼物消息发出
            presenter?.sendGiftMessage(this, getString(R.string.social_action_message_you_send_her_one), it.id, it.name, it.img_url, it.type, it.f_coin)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // All three extras are read before any branching. A missing user extra makes the !!
        // comparison below throw.
        voiceInfo = intent.getParcelableExtra(EXTRA_VOICE_INFO)
        userInfo = intent.getParcelableExtra(EXTRA_USER_INFO)
        callMode = intent.getIntExtra(EXTRA_IS_AUTO, 0)

        // If the sexes match, only the outgoing layout, avatar and name are set. The presenter
        // gets no call or user info, no gifts load and no permissions are requested.
        if (HalloUserData.getInstance().sex == userInfo!!.sex) {
            setCallOutViewStatus()

            ImageLoader.getInstance().load(userInfo!!.headerUrl)
                    .with(this)
                    .placeholder(R.drawable.login_avatar_default)
                    .error(R.drawable.login_avatar_default)
                    .into(civ_header)

            tv_user_name.text = userInfo?.name
        } else {
            voiceInfo?.let {
                presenter?.setVoiceInfo(it)

                // Outgoing calls show the waiting layout. Incoming calls vibrate and show the
                // accept and refuse buttons. Any other direction value leaves the layout as
                // inflated.
                if (it.callDirection == SingleVoiceInfo.CallDirection.CALL_OUT.value) {
                    EventTracker.trackAudioTalkActiveCall()

                    setCallOutViewStatus()
                } else if (it.callDirection == SingleVoiceInfo.CallDirection.CALL_IN.value) {
                    if (callMode == 0) {
                        EventTracker.trackAudioTalkCallBack()
                    } else if (callMode == 1) {
                        EventTracker.trackAudioTalkAutoCall()
                    }

                    startVibrator()

                    tv_talk_status.text = getString(R.string.chat_single_call_inviting_voice_call)

                    layout_call_in.visibility = View.VISIBLE
                    layout_call_out_or_accept.visibility = View.GONE
                }
            }

            userInfo?.let {
                presenter?.setUserInfo(it)

                ImageLoader.getInstance().load(it.headerUrl)
                        .with(this)
                        .placeholder(R.drawable.login_avatar_default)
                        .error(R.drawable.login_avatar_default)
                        .into(civ_header)
                tv_user_name.text = it.name
            }

            presenter?.loadGifts(callMode)

            // The permission result is handled by CallPermissionListener with this activity.
            requestPermission(arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    CallPermissionListener(this))
        }
    }

    // If isShow is false, the hint is hidden. If it is true with a null time, nothing happens. A
    // positive time is formatted into the HTML hint, while zero or less opens recharge and ends
    // the call. The API 24 branch only picks the fromHtml overload that takes a flag.
    override fun showTimeLeft(isShow: Boolean, remindingTime: Int?) {
        if (isShow) {
            if (null != remindingTime) {
                tv_voice_count_down.visibility = View.VISIBLE

                if (remindingTime > 0) {
                    val text = getString(R.string.chat_single_call_over_call_for_no_balance)
                    if (Build.VERSION.SDK_INT >= 24) {
                        tv_voice_count_down.text = Html.fromHtml(String.format(text, remindingTime), Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        tv_voice_count_down.text = Html.fromHtml(String.format(text, remindingTime))
                    }
                } else {
                    startRechargeCoinActivity()
                    onCallEnded()
                }
            }
        } else {
            tv_voice_count_down.visibility = View.GONE
        }
    }

    override fun showCountdown(countdown: Long) {
        // For the first 10 ticks of countdownSeconds (30), hang-up is locked and a count down from
        // 10 is shown. Countdown 28 shows 10 - (30 - 28) = 8, and countdown 21 shows 1. From 20
        // down, hang-up is enabled with the plain connecting text, and at 0 the call ends.
        if (countdown > countdownSeconds - 10) {
            layout_hang_up.isEnabled = false
            tv_talk_status.text = String.format(getString(R.string.chat_single_call_beauty_connect_countdown), 10 - (countdownSeconds - countdown))
        } else {
            layout_hang_up.isEnabled = true
            tv_talk_status.text = getString(R.string.chat_single_call_beauty_connecting)
        }

        if (countdown == 0L) {
            onCallEnded()
        }
    }

    // Holds the Intent keys, sound file names and countdown length, plus static helpers that let
    // code holding the activity read its state or drive its views.
    companion object {
        const val VIDEO_CALL_RING = "video_call.mp3"
        const val VIDEO_CALL_REFUSE = "video_call_refuse.mp3"
        const val EXTRA_VOICE_INFO = "singleVoiceInfo"
        const val EXTRA_USER_INFO = "callUserInfo"
        const val EXTRA_IS_AUTO = "isAuto"
        const val countdownSeconds = 30

        @JvmStatic
        fun getCallState(activity: VoiceCallActivity): Int = activity.callMode

        @JvmStatic
        fun getUserInfo(activity: VoiceCallActivity): CallUserInfo? = activity.userInfo

        @JvmStatic
        fun getVoiceInfo(activity: VoiceCallActivity): SingleVoiceInfo? = activity.voiceInfo

        @JvmStatic
        fun getPresenter(activity: VoiceCallActivity): VoiceCallContract.Presenter? = activity.presenter

        @JvmStatic
        fun stopRingtone(activity: VoiceCallActivity) = activity.stopMediaRing()

        @JvmStatic
        fun onCallAccepted(activity: VoiceCallActivity) = activity.setAcceptViewStatus()

        @JvmStatic
        fun markAccepting(activity: VoiceCallActivity) {
            // Only sets the flag and changes no views.
            activity.accepting = true
        }

        @JvmStatic
        fun showConnecting(activity: VoiceCallActivity) = activity.setConnecting(true)

        @JvmStatic
        fun showCallInLayout(activity: VoiceCallActivity) {
            activity.layout_call_in.visibility = View.VISIBLE
            activity.layout_call_out_or_accept.visibility = View.GONE
        }

        /** 余额不足对话框确认：去充值并结束通话 */
        @JvmStatic
        fun onHangUpConfirmed(activity: VoiceCallActivity) {
            // The order is: open recharge, tell the presenter to hang up, then finish the screen.
            activity.startRechargeCoinActivity()
            activity.presenter?.hangUp()
            activity.onCallEnded()
        }

        @JvmStatic
        fun start(context: Context, singleVoiceInfo: SingleVoiceInfo, callUserInfo: CallUserInfo, isAuto: Int) {
            val intent = Intent(context, VoiceCallActivity::class.java)
            intent.putExtra(EXTRA_VOICE_INFO, singleVoiceInfo)
            intent.putExtra(EXTRA_USER_INFO, callUserInfo)
            intent.putExtra(EXTRA_IS_AUTO, isAuto)
            // NEW_TASK lets a non-Activity context start this screen. CLEAR_TOP clears any
            // activities stacked above an existing instance in the task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

}
