package com.vellavel.fresh.home.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * Pager of the home page's category tab pages: a SlidingPageAdapter, whose fragment and title lists
 * HomeFragment clears and refills when the tabs are reloaded.
 */
public class HomeFragmentViewPagerAdapter extends SlidingPageAdapter {

    public HomeFragmentViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
