/*
 * Hosts five tab fragments behind a bottom navigation bar and keeps them in one list, showing one
 * at a time by hiding the rest. A tab selection sets position, switches the fragment and shows or
 * hides the floating view. On startup it requests the location, loads user data through the
 * presenter and connects IM when logged in; the resolved address is stored in user data and sent
 * as JSON to the config repository. Each resume decides from VIP state whether the live tab is
 * shown and where the red point sits. Leaving needs two back presses within two seconds.
 */
package com.cynevel.hallo.ui.main

import android.content.Context
import android.content.Intent
import android.location.Address
import android.os.Bundle
import android.os.Handler
import android.support.design.internal.BottomNavigationMenuView
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cysaro.host.utils.HostCommUtils
import com.gyf.barlibrary.ImmersionBar
import com.cynevel.hallo.R
import com.cynevel.hallo.analytics.cache.EventTracker
import com.cynevel.hallo.appinfo.HalloApplication
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BaseMvpActivity
import com.cynevel.hallo.config.ConfigRepository
import com.cynevel.hallo.custom.topfloatingview.FloatingViewManager
import com.cynevel.hallo.util.LocationHelper
import com.cynevel.hallo.util.DensityUtil
import com.cynevel.hallo.live.HallFragment
import com.cynevel.hallo.live.LiveBaseManager
import com.cynevel.hallo.model.bean.MyMobileBean
import com.cynevel.hallo.others.rong.RongIMHelper
import com.cynevel.hallo.ui.circle.CircleFragment
import com.cynevel.hallo.ui.message.HalloMessageFragment
import com.cynevel.hallo.ui.my.MyFragment
import com.cynevel.hallo.ui.near.page.NearPageFragment
import com.cynevel.hallo.util.Logger
import org.json.JSONObject

/**
 * 主页
 *
 */
class HalloMainActivity : BaseMvpActivity<HalloMainContract.Presenter>(), HalloMainContract.View {

    /**
     * Index into fragments from 0 to 4, in the same order as the nav items; onStart and the
     * reselect handler read it.
     */
    var position = 0
    //需要切换的Fragment列表
    private lateinit var fragments: ArrayList<Fragment>

    //是退出提示是否显示
    private var flag: Boolean = false

    override fun initView() {
        super.initView()
        val bottomNav = findViewById<BottomNavigationView>(R.id.navView)
        // Clearing the tint lets the icons draw their own colours instead of being tinted by the
        // selection state.
        bottomNav.itemIconTintList = null   //important
        setImageSize(DensityUtil.dp2px(this, 32F),
                DensityUtil.dp2px(this, 32F))

        fragments = ArrayList()
        // Fragments that the FragmentManager restored after recreation are reused, so a second
        // instance is not added over the old one; the add order fixes the tab indexes: message 0,
        // near 1, hall 2, circle 3, my 4.
        val restored = supportFragmentManager.fragments
        fragments.add(restored.filterIsInstance<HalloMessageFragment>().firstOrNull() ?: HalloMessageFragment())
        fragments.add(restored.filterIsInstance<NearPageFragment>().firstOrNull() ?: NearPageFragment())
        fragments.add(restored.filterIsInstance<HallFragment>().firstOrNull() ?: HallFragment())
        fragments.add(restored.filterIsInstance<CircleFragment>().firstOrNull() ?: CircleFragment())
        fragments.add(restored.filterIsInstance<MyFragment>().firstOrNull() ?: MyFragment())
        //切换当前Fragment
        switchFragment(position)

        // With no host user mode, the welcome screen is launched after the first fragment switch
        // has already been committed.
        if (HostCommUtils.getInstance().getmUserMode() == null) {
            LiveBaseManager.getInstance().jumpToWelcome(this@HalloMainActivity)
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_main

    override fun setListener() {
        super.setListener()

        // Returning true marks the item selected; an id outside the five cases keeps the previous
        // position and switches to it again.
        findViewById<BottomNavigationView>(R.id.navView).setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.navMessage -> {
                    position = 0
                    EventTracker.trackEnterMailBox()
                }
                R.id.navMatcher -> {
                    position = 1
                }
                R.id.nav_live -> {
                    position = 2
                }
                R.id.navStatus -> {
                    position = 3
                }
                R.id.navMe -> {
                    position = 4
                }
            }
            switchFragment(position)
            setFloatStatus(position)
            true
        }
        // Only the "me" tab reacts to reselection; position is 4 there, so the cast to MyFragment
        // holds.
        findViewById<BottomNavigationView>(R.id.navView).setOnNavigationItemReselectedListener {
            when (it.itemId) {
                R.id.navMe -> {
                    val fragment = fragments[position]
                    (fragment as MyFragment).refresh()
                }
            }
        }
    }

