/*
 * Retrofit converter factory that uses one Gson instance in both directions. For each declared
 * request or response type it asks Gson for a TypeAdapter and wraps it in a request-body or
 * response-body converter. The Gson is fixed at creation and shared by every converter the factory
 * hands out.
 */
package com.pelratro.soft.httplibrary.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 将json对象转为javaBean的convert
 */

public class GsonConverterFactory extends Converter.Factory {
    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static GsonConverterFactory create() {
        // Falls back to a default-configured Gson when the caller supplies none.
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        // A null Gson fails at creation with a NullPointerException carrying "gson == null",
        // rather than later during a call.
        Objects.requireNonNull(gson, "gson == null");
        this.gson = gson;
    }

    //请求转为json数据
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    //json数据转换为javaBean
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        // The adapter is looked up from the full generic type, so a declared MultiplePager<Foo>
        // keeps Foo as the element type of its list.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
