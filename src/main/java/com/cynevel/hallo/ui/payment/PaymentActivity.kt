/*
 * Runs the checkout screen for one product passed in the start intent: it shows the product, lists
 * the pay channels the presenter reports, and asks the presenter for an order on the chosen
 * channel. The presenter answers with either a native order, which NativePayLauncher opens for
 * REQUEST_PAY_CHECK, or a Google order id, which starts the billing query. When an external
 * payment screen returns OK, a delayed PaymentDelayTask is posted on the main-thread handler.
 * onOrderPaid completes a purchase at most once, guarded by isPaySuccess, then refreshes data,
 * posts an RxBus event, reports the order and closes.
 */
package com.cynevel.hallo.ui.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.gyf.barlibrary.ImmersionBar
import com.cynevel.hallo.R
import com.cynevel.hallo.analytics.cache.EventTracker
import com.cynevel.hallo.analytics.cache.LocalMicrospotUtil
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BaseMvpActivity
import com.cynevel.hallo.config.ChannelConfig
import com.cynevel.hallo.config.ConfigRepository
import com.cynevel.hallo.custom.CustomDialog
import com.cynevel.hallo.event.BuyStampEvent
import com.cynevel.hallo.event.BuyVipEvent
import com.cynevel.hallo.event.CallEvent
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.model.bean.NewOrderBean
import com.cynevel.hallo.model.bean.ShareContentBean
import com.cynevel.hallo.others.rong.RongIMHelper
import com.cynevel.hallo.ui.email.EmailActivity
import com.cynevel.hallo.ui.payment.channel.CodaWebPayLauncher
import com.cynevel.hallo.ui.payment.channel.GoogleBillingManager
import com.cynevel.hallo.ui.payment.channel.NativePayLauncher
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.message.InformationNotificationMessage
import java.util.concurrent.atomic.AtomicBoolean

class PaymentActivity : BaseMvpActivity<PaymentContract.Presenter>(), PaymentContract.View {

    /**
     * Assigned in initView and read in setListener, so initView must run first or the lateinit
     * access throws.
     */
    internal lateinit var mAdapter: PaymentAdapter

    internal lateinit var productInfo: ProductInfo
    /**
     * Set from the presenter's order reply or from the "orderId" extra of a REQUEST_ORDER_PAY
     * result.
     */
    internal var orderNo: String? = null
    /**
     * The productId of the first listed channel after showShareContent; left unchanged if no
     * channel is listed.
     */
    internal var selectedChannel: String? = null
    private var confirmPayDialog:CustomDialog?=null

    /**
     * Collects the offered channel keys plus the channel id, e.g.
     * "doky_pt|coda_pt|google_in_app(2)" when all three are enabled on channel 2.
     */
    internal val showChannels = StringBuilder()

    override val layoutId: Int
        get() = R.layout.activity_pay

    override fun createPresenter(): PaymentContract.Presenter = PaymentPresenter()

    override fun setListener() {
        mAdapter.setOnItemClickListener(PaymentItemClickListener(this))

        findViewById<TextView>(R.id.tvGotoPay).setOnClickListener(PayButtonClickListener(this))
    }

