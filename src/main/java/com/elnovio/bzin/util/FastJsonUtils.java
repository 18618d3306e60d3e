/*
 * Static helpers that pass straight to fastjson to convert between JSON text and beans, lists of
 * beans or lists of maps.
 */
package com.elnovio.bzin.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.util.List;
import java.util.Map;

public class FastJsonUtils {
    public static <T> T getJsonToBean(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /**
     * Returns true only when parsing as a JSON object finishes without throwing. Any exception
     * counts as not JSON.
     */
    public static boolean isJson(String content) {
        try {
            JSONObject.parseObject(content);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static String getBeanToJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> List<T> getJsonToList(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    /**
     * The anonymous TypeReference keeps the generic list-of-maps type at runtime, so fastjson
     * knows what to build.
     */
    public static List<Map<String, Object>> getJsonToListMap(String json) {
        return JSON.parseObject(json,
                new TypeReference<List<Map<String, Object>>>() {
                });
    }
}
