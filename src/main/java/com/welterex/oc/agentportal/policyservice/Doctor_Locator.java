/*
 * Shows either a doctor-locator page or a pincode-based branch lookup in an on-screen WebView,
 * chosen by the "Politype" intent extra. The output WebView stays invisible while a page loads;
 * its client then injects JavaScript that hides the site's surrounding layout, reveals the view
 * and dismisses a shared spinner dialog. A second, off-screen WebView has its own client, which
 * either copies HTML through an ExeWebVInput helper or re-creates that helper on each finished
 * page, depending on a static flag. Both clients show the same spinner when a page starts, so only
 * one dialog instance is ever on screen.
 */
package com.welterex.oc.agentportal.policyservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welterex.oc.agentportal.R;
import com.locators.ExeWebVInput;

public class Doctor_Locator extends Activity {

    private ProgressDialog pd = null;
    private WebView webv_input = null;
    private WebView webv_output = null;
    private ExeWebVInput exeWebVInput = null;
    LinearLayout bramchcode;
    EditText pincode;
    Button submit;
    private ImageView imgback;

    /**
     * Exact-match URL: the output client compares a finished page against it with
     * equalsIgnoreCase, so any query or redirect suffix stops the hiding script from running.
     */
    private static final String URL_DOCTOR_LOCATOR = "https://customer.onlinelic.in/LICEPS/portlets/visitor/DoctorLocator/begin.do";
    /**
     * Ends with the query parameter name, so the pincode is appended directly; the output client
     * recognises result pages by a prefix match on this string.
     */
    private static final String URL_BRANCH_LOCATOR ="http://www.licindia.in/LOCATOR/Branch?Pincode=";

    private WebView webView;

    private static final int DIALOG = 1;
    private Boolean pressed = false;
    /**
     * Mode switch: "DO" (any case) means doctor list, anything else means branch locator; the real
     * value comes from the intent in onCreate.
     */
    String politype="DO";

