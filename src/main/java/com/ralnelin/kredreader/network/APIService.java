/*
 * Retrofit contract for upload and download tokens, share cancel, login code, account login and
 * logout. Every call returns a BaseCallModel whose data is a string-keyed map, and the
 * token-protected calls take the login token as an authorization header argument.
 */
package com.ralnelin.kredreader.network;

import com.ralnelin.kredreader.bean.response.AccountLoginRequest;
import com.ralnelin.kredreader.bean.response.QiNiuDownloadRequest;
import com.ralnelin.kredreader.bean.response.QnCancelRequest;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface APIService {

    //获取七牛上传Token
    @POST("token/upload")
    Call<BaseCallModel<Map<String, Object>>> getQiNiuUploadKey(
            @Header("authorization") String token, @Body() Map<String, String> body);

    //取消分享
    @HTTP(method = "DELETE", path = "cancel", hasBody = true)
    Call<BaseCallModel<Map<String, Object>>> cancelQiNiuShare(
            @Header("authorization") String token, @Body() QnCancelRequest data);
    //获取七牛下载token
    @POST("token/download")
    Call<BaseCallModel<Map<String, Object>>> getQiNiuDownloadKey(@Body() QiNiuDownloadRequest data);


    //获取授权码
    @GET("login/applyFor")
    @Headers("language:zh_CN")
    Call<BaseCallModel<Map<String, Object>>> getCode(@QueryMap Map<String,Object> params);

    @DELETE("logout")
    Call<BaseCallModel<Map<String, Object>>> logOut(@Header("authorization") String token);

    /**
     * Account login sends its request object as the JSON body and carries no authorization header.
     */
    @POST("login/code")
    Call<BaseCallModel<Map<String, Object>>> postAccountLogin(@Body() AccountLoginRequest request);
}
