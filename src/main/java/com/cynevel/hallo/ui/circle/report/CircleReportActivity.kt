package com.cynevel.hallo.ui.circle.report

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.app.DialogFragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewStub
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.gyf.barlibrary.ImmersionBar
import com.cynevel.hallo.R
import com.cynevel.hallo.base.BaseMvpActivity
import com.cynevel.hallo.custom.CustomDialog
import com.cynevel.hallo.custom.image.GlideEngine
import com.cynevel.hallo.model.bean.PicBean
import com.cynevel.hallo.net.BaseBean
import com.cynevel.hallo.util.BitmapLoader
import com.cynevel.hallo.util.DialogHelper
import com.cynevel.hallo.util.FileUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

/**
 * 发布动态: 文字 + 最多9张图片; 图片逐张上传 (/dynamic/dynamic_POV), 全部上传后发布 (/dynamic/dynamic_publish)
 */
class CircleReportActivity : BaseMvpActivity<LoveStatusConfirmCallback.Presenter>(), LoveStatusConfirmCallback.View, View.OnClickListener {

    companion object {
        const val MAX_PICS = 9
        const val REQUEST_PICK_PICS = 301

        fun start(context: Context) {
            context.startActivity(Intent(context, CircleReportActivity::class.java))
        }
    }

    internal val pics = ArrayList<Uri>()
    internal lateinit var picAdapter: ReportPicAdapter
    private lateinit var tvPublish: TextView
    private var publishing = false

    override val layoutId: Int
        get() = R.layout.activity_circle_report

    override fun createPresenter(): LoveStatusConfirmCallback.Presenter = CirclePublishPresenter()

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).statusBarView(findViewById<View>(R.id.viewCircleReportBar))
                .keyboardEnable(true).statusBarDarkFont(true).init()
        tvPublish = findViewById<ViewStub>(R.id.vs_bar_right_text).inflate() as TextView
        tvPublish.text = getString(R.string.circle_report_publish)
        picAdapter = ReportPicAdapter(R.layout.item_circle_report_pic)
        picAdapter.setNewData(pics)
        picAdapter.setOnItemChildClickListener(ReportPicRemoveListener(this))
        val rvPics = findViewById<RecyclerView>(R.id.rv_report_pics)
        rvPics.layoutManager = GridLayoutManager(this, 3)
        rvPics.adapter = picAdapter
    }

    override fun setListener() {
        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        findViewById<View>(R.id.iv_report_add_pic).setOnClickListener(this)
        tvPublish.setOnClickListener(this)
    }

    override fun setTitle() {
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.circle_report_title)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.iv_report_add_pic -> choosePictures()
            else -> if (v === tvPublish) publish()
        }
    }

    /** 选图 (Matisse), 最多 MAX_PICS 张 */
    private fun choosePictures() {
        if (pics.size >= MAX_PICS) {
            shortToast(getString(R.string.circle_report_max_pics, MAX_PICS))
            return
        }
        Matisse.from(this).choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .captureStrategy(CaptureStrategy(true, "com.cynevel.hallo.FileProvider"))
                .maxSelectable(MAX_PICS - pics.size)
                .restrictOrientation(1)
                .thumbnailScale(0.8f)
                .theme(R.style.photo_picker)
                .imageEngine(GlideEngine())
                .forResult(REQUEST_PICK_PICS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICK_PICS || resultCode != Activity.RESULT_OK || data == null) return
        for (uri in Matisse.obtainResult(data)) {
            if (pics.size < MAX_PICS && !pics.contains(uri)) pics.add(uri)
        }
        updatePics()
    }

    internal fun updatePics() {
        picAdapter.notifyDataSetChanged()
        findViewById<View>(R.id.iv_report_add_pic).visibility = if (pics.size < MAX_PICS) View.VISIBLE else View.GONE
    }

    private fun content() = findViewById<EditText>(R.id.et_report_content).text.toString().trim()

    /** 发布: 有图先逐张上传, 全部上传后 onPicsUploaded 再发布 */
    private fun publish() {
        if (publishing) return
        if (content().isEmpty() && pics.isEmpty()) {
            shortToast(getString(R.string.circle_report_empty))
            return
        }
        val presenter = presenter ?: return
        publishing = true
        if (pics.isEmpty()) {
            presenter.publishCircle(content(), syncFlag(), ArrayList(), null)
            return
        }
        (presenter as? CirclePublishPresenter)?.run {
            uploadedCounter.set(0)
            uploadedPics.clear()
        }
        presenter.setPicCount(pics.size)
        for (uri in pics) {
            val file = FileUtils.uriToFile(uri, this)
            if (file == null) {
                publishing = false
                shortToast(getString(R.string.circle_report_pic_failed))
                return
            }
            val options = BitmapLoader.getBitmapOptions(file)
            presenter.uploadVideoPicFile(file, 1, options.outWidth.toDouble(), options.outHeight.toDouble())
        }
    }

    /** 是否同步到相册: 1 同步, 0 不同步 */
    private fun syncFlag() = if (findViewById<CheckBox>(R.id.cb_report_sync).isChecked) 1 else 0

    override fun onPicsUploaded(pics: ArrayList<PicBean.VideoPicBean>) {
        presenter?.publishCircle(content(), syncFlag(), ArrayList(), pics)
    }

    override fun onPublished(result: BaseBean) {
        publishing = false
        DialogHelper.showPublishFinishDialog(supportFragmentManager, PublishFinishListener(this))
    }

    override fun shortToast(content: String) {
        publishing = false
        super.shortToast(content)
    }

    /** 发布完成弹窗确认后关闭页面 */
    internal class PublishFinishListener(private val activity: CircleReportActivity) : CustomDialog.CustomDialogListener {
        override fun onConfirm(dialogFragment: DialogFragment?, dialogRootView: View?) {
            dialogFragment?.dismiss()
            activity.finish()
        }
    }
}