    /**
     * Static, so it is shared by every instance of this activity; while true, the next finished
     * page in the input view copies HTML and then clears the flag.
     */
    private static boolean isResult=false;
    private String currentURL = "";
    /**
     * One spinner for both WebViews; it is non-cancellable, so only a page-finished callback can
     * dismiss it.
     */
    ProgressDialog prgsDlogLoading;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doctor_loc);

        Bundle extras = getIntent().getExtras();
        // Any Politype other than "DO" falls through to branch mode, which shows the pincode row
        // instead of loading a page.
        politype= extras.getString("Politype","DO");

        if(politype.equalsIgnoreCase("DO")){

            setTitle("Doctor List");
        }
        else{
            setTitle("Branch Locator");
        }

        getActionBar().setLogo(R.drawable.back_osea);
        getActionBar().setHomeButtonEnabled(true);


        webv_output = (WebView) findViewById(R.id.webView1);

        prgsDlogLoading = new ProgressDialog(this);
        prgsDlogLoading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        prgsDlogLoading.setMessage("Loading . . .");
        prgsDlogLoading.setCancelable(false);
        prgsDlogLoading.setCanceledOnTouchOutside(false);

        bramchcode=(LinearLayout)findViewById(R.id.branchcode);
        pincode=(EditText)findViewById(R.id.pincode);
        submit=(Button)findViewById(R.id.pincodesubmit);
        // Each press hides the output view and appends the trimmed input to the branch URL, so
        // "400001 " loads URL_BRANCH_LOCATOR + "400001"; an empty field loads the URL with nothing
        // after "=".
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webv_output.setVisibility(View.INVISIBLE);
                String pincodedata=pincode.getText().toString().trim();
                webv_output.loadUrl(URL_BRANCH_LOCATOR + pincodedata);
            }
        });

        // Doctor mode loads its page at once; branch mode waits for a pincode submit.
        if(politype.equalsIgnoreCase("DO")){
            webv_output.loadUrl(URL_DOCTOR_LOCATOR);
        }else{
            bramchcode.setVisibility(View.VISIBLE);
        }

        WebViewClient inpVCLient = new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Guarded because a redirect chain starts several pages, and both clients share
                // this dialog.
                if(prgsDlogLoading.isShowing()==false){
                    prgsDlogLoading.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // The copy path leaves the spinner showing; only the other branch dismisses it.
                if(isResult==true) {
                    exeWebVInput.copyHTML();
                    isResult=false;
                }
                else {

                    // The helper is rebuilt around the input view after every ordinary page
                    // finish, so it always wraps the latest loaded page.
                    exeWebVInput = new ExeWebVInput(webv_input);

                    if(prgsDlogLoading.isShowing()==true){

                        prgsDlogLoading.dismiss();

                    }
                }
            }
        };


        WebViewClient outpVCLient = new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if(prgsDlogLoading.isShowing()==false){
                    prgsDlogLoading.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                currentURL = url;



                // Contains is needed here because the finished URL carries the pincode after the
                // base string.
                if(currentURL.contains(URL_BRANCH_LOCATOR)) {
                    // Hides the site's chrome by tag position and id. Each statement throws at the
                    // first element that does not exist, which skips the rest, so the catch block
                    // retries a smaller set of ids and tags that may still be present.
                    loadURL("javascript:try{" +
                            "var block1 = document.getElementsByTagName('header')[0].style.display='none';"+
                            "var block2 = document.getElementById('con2').style.display='none';"+
                            "var block3 = document.getElementsByTagName('img')[11].style.display='none';"+
                            "var block4 = document.getElementsByTagName('h5')[0].style.display='none';"+
                            "var block5 = document.getElementsByTagName('div')[21].style.display='none';"+
                            "var block6 = document.getElementsByTagName('div')[23].style.display='none';"+
                            "var block7 = document.getElementsByTagName('div')[25].style.display='none';"+
                            "var block8 = document.getElementsByTagName('td')[5].style.display='none';"+
                            "var block9 = document.getElementsByTagName('td')[11].style.display='none';"+
                            "var block10 = document.getElementById('tape2').style.display='none';"+
                            "var block11 = document.getElementById('socialThings2').style.display='none';"+
                            "var block12 = document.getElementsByTagName('footer')[0].style.display='none';"+
                            "var block13 = document.getElementsByTagName('img')[13].style.display='none';"+
                            "}catch(e){document.getElementsByTagName('img')[13].style.display='none';var block14 = document.getElementsByTagName('footer')[0].style.display='none';"+
                            "var block15 = document.getElementById('socialThings2').style.display='none';var block16 = document.getElementById('tape2').style.display='none';}");
                } else if(currentURL.equalsIgnoreCase(URL_DOCTOR_LOCATOR)) {
                    // Hides the menu, header and sidebar, then uses jQuery to hide everything
                    // except the article and moves the article to the top of body; any script
                    // error is reported to window.HTMLOUT.processHTML with an "errorOccured-hide
                    // content-" prefix.
                    loadURL("javascript:try{var block1 = document.getElementById('menu').style.display = 'none';" + //Hide header
                            "var block2 = document.getElementById('con2').style.display = 'none';" +
                            "$('header').hide();" +
                            "$('aside').hide();" +
                            "$('body > :not(article)').hide();" +
                            "$('article').appendTo('body');" +
                            "}catch(e){window.HTMLOUT.processHTML('errorOccured-hide content-'+e);}"
            );
                }

                // The script is only queued at this point, so the view can briefly show unhidden
                // content before the injected code runs.
                webv_output.requestFocus();
                webv_output.setVisibility(view.VISIBLE);

                if(prgsDlogLoading.isShowing()==true) {

                    prgsDlogLoading.dismiss();

                }
            }
        };

        // Created in code and never added to the layout, so it loads pages without displaying
        // them.
        webv_input = new WebView(this);
        webv_input.setWebViewClient(inpVCLient);
        webv_input.getSettings().setJavaScriptEnabled(true);
        webv_input.getSettings().setBlockNetworkImage(false);

        webv_output.setWebViewClient(outpVCLient);
        webv_output.getSettings().setJavaScriptEnabled(true);
        webv_output.getSettings().setBlockNetworkImage(false);
        webv_output.getSettings().setUseWideViewPort(true);
        webv_output.getSettings().setBuiltInZoomControls(true);
        // Stays hidden until the output client's first onPageFinished.
        webv_output.setVisibility(webv_output.INVISIBLE);
        webv_output.getSettings().setLoadsImagesAutomatically(false);

    }

    /**
     * Checks Wi-Fi first, then mobile data, then whatever network is active, and returns true at
     * the first one that is connected; it returns false only if all three are absent or
     * disconnected.
     */
    public boolean hasConnection()
    {
        boolean wifiAvailable = false;
        boolean mobileAvailable = false;
        ConnectivityManager conman = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conman.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null && networkInfo.isConnected())
        {
            wifiAvailable = true;
            Log.v("in HasConnection",
                    "WIFI Enabled device");
            return wifiAvailable;
        }

        networkInfo = conman.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo != null && networkInfo.isConnected())
        {
            mobileAvailable = true;
            Log.v("in HasConnection",
                    "GPRS Enabled device");

            return mobileAvailable;
        }

        NetworkInfo activeNetwork = conman.getActiveNetworkInfo();
        if(activeNetwork!=null && activeNetwork.isConnected()){
            Log.v("in HasConnection", "Other Network Enabled device");
            return true;
        }

        return false;
    }

    /**
     * When there is no connection, the alert's OK button dismisses the alert and calls
     * onBackPressed, leaving the screen.
     */
    private void loadInputURL(){
        if(hasConnection()){

            if(politype.equalsIgnoreCase("DO")) {
                webv_input.loadUrl(URL_DOCTOR_LOCATOR);
            }
        }else{

            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setMessage("No Internet Connection, Please enable the internet connection!");
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onBackPressed();
                }
            });


            alertDialog.show();
        }
    }

    /**
     * Used for injecting javascript: URLs into the output view.
     */
    private void loadURL(String url){

        webv_output.loadUrl(url);
    }

    @Override
    protected Dialog onCreateDialog (int id) {
        Dialog dialog = null;

        switch (id) {
            case DIALOG:
                pd.setMessage("Please wait while loading...");
                pd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (pressed) {
                            webView.goBack();
                            pressed = false;
                            pd.dismiss();
                        } else {
                            pd.dismiss();
                            webView.stopLoading();
                            onBackPressed();
                        }
                    }
                });
                pd.setIndeterminate(true);

                pd.setCancelable(false);
                dialog = pd;
                break;
        }

        return dialog;
    }
}
