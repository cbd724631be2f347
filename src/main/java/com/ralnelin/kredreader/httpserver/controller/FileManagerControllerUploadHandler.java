/*
 * Handles a mapped upload request by reading a required path parameter and a required multipart
 * file part named files[]. It passes both with the response to FileManagerController.upload and
 * returns that ResponseBody as body content. The request is cast to MultipartRequest only when it
 * is one; otherwise the file lookup yields null. path is checked first, so a non-multipart request
 * with no path reports path rather than files[].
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
import com.yanzhenjie.andserver.http.multipart.MultipartFile;
import com.yanzhenjie.andserver.http.multipart.MultipartRequest;

public final class FileManagerControllerUploadHandler extends MappingHandler {

    /**
     * Host from the constructor, stored as Object and cast to FileManagerController when the
     * upload is handled.
     */
    private Object mHost;

    public FileManagerControllerUploadHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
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
        // Stays null for requests that are not multipart, such as a plain form post, which later
        // becomes a missing files[] error instead of a cast failure.
        MultipartRequest multipartRequest = null;
        if (request instanceof MultipartRequest) {
            multipartRequest = (MultipartRequest) request;
        }
        if (method.allowBody()) {
            request.getBody();
        }
        getPathVariable(path);

        String pathResult = request.getParameter("path");
        if (TextUtils.isEmpty(pathResult)) {
            throw new ParamMissingException("path");
        }
        String pathData = null;
        try {
            pathData = String.valueOf(pathResult);
        } catch (Throwable throwable) {
            throw new ParamValidateException(throwable);
        }
        // A single MultipartFile is fetched under the files[] name; a null from either a
        // non-multipart request or an absent part raises ParamMissingException.
        MultipartFile filesResult = multipartRequest == null ? null : multipartRequest.getFile("files[]");
        if (filesResult == null) {
            throw new ParamMissingException("files[]");
        }

        ResponseBody result = ((FileManagerController) mHost).upload(response, pathData, filesResult);
        return new ObjectView(true, result);
    }
}
