/*
 * Shows a web page in a WebView and, after each page finishes, injects JavaScript that hides most
 * of the page and leaves a chosen block visible. onCreate installs CustomWebViewClient before the
 * first load. That client owns one ProgressDialog that is shown when the client is constructed and
 * again whenever a page starts. onPageStarted hides the WebView. onPageFinished checks
 * connectivity, picks a script by the page URL, then dismisses the dialog and reveals the view.
 * Each finished page therefore follows the same order: dialog shown, view hidden, script run,
 * dialog dismissed, view shown.
 */
package com.welterex.oc.agentportal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class Ifsccode extends Activity {

    /**
     * Second_Url ends with "b1", so a page at this address takes the first branch in
     * onPageFinished. Third_Url ends with "BankId=16" and contains "BankId", so a page there takes
     * the second branch.
     */
    public String Second_Url = "http://www.ifsccodebank.com/canara-bank-ifsc-code/16/b1";
    public String Third_Url = "http://www.ifsccodebank.com/canara-bank-ifsc-code/16/b1?BankId=16";
    private WebView mWebView;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ifsccode);
        setTitle("IFSC CODE");
        getActionBar().setLogo(R.drawable.back_osea);
        getActionBar().setHomeButtonEnabled(true);
        mWebView = (WebView) findViewById(R.id.ifsccodeweb);
        // The client must be installed before loadUrl so the first page already goes through the
        // hide, inject and reveal sequence. Constructing it also shows the progress dialog right
        // away through its field initializer.
        mWebView.setWebViewClient(new CustomWebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The first page's URL neither ends with "b1" nor contains "BankId", so it gets the script
        // from the final else branch.
        mWebView.loadUrl("http://www.ifsccodebank.com/");
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Pressing back closes the whole activity and does not step back through pages visited inside
     * the WebView.
     */
    public void onBackPressed() {
        finish();
    }
    private class CustomWebViewClient extends WebViewClient {
        /**
         * The field initializer runs once, when the client is created in onCreate, and the final
         * true makes the dialog indeterminate. The same dialog instance is re-shown in
         * onPageStarted and dismissed in onPageFinished for every page, so it is never recreated.
         */
        final ProgressDialog pd = ProgressDialog.show(Ifsccode.this, "", "Please wait your data is being processed...", true);

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The view stays invisible while the page loads, so the page is not seen before the
            // script hides parts of it. Every path through onPageFinished makes it visible again.
            mWebView.setVisibility(View.INVISIBLE);
            pd.show();
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            {

                // Without a connection a toast appears, the dialog is dismissed and the view is
                // shown without the hiding script.
                if (hasConnection()) {
                    // The branches are checked in order, so a URL that ends with "b1" and also
                    // contains "BankId" gets the first script. For example, "...?BankId=16" fails
                    // endsWith("b1") and matches contains("BankId"), which selects the second
                    // script.
                    if(url.endsWith("b1")){
                        // The statements run in sequence inside one try block. If a lookup finds
                        // no element at its index, for example when the page has fewer than 26
                        // span elements and index 25 is undefined, reading .style throws. The
                        // empty catch then ends the script silently, and every later statement is
                        // skipped, including the ones that show the kept blocks and hide the
                        // footer.
                        view.loadUrl("javascript:(function setText() { try{ " +
                                "document.getElementsByClassName('container row')[0].style.display = 'none'; " +
                                "document.getElementsByClassName('container row')[1].style.display = 'none';" +
                                "document.getElementsByClassName('container row')[2].style.display = 'none';" +
                                "document.getElementsByClassName('container row')[3].style.display = 'none';" +
                                "document.getElementsByClassName('one-third column boxmobile')[0].style.display = 'none';" +
                                "document.getElementById('BC_ddlBank').selectedIndex =0;" +
                                "document.getElementsByClassName('container row')[7].style.display = 'none';" +
                                "document.getElementsByClassName('container row')[8].style.display = 'none'; " +
                                "document.getElementsByClassName('container')[9].style.display = 'none';" +
                                "document.getElementsByClassName('sixteen columns')[4].style.display = 'none';" +
                                "document.getElementsByTagName('span')[25].style.display = 'none';" +
                                "document.getElementsByTagName('span')[26].style.display = 'none';" +
                                "document.getElementsByTagName('span')[6].style.display = 'none';" +
                                "document.getElementsByTagName('span')[8].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[2].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[3].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[4].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[5].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[6].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[7].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[8].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[9].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[10].style.display = 'none';" +
                                "document.getElementsByClassName('sixteen columns box')[2].style.display = 'block';" +
                                "document.getElementsByClassName('container row')[5].style.display = 'block';" +
                                "document.getElementsByClassName('scrollToTop')[0].style.display = 'none';" +
                                "document.getElementsByClassName('footer')[0].style.display = 'none'; }" +
                                "catch(err){} })()");
                        // The dialog is dismissed and the view revealed right after the script is
                        // handed to loadUrl, without waiting for any result from the script.
                        pd.dismiss();
                        mWebView.setVisibility(View.VISIBLE);
                    }
                    else if(url.contains("BankId")){

                        // The second script matches the others except that it also hides span
                        // elements 32 and 33, which only pages whose URL contains "BankId"
                        // receive.
                        view.loadUrl("javascript:(function setText() { try{ " +
                                "document.getElementsByClassName('container row')[0].style.display = 'none'; " +
                                "document.getElementsByClassName('container row')[1].style.display = 'none';" +
                                "document.getElementsByClassName('container row')[2].style.display = 'none';" +
                                "document.getElementsByClassName('container row')[3].style.display = 'none';" +
                                "document.getElementsByClassName('one-third column boxmobile')[0].style.display = 'none';" +
                                "document.getElementById('BC_ddlBank').selectedIndex =0;" +
                                "document.getElementsByClassName('container row')[7].style.display = 'none';" +
                                "document.getElementsByClassName('container row')[8].style.display = 'none'; " +
                                "document.getElementsByClassName('container')[9].style.display = 'none';" +
                                "document.getElementsByClassName('sixteen columns')[4].style.display = 'none';" +
                                "document.getElementsByTagName('span')[25].style.display = 'none';" +
                                "document.getElementsByTagName('span')[26].style.display = 'none';" +
                                "document.getElementsByTagName('span')[6].style.display = 'none';" +
                                "document.getElementsByTagName('span')[8].style.display = 'none';" +
                                "document.getElementsByTagName('span')[32].style.display = 'none';" +
                                "document.getElementsByTagName('span')[33].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[2].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[3].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[4].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[5].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[6].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[7].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[8].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[9].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[10].style.display = 'none';" +
                                "document.getElementsByClassName('sixteen columns box')[2].style.display = 'block';" +
                                "document.getElementsByClassName('container row')[5].style.display = 'block';" +
                                "document.getElementsByClassName('scrollToTop')[0].style.display = 'none';" +
                                "document.getElementsByClassName('footer')[0].style.display = 'none'; }" +
                                "catch(err){} })()");
                        pd.dismiss();
                        mWebView.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        // The script in this branch is the same as the "b1" script, and it applies
                        // to every other URL, including the first page loaded in onCreate.
                        view.loadUrl("javascript:(function setText() { try{ " +
                                "document.getElementsByClassName('container row')[0].style.display = 'none'; " +
                                "document.getElementsByClassName('container row')[1].style.display = 'none';" +
                                "document.getElementsByClassName('container row')[2].style.display = 'none';" +
                                "document.getElementsByClassName('container row')[3].style.display = 'none';" +
                                "document.getElementsByClassName('one-third column boxmobile')[0].style.display = 'none';" +
                                "document.getElementById('BC_ddlBank').selectedIndex =0;" +
                                "document.getElementsByClassName('container row')[7].style.display = 'none';" +
                                "document.getElementsByClassName('container row')[8].style.display = 'none'; " +
                                "document.getElementsByClassName('container')[9].style.display = 'none';" +
                                "document.getElementsByClassName('sixteen columns')[4].style.display = 'none';" +
                                "document.getElementsByTagName('span')[25].style.display = 'none';" +
                                "document.getElementsByTagName('span')[26].style.display = 'none';" +
                                "document.getElementsByTagName('span')[6].style.display = 'none';" +
                                "document.getElementsByTagName('span')[8].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[2].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[3].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[4].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[5].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[6].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[7].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[8].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[9].style.display = 'none';" +
                                "document.getElementsByTagName('tr')[10].style.display = 'none';" +
                                "document.getElementsByClassName('sixteen columns box')[2].style.display = 'block';" +
                                "document.getElementsByClassName('container row')[5].style.display = 'block';" +
                                "document.getElementsByClassName('scrollToTop')[0].style.display = 'none';" +
                                "document.getElementsByClassName('footer')[0].style.display = 'none'; }" +
                                "catch(err){} })()");
                        pd.dismiss();
                        mWebView.setVisibility(View.VISIBLE);
                    }

                } else {
                    // The toast uses the application context rather than the activity. It appears
                    // once for every page that finishes while no network is connected.
                    Toast.makeText(getApplicationContext(), "Please Connect With Working Internet.", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                    mWebView.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * The networks are checked in a fixed order: Wi-Fi first, then mobile, then whatever
         * network is active. The method returns true at the first one that reports connected and
         * logs which check matched. It returns false only when all three are null or disconnected.
         */
        public boolean hasConnection() {
            // getSystemService is called on the enclosing Ifsccode activity, since this inner
            // class has no context of its own.
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiNetwork != null && wifiNetwork.isConnected()) {
                Log.v("in HasConnection", "WIFI Enabled device");
                return true;
            }
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNetwork != null && mobileNetwork.isConnected()) {
                Log.v("in HasConnection", "GPRS Enabled device");
                return true;
            }
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                Log.v("in HasConnection", "Other Network Enabled device");
                return true;
            }
            return false;
        }
    }
}
