package com.vellavel.fresh.web;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.vellavel.fresh.event.CheapFoodActivity_H5_Event;

import org.greenrobot.eventbus.EventBus;

/**
 * JS object "android" of the CheapFoodActivity_H5 page: the page asks for a screen change and the activity,
 * subscribed to CheapFoodActivity_H5_Event, performs it on the main thread.
 */
public class AndroidInterface_CheapFoodActivity_H5 {

    public AndroidInterface_CheapFoodActivity_H5(AgentWeb agent, Context context) {
    }

    /**
     * Called by the page script as android.jumpActivity(type): 1 = home tab, 2 = cart tab.
     */
    @JavascriptInterface
    public void jumpActivity(int type) {
        EventBus.getDefault().post(new CheapFoodActivity_H5_Event(type));
    }
}
