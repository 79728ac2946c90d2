/*
 * Gson adapter for String that writes a null as JSON null but reads an explicit JSON null back as
 * an empty string.
 */
package com.renridor.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StringAdapter extends TypeAdapter<String> {
    @Override
    public void write(JsonWriter writer, String str) throws IOException {
        if (str == null) {
            writer.nullValue();
        } else {
            writer.value(str);
        }
    }

    @Override
    public String read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // The null token must be consumed, or the reader would stay on it.
            reader.nextNull();
            return "";
        }
        // nextString also accepts a number token and returns its text.
        return reader.nextString();
    }
}
