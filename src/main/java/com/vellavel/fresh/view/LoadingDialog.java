/*
 * Builds a loading dialog entirely in code. The Builder collects text and cancel options, and
 * create() assembles a padded vertical panel holding a ProgressBar and an optional white TextView,
 * then puts it in a title-less dialog with a transparent window. create() does not show the
 * dialog, so the caller must call show(), and each call builds a new dialog.
 */
package com.vellavel.fresh.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框: a spinner on a dark rounded panel, with an optional line of text under it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * By default the text is shown and the dialog cannot be dismissed by the back key or by
         * touching outside.
         */
        private String desc = "加载中...";
        private boolean showMessage = true;
        private boolean cancelable = false;
        private boolean cancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setShowMessage(boolean showMessage) {
            this.showMessage = showMessage;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public LoadingDialog create() {
            // Converts dp to px. At density 3, the padding becomes 60px and the corner radius
            // 24px.
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (20 * density);
            LinearLayout panel = new LinearLayout(context);
            panel.setOrientation(LinearLayout.VERTICAL);
            panel.setGravity(Gravity.CENTER);
            panel.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            // A translucent black panel, drawn over the transparent window set below.
            background.setColor(Color.parseColor("#B3000000"));
            background.setCornerRadius(8 * density);
            panel.setBackground(background);
            panel.addView(new ProgressBar(context));
            if (showMessage) {
                TextView message = new TextView(context);
                message.setText(desc);
                message.setTextColor(Color.WHITE);
                // Half the panel padding separates the text from the spinner.
                message.setPadding(0, padding / 2, 0, 0);
                panel.addView(message);
            }

            LoadingDialog dialog = new LoadingDialog(context);
            // Must come before setContentView, because the window rejects feature requests once
            // content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(panel);
            // Without this, the default dialog frame would show around the rounded panel.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The order matters. Dialog.setCanceledOnTouchOutside(true) also turns cancelable on,
            // so cancelOutside true overrides cancelable false.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
