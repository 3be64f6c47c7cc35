// Stand-in for SimpleRatingBar (not served by any registry): the rating bar the layouts use.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A BaseRatingBar: the stars change colour as they fill.
 */
public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
