// Stand-in for Android-PickerView (not served by any registry): a bottom dialog with a wheel of options.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * show() opens a dialog at the bottom: cancel and confirm buttons over a wheel of the options; confirm reports
 * the wheel's index to the listener.
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder options;
    private List<T> items;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    public void show() {
        Dialog dialog = new Dialog(options.context);
        NumberPicker wheel = new NumberPicker(options.context);
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(labels);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, labels.length - 1));
        wheel.setValue(Math.min(options.selectOption, wheel.getMaxValue()));
        wheel.setWrapSelectorWheel(false);
        // NumberPicker only has setTextSize and setTextColor from Android 10 (API 29). Below that,
        // the builder's contentTextSize and textColorCenter are ignored in this stub, unlike
        // Android-PickerView, whose own wheel applies them on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize,
                    options.context.getResources().getDisplayMetrics()));
            wheel.setTextColor(options.textColorCenter);
        }
        Button cancel = button("取消", options.cancelColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button submit = button(options.submitText, options.submitColor);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (!items.isEmpty()) options.listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        });
        LinearLayout buttons = new LinearLayout(options.context);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(buttons);
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private Button button(String text, int color) {
        Button button = new Button(options.context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.buttonTextSize);
        button.setBackgroundColor(0);
        return button;
    }
}