    override fun initView() {
        super.initView()

        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .transparentStatusBar()
                .init()

        mAdapter = PaymentAdapter(R.layout.item_pay_channel)
        findViewById<RecyclerView>(R.id.rv_pay_channel).adapter = mAdapter
        findViewById<RecyclerView>(R.id.rv_pay_channel).layoutManager = LinearLayoutManager(this)

        findViewById<ImageView>(R.id.ivClose).setOnClickListener(AbandonPaymentClickListener(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        EventTracker.trackEnterPay()
        // Precondition: the activity is opened through start(), which always puts this extra;
        // every later step reads productInfo.
        productInfo = intent.getParcelableExtra(KEY_PRODUCT_INFO)

        if (TextUtils.equals(productInfo.productId, COIN_TYPE)) {
            findViewById<ImageView>(R.id.ivPayType).setImageResource(R.drawable.mysilver_icon_silver)
        } else if (TextUtils.equals(productInfo.productId, STAMP_TYPE)) {
            findViewById<ImageView>(R.id.ivPayType).setImageResource(R.drawable.paypop_icon_stamps)
        } else {
            findViewById<ImageView>(R.id.ivPayType).setImageResource(R.drawable.paypop_icon_vip)
        }

        // Type 1 is a subscription: price 30 gives the billing id "30_s", any other type gives
        // "30". initGoogleInApp uses the same type check.
        if (productInfo.type == 1) {
            productId = StringBuilder().append(productInfo.price).append("_s").toString()
        } else {
            productId = productInfo.price.toString()
        }

        findViewById<TextView>(R.id.tvPayType).text = productInfo.currency ?: ""
        // The label is the description immediately followed by the title, with no separator.
        findViewById<TextView>(R.id.tv_pay_money).text = StringBuilder().apply { append(productInfo.description); append(productInfo.title) }.toString()

        // Must follow the productInfo assignment because the billing type is chosen from
        // productInfo.type.
        initGoogleInApp()
    }

    /**
     * Picks the presenter call by product type: Vip sends the user's phone and the subscribe flag
     * to createOrder, Coin calls queryOrder, Stamp tracks the title and calls cancelOrder. Any
     * other productId makes no call.
     */
    internal fun generateOrder(channel:String, isSubscribe:Int) {
        when {
            productInfo.productId== VIP_TYPE -> {
                presenter?.createOrder(productInfo.price, channel, HalloUserData.getInstance().phone,isSubscribe)
            }
            productInfo.productId== COIN_TYPE -> {
                presenter?.queryOrder(productInfo.price, channel)
            }
            productInfo.productId== STAMP_TYPE -> {
                EventTracker.trackCreateStampOrder(productInfo.title)
                presenter?.cancelOrder(productInfo.price, channel)
            }
        }
    }

    override fun showNewOrder(data: NewOrderBean) {
        // A reply without data is ignored, so no payment screen opens and orderNo keeps its old
        // value.
        data.data?.let {
            orderNo = it.outTradeNo
            NativePayLauncher.launch(this, REQUEST_PAY_CHECK, it)
        }
    }

    override fun showGoogleOrder(orderId: String) {
        orderNo = orderId
        launchGoogleInAppFlow()
    }

    override fun showShareContent(data: ShareContentBean) {
        val payChannels = mutableListOf<OrderRecord>()

        // Channels doky_pt and coda_pt are only offered when the channel id is 2; coda_pt also
        // needs the PT_W pay type in coda_pay.
        if (ChannelConfig.getChannelId() == 2) {
            if (data.isDoky_pt) {
                payChannels.add(OrderRecord("doky_pt", data.channel_doky_pt, data.icon_pt))
                showChannels.append("doky_pt").append("|")
            }
            if (data.coda_pay != null && data.coda_pay.size>0 && data.coda_pay.contains(CodaWebPayLauncher.PayType.PT_W.value)) {
                payChannels.add(OrderRecord("coda_pt", data.channel_coda_pt, data.icon_pt))
                showChannels.append("coda_pt").append("|")
            }
        }
        if (data.isGoogle_in_app) {
            payChannels.add(OrderRecord("google_in_app", data.channel_google_in_app, data.icon_google_in_app))
            showChannels.append("google_in_app")
        }
        showChannels.append("(").append(ChannelConfig.getChannelId()).append(")")

        if (payChannels.isNotEmpty()) {
            // Marks only the first channel as selected, so the list opens with one default choice
            // matching selectedChannel.
            for ((index, item) in payChannels.withIndex()) {
                item.isConsumed = index == 0
            }
            if (payChannels.size>0) selectedChannel = payChannels[0].productId
        }

        mAdapter.refresh(payChannels)
    }

    internal fun notifyAdapter(position: Int) {
        // Single selection: only the row at position is marked; a position outside the list clears
        // every mark.
        mAdapter.data.forEachIndexed { i, t -> t.isConsumed = (position == i) }
        mAdapter.notifyDataSetChanged()
    }

    override fun onOrderPaid(channel: String) {
        // The guard stops a second paid callback from repeating the refresh, events and
        // statistics, and from calling finish again.
        if (!isPaySuccess.get()) {
            isPaySuccess.compareAndSet(false, true)
            LocalMicrospotUtil.submitPoints()
            ConfigRepository.getInstance().loadConfig(false)
            when (productInfo.productId) {
                VIP_TYPE -> {
                    HalloUserData.getInstance().vipLevel = 1
                    RxBus.getInstance().post(BuyVipEvent(PaymentActivity::class.java.name))
                    insertCustomServiceMessage()
                    // New VIP users who have not saved an email (isSaveEmail 0) are sent to
                    // EmailActivity before this screen closes.
                    if (HalloUserData.getInstance().isSaveEmail==0) EmailActivity.start(this)
                }
                COIN_TYPE -> {
                    ConfigRepository.getInstance().loadMoney()
                    RxBus.getInstance().post(CallEvent(PaymentActivity::class.java.name))
                }
                STAMP_TYPE -> {
                    EventTracker.trackBuyStampSuccess()
                    EventTracker.trackBuyStampMoney(productInfo.title)
                    ConfigRepository.getInstance().loadMoney()
                    RxBus.getInstance().post(BuyStampEvent(PaymentActivity::class.java.name))
                }
            }
            uploadStatistics(channel)
            finish()
        }
    }

    override fun onPayFailed() {
        shortToast(getString(R.string.pay_tips_pay_fail))
    }

    private fun uploadStatistics(channel: String) {
        presenter?.requestOrder(channel, productInfo)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored; no status check is scheduled.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ORDER_PAY) {
                data?.let {
                    orderNo = it.getStringExtra("orderId")
                    // Removing first keeps only one pending check, so two quick results still
                    // trigger a single check 3000 ms later.
                    handler.removeCallbacks(checkPayRun)
                    handler.postDelayed(checkPayRun, 3000)
                }
            } else if (requestCode == REQUEST_PAY_CHECK) {
                handler.removeCallbacks(checkPayRun)
                handler.postDelayed(checkPayRun, 3000)
            }
        }
    }

