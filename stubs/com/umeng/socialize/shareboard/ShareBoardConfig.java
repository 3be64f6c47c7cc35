// Stand-in for the Umeng share SDK (not served by any registry): how the share board looks.
package com.umeng.socialize.shareboard;

/**
 * The text of the share board's cancel button.
 */
public class ShareBoardConfig {

    public String cancelButtonText = "取消";

    public ShareBoardConfig setCancelButtonText(String text) {
        cancelButtonText = text;
        return this;
    }
}
