/*
 * Adds handler interceptors to an AndServer Register: the constructor stores the logger
 * interceptor, then the login interceptor, under "default", and onRegister passes a path's
 * interceptors plus those defaults to register.addInterceptor in list order.
 */
package com.ralnelin.kredreader.andserver.processor.generator;

import android.content.Context;

import com.ralnelin.kredreader.httpserver.component.LoggerInterceptor;
import com.ralnelin.kredreader.httpserver.component.LoginInterceptor;
import com.yanzhenjie.andserver.framework.HandlerInterceptor;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InterceptorRegister implements OnRegister {

    private Map<String, List<HandlerInterceptor>> mMap;

    public InterceptorRegister() {
        this.mMap = new HashMap<>();

        List<HandlerInterceptor> handlerInterceptors;
        handlerInterceptors = new ArrayList<>();
        handlerInterceptors.add(new LoggerInterceptor());
        handlerInterceptors.add(new LoginInterceptor());
        mMap.put("default", handlerInterceptors);
    }

    @Override
    public void onRegister(Context context, String path, Register register) {
        // Only "default" is stored, so any other path starts from a new empty list that is built
        // again on each call.
        List<HandlerInterceptor> handlerInterceptors = mMap.get(path);
        if (handlerInterceptors == null) {
            handlerInterceptors = new ArrayList<>();
        }

        List<HandlerInterceptor> defaults = mMap.get("default");
        // Comparing references keeps the default list from being appended to itself when path is
        // "default"; the logger interceptor is always added before the login one.
        if (defaults != null && !defaults.isEmpty() && defaults != handlerInterceptors) {
            handlerInterceptors.addAll(defaults);
        }

        if (handlerInterceptors != null && !handlerInterceptors.isEmpty()) {
            for (HandlerInterceptor handlerInterceptor : handlerInterceptors)
                register.addInterceptor(handlerInterceptor);
        }
    }

}
