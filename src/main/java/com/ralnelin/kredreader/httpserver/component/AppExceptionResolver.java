/*
 * Turns any error raised while handling an API request into a JSON failure reply, after logging
 * its message.
 */
package com.ralnelin.kredreader.httpserver.component;

import com.ralnelin.kredreader.httpserver.util.JsonUtils;
import com.ralnelin.kredreader.network.ResponseCode;
import com.ralnelin.kredreader.util.MyLogUtils;
import com.yanzhenjie.andserver.error.HttpException;
import com.yanzhenjie.andserver.framework.ExceptionResolver;
import com.yanzhenjie.andserver.framework.body.JsonBody;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;

public class AppExceptionResolver implements ExceptionResolver {
    @Override
    public void onResolve(HttpRequest request, HttpResponse response, Throwable e) {
        MyLogUtils.Companion.e("api异常：" + e.getMessage());
        // An HttpException carries its own status code; any other throwable is reported as
        // ResponseCode.ERROR.
        if (e instanceof HttpException) {
            response.setStatus(((HttpException) e).getStatusCode());
        } else {
            response.setStatus(ResponseCode.ERROR);
        }

        // The status is read back after it is set, so the JSON body always carries the same code
        // as the HTTP status.
        String result = JsonUtils.failedJson(response.getStatus(), e.getMessage());
        response.setBody(new JsonBody(result));
    }

}
