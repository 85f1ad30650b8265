/*
 * Keeps one process-wide HalloUserData whose properties mirror values held by PrefsHelper under
 * the key strings in the companion object. getInstance builds the object lazily, and its init
 * block reads every key and assigns it through the custom setters, so each loaded value is also
 * written straight back. After that, any assignment updates the field and the store together, and
 * the companion helpers read token and vipLevel from that same instance. clear wipes the store
 * through PrefsHelper and drops the cached instance, so the next getInstance call builds a new
 * object from whatever the store then holds. HalloApplication's instance must be reachable before
 * the first access, since every read and write passes it in.
 */
package com.cynevel.hallo.appinfo

import android.text.TextUtils
import com.cynevel.hallo.util.PrefsHelper
import kotlin.jvm.JvmStatic

// Holds the current user's data; every setter also persists the new value.
class HalloUserData {

    /**
     * Int flag rather than Boolean, stored with putInt. It is the last value loaded in init, and 0
     * is used when the key is absent.
     */
    var isSaveEmail: Int = 0
        set(value) {
            field = value
            PrefsHelper.putInt(HalloApplication.Companion.instance(), Companion.IS_SAVE_EMAIL_KEY, value)
        }

    var phone: String? = null
        set(value) {
            field = value
            PrefsHelper.putString(HalloApplication.Companion.instance(), Companion.PHONE_KEY, value)
        }

    var token: String? = null
        set(value) {
            field = value
            PrefsHelper.putString(HalloApplication.Companion.instance(), TOKEN_KEY, value)
        }
    var rctoken: String? = null
        set(value) {
            field = value
            PrefsHelper.putString(HalloApplication.Companion.instance(), Companion.RC_TOKEN_KEY, value)
        }
    var rcUseId: String? = null
        set(value) {
            field = value
            PrefsHelper.putString(HalloApplication.Companion.instance(), Companion.RC_USER_ID_KEY, value)
        }

    /**
     * -1 is both the initializer and the default init uses for a missing key, so it is the value
     * seen when nothing was ever stored.
     */
    var customServiceTag: Int = -1
        set(value) {
            field = value
            PrefsHelper.putInt(HalloApplication.Companion.instance(), Companion.CUSTOM_SERVICE_TAG_KEY, value)
        }
    /**
     * -1 means no stored user id; init reads it with the same -1 default, so a fresh install
     * yields -1, not 0.
     */
    var userId: Long = -1
        set(value) {
            field = value
            PrefsHelper.putLong(HalloApplication.Companion.instance(), Companion.USER_ID_KEY, value)
        }
    var name: String? = null
        set(value) {
            field = value
            PrefsHelper.putString(HalloApplication.Companion.instance(), Companion.NAME_KEY, value)
        }
    var headUrl: String? = null
        set(value) {
            field = value
            PrefsHelper.putString(HalloApplication.Companion.instance(), Companion.HEAD_URL_KEY, value)
        }
    var countryCode: String? = null
        set(value) {
            field = value
            PrefsHelper.putString(HalloApplication.Companion.instance(), Companion.COUNTRY_CODE_KEY, value)
        }
    var countryName: String?  = null
        set(value) {
            field = value
            PrefsHelper.putString(HalloApplication.Companion.instance(), Companion.COUNTRY_NAME_KEY, value)
        }
    var province: String? = null
        set(value) {
            field = value
            PrefsHelper.putString(HalloApplication.Companion.instance(), Companion.PROVINCE_KEY, value)
        }
    var city: String? = null
        set(value) {
            field = value
            PrefsHelper.putString(HalloApplication.Companion.instance(), Companion.CITY_KEY, value)
        }
    var district: String? = null
        set(value) {
            field = value
            PrefsHelper.putString(HalloApplication.Companion.instance(), Companion.DISTRICT_KEY, value)
        }
    var latitude: String? = null
        set(value) {
            field = value
            PrefsHelper.putString(HalloApplication.Companion.instance(), Companion.LATITUDE_KEY, value)
        }
    var longitude: String? = null
        set(value) {
            field = value
            PrefsHelper.putString(HalloApplication.Companion.instance(), Companion.LONGITUDE_KEY, value)
        }
    var sex: Int = 0
        set(value) {
            field = value
            PrefsHelper.putInt(HalloApplication.Companion.instance(), Companion.SEX_KEY, value)
        }
    var age: Int = 0
        set(value) {
            field = value
            PrefsHelper.putInt(HalloApplication.Companion.instance(), Companion.AGE_KEY, value)
        }
    var vipLevel: Int = 0
        set(value) {
            field = value
            PrefsHelper.putInt(HalloApplication.Companion.instance(), Companion.VIP_LEVEL_KEY, value)
        }
    var vipEndTime: String? = null
        set(value) {
            field = value
            PrefsHelper.putString(HalloApplication.Companion.instance(), Companion.VIP_END_TIME_KEY, value)
        }

