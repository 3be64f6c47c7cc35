// Stand-in for Banner 1.4 (not served by any registry): hears taps on the banner.
package com.youth.banner.listener;

/**
 * Told which item (from 0) was tapped.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