    /**
     * 切换Fragment
     */
    private fun switchFragment(position: Int) {
        // Every added fragment is hidden, then the target is shown or added to flMain, so only one
        // is visible after commit.
        val transaction = supportFragmentManager.beginTransaction()
        val currentFragment = fragments[position]
        for (fragment in fragments) {
            if (fragment.isAdded) {
                transaction.hide(fragment)
            }
        }
        if (currentFragment.isAdded) {
            transaction.show(currentFragment)
        } else {
            transaction.add(R.id.flMain, currentFragment)
        }
        // Tab 4 draws under a transparent status bar with light text; the other tabs pad with
        // viewBarMain and use dark text.
        if (position == 4) {
            ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(false).transparentStatusBar().init()
        } else {
            ImmersionBar.with(this).fitsSystemWindows(true).statusBarView(findViewById<View>(R.id.viewBarMain)).statusBarDarkFont(true).init()
        }
        transaction.commit()
    }

    /**
     * 设置tab的图片大小
     *
     * @param width
     * @param height
     */
    private fun setImageSize(width: Int, height: Int) {
        //1.找到BottomNavigationMenuView
        var bottomNavigationMenuView: ViewGroup? = null
        // Only the direct children are searched for the menu view; if none is found, the icons
        // stay at their default size.
        val root = findViewById<BottomNavigationView>(R.id.navView)
        val itemCount = root.childCount
        for (i in 0 until itemCount) {
            val child = findViewById<BottomNavigationView>(R.id.navView).getChildAt(i)
            if (child is BottomNavigationMenuView) {
                bottomNavigationMenuView = child
                break
            }
        }
        if (bottomNavigationMenuView == null) return
        //2.得到tab的个数
        val childCount = bottomNavigationMenuView.childCount
        //3.遍历-->设置图标大小
        for (i in 0 until childCount) {
            //每一个menuItemView
            val menuItemView = bottomNavigationMenuView.getChildAt(i)!!
            // Each item's icon is looked up by R.id.icon and set to the given size, 32dp square
            // from initView.
            val img_icon = menuItemView.findViewById<ImageView>(R.id.icon)

            img_icon.layoutParams.width = width
            img_icon.layoutParams.height = height
        }
    }

    /**
     * Called from every onResume: it refreshes the circle fragment at index 3 and shows the live
     * tab only for VIP users. The red point's left margin is 43dp while live is visible and 53dp
     * otherwise.
     */
    fun showLive(layoutParams: FrameLayout.LayoutParams) {
        (fragments[3] as CircleFragment).refresh()
        if (HalloUserData.isVip()) {
            findViewById<BottomNavigationView>(R.id.navView).menu.findItem(R.id.nav_live).setVisible(true)
            layoutParams.setMargins(DensityUtil.dp2px(this, 43F), DensityUtil.dp2px(this, 5F), 0, 0)
        } else {
            findViewById<BottomNavigationView>(R.id.navView).menu.findItem(R.id.nav_live).setVisible(false)
            layoutParams.setMargins(DensityUtil.dp2px(this, 53F), DensityUtil.dp2px(this, 5F), 0, 0)
        }
        findViewById<TextView>(R.id.redPointView).layoutParams = layoutParams
    }

    override fun setRedPoint(count: Int) {
        findViewById<TextView>(R.id.redPointView).text = count.toString()
        // The count is always written, but the badge shows only for counts above zero; zero or
        // negative hides it.
        findViewById<TextView>(R.id.redPointView).visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The resolved address is forwarded to onParseLocationSuccess, which saves it and reports
        // it.
        LocationHelper.newInstance().start(HalloApplication.application, 1000, object : LocationHelper.AddressCallback {
            override fun onAddressResolved(address: Address) {
                Logger.d("获取地理位置成功" + address)
                onParseLocationSuccess(address)
            }
        })

        // If presenter is null, the safe call skips loading.
        presenter?.loadUserData()
        if (HalloUserData.isLoggedIn()) {
            RongIMHelper.connectWithToken()
        }
    }

