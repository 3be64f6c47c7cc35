package com.vellavel.fresh.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

/**
 * OkGo 公共请求头: headers added here go out with every later request (e.g. the login token).
 */
public class OkGoUtil {

    public static void addHeader(String key, String value) {
        HttpHeaders headers = new HttpHeaders();
        headers.put(key, value);
        OkGo.getInstance().addCommonHeaders(headers);
    }

    public static void clearHeader() {
        OkGo.getInstance().getCommonHeaders().clear();
    }
}
