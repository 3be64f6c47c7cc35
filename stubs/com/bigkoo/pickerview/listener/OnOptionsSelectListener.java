// Stand-in for Android-PickerView (not served by any registry): hears the confirmed pick.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Told the picked indexes (only the first wheel is used here: the others are 0) and the confirm button.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
