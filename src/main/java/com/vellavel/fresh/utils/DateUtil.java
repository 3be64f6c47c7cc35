/*
 * Formats epoch-millisecond timestamps as Chinese-locale date strings in the device's default time
 * zone, with one pattern per public method.
 */
package com.vellavel.fresh.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳(毫秒)格式化.
 */
public class DateUtil {

    /**
     * e.g. "2021-05-20 14:30:05"
     */
    public static String getDateToString(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /**
     * 有效期日期, e.g. "2021.05.20"
     */
    public static String getTimesTwo(long time) {
        return format("yyyy.MM.dd", time);
    }

    /**
     * e.g. "2021-05-20 14:30"
     */
    public static String timesTwo(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * e.g. "2021-05-20"
     */
    public static String getTime(long time) {
        return format("yyyy-MM-dd", time);
    }

    /**
     * Builds a new SimpleDateFormat on each call, because that class keeps mutable state and must
     * not be shared between threads.
     */
    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
