/*
 * Shows a web page in a WebView, with a spinner dialog during each page load and an alert when no
 * network is connected. onCreate builds the dialog, configures the WebView with the two client
 * fields and loads an address taken from a string resource. webViewClientCalendar shows the dialog
 * when a page starts, dismisses it when the page finishes and shows a toast on load errors.
 * chromeClient checks connectivity on each progress update. When the device is offline it opens an
 * alert whose OK button stops loading and closes the activity. The alertNoConnection field keeps
 * the alert from opening again while one is already on screen.
 */
package com.welterex.oc.agentportal;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import dwt.util.javascriptinterface.MyActivity;

public class LinkAadharActivity extends MyActivity {
    private String url="https://kyclink.licindia.in/UIDSeedingWebApp/";
    private WebView webView;

    ProgressDialog prgsDlogLoading;
    private AlertDialog alertNoConnection;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_aadhar);

        setTitle("Link Aadhar");
        getActionBar().setLogo(R.drawable.back_osea);
        getActionBar().setHomeButtonEnabled(true);
        webView=(WebView)findViewById(R.id.webView_link_aadhar);

        // Because the dialog can be cancelled neither by the back key nor by a touch outside it,
        // it closes only through the dismiss in onPageFinished.
        prgsDlogLoading= new ProgressDialog(this);
        prgsDlogLoading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        prgsDlogLoading.setMessage("Loading . . .");
        prgsDlogLoading.setCancelable(false);
        prgsDlogLoading.setCanceledOnTouchOutside(false);

        webView.setWebViewClient(webViewClientCalendar);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);
        webView.setWebChromeClient(chromeClient);
        // The two client fields are initialized with the instance before onCreate runs, so they
        // are ready to attach here.
        webView.loadUrl(getResources().getString(R.string.url_link_aadhar));
    }
    /**
     * loadURL sends any address through the same clients, so later loads get the same spinner and
     * connectivity checks.
     */
    public void loadURL(String strURL)
    {
        webView.loadUrl(strURL);
    }
    WebViewClient webViewClientCalendar=new WebViewClient()
    {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            System.out.println("Loading URL: " +url);

            // The isShowing guard prevents a second show call when another page starts while the
            // dialog is still up.
            if(!prgsDlogLoading.isShowing())
                prgsDlogLoading.show();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // This callback only shows a toast and leaves the dialog alone, so the dialog stays up
            // until onPageFinished dismisses it.
            Toast.makeText(LinkAadharActivity.this, "Site not working", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if(prgsDlogLoading.isShowing())
                prgsDlogLoading.dismiss();
        }
    };
    /**
     * Progress updates can arrive many times during one load, which is why the check below tests
     * whether an alert is already showing.
     */
    WebChromeClient chromeClient= new WebChromeClient () {
        public void onProgressChanged(WebView view, int progress) {
            // Runs on every progress update; while offline a new alert is created only when none
            // is showing.
            if (!hasConnection() && (alertNoConnection == null || !alertNoConnection.isShowing())) {
                showAlertDialogNoInternetConnection(LinkAadharActivity.this, "Agent Portal");
            }
        }
    };
    /**
     * The networks are tested in order: Wi-Fi, then mobile, then the active network. The method
     * returns true at the first connected one and false when none is connected.
     */
    public boolean hasConnection() {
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

    public void showAlertDialogNoInternetConnection(Context context, String title){
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // The alert is stored before it is shown so that onProgressChanged can tell through
        // isShowing whether an alert is already on screen.
        alertNoConnection = alertDialog;
        alertDialog.setMessage("No Internet Connection, Please try again!");
        alertDialog.setTitle(title);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Loading is stopped before finish so the WebView does not keep fetching while the
                // activity closes.
                webView.stopLoading();
                finish();
            }
        });
        // If show throws, the stack trace is printed and no alert appears. The next offline
        // progress update will then try again, because the stored alert is not showing.
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
