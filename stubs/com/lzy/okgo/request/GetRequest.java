// Stand-in for OkGo 3 (not served by any registry): a GET whose parameters go in the query.
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * GET request; the text parameters are added to the URL's query.
 */
@SuppressWarnings("rawtypes")
public class GetRequest<T> extends Request<T, GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder build(HttpUrl url) {
        HttpUrl.Builder withQuery = url.newBuilder();
        for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
            withQuery.addQueryParameter(param.getKey(), param.getValue());
        }
        return new okhttp3.Request.Builder().url(withQuery.build()).get();
    }
}
