/*
 * Backs a ViewPager with fragments and their tab titles, kept in two parallel lists. addFragment
 * appends to both lists together, so getItem and getPageTitle read the same index. getCount
 * follows the fragment list.
 */
package com.vellavel.fresh.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SlidingPageAdapter extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    private List<Fragment> lists = new ArrayList<>();

    public SlidingPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Fragment getItem(int position) {
        return lists.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The index is valid whenever the pager's position is, because titles and lists always
        // grow together.
        return titles.get(position);
    }

    /**
     * A null fragment is skipped along with its title. A null title is replaced by the default
     * label, which keeps both lists the same length.
     */
    public void addFragment(Fragment fragment, String title) {
        if (fragment != null) {
            lists.add(fragment);
            if(title!=null){
                titles.add(title);
            }else {
                titles.add("未命名");
            }
        }
    }

    /**
     * Returns the live list; changing it outside addFragment can split it from the titles.
     */
    public List<Fragment> getList() {
        return lists;
    }

    /**
     * Returns the live title list, in step with getList().
     */
    public List<String> getTitles() {
        return titles;
    }

}
