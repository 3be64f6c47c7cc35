// Stand-in for AgentWeb (not served by any registry): the web view's part in its screen's lifecycle.
package com.just.agentweb;

/**
 * Called from the screen's own lifecycle.
 */
public interface WebLifeCycle {

    /** Takes the web view out of its parent and destroys it, with its page, scripts and Java objects. */
    void onDestroy();
}
