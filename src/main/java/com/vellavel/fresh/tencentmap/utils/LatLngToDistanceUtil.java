package com.vellavel.fresh.tencentmap.utils;

import java.text.DecimalFormat;

/**
 * Distance text of the place lists: whole metres below 1 km, else km with at most two decimals.
 */
public class LatLngToDistanceUtil {

    public static String getFormatDistance(double meters) {
        if (meters < 1000) {
            return (int) meters + "m";
        }
        return new DecimalFormat("#.##").format(meters / 1000) + "km";
    }
}
