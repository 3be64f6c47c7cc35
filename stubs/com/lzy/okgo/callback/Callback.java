// Stand-in for OkGo 3 (not served by any registry): what a request reports to, on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/**
 * Turns the HTTP response into the body type (on the network thread) and receives the outcome.
 */
public abstract class Callback<T> {

    /** Reads the body; called off the main thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /** A failed request (body null) or an HTTP error status (body converted as usual). */
    public void onError(Response<T> response) {
    }

    public void downloadProgress(Progress progress) {
    }
}
