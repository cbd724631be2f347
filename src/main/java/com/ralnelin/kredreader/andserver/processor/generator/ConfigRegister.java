/*
 * Applies web configuration to an AndServer Register: the only stored WebConfig is an AppConfig
 * under "default", which onRegister uses for any path with no entry of its own.
 */
package com.ralnelin.kredreader.andserver.processor.generator;

import android.content.Context;

import com.ralnelin.kredreader.httpserver.component.AppConfig;
import com.yanzhenjie.andserver.framework.config.Delegate;
import com.yanzhenjie.andserver.framework.config.WebConfig;
import com.yanzhenjie.andserver.framework.website.Website;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConfigRegister implements OnRegister {

    private Map<String, WebConfig> mMap;

    public ConfigRegister() {
        this.mMap = new HashMap<>();

        mMap.put("default", new AppConfig());
    }

    @Override
    public void onRegister(Context context, String path, Register register) {
        WebConfig webConfig = mMap.get(path);
        if (webConfig == null) {
            webConfig = mMap.get("default");
        }

        if (webConfig != null) {
            // A fresh Delegate per call collects what AppConfig sets; its websites are then added
            // as adapters, and its multipart setting is passed to the register even when no
            // website was added.
            Delegate delegate = Delegate.newInstance();
            webConfig.onConfig(context, delegate);

            List<Website> websites = delegate.getWebsites();
            if (websites != null && !websites.isEmpty()) {
                for (Website website : websites)
                    register.addAdapter(website);
            }
            register.setMultipart(delegate.getMultipart());
        }
    }

}
