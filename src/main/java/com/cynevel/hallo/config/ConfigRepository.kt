package com.cynevel.hallo.config

import android.content.Intent
import com.cynevel.hallo.appinfo.HalloApplication
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.event.PayStatusEvent
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.model.bean.CheckStrategyBean
import com.cynevel.hallo.model.bean.MoneyBean
import com.cynevel.hallo.model.bean.MyDataConfigBean
import com.cynevel.hallo.net.DataManager
import com.cynevel.hallo.others.agora.CallPrefs
import com.cynevel.hallo.services.LogService
import com.cynevel.hallo.util.BaseObserver
import com.cynevel.hallo.util.Logger

/**
 * 服务端配置与余额: /mydataconfig、/refreshMoney、/system/city/strategy
 */
class ConfigRepository private constructor() {

    companion object {
        private val instance = ConfigRepository()

        @JvmStatic
        fun getInstance(): ConfigRepository = instance
    }

    /**
     * 拉取 /mydataconfig: 渠道开关、通话配置、会员信息和余额
     * @param isOperatePck 是否运营包
     */
    fun loadConfig(isOperatePck: Boolean) {
        DataManager.getDataManager()
            .getMyDataConfig(-1, if (isOperatePck) 1 else 0)
            .subscribe(object : BaseObserver<MyDataConfigBean>() {
                override fun onNext(t: MyDataConfigBean) {
                    if (t.ret != 0) return
                    saveConfig(t)
                }
            })
    }

    fun saveConfig(config: MyDataConfigBean) {
        ChannelConfig.save(config)
        CallPrefs.saveTalkConfig(config.talk_config)
        val user = HalloUserData.getInstance()
        config.userinfo?.let {
            user.vipLevel = it.vip_level
            user.vipEndTime = it.vip_endtime
            user.worth = it.worth
            user.worthLevel = it.worth_level
        }
        config.channel_config?.let {
            user.isOpenLog = it.isRc_log
            user.logStart = it.rc_log_start
            user.logTime = it.rc_log_time
            if (it.isRc_log) HalloApplication.application.run { startService(Intent(this, LogService::class.java)) }
        }
        config.finance?.let {
            user.coin = it.coin
            user.fcoin = it.fcoin
            user.stamp = it.stamp
            RxBus.getInstance().post(PayStatusEvent())
        }
    }

    /**
     * 刷新余额 (/refreshMoney), 更新本地并通知余额变化
     */
    fun loadMoney() {
        DataManager.getDataManager()
            .refreshMoney()
            .subscribe(object : BaseObserver<MoneyBean>() {
                override fun onNext(t: MoneyBean) {
                    if (t.ret != 0) return
                    val user = HalloUserData.getInstance()
                    user.coin = t.coin
                    user.fcoin = t.fcoin
                    user.stamp = t.stamp.toInt()
                    RxBus.getInstance().post(PayStatusEvent())
                }
            })
    }

    /**
     * 上报位置, 服务端按城市下发策略
     * @param location 位置json
     */
    fun getCheckStrategy(location: String) {
        DataManager.getDataManager()
            .getCheckStrategy(location)
            .subscribe(object : BaseObserver<CheckStrategyBean>() {
                override fun onNext(t: CheckStrategyBean) {
                    Logger.log("checkStrategy ret=" + t.ret)
                }
            })
    }
}
