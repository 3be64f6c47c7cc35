package com.vellavel.fresh.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时刻工具.
 */
public class DateUtils {

    /**
     * 时:分, e.g. "14:05"
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
    }

    /**
     * 判断当前时间是否在 [begin, end) 内. An end before the begin means the range runs past
     * midnight, e.g. 22:00 to 02:00.
     */
    public static boolean isCurrentInTimeScope(int beginHour, int beginMin, int endHour, int endMin) {
        Calendar now = Calendar.getInstance();
        int current = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int begin = beginHour * 60 + beginMin;
        int end = endHour * 60 + endMin;
        if (begin <= end) {
            return current >= begin && current < end;
        }
        return current >= begin || current < end;
    }
}
