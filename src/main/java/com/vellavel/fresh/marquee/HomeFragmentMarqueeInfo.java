package com.vellavel.fresh.marquee;

/**
 * One marquee line of the home page: its text.
 */
public class HomeFragmentMarqueeInfo {

    private String title;

    public HomeFragmentMarqueeInfo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
