/*
 * Inflates layout_titlebar into itself and configures every part once, in the constructor, from
 * the TitleBarView styleable. After that, the only changes callers can make are the click
 * listeners on the left and right containers.
 */
package com.telmerix.titlebar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmerix.titlebar.R;

/**
 * 标题栏: a left icon, a centre title and a right icon or text, set from the TitleBarView
 * attributes. The left and right parts take taps only once a listener is set for them; until
 * then a tap falls through to the bar itself.
 */
public class TitleBarView extends FrameLayout {
    /**
     * rightVisibility: 0 hides the right part, 1 shows rightSrc, 2 shows rightText.
     */
    private static final int RIGHT_IMAGE = 1;
    private static final int RIGHT_TEXT = 2;

    /**
     * Only the two containers are kept as fields, because listeners are attached after
     * construction; the inner views are needed only while the attributes are read.
     */
    private final View rl_left;
    private final View rl_right;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true the layout's views become children of this FrameLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this, true);
        rl_left = findViewById(R.id.rl_left);
        rl_right = findViewById(R.id.rl_right);
        ImageView icon_left = findViewById(R.id.icon_left);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageView icon_right = findViewById(R.id.icon_right);
        TextView tv_right = findViewById(R.id.tv_right);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        tv_title.setText(a.getString(R.styleable.TitleBarView_centerText));
        if (a.hasValue(R.styleable.TitleBarView_centerTextColor)) {
            tv_title.setTextColor(a.getColor(R.styleable.TitleBarView_centerTextColor, 0));
        }
        if (a.hasValue(R.styleable.TitleBarView_centerTextSize)) {
            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps setTextSize from
            // scaling the value again as sp.
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.TitleBarView_centerTextSize, 0));
        }
        tv_title.setVisibility(a.getBoolean(R.styleable.TitleBarView_centerVisibility, true) ? VISIBLE : GONE);

        Drawable leftSrc = a.getDrawable(R.styleable.TitleBarView_leftSrc);
        // Without leftSrc the icon keeps whatever the layout sets.
        if (leftSrc != null) {
            icon_left.setImageDrawable(leftSrc);
        }
        rl_left.setVisibility(a.getBoolean(R.styleable.TitleBarView_leftVisibility, true) ? VISIBLE : GONE);

        Drawable rightSrc = a.getDrawable(R.styleable.TitleBarView_rightSrc);
        String rightText = a.getString(R.styleable.TitleBarView_rightText);
        // When rightVisibility is unset, text wins over an image. Both set gives 2, showing only
        // the text; neither gives 0, hiding both. rl_right itself is never hidden, only its
        // children.
        int rightShown = a.getInt(R.styleable.TitleBarView_rightVisibility, rightText != null ? RIGHT_TEXT : rightSrc != null ? RIGHT_IMAGE : 0);
        // Set even when hidden; a null drawable clears the icon.
        icon_right.setImageDrawable(rightSrc);
        icon_right.setVisibility(rightShown == RIGHT_IMAGE ? VISIBLE : GONE);
        tv_right.setText(rightText);
        if (a.hasValue(R.styleable.TitleBarView_rightTextColor)) {
            tv_right.setTextColor(a.getColor(R.styleable.TitleBarView_rightTextColor, 0));
        }
        if (a.hasValue(R.styleable.TitleBarView_rightTextSize)) {
            tv_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.TitleBarView_rightTextSize, 0));
        }
        tv_right.setVisibility(rightShown == RIGHT_TEXT ? VISIBLE : GONE);
        // Recycled only after the last attribute read, since the TypedArray must not be used
        // afterwards.
        a.recycle();
    }

    /**
     * 左侧(返回)点击
     */
    public void setLeftListener(View.OnClickListener listener) {
        rl_left.setOnClickListener(listener);
    }

    /**
     * 右侧(图标或文字)点击
     */
    public void setRightListener(View.OnClickListener listener) {
        rl_right.setOnClickListener(listener);
    }
}
