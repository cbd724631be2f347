/*
 * Retrofit response converter that first reads the body with org.json to check its data, code and
 * msg fields. It short-circuits an empty data array and otherwise lets the Gson adapter parse the
 * same text.
 */
package com.ralnelin.kredreader.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            String content = value.string();
            JSONObject jsonObject = new JSONObject(content);
            // A missing field or malformed JSON throws here and is rethrown as IOException by the
            // catch, and the original body is closed in every case.
            String data = jsonObject.getString("data");
            int code = jsonObject.getInt("code");
            String message = jsonObject.getString("msg");
            if (data.equals("[]")) {
                // When data is exactly "[]", a BaseCallModel with null data is returned directly;
                // this cast holds only when T is BaseCallModel.
                return (T) new BaseCallModel(code, message, null);
            }
            // string() consumed the original body, so the saved text is wrapped again for Gson.
            ResponseBody body = ResponseBody.create(value.contentType(), content);
            JsonReader jsonReader = gson.newJsonReader(body.charStream());
            return adapter.read(jsonReader);
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            value.close();
        }
    }


}