    override fun onBackPressed() {
        // The positive button has no listener and only closes the dialog; the negative button
        // finishes the activity.
        CustomDialog().apply {
            setContent(this@PaymentActivity.getString(R.string.pay_abandon_dialog_content))
            setGravity(Gravity.CENTER)
            setPositiveButton(this@PaymentActivity.getString(R.string.pay_abandon_dialog_confirm), null)
            setNegativeButton(this@PaymentActivity.getString(R.string.pay_abandon_dialog_cancel), CustomDialog.CustomDialogListener { _, _ -> finish() })
            show(supportFragmentManager, "payDialog")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        confirmPayDialog?.dismiss()
        // Drops any pending checkPayRun so it cannot run against a destroyed activity.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val REQUEST_ORDER_PAY = 1
        const val REQUEST_PAY_CHECK = 2

        const val VIP_TYPE = "Vip"
        const val COIN_TYPE = "Coin"
        const val STAMP_TYPE = "Stamp"

        const val KEY_PRODUCT_INFO = "product_info"

        fun start(context: Context, productInfo: ProductInfo) {
            context.startActivity(Intent(context, PaymentActivity::class.java)
                    .apply { putExtra(KEY_PRODUCT_INFO, productInfo) })
        }
    }


    /**
     * Created during construction on the main thread, so posted checks run on the UI thread.
     */
    private val handler = Handler()
    /**
     * Starts false and is set true by the first onOrderPaid call only.
     */
    private val isPaySuccess = AtomicBoolean(false)


    private fun insertCustomServiceMessage() {
        // Adds a local information message to the customer-service conversation and pins that
        // conversation to the top.
        val infoMsg = InformationNotificationMessage.obtain(getString(R.string.pay_message_vip_custom_service))
        RongIM.getInstance().insertMessage(Conversation.ConversationType.CUSTOMER_SERVICE, "YOUR_CUSTOMER_SERVICE_ID", "YOUR_CUSTOMER_SERVICE_ID", infoMsg, null)
        RongIMHelper.setConversationToTop(Conversation.ConversationType.CUSTOMER_SERVICE, "YOUR_CUSTOMER_SERVICE_ID")
    }

    /**
     * The delayed payment check posted by onActivityResult and removed in onDestroy.
     */
    private val checkPayRun: Runnable = PaymentDelayTask(this)

    /*****************************************计费管理 GOOGLE_IN_APP******************************************************/

    internal lateinit var googleInBillings: GoogleBillingManager

    /**
     * The billing id derived in initData and queried when the Google flow starts.
     */
    internal var productId = ""

    private fun initGoogleInApp() {
        // Builds the billing manager as a subscription for type 1 and an in-app product otherwise,
        // with this activity's connection listener.
        googleInBillings = GoogleBillingManager.create()
                .setProductType(if (productInfo.type==1) BillingClient.SkuType.SUBS else BillingClient.SkuType.INAPP)
                .init(this, PaymentConnectionListener(this))
    }

    private fun launchGoogleInAppFlow() {
        // Runs only after the presenter returns a Google order, so orderNo is already set when
        // purchase results arrive.
        googleInBillings.queryProduct(productId)
                .setPurchaseListener(PaymentCallbackListener(this))
    }

    internal fun showConfirmPayStatusDialog() {
        confirmPayDialog = CustomDialog()
                .setContent(getString(R.string.pay_result_dialog_content))
                .setPositiveButton(getString(R.string.pay_result_dialog_btn_confirm), PayConfirmDialogListener(this))
                .setNegativeButton(getString(R.string.pay_result_dialog_btn_cancel), null)
        // Not cancelable, so the user must pick a button; keeping the reference lets onDestroy
        // dismiss it.
        confirmPayDialog!!.isCancelable = false
        confirmPayDialog!!.show(supportFragmentManager, "confirmPayDialog")
    }
}
