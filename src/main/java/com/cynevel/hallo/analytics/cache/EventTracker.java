/*
 * Gives each tracked user action its own static method that passes a fixed or built event key to
 * LocalMicrospotUtil.onEvent, which adds one to that key's stored count and may start an upload of
 * all counts. The methods keep no state and need no call order. Only the key string, not the
 * method name, ends up in the uploaded JSON. Most keys are constants; some methods append a money
 * amount, a mini-program type number, an identifier or a dotted name turned to underscores, so
 * each distinct value becomes a separate counter.
 */
package com.cynevel.hallo.analytics.cache;

public class EventTracker {
    private static final String TAG = "MyMobclickAgent";

    /**
     * 收件箱中-用户点开信箱
     */
    public static void trackMailSee() {
        // Counts under "mailSee"; as with every method here, the call adds one to that key in the
        // stored points and may start an upload once 30 counted events or 30 minutes have built
        // up.
        LocalMicrospotUtil.onEvent("mailSee");
    }

    /**
     * 收件箱中-真实用户(非机器人)的来信展示
     */
    public static void trackRealUserMailSee() {
        // Kept as its own key, so this total is independent of "mailSee"; nothing in this class
        // links the two counts.
        LocalMicrospotUtil.onEvent("realUserMailSee");
    }

    /**
     * 收件箱中-信箱非管理员点击查看回复
     */
    public static void trackNonAdminMailSee() {
        LocalMicrospotUtil.onEvent("nonAdminMailSee");
    }

    /**
     * 收件箱中-信箱点击进入会员
     */
    public static void trackMailEnterVip() {
        // VIP entries are counted per source: this key, "enterVip", "dateMailEnterVip",
        // "QAMailEnterVip" and the other keys ending in EnterVip each keep a separate total.
        LocalMicrospotUtil.onEvent("mailEnterVip");
    }

    /**
     * 进遇见页面
     */
    public static void trackEnterFind() {
        LocalMicrospotUtil.onEvent("enterFind");
    }

    /**
     * 进回忆页面
     */
    public static void trackEnterDate() {
        LocalMicrospotUtil.onEvent("enterDate");
    }

    /**
     * 进附近的人页面
     */
    public static void trackEnterCity() {
        LocalMicrospotUtil.onEvent("enterCity");
    }

    /**
     * 进收件箱页面
     */
    public static void trackEnterMailBox() {
        LocalMicrospotUtil.onEvent("enterMailBox");
    }

    /**
     * 进他人资料页
     */
    public static void trackEnterOthersHome() {
        LocalMicrospotUtil.onEvent("enterOthersHome");
    }

    /**
     * 进会员付费页
     */
    public static void trackEnterVip() {
        LocalMicrospotUtil.onEvent("enterVip");
    }

    /**
     * 进入发起回忆页
     */
    public static void trackEnterDateDetail() {
        LocalMicrospotUtil.onEvent("enterDateDetail");
    }

    /**
     * 進設置頭像頁
     */
    public static void trackEnterUploadHead() {
        LocalMicrospotUtil.onEvent("enterUploadHead");
    }

    /**
     * 收件箱-回忆邮件非管理員點擊查看回復
     */
    public static void trackDateMailSee() {
        LocalMicrospotUtil.onEvent("dateMailSee");
    }

    /**
     * 收件箱-回忆邮件点击进入会员
     */
    public static void trackDateMailEnterVip() {
        LocalMicrospotUtil.onEvent("dateMailEnterVip");
    }

    /**
     * 收件箱-创建回忆
     */
    public static void trackCreateDate() {
        LocalMicrospotUtil.onEvent("createDate");
    }

    /**
     * 收件箱-收到回忆回复邮件
     */
    public static void trackDateMailReply() {
        LocalMicrospotUtil.onEvent("dateMailReply");
    }

