// Stand-in for MagicIndicator (not served by any registry): a text tab title that changes colour when selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * A SimplePagerTitleView; its colour changes as the selection does (tabs are selected, not scrolled through).
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
