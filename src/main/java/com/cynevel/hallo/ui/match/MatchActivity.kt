/*
 * Shows the match screen: a rotating background with the user's round avatar, a title, and a pager
 * of matched people. After five seconds the background, avatar and title shrink and slide up.
 * initData asks the presenter for a match list using the sex, time, page and age fields.
 * getMatchDataSuccess builds the pager on the first answer and only refreshes its adapter after
 * that. The menu button opens a filter popup whose seek bar writes the age range back into
 * smallAge and bigAge. The single animatorSet is shared with onPause, onResume and
 * CloseClickListener, which pause, resume or cancel it.
 */
package com.cynevel.hallo.ui.match

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import com.gyf.barlibrary.ImmersionBar
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BaseMvpActivity
import com.cynevel.hallo.custom.PopupHelper
import com.cynevel.hallo.custom.DoubleSlideSeekBar
import com.cynevel.hallo.custom.ZoomOutPageTransformer
import com.cynevel.hallo.model.bean.LocalPersonBean
import com.cynevel.hallo.util.DensityUtil

class MatchActivity : BaseMvpActivity<MatchContract.Presenter>(), MatchContract.View {
    companion object {
        // Intent跳转
        fun start(context: Context) {
            context.startActivity(Intent(context, MatchActivity::class.java))
        }
    }

    /**
     * Built once by initPop and then reused, so the same views, with their current state, appear
     * each time the popup opens.
     */
    var popupWindow: PopupHelper? = null
    /**
     * time, page and sex go unchanged to loadMatchList in initData, which sends 0, 0 and 1 unless
     * they are changed first.
     */
    var time = 0
    var page = 0
    /**
     * Created in initView. The null checks elsewhere cover calls that come before it exists.
     */
    var animatorSet: AnimatorSet? = null
    var isNoData = false
    private var pagerAdapter: MatchPagerAdapter? = null
    var sex = 1
    /**
     * The ages default to 18 and 60. RangeListener overwrites them with rounded slider values, and
     * initPop resets them to these defaults only when it first builds the popup.
     */
    var smallAge = 18
    var bigAge = 60
    /**
     * True until the first match result arrives, and decides whether that result builds the pager
     * or refreshes it.
     */
    private var isFirstRequest = true
    /**
     * Created with the activity on the main thread, so the pager reset it posts runs on the UI
     * thread.
     */
    private var mHandler = Handler()
    override val layoutId: Int
        get() = R.layout.activity_match

    /**
     * Only the first call inflates the popup and wires its sex tabs, seek bar and commit button.
     * Later calls just show the existing popup below the menu icon.
     */
    internal fun initPop() {
        if (popupWindow == null) {
            smallAge = 18
            bigAge = 60
            popupWindow = PopupHelper.Builder(this)
                    .setLayoutRes(R.layout.pop_match_choose_condition)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .build()
            // These casts need the popup layout to hold each id with the named view type.
            val male = popupWindow?.findViewById(R.id.tvMatchMan) as TextView
            val female = popupWindow?.findViewById(R.id.tvMatchWoman) as TextView
            val limit = popupWindow?.findViewById(R.id.tvUnlimited) as TextView
            val seekBar = popupWindow?.findViewById(R.id.seekBarMatch) as DoubleSlideSeekBar
            val commit = popupWindow?.findViewById(R.id.tvMatchCommit) as TextView
            seekBar.setOnRangeListener(RangeListener(this))
            male.setOnClickListener(MaleTabClickListener(this, male, female, limit))
            female.setOnClickListener(FemaleTabClickListener(this, male, female, limit))
            limit.setOnClickListener(AnyTabClickListener(this, male, female, limit))
            commit.setOnClickListener(NextPageClickListener(this))
            popupWindow?.showAsDropDownAt(findViewById<ImageView>(R.id.ivMenu))
        } else {
            popupWindow?.showAsDropDownAt(findViewById<ImageView>(R.id.ivMenu))
        }
    }

