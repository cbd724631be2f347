/*
 * OkHttp interceptor that attaches the stored login token to each request as an authorization
 * header and returns the response with its body buffered in memory.
 */
package com.ralnelin.kredreader.network;

import com.ralnelin.kredreader.util.SPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CommonParamsInterceptor implements Interceptor {
    public static String TAG = "CommonParamsInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        //拿到原生的Request对象
        Request originalRequest = chain.request();
        //重写调用时方法，统一添加了head参数,添加到我们的原生请求request里面去
        Request.Builder originalBuilder = originalRequest.newBuilder();
        SPUtils<String> spUtils = new SPUtils<String>("LOGIN_TOKEN", "");
        // The token is re-read from preferences on every request, so a login or logout affects the
        // next call; an empty value adds no header.
        String authorization = spUtils.getSharePreferences("LOGIN_TOKEN", "");
        if (!authorization.isEmpty()) {
            originalBuilder.addHeader("authorization", authorization);
        }

        //构建新的Request对象
        Request request = originalBuilder.build();
        ///执行本次请求并拿到响应
        long startTime = System.currentTimeMillis();
        // An OkHttp body can be read only once, so after proceeding it is read whole into a string
        // and rewrapped with the same media type for later readers.
        Response response = chain.proceed(request);
        long endTime = System.currentTimeMillis();
        //拿到数据类型
        MediaType mediaType = response.body().contentType();
        //拿到响应字符串
        String content = response.body().string();
        //构建新的Response对像
        //返回最新的请求
        return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
    }
}
