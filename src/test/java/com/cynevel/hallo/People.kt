package com.cynevel.hallo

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

    private fun call(path: String, json: JsonObject): JsonObject {
        val body = FormBody.Builder().add("jsonData", json.toString()).build()
        val request = Request.Builder().url(TestServer.hallo.url().trimEnd('/') + path).post(body).build()
        OkHttpClient().newCall(request).execute().use { response ->
            val answer = JsonParser.parseString(response.body()!!.string()).asJsonObject
            check(answer.get("ret").asInt == 0) { "$path: $answer" }
            return answer
        }
    }
}