    /**
     * 回忆详情-收到聊天回忆 服务端过来
     */
    public static void trackExpRecollectLimitClick() {
        // Records under "dateDetailReply"; only the key string reaches the upload, so match server
        // data by this key rather than by the method name.
        LocalMicrospotUtil.onEvent("dateDetailReply");
    }

    /**
     * 回忆详情-非管理員查看回复
     */
    public static void trackReceiveRelation() {
        LocalMicrospotUtil.onEvent("receiveRelation");
    }

    /**
     * 回忆详情-资料发回忆
     */
    public static void trackSendRelation() {
        LocalMicrospotUtil.onEvent("sendRelation");
    }

    /**
     * 进入币页面
     */
    public static void trackEnterPay() {
        LocalMicrospotUtil.onEvent("enterPay");
    }

    /**
     * 币弹窗展示
     */
    public static void trackStampBlock() {
        // The coin keys from here on start with an upper-case letter, and each key is used with
        // that casing exactly as written.
        LocalMicrospotUtil.onEvent("StampBlock");
    }

    /**
     * 币弹窗点击充币
     */
    public static void trackBlockRechargeStamp() {
        LocalMicrospotUtil.onEvent("BlockRechargeStamp");
    }

    /**
     * 立即充币
     */
    public static void trackRechargeStamp() {
        LocalMicrospotUtil.onEvent("RechargeStamp");
    }

    /**
     * 首页-设置-点击充币充值
     */
    public static void trackMineRechargeStamp() {
        LocalMicrospotUtil.onEvent("MineRechargeStamp");
    }

    /**
     * 首页-设置-我的充币
     */
    public static void trackMineToMyStamp() {
        LocalMicrospotUtil.onEvent("MineToMyStamp");
    }

    /**
     * 首页-设置-充币-创建订单
     */
    public static void trackMineCreateCoinOrder() {
        // Has no amount suffix, unlike the "CreateStampOrder_" keys below, so all orders counted
        // here share one total.
        LocalMicrospotUtil.onEvent("MineCreateCoinOrder");
    }

    /**
     * 首页-设置-充币-完成购买
     */
    public static void trackMineBuyCoinSuccess() {
        LocalMicrospotUtil.onEvent("MineBuyCoinSuccess");
    }

    /**
     * 充币-下单
     */
    public static void trackCreateStampOrder(String money) {
        // Appends the amount string as given, e.g. money "6" gives "CreateStampOrder_6", so each
        // amount gets its own counter; a null money gives "CreateStampOrder_null" through string
        // concatenation.
        LocalMicrospotUtil.onEvent("CreateStampOrder_" + money);
    }

    /**
     * 充币-购买完成
     */
    public static void trackBuyStampSuccess() {
        // One counter for all finished purchases whatever the amount; trackBuyStampMoney keeps the
        // split by amount, so calling both gives a total and a breakdown.
        LocalMicrospotUtil.onEvent("BuyStampSuccess");
    }

    /**
     * 充币-购买完成, 金额
     */
    public static void trackBuyStampMoney(String money) {
        // For money "30" the key is "BuyStampSuccess_Money_30"; it shares a prefix with
        // "BuyStampSuccess" but is counted separately.
        LocalMicrospotUtil.onEvent("BuyStampSuccess_Money_" + money);
    }

    /**
     * 首页-设置-我的币-完成购买 金额
     */
    public static void trackMineBuyCoinMoney(String money) {
        LocalMicrospotUtil.onEvent("MineBuyCoinSuccess_Money_" + money);
    }

    /**
     * 进入语聊匹配页面
     */
    public static void trackAudioTalkActiveCall() {
        LocalMicrospotUtil.onEvent("AudioTalkActiveCall");
    }

    /**
     * 接受语聊主动呼叫
     */
    public static void trackAudioTalkActiveCallAnswer() {
        LocalMicrospotUtil.onEvent("AudioTalkActiveCallAnswer");
    }

    /**
     * 进入语聊自动呼叫
     */
    public static void trackAudioTalkAutoCall() {
        LocalMicrospotUtil.onEvent("AudioTalkAutoCall");
    }

