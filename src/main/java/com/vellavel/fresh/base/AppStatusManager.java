package com.vellavel.fresh.base;

/**
 * Process-wide app status (values from AppStatusConstant). A new process starts as
 * STATUS_FORCE_KILLED until the splash screen sets STATUS_NORMAL, so a screen restored after the
 * process was killed relaunches the app.
 */
public class AppStatusManager {
    private static AppStatusManager instance;
    private int appStatus = AppStatusConstant.STATUS_FORCE_KILLED;

    private AppStatusManager() {
    }

    public static synchronized AppStatusManager getInstance() {
        if (instance == null) {
            instance = new AppStatusManager();
        }
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
