/*
 * Builds request bodies for the app's server calls and returns each call as an RxJava Observable.
 * Every method follows the same path: it reads its arguments and the stored user state from
 * HalloUserData or HalloApplication, such as location, user id, token and country code. It puts
 * them into an org.json JSONObject or an OkHttp MultipartBody and passes the body to the API
 * service from HttpClient. It then composes the result with switchThread. The repository holds no
 * state of its own, so the values in those singletons must be set before any call that reads them.
 */
package com.cynevel.hallo.net

import android.os.Build
import android.text.TextUtils
import com.cynevel.hallo.appinfo.AppChannel
import com.cynevel.hallo.appinfo.HalloApplication
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.model.bean.AddReplyBean
import com.cynevel.hallo.model.bean.AgoraStateBean
import com.cynevel.hallo.model.bean.BuryPointsBean
import com.cynevel.hallo.model.bean.CheckOrderStateBean
import com.cynevel.hallo.model.bean.CheckStrategyBean
import com.cynevel.hallo.model.bean.CoinBean
import com.cynevel.hallo.model.bean.ExamCommitBean
import com.cynevel.hallo.model.bean.ExamResultBean
import com.cynevel.hallo.model.bean.FollowBean
import com.cynevel.hallo.model.bean.FollowOrUnfollowBean
import com.cynevel.hallo.model.bean.GiftBean
import com.cynevel.hallo.model.bean.InvitationBean
import com.cynevel.hallo.model.bean.InviteDetailBean
import com.cynevel.hallo.model.bean.LocalPersonBean
import com.cynevel.hallo.model.bean.LoginBean
import com.cynevel.hallo.model.bean.MoneyBean
import com.cynevel.hallo.model.bean.MyDataConfigBean
import com.cynevel.hallo.model.bean.MyMobileBean
import com.cynevel.hallo.model.bean.MyStatusBean
import com.cynevel.hallo.model.bean.NewOrderBean
import com.cynevel.hallo.model.bean.OrderBean
import com.cynevel.hallo.model.bean.PayTagConfigBean
import com.cynevel.hallo.model.bean.PicBean
import com.cynevel.hallo.model.bean.RankBean
import com.cynevel.hallo.model.bean.RegisterExamBean
import com.cynevel.hallo.model.bean.RongUserInfoBean
import com.cynevel.hallo.model.bean.SayHelloBean
import com.cynevel.hallo.model.bean.SayHiBean
import com.cynevel.hallo.model.bean.SendGiftBean
import com.cynevel.hallo.model.bean.ShareContentBean
import com.cynevel.hallo.model.bean.SignBean
import com.cynevel.hallo.model.bean.SignLogBean
import com.cynevel.hallo.model.bean.SoulSubjectBean
import com.cynevel.hallo.model.bean.StampBean
import com.cynevel.hallo.model.bean.StatusBean
import com.cynevel.hallo.model.bean.StatusDetailBean
import com.cynevel.hallo.model.bean.SubjectListBean
import com.cynevel.hallo.model.bean.TalkBean
import com.cynevel.hallo.model.bean.UpdateUserInfoBean
import com.cynevel.hallo.model.bean.UploadHeaderBean
import com.cynevel.hallo.model.bean.UserImageResultBean
import com.cynevel.hallo.model.bean.UserPhontAndVideoBean
import com.cynevel.hallo.model.bean.VideoAndPicBean
import com.cynevel.hallo.model.bean.ViewUserInfoBean
import com.cynevel.hallo.model.bean.VipPriceConfigBean
import com.cynevel.hallo.util.DateFormats
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.ArrayList
import java.util.Date

/**
 * One instance serves the whole process; the private constructor forces callers through
 * getInstance.
 */
class RemoteRepository private constructor() {

    /**
     * A Kotlin object is initialized lazily and thread-safely on first access, so exactly one
     * repository is created here.
     */
    private object SingleInstance {
        val repository = RemoteRepository()
    }

    companion object {
        /**
         * Reading SingleInstance here creates the repository when the companion initializes, and
         * getInstance returns that same object on every call.
         */
        private val instance: RemoteRepository = SingleInstance.repository
        fun getInstance(): RemoteRepository {
            return instance
        }
    }

