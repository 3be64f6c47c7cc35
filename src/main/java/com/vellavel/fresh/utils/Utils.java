/*
 * Holds image-path helpers; isGifUrl tells whether a URL string ends in "gif".
 */
package com.vellavel.fresh.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class Utils {
    private void isAvilablePic(String path) {

        if (!TextUtils.isEmpty(path)) {
            if (!path.toLowerCase().endsWith("png")
                    && !path.toLowerCase().endsWith("jpg")
                    && !path.toLowerCase().endsWith("bmp")
                    && !path.toLowerCase().endsWith("dib")
                    && !path.toLowerCase().endsWith("jpeg")
                    && !path.toLowerCase().endsWith("jfif")
                    && !path.toLowerCase().endsWith("jpe")
                    && !path.toLowerCase().endsWith("tif")
                    && !path.toLowerCase().endsWith("tiff")
                    && !path.toLowerCase().endsWith("gif")
                    && !path.toLowerCase().endsWith("swf")
                    && !path.toLowerCase().endsWith("svg")) {
            }
        }
    }

    public static boolean isGifUrl(String imgUrl){
        if(imgUrl!=null && imgUrl.trim().length()!=0){
            // matches() needs the whole string to fit, so ".*?(gif)" is true only when the text
            // ends with lowercase gif: "a/b.gif" matches, "a/b.gif?x=1" and "a/b.GIF" do not. Null
            // or blank input returns false before the pattern runs.
            return Pattern.compile(".*?(gif)").matcher(imgUrl).matches();
        }
        return false;
    }
}
