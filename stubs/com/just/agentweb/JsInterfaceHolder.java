// Stand-in for AgentWeb (not served by any registry): hands Java objects to the page's JavaScript.
package com.just.agentweb;

/**
 * Makes an object's @JavascriptInterface methods callable from the page under a name.
 */
public interface JsInterfaceHolder {

    JsInterfaceHolder addJavaObject(String name, Object object);
}
