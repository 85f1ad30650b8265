package com.cynevel.hallo

import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.config.ConfigRepository
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/** Other people using Hallo at the same time: they register and act through the same API as the app. */
class Person(name: String, sex: Int, birthday: String) {
    val id: Long
    private val token: String

    init {
        val answer = call("/regist", JsonObject().apply {
            addProperty("user_name", name); addProperty("sex", sex); addProperty("birthday", birthday)
            addProperty("register_type", 2)
        })
        id = answer.getAsJsonObject("user").get("user_id").asLong
        token = answer.get("token").asString
    }

    fun publish(content: String) = act("/dynamic/dynamic_publish", JsonObject().apply { addProperty("content", content) })

    fun act(path: String, json: JsonObject): JsonObject =
        call(path, json.apply { addProperty("user_id", id); addProperty("token", token) })
}

/** A call to the Hallo API as any client makes it; the answer must be a success. */
fun call(path: String, json: JsonObject): JsonObject {
    val body = FormBody.Builder().add("jsonData", json.toString()).build()
    val request = Request.Builder().url(TestServer.hallo.url().trimEnd('/') + path).post(body).build()
    OkHttpClient().newCall(request).execute().use { response ->
        val answer = JsonParser.parseString(response.body()!!.string()).asJsonObject
        check(answer.get("ret").asInt == 0) { "$path: $answer" }
        return answer
    }
}

/**
 * The app's user buys a month of VIP as a paying user would: the order is made on the server, the test marks it
 * paid (the payment itself is the host's), and the app's own config check makes the user VIP.
 */
fun buyVip() {
    val me = HalloUserData.getInstance()
    call("/pay/buyvip", JsonObject().apply {
        addProperty("user_id", me.userId); addProperty("token", me.token); addProperty("pay_tag_id", 101); addProperty("way_to_pay", 1)
    })
    check(TestServer.hallo.markOrderPaid(TestServer.hallo.ordersOf(me.userId).last()))
    ConfigRepository.getInstance().loadConfig(false)
    TestServer.awaitMain { HalloUserData.isVip() }
}

/** The app's user registers with one key and is logged in, as the register screen does it. */
fun logIn(name: String, sex: Int = 1) {
    HalloUserData.getInstance().clear()
    var done = false
    com.cynevel.hallo.net.DataManager.getDataManager().akeyRegist(name, sex, "2000-01-01")
        .subscribe(object : com.cynevel.hallo.net.ApiObserver<com.cynevel.hallo.model.bean.LoginBean>(null) {
            override fun doOnSuccess(data: com.cynevel.hallo.model.bean.LoginBean, msg: String?) {
                com.cynevel.hallo.appinfo.LoginManager.login(data)
                done = true
            }
        })
    TestServer.awaitMain { done }
}

/** What the server answers the app's user on [path] (by default their account). */
fun myAccount(path: String = "/viewUserInfo", json: JsonObject = JsonObject()): JsonObject {
    val me = HalloUserData.getInstance()
    return call(path, json.apply { addProperty("user_id", me.userId); addProperty("token", me.token) })
}
