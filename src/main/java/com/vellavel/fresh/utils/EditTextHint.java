package com.vellavel.fresh.utils;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.widget.EditText;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * 金额输入框: a small hint beside large input text, and input limited to a price.
 */
public class EditTextHint {
    private static final Pattern PRICE = Pattern.compile("\\d*(\\.\\d{0,2})?");

    /**
     * Shows the hint at hintSize sp and the typed text at textSize sp.
     */
    public static void setTextHint(EditText editText, int hintSize, int textSize) {
        CharSequence hint = editText.getHint();
        SpannableString spannable = new SpannableString(hint == null ? "" : hint);
        spannable.setSpan(new AbsoluteSizeSpan(hintSize, true), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(spannable));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * 限制输入为金额: digits with at most one point and two decimals; a leading point becomes
     * "0.". Filters already set (e.g. maxLength) stay.
     */
    public static void setPricePoint(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                if (!PRICE.matcher(result).matches()) {
                    return "";
                }
                if (result.startsWith(".") && dstart == 0) {
                    return "0" + source.subSequence(start, end);
                }
                return null;
            }
        };
        InputFilter[] filters = editText.getFilters();
        InputFilter[] newFilters = Arrays.copyOf(filters, filters.length + 1);
        newFilters[filters.length] = filter;
        editText.setFilters(newFilters);
    }
}
