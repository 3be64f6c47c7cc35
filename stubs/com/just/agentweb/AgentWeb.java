// Stand-in for AgentWeb (not served by any registry): an Android WebView put into a parent view, with a progress bar.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WebView with JavaScript on, links opening in place and (useDefaultIndicator) a thin progress bar on top.
 */
public class AgentWeb {

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object object) {
                webView.addJavascriptInterface(object, name);
                return this;
            }
        };
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return method -> webView.evaluateJavascript(method + "()", null);
    }

    public WebLifeCycle getWebLifeCycle() {
        return () -> {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        };
    }

    /** Builds the web view into its parent; go(url) loads the page. */
    public static class AgentBuilder {

        private final Activity activity;
        private ViewGroup parent;
        private int index;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private WebViewClient webViewClient = new WebViewClient();
        private AgentWeb agentWeb;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        /** index -1 puts the web view after the parent's children. */
        public AgentBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.index = index;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        /** The client that hears of the page's loading; links still open in place. */
        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        @SuppressLint("SetJavaScriptEnabled")
        public AgentBuilder createAgentWeb() {
            FrameLayout frame = new FrameLayout(activity);
            WebView webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(webViewClient);
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            if (indicator) {
                ProgressBar progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                frame.addView(progress, new FrameLayout.LayoutParams(-1, 6));
                // Progress is heard through a chrome client set here, and this stub's builder
                // takes none from the caller, unlike AgentWeb's builder, which has
                // setWebChromeClient.
                webView.setWebChromeClient(new android.webkit.WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        progress.setProgress(newProgress);
                        progress.setVisibility(newProgress < 100 ? ProgressBar.VISIBLE : ProgressBar.GONE);
                    }
                });
            }
            parent.addView(frame, index, layoutParams);
            agentWeb = new AgentWeb(webView);
            return this;
        }

        /**
         * Empty in this stub, which returns the same builder because createAgentWeb already built
         * and added the web view; AgentWeb's ready() returns a PreAgentWeb, and go is called on
         * that.
         */
        public AgentBuilder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
