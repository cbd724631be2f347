package com.ralnelin.kredreader.httpserver.component;

import com.ralnelin.kredreader.httpserver.util.JsonUtils;
import com.ralnelin.kredreader.httpserver.util.Logger;
import com.yanzhenjie.andserver.framework.HandlerInterceptor;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;

/**
 * Logs every request of the web file manager; never stops one.
 */
public class LoggerInterceptor implements HandlerInterceptor {
    @Override
    public boolean onIntercept(HttpRequest request, HttpResponse response, RequestHandler handler) {
        Logger.i(String.format("Path: %s, Method: %s, Param: %s", request.getPath(), request.getMethod(),
                JsonUtils.toJsonString(request.getParameter())));
        return false;
    }
}
