/*
 * Lets the user edit their profile: initData reads the ViewUserInfoBean that start() puts in the
 * intent, fills the form and passes it to the presenter. The presenter answers through the View
 * methods (showUserImages, showUploadHeaderResult, showUpdateResult and the others). Row clicks
 * open pickers and dialogs, and their callback objects get this activity plus shared Ref holders
 * for the current wheel position. The avatar path goes from the permission request through a
 * Matisse pick with REQUEST_PICK_HEADER, then a system crop into a cache file, then
 * presenter.uploadHeader. Gallery picks go straight to uploadImages, and a successful update
 * refreshes HalloUserData and the RongIM cache before finishing.
 */
package com.cynevel.hallo.ui.my.details

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.view.ViewStub
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.gyf.barlibrary.ImmersionBar
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BaseMvpActivity
import com.cynevel.hallo.config.DateIconMap
import com.cynevel.hallo.custom.EditInfoDialog
import com.cynevel.hallo.custom.image.GlideEngine
import com.cynevel.hallo.custom.image.ImageLoader
import com.cynevel.hallo.custom.picker.CityPicker
import com.cynevel.hallo.custom.picker.TimePicker
import com.cynevel.hallo.event.ImageEvent
import com.cynevel.hallo.model.bean.UpdateUserInfoBean
import com.cynevel.hallo.model.bean.UploadHeaderBean
import com.cynevel.hallo.model.bean.UserImageBean
import com.cynevel.hallo.model.bean.ViewUserInfoBean
import com.cynevel.hallo.others.rong.RongIMHelper
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlin.jvm.internal.Ref

class UserInfoEditActivity : BaseMvpActivity<UserInfoEditContract.Presenter>(), UserInfoEditContract.View, View.OnClickListener {
    override val layoutId: Int
        get() = R.layout.activity_edit_info

    private var userImageList: java.util.ArrayList<UserImageBean>? = null
    private var imageAdapter: ImageAdapter? = null
    /**
     * Set once in initData from the intent extra; the nickname dialog, the temperament filter by
     * sex and the presenter all read it from here.
     */
    internal var userInfo: ViewUserInfoBean? = null
    private lateinit var completeTextView: TextView
    private var cityPicker: CityPicker? = null
    private var timePicker: TimePicker? = null
    /**
     * Internal so callback classes in this package can fill these; showUpdateResult copies them
     * into HalloUserData only when both are non-empty.
     */
    internal var city: String? = null
    internal var province: String? = null
    /**
     * Target of the crop output and source of the avatar upload; it is assigned at the end of
     * initData, and cropImg and onActivityResult dereference it with !!.
     */
    private var tempHeaderImgFile: File? = null
    private var loveStatusDialog: EditInfoDialog? = null
    private var temperamentDialog: EditInfoDialog? = null
    /**
     * Internal selection holders that the dialog callbacks receive this activity to write into;
     * they stay null until a dialog is confirmed.
     */
    internal var selectedHeight: Int? = null
    internal var selectedWeight: Int? = null
    internal var selectedLoveStatus: Int? = null // 感情状态下拉框选中内容下标
    internal var selectedTemperament: Int? = null // 性格下拉框选中内容下标


    override fun initView() {
        super.initView()


        ImmersionBar.with(this)
            .statusBarView(findViewById<View>(R.id.viewEditInfoBar))
            .keyboardEnable(true)
            .statusBarDarkFont(true)
            .init()
        // The right-hand bar slot is a ViewStub, so it must be inflated before completeTextView
        // exists; setListener later assumes this has run.
        val ss = findViewById<ViewStub>(R.id.vs_bar_right_text).inflate()
        completeTextView = ss as TextView
        findViewById<ImageView>(R.id.iv_back).visibility = View.VISIBLE
        completeTextView.text = getString(R.string.btn_complete)
        completeTextView.setTextColor(ContextCompat.getColor(this, R.color.color_131814))
        // Built once here and reused on each address_view click, unlike the love status and
        // temperament dialogs, which are rebuilt on every click.
        cityPicker = CityPicker.create(this)
            .setOnCitySelectListener(AddressPickCallback(this))
        initRecycle()
    }

