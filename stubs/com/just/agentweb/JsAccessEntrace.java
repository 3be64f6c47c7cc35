// Stand-in for AgentWeb (not served by any registry): calls into the page's JavaScript.
package com.just.agentweb;

/**
 * Runs a function of the page.
 */
public interface JsAccessEntrace {

    /** Calls the page's global function with this name, without arguments. */
    void quickCallJs(String method);
}