    /**
     * Held as Double but stored as Float, so only Float precision survives a restart. For example,
     * 123456789.0 is written as 1.23456792E8 and read back in init as 123456792.0.
     */
    var coin: Double = 0.0
        set(value) {
            field = value
            // The narrowing happens here on every write, not only at load time, so the in-memory
            // Double can differ from what the next launch sees.
            PrefsHelper.putFloat(HalloApplication.Companion.instance(), Companion.COIN_KEY, value.toFloat())
        }

    var fcoin: Double = 0.0
        set(value) {
            field = value
            PrefsHelper.putFloat(HalloApplication.Companion.instance(), Companion.FCOIN_KEY, value.toFloat())
        }

    var worthLevel: Int = 0
        set(value) {
            field = value
            PrefsHelper.putInt(HalloApplication.Companion.instance(), Companion.WORTH_LEVEL_KEY, value)
        }

    /**
     * Unlike coin and fcoin, worth keeps full Long precision because it goes through putLong and
     * getLong.
     */
    var worth: Long = 0L
        set(value) {
            field = value
            PrefsHelper.putLong(HalloApplication.Companion.instance(), Companion.WORTH_KEY, value)
        }

    var stamp: Int = 0
        set(value) {
            field = value
            PrefsHelper.putInt(HalloApplication.Companion.instance(), Companion.STAMP_KEY, value)
        }
    var rewardCoin: Int = 0
        set(value) {
            field = value
            PrefsHelper.putInt(HalloApplication.Companion.instance(), Companion.REWARD_COIN_KEY, value)
        }
    var registerDate: String? = null
        set(value) {
            field = value
            PrefsHelper.putString(HalloApplication.Companion.instance(), Companion.REGISTER_DATE_KEY, value)
        }

    var isSign: Boolean = false
        set(value) {
            field = value
            PrefsHelper.putBoolean(HalloApplication.Companion.instance(), Companion.IS_SIGN_KEY, value)
        }

    var isOpenLog: Boolean = false
        set(value) {
            field = value
            PrefsHelper.putBoolean(HalloApplication.Companion.instance(), Companion.IS_OPEN_LOG_KEY, value)
        }
    var logStart: String? = null
        set(value) {
            field = value
            PrefsHelper.putString(HalloApplication.Companion.instance(), Companion.LOG_START_KEY, value)
        }

    var logTime: String? = null
        set(value) {
            field = value
            PrefsHelper.putString(HalloApplication.Companion.instance(), Companion.LOG_TIME_KEY, value)
        }