    override fun onBackPressed() {
        // The first press arms flag and shows a toast, and flag clears after 2000 ms. A second
        // press in that window opens the home screen with a new-task intent, which leaves this
        // activity in place instead of finishing it.
        if (!flag) {
            flag = true
            shortToast(getString(R.string.tips_click_to_exit))
            Handler().postDelayed({ flag = false }, (2 * 1000).toLong())
        } else {
            val home = Intent(Intent.ACTION_MAIN)
            home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the connect made in initData.
        RongIMHelper.disconnectRong()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The default of -1 rejects an intent without the extra; values 0 to 4 map to nav ids, so
        // the else branch is not reached.
        val pos = intent?.getIntExtra(FRAGMENT_POSITION_EXTRA, -1)
        if (pos == null || pos < 0 || pos > 4) return
        val navView = findViewById<BottomNavigationView>(R.id.navView)
        val menuId = when (pos) {
            0 -> R.id.navMessage
            1 -> R.id.navMatcher
            2 -> R.id.nav_live
            3 -> R.id.navStatus
            4 -> R.id.navMe
            else -> R.id.navMatcher
        }
        // Setting selectedItemId runs the selected listener, which does the fragment switch and
        // float update.
        navView.selectedItemId = menuId
    }

    override fun onResume() {
        super.onResume()
        // New WRAP_CONTENT params are built on each resume, and showLive only sets their margins.
        val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        showLive(layoutParams)
    }

    override fun onStart() {
        super.onStart()
        // Re-applies the floating view state for the current tab each time the activity becomes
        // visible.
        setFloatStatus(position)
    }

    /**
     * 保存位置信息
     */
    private fun onParseLocationSuccess(address: Address) {
        Logger.e("解析定位成功：$address")
        // "US" becomes "USA" and "IN" becomes "IND"; a null or empty code falls back to "IND"; any
        // other code, such as "GB", is kept as it is.
        val countryCode = when (address.countryCode) {
            "US" -> "USA"
            "IN" -> "IND"
            else -> if(TextUtils.isEmpty(address.countryCode)) "IND" else address.countryCode
        }
        // Coordinates are stored as strings here, but the JSON below puts them as numbers.
        HalloUserData.getInstance().countryCode = countryCode
        HalloUserData.getInstance().countryName = address.countryName
        HalloUserData.getInstance().latitude = address.latitude.toString()
        HalloUserData.getInstance().longitude = address.longitude.toString()
        HalloUserData.getInstance().province = address.adminArea
        HalloUserData.getInstance().city = address.locality
        HalloUserData.getInstance().district = address.subLocality
        val json = JSONObject()
        json.put("latitude", address.latitude)
        json.put("longitude", address.longitude)
        // The JSON gets the mapped country code, not the raw one from the address.
        json.put("countryCode", countryCode)
        json.put("countryName", address.countryName)
        json.put("province", address.adminArea)
        json.put("city", address.locality)
        json.put("district", address.subLocality)
        val location = json.toString()
        ConfigRepository.getInstance().getCheckStrategy(location)
    }

    private fun setFloatStatus(position: Int) {
        // The floating view is hidden only on the message tab, index 0.
        if (position == 0) {
            FloatingViewManager.getInstance().hide(this)
        } else {
            FloatingViewManager.getInstance().show(this)
        }
    }

    companion object {
        /**
         * Key for the tab index; only onNewIntent reads it.
         */
        const val FRAGMENT_POSITION_EXTRA = "frag_position"

        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, HalloMainActivity::class.java))
        }

        @JvmStatic
        fun launchAt(context: Context, position: Int) {
            val intent = Intent(context, HalloMainActivity::class.java)
            // A position outside 0 to 4 is ignored by onNewIntent.
            intent.putExtra(FRAGMENT_POSITION_EXTRA, position)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): HalloMainContract.Presenter {
        return MainPresenter()
    }

    override fun onNotBindPhone(data: MyMobileBean) {

    }

    override fun onGetMyMobileSuccess(phone: String) {
        // Stores the bound phone number that MyMobileCallback passes on.
        HalloUserData.getInstance().phone = phone
    }

}
