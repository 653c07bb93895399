/*
 * Turns an HTTP response body into a T by reading the whole body as text and passing it to the
 * Gson adapter chosen by the factory.
 */
package com.pelratro.soft.httplibrary.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String actualResponse = value.string();
        MediaType contentType = value.contentType();
        // The content type's charset is used when present; a missing content type or charset falls
        // back to UTF-8.
        Charset charset = contentType != null ? contentType.charset(StandardCharsets.UTF_8): StandardCharsets.UTF_8;

        ByteArrayInputStream inputStream = new ByteArrayInputStream(actualResponse.getBytes(charset));
        Reader reader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            return adapter.read(jsonReader);
        } finally {
            // Closing in finally releases the body even when the adapter throws on malformed JSON.
            value.close();
        }
    }
}