    // Runs after the property initializers so the stored values are kept.
    init {
        // Each assignment below goes through its custom setter, so loading also calls
        // PrefsHelper.put* with the value just read. A missing key therefore gets its default
        // written out; for example, no stored age leads to age = 18 and 18 put under "age".
        token = PrefsHelper.getString(HalloApplication.Companion.instance(), TOKEN_KEY, null)
        rctoken = PrefsHelper.getString(HalloApplication.Companion.instance(), Companion.RC_TOKEN_KEY, null)
        rcUseId = PrefsHelper.getString(HalloApplication.Companion.instance(), Companion.RC_USER_ID_KEY, null)
        customServiceTag = PrefsHelper.getInt(
            HalloApplication.Companion.instance(), Companion.CUSTOM_SERVICE_TAG_KEY, -1
        )
        userId = PrefsHelper.getLong(HalloApplication.Companion.instance(), Companion.USER_ID_KEY, -1L)
        name = PrefsHelper.getString(HalloApplication.Companion.instance(), Companion.NAME_KEY, null)
        headUrl = PrefsHelper.getString(HalloApplication.Companion.instance(), Companion.HEAD_URL_KEY, null)
        // The fallback here is "IND", not null, so countryCode is never null right after
        // construction unless null was stored; when the key is absent, "IND" is written back by
        // the setter.
        countryCode = PrefsHelper.getString(
            HalloApplication.Companion.instance(),
            Companion.COUNTRY_CODE_KEY,
            "IND"
        )
        countryName = PrefsHelper.getString(HalloApplication.Companion.instance(), Companion.COUNTRY_NAME_KEY, null)
        province = PrefsHelper.getString(HalloApplication.Companion.instance(), Companion.PROVINCE_KEY, null)
        city = PrefsHelper.getString(HalloApplication.Companion.instance(), Companion.CITY_KEY, null)
        district = PrefsHelper.getString(HalloApplication.Companion.instance(), Companion.DISTRICT_KEY, null)
        latitude = PrefsHelper.getString(HalloApplication.Companion.instance(), Companion.LATITUDE_KEY, null)
        longitude = PrefsHelper.getString(HalloApplication.Companion.instance(), Companion.LONGITUDE_KEY, null)
        phone = PrefsHelper.getString(HalloApplication.Companion.instance(), Companion.PHONE_KEY, null)
        sex = PrefsHelper.getInt(HalloApplication.Companion.instance(), Companion.SEX_KEY, 0)
        // The default 18 replaces the initializer's 0, so 0 is never observed after construction
        // unless 0 was actually stored.
        age = PrefsHelper.getInt(HalloApplication.Companion.instance(), Companion.AGE_KEY, 18)
        vipLevel = PrefsHelper.getInt(HalloApplication.Companion.instance(), Companion.VIP_LEVEL_KEY, 0)
        vipEndTime = PrefsHelper.getString(HalloApplication.Companion.instance(), Companion.VIP_END_TIME_KEY, null)
        // Read as Float and widened; the widening adds no precision, so values carry the rounding
        // from the Float write.
        coin = PrefsHelper.getFloat(HalloApplication.Companion.instance(), Companion.COIN_KEY, 0F).toDouble()
        fcoin = PrefsHelper.getFloat(HalloApplication.Companion.instance(), Companion.FCOIN_KEY, 0F).toDouble()
        worthLevel = PrefsHelper.getInt(HalloApplication.Companion.instance(), Companion.WORTH_LEVEL_KEY, 0)
        worth = PrefsHelper.getLong(HalloApplication.Companion.instance(), Companion.WORTH_KEY, 0L)
        stamp = PrefsHelper.getInt(HalloApplication.Companion.instance(), Companion.STAMP_KEY, 0)
        rewardCoin = PrefsHelper.getInt(HalloApplication.Companion.instance(), Companion.REWARD_COIN_KEY, 0)
        registerDate = PrefsHelper.getString(HalloApplication.Companion.instance(), Companion.REGISTER_DATE_KEY, null)
        // Booleans use getBoolean and putBoolean, so a key written earlier with another type is
        // not read through this call.
        isSign = PrefsHelper.getBoolean(HalloApplication.Companion.instance(), Companion.IS_SIGN_KEY, false)
        isOpenLog = PrefsHelper.getBoolean(HalloApplication.Companion.instance(), Companion.IS_OPEN_LOG_KEY, false)
        logStart = PrefsHelper.getString(HalloApplication.Companion.instance(), Companion.LOG_START_KEY, null)
        logTime = PrefsHelper.getString(HalloApplication.Companion.instance(), Companion.LOG_TIME_KEY, null)
        isSaveEmail = PrefsHelper.getInt(HalloApplication.Companion.instance(), Companion.IS_SAVE_EMAIL_KEY, 0)

    }