    /**
     * 发送验证码
     */
    fun checkCode(phone: String): Observable<BaseBean> {
        // op_type is the fixed value 2 here, as in bindPhone. A JSONException from put is only
        // printed. The request is still sent with the keys added before the failure.
        val json = JSONObject()
        try {
            json.put("op_type", 2)
            json.put("phone_no", phone)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return HttpClient.getInstance().getApiService().checkCode(json.toString())
            .compose(switchThread())
    }


    /**
     * 用户登录
     */
    fun login(phone: String, pwd: String): Observable<LoginBean> {
        // The credentials are sent with device details and with the location fields stored in
        // HalloUserData at the moment of the call.
        val json = JSONObject()
        try {
            val dataStore = HalloUserData.getInstance()
            json.put("login_name", phone)
            json.put("password", pwd)

            json.put("phone_type", "android")
            json.put("imei", HalloApplication.phoneInfo.imei)
            json.put("model", Build.MODEL)

            json.put("latitude", dataStore.latitude)
            json.put("longitude", dataStore.longitude)
            json.put("province", dataStore.province)
            json.put("city", dataStore.city)
            json.put("district", dataStore.district)
            // The timestamp is taken when the body is built, in epoch milliseconds.
            json.put("time", System.currentTimeMillis())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return HttpClient.getInstance().getApiService().login(json.toString())
            .compose(switchThread())
    }


    /**
     * 查看用户资料
     */
    fun viewUserInfo(personId: Long): Observable<ViewUserInfoBean> {
        val json = JSONObject()
        // person_id is sent as a number here, while follow, unfollow and impeach send it as a
        // string.
        json.put("person_id", personId)
        return HttpClient.getInstance().getApiService().getViewUserInfo(json.toString())
            .compose(switchThread())
    }

    /**
     * 购买印章
     */
    fun rechargeStamp(stampId: Long, wayToPay: Int): Observable<NewOrderBean> {
        val json = JSONObject()
        json.put("stamp_id", stampId)
        json.put("way_to_pay", wayToPay)
        // return_url is a fixed value, and rechargeCoin and buyVip send the same one.
        json.put("return_url", "https://payh5.android")
        return HttpClient.getInstance().getApiService().rechargeStamp(json.toString())
            .compose(switchThread())
    }


    /**
     * 查询用户头像和信息
     */
    fun getRongUserInfo(rongUserId: String): Observable<RongUserInfoBean> {
        val json = JSONObject()
        try {
            // One fixed id is swapped for the person id "6666" before the lookup. Any other id,
            // including an empty string, is sent unchanged.
            json.put(
                "person_id",
                (if (TextUtils.equals(rongUserId, "KEFU149881665023342")) "6666" else rongUserId)
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return HttpClient.getInstance().getApiService().getRongUserInfo(json.toString())
            .compose(switchThread())
    }


    /**
     * 查询余额
     */
    fun refreshMoney(): Observable<MoneyBean> {
        // An empty JSONObject serializes to {}, so this request carries no fields of its own.
        // shareContent, sign, myMobile and getSignLog do the same.
        val json = JSONObject()
        return HttpClient.getInstance().getApiService().refreshMoney(json.toString())
            .compose(switchThread())
    }

    /**
     * 获取分享内容
     */
    fun shareContent(): Observable<ShareContentBean> {
        val json = JSONObject()
        return HttpClient.getInstance().getApiService().getShareContent(json.toString())
            .compose(switchThread())
    }

    /**
     * 签到
     */
    fun sign(): Observable<SignBean> {
        val json = JSONObject()
        return HttpClient.getInstance().getApiService().sign(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * Returns the one shared IoMainTransformer for any element type. Generics are erased at
     * runtime, so the unchecked cast never fails, and every method in this class composes the same
     * instance.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> switchThread(): ObservableTransformer<T, T> {
        return IoMainTransformer as ObservableTransformer<T, T>
    }

    /**
     * 上传埋点
     */
    fun buryPoints(points: JSONObject): Observable<BuryPointsBean> {
        // The caller's points object is wrapped together with the current user's id, sex, vip
        // level and a new-user flag.
        val dataStore = HalloUserData.getInstance()
        val json = JSONObject()
        json.put("user_id", dataStore.userId)
        json.put("sex", dataStore.sex)
        json.put("is_vip", dataStore.vipLevel)
        // is_newuser is 1 only when the stored registerDate string equals today's date as rendered
        // by DateFormats.getDayFormat(). A null or earlier date gives 0, so both values must use
        // the same pattern for the flag ever to be 1.
        json.put(
            "is_newuser",
            if (TextUtils.equals(
                    dataStore.registerDate,
                    DateFormats.getDayFormat().format(Date())
                )
            ) 1 else 0
        )
        // points is nested as a JSON object, not as an escaped string.
        json.put("points", points)
        // Unlike every other method here, this one targets a base URL read from the system
        // property hallo.points.url, with a fixed default when the property is unset. It also
        // wraps the body with createJsonBody instead of passing a raw string.
        return HttpClient.getInstance().getApiService(System.getProperty("hallo.points.url", "http://203.0.113.10:8088"))
            .uploadBuryPoints(HttpClient.getInstance().createJsonBody(json.toString()))
            .compose(switchThread())
    }


    /**
     * The id is sent as a string. unfollow sends the same body to removeIdol.
     */
    fun follow(personId: String): Observable<FollowOrUnfollowBean> {
        val json = JSONObject()
        json.put("person_id", personId)
        return HttpClient.getInstance().getApiService().addIdol(json.toString())
            .compose(switchThread())
    }

    /**
     * 举报用户
     */
    fun impeach(personId: String): Observable<BaseBean> {
        val json = JSONObject()
        json.put("person_id", personId)
        return HttpClient.getInstance().getApiService().impeach(json.toString())
            .compose(switchThread())
    }

    /**
     * 拒绝视频
     */
    fun refusedVideoSayhello(rbtUserId: String): Observable<BaseBean> {
        val json = JSONObject()
        // The id goes under rbtuser_id, unchanged.
        json.put("rbtuser_id", rbtUserId)
        return HttpClient.getInstance().getApiService().refuseVideoSayHello(json.toString())
            .compose(switchThread())
    }

    /**
     * send email address
     */
    fun sendEmailAddress(emailAddress: String): Observable<BaseBean> {
        val json = JSONObject()
        json.put("email", emailAddress)
        // The user id is read from HalloUserData when the call is made, not passed in.
        json.put("userId", HalloUserData.getInstance().userId)
        return HttpClient.getInstance().getApiService().saveEmail(json.toString())
            .compose(switchThread())
    }

    /**
     * 修改密码
     */
    fun newPassword(oldPwd: String, newPwd: String): Observable<BaseBean> {
        val json = JSONObject()
        // The old password goes under password and the replacement under new_password. They are
        // not compared here.
        json.put("password", oldPwd)
        json.put("new_password", newPwd)

        return HttpClient.getInstance().getApiService().resetPassword(json.toString())
            .compose(switchThread())
    }

    /**
     * 首页动态列表
     */
    fun homeDynamic(page: Int, size: Int): Observable<StatusBean> {
        // page and size are passed through unchanged, and the stored location fields are attached
        // so the list can depend on them.
        val json = JSONObject()
        try {
            val dataStore = HalloUserData.getInstance()
            json.put("page", page)
            json.put("size", size)
            json.put("longitude", dataStore.longitude)
            json.put("latitude", dataStore.latitude)
            json.put("province", dataStore.province)
            json.put("city", dataStore.city)
            json.put("district", dataStore.district)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return HttpClient.getInstance().getApiService().getHomeDynamic(json.toString())
            .compose(switchThread())
    }

    /**
     * 获取审核类型
     */
    fun getCheckStrategy(location: String): Observable<CheckStrategyBean> {
        val json = JSONObject()
        json.put("location", location)
        return HttpClient.getInstance().getApiService().getCheckStrategy(json.toString())
            .compose(switchThread())
    }

    /**
     * 我的手机号码
     */
    fun myMobile(): Observable<MyMobileBean> {
        val json = JSONObject()
        return HttpClient.getInstance().getApiService().getMyMobile(json.toString())
            .compose(switchThread())
    }


    /**
     * 一键注册
     */
    fun akeyRegist(name: String, sex: Int, age: String): Observable<LoginBean> {
        // The country falls back only when the stored code is null. An empty string is sent as is,
        // whereas getSubjectList also falls back on an empty string.
        val json = JSONObject()
        try {
            val dataStore = HalloUserData.getInstance()
            json.put("register_type", 2)
            json.put("phone_type", "android")
            json.put("imei", HalloApplication.phoneInfo.imei)
            json.put("time", System.currentTimeMillis())

            json.put("longitude", dataStore.longitude)
            json.put("latitude", dataStore.latitude)
            json.put("country", dataStore.countryCode ?: "IND")
            json.put("province", dataStore.province)
            json.put("city", dataStore.city)
            json.put("district", dataStore.district)
            json.put("channel", AppChannel.getChannel())
            json.put("time", System.currentTimeMillis())

            json.put("user_name", name)
            json.put("sex", sex)
            // The age argument is sent unchanged under the birthday key.
            json.put("birthday", age)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return HttpClient.getInstance().getApiService().register(json.toString())
            .compose(switchThread())
    }


    /**
     * VIP开通列表 VipPriceConfigBean
     */
    fun vipPriceConfig(showPrice: Int): Observable<VipPriceConfigBean> {
        val json = JSONObject()
        // The argument is sent under the key showpri.
        json.put("showpri", showPrice)
        return HttpClient.getInstance().getApiService().getVipPriceConfig(json.toString())
            .compose(switchThread())
    }

    /**
     * 获取题目列表
     */
    fun getSubjectList(): Observable<SubjectListBean> {
        val json = JSONObject()
        val country = HalloUserData.getInstance().countryCode
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the default
        // code.
        json.put("country", if (TextUtils.isEmpty(country)) "IND" else country)
        json.put("userId", HalloUserData.getInstance().userId)

        return HttpClient.getInstance().getApiService().getSubjectList(json.toString())
            .compose(switchThread())
    }

    /**
     * Builds the same body as sayHello but posts it to sayHi. sex is the signed-in user's sex,
     * while hello_usersex is the target's. op_type is fixed at 1, whereas reportQA posts op_type 2
     * to the sayHello endpoint.
     */
    fun sayHi(userId: String, sex: String, helloStep: Int): Observable<SayHiBean> {
        val json = JSONObject()
        json.put("sex", HalloUserData.getInstance().sex)
        json.put("hello_userid", userId)
        json.put("hello_usersex", sex)
        json.put("hello_step", helloStep)
        json.put("op_type", 1)
        return HttpClient.getInstance().getApiService().sayHi(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * 生成支付订单
     */
    fun rechargeCoin(payTagId: Long, wayToPay: Int): Observable<NewOrderBean> {
        val json = JSONObject()
        // isClientPay is always 1. The tag and payment way come straight from the caller.
        json.put("isClientPay", 1)
        json.put("pay_tag_id", payTagId)
        json.put("way_to_pay", wayToPay)
        json.put("return_url", "https://payh5.android")
        return HttpClient.getInstance().getApiService().rechargeYb(json.toString())
            .compose(switchThread())
    }

    /**
     * 打招呼
     */
    fun sayHello(userId: String, sex: String, helloStep: Int): Observable<SayHelloBean> {
        // Sends the same fields as sayHi; only the endpoint differs.
        val json = JSONObject()
        json.put("sex", HalloUserData.getInstance().sex)
        json.put("hello_userid", userId)
        json.put("hello_usersex", sex)
        json.put("hello_step", helloStep)
        json.put("op_type", 1)
        return HttpClient.getInstance().getApiService().sayHello(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * 意见反馈
     */
    fun feedback(content: String): Observable<BaseBean> {
        val json = JSONObject()
        json.put("content", content)
        return HttpClient.getInstance().getApiService().feedback(json.toString()).compose(
            switchThread()
        )
    }

    fun unfollow(personId: String): Observable<FollowOrUnfollowBean> {
        val json = JSONObject()
        json.put("person_id", personId)
        return HttpClient.getInstance().getApiService().removeIdol(json.toString())
            .compose(switchThread())
    }

    /**
     * 监测订单状态
     */
    fun checkInAppOrderState(orderNo: String?, orderJson: String?, signature: String?): Observable<CheckOrderStateBean> {
        // resultCode is always the string "1". With org.json, put with a null value removes the
        // key, so any null argument here is simply missing from the body.
        val json = JSONObject()
        json.put("resultCode", "1")
        json.put("orderId", orderNo)
        json.put("orderJson", orderJson)
        json.put("signature", signature)
        return HttpClient.getInstance().getApiService().googlePlayCallback(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * 获取个人资料配置
     */
    fun getMyDataConfig(type: Int, isOperatePck: Int): Observable<MyDataConfigBean> {
        val json = JSONObject()
        try {
            // The user id and type are sent only together. Both need a non-empty current user id
            // and a type other than -1. For example, type 3 with user "42" adds both keys, while
            // type -1 or no current user adds neither.
            if (!TextUtils.isEmpty(HalloApplication.getCurrentUserId()) && type != -1) {
                json.put("because_who_user_id", HalloApplication.getCurrentUserId())
                json.put("type", type)
            }
            // isopter is added only when isOperatePck is 1. When no other key is added either, the
            // body is {}.
            if (isOperatePck == 1)
                json.put("isopter", 1)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return HttpClient.getInstance().getApiService().getMyDataConfig(json.toString())
            .compose(switchThread())
    }

    /**
     * 获取礼物列表
     */
    fun getGiftList(type: Int): Observable<GiftBean> {
        val json = JSONObject()
        // A null stored city leaves out the city key; type is always sent.
        val city = HalloUserData.getInstance().city
        json.put("city", city)
        json.put("type", type)
        return HttpClient.getInstance().getApiService().getGiftConfig(json.toString()).compose(
            switchThread()
        )
    }

    fun getStampList(): Observable<StampBean> {
        val json = JSONObject()
        val country = HalloUserData.getInstance().countryCode
        // Uses the same empty-or-null country fallback as getSubjectList.
        json.put("country", if (TextUtils.isEmpty(country)) "IND" else country)
        return HttpClient.getInstance().getApiService().getStampConfig(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * A null dynamicId drops the dynamic_id key. Unlike homeDynamic, district is not sent.
     */
    fun dynamicMyself(
        dynamicId: String?,
        personId: String
    ): Observable<MyStatusBean> {
        val dataStore = HalloUserData.getInstance()
        val json = JSONObject()
        json.put("person_id", personId)
        json.put("dynamic_id", dynamicId)
        json.put("longitude", dataStore.longitude)
        json.put("latitude", dataStore.latitude)
        json.put("province", dataStore.province)
        json.put("city", dataStore.city)
        return HttpClient.getInstance().getApiService().getMyStatus(json.toString())
            .compose(switchThread())
    }


    /**
     * photo video
     */
    fun myPhotoAndVideo(personId: Long, picPage: Int): Observable<VideoAndPicBean> {
        val json = JSONObject()
        // pic_page is passed through. findImageByUserId sends the same fields with the page fixed
        // but posts to a different endpoint.
        json.put("person_id", personId)
        json.put("pic_page", picPage)
        return HttpClient.getInstance().getApiService().fetchMyPhotosAndVideos(json.toString())
            .compose(switchThread())
    }

    /**
     * 激活
     */
    fun activate(imei: String): Observable<BaseBean> {
        val json = JSONObject()
        try {
            // The imei comes from the caller here, whereas login and akeyRegist read it from
            // HalloApplication.phoneInfo.
            json.put("imei", imei)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return HttpClient.getInstance().getApiService().activate(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * 签到日志
     */
    fun getSignLog(): Observable<SignLogBean> {
        val json = JSONObject()
        return HttpClient.getInstance().getApiService().getSignLog(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * 上传经纬度
     */
    fun uploadGeo(
        latitude: String,
        longitude: String,
        province: String?,
        city: String?,
        district: String?
    ): Observable<BaseBean> {
        val json = JSONObject()
        try {
            // Latitude and longitude arrive as strings. A null province, city or district is left
            // out of the body.
            json.put("latitude", latitude)
            json.put("longitude", longitude)
            json.put("province", province)
            json.put("city", city)
            json.put("district", district)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return HttpClient.getInstance().getApiService().uploadGeo(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * 说说的点赞和取消赞
     */
    fun dynamicZan(dynamicId: Long, type: Int): Observable<BaseBean> {
        val json = JSONObject()
        json.put("dynamic_id", dynamicId)
        // type is passed through unchanged; this method does not check its value.
        json.put("type", type)
        return HttpClient.getInstance().getApiService().likeDynamic(json.toString())
            .compose(switchThread())
    }


    /**
     * 上传用户形象图片
     * @param file:需要上传的本地图片文件
     */
    fun uploadUserImagesPortrait(file: File): Observable<UserImageResultBean> {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val imageBody: RequestBody = RequestBody.create(MediaType.parse("image/*"), file)
        builder.addFormDataPart("myFile", file.name, imageBody)
        builder.addFormDataPart(
            "user_id",
            HalloUserData.getInstance().userId.toString()
        )
        builder.addFormDataPart("token", HalloUserData.getInstance().token.toString())
        // The processing fields are fixed here. dynamicPOV sends the same field names from its
        // arguments and leaves out the null ones.
        builder.addFormDataPart("type", "0")
        builder.addFormDataPart("rotate", "0")
        builder.addFormDataPart("cutposition", "0")
        builder.addFormDataPart("outputQuality", "1")
        builder.addFormDataPart("img_width", "1")
        builder.addFormDataPart("img_height", "1")
        // The version, platform, app id, channel and build fields repeat in every multipart upload
        // in this class, so any change must be made in all of them.
        builder.addFormDataPart("ver", "3.3")
        builder.addFormDataPart("plat", "android")
        builder.addFormDataPart("appid", "1")
        builder.addFormDataPart("fromchannel", AppChannel.getChannel())
        builder.addFormDataPart("appver", "9130")
        builder.addFormDataPart("funver", "451")
        val multipartBody: MultipartBody = builder.build()
        return HttpClient.getInstance().getApiService().uploadPovImageInfo(multipartBody).compose(
            switchThread()
        )
    }

    /**
     * 上传头像
     */
    fun uploadHeadPortrait(file: File): Observable<UploadHeaderBean> {
        // Same form as uploadUserImagesPortrait, minus the type, rotate, cutposition and size
        // fields.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val imageBody: RequestBody = RequestBody.create(MediaType.parse("image/*"), file)
        builder.addFormDataPart("myFile", file.name, imageBody)
        builder.addFormDataPart(
            "user_id",
            HalloUserData.getInstance().userId.toString()
        )
        builder.addFormDataPart("token", HalloUserData.getInstance().token.toString())
        builder.addFormDataPart("outputQuality", 1.toString())
        builder.addFormDataPart("ver", "3.3")
        builder.addFormDataPart("plat", "android")
        builder.addFormDataPart("appid", "1")
        builder.addFormDataPart("fromchannel", AppChannel.getChannel())
        builder.addFormDataPart("appver", "9130")
        builder.addFormDataPart("funver", "451")
        val multipartBody: MultipartBody = builder.build()
        return HttpClient.getInstance().getApiService().uploadHeadPortrait(multipartBody).compose(
            switchThread()
        )
    }

    /**
     * 活跃用户列表
     */
    fun activePerson(
        page: Int,
        queryCity: String?,
        sex: Int,
        time: Int,
        queryType: Int,
        smallAge: Int,
        maxAge: Int
    ): Observable<LocalPersonBean> {
        val json = JSONObject()
        try {
            val dataStore = HalloUserData.getInstance()

            // Age bounds are optional, and zero or a negative value leaves a bound out. For
            // example, smallAge 0 and maxAge 30 sends only the upper bound, under the key maxAage.
            if (smallAge > 0) json.put("minAge", smallAge)
            if (maxAge > 0) json.put("maxAage", maxAge)

            json.put("longitude", dataStore.longitude)
            json.put("latitude", dataStore.latitude)
            json.put("city", dataStore.city)

            json.put("query_city", queryCity)
            // page is sent as time_mark, and queryType is sent as a string, so 2 becomes "2".
            json.put("time_mark", page)
            json.put("sex", sex)
            json.put("time", time)
            json.put("queryType", queryType.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return HttpClient.getInstance().getApiService().getActivePerson(json.toString())
            .compose(switchThread())
    }

    fun getRegisterExamData(userId: Long): Observable<RegisterExamBean> {
        // The user id comes from the argument here, not from HalloUserData. The country uses the
        // usual empty-or-null fallback.
        val json = JSONObject()
        json.put("userId", userId)
        val countryCode = HalloUserData.getInstance().countryCode
        json.put("country", if (TextUtils.isEmpty(countryCode)) "IND" else countryCode)
        return HttpClient.getInstance().getApiService().registerExamPaper(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * 金币商城列表
     */
    fun getCoinList(): Observable<CoinBean> {
        val json = JSONObject()
        // The country code is sent without any fallback. A null code drops the key, and an empty
        // code is sent as "".
        json.put("country", HalloUserData.getInstance().countryCode)
        return HttpClient.getInstance().getApiService().getPayTagList(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * 同城约会列表
     */
    fun dateSameCity(
        page: Int, queryCity: String, sex: Int, time: Int, money: Int,
        dateTypeId: Int
    ): Observable<InvitationBean> {
        // The filter arguments are passed through unchanged next to the stored place and
        // coordinates.
        val json = JSONObject()
        try {
            val dataStore = HalloUserData.getInstance()
            json.put("page", page)
            json.put("query_city", queryCity)
            json.put("province", dataStore.province)
            json.put("city", dataStore.city)
            json.put("district", dataStore.district)
            json.put("longitude", dataStore.longitude)     //本地经纬度
            json.put("latitude", dataStore.latitude)
            json.put("sex", sex)
            json.put("time", time)
            json.put("money", money)
            json.put("date_type_id", dateTypeId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return HttpClient.getInstance().getApiService().getSameCityInvitations(json.toString())
            .compose(switchThread())
    }

    /**
     * 查询用户照片视频
     */
    fun findImageByUserId(personId: Long): Observable<UserPhontAndVideoBean> {
        val json = JSONObject()
        // pic_page is fixed at 0, so only the first page is ever requested.
        json.put("person_id", personId)
        json.put("pic_page", 0)
        return HttpClient.getInstance().getApiService().getUserPhotoAndVideo(json.toString())
            .compose(switchThread())
    }

    /**
     * 提交考试结果数据
     */
    fun commitExamData(paperId: Int, score: Int, evaluationType: Int): Observable<ExamCommitBean> {
        val json = JSONObject()
        // This body is identical to getExamData's, but it is posted to getExamCommitCount.
        json.put("fromchannel", AppChannel.getChannel())
        val countryCode = HalloUserData.getInstance().countryCode
        json.put("country", if (TextUtils.isEmpty(countryCode)) "IND" else countryCode)
        json.put("userId", HalloUserData.getInstance().userId)
        json.put("paperId", paperId)
        json.put("score", score)
        json.put("evaluationType", evaluationType)

        return HttpClient.getInstance().getApiService().getExamCommitCount(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * 获取灵魂题目
     */
    fun findSubjectByPaperId(paperId: Int): Observable<SoulSubjectBean> {
        val json = JSONObject()
        json.put("paperId", paperId)
        return HttpClient.getInstance().getApiService().getSoulSubject(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * 获取考试结果
     */
    fun findSubjectByScore(
        paperId: Int,
        score: Int,
        evaluationType: Int
    ): Observable<ExamResultBean> {
        val json = JSONObject()
        // The body holds only paperId and score.
        json.put("paperId", paperId)
        json.put("score", score)
        return HttpClient.getInstance().getApiService().getExamCountResult(json.toString())
            .compose(switchThread())
    }

    /**
     * 举报问答
     */
    fun reportQA(userId: String?, optionId: Long?, strategyType: Int?): Observable<SayHelloBean> {
        // Reuses the sayHello endpoint with op_type 2, carrying the answer option id under a_id
        // and the strategy type. Any null argument is left out.
        val json = JSONObject()
        json.put("hello_userid", userId)
        json.put("a_id", optionId)
        json.put("op_type", 2)
        json.put("strategy_type", strategyType)

        return HttpClient.getInstance().getApiService().sayHello(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * Builds the same publish body as dynamicPublish, but takes uploaded images as
     * UserImageResultBean and reads each one's name and size from its video_pic.
     */
    fun syncImage(
        content: String,
        type: Int,
        fileName: String?,
        sync: Int,
        topicList: ArrayList<String>,
        imgWidth: Double?,
        imgHeight: Double?,
        imgFileList: ArrayList<UserImageResultBean>?
    ): Observable<BaseBean> {
        val dataStore = HalloUserData.getInstance()
        val json = JSONObject()
        json.put("province", dataStore.province)
        json.put("city", dataStore.city)
        json.put("district", dataStore.district)
        json.put("longitude", dataStore.longitude)
        json.put("latitude", dataStore.latitude)

        json.put("content", content)
        json.put("type", type)
        json.put("file_name", fileName)
        json.put("sync", sync)
        json.put("img_width", 0)
        json.put("img_height", 0)

        // Topics keep their list order, and an empty list is sent as [].
        val array = JSONArray()
        topicList.forEach {
            array.put(it)
        }
        json.put("topic_content", array)
        // A null imgWidth or imgHeight removes that key from the body.
        json.put("img_width", imgWidth)
        json.put("img_height", imgHeight)

        // img_file_list is added only for a non-null, non-empty list. Otherwise the key is absent
        // rather than an empty array.
        if (imgFileList != null && imgFileList.isNotEmpty()) {
            val arrayImg = JSONArray()
            imgFileList.forEach {
                val item = JSONObject()
                item.put("file_name", it.video_pic.file_name)
                item.put("img_width", it.video_pic.fileWidth)
                item.put("img_height", it.video_pic.fileHeight)

                arrayImg.put(item)
            }
            json.put("img_file_list", arrayImg)
        }
        return HttpClient.getInstance().getApiService().publishDynamic(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * 问答详情 InviteDetailBean
     */
    fun dateDetail(dateId: Long, marker: Boolean): Observable<InviteDetailBean> {
        val json = JSONObject()
        json.put("latitude", HalloUserData.getInstance().latitude)
        json.put("longitude", HalloUserData.getInstance().longitude)
        json.put("date_id", dateId)
        // The flag is sent as a JSON boolean, true or false.
        json.put("marker", marker)
        return HttpClient.getInstance().getApiService().getInviteDetail(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * 回复问答
     */
    fun addReply(
        dateId: Long, message: String?, audioUrl: String?,
        audioLength: String?, giftId: Long?, isAnonymous: Int?
    ): Observable<AddReplyBean> {
        val json = JSONObject()
        json.put("date_id", dateId)
        // Text and audio fields are added only when non-empty, so an empty message sends no
        // message key.
        if (!TextUtils.isEmpty(message)) json.put("message", message)
        if (!TextUtils.isEmpty(audioUrl)) json.put("audio_url", audioUrl)
        if (!TextUtils.isEmpty(audioLength)) json.put("audio_length", audioLength)
        // A giftId of 0 means no gift. For example, giftId 7 with isAnonymous 1 adds both keys,
        // and giftId 0 adds neither. A null giftId adds only is_anonymous, and only if that value
        // is non-null, because a null put leaves no key.
        if (giftId == null || giftId != 0L) {
            json.put("gift_goodsid", giftId)
            json.put("is_anonymous", isAnonymous)
        }
        return HttpClient.getInstance().getApiService().addReply(json.toString()).compose(
            switchThread()
        )
    }

    fun bindPhone(phone: String, code: String?, pwd: String): Observable<BaseBean> {
        val json = JSONObject()
        json.put("op_type", 2)
        // login_name is the stored phone, while phone_no is the number passed in. The body is
        // posted to fixPassword.
        json.put("login_name", HalloUserData.getInstance().phone)
        json.put("phone_no", phone)
        json.put("code", code)
        json.put("password", pwd)
        return HttpClient.getInstance().getApiService().fixPassword(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * 购买VIP接口
     */
    fun buyVip(payTagId: Long, phoneNum: String?, wayToPay: Int, couponId: Long): Observable<OrderBean> {
        val json = JSONObject()
        json.put("isClientPay", 1)
        json.put("pay_tag_id", payTagId)
        json.put("phone_num", phoneNum)
        json.put("way_to_pay", wayToPay)
        // A couponId of -1 means no coupon. For example, -1 leaves the key out, and 15 sends
        // user_cashcoupon_id 15.
        if (couponId != -1L) {
            json.put("user_cashcoupon_id", couponId)
        }
        json.put("return_url", "https://payh5.android")
        return HttpClient.getInstance().getApiService().buyVip(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * 发起支付
     */
    fun getDokyOrder(productId: Long, payType: Long, isSubscribe: Int): Observable<NewOrderBean> {
        val json = JSONObject()
        // These keys are camelCase, unlike the snake_case keys of rechargeCoin and buyVip.
        json.put("payTagId", productId)
        json.put("payType", payType)
        json.put("isSubscribe", isSubscribe)
        return HttpClient.getInstance().getApiService().getDokyPayInfo(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * 校验订单
     */
    fun checkOrderState(payType: String, outTradeNo: String?): Observable<CheckOrderStateBean> {
        val json = JSONObject()
        json.put("pay_type", payType)
        // A null outTradeNo drops the out_trade_no key.
        json.put("out_trade_no", outTradeNo)
        return HttpClient.getInstance().getApiService().checkOrderState(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * 获得充值金币配置
     */
    fun payTagConfig(isBeforeVip: Boolean): Observable<PayTagConfigBean> {
        val json = JSONObject()
        // The flag is sent as a JSON boolean.
        json.put("is_before_vip", isBeforeVip)
        return HttpClient.getInstance().getApiService().getPayTagConfig(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * 关注列表
     */
    fun myContacts(personId: String, page: String, followStatus: Int): Observable<FollowBean> {
        val json = JSONObject()
        json.put("person_id", personId)
        // page arrives as a string and is sent as one.
        json.put("page", page)
        json.put("follow_status", followStatus)
        return HttpClient.getInstance().getApiService().getMyContacts(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * 说说详情，主页说说
     */
    fun dynamicDetail(dynamicId: Long): Observable<StatusDetailBean> {
        val json = JSONObject()
        json.put("dynamic_id", dynamicId)
        // is_detail is always true. The overload that takes lastId adds last_id as well.
        json.put("is_detail", true)
        json.put("dynamic_id", dynamicId)
        json.put("longitude", HalloUserData.getInstance().longitude)
        json.put("latitude", HalloUserData.getInstance().latitude)

        return HttpClient.getInstance().getApiService().getStatusDetail(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * 说说详情
     */
    fun dynamicDetail(dynamicId: Long, lastId: Long): Observable<StatusDetailBean> {
        val json = JSONObject()
        json.put("dynamic_id", dynamicId)
        json.put("is_detail", true)
        json.put("dynamic_id", dynamicId)
        // last_id is passed through so later pages can be requested.
        json.put("last_id", lastId)

        json.put("longitude", HalloUserData.getInstance().longitude)
        json.put("latitude", HalloUserData.getInstance().latitude)

        return HttpClient.getInstance().getApiService().getStatusDetail(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * 录入说说的内容
     * 评论动态
     */
    fun dynamicComment(dynamicId: Long, content: String, backUserId: String?): Observable<BaseBean> {
        val json = JSONObject()
        json.put("dynamic_id", dynamicId)
        json.put("content", content)
        // A null backUserId leaves out back_user_id.
        json.put("back_user_id", backUserId)

        return HttpClient.getInstance().getApiService().commentDynamic(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * 送礼物
     */
    fun sendGift(
        virtualId: Long,
        parttimeAgoraChannel: String?,
        presentId: Int
    ): Observable<SendGiftBean> {
        val json = JSONObject()
        json.put("virtual_id", virtualId)
        // A null channel drops parttime_agora_channel. virtual_id and present_id are always sent.
        json.put("parttime_agora_channel", parttimeAgoraChannel)
        json.put("present_id", presentId)

        return HttpClient.getInstance().getApiService().sendGift(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * 删除动态
     */
    fun deleteDynamic(dynamicId: Long, sync: Int): Observable<BaseBean> {
        val json = JSONObject()
        json.put("dynamic_id", dynamicId)
        // sync is passed through unchanged.
        json.put("sync", sync)
        return HttpClient.getInstance().getApiService().deleteDynamic(json.toString()).compose(
            switchThread()
        )
    }

    fun dynamicPOV(
        file: File,
        type: Int,
        rotate: Double?,
        cutPosition: String?,
        outputQuality: Int?,
        imgWidth: Double?,
        imgHeight: Double?
    ): Observable<PicBean> {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        var mediaType = ""
        when (type) {
            0, 3, 4 -> mediaType = "image/*"
            1, 2 -> mediaType = "video/*"
        }
        val imageBody: RequestBody = RequestBody.create(MediaType.parse(mediaType), file)
        builder.addFormDataPart("myFile", file.name, imageBody)
        builder.addFormDataPart(
            "user_id",
            HalloUserData.getInstance().userId.toString()
        )
        builder.addFormDataPart("token", HalloUserData.getInstance().token.toString())
        builder.addFormDataPart("type", type.toString())

        // Each optional field is added only when non-null. Doubles are written with toString, so a
        // rotate of 90.0 becomes "90.0".
        if (rotate != null)
            builder.addFormDataPart("rotate", rotate.toString())
        if (cutPosition != null)
            builder.addFormDataPart("cutposition", cutPosition)
        if (outputQuality != null)
            builder.addFormDataPart("outputQuality", outputQuality.toString())
        if (imgWidth != null)
            builder.addFormDataPart("img_width", imgWidth.toString())
        if (imgHeight != null)
            builder.addFormDataPart("img_height", imgHeight.toString())

        builder.addFormDataPart("ver", "3.3")
        builder.addFormDataPart("plat", "android")
        builder.addFormDataPart("appid", "1")
        builder.addFormDataPart("fromchannel", AppChannel.getChannel())
        builder.addFormDataPart("appver", "9130")
        builder.addFormDataPart("funver", "451")
        val multipartBody: MultipartBody = builder.build()

        return HttpClient.getInstance().getApiService().uploadPovPic(multipartBody).compose(
            switchThread()
        )
    }


    /**
     * 发布动态
     */
    fun dynamicPublish(
        content: String,
        type: Int,
        fileName: String?,
        sync: Int,
        topicList: ArrayList<String>,
        imgWidth: Double?,
        imgHeight: Double?,
        imgFileList: ArrayList<PicBean.VideoPicBean>?
    ): Observable<BaseBean> {
        // Builds the publish body from the stored location, the content, type and file name, the
        // topic list and an optional image list. It posts to the same publishDynamic endpoint as
        // syncImage.
        val dataStore = HalloUserData.getInstance()
        val json = JSONObject()
        json.put("province", dataStore.province)
        json.put("city", dataStore.city)
        json.put("district", dataStore.district)
        json.put("longitude", dataStore.longitude)
        json.put("latitude", dataStore.latitude)

        json.put("content", content)
        json.put("type", type)
        json.put("file_name", fileName)
        json.put("sync", sync)

        val array = JSONArray()
        topicList.forEach {
            array.put(it)
        }
        json.put("topic_content", array)
        // A null width or height leaves that key out.
        json.put("img_width", imgWidth)
        json.put("img_height", imgHeight)

        if (imgFileList != null && imgFileList.isNotEmpty()) {
            val arrayImg = JSONArray()
            imgFileList.forEach {
                val item = JSONObject()
                // Each item's width and height are renamed to img_width and img_height.
                item.put("file_name", it.file_name)
                item.put("img_width", it.width)
                item.put("img_height", it.height)
                arrayImg.put(item)
            }
            json.put("img_file_list", arrayImg)
        }
        return HttpClient.getInstance().getApiService().publishDynamic(json.toString())
            .compose(switchThread())
    }


    /**
     * 修改用户资料
     */
    fun updateUserInfo(
        userName: String,
        sex: Int,
        birthday: String?,
        signature: String?,
        emotionalState: Int?,
        temperament: Int?,
        height: Int?,
        weight: Int?,
        job: String?,
        province: String?,
        city: String?,
        hobby: String?,
        dateAddress: String?
    ): Observable<UpdateUserInfoBean> {
        // userName and sex are always sent, and every nullable field is left out when null.
        val json = JSONObject()
        json.put("user_name", userName)
        json.put("sex", sex)
        json.put("birthday", birthday)
        json.put("signature", signature)
        json.put("emotional_state", emotionalState)
        json.put("temperament", temperament)
        json.put("height", height)
        json.put("weight", weight)
        json.put("job", job)
        json.put("province", province)
        json.put("city", city)
        json.put("hobby", hobby)
        json.put("date_address", dateAddress)
        return HttpClient.getInstance().getApiService().updateUserInfo(json.toString()).compose(
            switchThread()
        )
    }

    fun getTalkInfo(targetUserId: Long, talkType: Int, isAuto: Int): Observable<TalkBean> {
        val json = JSONObject()
        // The target id goes under person_id, with the talk type and auto flag passed through.
        json.put("person_id", targetUserId)
        json.put("talk_type", talkType)
        json.put("is_auto", isAuto)
        return HttpClient.getInstance().getApiService().getTalk(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * 上报通话状态，op_type 为 2 时附带状态相关字段
     */
    fun submitAgoraState(
        opType: Int,
        agoraState: Int,
        agoraTimestamp: Long,
        agoraDuration: Int,
        isAuto: Int
    ): Observable<AgoraStateBean> {
        val json = JSONObject()
        // op_type and agora_timestamp are always sent, and the other fields depend on the values
        // passed. For example, opType 1 sends only those two. opType 2 with state 3 adds
        // agora_state. State 1 adds agora_state and is_auto, and state 4 adds agora_state,
        // agora_duration and is_auto.
        json.put("op_type", opType)
        if (opType == 2) json.put("agora_state", agoraState)
        json.put("agora_timestamp", agoraTimestamp)
        if (opType == 2 && agoraState == 4) json.put("agora_duration", agoraDuration)
        if (opType == 2 && (agoraState == 1 || agoraState == 4)) json.put("is_auto", isAuto)
        return HttpClient.getInstance().getApiService().getAgoraState(json.toString()).compose(
            switchThread()
        )
    }

    fun getRankingList(userId: Long, token: String): Observable<RankBean> {
        val json = JSONObject()
        // The token is passed in explicitly here instead of being read from HalloUserData.
        json.put("user_id", userId)
        json.put("token", token)
        return HttpClient.getInstance().getApiService().getRankList(json.toString()).compose(
            switchThread()
        )
    }

    fun getExamData(paperId: Int, score: Int, evaluationType: Int): Observable<ExamCommitBean> {
        // This body is identical to commitExamData's, but it is posted to submitExam.
        val json = JSONObject()
        json.put("fromchannel", AppChannel.getChannel())
        val countryCode = HalloUserData.getInstance().countryCode
        json.put("country", if (TextUtils.isEmpty(countryCode)) "IND" else countryCode)
        json.put("userId", HalloUserData.getInstance().userId)
        json.put("paperId", paperId)
        json.put("score", score)
        json.put("evaluationType", evaluationType)

        return HttpClient.getInstance().getApiService().submitExam(json.toString()).compose(
            switchThread()
        )
    }

    fun findExamResultByResultId(resultId: Int): Observable<ExamResultBean> {
        val json = JSONObject()
        // Only the result id is sent.
        json.put("resultId", resultId)
        return HttpClient.getInstance().getApiService().getExamResult(json.toString()).compose(
            switchThread()
        )
    }

    /**
     * 上传日志
     */
    fun loadRecode(file: File): Observable<BaseBean> {
        // The file goes in the part logFile with a generic binary media type string, followed by
        // the same credential and client fields as the image uploads.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val imageBody: RequestBody =
            RequestBody.create(MediaType.parse("application/otcet-stream"), file)
        builder.addFormDataPart("logFile", file.name, imageBody)
        builder.addFormDataPart(
            "user_id",
            HalloUserData.getInstance().userId.toString()
        )
        builder.addFormDataPart("token", HalloUserData.getInstance().token.toString())
        builder.addFormDataPart("ver", "3.3")
        builder.addFormDataPart("plat", "android")
        builder.addFormDataPart("appid", "1")
        builder.addFormDataPart("fromchannel", AppChannel.getChannel())
        builder.addFormDataPart("appver", "9130")
        builder.addFormDataPart("funver", "451")
        val multipartBody: MultipartBody = builder.build()
        return HttpClient.getInstance().getApiService().uploadLog(multipartBody).compose(
            switchThread()
        )
    }

}
