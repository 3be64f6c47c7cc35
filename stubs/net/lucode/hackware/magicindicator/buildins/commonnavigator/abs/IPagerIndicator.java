// Stand-in for MagicIndicator (not served by any registry): the mark under the selected tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/**
 * Told which title view is selected, to mark it.
 */
public interface IPagerIndicator {

    void onPageSelected(View selectedTitle);
}
