// Stand-in for RxGalleryFinal (not served by any registry): receives a picker's result.
package cn.finalteam.rxgalleryfinal.rxbus;

import android.util.Log;

/**
 * Its onEvent gets the result; an exception thrown there is logged.
 */
public abstract class RxBusResultDisposable<T> {

    protected abstract void onEvent(T t) throws Exception;

    /** Hands the result to onEvent. */
    public final void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            Log.e("RxBusResultDisposable", "onEvent failed", e);
        }
    }
}
