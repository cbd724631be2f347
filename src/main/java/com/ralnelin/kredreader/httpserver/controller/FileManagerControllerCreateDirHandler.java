/*
 * Routes a POST to /create to FileManagerController.createDir: it reads the required "path"
 * parameter, passes it to the controller together with the response, and wraps the returned body
 * in an ObjectView. Before that it gathers the request's context, path, method, converter,
 * multipart form, body and path variables, the same preamble the other handlers use.
 */
package com.ralnelin.kredreader.httpserver.controller;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.yanzhenjie.andserver.http.RequestBody;
import com.yanzhenjie.andserver.http.ResponseBody;
import com.yanzhenjie.andserver.http.multipart.MultipartRequest;

public final class FileManagerControllerCreateDirHandler extends MappingHandler {

    /**
     * Holds the shared controller typed as Object; onHandle casts it back to
     * FileManagerController.
     */
    private Object mHost;

    public FileManagerControllerCreateDirHandler(@NonNull Object host, @NonNull Mapping mapping, @NonNull Addition addition, @Nullable CrossOrigin crossOrigin) {
                super(host, mapping, addition, crossOrigin);
        mHost = host;
        }

    @NonNull
    @Override
    protected View onHandle(@NonNull HttpRequest request, @NonNull HttpResponse response) throws Throwable {
            // The context comes from the "android.context" request attribute, and the converter
            // from "http.message.converter", which stays null when it is absent or of another
            // type.
            Context context = (Context)request.getAttribute("android.context");
            String requestPath = request.getPath();
            HttpMethod requestMethod = request.getMethod();
            Object converterAttribute = request.getAttribute("http.message.converter");
            MessageConverter messageConverter;
            if (converterAttribute == null || !(converterAttribute instanceof MessageConverter)) {
                messageConverter = null;
            } else {
                messageConverter = (MessageConverter)converterAttribute;
            }
            MultipartRequest multipartRequest;
            if (request instanceof MultipartRequest) {
                multipartRequest = (MultipartRequest)request;
            } else {
                multipartRequest = null;
            }
            // The body is fetched only for methods that allow one, and POST does.
            boolean allowBody = requestMethod.allowBody();
            RequestBody requestBody = allowBody ? request.getBody() : null;
            Object pathVariables = getPathVariable(requestPath);

            String stringValue;
            {
                String originalString = request.getParameter("path");
                // TextUtils.isEmpty is true for null and for "", so a missing or empty path ends
                // the request with ParamMissingException before the controller runs.
                if (TextUtils.isEmpty(originalString)) {
                    throw new ParamMissingException("path");
                }
                // Any failure while converting the value is rethrown as ParamValidateException.
                try {
                    stringValue = String.valueOf(originalString);
                }
                catch (Throwable throwable) {
                    throw new ParamValidateException(throwable);
                }
            }
            // The response is passed along so the controller can set an error status; the result
            // is always its "{}" JSON body.
            ResponseBody returnValue = ((FileManagerController)mHost).createDir(response, stringValue);
            // The true flag sends the result as the response body instead of treating it as a view
            // name.
            return new ObjectView(true, returnValue);
        }

}
