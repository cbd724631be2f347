/*
 * Registers the routes for PageController. The constructor builds one Mapping for GET on / and
 * binds it to a PageControllerIndexHandler that shares the adapter's single PageController
 * instance. The framework reads the routes through getMappingMap and the controller through
 * getHost.
 */
package com.ralnelin.kredreader.httpserver.controller;

import com.yanzhenjie.andserver.framework.handler.MappingAdapter;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.mapping.Method;
import com.yanzhenjie.andserver.framework.mapping.Path;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PageControllerAdapter extends MappingAdapter {

    private PageController mHost = new PageController();
    private Map<Mapping, RequestHandler> mMappingMap;

    public PageControllerAdapter() {
        // LinkedHashMap keeps insertion order, so routes are iterated in the order they are
        // registered.
        mMappingMap = new LinkedHashMap<>();
        {
            // GET "/" -> PageController.index()
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("GET");
            mapping.setMethod(method);
            Addition addition = new Addition();
            // The null CrossOrigin leaves this route without any cross-origin settings.
            mMappingMap.put(mapping, new PageControllerIndexHandler(mHost, mapping, addition, null));
        }
    }

    @Override
    protected Map<Mapping, RequestHandler> getMappingMap() {
        return mMappingMap;
    }

    @Override
    protected PageController getHost() {
        return mHost;
    }
}
