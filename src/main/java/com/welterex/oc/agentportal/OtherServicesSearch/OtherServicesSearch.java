/*
 * Shows one of three web services picked by the what extra. For the NAV item, a single page goes
 * straight into the visible output view. For the doctor and branch items, a form page loads into a
 * second WebView built in code, and Submit passes the keyword to an ExeWebVInput wrapped around
 * that view. The static isResult flag links the steps: Submit sets it, so the input view's next
 * finished page calls copyHTML instead of building a new wrapper, and each finished output page
 * reloads the form for the next search. One spinner dialog and a timeout warning serve both views.
 */
package com.welterex.oc.agentportal.OtherServicesSearch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welterex.oc.agentportal.R;
import com.locators.ExeWebVInput;

public class OtherServicesSearch extends Activity {
	/**
	 * Intent extra key read in onCreate. Its value becomes the title and is compared
	 * case-insensitively against the three names below to choose the mode.
	 */
	public static final String cWHAT = "what";
	public static final String cCURRENT_NAV = "Current NAV";
	public static final String cDOCTOR_LIST = "Doctor Locator";
	public static final String cBRANCH_LOCATOR = "Branch Locator";


	private final Context context = this;

	/**
	 * Static, so one value is shared by every instance of this activity. True means the input
	 * view's next finished page is a search result, not the form.
	 */
	private static boolean isResult = false;
	/**
	 * Built in code in onCreate rather than taken from the layout, and not placed in any view
	 * here; it holds the form page that ExeWebVInput works on.
	 */
	private WebView webv_input = null;
	private WebView webv_output = null;
	private RelativeLayout rlyt_find_in_page = null;
	private String what = null;
	/**
	 * Created anew each time a form page, not a result, finishes in the input view, so Submit
	 * relies on that load having completed.
	 */
	private ExeWebVInput exeWebVInput = null;


