/*
 * Converts between comma-separated strings, bracketed list strings and lists, and flattens a
 * fastjson JSONArray of objects into PHP-style array parameters; the two-argument
 * getPhpArrayString sends each object entry to the four-argument overload.
 */
package com.vellavel.fresh.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProjectUtil extends com.telmerix.utils.utils.ProjectUtil {

    /**
     * Splits on commas without trimming; String.split drops trailing empty pieces, so "a,b," gives
     * two items while "a,,b" keeps an empty middle one.
     */
    public static List<String> getImageListFromString(String imageUrls){
        List<String> imgList = new ArrayList<String>();
        if(StringUtils.isEmpty(imageUrls)){
            return imgList;
        }
        String[] split = imageUrls.split(",");
        imgList = new ArrayList<String>(split.length);

        Collections.addAll(imgList, split);

        return imgList;
    }

    public static String getNormalString(String data){
        if(StringUtils.isEmpty(data)){
            return "";
        }

        // Removes every space first, then the outer [" and "] pairs, then any leftover brackets;
        // for ["a"] the result is a.
        return data.replaceAll(" ", "")
                .replaceAll("\\[\"", "")
                .replaceAll("\"]", "")
                .replaceAll("\\[", "")
                .replaceAll("]", "");
    }

    public static String getListStringFromStringList(List<String> stringList){
        String str = "";

        if(stringList.size() > 0){
            // List.toString gives "[a, b]" for [a, b]; stripping spaces and brackets leaves "a,b",
            // the form getImageListFromString splits back. Spaces inside elements are removed too.
            str = stringList.toString()
                    .replaceAll(" ", "")
                    .replaceAll("\\[\"", "")
                    .replaceAll("\"]", "")
                    .replaceAll("\\[", "")
                    .replaceAll("]", "");

        }

        return str;
    }

    public static String getPhpArrayString(String key, JSONArray jsonArray) {
        if (TextUtils.isEmpty(key) || jsonArray == null || jsonArray.size() == 0) {//数组为空返回空字符串
            return "";
        }
        StringBuilder result = new StringBuilder(); // 构造的字符串

        for (int i = 0; i < jsonArray.size(); i++) {
            StringBuilder stringBuilder = new StringBuilder();
            Set<Map.Entry<String, Object>> entries = jsonArray.getJSONObject(i).entrySet();
            for (Map.Entry<String, Object> stringObjectEntry : entries) {
                String phpArrayString = getPhpArrayString(key, stringObjectEntry.getKey(), i, stringObjectEntry.getValue());
                // For key "goods" and [{"id":5}] this appends "&goods[0][id]=5"; nothing is
                // encoded, and entries follow each JSONObject's iteration order.
                stringBuilder.append("&").append(phpArrayString);
            }
            result.append(stringBuilder.toString());
        }
        return result.toString();
    }

    public static String getPhpArrayString(String key, String subKey, int position, Object value) {
        String phpStr = key+"["+position+"]";
        phpStr = phpStr + "["+subKey+"]";
        phpStr = phpStr + "="+value;

        return phpStr;
    }
}
