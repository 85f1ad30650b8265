package com.cynevel.hallo.net

import com.cynevel.hallo.appinfo.AppChannel

/**
 * 组装请求参数：jsonData加上公共参数
 */
object RequestSigner {

    @JvmStatic
    fun sign(json: String): HashMap<String, String> {
        val params = LinkedHashMap<String, String>()
        params["jsonData"] = json
        params["ver"] = "3.3"
        params["plat"] = "android"
        params["appid"] = "1"
        params["fromchannel"] = AppChannel.getChannel()
        params["appver"] = "9130"
        params["funver"] = "451"
        return params
    }
}