    /**
     * 接受语聊自动呼叫，超过语聊时间，回忆
     */
    public static void trackAudioTalkAutoCallAnswer() {
        LocalMicrospotUtil.onEvent("AudioTalkAutoCallAnswer");
    }

    /**
     * 接受语聊自动呼叫，没超过语聊时间，发回忆
     */
    public static void trackAudioTalkAutoCallAnswerSuccess() {
        LocalMicrospotUtil.onEvent("AudioTalkAutoCallAnswerSuccess");
    }

    /**
     * 拒绝语聊自动呼叫
     */
    public static void trackAudioTalkAutoCallRefuse() {
        LocalMicrospotUtil.onEvent("AudioTalkAutoCallRefuse");
    }

    /**
     * 进入语聊币页面
     */
    public static void trackAudioTalkEnterCoinBlock() {
        LocalMicrospotUtil.onEvent("AudioTalkEnterCoinBlock");
    }

    /**
     * 在语聊币页面下单购买成功
     */
    public static void trackAudioTalkBuyCoinSuccess() {
        LocalMicrospotUtil.onEvent("AudioTalkBuyCoinSuccess");
    }

    /**
     * 在语聊币页面下单购买成功 并带有money金额
     */
    public static void trackAudioTalkBuyCoinMoney(String Money) {
        // The amount is appended with no trimming or formatting, so "6" and "6.00" would become
        // two different keys.
        LocalMicrospotUtil.onEvent("AudioTalkBuyCoinSuccess_Money_" + Money);
    }

    /**
     * 语聊在主动呼叫中匹配成功
     */
    public static void trackAudioTalkMatchSucceeded() {
        // The key is spelled "AudioTalkMatchSuccessed" as it stands; changing that spelling starts
        // a new counter instead of adding to the existing one.
        LocalMicrospotUtil.onEvent("AudioTalkMatchSuccessed");
    }

    /**
     * 语聊在主动呼叫中匹配失败
     */
    public static void trackAudioTalkMatchFailed() {
        LocalMicrospotUtil.onEvent("AudioTalkMatchFailed");
    }

    /**
     * 找人页面点击弹窗"匹配" 进入语聊页面
     */
    public static void trackAudioTalkCallBack() {
        LocalMicrospotUtil.onEvent("AudioTalkCallBack");
    }

    /**
     * 语聊在会话列表 邀请语聊匹配
     */
    public static void trackAudioTalkCallBackAnswer() {
        LocalMicrospotUtil.onEvent("AudioTalkCallBackAnswer");
    }

    /**
     * 语聊在会话列表 创建语聊币订单
     */
    public static void trackAudioTalkCreateCoinOrder() {
        LocalMicrospotUtil.onEvent("AudioTalkCreateCoinOrder");
    }

    /**
     * 电台进入安装步骤
     */
    public static void trackBaoBaoLiveInstallStart() {
        // "BaoBaoLiveInstallStart" and "BaoBaoLiveInstallSuccess" are separate counts; the success
        // method does not require the start method to have been called.
        LocalMicrospotUtil.onEvent("BaoBaoLiveInstallStart");
    }

    /**
     * 电台安装成功
     */
    public static void trackBaoBaoLiveInstallSuccess() {
        LocalMicrospotUtil.onEvent("BaoBaoLiveInstallSuccess");
    }

    /**
     * 小程序弹窗按钮点击
     */
    public static void trackMiniProgramDialogClick(int wxMiniProgramType) {
        // The int is appended in decimal, e.g. type 2 gives "onClickWXMiniProgramDialogBtn_2", so
        // clicks are split by mini-program type; a negative type yields a suffix such as "_-1".
        LocalMicrospotUtil.onEvent("onClickWXMiniProgramDialogBtn_" + wxMiniProgramType);
    }

