/*
 * Retrofit converter factory that writes request bodies as JSON and parses response bodies, both
 * with one Gson instance in lenient mode. For each type Retrofit asks about, it looks up a Gson
 * TypeAdapter and wraps it in a request or response converter. Request bodies are always encoded
 * as UTF-8 and sent with a JSON media type. Responses are read through the body's own character
 * stream.
 */
package com.pelratro.soft.httplibrary.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory2 extends Converter.Factory {
    /**
     * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static GsonConverterFactory2 createDefault() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static GsonConverterFactory2 create(Gson gson) {
        return new GsonConverterFactory2(gson);
    }

    private final Gson gson;

    private GsonConverterFactory2(Gson gson) {
        // A null Gson fails here at construction rather than at the first conversion.
        Objects.requireNonNull(gson, "gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    /**
     * Non-static inner class, so each converter also keeps a reference to the factory that created
     * it.
     */
    public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // OkHttp's charStream takes the charset from the response Content-Type and falls back
            // to UTF-8.
            JsonReader jsonReader = gson.newJsonReader(value.charStream());
            // Lenient reading accepts input that strict parsing rejects, such as unquoted names or
            // single-quoted strings.
            jsonReader.setLenient(true);
            try {
                T result = adapter.read(jsonReader);
                return result;
            } finally {
                // Closing in finally releases the body even when parsing throws.
                value.close();
            }
        }
    }

    public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
        private final Charset charset = Charset.forName("UTF-8");
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            // Gson writes characters to this writer, which encodes them as UTF-8 bytes into the
            // in-memory buffer.
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), charset);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            jsonWriter.setLenient(true);
            adapter.write(jsonWriter, value);
            // Closing flushes the OutputStreamWriter into the buffer; reading the bytes before
            // this could miss output still held in the writer.
            jsonWriter.close();

            // The body is built from a snapshot of the buffered bytes with the fixed JSON UTF-8
            // media type.
            return RequestBody.create(mediaType, buffer.readByteString());
        }
    }
}
