package com.telmerix.utils.utils;

import java.util.Collection;

/**
 * 集合工具.
 */
public class ListUtil {

    /**
     * True for null or an empty list (a JSONArray too).
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
