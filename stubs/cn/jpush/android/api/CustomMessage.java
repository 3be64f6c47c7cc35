// Stand-in for the JPush SDK (not served by any registry): a custom (in-app) push message.
package cn.jpush.android.api;

/**
 * The text of a custom message.
 */
public class CustomMessage {

    public String message;
}
