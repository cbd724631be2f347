/*
 * Gson adapter that never fails on a String field: JSON null becomes "", a number comes back as
 * its text (42 gives "42"), and a boolean, object or array is skipped and read as "".
 */
package com.ralnelin.kredreader.network;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StringTypeAdapter extends TypeAdapter<String> {
    @Override
    public void write(JsonWriter jsonWriter, String str) throws IOException {
        try {
            jsonWriter.value(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String read(JsonReader jsonReader) throws IOException {
        String str = "";
        try {
            JsonToken token = jsonReader.peek();
            if (JsonToken.NULL == token) {
                jsonReader.nextNull();
                return "";
            }
            str = jsonReader.nextString();
        } catch (Exception e) {
            // skipValue consumes the unreadable value so the reader stays positioned at the next
            // field.
            jsonReader.skipValue();
        }
        return str;
    }
}
