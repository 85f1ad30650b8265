/*
 * Runs the sign-up screen: it fills in a random nickname, lets the user pick a sex and an age from
 * a horizontal list, and registers through the presenter once the terms box is ticked. initData
 * shows a loading state and starts a location lookup; the resolved address is stored in
 * HalloUserData and sent to ConfigRepository, and the loading state is also cleared after three
 * seconds. itemWidth is measured by AgeScrollTask, and both the scroll listener and register use
 * it to map the list's center to an age. A successful login opens ExamActivity and closes this
 * screen, and back presses are ignored.
 */
package com.cynevel.hallo.ui.register

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.Address
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import com.gyf.barlibrary.ImmersionBar
import com.cynevel.hallo.R
import com.cynevel.hallo.analytics.Analytics
import com.cynevel.hallo.appinfo.HalloApplication
import com.cynevel.hallo.appinfo.LoginManager
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BaseMvpActivity
import com.cynevel.hallo.config.ConfigRepository
import com.cynevel.hallo.custom.picker.TimePicker
import com.cynevel.hallo.model.bean.AgeSelectBean
import com.cynevel.hallo.model.bean.LoginBean
import com.cynevel.hallo.ui.exam.register.ExamActivity
import com.cynevel.hallo.ui.web.WebActivity
import com.cynevel.hallo.util.DateFormats
import com.cynevel.hallo.util.LocationHelper
import kotlinx.android.synthetic.main.activity_register.*
import org.json.JSONObject
import java.util.Calendar
import java.util.Random

class RegisterActivity : BaseMvpActivity<RegisterContract.Presenter>(), RegisterContract.View, View.OnClickListener {
    private var timePicker: TimePicker? = null
    /**
     * Filled in initData from a string-array resource, which also draws the first nickname from
     * it.
     */
    internal lateinit var randomNames: Array<String>
    internal lateinit var layoutManager: LinearLayoutManager
    /**
     * Pixel width of one age item; it stays 0 until AgeScrollTask runs, and register and the
     * scroll listener both divide by it.
     */
    internal var itemWidth = 0
    private lateinit var ageAdapter: ChooseAgeAdapter
    /**
     * Ages 16 to 80 in order, so index i holds age 16 + i; isSelect marks the item under the
     * list's center.
     */
    private var ages: ArrayList<AgeSelectBean>? = null

    internal var name: String? = null
    /**
     * Carries the delayed DismissLoadingTask; onDestroy clears it so the task cannot run after the
     * screen is gone.
     */
    private val handler = Handler()

    /**
     * 1 for man and 0 for woman, matching checkSex; it starts as man and is sent to the presenter
     * as is.
     */
    private var sexRegister = 1