    /**
     * 小程序弹窗弹出
     */
    public static void trackMiniProgramDialogOpen(int wxMiniProgramType) {
        // Uses the same suffix rule as the click key, so opens and clicks for type 2 land in
        // "openWXMiniProgramDialog_2" and "onClickWXMiniProgramDialogBtn_2".
        LocalMicrospotUtil.onEvent("openWXMiniProgramDialog_" + wxMiniProgramType);
    }

    /**
     * 首页banner点击
     */
    public static void trackMiniProgramBannerClick() {
        LocalMicrospotUtil.onEvent("onClickWXMiniProgramBannerBtn");
    }

    /**
     * 小程序拉取成功
     */
    public static void trackAppOpenMiniProgram(int rightWxMiniProgramType) {
        // Takes its own type argument; the suffix is whatever number is passed here, which need
        // not match the one given to the dialog methods.
        LocalMicrospotUtil.onEvent("appOpenWXMiniProgram_" + rightWxMiniProgramType);
    }

    /**
     * 从小程序返回app
     */
    public static void trackMiniProgramReturn(int wxMiniProgramType) {
        LocalMicrospotUtil.onEvent("WXMiniProgramReturnApp_" + wxMiniProgramType);
    }

    /**
     * 小程序拉起错误
     */
    public static void trackErrorMiniProgramReturn() {
        LocalMicrospotUtil.onEvent("ErrorWXMiniProgramReturnApp");
    }

    /**
     * 发起问答提交
     */
    public static void trackInitiateQa() {
        LocalMicrospotUtil.onEvent("initiateQA");
    }

    /**
     * 问答邮件展示（接受）
     */
    public static void trackQaMailSee() {
        LocalMicrospotUtil.onEvent("QAMailSee");
    }

    /**
     * 问答邮件点击进入会员付费页面
     */
    public static void trackQaMailEnterVip() {
        LocalMicrospotUtil.onEvent("QAMailEnterVip");
    }

    /**
     * 问答邮件点击查看回复
     */
    public static void trackQaMailAnswer() {
        LocalMicrospotUtil.onEvent("QAMailAnswer");
    }

    /**
     * 开启通知指导页
     */
    public static void trackOpenNotification() {
        LocalMicrospotUtil.onEvent("OpenNotification");
    }

    /**
     * 开启通知成功
     */
    public static void trackOpenNotificationSuccess() {
        LocalMicrospotUtil.onEvent("OpenNotificationSuccess");
    }

    /**
     * 问答消息页面请求展示
     */
    public static void trackQaVideoShow() {
        LocalMicrospotUtil.onEvent("QAVideoShow");

    }

    /**
     * 问答消息页面点击接受
     */
    public static void trackQaVideoReceive() {
        LocalMicrospotUtil.onEvent("QAVideoReceive");
    }

    /**
     * 问答消息页面点击拒绝
     */
    public static void trackQaVideoRefuse() {
        LocalMicrospotUtil.onEvent("QAVideoRefuse");
    }

    /**
     * 问答消息页面点击进入会员付费页面
     */
    public static void trackQaVideoEnterVip() {
        LocalMicrospotUtil.onEvent("QAVideoEnterVip");
    }

    /**
     * 广告落地页广点通下载请求
     */
    public static void trackAdDownloadRequest(String name) {
        // Every dot in the name becomes an underscore, e.g. "a.b.c" gives
        // "ADDownloadRequest_a_b_c"; replaceAll takes a regular expression, so the dot is escaped
        // to match only a literal dot. A null name throws NullPointerException before anything is
        // counted.
        LocalMicrospotUtil.onEvent("ADDownloadRequest_" + name.replaceAll("\\.", "_"));
    }

    /**
     * 广告落地页广点通下载完成
     */
    public static void trackAdDownloadComplete(String name) {
        // Same dot-to-underscore rule, so the request, complete and click keys for one name share
        // a suffix.
        LocalMicrospotUtil.onEvent("ADDownloadComplete_" + name.replaceAll("\\.", "_"));
    }

