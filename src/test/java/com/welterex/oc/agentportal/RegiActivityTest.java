package com.welterex.oc.agentportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.welterex.oc.agentportal.stubs.LocalRoute;
import com.welterex.oc.agentportal.stubs.SmsOtpService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegiActivityTest {
    /**
     * Ten digits pass the mobile check, while the five-digit "98765" below is rejected.
     */
    private static final String MOBILE = "9876543210";
    private SmsOtpService sms;
    private final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void setUp() throws Exception {
        sms = new SmsOtpService();
        // AsyncTasks queue on this executor instead of running at once, and settle() decides when
        // they run.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void tearDown() {
        sms.close();
        // shutdownNow drops any task still queued, so no work carries over into the next test.
        background.shutdownNow();
    }

    @Test
    public void resentOtpIsCheckedAndAFailedDatastoreWriteIsReported() {
        RegiActivity regi = openFromDashboard();
        register(regi, "Asha Rao", MOBILE, "400001", "913", "asha@example.com");
        assertEquals(1, sms.sentTo(MOBILE));
        // The OTP dialog's resend button sends a second code to the same number, so the count
        // rises to 2.
        click(ShadowDialog.getLatestDialog(), R.id.btn_resend_otp);
        assertEquals(2, sms.sentTo(MOBILE));
        // Takes the latest dialog again after the resend, so the code is entered into whatever
        // dialog is showing now.
        Dialog otp = ShadowDialog.getLatestDialog();
        // otpFor gives the latest code, so this checks that the resent OTP is the one accepted.
        submitOtp(otp, sms.otpFor(MOBILE));

        // the datastore's credentials asset is not here, so nothing is stored and nothing is saved
        assertTrue(!otp.isShowing());
        assertEquals("Error in registering app.Please contact PD Support!", ShadowToast.getTextOfLatestToast());
        // With no "Mobile" entry in the MyRegi preferences, the registration was not saved.
        assertNull(regi.getSharedPreferences("MyRegi", Context.MODE_PRIVATE).getString("Mobile", null));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void fieldChecksStopBeforeAnyOtp() {
        RegiActivity regi = openFromDashboard();
        // Each row is name, mobile, pincode, branch, email and the expected alert text, and each
        // breaks one rule. 110001 fails because only 400001 is put into CityStateList. An empty
        // email passes, which is why the first six rows leave it blank.
        String[][] cases = {
                {"", MOBILE, "400001", "913", "", "Please enter name."},
                {"Asha", "", "400001", "913", "", "Please enter mobile no.."},
                {"Asha", "98765", "400001", "913", "", "Please enter proper mobile no.."},
                {"Asha", MOBILE, "", "913", "", "Please enter Pincode."},
                {"Asha", MOBILE, "110001", "913", "", "Please enter valid pincode."},
                {"Asha", MOBILE, "400001", "", "", "Please enter LIC Branch Code."},
                {"Asha", MOBILE, "400001", "913", "asha@example", "Please Enter Valid Email ID."},
        };
        // Every case reuses the same activity. Pressing OK closes each alert before the next
        // attempt.
        for (String[] c : cases) {
            register(regi, c[0], c[1], c[2], c[3], c[4]);
            Dialog alert = ShadowAlertDialog.getLatestAlertDialog();
            // The message is read from R.id.msg in the alert's own layout.
            assertEquals(c[5], ((TextView) alert.findViewById(R.id.msg)).getText().toString());
            click(alert, R.id.ok);
        }
        // No case gets as far as sending an OTP.
        assertEquals(0, sms.sentTo(MOBILE));
    }

    @Test
    public void emptyOrWrongOtpDoesNotRegister() {
        RegiActivity regi = openFromDashboard();
        // The email is left empty, which is allowed, so all checks pass and the OTP dialog opens.
        register(regi, "Asha Rao", MOBILE, "400001", "913", "");
        Dialog otp = ShadowDialog.getLatestDialog();

        submitOtp(otp, "");
        assertEquals("Please Enter OTP", ShadowToast.getTextOfLatestToast());

        String right = sms.otpFor(MOBILE);
        // Changes only the first digit, from '1' to '2' or from anything else to '1'. The code
        // keeps its length but always differs from the right one: "482910" becomes "182910" and
        // "123456" becomes "223456".
        submitOtp(otp, (right.charAt(0) == '1' ? "2" : "1") + right.substring(1));
        assertEquals("Invalid OTP!", ShadowToast.getTextOfLatestToast());
        // A wrong code leaves the dialog open, so the user can try again.
        assertTrue(otp.isShowing());
        assertNull(regi.getSharedPreferences("MyRegi", Context.MODE_PRIVATE).getString("Mobile", null));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private RegiActivity openFromDashboard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Adds pincode 400001 so that pincode validation accepts it. The connection is closed once
        // the row is written.
        SQLiteDatabase pincodes = new DBConnection().getPincodeListConnection();
        pincodes.execSQL("INSERT INTO CityStateList (Pincode, City, State) VALUES (?, ?, ?)",
                new Object[]{"400001", "Mumbai", "Maharashtra"});
        pincodes.close();
        shadowOf(main).clickMenuItem(R.id.action_register);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RegiActivity regi = Robolectric.buildActivity(RegiActivity.class, intent).setup().get();
        // The client is replaced after setup(). Only requests made from here on go to the local
        // service, whatever host their URL names.
        regi.client = LocalRoute.client(sms.port());
        return regi;
    }

    private void register(RegiActivity regi, String name, String mobile, String pin, String branch, String email) {
        ((EditText) regi.findViewById(R.id.edit_name)).setText(name);
        ((EditText) regi.findViewById(R.id.edit_to_Mobile)).setText(mobile);
        ((EditText) regi.findViewById(R.id.edit_pincode)).setText(pin);
        ((EditText) regi.findViewById(R.id.edit_lic_branch)).setText(branch);
        ((EditText) regi.findViewById(R.id.edit_email)).setText(email);
        regi.findViewById(R.id.button_register).performClick();
        // After the click, settle() lets any validation alert, OTP request or dialog appear before
        // the caller asserts.
        settle();
    }

    private void submitOtp(Dialog otp, String code) {
        ((EditText) otp.findViewById(R.id.et_enter_otp)).setText(code);
        click(otp, R.id.bt_submit);
    }

    private void click(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
        // Settling after each click means any task the click started has run and posted its result
        // before the test checks toasts or dialogs.
        settle();
    }

    /** Runs the AsyncTasks' background work and their results on the main looper until nothing is left. */
    private void settle() {
        // Idles the main looper so that posted work, including any new AsyncTask submissions,
        // runs. It then runs the queued background tasks. It repeats as long as a pass ran a task,
        // since a result can post more work or start another task.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (background.runAll() > 0);
        // Drains the main looper one last time before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
