// Stand-in for the Umeng share SDK (not served by any registry): an entry of the share board.
package com.umeng.socialize.shareboard;

/**
 * mShowWord names the entry: "umeng_sharebutton_" and the platform in lower case (e.g. umeng_sharebutton_weixin).
 */
public class SnsPlatform {

    public String mShowWord;
}
