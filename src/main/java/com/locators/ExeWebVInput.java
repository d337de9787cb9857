package com.locators;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * Drives the locator form loaded in a screen's hidden input WebView: fills and submits its search,
 * and moves the result page into the screen's output WebView, the one WebView of its layout.
 */
public class ExeWebVInput {

    private final WebView webv_input;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public ExeWebVInput(WebView webv_input) {
        this.webv_input = webv_input;
        webv_input.getSettings().setJavaScriptEnabled(true);
        webv_input.addJavascriptInterface(this, "HTMLOUT");
    }

    /** Searches the doctor locator for the given station. */
    public void searchDoctorList(String station) {
        submitFirstField(station);
    }

    /** Searches the office locator for the given keyword. */
    public void searchBranchLocator(String keyword) {
        submitFirstField(keyword);
    }

    private void submitFirstField(String value) {
        String quoted = "'" + value.replace("\\", "\\\\").replace("'", "\\'") + "'";
        webv_input.loadUrl("javascript:(function(){var f=document.forms[0];"
                + "var t=f.querySelector('input[type=text],input:not([type])');t.value=" + quoted + ";f.submit();})()");
    }

    /** Hands the page now in the input WebView to processHTML. */
    public void copyHTML() {
        webv_input.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
    }

    /** Shows the given page in the output WebView. */
    @JavascriptInterface
    public void processHTML(final String html) {
        final Activity activity = (Activity) webv_input.getContext();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                WebView output = findWebView(activity.findViewById(android.R.id.content));
                if (output != null) {
                    output.loadDataWithBaseURL(webv_input.getUrl(), html, "text/html", "utf-8", null);
                }
            }
        });
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
