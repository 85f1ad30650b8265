/*
 * Shows one dynamic with its author, first image, like and comment counts and a paged comment
 * list, and lets the user like it, comment on it, greet the author or open a report/delete popup.
 * start packs the dynamic id and delFlag into the Intent, and initData reads them back and asks
 * the presenter for the first page. The presenter answers through the View callbacks below:
 * showRefreshedDetail fills every header view and replaces the shared comments list, while
 * showStatusDetail appends later pages fetched by the last comment_id. Clicks arrive through
 * ClickBinder and onAction into onClick, which handles the header, like and greet views only once
 * statusDetail is loaded. Like, greet and delete outcomes are posted on RxBus.
 */
package com.cynevel.hallo.ui.circle.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BaseMvpActivity
import com.cynevel.hallo.event.DynamicDeletedEvent
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.event.SayHelloEvent
import com.cynevel.hallo.event.ZanChangedEvent
import com.cynevel.hallo.custom.PopupHelper
import com.cynevel.hallo.custom.image.ImageLoader
import com.cynevel.hallo.custom.ClickBinder
import com.cynevel.hallo.model.bean.MineStatusBean
import com.cynevel.hallo.model.bean.SayHiBean
import com.cynevel.hallo.model.bean.StatusDetailBean
import com.cynevel.hallo.net.BaseBean
import com.cynevel.hallo.others.rong.conversation.IMPolicy
import com.cynevel.hallo.ui.circle.CircleFragment
import com.cynevel.hallo.ui.user.UserDetailActivity
import com.cynevel.hallo.util.ActivityUtils
import com.cynevel.hallo.util.CommonUtils
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Receives clicks in two ways, as View.OnClickListener and as ClickBinder.ClickAction, and
 * onAction just forwards the sender to onClick.
 */
class CircleDetailsActivity : BaseMvpActivity<CircleDetailsContract.Presenter>(), CircleDetailsContract.View, View.OnClickListener,ClickBinder.ClickAction{

    /**
     * Holds the last full detail from showRefreshedDetail and stays null until the first load
     * returns. While it is null, onClick ignores header, like and greet taps.
     */
    internal var statusDetail: StatusDetailBean? = null

    /**
     * Assigned in initView. Because it is lateinit, any use before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commentsAdapter: CircleDetailsCommentsAdapter
    private lateinit var imageView: ImageView
    var popupWindow: PopupHelper? = null

    /**
     * Used only on the local greet path taken when the current user's sex is 0. Nothing resets it,
     * so every later tap shows the already-greeted toast.
     */
    private var helloSent = false
    /**
     * Stays -1 when the Intent has no id, and the detail request is still sent with that -1.
     */
    var dynamicId  = -1L
    /**
     * A value of 1 labels the popup entry as report, and any other value, including the default
     * -1, labels it as delete.
     */
    var delFlag =-1
    /**
     * The adapter is always handed this one list. A refresh clears and refills it, and a load-more
     * appends to it.
     */
    var comments=ArrayList<MineStatusBean.DynamicBean.CommentBean>()

    /**
     * 点赞/取消点赞
     */
    private fun doZan() {
        // Runs only when both statusDetail and its dynamic are non-null.
        statusDetail?.dynamic?.takeIf { it != null }?.apply {
            // The flag reflects the state before the tap: a liked dynamic sends 1 and an unliked
            // one sends 0. The icon and count are not changed here.
            if (isIs_zan) {
                presenter?.zan(dynamic_id, 1)
            } else {
                presenter?.zan(dynamic_id, 0)
            }
        }
    }

    internal fun initPopUpWindow() {
        // The popup is built only once, so its label is fixed by delFlag at that moment. Later
        // calls just show it again under the more icon.
        if (popupWindow == null) {
            popupWindow = PopupHelper.Builder(this)
                    .setLayoutRes(R.layout.status_pop)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .build()
            popupWindow?.apply {
                val textViewOne = findViewById(R.id.user_othershome_pop_jubao_tx) as TextView
                if (delFlag==1){
                    textViewOne.text= getString(R.string.btn_common_report)
                }else{
                    textViewOne.text= getString(R.string.status_delete)
                }
                findViewById(R.id.user_othershome_pop_report_ll)?.setOnClickListener(DeleteReportClickListener(this@CircleDetailsActivity, textViewOne))
                // The anchor is imageView, which exists only after setTitle has inflated its
                // ViewStub.
                showAsDropDownAt(imageView)
            }
        } else {
            popupWindow?.showAsDropDownAt(imageView)
        }
    }

