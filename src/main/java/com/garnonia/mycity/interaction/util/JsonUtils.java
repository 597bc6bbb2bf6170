/*
 * Parses JSON text with one shared Gson instance; fromJsonToMap reuses fromJson with a
 * string-to-string map type.
 */
package com.garnonia.mycity.interaction.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class JsonUtils {

    /**
     * The holder class is loaded, and Gson built, only on the first call to fromJson.
     */
    private static class GsonHolder {
        public static Gson gson = new Gson();
    }

    /**
     * 将JSON串转换成指定的Bean
     */
    public static <T> T fromJson(String json, Type classType) {
        // Gson parses the string that co returns, not the raw argument.
        String content = com.jph.takephoto.a.a_2.co(json);
        return GsonHolder.gson.fromJson(content, classType);
    }

    /**
     * json to map
     */
    public static Map<String, String> fromJsonToMap(final String json) {

        return fromJson(json, new TypeToken<HashMap<String, String>>() {

        }.getType());

    }

}
