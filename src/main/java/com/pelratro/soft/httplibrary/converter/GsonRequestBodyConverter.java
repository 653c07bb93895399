/*
 * Retrofit calls convert for each body value. The adapter writes the value as JSON through a UTF-8
 * writer into an okio buffer. The buffer's bytes then become a request body with the fixed media
 * type.
 */
package com.pelratro.soft.httplibrary.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;

/**
 * javaBean 转为 UTF-8 的 json 请求体
 */
final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * Parsed once and shared by every converter instance.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    /**
     * Used only to create the JsonWriter, so the writer follows this Gson's settings.
     */
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        JsonWriter jsonWriter = gson.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8));
        adapter.write(jsonWriter, value);
        // Closing flushes the writer into the buffer; reading before this could give an empty or
        // partial body.
        jsonWriter.close();
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