	@SuppressLint("SetJavaScriptEnabled")
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_services_search);
		setTitle(getIntent().getStringExtra(cWHAT));
		getActionBar().setLogo(R.drawable.back_osea);
		getActionBar().setHomeButtonEnabled(true);

		// Must be present, because every mode check below calls equalsIgnoreCase on it, which
		// throws if the extra is missing.
		what = getIntent().getStringExtra(cWHAT);	//which item to load
		rlyt_find_in_page = (RelativeLayout) findViewById(R.id.rlyt_find_in_page);	//find in page functionality
		// The find bar stays hidden until the output view finishes a page.
		rlyt_find_in_page.setVisibility(View.GONE);
		webv_output = (WebView) findViewById(R.id.webv_output);
		ImageButton btnFindInPage = (ImageButton) findViewById(R.id.btnImg_find_in_page);
		ImageButton btnFindNext = (ImageButton) findViewById(R.id.btnImg_find_next);
		ImageButton btnFindPrev = (ImageButton) findViewById(R.id.btnImg_find_prev);
		final EditText etxt_find_in_page = (EditText) findViewById(R.id.etxt_find_in_page);
		final EditText etxt_keyword = (EditText) findViewById(R.id.etxt_keyword);
		etxt_keyword.setHint("Enter Keyword");
		ImageButton btnSubmit = (ImageButton) findViewById(R.id.btn_Submit);


		// LOADING dialog
		final ProgressDialog prgsDlogLoading = new ProgressDialog(this);
		prgsDlogLoading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		prgsDlogLoading.setMessage("Loading . . .");
		// Neither back nor an outside touch closes it, so it stays up until a finished page
		// dismisses it.
		prgsDlogLoading.setCancelable(false);
		prgsDlogLoading.setCanceledOnTouchOutside(false);



		// Web View Client
		WebViewClient inputClient = new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Either view may already have opened the shared dialog, and redirects fire
				// onPageStarted again, so the check skips a second show.
				if (!prgsDlogLoading.isShowing()) prgsDlogLoading.show();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// A true flag means Submit started this load, so the page is the search result and
				// goes to copyHTML. Clearing the flag makes the following form load take the else
				// branch.
				if (isResult) {
					exeWebVInput.copyHTML();
					isResult = false;
				}
				else {
					// Any other finish is a fresh form page, so a new wrapper is built around the
					// input view, replacing the previous one, and the spinner is dismissed.
					exeWebVInput = new ExeWebVInput(webv_input);
					if (prgsDlogLoading.isShowing()) prgsDlogLoading.dismiss();
				}
			}
		};

		// Warning webview taking much time to load (i.e. > 1 min)
		WebChromeClient warningClockMsg = new WebChromeClient() {
			private long startTime = 0;

			@Override
			public void onProgressChanged(final WebView webView, int progress) {
				// A load's first report may be above 0, and the clock stops at 100.
				if (progress == 0 || startTime == 0) startTime = System.currentTimeMillis();
				if (progress == 100) startTime = 0;
				// Integer division drops the remainder, e.g. 1999 ms gives 1 second. After
				// progress 100 zeroes startTime the result is huge, but the progress < 100 test
				// below keeps it from raising the alert.
				long elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000;
				if (progress < 100 && elapsedSeconds >= 0x3B) {
					AlertDialog.Builder builder = new AlertDialog.Builder(OtherServicesSearch.this);
					builder.setMessage("Timed out")
					       .setNeutralButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Clearing the flag makes the next finished input page count as a
								// form, not a result.
								isResult = false;
								webView.stopLoading();
							}
						});
					builder.show();
					// warn again only after another minute
					startTime = System.currentTimeMillis();
				}
			}
		};
		WebViewClient outputClient = new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				if (!prgsDlogLoading.isShowing()) prgsDlogLoading.show();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Reloading the form after each output page gives the next search a fresh page and
				// a new wrapper. NAV mode has no form, so it skips this.
				if (!what.equalsIgnoreCase(cCURRENT_NAV))	loadInputURL();
				webv_output.requestFocus();
				// The output view starts INVISIBLE, so the first finished page is what reveals it,
				// along with the find bar.
				webv_output.setVisibility(View.VISIBLE);
				rlyt_find_in_page.setVisibility(View.VISIBLE);
				if (prgsDlogLoading.isShowing()) prgsDlogLoading.dismiss();
			}
		};
		// Warning webview taking much time to load (> 1 min)
		WebChromeClient warningOutput = new WebChromeClient() {
			private long startTime = 0;

			@Override
			public void onProgressChanged(final WebView webView, int progress) {
				// A load's first report may be above 0, and the clock stops at 100.
				if (progress == 0 || startTime == 0) startTime = System.currentTimeMillis();
				if (progress == 100) startTime = 0;
				long elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000;
				if (progress < 100 && elapsedSeconds >= 0x3B) {
					AlertDialog.Builder builder = new AlertDialog.Builder(OtherServicesSearch.this);
					builder.setMessage("Timed out")
					       .setNeutralButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								isResult = false;
								webView.stopLoading();
							}
						});
					builder.show();
					// warn again only after another minute
					startTime = System.currentTimeMillis();
				}
			}
		};
		webv_input = new WebView(this);
		webv_input.setWebViewClient(inputClient);
		webv_input.setWebChromeClient(warningClockMsg);
		webv_input.getSettings().setJavaScriptEnabled(true);
    	webv_input.getSettings().setBlockNetworkImage(false);
		webv_output.setWebViewClient(outputClient);
		webv_output.setWebChromeClient(warningOutput);
		webv_output.getSettings().setJavaScriptEnabled(true);
    	webv_output.getSettings().setBlockNetworkImage(false);
    	webv_output.getSettings().setUseWideViewPort(true);
    	webv_output.getSettings().setBuiltInZoomControls(true);
		// Kept hidden until outputClient's onPageFinished, so no blank view shows while the first
		// page loads.
		webv_output.setVisibility(View.INVISIBLE);


		// Find In Page Button
		btnFindInPage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String keyword = etxt_find_in_page.getText().toString();
				// Only an exactly empty entry is skipped; a keyword of spaces still starts a
				// search.
				if (!keyword.equalsIgnoreCase("")) {
					/**
					 * Starts a find operation on the WebView.
					 * @param find          The text to find.
					 * @return        The number of occurences of the text. Note that this is
					 *                actually the previous number of occurrences;the new
                     *                numbers is computed asynchronously. The called
                     *                {@link FindListener} will be informed once the count has been
                     *                updated. Zero will also be returned if a null string is
                     *                being searched for.
					 */
					Toast.makeText(context, Integer.toString(webv_output.findAll(keyword)) + " matches found", Toast.LENGTH_LONG).show();
				}
			}
		});

		// Find Next and Previous Button
		OnClickListener findClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				// One listener serves both buttons and picks the direction by view id: true
				// searches forward, false backward.
				if (v.getId() == R.id.btnImg_find_next) webv_output.findNext(true);
				else if (v.getId() == R.id.btnImg_find_prev) webv_output.findNext(false);
			}
		};
		btnFindNext.setOnClickListener(findClickListener);
		btnFindPrev.setOnClickListener(findClickListener);


		// NAV mode has no form. The input row is hidden, and the output view is re-anchored at
		// full width above the find bar and loads its page directly, so webv_input is never loaded
		// in this mode.
		if (what.equalsIgnoreCase(cCURRENT_NAV)) {
			// hide unwanted views;
			findViewById(R.id.llyt_input).setVisibility(View.GONE);
			RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			rlParams.addRule(RelativeLayout.ABOVE, R.id.rlyt_find_in_page);
			rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			webv_output.setLayoutParams(rlParams);
			webv_output.loadUrl("https://customer.onlinelic.in/LICEPS/portlets/visitor/CurrentNAV/CurrentNAVDay/CurrentNAVDayController.jpf");
		} else {
			// The submit handler is chosen by the same mode name. A what matching neither name
			// leaves submit null, so the button gets no handler.
			loadInputURL();
			OnClickListener submit = null;
			if (what.equalsIgnoreCase(cDOCTOR_LIST)) {
				etxt_keyword.setHint("Enter Station Here");
				submit = new OnClickListener() {
					@Override
					public void onClick(View v) {
						InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
						// Set before the search call so inputClient treats the page this search
						// loads as a result.
						isResult = true;
						exeWebVInput.searchDoctorList(etxt_keyword.getText().toString());
					}
				};
			} else if (what.equalsIgnoreCase(cBRANCH_LOCATOR)) {
				etxt_keyword.setHint("Enter Keyword Here");
				submit = new OnClickListener() {
					@Override
					public void onClick(View v) {
						InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
						isResult = true;
						exeWebVInput.searchBranchLocator(etxt_keyword.getText().toString());
					}
				};
			}
			btnSubmit.setOnClickListener(submit);
		}


		etxt_keyword.requestFocus();
	}



	/**
	 * Loads the form page for the current mode into the input view, clearing isResult first so its
	 * finish builds a new wrapper. Called from onCreate and after every output page. A mode other
	 * than the two form modes loads nothing. Without a connection, it shows an alert whose OK goes
	 * back and leaves the activity.
	 */
	private void loadInputURL() {
		if (hasConnection()) {
			isResult = false;
			if (what.equalsIgnoreCase(cDOCTOR_LIST)) {
				webv_input.loadUrl("http://www.licindia.in/LICEPS/portlets/visitor/DoctorLocator/begin.do");
				

			} else if (what.equalsIgnoreCase(cBRANCH_LOCATOR)) {
				webv_input.loadUrl("http://www.licindia.in/LICEPS/portlets/visitor/OfficeLocator/OfficeLocatorController.jpf");
				
			}
		} else {
			AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.setMessage("No Internet Connection, Please enable the internet connection!");
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					onBackPressed();
				}
			});
			dialog.show();
		}
	}

	/**
	 * Returns true on the first connected network, checking Wi-Fi, then mobile, then the active
	 * network, and logs which one matched. It returns false only when all three are null or not
	 * connected.
	 */
	public boolean hasConnection() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		
		NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetwork != null && wifiNetwork.isConnected()) {
			Log.v("in HasConnection","WIFI Enabled device");
			return true;
		}
		
		NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileNetwork != null && mobileNetwork.isConnected()) {
			Log.v("in HasConnection","GPRS Enabled device");
			return true;
		}
		
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isConnected()) {
			Log.v("in HasConnection","Other Network Enabled device");
			
			return true;
		}
		
		return false;
	}
}
