/*
 * Keeps one shared loading dialog, built once from the context of the first getInstance call;
 * destroy dismisses it and clears the instance so the next call builds a new dialog with a new
 * context.
 */
package com.vellavel.fresh.view;

import android.content.Context;

public class LoadingHelper {
    private static LoadingHelper INSTANCE;
    protected LoadingDialog mLoadingDialog;
    private LoadingDialog.Builder mBuilder;
    public static LoadingHelper getInstance(Context context) {
        if (INSTANCE == null)
            INSTANCE = new LoadingHelper(context);
        return INSTANCE;
    }

    private LoadingHelper(Context context) {
        init(context);
    }

    private void init(Context context) {
        mBuilder = new LoadingDialog.Builder(context);
        mBuilder.setCancelable(false);
        mBuilder.setShowMessage(false);
        mBuilder.setCancelOutside(true);
        mLoadingDialog = mBuilder.create();
    }

    public LoadingHelper setMessage(String message) {
        mBuilder.setDesc(message);
        return this;
    }

    public void show() {
        // Showing is skipped while the dialog is already visible; exceptions from show or dismiss
        // are printed, not thrown.
        if (!mLoadingDialog.isShowing()) {
            try {
                mLoadingDialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }

    public void dimiss() {
        try {
            mLoadingDialog.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void destroy() {
        dimiss();
        INSTANCE = null;
    }
}
