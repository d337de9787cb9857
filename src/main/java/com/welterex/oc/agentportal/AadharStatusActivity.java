/*
 * Shows a status lookup web page inside a WebView, hides parts of it with injected JavaScript once
 * it loads, and lets the user share a JPEG snapshot of what is on screen. onCreate configures the
 * WebView and loads the lookup URL from a string resource through loadURL. loadURL checks
 * connectivity first and otherwise raises a single no-connection alert. The WebViewClient calls
 * loadURL again with a javascript: URL whenever the finished page is the lookup URL. The
 * WebChromeClient rechecks the network on every progress change. The share menu item draws the
 * WebView into a bitmap, writes it under PolData on external storage and hands its URI to an app
 * chooser.
 */
package com.welterex.oc.agentportal;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import dwt.util.javascriptinterface.MyActivity;

import java.io.File;
import java.io.FileOutputStream;

public class AadharStatusActivity extends MyActivity {
    /**
     * Only read in loadURL, which dismisses it if it is showing before raising the offline alert.
     */
    private ProgressDialog loadingWebPage;
    /**
     * Filled from R.string.url_lookup_page in onCreate. onPageFinished compares each finished URL
     * to it, ignoring case, to decide whether to inject the hiding script.
     */
    private String LOOK_UP_PAGE_URL = "";
    String currentUrl;
    private LinearLayout layout_constraint;
    private WebView web_kyc_status;
    /**
     * Remembers the last offline alert so repeated connectivity checks, such as one per progress
     * event, do not stack several dialogs.
     */
    private AlertDialog noConnectionDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadhar_status);

        getActionBar().setTitle("PAN/AADHAR Status");

        web_kyc_status = (WebView) findViewById(R.id.web_kyc_status);

        /****************************************** Initialise Layout components *************************************************/
        layout_constraint = (LinearLayout) findViewById(R.id.layout_constraint);

        /**** Load URL Settings ***/
        web_kyc_status.setWebViewClient(webViewClient);
        // JavaScript must be enabled or the javascript: URL that onPageFinished loads would do
        // nothing.
        web_kyc_status.getSettings().setJavaScriptEnabled(true);
        web_kyc_status.getSettings().setBlockNetworkImage(false);
        web_kyc_status.getSettings().setBuiltInZoomControls(true);
        web_kyc_status.getSettings().setLoadsImagesAutomatically(true);
        // Neither form entries nor passwords typed into the page are kept by the WebView.
        web_kyc_status.getSettings().setSaveFormData(false);
        web_kyc_status.getSettings().setSavePassword(false);
        web_kyc_status.setWebChromeClient(chromeClient);
        // Read here rather than in the field initialiser because resources need the context that
        // the activity only has once it is attached.
        LOOK_UP_PAGE_URL = getResources().getString(R.string.url_lookup_page);
        loadURL(LOOK_UP_PAGE_URL);
    }

    public void showAlertDialogNoInternetConnection(Context context, String title) {
        // Returns early while an earlier alert is still up, so at most one is on screen. Pressing
        // OK stops loading, reports RESULT_CANCELED to the caller and finishes the activity.
        if (noConnectionDialog != null && noConnectionDialog.isShowing()) {
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(AadharStatusActivity.this).create();
        // Stored before show() so that the guard above already sees it on the next call.
        noConnectionDialog = alertDialog;

        alertDialog.setMessage("No Internet Connection, Please try again!");
        alertDialog.setTitle(title);

        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                web_kyc_status.stopLoading();
                setResult(RESULT_CANCELED);
                dialog.dismiss();
                finish();
            }
        });
        try {
            // show() can throw, for example a BadTokenException when the activity's window is no
            // longer valid; the exception is only logged.
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the given URL in the webview if a connection is available,
     * otherwise shows the no-connection alert.
     *
     * @param url URL to be loaded in the webview
     */
    private void loadURL(String url) {
        // The javascript: URLs from onPageFinished also go through here, so the page is only
        // trimmed while a network is available.
        if (hasConnection()) {
            web_kyc_status.loadUrl(url);
        } else {
            if (loadingWebPage != null && loadingWebPage.isShowing()) {
                loadingWebPage.dismiss();
            }
            showAlertDialogNoInternetConnection(AadharStatusActivity.this, "No Internet Connection");
        }
    }
    /**
     * Web client that hides parts of the lookup page once it has finished loading.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            System.out.println("Resource Loaded");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            try {
                 /* TAKE CURRENT URL OF PAGE FOR FUTURE USE- for verifying page loading
                    * */
                currentUrl = url;
                // Because the match is exact apart from case, a page that finishes at any other
                // URL is left untouched, while a reload of the lookup URL runs the script again.
                if (currentUrl.equalsIgnoreCase(LOOK_UP_PAGE_URL)) {
                    // The script always hides the second table. When the results grid has rows it
                    // also hides the first cell, the second 'toplink', the first 'InnerTable' and
                    // the print button; otherwise it hides only the print button as well. Its
                    // try/catch swallows errors from elements that are missing.
                    loadURL("javascript:" +
                            "try{" +
                            "var table = document.getElementsByTagName('table')[1].style.display='none'; " +
                            "if(document.getElementById('ctl00_ContentPlaceHolder1_gdvPan').getElementsByTagName('tr').length > 0){" +
                            "var row = document.getElementsByTagName('td')[0].style.display='none';" +
                            "var row2 = document.getElementsByClassName('toplink')[1].style.display='none';" +
                            "var row3 = document.getElementsByClassName('InnerTable')[0].style.display='none'; " +
                            "var row4 = document.getElementsByName('ctl00$ContentPlaceHolder1$printpage')[0].style.display='none';" +
                            "}else{" +
                            "var table = document.getElementsByTagName('table')[1].style.display='none';" +
                            "var row1 = document.getElementsByName('ctl00$ContentPlaceHolder1$printpage')[0].style.display='none';" +
                            "}" +
                            "}catch(err){}");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * Progress callbacks arrive many times per load; each one rechecks the network, and the alert
     * method's guard keeps this to a single dialog.
     */
    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int progress) {

            if (!hasConnection()) {
                showAlertDialogNoInternetConnection(AadharStatusActivity.this, "Agent Portal");
            }
        }
    };

    /**
     * Tries Wi-Fi, then mobile, then the active network, and returns true at the first one
     * reported connected. It returns false only when all three are null or not connected.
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

        // The active network covers any other type, such as Ethernet.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            Log.v("in HasConnection", "Other Network Enabled device");
            return true;
        }

        return false;
    }

    /******************* SCREEN SHOT OPTIONS ******************/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {

            int content_height = web_kyc_status.getHeight();
            int content_width = web_kyc_status.getWidth();

            // A null path means the file could not be written, and then nothing is shared.
            String image_path = loadBitmapFromView(web_kyc_status, content_height, content_width);
            if (image_path != null) {
                shareITWhatsApp(image_path);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Draws the WebView at its current laid-out size and writes the result as JPEG, quality 100,
     * to PolData/kyc_status.jpg on external storage, replacing any earlier snapshot. It returns
     * that path, or null if opening or writing the file throws.
     */
    public String loadBitmapFromView(View v, int height, int width) {

        while(web_kyc_status.zoomOut());
        float sc = web_kyc_status.getScale();

        // setInitialScale takes a percentage, so a scale of 0.75 becomes 75.
        int intSc = (int) (sc * 100.0F);
        web_kyc_status.setInitialScale(intSc);

        // RGB_565 takes two bytes per pixel and has no alpha, so a 1080×1920 view needs about 4
        // MB. A zero width or height makes createBitmap throw before the try block is reached.
        Bitmap b = Bitmap.createBitmap(web_kyc_status.getWidth(), web_kyc_status.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(b);
        web_kyc_status.draw(c);
        // FileOutputStream does not create directories, so PolData must already exist, as
        // DBConnection.createMissingDatabases makes it.
        String content_path = Environment.getExternalStorageDirectory()
                .toString() +"/" + "PolData/kyc_status.jpg";
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(content_path);
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        }
        catch (Exception e) {
            System.out.println(e);
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            return null;
        }
        return content_path;
    }

    protected void shareITWhatsApp(String imagePath) {
        Uri imageUri;
        File image = new File(imagePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            imageUri = FileProvider.getUriForFile(
                    this,
                    "com.welterex.oc.agentportal.fileprovider",
                    image);
        } else {
            imageUri = Uri.fromFile(image);
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,"KYC Status");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/jpeg");
        // Lets the receiving app read the content URI without holding storage permission itself.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(Intent.createChooser(shareIntent, "send"));
    }

}
