package com.vellavel.fresh.base;

import android.app.Activity;

import java.util.Stack;

/**
 * 统一管理Activity: every BaseActivity registers here on create and leaves on destroy, so the
 * live screens are known in one place.
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }
}
