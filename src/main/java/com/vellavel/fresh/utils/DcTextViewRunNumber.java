package com.vellavel.fresh.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字滚动 TextView: startRun() counts up from 0 to the number given to setShowNum, in runCount
 * steps, and ends on that number with its decimals.
 */
public class DcTextViewRunNumber extends TextView {
    private static final long STEP_DELAY = 50;
    private int runCount = 30;
    private String showNum = "0";
    private int decimals;
    private int step;

    private final Runnable runStep = new Runnable() {
        @Override
        public void run() {
            step++;
            BigDecimal target = new BigDecimal(showNum);
            BigDecimal value = target.multiply(BigDecimal.valueOf(step)).divide(BigDecimal.valueOf(runCount), decimals, RoundingMode.DOWN);
            if (step >= runCount) {
                value = target.setScale(decimals, RoundingMode.HALF_UP);
            }
            setText(value.toPlainString());
            if (step < runCount) {
                postDelayed(this, STEP_DELAY);
            }
        }
    };

    public DcTextViewRunNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 滚动的步数
     */
    public void setRunCount(int runCount) {
        this.runCount = Math.max(1, runCount);
    }

    /**
     * The number to end on and how many decimals it shows.
     */
    public void setShowNum(String showNum, int decimals) {
        this.showNum = showNum;
        this.decimals = decimals;
    }

    public void startRun() {
        removeCallbacks(runStep);
        step = 0;
        post(runStep);
    }
}
