package com.vellavel.fresh.utils;

import java.math.BigDecimal;

/**
 * 精确的 double 运算 (through BigDecimal, so 16.0 - 12.5 gives exactly 3.5).
 */
public class DoubleUtil {

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }
}