    private fun register() {
        try {
            // Picks the item under the list's horizontal center, e.g. scroll offset 300, list
            // width 1000 and itemWidth 100 give (300 + 500) / 100 = index 8, which is age 24.
            val item = ageAdapter.data?.get((rvAge.computeHorizontalScrollOffset() + rvAge.width / 2) / itemWidth)
            val chooseYear = item?.age
            val calendar = Calendar.getInstance()
            // Moves back by the chosen age in years, so age 24 lands in the year 24 before the
            // current one.
            calendar.add(Calendar.YEAR, -chooseYear!!)
            // Kotlin maps this to Calendar.set(year, month, day), which keeps the year and moves
            // the date to January 1.
            calendar[calendar[Calendar.YEAR], 0] = 1
            val birthDay = DateFormats.getDayFormat().format(calendar.time)
            name = etNickName.text.toString()
            presenter?.register(name!!, sexRegister, birthDay)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun setListener() {
        tvComplete.setOnClickListener(this)
        llCheckWoMan.setOnClickListener(this)
        llCheckMan.setOnClickListener(this)
        tvTermsOfUse.setOnClickListener(this)
        ivRefreshName.setOnClickListener(NameRefreshClickListener(this))
        rvAge.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 0 is the idle state, so selection and snapping run only after a fling or
                // drag has fully stopped.
                if (newState == 0) {
                    // Clears every flag first, so at most one age is marked after the update.
                    for (i in ages!!.indices) {
                        ages!![i].isSelect = false
                    }
                    if (ages != null && itemWidth > 0) {
                        val position = (rvAge.computeHorizontalScrollOffset() + rvAge.width / 2) / itemWidth
                        ages!![position].isSelect = true
                    }
                    ageAdapter.notifyDataSetChanged()
                    val width: Int = rvAge.width
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val itemView: View = layoutManager.findViewByPosition(firstVisibleItemPosition) ?: return
                    val scrollX = rvAge.computeHorizontalScrollOffset()
                    // Position of the list's center in content pixels; its remainder modulo the
                    // item width tells how far the center sits into its item.
                    val distanceToCenter = scrollX + width / 2
                    // Snap so that the item under the list's center is centered
                    if (distanceToCenter % itemView.width < itemView.width / 2) {
                        // With item width 100, scrollX 230 and list width 1000, the center is at
                        // 730 and the remainder is 30, so the list scrolls forward by 20 to reach
                        // 750, the middle of item 7.
                        rvAge.smoothScrollBy(itemView.width / 2 - distanceToCenter % itemView.width, 0)
                    } else if (distanceToCenter % itemView.width > itemView.width / 2) {
                        // A remainder of 80 scrolls back by 30; once the remainder is exactly half
                        // an item, neither branch fires, so the scroll-and-idle cycle that
                        // smoothScrollBy starts comes to rest.
                        rvAge.smoothScrollBy(-(distanceToCenter % itemView.width - itemView.width / 2), 0)
                    }
                }
            }
        })
    }

    override val layoutId: Int
        get() = R.layout.activity_register

    override fun initView() {
        super.initView()
        // Gives the status bar dark icons and uses viewBarRegister to reserve its height.
        ImmersionBar.with(this).statusBarView(viewBarRegister).statusBarDarkFont(true).init()
        val checkBox: CheckBox = checkBoxIsSelect
        // The terms box starts ticked; tvComplete registers only while it stays ticked.
        checkBox.isChecked = true
        layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvAge.layoutManager = layoutManager
        ageAdapter = ChooseAgeAdapter(R.layout.item_age_picker)
        rvAge.adapter = ageAdapter
        ages = ArrayList()
        // Adds 65 entries, none selected until the first idle scroll.
        for (i in 16..80) ages!!.add(AgeSelectBean(false, i))
        ageAdapter.setNewData(ages)
        // Delayed so the list has laid out its items and AgeScrollTask can read a real item width.
        rvAge.postDelayed(AgeScrollTask(this), 1000L)

        // Html.fromHtml treats the newline as ordinary whitespace, so both strings show on one
        // line with the second in the accent color.
        val deal = getString(R.string.deal1) + " <font color='#8758ff'>\n" + getString(R.string.deal2) + "</font>"
        tvTermsOfUse.text = Html.fromHtml(deal)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.llCheckMan -> {
                sexRegister = 1
                checkSex(1)
            }
            R.id.llCheckWoMan -> {
                sexRegister = 0
                checkSex(0)
            }

            R.id.tvComplete -> {
                val checkBox: CheckBox = checkBoxIsSelect
                if (checkBox.isChecked) {
                    register()
                } else {
                    Toast.makeText(
                        HalloApplication.application,
                        resources.getString(R.string.deal3),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // The base URL comes from the hallo.service.url system property, and the given default
            // is used when that property is unset.
            R.id.tvTermsOfUse -> WebActivity.start(this, getString(R.string.terms_of_use), System.getProperty("hallo.service.url", "http://api.service.example") + "/app/terms.html")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        timePicker?.dismiss()

    }

    /**
     * 设置性别变化
     * 0:女 1:男
     */
    private fun checkSex(sex: Int) {
        // Any value other than 0 takes the man branch.
        if (sex == 0) {
            rbMan.setImageResource(R.drawable.login_btn_man_nor)
            tvRegisterMan.setTextColor(Color.parseColor("#999999"))
            tvRegisterMan.setCompoundDrawables(setTextLeftDrawable(R.drawable.general_icon_man_nor), null, null, null)
            rbWoman.setImageResource(R.drawable.login_btn_woman_pre)
            tvRegisterWoman.setTextColor(Color.parseColor("#333333"))
            tvRegisterWoman.setCompoundDrawables(setTextLeftDrawable(R.drawable.general_icon_woman), null, null, null)
        } else {
            rbMan.setImageResource(R.drawable.login_btn_man_pre)
            tvRegisterMan.setTextColor(Color.parseColor("#333333"))
            tvRegisterMan.setCompoundDrawables(setTextLeftDrawable(R.drawable.general_icon_man), null, null, null)
            rbWoman.setImageResource(R.drawable.login_btn_woman_nor)
            tvRegisterWoman.setTextColor(Color.parseColor("#999999"))
            tvRegisterWoman.setCompoundDrawables(setTextLeftDrawable(R.drawable.general_icon_woman_nor), null, null, null)
        }
    }

    private fun setTextLeftDrawable(drawableId: Int): Drawable {
        val headerIcon = getDrawable(drawableId) as Drawable
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set here or
        // the icon gets no size.
        headerIcon.setBounds(0, 0, headerIcon.minimumWidth, headerIcon.minimumHeight)
        return headerIcon
    }

    override fun createPresenter(): RegisterContract.Presenter {
        return RegisterPresenter()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        randomNames = resources.getStringArray(R.array.arrayRandomNames)
        // Picks one name at random; an empty array would make nextInt throw.
        name = randomNames[Random().nextInt(randomNames.size)]
        etNickName.setText(name)
        // Loading is hidden by whichever comes first, the resolved address or DismissLoadingTask
        // three seconds later.
        showLoading(true)
        LocationHelper.newInstance().start(HalloApplication.application, 1000, RegisterLocationListener(this))
        handler.postDelayed(DismissLoadingTask(this), 3000L)
    }

    /**
     * Left empty so the back key cannot leave the sign-up screen.
     */
    override fun onBackPressed() {}

    override fun onLoginSuccess(data: LoginBean) {
        // The session is saved before ExamActivity starts, and the config reload and analytics
        // calls run after finish().
        LoginManager.login(data)
        ExamActivity.start(this)
        finish()
        ConfigRepository.getInstance().loadConfig(false)
        Analytics.reset()
        Analytics.trackRegistration(Analytics.TrackParam.REGIST_METHOD_ONE_KEY.value)
    }

    internal fun onParseLocationSuccess(address: Address) {
        var countryId = address.countryCode
        // Maps US to USA and IN to IND, and uses IND when the code is null or empty; any other
        // code is kept unchanged.
        countryId = when (countryId) {
            "US" -> "USA"
            "IN" -> "IND"
            else -> if (TextUtils.isEmpty(countryId)) "IND" else countryId
        }
        val userDataStore = HalloUserData.getInstance()
        userDataStore.countryCode = countryId
        userDataStore.countryName = address.countryName
        userDataStore.latitude = address.latitude.toString()
        userDataStore.longitude = address.longitude.toString()
        userDataStore.province = address.adminArea
        userDataStore.city = address.locality
        userDataStore.district = address.subLocality
        // Sends the same fields that were just stored, with the mapped country code in place of
        // the raw one.
        val jsonObject = JSONObject()
        jsonObject.put("latitude", address.latitude)
        jsonObject.put("longitude", address.longitude)
        jsonObject.put("countryCode", countryId)
        jsonObject.put("countryName", address.countryName)
        jsonObject.put("province", address.adminArea)
        jsonObject.put("city", address.locality)
        jsonObject.put("district", address.subLocality)
        ConfigRepository.getInstance().getCheckStrategy(jsonObject.toString())
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RegisterActivity::class.java))
        }
    }
}
