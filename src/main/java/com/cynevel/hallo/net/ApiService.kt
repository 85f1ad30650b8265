/*
 * Declares the Retrofit endpoints the app calls, each an HTTP POST returning an RxJava Observable
 * of a response bean. Most methods send one form-encoded field named jsonData holding a JSON
 * string the caller builds, so each call's real parameters live in that string rather than in the
 * method signature. Methods taking a RequestBody send it as the whole request body instead. Paths
 * start with a slash, so Retrofit resolves them against the host of the base URL and drops any
 * path segment the base URL has.
 */
package com.cynevel.hallo.net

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
import com.cynevel.hallo.model.bean.ImageBean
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
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from these annotations; the returned Observables are cold, so
 * nothing is sent until a subscription, and each new subscription sends the request again.
 */
interface ApiService {

    /**
     * 登录
     * @param params 登录参数json
     */
    @FormUrlEncoded
    @POST("/login")
    fun login(@Field("jsonData") params: String): Observable<LoginBean>

    /**
     * 获取关注列表
     */
    @FormUrlEncoded
    @POST("/my_contacts")
    fun getMyContacts(@Field("jsonData") params: String): Observable<FollowBean>

    /**
     * Shares FollowOrUnfollowBean with removeIdol, so one observer subclass can handle the result
     * of either call.
     */
    @FormUrlEncoded
    @POST("/addIdol")
    fun addIdol(@Field("jsonData") params: String): Observable<FollowOrUnfollowBean>

    @FormUrlEncoded
    @POST("/delIdol")
    fun removeIdol(@Field("jsonData") params: String): Observable<FollowOrUnfollowBean>

    /**
     * Has no FormUrlEncoded, so the RequestBody is sent as the entire body; its media type and any
     * multipart framing come from how the caller built it.
     */
    @POST("/uploadHeadPortrait")
    fun uploadHeadPortrait(@Body body: RequestBody): Observable<UploadHeaderBean>

    /**
     * Like rechargeStamp and getDokyPayInfo, this returns NewOrderBean, so all three replies are
     * parsed into one shape.
     */
    @FormUrlEncoded
    @POST("/pay/recharge_yb")
    fun rechargeYb(@Field("jsonData") params: String): Observable<NewOrderBean>

    @FormUrlEncoded
    @POST("/pay/recharge_stamp")
    fun rechargeStamp(@Field("jsonData") params: String): Observable<NewOrderBean>

    @FormUrlEncoded
    @POST("/pay/payTagConfig")
    fun getPayTagConfig(@Field("jsonData") params: String): Observable<PayTagConfigBean>

    @FormUrlEncoded
    @POST("/pay/payTagList")
    fun getPayTagList(@Field("jsonData") params: String): Observable<CoinBean>

    /**
     * Returns the same CheckOrderStateBean as googlePlayCallback, letting one handler read the
     * state reported by either endpoint.
     */
    @FormUrlEncoded
    @POST("/pay/checkorderstat")
    fun checkOrderState(@Field("jsonData") params: String): Observable<CheckOrderStateBean>

    @FormUrlEncoded
    @POST("/pay/vipPriceConfig")
    fun getVipPriceConfig(@Field("jsonData") params: String): Observable<VipPriceConfigBean>

    /**
     * Unlike the recharge calls, this parses into OrderBean rather than NewOrderBean.
     */
    @FormUrlEncoded
    @POST("/pay/buyvip")
    fun buyVip(@Field("jsonData") params: String): Observable<OrderBean>

    @FormUrlEncoded
    @POST("/pay/stamp_cf")
    fun getStampConfig(@Field("jsonData") params: String): Observable<StampBean>

    @FormUrlEncoded
    @POST("/dynamic/dynamic_detail")
    fun getStatusDetail(@Field("jsonData") params: String): Observable<StatusDetailBean>


    /**
     * The parameter name th has no effect on the request; only the annotation's field name
     * jsonData is sent.
     */
    @FormUrlEncoded
    @POST("/home_dynamic")
    fun getHomeDynamic(@Field("jsonData") th: String): Observable<StatusBean>

    @FormUrlEncoded
    @POST("/getRongUserInfo")
    fun getRongUserInfo(@Field("jsonData") th: String): Observable<RongUserInfoBean>

    @FormUrlEncoded
    @POST("/googlepay/googlePlayCallbackServlet")
    fun googlePlayCallback(@Field("jsonData") params: String): Observable<CheckOrderStateBean>

