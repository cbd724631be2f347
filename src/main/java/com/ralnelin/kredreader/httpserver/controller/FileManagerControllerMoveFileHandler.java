/*
 * Handles a mapped move request by reading the required oldPath and newPath parameters. It passes
 * them with the response to FileManagerController.moveFile and returns that ResponseBody as body
 * content. Setup first reads request attributes, and reads the body when the HTTP method allows
 * one. oldPath is checked before newPath, so a request lacking both fails on oldPath alone. Path
 * values go to the controller as given; nothing here checks their form.
 */
package com.ralnelin.kredreader.httpserver.controller;

import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.andserver.error.ParamMissingException;
import com.yanzhenjie.andserver.error.ParamValidateException;
import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.framework.cross.CrossOrigin;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.view.ObjectView;
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.ResponseBody;
import com.yanzhenjie.andserver.http.multipart.MultipartRequest;

public final class FileManagerControllerMoveFileHandler extends MappingHandler {

    /**
     * Host from the constructor, held as Object and cast to FileManagerController per request, so
     * a wrong host type surfaces as ClassCastException in onHandle.
     */
    private Object mHost;

    public FileManagerControllerMoveFileHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        this.mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
        Context context = (Context) request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        Object attribute = request.getAttribute("http.message.converter");
        MessageConverter messageConverter = null;
        if (attribute != null && attribute instanceof MessageConverter) {
            messageConverter = (MessageConverter) attribute;
        }
        MultipartRequest multipartRequest = null;
        if (request instanceof MultipartRequest) {
            multipartRequest = (MultipartRequest) request;
        }
        if (method.allowBody()) {
            request.getBody();
        }
        getPathVariable(path);

        String oldPathResult = request.getParameter("oldPath");
        // Null or empty both count as missing: oldPath= with no value raises ParamMissingException
        // naming oldPath.
        if (TextUtils.isEmpty(oldPathResult)) {
            throw new ParamMissingException("oldPath");
        }
        String oldPathData = null;
        // Conversion errors are wrapped in ParamValidateException so they can be told apart from
        // an absent value.
        try {
            oldPathData = String.valueOf(oldPathResult);
        } catch (Throwable throwable) {
            throw new ParamValidateException(throwable);
        }
        String newPathResult = request.getParameter("newPath");
        if (TextUtils.isEmpty(newPathResult)) {
            throw new ParamMissingException("newPath");
        }
        String newPathData = null;
        try {
            newPathData = String.valueOf(newPathResult);
        } catch (Throwable throwable) {
            throw new ParamValidateException(throwable);
        }

        // The controller's ResponseBody is wrapped in an ObjectView with true, so it is written
        // out as content rather than resolved as a page name.
        ResponseBody result = ((FileManagerController) mHost).moveFile(response, oldPathData, newPathData);
        return new ObjectView(true, result);
    }
}
