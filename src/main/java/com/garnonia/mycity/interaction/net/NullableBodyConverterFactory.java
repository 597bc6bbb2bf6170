/*
 * Wraps the next response converter in the Retrofit chain so that a body whose declared length is
 * zero becomes null instead of reaching the parser.
 */
package com.garnonia.mycity.interaction.net;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullableBodyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Fetches the converter registered after this factory, which in ApiClient is the Gson one.
        Converter<ResponseBody, Object> delegate
                = (Converter<ResponseBody, Object>) retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                return readBody(value);
            }

            public Object readBody(ResponseBody body) throws IOException {
                // Only an explicit zero counts; an unknown length, reported as -1, still goes to
                // the delegate.
                if (body.contentLength() == 0L) {
                    return null; // Nullify response.
                }
                return delegate.convert(body);
            }
        };
    }
}