    companion object {
        const val TYPE_OTHER = 1
        const val TYPE_OWN = 2

        private  var dynamicIdKey = "dynamic_id"
        private  var  deletePopUpKey = "isShowDeletePopUp"

        /**
         * The extras written here are read back in initData under the same two keys.
         */
        fun start(context: Context, dynamicId: Long, delFlag: Int) {
            val intent = Intent(context, CircleDetailsActivity::class.java)
            intent.putExtra(CircleDetailsActivity.dynamicIdKey, dynamicId)
            intent.putExtra(CircleDetailsActivity.deletePopUpKey, delFlag)
            context.startActivity(intent)
        }
    }


    override fun setListener() {
        
        // A tap on any of these views goes to onAction and from there to onClick.
        ClickBinder.bind(this,
            findViewById(R.id.iv_back),
            findViewById(R.id.tv_greet),
            findViewById(R.id.tvZanNum),
            findViewById(R.id.civ_header),
            findViewById(R.id.tv_sendcomment))

        (findViewById(R.id.et_input) as EditText).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input counts as empty, so the send button is made unclickable
                // and grey. onClick still trims and checks the text before sending.
                if (s?.trim().isNullOrEmpty()){
                    (findViewById(R.id.tv_sendcomment) as TextView).isClickable =false
                    (findViewById(R.id.tv_sendcomment) as TextView).setTextColor(resources.getColor(R.color.black_alpha_20))
                    (findViewById(R.id.tv_sendcomment) as TextView).setBackgroundResource(R.drawable.shape_r17_background_floatlayer_botton)
                }else{
                    (findViewById(R.id.tv_sendcomment) as TextView).isClickable =true
                    (findViewById(R.id.tv_sendcomment) as TextView).setTextColor(resources.getColor(R.color.color_yellow_key))
                    (findViewById(R.id.tv_sendcomment) as TextView).setBackgroundResource(R.drawable.shape_r17_boder_fffdf1e6_background_fff4e9)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }


        })

        (findViewById(R.id.refreshlayout) as SmartRefreshLayout).setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // After a 1000 ms delay, reloads the first page and re-enables load-more.
                // finishRefresh is called as soon as the request is issued, not when its result
                // arrives.
                refreshlayout.layout.postDelayed({
                    presenter?.getDynamicDetail(dynamicId)
                    (findViewById(R.id.refreshlayout) as SmartRefreshLayout).setEnableLoadMore(true)
                    (findViewById(R.id.refreshlayout) as SmartRefreshLayout).finishRefresh()
                }, 1000)
            }
        } )
        (findViewById(R.id.refreshlayout) as SmartRefreshLayout).setOnLoadMoreListener(object :OnLoadMoreListener{
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                refreshlayout.layout.postDelayed({
                    // Pages by the comment_id of the last shown comment, and an empty list sends
                    // 0L. For example, if the list ends at id 57, the request carries 57. The
                    // result comes back in showStatusDetail.
                    presenter?.getDynamicDetail(dynamicId, commentsAdapter.data.lastOrNull()?.comment_id ?: 0L)
                }, 1000)
            }
        } )
    }

    override fun setTitle() {
        (findViewById(R.id.tv_title) as TextView).text = getString(R.string.status_detail_title)
        val viewStub = findViewById<ViewStub>(R.id.vs_bar_right_image)
        // Inflating a ViewStub removes it from its parent, so a second call on the same instance
        // would throw.
        imageView = viewStub.inflate() as ImageView
        imageView.setImageResource(R.drawable.general_more)
        // The more icon is the only thing here that gets its own listener object rather than going
        // through ClickBinder.
        imageView.setOnClickListener(SendCommentClickListener(this@CircleDetailsActivity))
    }

    override val layoutId: Int
        get() = R.layout.activity_circle_details

    override
    fun initView() {
    super.initView()
      // Pads the status bar view and uses dark status icons. keyboardEnable lets the layout
      // respond to the soft keyboard.
      ImmersionBar.with(this).statusBarView(findViewById(R.id.viewStatusDetailBar)).keyboardEnable(true)
              .statusBarDarkFont(true).init()
        (findViewById(R.id.rv_comment) as RecyclerView).layoutManager = LinearLayoutManager(this)
    commentsAdapter = CircleDetailsCommentsAdapter(
                R.layout.item_comments
        )
        (findViewById(R.id.rv_comment) as RecyclerView).adapter = commentsAdapter

        (findViewById(R.id.refreshlayout) as SmartRefreshLayout).setEnableLoadMore(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Both extras fall back to -1 when missing, and the first-page load starts right away.
        dynamicId = intent.getLongExtra(dynamicIdKey, -1L)
        delFlag  = intent.getIntExtra(deletePopUpKey,-1)
        presenter?.getDynamicDetail(dynamicId)
    }

    override fun createPresenter(): CircleDetailsContract.Presenter {
       return CircleDetailsPresenter()
    }

    override fun showDeleteResult(data: BaseBean) {
        // Only shows the report-success toast. The popup and the list are left unchanged.
        shortToast( getString(R.string.other_home_tips_report_success))
    }

    override fun showCommentResult(data: BaseBean) {
        // 通知其他页面动态被删除
        val zanChanged = DynamicDeletedEvent(CircleDetailsActivity::class.java.name)
        zanChanged.dynamicId = dynamicId
        RxBus.getInstance().post(zanChanged)
        finish()
    }

    /**
     * 发出评论结果
     */
    override fun showSendResult(data: BaseBean) {
        (findViewById(R.id.et_input) as EditText).setText("")
        // Reloading the first page brings the new comment in through showRefreshedDetail, so
        // nothing is inserted locally. The soft keyboard is then toggled.
        presenter?.getDynamicDetail(dynamicId)
        CommonUtils.toggleKeyboard(this@CircleDetailsActivity)
    }

    /**
     * 显示动态详情
     */
    override fun showRefreshedDetail(data: StatusDetailBean) {
        // Kept so that later clicks and like toggles work on this same object.
        statusDetail = data
        data.dynamic.takeIf { it != null }?.apply {
            //图片区域
            if (img_file_list.size > 0) {
                // Only the first image is shown. With an empty list, iv_user_image keeps whatever
                // it showed before.
                val img : MineStatusBean.DynamicBean.ImgFileListBean? = img_file_list[0]
                val img_url:String? = img?.img_url
                setImage(img_url,findViewById(R.id.iv_user_image) as ImageView, R.drawable.yh_icon_default_pic_middle)
            }
            (findViewById(R.id.tv_content) as TextView).text = content
            (findViewById(R.id.tvZanNum) as TextView).text = zan_no.toString()
            (findViewById(R.id.tvCommentNum) as TextView).text = comment_no.toString()
            (findViewById(R.id.tv_commentno_new) as TextView).text = getString(R.string.status_details_newcomment) + " " + comment_no

            setZanState(findViewById(R.id.tvZanNum) as TextView, isIs_zan)
            // Inside apply, the unqualified name comments means the dynamic's own list. The
            // qualified field is cleared and refilled so the adapter keeps the same instance.
            this@CircleDetailsActivity.comments.clear()
            this@CircleDetailsActivity.comments.addAll(comments)
            // The no-data text shows only when this page has no comments.
            if (this@CircleDetailsActivity.comments.size>0) {
                (findViewById(R.id.tv_notdynamicdata) as TextView).visibility =View.GONE
            }else{
                (findViewById(R.id.tv_notdynamicdata) as TextView).visibility =View.VISIBLE
            }
            commentsAdapter.setData(this@CircleDetailsActivity.comments)

            user.takeIf { it != null }?.apply {
                (findViewById(R.id.tvLocationText) as TextView).text = city

                val headUrl:String? = head_url
                setImage(headUrl, findViewById<CircleImageView>(R.id.civ_header), R.drawable.login_avatar_default)
                (findViewById(R.id.tv_user_name) as TextView).text = name
                (findViewById(R.id.tv_age) as TextView).text = age.toString()
                // A hello_step of 0 disables the greet button and shows the same pressed icon that
                // showSayHi sets. Any other value enables it with the normal icon.
                if (hello_step==0){
                    (findViewById(R.id.tv_greet) as ImageView).isEnabled = false

                    (findViewById(R.id.tv_greet) as ImageView).setImageResource(R.drawable.near_btn_hi_pre)
                }else{
                    (findViewById(R.id.tv_greet) as ImageView).isEnabled = true
                    (findViewById(R.id.tv_greet) as ImageView).setImageResource(R.drawable.near_btn_hi)
                 }
                (findViewById(R.id.tv_greet) as ImageView).isSelected = hello_step==0
                ActivityUtils.setSexIcon(this@CircleDetailsActivity, findViewById(R.id.tv_age) as TextView, sex)
            }
        }
    }

    /**
     * 加载下一页评论
     */
    override fun showStatusDetail(data: StatusDetailBean) {
        // Appends the next page to the shared list. Neither the count texts nor the no-data text
        // are updated here.
        data.dynamic.let {
            var list = it.comments
            comments.addAll(list)
            commentsAdapter.setData(comments)

        }
        val refresh = findViewById<SmartRefreshLayout>(R.id.refreshlayout)
        // If has_next is true, paging stays open. Otherwise the layout is told there is no more
        // data, until a refresh re-enables loading.
        if (data.isHas_next) refresh.finishLoadMore() else refresh.finishLoadMoreWithNoMoreData()

    }

    override fun onClick(v: View?) {
       // This first when does not depend on statusDetail, so back and send work even before the
       // detail loads.
       when(v?.id){
           R.id.iv_back -> finish()
           R.id.tv_sendcomment -> {//发送评论
               val commentStr = (findViewById(R.id.et_input) as EditText).text.toString()
               val newStr = commentStr.trim()
               // The trimmed text is what gets sent, so "  hi " goes out as "hi".
               if ("" != newStr) {
                   presenter?.sendComment(dynamicId, newStr, null)
               } else {
                   shortToast(getString(R.string.dynamic_action_tips_review_cannot_null))
               }
           }
       }

        // Header, like and greet taps are handled only after a detail has loaded.
        statusDetail?.dynamic?.takeIf { it != null }?.apply {
            when(v?.id){
                R.id.civ_header
                -> {
                    user?.let { UserDetailActivity.start(this@CircleDetailsActivity, it.user_id) }
                }
                R.id.tvZanNum-> {
                    doZan()
                }

                R.id.tv_greet -> {
                    // When the current user's sex is 0, greeting is only shown locally and tracked
                    // by helloSent, with no request. Otherwise the request goes through
                    // presenter.greet, and its result arrives in showSayHi.
                    if (HalloUserData.getInstance().sex == 0) {
                        if (!helloSent) {
                            (findViewById(R.id.tv_greet) as ImageView).setImageResource(R.drawable.near_btn_hi_pre)
                            Toast.makeText(this@CircleDetailsActivity, R.string.social_action_say_hello_success, Toast.LENGTH_SHORT).show()
                            helloSent = true
                        } else {
                            Toast.makeText(this@CircleDetailsActivity, getString(R.string.social_action_already_say_hello), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        if (user != null) {
                            presenter?.greet(user!!.user_id, user!!.sex, 1)
                        }
                    }
                }
                else ->{}
            }
        }
    }


    /**
     * setCompoundDrawables uses the drawable's existing bounds, so bounds are set to the minimum
     * size first or the icon would not be drawn.
     */
    private fun setZanState(tv: TextView, is_zan: Boolean) {
        if (is_zan) {
            val drawable = resources.getDrawable(R.drawable.dynamic_btn_nice_pre).also {
                it.setBounds(0,0,it.minimumWidth,it.minimumHeight) }
            tv.setCompoundDrawables(drawable,null,null,null)
        } else {
            val drawableNormal = resources.getDrawable(R.drawable.dynamic_btn_nice_nor).also {
                it.setBounds(0,0,it.minimumWidth,it.minimumHeight) }
            tv.setCompoundDrawables(drawableNormal,null,null,null)
        }
    }


    /**
     * Flips the local like state and moves the count by one. For example, unliked with 5 becomes
     * liked with 6, and liked with 6 goes back to 5. A ZanChangedEvent with the new state is then
     * posted.
     */
    override fun onDynamicDeleted() {
        statusDetail?.dynamic?.takeIf { it != null }?.apply {
            isIs_zan = !isIs_zan
            setZanState(findViewById(R.id.tvZanNum) as TextView, isIs_zan)
            if (isIs_zan) {
                zan_no++
            } else {
                zan_no--
            }
            (findViewById(R.id.tvZanNum) as TextView).setText(zan_no.toString())
            // 通知其他页面动态点赞状态改变
            val zanChanged = ZanChangedEvent(CircleDetailsActivity::class.java.name)
            zanChanged.dynamicId = dynamic_id
            zanChanged.isZan = isIs_zan
            RxBus.getInstance().post(zanChanged)
        }
    }


    private fun setImage(url: String?, view: ImageView, @DrawableRes defaultRes: Int) {
        // The default resource serves as both the placeholder and the error image.
        ImageLoader.getInstance().load(url).with(this@CircleDetailsActivity).placeholder(defaultRes).error(defaultRes).into(view)
    }

    /**
     * Puts the greet button into the same disabled, selected and pressed state that hello_step 0
     * gives. If the author is known, it also sends the SayHiBean through IMPolicy and posts a
     * SayHelloEvent tagged with CircleFragment's class name.
     */
    override fun showSayHi(data: SayHiBean) {
        shortToast(getString(R.string.social_action_say_hello_success))
        (findViewById(R.id.tv_greet) as ImageView).isEnabled =false
        (findViewById(R.id.tv_greet) as ImageView).isSelected = true
        (findViewById(R.id.tv_greet) as ImageView).setImageResource(R.drawable.near_btn_hi_pre)
        statusDetail?.dynamic?.user?.takeIf { it != null }?.apply {
            IMPolicy.sendSayHi(user_id.toString(), data)

            val helloEvent = SayHelloEvent(CircleFragment::class.java.name)
            helloEvent.userId = user_id
            RxBus.getInstance().post(helloEvent)
        }
      }

    override fun onAction(sender: Any?) {
        // A sender that is not a View throws ClassCastException here. A null sender reaches
        // onClick and matches none of the branches.
        onClick(sender as View?)
    }
}
