/*
 * Converts between Java objects and JSON for the server: results go out as fastjson text in a
 * JsonBody, and request bodies are read into a string and parsed into the requested type by
 * JsonUtils.
 */
package com.ralnelin.kredreader.httpserver.component;

import com.alibaba.fastjson.JSON;
import com.ralnelin.kredreader.httpserver.util.JsonUtils;
import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.framework.body.JsonBody;
import com.yanzhenjie.andserver.http.ResponseBody;
import com.yanzhenjie.andserver.util.IOUtils;
import com.yanzhenjie.andserver.util.MediaType;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

public class AppMessageConverter implements MessageConverter {

    @Override
    public ResponseBody convert(Object content, MediaType mediaType) {
        // The media type is not consulted on output, so every result becomes JSON.
        return new JsonBody(JSON.toJSONString(content));
    }

    @Override
    public <T> T convert(InputStream stream, MediaType mediaType, Type type)
            throws IOException {
        // The request's declared charset is used when there is one; with no media type or no
        // charset, IOUtils decodes with its own default.
        Charset charset = mediaType == null ? null : mediaType.getCharset();
        if (charset == null) {
            return JsonUtils.parseJson(IOUtils.toString(stream), type);
        } else {
            return JsonUtils.parseJson(IOUtils.toString(stream, charset), type);
        }
    }

}
