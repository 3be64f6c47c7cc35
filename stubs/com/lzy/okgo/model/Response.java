// Stand-in for OkGo 3 (not served by any registry): the outcome handed to a callback.
package com.lzy.okgo.model;

/**
 * The converted body (null when the request failed) and a message: the HTTP reason or the failure.
 */
public class Response<T> {

    private final T body;
    private final String message;

    public Response(T body, String message) {
        this.body = body;
        this.message = message;
    }

    public T body() {
        return body;
    }

    public String message() {
        return message;
    }
}
