/*
 * Screen where a user views their pictures and adds new ones. initData loads the list for the
 * userId extra, and the presenter answers through onVideoPicsLoaded, onPicsLoaded or onNoPics.
 * Adding follows a fixed chain: permission request, then the Matisse picker, then
 * onActivityResult, then compression on the io scheduler, then presenter upload. Clicks on grid
 * items go through UserImageClickListener, which calls back into this activity.
 */
package com.cynevel.hallo.ui.edit.image

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.Toast
import com.gyf.barlibrary.ImmersionBar
import com.cynevel.hallo.R
import com.cynevel.hallo.base.BaseMvpActivity
import com.cynevel.hallo.custom.image.GlideEngine
import com.cynevel.hallo.event.ImageEvent
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.model.bean.UserImageBean
import com.cynevel.hallo.util.BitmapLoader
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_user_image.*

/**
 * 用户图片编辑页面
 */
class HalloUserImageEditActivity : BaseMvpActivity<HalloUserImageEditContract.Presenter>(), HalloUserImageEditContract.View, View.OnClickListener {
    private var imageAdapter: HalloUserImageEditAdapter? = null
    private var imagePaths: ArrayList<String>? = null
    private var userId: Long? = 0

    // Rebuilt on every read from the adapter's current items. Only type 0 items are kept, which
    // leaves out the add-button item (type 1).
    val selectedImagePaths: ArrayList<String>
        get() {
            val images =  imageAdapter?.items as ArrayList<UserImageBean>?
            imagePaths = ArrayList()
            if (images != null) {
                for (imageBean in images) {
                    if (imageBean.type == 0) {
                        imagePaths?.add(imageBean.url)
                    }
                }
            }
            return imagePaths as ArrayList<String>
        }

    override val layoutId: Int
        get() = R.layout.activity_user_image


    override fun setListener() {
        super.setListener()
        addClickListener(iv_back, noImageAddImage)

    }

    private fun showEmptyView() {
        userImageRecycle.visibility = View.GONE
        llNoMineImage.visibility = View.VISIBLE
    }

    override fun onNoPics() {
        showEmptyView()
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).statusBarView(userImageBar).statusBarDarkFont(true).init()
        iv_back.visibility = View.VISIBLE
        initRecyclerView()


    }

    private fun initRecyclerView() {
        // Three columns with staggered heights.
        userImageRecycle.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        imageAdapter = HalloUserImageEditAdapter(this, R.layout.item_user_image)
        userImageRecycle.adapter = imageAdapter
        imageAdapter?.setOnTypeClickListener(UserImageClickListener(this))
    }


    override fun createPresenter(): HalloUserImageEditContract.Presenter {
        return ImageEditPresenterImpl()

    }

    private fun addClickListener(vararg array: View) {
        for (view in array) {
            view.setOnClickListener(this)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on a successful result for REQUEST_CODE_CHOOSE that has data; a cancelled
        // picker does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE && data != null) {
            val result = Matisse.obtainResult(data)
            if (result != null && result.size > 0) {
                val filePaths: ArrayList<String> = ArrayList()
                for (uri in result) {
                    // Turns each content Uri into a file path, which the compressor needs.
                    val filePath = BitmapLoader.getPath(uri, this)
                    filePaths.add(filePath)
                }
                compressAndUpload(filePaths)
            }
        }
    }

    /**
     * 压缩并上传
     */
    private fun compressAndUpload(filePaths: List<String>) {
        // Compression runs on an io thread because Luban's get() is blocking. Results are switched
        // back to the main thread before the upload starts.
        Observable.just(filePaths)
                .map(LubanCompressFunction(this, filePaths))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CompressedPicsObserver(this))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            // The empty-state button allows up to 4 pictures per selection.
            R.id.noImageAddImage -> requestPermissionsAndChoose(4, REQUEST_CODE_CHOOSE)
        }
    }

    fun requestPermissionsAndChoose(photoLimit: Int, requestCode: Int) {
        val permissions = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The picker opens only from the callback's onGranted.
        requestPermission(permissions, PermissionCallback(this, photoLimit, requestCode))
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Uses the key written by start. A missing extra gives 0, which is still passed to
        // loadPics.
        userId = intent.getLongExtra("userId", 0)
        presenter?.loadPics(userId!!)
    }

    override fun onVideoPicsLoaded(picList: ArrayList<UserImageBean>) {
        showImageList()
        imageAdapter?.replaceItems(picList)
    }

    /**
     * 显示图片列表
     */
    private fun showImageList() {
        userImageRecycle.visibility = View.VISIBLE
        llNoMineImage.visibility = View.GONE

    }

    // Posts the new list on RxBus so that other subscribers can refresh.
    override fun onPicsLoaded(picList: ArrayList<UserImageBean>) {
        Toast.makeText(this, getText(R.string.declare1), Toast.LENGTH_SHORT).show()
        showImageList()
        imageAdapter?.replaceItems(picList)
        RxBus.getInstance().post(ImageEvent(picList))

    }

    fun choosePicture(photoLimit: Int, requestCode: Int) {
        // Images only, with numbered selection and camera capture. Photos from the camera are
        // stored through the named FileProvider authority. The chosen Uris come back in
        // onActivityResult under requestCode.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .captureStrategy(CaptureStrategy(true, "com.cynevel.hallo.FileProvider"))
                .maxSelectable(photoLimit)
                .restrictOrientation(1)
                .thumbnailScale(0.8f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(GlideEngine())
                .forResult(requestCode)
    }

    companion object {

        /**
         * Identifies the picker result in onActivityResult.
         */
        const val REQUEST_CODE_CHOOSE = 8


        fun start(context: Context, userId: Long) {
            val intent = Intent(context, HalloUserImageEditActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }
}
