package com.ralnelin.kredreader.httpserver.component;

import com.ralnelin.kredreader.network.ResponseCode;
import com.yanzhenjie.andserver.error.BasicException;
import com.yanzhenjie.andserver.framework.HandlerInterceptor;
import com.yanzhenjie.andserver.framework.handler.MethodHandler;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.session.Session;

/**
 * Refuses (401) a mapping marked with the addition {"login", true} while the session has not logged in
 * through /login, which sets the session attribute USER.LOGIN.SIGN.
 */
public class LoginInterceptor implements HandlerInterceptor {
    public static final String LOGIN_ATTRIBUTE = "USER.LOGIN.SIGN";

    @Override
    public boolean onIntercept(HttpRequest request, HttpResponse response, RequestHandler handler) {
        if (handler instanceof MethodHandler && needLogin(((MethodHandler) handler).getAddition())) {
            Session session = request.getSession();
            if (session == null || !Boolean.TRUE.equals(session.getAttribute(LOGIN_ATTRIBUTE))) {
                throw new BasicException(ResponseCode.PERMISSION_DENIED, "You are not logged in yet.");
            }
        }
        return false;
    }

    private boolean needLogin(Addition addition) {
        if (addition == null) return false;
        String[] stringType = addition.getStringType();
        boolean[] booleanType = addition.getBooleanType();
        return stringType != null && stringType.length > 0 && booleanType != null && booleanType.length > 0
                && "login".equalsIgnoreCase(stringType[0]) && booleanType[0];
    }
}