    override fun showUserImages(data: java.util.ArrayList<UserImageBean>) {
        imageAdapter?.replaceItems(data)
    }

    private fun initRecycle() {
        // A vertical staggered grid with 3 spans, so the user images lay out three per row.
        findViewById<RecyclerView>(R.id.recycleViewUserImg).layoutManager =
            StaggeredGridLayoutManager(
                3, StaggeredGridLayoutManager.VERTICAL
            )
        imageAdapter = ImageAdapter(this, R.layout.item_user_pic)
        findViewById<RecyclerView>(R.id.recycleViewUserImg).adapter = imageAdapter
        // The callback gets this activity, which lets it call back into members such as
        // choosePicture.
        imageAdapter?.setOnItemClickListener(UserImageEditCallback<Any>(this))
    }

    override fun setListener() {
        addClickListener(
            findViewById(R.id.iv_back),
            findViewById(R.id.civ_header),
            findViewById(R.id.age_view),
            findViewById(R.id.love_status_view),
            findViewById(R.id.temperament_view),
            findViewById(R.id.height_weight_view),
            findViewById(R.id.address_view),
            findViewById(R.id.ivEditName)
        )
        // The complete button gets its own listener instead of onClick, so its id needs no branch
        // in the when below.
        completeTextView.setOnClickListener(SaveProfileClickListener(this))

    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The non-null cast throws if the extra is missing, so the screen must be opened with
        // start() or an intent carrying EXTRA_USER_INFO.
        userInfo = intent.getSerializableExtra(EXTRA_USER_INFO) as ViewUserInfoBean
        userInfo?.user?.also {
            ImageLoader.getInstance()
                .load(it.head_url)
                .with(this)
                .placeholder(R.drawable.login_avatar_default)
                .error(R.drawable.login_avatar_default)
                .with(this)
                .into(findViewById<CircleImageView>(R.id.civ_header))
            findViewById<TextView>(R.id.etNickName).text = it.name
            findViewById<TextView>(R.id.tv_birthday).text = it.birthday
            findViewById<TextView>(R.id.tvUserId).text = "ID:" + it.user_id
            findViewById<EditText>(R.id.et_sign).setText(it.signature)
            // The stored state and temperament values are used directly as indexes into the
            // DateIconMap lists, whose first entry the pickers drop.
            findViewById<TextView>(R.id.tv_love_status).text =
                DateIconMap.getLoveStatus()[it.emotional_state]
            findViewById<TextView>(R.id.tv_temperament).text =
                DateIconMap.getTemperaments()[it.temperament]

            // Zero means unset, so it is skipped; for example height 170 and weight 0 give "170cm
            // ", and both zero leave the text empty.
            var ss= ""
            if (it.height != 0) {
                ss += "${it.height}cm "
            }
            if (it.weight != 0) {
                ss += "${it.weight}kg "
            }
            findViewById<TextView>(R.id.tv_height_weight).text = ss

            findViewById<EditText>(R.id.et_hobby).setText(it.hobby)
            findViewById<EditText>(R.id.et_date_address).setText(it.date_address)
            findViewById<EditText>(R.id.et_occupation).setText(it.job)
            // The address comes from the HalloUserData singleton, not from the passed user, so it
            // shows the locally stored province and city.
            findViewById<TextView>(R.id.tv_address).text =
                HalloUserData.getInstance().province + "  " + HalloUserData.getInstance().city

            // Only called when the bean has a user, so a user-less bean leaves the form blank and
            // the presenter is not asked to load.
            presenter?.loadUserInfo(userInfo)
        }
        tempHeaderImgFile = File(externalCacheDir?.path + File.separator + TEMP_HEADER_IMAGE_NAME)
    }

    /**
     * Routes every given view to this activity's onClick, where the view id picks the action.
     */
    private fun addClickListener(vararg views: View) {
        for (v in views) {
            v.setOnClickListener(this)
        }
    }