    override fun initView() {
        super.initView()
        // 状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .transparentStatusBar()
                .init()
        // 用户头像
        com.bumptech.glide.Glide.with(this).load(HalloUserData.getInstance().headUrl)
                .apply(com.bumptech.glide.request.RequestOptions().transform(com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .into(findViewById<ImageView>(R.id.ivMatchHead))
        // 事件监听
        clickListener()
        // 下划线
        val tvGotoTest = findViewById<TextView>(R.id.tvGotoTest)
        val tp = tvGotoTest.paint
        // Assigning flags replaces every paint flag, anti-aliasing included, so anti-aliasing is
        // switched back on right after the underline is set.
        tp.flags = Paint.UNDERLINE_TEXT_FLAG
        //抗锯齿
        tp.isAntiAlias = true
        //图片旋转动画
        if (animatorSet == null) {
            animatorSet = AnimatorSet()
        }
        //匹配背景
        val ivBg = findViewById<ImageView>(R.id.ivMatchBg)
        //用户头像
        val ivHead = findViewById<ImageView>(R.id.ivMatchHead)
        val tvText = findViewById<TextView>(R.id.tvText)
        // The title moves up 210 dp, further than the 135 dp used for the background and avatar.
        startImageAnimation(ivBg, ivHead, tvText, -DensityUtil.dp2px(this, 210f).toFloat())
    }

    override fun onPause() {
        super.onPause()
        if (animatorSet != null) {
            // Pausing stops the endless rotation while the screen is hidden, and onResume
            // continues it from the same point.
            animatorSet!!.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (animatorSet != null) {
            animatorSet!!.resume()
        }
    }

    override fun createPresenter(): MatchContract.Presenter {
        return MatchPresenter()
    }

    /**
     * Called only for the first result. An offscreenPageLimit of 2 keeps two pages on each side of
     * the current one alive, and pageMargin is 30 pixels.
     */
    private fun initViewPager(bean: LocalPersonBean) {
        pagerAdapter = MatchPagerAdapter(supportFragmentManager, bean.persons)
        val vpChooseUser = findViewById<ViewPager>(R.id.vpChooseUser)
        vpChooseUser.adapter = pagerAdapter
        //页面切换动画
        val transformer = ZoomOutPageTransformer()
        findViewById<ViewPager>(R.id.vpChooseUser)
                .setPageTransformer(true, transformer)
        vpChooseUser.offscreenPageLimit = 2
        vpChooseUser.pageMargin = 30
    }

    /**
     * A null or empty person list still reaches the pager. Only the title text changes, to the
     * no-data message.
     */
    override fun getMatchDataSuccess(data: LocalPersonBean) {
        val uiList = data.persons
        if (uiList == null || uiList.isEmpty()) {
            isNoData = true
            findViewById<TextView>(R.id.tvText).text = getString(R.string.no_match_data)
        } else {
            findViewById<TextView>(R.id.tvText).text = getString(R.string.choose_interest_her)
        }
        if (isFirstRequest) {
            initViewPager(data)
            isFirstRequest = false
        } else {
            pagerAdapter?.setPersons(data.persons)
            pagerAdapter?.notifyDataSetChanged()
            val vpChooseUser = findViewById<ViewPager>(R.id.vpChooseUser)
            // Every refresh ends on page 0. From page 0 the pager first moves to page 1, and
            // ResetPagerRunnable brings it back to 0 after 50 ms. From any other page, such as 3,
            // it jumps straight to 0.
            if (vpChooseUser.currentItem == 0) {
                vpChooseUser.currentItem = 1
                mHandler.postDelayed(ResetPagerRunnable(this), 50)
            } else {
                vpChooseUser.currentItem = 0
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The first request uses the field defaults: sex 1, time 0, page 0 and ages 18 to 60.
        presenter?.loadMatchList(sex, time, page, smallAge, bigAge)
    }
    private fun clickListener() {
        // The close button finishes the screen, the menu button opens the filter popup and the
        // underlined text opens the exam list.
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(CloseClickListener(this))
        findViewById<ImageView>(R.id.ivMenu).setOnClickListener(MenuClickListener(this))
        findViewById<TextView>(R.id.tvGotoTest).setOnClickListener(GotoTestClickListener(this))
    }
    /**
     * 动画效果
     *
     * @param iv
     * @param ivHead
     * @param ivText
     * @param distance
     */
    private fun startImageAnimation(iv: ImageView, ivHead: ImageView, ivText: View, distance: Float) {
        var animator: ObjectAnimator
        // Turns from 0 to 359 degrees every 7000 ms at a constant rate and repeats without end.
        animator = ObjectAnimator.ofFloat(iv, "rotation", 0f, 359f)
        animator.duration = 7000
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = ObjectAnimator.INFINITE
        animatorSet?.playSequentially(animator)

        //背景缩放
        val scaleX = ObjectAnimator.ofFloat(iv, "scaleX", 1f, 0.6f)
                .setDuration(2000)
        // Each shrink or move step waits 5000 ms and then runs for 2000 ms, so it ends at 7000 ms,
        // when the first rotation turn also ends.
        scaleX.startDelay = 5000
        val scaleY = ObjectAnimator.ofFloat(iv, "scaleY", 1f, 0.6f)
                .setDuration(2000)
        scaleY.startDelay = 5000
        // The background and avatar shrink to 60 % and move up 135 dp by the same amounts.
        val translationY = ObjectAnimator.ofFloat(iv, "translationY", 0f, (-DensityUtil.dp2px(this, 135f)).toFloat())
                .setDuration(2000)
        translationY.startDelay = 5000

        //匹配头像缩放
        val scaleX2 = ObjectAnimator.ofFloat(ivHead, "scaleX", 1f, 0.6f)
                .setDuration(2000)
        scaleX2.startDelay = 5000
        val scaleY2 = ObjectAnimator.ofFloat(ivHead, "scaleY", 1f, 0.6f)
                .setDuration(2000)
        scaleY2.startDelay = 5000
        val translationY2 = ObjectAnimator.ofFloat(ivHead, "translationY", 0f, (-DensityUtil.dp2px(this, 135f)).toFloat())
                .setDuration(2000)
        translationY2.startDelay = 5000

        //匹配标题动画
        val TextScaleX = ObjectAnimator.ofFloat(ivText, "scaleX", 1f, 0.7f)
                .setDuration(2000)
        // The title shrinks less, to 70 %, and moves by the distance the caller passes in.
        TextScaleX.startDelay = 5000
        val TextScaleY = ObjectAnimator.ofFloat(ivText, "scaleY", 1f, 0.7f)
                .setDuration(2000)
        TextScaleY.startDelay = 5000
        val TextTranslationY = ObjectAnimator.ofFloat(ivText, "translationY", 0f, distance)
                .setDuration(2000)
        TextTranslationY.startDelay = 5000
        // RevealAnimatorListener is attached only to the title's move, which ends at 7000 ms with
        // the other steps.
        TextTranslationY.addListener(RevealAnimatorListener(this))
        // All ten animators start at the same moment; the start delays, not the set's ordering,
        // make the 5000 ms wait.
        animatorSet?.playTogether(animator,
                scaleX,
                scaleY,
                translationY,
                scaleX2,
                scaleY2,
                translationY2,
                TextScaleX,
                TextScaleY,
                TextTranslationY)
        animatorSet?.start()
    }

    /**
     * 文本添加图片
     *
     * @param tv
     * @param drawableId
     */
    fun drawableText(tv: TextView, drawableId: Int) {
        // setCompoundDrawables draws a drawable only inside its bounds, so they are set to its
        // minimum size first. The image goes left of the text.
        val drawable = getDrawable(drawableId) as Drawable
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tv.setCompoundDrawables(drawable, null, null, null)
    }
}
