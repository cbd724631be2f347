/*
 * Sets the exception resolver on an AndServer Register, using the single AppExceptionResolver
 * stored under "default".
 */
package com.ralnelin.kredreader.andserver.processor.generator;

import android.content.Context;

import com.ralnelin.kredreader.httpserver.component.AppExceptionResolver;
import com.yanzhenjie.andserver.framework.ExceptionResolver;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

import java.util.HashMap;
import java.util.Map;

public final class ResolverRegister implements OnRegister {

    private Map<String, ExceptionResolver> mMap;

    public ResolverRegister() {
        this.mMap = new HashMap<>();

        mMap.put("default", new AppExceptionResolver());
    }

    @Override
    public void onRegister(Context context, String path, Register register) {
        ExceptionResolver exceptionResolver = mMap.get(path);
        // Every path other than "default" has no entry and falls back to that resolver, so
        // setResolver is called on each registration.
        if (exceptionResolver == null) {
            exceptionResolver = mMap.get("default");
        }

        if (exceptionResolver != null) {
            register.setResolver(exceptionResolver);
        }
    }

}
