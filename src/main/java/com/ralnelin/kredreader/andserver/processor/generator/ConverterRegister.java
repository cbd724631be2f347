/*
 * Sets the message converter on an AndServer Register, using the single AppMessageConverter stored
 * under "default".
 */
package com.ralnelin.kredreader.andserver.processor.generator;

import android.content.Context;

import com.ralnelin.kredreader.httpserver.component.AppMessageConverter;
import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

import java.util.HashMap;
import java.util.Map;

public final class ConverterRegister implements OnRegister {

    private Map<String, MessageConverter> mMap;

    public ConverterRegister() {
        this.mMap = new HashMap<>();

        mMap.put("default", new AppMessageConverter());
    }

    @Override
    public void onRegister(Context context, String path, Register register) {
        MessageConverter messageConverter = mMap.get(path);
        // Every path but "default" has no entry of its own and falls back to that converter, so
        // setConverter runs on every call.
        if (messageConverter == null) {
            messageConverter = mMap.get("default");
        }

        if (messageConverter != null) {
            register.setConverter(messageConverter);
        }
    }

}
