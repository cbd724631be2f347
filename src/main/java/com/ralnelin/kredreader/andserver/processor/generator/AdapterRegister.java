/*
 * Supplies handler adapters to an AndServer Register: the constructor stores the page and
 * file-manager controller adapters under "default", and onRegister hands a path's adapters plus
 * those defaults to register.addAdapter in list order.
 */
package com.ralnelin.kredreader.andserver.processor.generator;

import android.content.Context;

import com.ralnelin.kredreader.httpserver.controller.FileManagerControllerAdapter;
import com.ralnelin.kredreader.httpserver.controller.PageControllerAdapter;
import com.yanzhenjie.andserver.framework.handler.HandlerAdapter;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdapterRegister implements OnRegister {

    private Map<String, List<HandlerAdapter>> mMap;

    public AdapterRegister() {
        this.mMap = new HashMap<>();

        List<HandlerAdapter> handlerAdapters;
        handlerAdapters = new ArrayList<>();
        handlerAdapters.add(new PageControllerAdapter());
        handlerAdapters.add(new FileManagerControllerAdapter());
        mMap.put("default", handlerAdapters);
    }

    @Override
    public void onRegister(Context context, String path, Register register) {
        // Only the "default" key is ever filled, so any other path starts from a new empty list.
        List<HandlerAdapter> handlerAdapters = mMap.get(path);
        if (handlerAdapters == null) {
            handlerAdapters = new ArrayList<>();
        }

        List<HandlerAdapter> defaults = mMap.get("default");
        // The identity check stops the default list being appended to itself when path is
        // "default"; any other path ends up with both default adapters.
        if (defaults != null && !defaults.isEmpty() && defaults != handlerAdapters) {
            handlerAdapters.addAll(defaults);
        }

        if (handlerAdapters != null && !handlerAdapters.isEmpty()) {
            for (HandlerAdapter handlerAdapter : handlerAdapters)
                register.addAdapter(handlerAdapter);
        }
    }

}