    /**
     * Typed as the plain BaseBean, so only ret and msg are mapped from the response.
     */
    @FormUrlEncoded
    @POST("/checkcode")
    fun checkCode(@Field("jsonData") params: String): Observable<BaseBean>

    @FormUrlEncoded
    @POST("/regist")
    fun register(@Field("jsonData") params: String): Observable<LoginBean>

    /**
     * Like checkCode and fixPassword, the reply is a bare BaseBean, so success is judged only from
     * ret and msg.
     */
    @FormUrlEncoded
    @POST("/newpassword")
    fun resetPassword(@Field("jsonData") params: String): Observable<BaseBean>

    /**
     * Posts to the same path as sayHello; the two differ only in the bean the reply is parsed
     * into, so the method chosen decides which fields a caller can read.
     */
    @FormUrlEncoded
    @POST("/sayhello")
    fun sayHi(@Field("jsonData") params: String): Observable<SayHiBean>

    @FormUrlEncoded
    @POST("/sayhello")
    fun sayHello(@Field("jsonData") params: String): Observable<SayHelloBean>

    @FormUrlEncoded
    @POST("/dynamic/dynamic_myself")
    fun getMyStatus(@Field("jsonData") params: String): Observable<MyStatusBean>

    @FormUrlEncoded
    @POST("/updUserInfo")
    fun updateUserInfo(@Field("jsonData") params: String): Observable<UpdateUserInfoBean>

    @FormUrlEncoded
    @POST("/eltion/list")
    fun getSubjectList(@Field("jsonData") params: String): Observable<SubjectListBean>

    @FormUrlEncoded
    @POST("/daysign")
    fun sign(@Field("jsonData") params: String): Observable<SignBean>

    @FormUrlEncoded
    @POST("/daysignlog")
    fun getSignLog(@Field("jsonData") params: String): Observable<SignLogBean>

    @FormUrlEncoded
    @POST("/fcoinmaxlist/list")
    fun getRankList(@Field("jsonData") params: String): Observable<RankBean>

    @FormUrlEncoded
    @POST("/mydataconfig")
    fun getMyDataConfig(@Field("jsonData") params: String): Observable<MyDataConfigBean>

    @FormUrlEncoded
    @POST("/eltion/submit")
    fun submitExam(@Field("jsonData") params: String): Observable<ExamCommitBean>

    /**
     * Shares its path with getExamCountResult; this one reads the reply as ExamCommitBean, the
     * type submitExam also uses.
     */
    @FormUrlEncoded
    @POST("/eltion/countResult")
    fun getExamCommitCount(@Field("jsonData") params: String): Observable<ExamCommitBean>

    /**
     * Same request as getExamCommitCount, parsed as ExamResultBean, the type getExamResult also
     * returns.
     */
    @FormUrlEncoded
    @POST("/eltion/countResult")
    fun getExamCountResult(@Field("jsonData") params: String): Observable<ExamResultBean>

    /**
     * 获取测试结果
     */
    @FormUrlEncoded
    @POST("/eltion/result")
    fun getExamResult(@Field("jsonData") params: String): Observable<ExamResultBean>

    /**
     * 获取灵魂对象
     */
    @FormUrlEncoded
    @POST("/eltion/subject")
    fun getSoulSubject(@Field("jsonData") params: String): Observable<SoulSubjectBean>

    /**
     * 注册测试
     */
    @FormUrlEncoded
    @POST("/eltion/regPaper")
    fun registerExamPaper(@Field("jsonData") params: String): Observable<RegisterExamBean>

    @FormUrlEncoded
    @POST("/talk")
    fun getTalk(@Field("jsonData") params: String): Observable<TalkBean>

    @FormUrlEncoded
    @POST("/date/add_reply")
    fun addReply(@Field("jsonData") params: String): Observable<AddReplyBean>

    @FormUrlEncoded
    @POST("/system/city/strategy")
    fun getCheckStrategy(@Field("jsonData") params: String): Observable<CheckStrategyBean>

    /**
     * saveEmail, feedback, activate and the other BaseBean endpoints differ only in path and in
     * what the caller puts in jsonData.
     */
    @FormUrlEncoded
    @POST("/user/emailSave")
    fun saveEmail(@Field("jsonData") params: String): Observable<BaseBean>

    /**
     * No header is fixed here, so the media type of the caller's RequestBody becomes the request
     * Content-Type.
     */
    @POST("/log/uploadLog")
    fun uploadLog(@Body body: RequestBody): Observable<BaseBean>

    /**
     * Same path as uploadPovImageInfo; this variant parses the reply into PicBean, the other into
     * UserImageResultBean.
     */
    @POST("/dynamic/dynamic_POV")
    fun uploadPovPic(@Body body: RequestBody): Observable<PicBean>

