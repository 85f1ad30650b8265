/*
 * Hosts three child pages in a ViewPager tied to a sliding tab strip, and hides a reminder label
 * either when the third tab is selected or five seconds after the activity is created.
 * onCreateView finds the pager and tabs and installs the page listener. onActivityCreated then
 * sets the adapter and tab titles, so it relies on those views already being found. getCachedView
 * memoises findViewById lookups in a map that onDestroyView empties, so views from a destroyed
 * layout are not returned.
 */
package com.cynevel.hallo.ui.near.page

import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cynevel.hallo.R
import com.cynevel.hallo.custom.tablayout.SlidingTabLayout
import com.cynevel.hallo.ui.follow.FollowFragment
import com.cynevel.hallo.ui.near.NearFragment
import com.cynevel.hallo.ui.sayhi.SayHiFragment

class NearPageFragment : Fragment() {

    private var tabLayout: SlidingTabLayout? = null

    private var viewPager: ViewPager? = null

    /**
     * Created lazily by getCachedView and keyed by view id; holds only views that were actually
     * found.
     */
    private var cachedViews: HashMap<Int, View>? = null

    /**
     * Created with the constructing thread's looper; it runs the delayed HideRemindTask.
     */
    private val handler = Handler()

    /**
     * Built once at construction, so the same three page instances are reused if the view is
     * recreated; index 2 is the say-hi page.
     */
    private var fragments: ArrayList<Fragment>? = ArrayList()

    init {
        fragments?.add(NearFragment())
        fragments?.add(FollowFragment())
        fragments?.add(SayHiFragment())
    }

    private fun addPageChangeListener() {
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) { }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
            override fun onPageSelected(position: Int) {
                // Position 2 is the third entry in fragments, so selecting it dismisses the
                // reminder at once instead of waiting for the delayed task.
                if (position == 2) {
                    val textView = getCachedView(R.id.tvSayHelloRemind) as TextView
                    textView.visibility = View.GONE
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        // Title order must match the fragments list: near, follow, then the say-hi page.
        val tabTitles = arrayOf(
                resources.getString(R.string.near),
                resources.getString(R.string.follow),
                "Followers"
        )

        // 初始化总内容viewpager
        viewPager?.adapter = NearViewPagerAdapter(fragments, childFragmentManager)
        // Keeps all three pages alive offscreen, so switching tabs does not recreate them.
        viewPager?.offscreenPageLimit = fragments?.size!!

        // 绑定tabLayout与viewpager
        tabLayout?.setViewPager(viewPager, tabTitles)
        // 开启删除提示任务
        handler.postDelayed(HideRemindTask(this), 5_000L)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_page_near, container, false)
        // 初始化控件
        tabLayout = view.findViewById(R.id.tabNear)
        viewPager = view.findViewById(R.id.vpNear)
        // 添加tab滑动监听
        addPageChangeListener()

        return view
    }

    /**
     * Returns the cached view for this id, or looks it up in the current layout and caches it when
     * found; a null result is not cached, so a later call retries. Before onCreateView or after
     * onDestroyView the layout is null, so the result is null.
     */
    fun getCachedView(id: Int): View? {

        cachedViews ?: let {
            cachedViews = HashMap()
        }

        var view = cachedViews!![id]

        if (view == null) {
            view = this.view?.findViewById(id)

            view?.let {
                cachedViews!![id] = it
            }

        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the cached views here makes the next layout's views be looked up afresh.
        clearCachedViews()
    }

    fun clearCachedViews() {
        cachedViews?.clear()
    }

}
