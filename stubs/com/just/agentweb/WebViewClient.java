// Stand-in for AgentWeb (not served by any registry): the web view client type its users pass in.
package com.just.agentweb;

/**
 * Android's WebViewClient under AgentWeb's name.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
