/*
 * Shows one user's profile in one of two modes, chosen by userId, where -1 means no id was given.
 * With an id from the arguments it loads just that user, hides the title and the like/dislike
 * buttons and shows the chat/voice bar. Without one it asks the presenter for a batch of nearby
 * people and shows them one at a time, consuming the list from the front. The presenter answers
 * through the View callbacks (showLocalPerson, showUserInfo, showSayHelloResult, showFollowResult
 * and others), which refresh currentUser, viewUserInfoBean and the widgets that the click handlers
 * then read. Chat, live and call actions are gated on VIP status, and non-VIP users get an upgrade
 * dialog instead.
 */
package com.cynevel.hallo.ui.user

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BaseFragment
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.event.SayHelloEvent
import com.cynevel.hallo.config.ChannelConfig
import com.cynevel.hallo.config.DateIconMap
import com.cynevel.hallo.custom.CustomDialog
import com.cynevel.hallo.custom.ToastUtil
import com.cynevel.hallo.custom.ViewPagerIndicator
import com.cynevel.hallo.model.bean.CallUserInfo
import com.cynevel.hallo.model.bean.FollowOrUnfollowBean
import com.cynevel.hallo.model.bean.LocalPersonBean
import com.cynevel.hallo.model.bean.SayHelloBean
import com.cynevel.hallo.model.bean.ViewUserInfoBean
import com.cynevel.hallo.others.agora.CallPrefs
import com.cynevel.hallo.others.agora.SingleVoiceInfo
import com.cynevel.hallo.others.rong.RongIMHelper
import com.cynevel.hallo.others.rong.conversation.IMPolicy
import com.cynevel.hallo.ui.call.VoiceCallActivity
import com.cynevel.hallo.ui.photo.ImagePagerAdapter
import com.cynevel.hallo.util.ActivityUtils
import com.cynevel.hallo.util.DensityUtil
import com.cynevel.hallo.util.DialogHelper
import io.rong.imlib.model.Conversation
import kotlinx.android.synthetic.main.fragment_user_center.*

/**
 * 用户详情与用户中心
 */
