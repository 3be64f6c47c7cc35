package com.telmerix.utils.utils;

/**
 * 项目通用工具; the app's own ProjectUtil extends it.
 */
public class ProjectUtil {

    /**
     * value, or "" when value is null.
     */
    public static String ifNUll(String value) {
        return StringUtil.ifNUll(value, "");
    }
}
