/*
 * Shows nearby people in a pull-to-refresh RecyclerView and routes each row action. Refresh and
 * load-more call the presenter, and its callbacks either replace the adapter's items or append a
 * page. The replaced list gets a blank bean first for the title row. Button taps arrive with a key
 * from CallButtonClickListener and go to a voice call, a RongIM private chat or a greeting. A row
 * tap opens the user's detail screen, and a successful call request or VIP payment reloads the
 * list.
 */
package com.cynevel.hallo.ui.near

import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.AppConstants
import com.cynevel.hallo.appinfo.HalloApplication
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BaseFragment
import com.cynevel.hallo.config.ChannelConfig
import com.cynevel.hallo.custom.CustomDialog
import com.cynevel.hallo.custom.customrecycleview.ItemClickListener
import com.cynevel.hallo.custom.customrecycleview.TypeClickListener
import com.cynevel.hallo.custom.customrecycleview.ViewTypeResolver
import com.cynevel.hallo.model.bean.CallUserInfo
import com.cynevel.hallo.model.bean.LocalPersonBean
import com.cynevel.hallo.model.bean.SayHelloBean
import com.cynevel.hallo.others.agora.CallPrefs
import com.cynevel.hallo.others.agora.SingleVoiceInfo
import com.cynevel.hallo.others.rong.conversation.IMPolicy
import com.cynevel.hallo.ui.call.VoiceCallActivity
import com.cynevel.hallo.ui.silver.HalloCoinSilverActivity
import com.cynevel.hallo.ui.user.UserDetailActivity
import com.cynevel.hallo.util.DialogHelper
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import kotlinx.android.synthetic.main.fragment_near.*