class UserDetailFragment: BaseFragment<UserDetailContract.Presenter>(), UserDetailContract.View,
    View.OnClickListener {


    //----------------------data-------------------------
    //附近人返回数据
    private var localPerson: LocalPersonBean? = null

    //当前获取到的用户信息
    internal var currentUser: ViewUserInfoBean.UserBean? = null
    // Full response from the last loadUserInfo; its is_follow field is the follow state that
    // tvAttention clicks read and the follow/unfollow callbacks overwrite.
    private var viewUserInfoBean: ViewUserInfoBean? = null

    // Page indicator for the image pager, kept so its listener can be detached before a new one is
    // attached for the next user.
    private var indicator: ViewPagerIndicator? = null
    // Created on the first showUserInfo and then reused, only getting new data for later users.
    private var adapter: ImagePagerAdapter? = null

    // Chosen by setCallButtonStatus, it decides whether iv_like starts a call or sends a
    // say-hello.
    private var isCallStatus = false

    private var isWomanSayHelloSuccessStatus = false

    private var manUserStatus = 0

    // Runs the delayed FollowRunnable and DismissToastRunnable posted from showSayHelloResult.
    private val handler = Handler()

    // -1 marks nearby mode, and any other value is a single user's id; setTitle,
    // getTitleBarHeight, initData, loadUserInfo and showSayHelloResult all branch on it.
    private var userId: Long = -1


    companion object {
        const val USER_ID_KEY = "user_id"
        const val SAY_HELLO_TYPE = "say_hello"
        const val PRIVATE_CHAT_TYPE = "private_chat"
        const val ALREADY_SAY_HELLO_TYPE = "already_say_hello"

        /**
         * Stores the id as a Long under USER_ID_KEY, the same type that initView casts it back to.
         */
        fun newInstance(userId: Long): UserDetailFragment {
            val fragment = UserDetailFragment()
            val args = Bundle()
            args.putLong(USER_ID_KEY, userId)
            fragment.arguments = args
            return fragment
        }
    }

    // The call icon appears only when all three checks pass: the user is VIP, the channel allows
    // chat and the call service reports online. Otherwise iv_like falls back to the like icon and
    // say-hello behaviour.
    private fun setCallButtonStatus() {
        if (HalloUserData.isVip() && ChannelConfig.isChatEnabled() && CallPrefs.isAgoraOnline()) {
            iv_like.setImageResource(R.drawable.near_ic_talk)
            isCallStatus = true
        } else {
            iv_like.setImageResource(R.drawable.near_ic_like)
            isCallStatus = false
        }
    }

    /**
     * 显示下一个用户
     */
    internal fun showNextUser() {
        // The persons list works as a queue: each call removes and loads its first entry, so a
        // batch of 3 lasts three calls before the fourth asks the presenter for more.
        val persons = localPerson?.persons

        if (persons.isNullOrEmpty()) {
            // With the batch used up, fetch the next page while the server says one exists, or
            // else start over with a refresh.
            if (localPerson?.isHas_next == true) {
                mPresenter?.loadNextLocal()
            } else {
                mPresenter?.refreshLocal()
            }
        } else {
            val user = localPerson?.persons?.removeAt(0)
            if (user != null) {
                mPresenter?.loadUserInfo(user.user_id)
            }
        }
    }

    /**
     * 处理心动动作
     */
    private fun handleLikeAction() {
        // When voice calls are enabled the balance is checked and a confirmation dialog is shown
        // first; otherwise the call starts at once.
        if (ChannelConfig.isVoiceCallEnabled()) {
            checkCallBalance()
        } else {
            startVoiceCall()
        }
    }

    /**
     * 切换底部栏
     */
    private fun switchBottomUI(){
        iv_chat.visibility = View.VISIBLE
        // The live entry is shown only to non-VIP users, for whom tapping it opens the upgrade
        // dialog.
        if (HalloUserData.isVip()) {
            iv_live.visibility = View.GONE
        } else {
            iv_live.visibility = View.VISIBLE
        }
    }

    /**
     * 设置关注按钮状态
     */
    private fun setFollowButtonState(followType: Int){
        // followType 0 means the viewer already follows this user, so the button offers the
        // unfollow text in the selected style; any other value offers follow.
        if (followType == 0) {
            tvAttention.text = resources.getString(R.string.unattention)
            tvAttention.setBackgroundResource(R.drawable.bg_attention_select)
            tvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            tvAttention.text = resources.getString(R.string.attention)
            tvAttention.setBackgroundResource(R.drawable.bg_attention_unselect)
            tvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_hint))
        }
    }

    override fun createPresenter(): UserDetailContract.Presenter {
        return UserDetailPresenter()
    }

    override val layoutId: Int
        get() = R.layout.fragment_user_center


    override fun setTitle() {
        // The title bar is hidden only in single-user mode, which matches getTitleBarHeight
        // returning 0 there.
        if (userId != -1L) {
            title_view.visibility = View.GONE
        }
    }

    override fun getTitleBarHeight(): Float {
        return if (userId != -1L) {
            0F
        } else {
            resources.getDimension(R.dimen.title_bar_height)
        }
    }

    override fun initView() {
        // The id is taken from the arguments here, and initData, setTitle and getTitleBarHeight
        // depend on this value.
        arguments?.get(USER_ID_KEY)?.let {
            userId = it as Long
        }
        if (userId != -1L) {
            iv_like.visibility = View.GONE
            iv_dislike.visibility = View.GONE
            // Moves the info panel to 24dp top and 100dp bottom padding, keeping the other two
            // sides, while the chat/voice bar is visible.
            info_view.setPadding(info_view.paddingLeft, DensityUtil.dp2px(mContext,24F),
                info_view.paddingRight, DensityUtil.dp2px(mContext,100F))
            layout_chat_or_voice.visibility = View.VISIBLE
        }
        switchBottomUI()
    }

    override fun onClickLoadFailedView() {
        // Retries the same request initData made: the single user by id, or a fresh nearby list.
        loadUserInfo()
    }

    override fun setListener() {
        iv_dislike.setOnClickListener(this)
        iv_like.setOnClickListener(this)
        tvAttention.setOnClickListener(this)
        iv_live.setOnClickListener(this)
        iv_chat.setOnClickListener(this)
        iv_call.setOnClickListener(this)
    }


    /**
     * 检查余额是否足够通话
     */
    fun checkCallBalance() {
        val mCallFcoin = CallPrefs.getPayFcoin()
        // If the coin balance is below the per-call price (for example 5 against 10) the recharge
        // dialog opens; otherwise a call confirmation dialog does.
        if (HalloUserData.getInstance().fcoin < mCallFcoin) {
            DialogHelper.showRechargeDialog(childFragmentManager, CoinDialogListener(this))
        } else {
            DialogHelper.showVoiceCallDialog(
                childFragmentManager,
                VoiceCallDialogListener(this)
            )
        }
    }


    fun getUserId(): Long {
        return userId
    }

    fun loadUserInfo() {
        if (userId != -1L ) {
            mPresenter?.loadUserInfo(userId)
        } else {
            mPresenter?.refreshLocal()
        }
    }

    fun startVoiceCall() {
        currentUser?.let { user ->

            val userId = user.user_id
            val sex = HalloUserData.getInstance().sex
            // When both users have the same sex the call screen opens straight away with a fresh
            // SingleVoiceInfo. Otherwise the presenter starts the call and answers through
            // showVoiceCallState.
            if(sex == user.sex) {
                //同性直接拨打
                val callUserInfo = CallUserInfo()
                callUserInfo.age = user.age
                callUserInfo.city = user.city
                callUserInfo.headerUrl = user.head_url
                callUserInfo.id = user.user_id
                callUserInfo.name = user.name
                callUserInfo.callType = 0
                callUserInfo.sex = user.sex
                VoiceCallActivity.start(mContext, SingleVoiceInfo(), callUserInfo, 0)
            } else {
                mPresenter?.startVoiceCall(userId.toString(), SingleVoiceInfo.CallType.VOICE.value, 0)
            }
        }
    }


    fun showVip(type: Int) {
        // Callers pass 0 for chat, 1 for live and 2 for call; any value other than 0 or 1 gets the
        // call message.
        val msgString = if (type == 0) {
            getString(R.string.user_add_vip_msg)
        } else if (type == 1) {
            getString(R.string.user_add_vip_live)
        } else {
            getString(R.string.user_add_vip_call)
        }
        CustomDialog()
            .setMessage(msgString)
            .setThemeColor(R.color.theme_color)
            .setPositiveButton(getString(R.string.user_add_vip_ok), MemberDialogListener(this))
            .setNegativeButton(getString(R.string.user_add_vip_wait), EmptyDialogListener())
            .show(fragmentManager, "uservip")
    }

    override fun initData() {
        super.initData()
        // Single-user mode loads the profile directly. Nearby mode loads the list, which comes
        // back through showLocalPerson and then showNextUser.
        if (userId != -1L ) {
            mPresenter?.loadUserInfo(userId)
        } else {
            mPresenter?.loadLocal()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_dislike -> {
                // Disliking just skips to the next queued person without telling the server.
                showNextUser()
            }

            R.id.iv_like -> {
                if (isCallStatus) {
                    handleLikeAction()
                } else {
                    // The trailing 1 is passed unchanged to the presenter's sayHello along with
                    // the target's id and sex.
                    currentUser?.let { user ->
                        mPresenter?.sayHello(user.user_id, user.sex, 1)
                    }
                }
            }

            R.id.tvAttention -> {
                val sex = HalloUserData.getInstance().sex
                // Users of the same sex as the viewer only get a toast, and no follow request is
                // sent.
                if (sex == currentUser!!.sex) {
                    Toast.makeText(mContext,getString(R.string.man_attent_success_toast), Toast.LENGTH_SHORT).show()
                } else {
                    // is_follow 0 means already following, so the click toggles to unfollow; the
                    // result callback then flips both the stored value and the button.
                    if (viewUserInfoBean?.is_follow == 0) {
                        mPresenter?.unfollow(currentUser?.user_id.toString())
                    } else {
                        mPresenter?.follow(currentUser?.user_id.toString())
                    }
                }
            }

            R.id.iv_live -> {
                if (!HalloUserData.isVip()) {
                    showVip(1)
                }
            }

            R.id.iv_chat -> {
                if (HalloUserData.isVip()) {
                    currentUser?.let { user ->
                        RongIMHelper.startChat(
                            mContext,
                            Conversation.ConversationType.PRIVATE,
                            user.user_id.toString(),
                            user.name ?: ""
                        )
                    }
                } else {
                    showVip(0)
                }
            }

            R.id.iv_call -> {
                if (HalloUserData.isVip()) {
                    // VIP users reach the same path as the call-mode like button.
                    handleLikeAction()
                } else {
                    showVip(2)
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Re-evaluates the call button when the fragment becomes visible again, since VIP
            // state or call-service status may have changed while it was hidden.
            setCallButtonStatus()
        }
    }

    override fun onResume() {
        super.onResume()
        setCallButtonStatus()
    }

    override fun setFollowState(success: Boolean) {

    }

    override fun showLocalPerson(data: LocalPersonBean) {
        // Replaces the current queue and shows its first person at once.
        localPerson = data
        showNextUser()
    }

    override fun showLocalPersonRemoved(data: LocalPersonBean) {
        localPerson = data
        showNextUser()
    }

    fun setUserId(id: Long) {
        userId = id
    }


    override fun dismissLoading() {
        showNoData(true)
    }

    override fun showVoiceCallState(voiceInfo: SingleVoiceInfo, callUserInfo: CallUserInfo) {
        VoiceCallActivity.start(mContext, voiceInfo, callUserInfo, 0)
    }

    override fun showUnfollowResult(data: FollowOrUnfollowBean) {
        // After an unfollow succeeds, the stored state and the button switch to 1, the
        // not-following state.
        viewUserInfoBean?.is_follow = 1
        setFollowButtonState(1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showSayHelloResult(data: SayHelloBean) {
        // Resets hello_step on the local copy and sends the greeting message through IM before
        // posting FollowRunnable 500 ms later.
        currentUser?.hello_step = 0
        IMPolicy.sendSayHello(currentUser?.user_id.toString(), data)
        currentUser?.let {
            handler.postDelayed(FollowRunnable(it,this), 500)
        }
        // The event carries this class name and userId, which is still -1 in nearby mode.
        val event = SayHelloEvent(UserDetailFragment::class.java.name)
        event.userId = userId
        RxBus.getInstance().post(event)
        val toast = ToastUtil.makeToast(mContext)
        // Only in nearby mode is iv_like disabled, and the toast from ToastUtil is handed to
        // DismissToastRunnable after 1000 ms.
        if (userId == -1L) {
            iv_like.isEnabled = false
            handler.postDelayed(DismissToastRunnable(this,toast), 1000)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showUserInfo(data: ViewUserInfoBean) {
        currentUser = data.user
        viewUserInfoBean = data
        // The follow button is set from the response before the rest of the profile is filled in.
        setFollowButtonState(data.is_follow)
        currentUser?.let { user ->
            tv_name.text = user.name
            tv_nickname.text = user.name
            tv_user_id.text = user.user_id.toString()
            tv_sign.text = user.signature
            tv_age.text = user.age.toString()
            ActivityUtils.setSexDrawable(mContext, tv_age, user.sex)
            // Sex 0 gets the pink age colour and any other value gets blue.
            if (user.sex == 0) {
                tv_age.setTextColor(Color.parseColor("#fe6f99"))
            } else {
                tv_age.setTextColor(Color.parseColor("#0393fe"))
            }
            // A distance whose whole part is 0 hides the label. For example, 1500000 is shown as
            // 1500.00km, or 3.00km when the viewer's sex is 0, since that case divides by 1000 and
            // then by 500.
            if (user.distance.toInt() != 0) {
                tv_distance.visibility = View.VISIBLE
                if (HalloUserData.getInstance().sex == 0) {
                    //当前用户性别为 0 时显示缩小后的距离
                    tv_distance.text = String.format("%.2f",(user.distance / 1000 / 500))+"km"
                } else {
                    tv_distance.text = String.format("%.2f",(user.distance / 1000))+"km"
                }
            } else {
                tv_distance.visibility = View.GONE
            }
            if (user.temperament == 0) {
                //性格
                temperament_view.visibility = View.GONE
            } else {
                temperament_view.visibility = View.VISIBLE
                // The temperament value is used directly as an index into the DateIconMap list,
                // with 0 meaning unset and hiding the row.
                tv_temperament.text =
                    DateIconMap.getTemperaments()[user.temperament]
            }
            if (user.emotional_state == 0) {
                //感情状态
                love_status_view.visibility = View.GONE
            } else {
                love_status_view.visibility = View.VISIBLE
                // The same pattern applies to emotional_state: 0 hides the row, and other values
                // index the love-status list.
                tv_love_status.text =
                    DateIconMap.getLoveStatus()[user.emotional_state]
            }
            if (TextUtils.isEmpty(user.hobby)) {
                //爱好
                hobby_view.visibility = View.GONE
            } else {
                hobby_view.visibility = View.VISIBLE
                tv_hobby.text = user.hobby
            }
            if (TextUtils.isEmpty(user.job)) {
                //职业
                occupation_view.visibility = View.GONE
            } else {
                occupation_view.visibility = View.VISIBLE
                tv_occupation.text = user.job
            }
            if (user.height == 0) {
                height_view.visibility = View.GONE
            } else {
                height_view.visibility = View.VISIBLE
                tv_height.text = user.height.toString() + "cm"
            }
            if (user.weight == 0) {
                weight_view.visibility = View.GONE
            } else {
                weight_view.visibility = View.VISIBLE
                tv_weight.text = user.weight.toString() + "kg"
            }
        }

        data.pic?.let { imageList ->
            val dataList = arrayListOf<String>()
            // The header image comes first in the pager, followed by the user's pictures in order.
            data.user?.let { dataList.add(it.head_url_src) }
            imageList.forEach {
                dataList.add(it.img_url)
            }
            if (adapter == null) {
                adapter = ImagePagerAdapter(mContext, dataList)
                adapter!!.setOnImageClickListener(ImageClickListener(this, data))
            } else {
                adapter!!.setData(dataList)
            }
            vp_image.adapter = adapter
            // The old dots are always cleared, but a new indicator is only built and attached for
            // two or more images.
            ll_indicator.removeAllViews()
            if (dataList.size > 1) {
                if (indicator != null) {
                    vp_image.removeOnPageChangeListener(indicator!!)
                }
                indicator = ViewPagerIndicator(mContext, ll_indicator, dataList.size)
                vp_image.addOnPageChangeListener(indicator!!)
            }
        }

        // Scrolls back to the top so the next user's profile starts at its header.
        scroll_view.smoothScrollTo(0, 0)

        // Asks separately for the follow state once the profile is shown.
        mPresenter?.loadFollowState(data.user.user_id)
    }

    override fun showFollowResult(data: FollowOrUnfollowBean) {
        // After a follow succeeds, the stored state and the button switch to 0, the following
        // state.
        viewUserInfoBean?.is_follow = 0
        setFollowButtonState(0)
    }
}