    /**
     * 广点通详情
     */
    public static void trackAdClick(String name) {
        LocalMicrospotUtil.onEvent("ADClick_" + name.replaceAll("\\.", "_"));
    }

    /**
     * 声网下载请求
     */
    public static void trackAgoraDownloadRequest() {
        // The agora keys cover request, download, install start and install complete as four
        // separate counters; none checks that an earlier step was counted.
        LocalMicrospotUtil.onEvent("agoraDownloadRequest");
    }

    /**
     * 声网下载完成
     */
    public static void trackAgoraDownloadComplete() {
        LocalMicrospotUtil.onEvent("agoraDownloadComplete");
    }

    /**
     * 声网进入安装步骤
     */
    public static void trackAgoraInstallStart() {
        LocalMicrospotUtil.onEvent("agoraInstallStart");
    }

    /**
     * 声网安装完成
     */
    public static void trackAgoraInstallComplete() {
        LocalMicrospotUtil.onEvent("agoraInstallComplete");
    }

    /**
     * 自定义事件
     */
    public static void trackEvent(String event) {
        // Passes the caller's string through unchanged, with no prefix and no dot replacement; a
        // null or empty event adds nothing, but onEvent still runs its upload check.
        LocalMicrospotUtil.onEvent(event);
    }

    /**
     * 视频邮件发起者展示：视频邮件
     */
    public static void trackQaVideoPlusShow() {
        LocalMicrospotUtil.onEvent("QAVideoPlusShow");
    }

    /**
     * 视频邮件接受者收到：视频邮件
     */
    public static void trackQaVideoPlusReceive() {
        LocalMicrospotUtil.onEvent("QAVideoPlusReceive");
    }

    /**
     * 视频邮件接受者点击拒绝：视频邮件
     */
    public static void trackQaVideoPlusRefuse() {
        LocalMicrospotUtil.onEvent("QAVideoPlusRefuse");
    }

    /**
     * 视频邮件发起者点击进入会员：视频邮件
     */
    public static void trackQaVideoPlusEnterVip() {
        LocalMicrospotUtil.onEvent("QAVideoPlusEnterVip");
    }

    /**
     * 收信Mail展示
     */
    public static void trackJzMailSee() {
        LocalMicrospotUtil.onEvent("JZMailSee");
    }

    /**
     * 收信后点击进入会员
     */
    public static void trackJzMailEnterVip() {
        LocalMicrospotUtil.onEvent("JZMailEnterVip");
    }

    /**
     * 收到Mail
     */
    public static void trackJzMailReceive() {
        LocalMicrospotUtil.onEvent("JZMailReceive");
    }

    /**
     * 策略性Mail展示
     */
    public static void trackStrategyRbtMailSee(String identify) {
        // The identify string is appended as given, e.g. "A" gives "strategyRBTMailSee_A"; the VIP
        // method below uses the same suffix, so shown and VIP counts for one identify can be
        // matched.
        LocalMicrospotUtil.onEvent("strategyRBTMailSee_" + identify);
    }

    /**
     * 策略性Mail点击开通会员
     */
    public static void trackStrategyRbtMailEnterVip(String identify) {
        LocalMicrospotUtil.onEvent("strategyRBTMailEnterVip_" + identify);
    }

    /**
     * 浮窗点击进入聊天
     */
    public static void trackFloatWindowClick() {
        LocalMicrospotUtil.onEvent("floatWindowClick");
    }

    /**
     * 浮窗点击关闭按钮点击
     */
    public static void trackFloatWindowClose() {
        LocalMicrospotUtil.onEvent("floatWindowClose");
    }

    /**
     * 预加载成功数统计
     */
    public static void trackAgoraPreloadComplete() {
        // No registration of keys is needed: onEvent counts any non-empty string, so a new event
        // needs only a new method here.
        LocalMicrospotUtil.onEvent("agoraPreloadComplete");
    }
}
