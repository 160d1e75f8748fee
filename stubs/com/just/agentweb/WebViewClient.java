// Stand-in for AgentWeb 4.x (com.just.agentweb, not served by any registry here): only the members this app calls.
package com.just.agentweb;

/** The app's client base: AgentWeb routes the WebView's callbacks to it. */
public class WebViewClient extends android.webkit.WebViewClient {
    public WebViewClient() {
    }
}
