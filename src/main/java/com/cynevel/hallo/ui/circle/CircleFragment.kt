package com.cynevel.hallo.ui.circle

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BaseFragment
import com.cynevel.hallo.model.bean.CallUserInfo
import com.cynevel.hallo.model.bean.SayHelloBean
import com.cynevel.hallo.model.bean.StatusBean
import com.cynevel.hallo.others.agora.CallPrefs
import com.cynevel.hallo.others.agora.SingleVoiceInfo
import com.cynevel.hallo.others.rong.conversation.IMPolicy
import com.cynevel.hallo.ui.call.VoiceCallActivity
import com.cynevel.hallo.util.DialogHelper
import kotlinx.android.synthetic.main.fragment_circle.*

/**
 * 首页“圈子”：动态列表
 */
class CircleFragment : BaseFragment<CircleContract.Presenter>(), CircleContract.View {

    private var mAdapter: CircleAdapter? = null

    /** 最近一次加载到的一页（判断是否还有下一页） */
    private var mStatusBean: StatusBean? = null

    override val layoutId: Int
        get() = R.layout.fragment_circle

    override fun createPresenter(): CircleContract.Presenter = CirclePresenter()

    override fun initView() {
        val adapter = CircleAdapter(R.layout.item_circle_dynamic)
        mAdapter = adapter
        rvDynamic.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        rvDynamic.adapter = adapter
        adapter.setOnItemClickListener(ItemClickListener(this))
        adapter.setOnItemChildClickListener(ItemChildClickListener(this))
        adapter.setOnLoadMoreListener(LoadMoreListener(this), rvDynamic)
        circleRefresh.setOnRefreshListener(RefreshListener(this))
        circleRefresh.setEnableLoadMore(false)
        ivPublish.setOnClickListener(ReportClickListener(this))
    }

    override fun initData() {
        mPresenter?.refreshDynamics()
    }

    override fun onClickLoadFailedView() {
        refreshData()
    }

    fun getAdapter(): CircleAdapter = mAdapter!!

    fun presenterOf(): CircleContract.Presenter? = mPresenter

    fun activityOf(): Context = mContext

    fun getStatusBean(): StatusBean? = mStatusBean

    fun refreshData() {
        mPresenter?.refreshDynamics()
    }

    /** 主页要求刷新（如会员状态改变）：界面已建立时重新加载 */
    fun refresh() {
        if (mAdapter != null && view != null) {
            refreshData()
        }
    }

    /**
     * 语音通话：余额够一个计费单位时先确认价格，否则提示充值
     */
    fun showVoiceCallDialog(userId: String) {
        (mPresenter as? CirclePresenter)?.callTarget =
                mAdapter?.data?.firstOrNull { it.user?.user_id?.toString() == userId }?.user
        if (HalloUserData.getInstance().fcoin >= CallPrefs.getPayFcoin()) {
            DialogHelper.showVoiceCallDialog(childFragmentManager, VoiceCallDialogListener(this, userId))
        } else {
            DialogHelper.showRechargeDialog(childFragmentManager, RechargeDialogListener(this))
        }
    }

    override fun showVoiceCall(userInfo: SingleVoiceInfo, user: CallUserInfo) {
        VoiceCallActivity.start(mContext, userInfo, user, 0)
    }

    override fun showDynamicList(statusBean: StatusBean) {
        mStatusBean = statusBean
        circleRefresh.finishRefresh()
        showNoData(false)
        mAdapter?.setNewData(ArrayList(statusBean.dynamic))
        if (!statusBean.isHas_next) mAdapter?.loadMoreEnd(true)
    }

    override fun appendDynamicList(statusBean: StatusBean) {
        mStatusBean = statusBean
        mAdapter?.addData(statusBean.dynamic)
        if (!statusBean.isHas_next) mAdapter?.loadMoreEnd(true) else mAdapter?.loadMoreComplete()
    }

    override fun showSayHelloResult(position: Int, bean: SayHelloBean) {
        val item = mAdapter?.data?.getOrNull(position) ?: return
        item.user?.let {
            it.hello_step = 0
            IMPolicy.sendSayHello(it.user_id.toString(), bean)
        }
        mAdapter?.notifyItemChanged(position)
    }

    override fun removeDynamic(position: Int) {
        mAdapter?.remove(position)
        if (mAdapter?.data?.isEmpty() == true) showEmpty()
    }

    override fun onReceiveZanEvent(dynamicId: Long) {
        mAdapter?.data?.forEachIndexed { index, item ->
            if (item.dynamic_id == dynamicId) {
                item.isIs_zan = !item.isIs_zan
                item.zan_no += if (item.isIs_zan) 1 else -1
                mAdapter?.notifyItemChanged(index)
            }
        }
    }

    override fun onReceiveSayHelloEvent(userId: Long) {
        mAdapter?.data?.forEachIndexed { index, item ->
            if (item.user?.user_id == userId) {
                item.user.hello_step = 0
                mAdapter?.notifyItemChanged(index)
            }
        }
    }

    override fun showEmpty() {
        circleRefresh.finishRefresh()
        mAdapter?.setNewData(ArrayList())
        showNoData(true)
    }
}
