/*
 * Loads a website's home page into a WebView that stays hidden until loading finishes. The
 * MyBrowser client then blocks every link navigation, injects a script that hides the element with
 * id "form", and reveals the view. The share menu item renders the WebView into a bitmap and saves
 * it as a JPEG under "pd_screenshots" in external storage. loadBitmapFromView11 returns only the
 * file name, so shareScreenshot must rebuild the same directory path before sending the file
 * through an ACTION_SEND intent.
 */
package com.welterex.oc.agentportal.policyservice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welterex.oc.agentportal.R;

import dwt.util.javascriptinterface.MyActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class PolicyStatus extends MyActivity {

    public static final String MyPREFERENCES = "MyPrefs" ;
    String policyno, agentcode, random, url, query, texts;
    ArrayList<String> str_words;

    SharedPreferences pref;
    private ProgressDialog loadingWebPage;
    ProgressDialog pd;
    protected static final String LOG_TAG = null;
    private WebView webView;
    int LOGIN_TYPE = 0;

    String username = "", password = "";
    String strUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setTitle("LIC Mitra");
        getActionBar().setLogo(R.drawable.back_osea);
        getActionBar().setHomeButtonEnabled(true);


        webView = (WebView) findViewById(R.id.webv_policy_status);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);

        webView.setWebViewClient(new MyBrowser());
        webView.setVisibility(View.INVISIBLE);
        webView.loadUrl("https://licindia.in/");

    }

    /**
     * Share menu: shares a screenshot of the page.
     */

    public boolean onCreateOptionsMenu(Menu menu) {


        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.share, menu);
        return true;
    }


    /**
     * Sharing does not consume the event; it still returns the superclass result.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            shareImage();
        }
        return super.onOptionsItemSelected(item);
    }

    private void shareImage() {

        // Captures only the WebView's current on-screen size, not the full page height.
        int screenHeight = webView.getHeight();
        int screenWidth = webView.getWidth();
        String path = PolicyStatus.loadBitmapFromView11(webView, screenHeight, screenWidth);
        if (path != null) {
            shareScreenshot(path, PolicyStatus.this);
        }
    }

    public static void shareScreenshot(String ScreenshotName, Context context) {
        // The directory must match the one loadBitmapFromView11 writes to, because only the bare
        // file name is passed between them.
        File imageFile = new File(Environment.getExternalStorageDirectory() + "/pd_screenshots/" + ScreenshotName);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("image/jpeg");
        Uri photoURI = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7.0+ needs a content URI through the FileProvider
            photoURI = FileProvider.getUriForFile(context, "com.welterex.oc.agentportal.fileprovider", imageFile);
        } else {
            photoURI = Uri.fromFile(imageFile);
        }
        sharingIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
        context.startActivity(sharingIntent);
    }

    public static String loadBitmapFromView11(View v, int height, int width) {

        Random r = new Random();
        int i1 = r.nextInt();
        String imgName = "PolicyStatus";
        // Width and height must be positive, or createBitmap throws IllegalArgumentException
        // before any file is written.
        Bitmap b = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // The white fill matters because JPEG has no alpha channel, so transparent regions would
        // otherwise come out black.
        c.drawColor(Color.WHITE);
        v.draw(c);
        FileOutputStream fos = null;
        try {
            String storage_directory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/pd_screenshots";
            File dir = new File(storage_directory);
            if (!dir.exists())
                dir.mkdirs();
            // The file name is fixed, so each share overwrites the previous screenshot.
            File file = new File(dir, imgName+".jpeg");
            fos = new FileOutputStream(file);
            b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException ex) {

            ex.printStackTrace();
            // A null return makes shareImage skip sharing.
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return imgName+".jpeg";
    }


    /**
     * WebViewClient that blocks navigation and hides the page's form once loaded
     */
    public class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true cancels every link the page tries to follow, so the view stays on the
            // page loaded in onCreate.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);
            // Runs after every finished load; if the "form" element is missing, the catch block
            // calls window.HTMLOUT.processHTML with "sessionTimeout".
            webView.loadUrl("javascript:try{ document.getElementById('form').setAttribute(\"style\",\"display:none\");}catch(err){window.HTMLOUT.processHTML('sessionTimeout');}");
            webView.setVisibility(View.VISIBLE);
        }
    }

}
