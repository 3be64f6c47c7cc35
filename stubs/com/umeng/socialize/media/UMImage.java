// Stand-in for the Umeng share SDK (not served by any registry): an image to share.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image given by its URL.
 */
public class UMImage {

    public final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
