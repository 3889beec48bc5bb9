// Stand-in for App Inventor's WebViewer component, written from the screen's calls.
package com.google.appinventor.components.runtime;

import android.net.http.SslError;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web page shown in the screen's layout.
 */
public class WebViewer implements Component {
    private final WebView webView;
    private boolean ignoreSslErrors;

    public WebViewer(Form container) {
        this.webView = new WebView(container);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (ignoreSslErrors) {
                    handler.proceed();
                } else {
                    handler.cancel();
                }
            }
        });
        container.addView(this.webView);
    }

    public void Height(int height) {
        this.webView.getLayoutParams().height = length(height);
        this.webView.requestLayout();
    }

    public void Width(int width) {
        this.webView.getLayoutParams().width = length(width);
        this.webView.requestLayout();
    }

    public void IgnoreSslErrors(boolean ignoreSslErrors) {
        this.ignoreSslErrors = ignoreSslErrors;
    }

    public void GoToUrl(String url) {
        this.webView.loadUrl(url);
    }

    /**
     * -2 is fill parent; any other length is in pixels.
     */
    private static int length(int length) {
        // Only -2 is mapped here; App Inventor also treats -1 as automatic and -1000 and below as
        // percentages, which this stub passes on as pixels.
        return length == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : length;
    }
}
