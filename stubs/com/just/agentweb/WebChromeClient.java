// Stand-in for AgentWeb (not served by any registry): the chrome client type its users subclass.
package com.just.agentweb;

/**
 * Android's WebChromeClient under AgentWeb's name.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
