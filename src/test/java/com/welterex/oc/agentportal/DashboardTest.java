/*
 * Exercises the main dashboard under Robolectric. Each test builds MainActivity, clicks a button
 * or menu item, then inspects what followed: the intent started, the toast or dialog shown, the
 * URL the opened web screen loaded, or files written to external storage. Background tasks run
 * inline and the main looper is idled after clicks, so their results are in place when asserted.
 * Confirmation dialogs are answered through the Dialogs helper, and each started screen is built
 * from its captured intent so its own behaviour can be checked.
 */
package com.welterex.oc.agentportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.EditText;

import com.welterex.oc.agentportal.OtherServicesSearch.OtherServicesSearch;
import com.welterex.oc.agentportal.policyservice.AskLICActivity;
import com.welterex.oc.agentportal.policyservice.Doctor_Locator;
import com.welterex.oc.agentportal.policyservice.PolicyStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The dashboard's buttons and the web screens they open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardTest {

    private MainActivity main;
    private Application app;

    @Before
    public void setUp() throws Exception {
        PolicyRows.resetFileProvider();
        // AsyncTasks run on the calling thread, so a click's background work has finished by the
        // time the click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent next() {
        // Each call takes the next started intent off the queue; null means nothing more was
        // started.
        return shadowOf(app).getNextStartedActivity();
    }

    private static File csv() {
        // Only .csv files in PolData count, and exactly one must exist, so the export is expected
        // to leave a single file.
        File[] files = new File(Environment.getExternalStorageDirectory(), "PolData").listFiles((d, n) -> n.endsWith(".csv"));
        assertEquals(1, files.length);
        return files[0];
    }

    @Test
    public void exportWritesEveryPolicyToCsv() throws Exception {
        PolicyRows.insert("900000001", "Ravi Kumar", "2012-05-20", "914", "25", "3", "200000", "2100",
                "2029-11-20", "InForce", "2037-05-20");
        // An earlier export is placed in the folder first; since csv() accepts exactly one file,
        // it must be gone after the export.
        File older = new File(Environment.getExternalStorageDirectory(), "PolData/ENpolicyinfo_201901010000.csv");
        assertTrue(older.createNewFile());
        main.findViewById(R.id.export).performClick();
        ShadowLooper.idleMainLooper();
        File file = csv();
        assertTrue(file.getName().matches("ENpolicyinfo_\\d{12}\\.csv"));
        List<String> lines = Files.readAllLines(file.toPath());
        // One header line plus one row for the single inserted policy.
        assertEquals(2, lines.size());
        assertTrue(lines.get(0).startsWith("\"PolicyNo\",\"Name\",\"Gender\""));
        // Values are quoted, an empty field is left bare between commas, and the code 3 from the
        // insert is written as Quarterly.
        assertTrue(lines.get(1).contains("\"914\",\"25\",,\"Quarterly\",\"200000\",\"2100\""));
        assertEquals("Export successfully to path:" + file.getParentFile(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emailSharesTheCsvThroughTheFileProvider() {
        main.findViewById(R.id.email_csv).performClick();
        ShadowLooper.idleMainLooper();
        // The email button starts a chooser wrapping an ACTION_SEND whose stream is a content URI
        // under the app's file provider authority.
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.welterex.oc.agentportal.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(csv().getName()));

        // With activity checks on, an intent that no activity resolves fails to start, and the app
        // answers with the no-client toast.
        shadowOf(app).checkActivities(true);
        main.findViewById(R.id.email_csv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payPremiumOpensThePaymentPage() {
        main.findViewById(R.id.imgb_ic_policy_status).performClick();
        // Paying a premium opens the page straight away, with no confirmation dialog, and starts
        // exactly one intent.
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://paytm.com/insurance-premium-payment/lic-of-india", view.getDataString());
        assertEquals(null, next());
    }

    private <T extends android.app.Activity> T confirmAndOpen(int button, Class<T> screen) {
        main.findViewById(button).performClick();
        // Each web feature first asks for confirmation; only the positive button starts the
        // screen, which is then built from that started intent.
        assertTrue(Dialogs.latestMessage().startsWith("Performance of this feature is depends on"));
        Dialogs.press(DialogInterface.BUTTON_POSITIVE);
        return Robolectric.buildActivity(screen, next()).setup().get();
    }

    private static String lastUrl(android.app.Activity screen, int webView) {
        // This reads the URL the shadow WebView was last asked to load; no page is actually
        // fetched.
        return shadowOf((WebView) screen.findViewById(webView)).getLastLoadedUrl();
    }

    @Test
    public void currentNavOpensTheNavPageWithFindInPage() {
        // The text label and the icon of each feature must both lead to the same screen and URL.
        for (int button : new int[]{R.id.txtv_ic_current_nav, R.id.imgb_ic_current_nav}) {
            OtherServicesSearch nav = confirmAndOpen(button, OtherServicesSearch.class);
            assertEquals("Current NAV", nav.getIntent().getStringExtra("what"));
            assertEquals("https://customer.onlinelic.in/LICEPS/portlets/visitor/CurrentNAV/CurrentNAVDay/CurrentNAVDayController.jpf",
                    lastUrl(nav, R.id.webv_output));
            ((EditText) nav.findViewById(R.id.etxt_find_in_page)).setText("Equity");
            nav.findViewById(R.id.btnImg_find_in_page).performClick();
            // The search runs against the shadow WebView, which reports no matches here.
            assertEquals("0 matches found", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void doctorListAndBranchLocatorOpenTheLocator() {
        for (int button : new int[]{R.id.txtv_ic_doctor_list, R.id.imgb_ic_doctor_list}) {
            Doctor_Locator doctors = confirmAndOpen(button, Doctor_Locator.class);
            assertEquals("https://customer.onlinelic.in/LICEPS/portlets/visitor/DoctorLocator/begin.do", lastUrl(doctors, R.id.webView1));
        }
        for (int button : new int[]{R.id.txtv_ic_branch_locator, R.id.imgb_ic_branch_locator}) {
            Doctor_Locator branches = confirmAndOpen(button, Doctor_Locator.class);
            assertEquals("Branch Locator", branches.getTitle().toString());
            ((EditText) branches.findViewById(R.id.pincode)).setText(" 411001 ");
            branches.findViewById(R.id.pincodesubmit).performClick();
            // The pincode is trimmed of its surrounding spaces before it goes into the locator
            // URL's query.
            assertEquals("http://www.licindia.in/LOCATOR/Branch?Pincode=411001", lastUrl(branches, R.id.webView1));
        }
    }

    @Test
    public void withoutConnectionTheWebJobsSaySo() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network and every known network makes the app see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).clearAllNetworks();
        for (int button : new int[]{R.id.imgb_ic_current_nav, R.id.txtv_ic_doctor_list, R.id.imgb_ic_branch_locator}) {
            main.findViewById(button).performClick();
            assertEquals("No Internet Connection, Please try again!", Dialogs.latestMessage());
            // BUTTON3 is the neutral button; pressing it closes the dialog, and no screen is
            // started afterwards.
            Dialogs.press(AlertDialog.BUTTON3);
            assertEquals(null, next());
        }
    }

    @Test
    public void demoVersionRefusesTheBranchLocator() throws Exception {
        // A package is installed whose private preferences the app reads through
        // createPackageContext. Its data directory is a temporary folder, so the preferences file
        // has somewhere to be written.
        PackageInfo tab = new PackageInfo();
        tab.packageName = "dwt.vmtab";
        tab.applicationInfo = new android.content.pm.ApplicationInfo();
        tab.applicationInfo.packageName = tab.packageName;
        tab.applicationInfo.dataDir = Files.createTempDirectory("vmtab").toString();
        shadowOf(app.getPackageManager()).installPackage(tab);
        // A DEMO entry in those preferences makes the branch locator show an error instead of its
        // confirmation dialog.
        main.createPackageContext("dwt.vmtab", 0).getSharedPreferences("tab_magic", Context.MODE_PRIVATE)
                .edit().putString("DEMO", "Demo").commit();
        main.findViewById(R.id.txtv_ic_branch_locator).performClick();
        assertEquals("Error 004 - Kindly contact your support point.", Dialogs.latestMessage());
    }

    /** Robolectric's WebView takes no size from layout; gives it the size a screen would. */
    private static void size(android.view.View webView) throws Exception {
        // Writing the private edge fields directly skips a layout pass. Left and top stay 0, so
        // the frame is 320 by 480.
        for (String[] edge : new String[][]{{"mRight", "320"}, {"mBottom", "480"}}) {
            java.lang.reflect.Field field = android.view.View.class.getDeclaredField(edge[0]);
            field.setAccessible(true);
            field.setInt(webView, Integer.parseInt(edge[1]));
        }
    }

    @Test
    public void licMitraSharesAScreenshotOfItsPage() throws Exception {
        main.findViewById(R.id.imgb_licmitra).performClick();
        PolicyStatus mitra = Robolectric.buildActivity(PolicyStatus.class, next()).setup().get();
        size(mitra.findViewById(R.id.webv_policy_status));
        assertEquals("https://licindia.in/", lastUrl(mitra, R.id.webv_policy_status));
        // Share saves a JPEG of the page under pd_screenshots and sends it as a content URI on the
        // provider's screenshots path.
        shadowOf(mitra).clickMenuItem(R.id.action_share);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "pd_screenshots/PolicyStatus.jpeg").isFile());
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.welterex.oc.agentportal.fileprovider/screenshots/PolicyStatus.jpeg", uri.toString());
    }

    private <T extends android.app.Activity> T fromMenu(int item, Class<T> screen) {
        // The test confirms that the menu item targeted the expected class, by name, before
        // building that screen from the intent.
        shadowOf(main).clickMenuItem(item);
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void askLicSendsTheQueryForEachButton() {
        AskLICActivity ask = fromMenu(R.id.action_ask_lic, AskLICActivity.class);
        ask.findViewById(R.id.btnPremium).performClick();
        // A query button pressed with an empty policy number only shows a prompt and starts
        // nothing.
        assertEquals("Please Enter Policy Number.", Dialogs.latestMessage());
        ((EditText) ask.findViewById(R.id.txtPolicyNo)).setText(" 123456789 ");
        // With a number padded by spaces, each button asks to confirm the SMS charge, then starts
        // an SMS intent. Its body is ASKLIC, the trimmed number and the button's keyword, sent to
        // the number the dialog names.
        int[] buttons = {R.id.btnPremium, R.id.btnLoanAmt, R.id.btnRevival, R.id.btnVestedBonus, R.id.btnNonmination};
        String[] keys = {"PREMIUM", "LOAN", "REVIVAL", "BONUS", "NOM"};
        for (int i = 0; i < buttons.length; i++) {
            ask.findViewById(buttons[i]).performClick();
            assertTrue(Dialogs.latestMessage().startsWith("Your SMS will be charged as per your mobile operator"));
            assertTrue(Dialogs.latestMessage().contains("special number 56767877 used by LIC"));
            Dialogs.press(DialogInterface.BUTTON_POSITIVE);
            // The SMS intent is started from the ask screen, not the dashboard, so it is read from
            // that activity's shadow.
            Intent sms = shadowOf(ask).getNextStartedActivity();
            assertEquals("ASKLIC 123456789 " + keys[i], sms.getStringExtra("sms_body"));
            assertEquals("56767877", sms.getStringExtra("address"));
        }
    }

    @Test
    public void menuOpensTheLookupPages() throws Exception {
        assertEquals("http://www.ifsccodebank.com/", lastUrl(fromMenu(R.id.action_ifsc, Ifsccode.class), R.id.ifsccodeweb));
        assertEquals("https://kyclink.licindia.in/UIDSeedingWebApp/",
                lastUrl(fromMenu(R.id.action_link_aadhar, LinkAadharActivity.class), R.id.webView_link_aadhar));
        AadharStatusActivity status = fromMenu(R.id.action_aadhar_status, AadharStatusActivity.class);
        // This page's URL comes from a string resource rather than a literal in the code.
        assertEquals(app.getString(R.string.url_lookup_page), lastUrl(status, R.id.web_kyc_status));
        size(status.findViewById(R.id.web_kyc_status));
        shadowOf(status).clickMenuItem(R.id.action_share);
        // Share writes kyc_status.jpg into PolData and wraps the send intent in a chooser; its URI
        // uses the provider's poldata path.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "PolData/kyc_status.jpg").isFile());
        Intent send = shadowOf(status).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://com.welterex.oc.agentportal.fileprovider/poldata/kyc_status.jpg",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }
}
