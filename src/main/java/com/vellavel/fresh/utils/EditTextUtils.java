/*
 * Appends an InputFilter that rejects a whole insertion when it holds a listed symbol or an
 * emoji-like character. Text already in the field is never changed.
 */
package com.vellavel.fresh.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * 输入框限制.
 */
public class EditTextUtils {
    /**
     * A single character class of ASCII and full-width symbols, so find() matches as soon as any
     * one of them appears.
     */
    private static final Pattern SPECIAL = Pattern.compile("[`~@#$%^&*()+=|{}\\[\\]<>/\\\\￥…（）【】]");

    /**
     * 禁止输入特殊字符和表情: an insertion holding one of them is dropped. Filters already set
     * (e.g. maxLength) stay.
     */
    public static void setEditTextInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the inserted range is checked, not the resulting text.
                CharSequence input = source.subSequence(start, end);
                if (SPECIAL.matcher(input).find()) {
                    // Rejects the entire insertion: pasting "a#b" inserts nothing at all.
                    return "";
                }
                for (int i = 0; i < input.length(); i++) {
                    int type = Character.getType(input.charAt(i));
                    // Surrogate halves catch characters outside the BMP, such as most emoji, and
                    // OTHER_SYMBOL catches BMP symbols such as ☺.
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                }
                return null;
            }
        };
        InputFilter[] filters = editText.getFilters();
        // The new filter goes after the existing ones instead of replacing them.
        InputFilter[] newFilters = Arrays.copyOf(filters, filters.length + 1);
        newFilters[filters.length] = filter;
        editText.setFilters(newFilters);
    }
}
