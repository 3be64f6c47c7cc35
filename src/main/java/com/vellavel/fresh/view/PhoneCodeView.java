/*
 * Places a row of CODE_LENGTH bordered TextViews under a transparent, cursorless numeric EditText
 * that fills the whole view, so taps and keyboard input go to the hidden field. After every text
 * change, the watcher copies the digits into the boxes and then notifies the listener. A listener
 * set later does not receive a replay of text already typed.
 */
package com.vellavel.fresh.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 短信验证码输入框: CODE_LENGTH boxes over one hidden numeric input. Each change reports onInput,
 * and the last digit reports onSucess with the whole code.
 */
public class PhoneCodeView extends FrameLayout {
    /**
     * Drives the number of boxes, the input length cap and the completion check together.
     */
    private static final int CODE_LENGTH = 6;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText editText;
    private OnInputListener onInputListener;

    public PhoneCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#2B2B2B"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            GradientDrawable border = new GradientDrawable();
            border.setStroke((int) density, Color.parseColor("#C4C4C4"));
            border.setCornerRadius(4 * density);
            box.setBackground(border);
            // Zero width with weight 1 gives each box an equal share of the row, and each box is
            // 48dp tall with 6dp side margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            params.setMargins((int) (6 * density), 0, (int) (6 * density), 0);
            row.addView(box, params);
            boxes[i] = box;
        }
        // The box row is added first so that the EditText, added later, lies on top of it.
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any default filters. The LengthFilter keeps the text to at most
        // CODE_LENGTH characters, so indexing the boxes never overflows.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // Transparent text and no background leave only the boxes visible, while the field still
        // takes focus and input.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setBackground(null);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, deletions included.
                String code = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Each box gets its digit or is cleared. With "123", the first three boxes
                    // show 1, 2 and 3 and the last three are emptied.
                    boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                // The boxes are updated before this check, so they stay in sync even with no
                // listener.
                if (onInputListener == null) {
                    return;
                }
                // Only exactly CODE_LENGTH characters count as complete. Deleting from 6 digits to
                // 5 reports onInput.
                if (code.length() == CODE_LENGTH) {
                    onInputListener.onSucess(code);
                } else {
                    onInputListener.onInput();
                }
            }
        });
        // Matches the parent in both directions so the hidden field covers the boxes and catches
        // taps anywhere on them.
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        /**
         * 验证码输入完整
         */
        void onSucess(String code);

        /**
         * Called for every change that leaves the code incomplete.
         */
        void onInput();
    }
}
