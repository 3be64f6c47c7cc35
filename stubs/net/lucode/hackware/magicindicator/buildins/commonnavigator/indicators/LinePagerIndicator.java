// Stand-in for MagicIndicator (not served by any registry): a line under the selected tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Draws a line at the bottom, under the whole selected tab or (MODE_WRAP_CONTENT) under its text.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private int mode = MODE_MATCH_EDGE;
    private View selectedTitle;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Only the first colour is kept here; the library keeps the whole list and blends between the
     * colours of neighbouring pages while the pager scrolls.
     */
    public void setColors(Integer... colors) {
        if (colors.length > 0) paint.setColor(colors[0]);
    }

    @Override
    public void onPageSelected(View selectedTitle) {
        this.selectedTitle = selectedTitle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selectedTitle == null) return;
        float left = selectedTitle.getLeft();
        float right = selectedTitle.getRight();
        if (mode == MODE_WRAP_CONTENT && selectedTitle instanceof TextView) {
            TextView text = (TextView) selectedTitle;
            float inset = (text.getWidth() - text.getPaint().measureText(text.getText().toString())) / 2;
            left += inset;
            right -= inset;
        }
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}
