/*
 * Drives NBDownloadActivity, opened from the dashboard's updateFUP view, against a PortalService
 * seeded from seed.json and reached through LocalRoute's client. Each test fills the agency,
 * credential and date fields, clicks a button, and drains the main looper. It then checks toasts,
 * dialogs, and the PolicyCalendar and Agencies tables in PolData. PolicyNo and some other columns
 * are stored encrypted with SecurityNetAndroid, so column() decrypts them to key rows by plain
 * policy number. The setUp steps come before any activity is built, and tearDown stops the portal
 * after each test.
 */
package com.welterex.oc.agentportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.welterex.oc.agentportal.stubs.LocalRoute;
import com.welterex.oc.agentportal.stubs.PortalService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/** Policy download (dashboard's updateFUP) against the agent portal stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NBDownloadActivityTest {

    /**
     * Each array is agency name, agency code, password and DOB in dd/MM/yyyy. In the tests below,
     * AG1 logs in with its password directly, while AG2's login is answered with an OTP dialog.
     */
    private static final String[] AG1 = {"Home", "AG1001", "Pass@123", "12/04/1980"};
    private static final String[] AG2 = {"Otp agency", "AG2002", "Otp@456", "30/09/1975"};

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Used with the "pdk" key, as PolicyRows.insert uses it, to read and match encrypted columns.
     */
    private final SecurityNetAndroid snv = new SecurityNetAndroid();
    private PortalService portal;
    private MainActivity main;
    private NBDownloadActivity act;

    @Before
    public void setUp() throws Exception {
        // AsyncTasks run their background part at once; onPostExecute waits for the looper (idle()).
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Clears FileProvider's static root cache, so content URIs made during this test use this
        // test's storage paths.
        PolicyRows.resetFileProvider();
        // a device has an ANDROID_ID (Robolectric has none); MPIN requests carry it
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        // A new portal for each test, so OTPs and saved tokens do not carry over between tests.
        portal = PortalService.start(Paths.get("src/test/resources/portal/seed.json"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        portal.stop();
    }

    /**
     * Each call clicks updateFUP again and builds a new activity from the started intent. It
     * replaces the activity's client with one routed to the local portal's port before any button
     * sends a request, then idles so work posted at startup has run.
     */
    private NBDownloadActivity open() {
        main.findViewById(R.id.updateFUP).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        act = Robolectric.buildActivity(NBDownloadActivity.class, intent).setup().get();
        act.client = LocalRoute.client(portal.port());
        idle();
        return act;
    }

    /**
     * The first four fields come from the agent array; the last two set the commencement date
     * range in dd/MM/yyyy.
     */
    private void fill(String[] agent, String from, String to) {
        text(R.id.edit_agency, agent[0]);
        text(R.id.edit_username, agent[1]);
        text(R.id.password, agent[2]);
        text(R.id.edit_dob, agent[3]);
        text(R.id.edit_from_date, from);
        text(R.id.edit_to_date, to);
    }

    private void text(int id, String value) {
        ((EditText) act.findViewById(id)).setText(value);
    }

    /**
     * Idling after the click lets onPostExecute of any AsyncTask the click started run before the
     * caller asserts.
     */
    private void click(int id) {
        act.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * The OTP prompt is a plain Dialog rather than an AlertDialog, so it is found through
     * ShadowDialog. Submitting it sends the verification, and the idle runs the result.
     */
    private static void enterOtp(String otp) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_enter_otp)).setText(otp);
        dialog.findViewById(R.id.bt_submit).performClick();
        idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** One column of the rows by plain policy number; garbled values are read back when asked. */
    private Map<String, String> column(String name, boolean... garbled) {
        Map<String, String> rows = new HashMap<>();
        SQLiteDatabase db = new DBConnection().getPortalDbConnection();
        Cursor c = db.rawQuery("select PolicyNo, " + name + " from PolicyCalendar", null);
        while (c.moveToNext()) {
            String v = c.getString(1);
            rows.put(snv.decrypt("pdk", c.getString(0)), garbled.length > 0 && v != null && !v.isEmpty() ? snv.decrypt("pdk", v) : v);
        }
        c.close();
        db.close();
        return rows;
    }

    private static void sql(String statement, Object... args) {
        SQLiteDatabase db = new DBConnection().getPortalDbConnection();
        db.execSQL(statement, args);
        db.close();
    }

    /**
     * Encrypts a plain number the way stored PolicyNo values are encrypted, so sql() where clauses
     * can match them.
     */
    private String garbled(String policyNo) {
        return snv.encrypt("pdk", policyNo);
    }

    @Test
    public void newBusinessDownloadInsertsThenUpdatesRowsByCommencementRange() {
        open();
        fill(AG1, "01/01/2023", "31/12/2023");
        click(R.id.button_submit);
        assertEquals("4 Policies Downloaded!", toast());
        assertEquals(4, PolicyRows.count("PolicyCalendar"));
        assertEquals(1, PolicyRows.count("Agencies"));
        assertEquals("InForce", column("PolicyStatus").get("900100001"));
        assertEquals("AG1001", column("AgencyCode").get("900100001"));

        // Changes one stored status so the second download has something to overwrite.
        sql("update PolicyCalendar set PolicyStatus = ? where PolicyNo = ?", "Changed", garbled("900100001"));
        // Cleared so that toast() reads the second download's toast and not the first.
        ShadowToast.reset();
        click(R.id.button_submit);
        assertEquals("4 Policies Downloaded!", toast());
        assertEquals(4, PolicyRows.count("PolicyCalendar"));
        assertEquals("InForce", column("PolicyStatus").get("900100001"));

        fill(AG1, "01/01/2020", "31/12/2020");
        click(R.id.button_submit);
        assertEquals("Data is upto Date.", toast());
    }

    @Test
    public void passwordLoginWithOtpThenSavedTokenLogin() {
        open();
        fill(AG2, "01/01/2023", "31/12/2023");
        click(R.id.button_submit);
        assertEquals(0, PolicyRows.count("PolicyCalendar"));
        String otp = portal.otpSentTo("AG2002");
        enterOtp(otp);
        assertEquals("2 Policies Downloaded!", toast());
        assertEquals(2, PolicyRows.count("PolicyCalendar"));

        open();
        assertEquals("AG2002", ((EditText) act.findViewById(R.id.edit_username)).getText().toString());
        text(R.id.edit_from_date, "01/01/2023");
        text(R.id.edit_to_date, "31/12/2023");
        int toasts = ShadowToast.shownToastCount();
        click(R.id.button_submit);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("2 Policies Downloaded!", toast());
        assertEquals(otp, portal.otpSentTo("AG2002"));
    }

    @Test
    public void mpinRegistrationThenMpinLogin() {
        open();
        fill(AG1, "01/01/2023", "31/12/2023");
        assertEquals(View.GONE, act.findViewById(R.id.lin_to_register).getVisibility());
        click(R.id.button_register);
        Dialogs.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, act.findViewById(R.id.lin_to_register).getVisibility());
        text(R.id.edit_to_Mobile, "9800000001");
        text(R.id.edit_to_Mpin, "4321");
        click(R.id.button_register);
        enterOtp(portal.otpSentTo("AG1001"));
        assertEquals("4321", PolicyRows.first("select MPIN from Agencies"));
        assertEquals(64, PolicyRows.first("select UserKey || MobileNoKey from Agencies").length());

        open();
        // After registration the reopened screen ticks check_mpin, so the password typed next does
        // not take part in the login.
        assertTrue(((CheckBox) act.findViewById(R.id.check_mpin)).isChecked());
        text(R.id.password, "not used by MPIN login");
        text(R.id.edit_from_date, "01/01/2023");
        text(R.id.edit_to_date, "31/12/2023");
        click(R.id.button_submit);
        assertEquals("4 Policies Downloaded!", toast());

        // Changing the MPIN from the registered 4321 to 1111 makes the next submit fail with its
        // own toast.
        text(R.id.edit_to_Mpin, "1111");
        click(R.id.button_submit);
        assertEquals("Invalid MPIN..", toast());
    }

    @Test
    public void fupUpdateShowsNewPoliciesThenFupUpdatedAndExports() throws Exception {
        open();
        fill(AG1, "01/01/2023", "31/12/2023");
        click(R.id.button_fup);
        assertEquals("5 New Policies Downloaded! Kindly Update Address and DOB for better experience.",
                Dialogs.latestMessage());
        assertEquals(5, PolicyRows.count("PolicyCalendar"));

        click(R.id.button_fup);
        assertEquals("FUP Updated!", toast());
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Email or Export Data", shadowOf(choice).getTitle().toString());
        Dialogs.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(toast().startsWith("Export successfully to path:"));
        File csv = new File(toast().substring("Export successfully to path:".length()));
        assertEquals(6, Files.readAllLines(csv.toPath()).size());
    }

    @Test
    public void addressAndDobUpdateAllThenPending() {
        open();
        fill(AG1, "01/01/2023", "31/12/2023");
        click(R.id.button_submit);
        click(R.id.button_address);
        assertTrue(ShadowToast.showedToast("4 records are updated with Address & DOB!"));
        assertEquals("Contact details updated!", toast());
        assertEquals("12  MG Road", column("Address").get("900100001"));
        assertEquals("1985-06-01", column("DOB").get("900100001"));
        assertEquals("M", column("Gender").get("900100001"));
        assertEquals("72B", column("branch").get("900100001"));
        assertEquals("Sita Kumar", column("Nominee").get("900100001"));
        assertEquals("", column("NomineeAge").get("900100002"));
        assertEquals("ravi@example.com", column("Email1", true).get("900100001"));
        assertEquals("9822222222", column("Mobile1", true).get("900100002"));
        Dialogs.press(AlertDialog.BUTTON_NEGATIVE);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        sql("update PolicyCalendar set updateAddress = 0, Address = null where PolicyNo = ?", garbled("900100002"));
        sql("update PolicyCalendar set Address = null where PolicyNo = ?", garbled("900100003"));
        click(R.id.button_address);
        assertTrue(Dialogs.latestMessage().contains("Pending : 1"));
        ShadowToast.reset();
        Dialogs.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("1 records are updated with Address & DOB!", toast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("4 Lake View", column("Address").get("900100002"));
        assertEquals(null, column("Address").get("900100003"));
    }

    @Test
    public void contactUpdateWritesKeyRenewalMobiles() {
        open();
        fill(AG1, "01/01/2023", "31/12/2023");
        click(R.id.button_submit);
        click(R.id.button_contact);
        assertEquals("1 records updated.", toast());
        assertEquals("9811111111", column("Mobile1", true).get("900100001"));
        assertEquals(null, column("Mobile1").get("900100002"));
    }

    @Test
    public void agencySpinnerFillsTheDefaultAgencyAndSubmitUpdatesItsRow() {
        // Two agencies are inserted straight into the table, with AG1001 as default and an old
        // password. The spinner lists "Add Agency" first, then both agencies, and selecting the
        // default fills its fields. Submitting a new password updates that row instead of adding a
        // third.
        String insert = "insert into Agencies (Agency, Username, Password, DOB, MPIN, MobileNo, MobileNoKey, UserKey, IsDefault)"
                + " values (?, ?, ?, ?, '', '', '', '', ?)";
        sql(insert, "Home", "AG1001", "old", "12/04/1980", 1);
        sql(insert, "Other", "AG2002", "Otp@456", "30/09/1975", 0);
        open();
        Spinner spinner = act.findViewById(R.id.sp_agencies);
        assertEquals(3, spinner.getCount());
        assertEquals("Add Agency", spinner.getItemAtPosition(0));
        assertEquals("Home", spinner.getSelectedItem());
        assertEquals("AG1001", ((EditText) act.findViewById(R.id.edit_username)).getText().toString());
        assertEquals("old", ((EditText) act.findViewById(R.id.password)).getText().toString());

        text(R.id.password, "Pass@123");
        text(R.id.edit_from_date, "01/01/2023");
        text(R.id.edit_to_date, "31/12/2023");
        click(R.id.button_submit);
        assertEquals("4 Policies Downloaded!", toast());
        assertEquals(2, PolicyRows.count("Agencies"));
        assertEquals("Pass@123", PolicyRows.first("select Password from Agencies where Agency = ?", "Home"));
    }

    @Test
    public void wrongPasswordDobAndOtpGiveTheirToasts() {
        open();
        fill(new String[]{"Home", "AG1001", "wrong", "12/04/1980"}, "01/01/2023", "31/12/2023");
        click(R.id.button_submit);
        assertEquals("Invalid Password", toast());
        fill(new String[]{"Home", "AG1001", "Pass@123", "13/04/1980"}, "01/01/2023", "31/12/2023");
        click(R.id.button_submit);
        assertEquals("Invalid DOB..", toast());
        fill(AG2, "01/01/2023", "31/12/2023");
        click(R.id.button_submit);
        enterOtp("0" + portal.otpSentTo("AG2002"));
        assertEquals("Invalid OTP", toast());
        assertEquals(0, PolicyRows.count("PolicyCalendar"));
    }

    // ---- the rules the jobs rest on

    @Test
    public void downloadCleansNamesAndExportNamesPremiumModes() {
        open();
        fill(AG1, "01/01/2023", "31/12/2023");
        click(R.id.button_fup);
        Map<String, String> names = column("Name", true);
        assertEquals("Ravi Kumar", names.get("900100001"));
        assertEquals("Asha Rao", names.get("900100002"));
        assertEquals("Meena Iyer", names.get("900100003"));
        assertEquals("Leela Das", names.get("900100004"));
        assertEquals("Arjun Nair", names.get("900100005"));
        assertEquals("12", column("PremMode").get("900100001"));
        assertEquals("200000", column("SA").get("900100001"));
        act.UpdateMode();
        Map<String, String> modes = column("PremMode");
        assertEquals("Yearly", modes.get("900100001"));
        assertEquals("Half-Yearly", modes.get("900100002"));
        assertEquals("Quarterly", modes.get("900100003"));
        assertEquals("Monthly", modes.get("900100004"));
        assertEquals("Single", modes.get("900100005"));
    }

    @Test
    public void addressChoiceDependsOnPendingRows() {
        open();
        fill(AG1, "01/01/2023", "31/12/2023");
        click(R.id.button_address);
        // With PolicyCalendar empty, the address button only toasts that there is nothing to
        // update.
        assertEquals("No Data found for updation!\n Downlaod NB!", toast());

        PolicyRows.insert("900100001", "Ravi Kumar", "2023-01-10", "914", "20", "12", "200000", "10250",
                "2024-01-10", "InForce", "2043-01-10", "AG1001");
        PolicyRows.insert("900100002", "Asha Rao", "2023-03-15", "936", "21", "6", "500000", "12400",
                "2045-03-15", "InForce", "2044-03-15", "AG1001");
        // Flagging one of the two inserted rows splits the counts into one updated and one
        // pending. The dialog's negative button, labelled "All", then updates both rows.
        sql("update PolicyCalendar set updateAddress = 1 where PolicyNo = ?", garbled("900100001"));
        click(R.id.button_address);
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Policies with Address and DOB .\nUpdated f: 1\nPending : 1\nDo you wish to update ...",
                shadowOf(choice).getMessage().toString());
        assertEquals("All", choice.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        Dialogs.press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(ShadowToast.showedToast("2 records are updated with Address & DOB!"));

        // Once both rows are updated, the next click reports that all policies are already up to
        // date.
        click(R.id.button_address);
        assertTrue(Dialogs.latestMessage()
                .startsWith("Address and DOB for all policies are updated."));
    }
}