    override fun setTitle() {
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.edit_info_title)
    }

    override fun onDestroy() {
        super.onDestroy()
        loveStatusDialog?.dismiss()
        temperamentDialog?.dismiss()
        loveStatusDialog?.dismiss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                this.finish()
            }
            R.id.civ_header -> {
                // Asks for a single image tagged REQUEST_PICK_HEADER, which onActivityResult later
                // sends on to cropping.
                requestPic(1, REQUEST_PICK_HEADER)
            }
            R.id.ivEditName -> {
                ChangeUsernameDialog(
                    userInfo?.user?.name.toString(),
                    this,
                    NicknameCallback(this)
                ).show()
            }
            R.id.age_view -> {
                showTimePicker()
            }
            R.id.love_status_view -> {
                showLoveStatusDialog()
            }
            R.id.temperament_view -> {
                showTemperamentDialog()
            }
            R.id.height_weight_view -> {
                showHeightWeightDialog()
            }
            R.id.address_view -> {
                cityPicker?.show()
            }
        }
    }

    /**请求权限*/
    private fun requestPic(chooseNumber: Int, requestCode: Int) {
        // The callback keeps chooseNumber and requestCode, so the count and code reach whatever
        // runs once the camera and storage permissions are settled.
        this.requestPermission(
                arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), CameraPermissionCallback(this, chooseNumber, requestCode)
        )
    }

    /**显示时间选择器*/
    private fun showTimePicker() {
        // The picker is created on the first click and then reused, so its range and default date
        // are fixed from that first call.
        if (timePicker == null) {
            // The instance starts at the current time but is reset to 2000-01-01 below; that reset
            // is the date shown first.
            val selectedDate = Calendar.getInstance() // 系统当前时间
            val startDate = Calendar.getInstance()
            startDate.set(1919, 0, 1)
            val endDate = Calendar.getInstance()
            endDate.time = Date()

            selectedDate.set(2000, 0, 1)
            timePicker = TimePicker.create(this)
                .setRangeDate(startDate, endDate)
                .setDate(selectedDate)
                .setOnTimeSelectListener(BirthdayPickCallback(this))
        }
        timePicker!!.show()
    }

    /**显示感情状态选择器*/
    private fun showLoveStatusDialog() {
        // Copies the list and drops its first entry, so wheel index 0 matches stored index 1.
        val data = DateIconMap.getLoveStatus().toMutableList()
        data.removeAt(0)
        val optionsPicker = createWheelView(data)
        // Opens on the middle entry; for example 5 entries give index 2.
        optionsPicker.currentItem = data.size / 2
        val selectPosition = optionsPicker.currentItem
        // The same IntRef goes to the scroll listener and the dialog callback, so both work on one
        // shared position.
        val curPos = Ref.IntRef().apply { element = selectPosition }
        optionsPicker.setOnItemSelectedListener(
            LoveStatusPickListener(curPos)
        )
        loveStatusDialog =
                EditInfoDialog().setTitleText(getString(R.string.edit_info_label_love_status))
                    .setContentView(optionsPicker)
                    .setCallback(LoveStatusDialogCallback(this, data, curPos))
        loveStatusDialog!!.show(supportFragmentManager, "loveStatusDialog")
    }

    /**显示个性选择器*/
    private fun showTemperamentDialog() {
        var data = DateIconMap.getTemperaments().toMutableList()
        data.removeAt(0)
        // Held in an ObjectRef so the narrowed list handed to the dialog callback matches the list
        // the wheel shows.
        val data2 = Ref.ObjectRef<List<String>>()
        data2.element = data

        userInfo?.user?.also {
            // Sex 0 keeps the first six entries and sex 1 keeps the rest. For example, 12 entries
            // after the drop give indices 0 to 5 or 6 to 11, and any other value keeps the whole
            // list.
            when (it.sex) {
                0 -> {
                    data2.element = data2.element!!.subList(0, 6)
                }
                1 -> {
                    data2.element = data2.element!!.subList(6, data2.element!!.size)
                }
            }
        }
        val optionsPicker = createWheelView(data2.element!!)
        // Starts on the middle of the narrowed list, so six entries open at index 3.
        optionsPicker.currentItem = data2.element!!.size / 2
        val curPos = Ref.IntRef().apply { element = optionsPicker.currentItem }
        optionsPicker.setOnItemSelectedListener(OptionPickListener(curPos))
        temperamentDialog =
                EditInfoDialog().setTitleText(getString(R.string.edit_info_label_temperament)).setContentView(optionsPicker)
                    .setCallback(TemperamentDialogCallback(this, data2, curPos))
        temperamentDialog!!.show(supportFragmentManager, "temperamentDialog")
    }

    /**显示身高体重选择器*/
    private fun showHeightWeightDialog() {
        // Inflated fresh on each click, so the two fields start empty rather than showing the
        // current height and weight.
        val view = View.inflate(this, R.layout.layout_dialog_height_weight, null)
        val heightEditText = view.findViewById<EditText>(R.id.et_height)
        val weightEditText = view.findViewById<EditText>(R.id.et_weight)
        loveStatusDialog = EditInfoDialog().setTitleText(getString(R.string.edit_info_label_height_weight))
            .setContentView(view)
            .setCallback(HeightWeightDialogCallback(this, heightEditText, weightEditText))
        loveStatusDialog!!.show(supportFragmentManager, "loveStatusDialog")
    }

    /**上传头像返回结果*/
    override fun showUploadHeaderResult(data: UploadHeaderBean) {
        Toast.makeText(this, getText(R.string.declare1), Toast.LENGTH_SHORT).show()
        ImageLoader.getInstance()
            .load(data.url)
            .with(this)
            .placeholder(R.drawable.login_avatar_default)
            .error(R.drawable.login_avatar_default)
            .with(this)
            .into(findViewById<CircleImageView>(R.id.civ_header))
        // The singleton is updated before the RongIM refresh below, which reads the new URL back
        // from it.
        HalloUserData.getInstance().headUrl = data.url
        RongIMHelper.refreshUserInfoCache(
            HalloUserData.getInstance().userId.toString(),
            HalloUserData.getInstance().name
            , Uri.parse(if (HalloUserData.getInstance().headUrl.isNullOrEmpty()) "" else HalloUserData.getInstance().headUrl)
        )
    }

    /**更新用户数据返回结果*/
    override fun showUpdateResult(data: UpdateUserInfoBean) {
        shortToast(getString(R.string.edit_info_tips_update_success))
        // The address is written back only when both parts were chosen, so a half-filled pick
        // leaves the stored address unchanged.
        if (!city.isNullOrEmpty() && !province.isNullOrEmpty()) {
            HalloUserData.getInstance().province = province
            HalloUserData.getInstance().city = city
        }
        HalloUserData.getInstance().name = data.user?.name
        // Falls back to the stored age when the response has no user or no age, while name and
        // headUrl are taken as sent.
        HalloUserData.getInstance().age = data.user?.age
            ?: HalloUserData.getInstance().age
        HalloUserData.getInstance().headUrl = data.user?.head_url
        RongIMHelper.refreshUserInfoCache(
            HalloUserData.getInstance().userId.toString(),
            HalloUserData.getInstance().name
            , Uri.parse(if (HalloUserData.getInstance().headUrl.isNullOrEmpty()) "" else HalloUserData.getInstance().headUrl)
        )
        finish()
    }

    /**展示用户图片*/
    override fun refreshUserImages(data: ArrayList<UserImageBean>) {
        imageAdapter?.replaceItems(data)
    }

    /**裁剪图像*/
    private fun cropImg(imageUri: Uri) {
        // Uses the system crop action with a square aspect, asking for the file through
        // EXTRA_OUTPUT instead of returned data.
        val intent = Intent("com.android.camera.action.CROP")
        // The crop app needs read access to the source URI and write access to the FileProvider
        // output URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        intent.setDataAndType(imageUri, "image/*")
        intent.putExtra("crop", true)
        intent.putExtra("scale", true)
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 300)
        intent.putExtra("outputY", 300)
        intent.putExtra("return-data", false)
        intent.putExtra("circleCrop", false)
        // The authority must match the FileProvider that Matisse's CaptureStrategy uses in
        // choosePicture.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.cynevel.hallo.FileProvider", tempHeaderImgFile!!))
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG)
        startActivityForResult(intent, REQUEST_CROP_HEADER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or crop returns here, so a cancelled crop never uploads a stale temp
        // file.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_PICK_HEADER -> {
                if (data != null) {
                    val list = Matisse.obtainResult(data)
                    // Only the first URI is used, matching the single selection asked for by
                    // requestPic(1, ...).
                    if (list != null && list.isNotEmpty()) cropImg(list[0])
                }
            }
            REQUEST_CROP_HEADER -> {
                // The crop result arrives in tempHeaderImgFile rather than in data, so the file is
                // uploaded directly.
                presenter?.uploadHeader(tempHeaderImgFile!!)
            }
            REQUEST_PICK_IMAGES -> {
                if (data != null) {
                    val list = Matisse.obtainResult(data)
                    if (list != null && list.isNotEmpty()) {
                        presenter?.uploadImages(list)
                    }
                }
            }
        }
    }

    /**选择照片*/
    internal fun choosePicture(num: Int, code: Int) {
        // Enables camera capture and numbered selection, capped at num items, with the result
        // delivered to onActivityResult under code.
        Matisse.from(this).choose(MimeType.ofImage())
            .countable(true)
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "com.cynevel.hallo.FileProvider"))
            .maxSelectable(num)
            .restrictOrientation(1)
            .thumbnailScale(0.8f)
            .theme(R.style.photo_picker)
            .imageEngine(GlideEngine())
            .forResult(code)
    }
    /**
     * A non-cyclic wheel, so scrolling stops at the first and last entries instead of wrapping.
     */
    private fun createWheelView(list: List<String>): WheelView {
        val wheelView = WheelView(this)
        wheelView.setCyclic(false)
        wheelView.setTextSize(17.0f)
        wheelView.setLineSpacingMultiplier(2.0f)
        wheelView.setTextColorCenter(ContextCompat.getColor(this, R.color.theme_color))
        wheelView.setTextColorOut(ContextCompat.getColor(this, R.color.gray_666C76))
        wheelView.setDividerColor(ContextCompat.getColor(this, R.color.line_gray_e5e5e5))
        wheelView.setAdapter(ArrayWheelAdapter(list))
        return wheelView
    }
    /**更新图片数据*/
    override fun showUserInfo(event: ImageEvent) {
        // Shows no more than the first three images; for example 5 event images are copied into
        // userImageList as items 0 to 2 only.
        if (event.images.size > 3) {
            if (userImageList == null) {
                // Created lazily and then cleared and refilled on each large event, so one list is
                // reused across calls.
                userImageList = ArrayList()
            }
            userImageList?.clear()
            for (i in 0 until event.images.size)
                if (i < 3) {
                    userImageList?.add(event.images[i])
                }
            imageAdapter?.replaceItems(userImageList)
        } else {
            imageAdapter?.replaceItems(event.images)
        }
    }

    override fun hideProgress() {
        shortToast(getString(R.string.edit_info_hint_nickname))
    }

    companion object {
        fun start(context: Context, userInfo: ViewUserInfoBean) {
            val intent = Intent(context, UserInfoEditActivity::class.java)
            intent.putExtra(EXTRA_USER_INFO, userInfo)
            context.startActivity(intent)
        }

        /**
         * These codes separate the three picker and crop flows in onActivityResult.
         */
        const val REQUEST_PICK_HEADER = 0x01
        const val REQUEST_CROP_HEADER = 0x02
        const val REQUEST_PICK_IMAGES = 0x03
        /**
         * Shared key that start() writes and initData reads.
         */
        const val EXTRA_USER_INFO = "user_info"
        /**
         * Fixed name in the external cache dir, so each new crop overwrites the previous temp
         * avatar.
         */
        const val TEMP_HEADER_IMAGE_NAME = "tempHeaderImg.jpg"
    }

    override fun createPresenter(): UserInfoEditContract.Presenter {
        return UserInfoEditPresenter()
    }
}