    /**
     * Clears every key through PrefsHelper, not only the ones listed in the companion. References
     * already held to the old object keep their fields, and assigning through them still writes to
     * the store, which a later getInstance would then load.
     */
    fun clear() {
        PrefsHelper.clear(HalloApplication.Companion.instance())
        // Instance method that resets the companion's cached field, so the next getInstance
        // constructs a new object and runs init against the cleared store.
        instance = null
    }


    /**
     * The string values are the storage keys. Changing one makes earlier stored data unreachable
     * under the new name, so init falls back to that key's default and writes it out.
     */
    companion object {
        const val STAMP_KEY: String = "stamp"
        const val REWARD_COIN_KEY: String = "rewardCoin"
        const val REGISTER_DATE_KEY: String = "registerDate"
        const val IS_SIGN_KEY: String = "isSign"
        const val IS_SAVE_EMAIL_KEY: String = "issaveemail"
        const val IS_OPEN_LOG_KEY: String = "isOpenLog"
        const val LOG_START_KEY: String = "logStart"
        const val LOG_TIME_KEY: String = "logTime"
        const val TOKEN_KEY: String = "token"
        const val RC_TOKEN_KEY: String = "rcToken"
        const val RC_USER_ID_KEY: String = "rcUserID"
        const val CUSTOM_SERVICE_TAG_KEY: String = "customServiceTag"
        const val USER_ID_KEY: String = "userId"
        const val NAME_KEY: String = "name"
        const val HEAD_URL_KEY: String = "headUrl"
        const val COUNTRY_CODE_KEY: String = "countryCode"
        const val COUNTRY_NAME_KEY: String = "countryName"
        const val PROVINCE_KEY: String = "province"
        const val CITY_KEY: String = "city"
        const val DISTRICT_KEY: String = "district"
        const val LATITUDE_KEY: String = "latitude"
        const val LONGITUDE_KEY: String = "longitude"
        const val PHONE_KEY: String = "phone"

        const val SEX_KEY: String = "sex"
        const val AGE_KEY: String = "age"
        const val VIP_LEVEL_KEY: String = "vip_level"
        const val VIP_END_TIME_KEY: String = "vip_endtime"
        const val COIN_KEY: String = "coin"
        const val FCOIN_KEY: String = "fcoin"
        const val WORTH_LEVEL_KEY: String = "worth_level"
        const val WORTH_KEY: String = "worth"


        /**
         * Volatile so that a thread taking the unlocked fast path in getInstance sees a fully
         * published instance set by another thread.
         */
        @Volatile
        private var instance: HalloUserData? = null
        @JvmStatic
        fun getInstance(): HalloUserData {
            // Double-checked creation. A non-null instance returns without locking, and otherwise
            // the second check inside synchronized keeps two racing threads from each building an
            // object and running init twice.
            return instance?:synchronized(this) {
                instance?: HalloUserData().also {
                    instance = it
                }
            }
        }


        @JvmStatic
        fun isLoggedIn(): Boolean {
            // TextUtils.isEmpty treats both null and "" as empty, so a token assigned "" counts as
            // logged out. The call may construct the instance and run init.
            return !TextUtils.isEmpty(getInstance().token)
        }

        @JvmStatic
        fun isVip(): Boolean {
            // Any vipLevel of 0 or below, including the default 0 used when the key is absent,
            // gives false.
            return getInstance().vipLevel > 0
        }

        /**
         * 声网只给VIP登录, 只有VIP需要看声网的开关
         */
        @JvmStatic
        fun shouldCheckAgora(): Boolean {
            // Delegates to isVip, so any change to the VIP rule changes this check as well.
            return isVip()
        }
    }
}
