package com.telmerix.utils.utils;

/**
 * 字符串工具.
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * value, or defaultValue when value is null.
     */
    public static String ifNUll(String value, String defaultValue) {
        return value == null ? defaultValue : value;
    }
}
