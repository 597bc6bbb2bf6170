/*
 * Serializes Retrofit string-form parameters, such as @Field values, to JSON with Gson, leaving
 * primitives, void and String to Retrofit's default toString conversion.
 */
package com.garnonia.mycity.interaction.net;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonRequestBodyConverterFactory extends Converter.Factory {

    // Turns every parameter that is not a primitive, void or String into a JSON string
    @Override
    public Converter<?, String> stringConverter(Type type,
                                                Annotation[] annotations,
                                                Retrofit retrofit) {
        // Only plain classes are checked, so generic types like List<Foo> always go to JSON; a
        // boxed Integer 5 is not primitive and becomes the JSON text 5.
        if (type instanceof Class) {
            Class clazz = (Class) type;
            if (clazz.isPrimitive() || clazz == void.class || clazz == String.class) {
                // Returning null lets Retrofit try later factories and finally its built-in
                // toString converter.
                return null;
            }
        }
        return new GsonRequestBodyConverter();
    }

    /**
     * Raw Converter type, but convert returns the JSON String the factory's signature promises.
     */
    private static class GsonRequestBodyConverter implements Converter {
        private final Gson gson = new Gson();

        @Override
        public Object convert(Object value) throws IOException {
            return toJson(value);
        }

        public String toJson(Object value) throws IOException {
            return gson.toJson(value);
        }
    }
}