    @FormUrlEncoded
    @POST("/dynamic/dynamic_publish")
    fun publishDynamic(@Field("jsonData") params: String): Observable<ImageBean>

    /**
     * Both likeDynamic and commentDynamic return BaseBean, so callers get back only ret and msg.
     */
    @FormUrlEncoded
    @POST("/dynamic/dynamic_zan")
    fun likeDynamic(@Field("jsonData") params: String): Observable<BaseBean>

    @FormUrlEncoded
    @POST("/dynamic/dynamic_comment")
    fun commentDynamic(@Field("jsonData") params: String): Observable<BaseBean>

    @FormUrlEncoded
    @POST("/uploadGeo")
    fun uploadGeo(@Field("jsonData") params: String): Observable<BaseBean>

    @FormUrlEncoded
    @POST("/agora/state")
    fun getAgoraState(@Field("jsonData") params: String): Observable<AgoraStateBean>

    @FormUrlEncoded
    @POST("/refreshMoney")
    fun refreshMoney(@Field("jsonData") params: String): Observable<MoneyBean>

    @FormUrlEncoded
    @POST("/present/send")
    fun sendGift(@Field("jsonData") params: String): Observable<SendGiftBean>

    /**
     * Retrofit applies this static Content-Type over whatever media type the RequestBody carries,
     * so the server always sees JSON with UTF-8 as the declared type.
     */
    @POST("/buriedpoint_logs")
    @Headers("Content-type:application/json;charset=UTF-8")
    fun uploadBuryPoints(@Body body: RequestBody): Observable<BuryPointsBean>

    @FormUrlEncoded
    @POST("/date/samecity")
    fun getSameCityInvitations(@Field("jsonData") params: String): Observable<InvitationBean>

    @FormUrlEncoded
    @POST("/date/detail")
    fun getInviteDetail(@Field("jsonData") params: String): Observable<InviteDetailBean>

    @FormUrlEncoded
    @POST("/present/presentConfig")
    fun getGiftConfig(@Field("jsonData") params: String): Observable<GiftBean>

    @FormUrlEncoded
    @POST("/refusedvideo_sayhello")
    fun refuseVideoSayHello(@Field("jsonData") params: String): Observable<BaseBean>

    @FormUrlEncoded
    @POST("/system/sharecontent")
    fun getShareContent(@Field("jsonData") params: String): Observable<ShareContentBean>

    @FormUrlEncoded
    @POST("/system/feedback")
    fun feedback(@Field("jsonData") params: String): Observable<BaseBean>

    /**
     * Same path as fetchMyPhotosAndVideos; this variant parses into UserPhontAndVideoBean and the
     * other into VideoAndPicBean.
     */
    @FormUrlEncoded
    @POST("/myPhotoAndVideo")
    fun getUserPhotoAndVideo(@Field("jsonData") params: String): Observable<UserPhontAndVideoBean>

    @FormUrlEncoded
    @POST("/activate")
    fun activate(@Field("jsonData") params: String): Observable<BaseBean>

    @FormUrlEncoded
    @POST("/dynamic/delete_dynamic")
    fun deleteDynamic(@Field("jsonData") params: String): Observable<BaseBean>

    @FormUrlEncoded
    @POST("/myPhotoAndVideo")
    fun fetchMyPhotosAndVideos(@Field("jsonData") params: String): Observable<VideoAndPicBean>


    @FormUrlEncoded
    @POST("/dokypay/getInfo")
    fun getDokyPayInfo(@Field("jsonData") params: String): Observable<NewOrderBean>

    @FormUrlEncoded
    @POST("/activeperson")
    fun getActivePerson(@Field("jsonData") params: String): Observable<LocalPersonBean>

    @FormUrlEncoded
    @POST("/viewUserInfo")
    fun getViewUserInfo(@Field("jsonData") params: String): Observable<ViewUserInfoBean>

    @FormUrlEncoded
    @POST("/impeach")
    fun impeach(@Field("jsonData") params: String): Observable<BaseBean>

    @FormUrlEncoded
    @POST("/cashout/mymobile")
    fun getMyMobile(@Field("jsonData") params: String): Observable<MyMobileBean>


    @POST("/dynamic/dynamic_POV")
    fun uploadPovImageInfo(@Body body: RequestBody): Observable<UserImageResultBean>


    @FormUrlEncoded
    @POST("/fixPWD")
    fun fixPassword(@Field("jsonData") params: String): Observable<BaseBean>

}