@Suppress("UNCHECKED_CAST")
class NearFragment : BaseFragment<NearContract.Presenter>(),
    NearContract.View {

    var fragments: ArrayList<Fragment>? = ArrayList()


    private fun initRecycle() {

        nearRecycle.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Position 0 always uses the title layout, so every replaced item list must carry a
        // placeholder bean at index 0; all other positions use the body layout.
        mAdapter = NearAdapter(context, ViewTypeResolver<LocalPersonBean.PersonsBean> { _, position ->
            when (position) {
                0 -> R.layout.item_near_title
                else -> R.layout.item_near_body
            }
        })
        nearRecycle.adapter = mAdapter
        // The unselect key is ignored, so tapping an already-greeted row does nothing; a null bean
        // is dropped for calls but passed on to chat and hello.
        mAdapter?.setOnTypeClickListener(TypeClickListener<LocalPersonBean.PersonsBean> { bean, position, type ->
            when (type) {
                AppConstants.vipCallKey -> bean?.let { dealCall(it) }

                AppConstants.privateChatKey -> dealChat(bean)

                AppConstants.sayHelloSelectKey -> dealSatHello(bean, position)
                AppConstants.sayHelloUnSelectKey -> {
                }

            }
        })
        // Opens the detail screen for the bean's user_id; a null bean does nothing.
        mAdapter?.setOnItemClickListener(ItemClickListener<LocalPersonBean.PersonsBean> { bean, _ ->
            bean?.run {
                UserDetailActivity.start(mContext, user_id)
            }
        })
    }

    private fun initRefresh() {
        nearRefresh.setOnRefreshListener { mPresenter?.loadData() }
        nearRefresh.setOnLoadMoreListener { mPresenter?.loadMore() }
    }


    override fun initView() {
        initRecycle()
        initRefresh()
    }

    override fun onClickLoadFailedView() {
        initData()
    }

    override fun initData() {
        mPresenter?.loadData()
    }


    override fun createPresenter(): NearContract.Presenter {

        return NearPresenter()
    }

    override fun getRefreshDataSuccess(data: List<LocalPersonBean.PersonsBean>) {
        // The check lets this callback also serve loads that did not start from a pull, such as
        // initData.
        if (nearRefresh.isRefreshing) {
            nearRefresh.finishRefresh()
        }
        mAdapter?.replaceItems(ArrayList<LocalPersonBean.PersonsBean>().apply { add(LocalPersonBean.PersonsBean()); addAll(data) }) //第0项是标题行
    }

    override fun getLoadModeDataSuccess(data: List<LocalPersonBean.PersonsBean>) {
        if (nearRefresh.isLoading) {
            nearRefresh.finishLoadMore()
        }
        // The cast requires the presenter to pass an ArrayList; any other List type makes this
        // throw ClassCastException.
        mAdapter?.appendItems(data as ArrayList<LocalPersonBean.PersonsBean>)

    }

    // A successful call request reloads the list from the first page.
    override fun dealRequestCallDataSuccess() {
        initData()
    }

    // With calling enabled for the channel, the user first goes through a coin check and a confirm
    // dialog; otherwise the call is requested at once.
    private fun showCallTalkDialog(user: LocalPersonBean.PersonsBean) {
        if (ChannelConfig.isCallEnabled()) {
            beginningshow(user)

        } else {
            showwhite(user)
        }
    }


    // When Agora is not open the tap is dropped with no feedback.
    private fun dealCall(user: LocalPersonBean.PersonsBean) {
        if (CallPrefs.isOpenAgora()) {
            showCallTalkDialog(user)
        }
    }


    // Checks isOpenAgora again because the dialog paths reach this without going through dealCall.
    private fun requestCallTalk(user: LocalPersonBean.PersonsBean) {
        if (CallPrefs.isOpenAgora()) {
            mPresenter?.requestCallTalk(
                user,
                SingleVoiceInfo.CallType.VOICE.value,
                0
            )
        }

    }

    fun showwhite(user: LocalPersonBean.PersonsBean) {
        requestCallTalk(user)
    }

    override fun changeSayHelloStatus(userId: Long) {
        // Every row with a matching user_id is marked, so duplicate rows for one user all change;
        // mAdapter must already exist because items is read with !!.
        mAdapter?.items!!.forEach { item ->
            if (item.user_id == userId) {
                item.hello_status = 1
            }
        }
        // Positions of the matches are not tracked, so the whole list is redrawn.
        mAdapter?.notifyDataSetChanged()
    }

    override fun showEmptyView() {

        showNoData(true)
    }


    override fun payVipSuccess() {
        initData()
    }

    private fun dealSatHello(person: LocalPersonBean.PersonsBean?, position: Int) {
        // Sex 0 marks the hello locally; everyone else sends it through the presenter
        when (HalloUserData.getInstance().sex) {

            0 -> {
                // Only the local bean changes here; no greeting goes out over IM on this branch.
                person?.hello_status = 1
                mAdapter?.notifyItemChanged(position)
                Toast.makeText(context,R.string.social_action_say_hello_success,Toast.LENGTH_SHORT).show()
            }
            else -> {
                mPresenter?.sayHello(person, position)

            }

        }

    }


    // The row is redrawn without touching hello_status, and the greeting goes out over IM to
    // userId as a string.
    override fun sayHelloSuccess(position: Int, data: SayHelloBean, userId: Long) {
        mAdapter?.notifyItemChanged(position)
        IMPolicy.sendSayHello(userId.toString(), data)


    }

    fun beginningshow(user: LocalPersonBean.PersonsBean) {
        // For example, with fcoin 50 and a pay price of 30 the confirm dialog opens; with fcoin 20
        // the recharge dialog opens instead. Equal amounts count as enough.
        if (HalloUserData.getInstance().fcoin >= CallPrefs.getPayFcoin()) {
            DialogHelper.showVoiceCallDialog(
                childFragmentManager,
                object : CustomDialog.CustomDialogListener {
                    override fun onConfirm(dialogFragment: DialogFragment?, view: View?) {
                        requestCallTalk(user)
                    }
                }
            )

        } else

            DialogHelper.showRechargeDialog(childFragmentManager, object : CustomDialog.CustomDialogListener {
                override fun onConfirm(dialogFragment: DialogFragment?, view: View?) {
                    HalloCoinSilverActivity.start(mContext)
                }
            })

    }

    override fun callUser(
        voiceInfo: SingleVoiceInfo,
        callUserInfo: CallUserInfo
    ) {
        VoiceCallActivity.start(mContext, voiceInfo, callUserInfo, 0)

    }


    override val layoutId: Int
        get() = R.layout.fragment_near



    private fun dealChat(user: LocalPersonBean.PersonsBean?) {
        val mRongIM = RongIM.getInstance()
        // Only the CONNECTED status opens the chat; any other status shows an error toast built on
        // the application context.
        if (mRongIM.currentConnectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            user?.run {
                // user_id as a string is the chat target and name is the title.
                RongIM.getInstance().startPrivateChat(mContext, user_id.toString(), name)
            }
        } else {
            Toast.makeText(HalloApplication.context, R.string.tips_connected_error, Toast.LENGTH_SHORT).show()
        }


    }


    // Created in initRecycle; before then every mAdapter?. call does nothing.
    private var mAdapter: NearAdapter? = null
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
