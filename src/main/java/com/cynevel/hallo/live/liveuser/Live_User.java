/*
 * Declares one Retrofit form post; getCall sends token under the key "ss" plus userId, and the
 * returned Call yields a LiveUser.
 */
package com.cynevel.hallo.live.liveuser;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Live_User {
    @FormUrlEncoded
    @POST("/spectator/rongYun/getUserInfos.do")
    Call<LiveUser> getCall(
            @Field("ss") String token,
            @Field("userId") String userId
    );
}
