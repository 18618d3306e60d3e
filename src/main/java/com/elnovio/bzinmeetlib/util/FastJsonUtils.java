package com.elnovio.bzinmeetlib.util;

import com.alibaba.fastjson.JSON;

/**
 * JSON to bean through fastjson.
 */
public class FastJsonUtils {

    public static <T> T getJsonToBean(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }
}
