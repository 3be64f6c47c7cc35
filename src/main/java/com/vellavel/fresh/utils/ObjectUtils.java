package com.vellavel.fresh.utils;

import java.util.Collection;
import java.util.Map;

/**
 * 判空工具.
 */
public class ObjectUtils {

    /**
     * True for null, an empty text, an empty collection (JSONArray too), and an empty map
     * (JSONObject too).
     */
    public static boolean isNullOrEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        return false;
    }
}
