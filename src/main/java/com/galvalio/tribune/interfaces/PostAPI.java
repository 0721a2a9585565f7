/*
 * Retrofit endpoints that POST a request body; getFeed sends it to a full URL supplied per call
 * instead of a fixed path.
 */
package com.galvalio.tribune.interfaces;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PostAPI {

    @POST("/")
    void getFeed1( @Body RequestBody requestBody, Callback<Object> callback);

    @POST
    Call<Object> getFeed(@Url String url, @Body RequestBody requestBody);
}
