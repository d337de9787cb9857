/*
 * Tests the agency management screen. The test reaches it as a user would: it clicks the
 * dashboard's manage-agency image and builds the activity from the intent that click starts.
 * Agencies are added through the popup behind the add-agency menu item. Results are checked two
 * ways: the rows of tableAgencies and, through PolicyRows, the Agencies table in PolData.
 * Deletions go through confirmation AlertDialogs, which Dialogs.press answers.
 */
package com.welterex.oc.agentportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Manage agencies, opened from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class ManageAgenciesTest {

    /**
     * Rebuilt for each test from the intent the dashboard started, so it gets whatever extras
     * MainActivity puts there.
     */
    private ManageAgencies screen;

    @Before
    public void setUp() {
        // Makes AsyncTask background work run at once on the calling thread, so saves and deletes
        // have reached the database before the assertions query it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.image_manage_agency).performClick();
        // getNextStartedActivity takes the intent the click queued on the application. Building
        // from it replays the real navigation instead of a hand-made intent.
        screen = Robolectric.buildActivity(ManageAgencies.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /**
     * Fills the most recent popup and submits it, always with DOB 05/03/1980. It returns the popup
     * so callers can check that it stays open after a validation message.
     */
    private AlertDialog fillPopup(String name, String code, String password) {
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) popup.findViewById(R.id.profileName)).setText(name);
        ((EditText) popup.findViewById(R.id.username)).setText(code);
        ((EditText) popup.findViewById(R.id.password)).setText(password);
        ((EditText) popup.findViewById(R.id.dob)).setText("05/03/1980");
        popup.findViewById(R.id.button_submit).performClick();
        return popup;
    }

    private void add(String name, String code, String password) {
        // Opening the menu item first creates a new popup, so fillPopup's "latest dialog" is the
        // one just opened.
        shadowOf(screen).clickMenuItem(R.id.action_add_agency);
        fillPopup(name, code, password);
    }

    /**
     * The index is zero-based, while each row's index TextView shows a one-based number: row 0
     * shows "1".
     */
    private LinearLayout row(int index) {
        return (LinearLayout) ((LinearLayout) screen.findViewById(R.id.tableAgencies)).getChildAt(index);
    }

    /**
     * Ticks chkDelete on each given row, then presses delete. This only raises a confirmation
     * dialog; nothing is removed until the caller presses its positive button.
     */
    private void deleteChecked(int... rows) {
        for (int r : rows) {
            ((CheckBox) row(r).findViewById(R.id.chkDelete)).setChecked(true);
        }
        screen.findViewById(R.id.imgDelete).performClick();
    }

    @Test
    public void addListsTheAgencyAndEditChangesIt() {
        add("Main Agency", "AG100", "secret");
        assertEquals("1", ((TextView) row(0).findViewById(R.id.index)).getText().toString());
        // The row's agencyCode view shows the agency name, not the code.
        assertEquals("Main Agency", ((TextView) row(0).findViewById(R.id.agencyCode)).getText().toString());
        assertEquals(1, PolicyRows.count("Agencies where Username='AG100' and DOB='05/03/1980'"));

        row(0).findViewById(R.id.editAgency).performClick();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        // The edit popup is prefilled with the stored code, AG100.
        assertEquals("AG100", ((EditText) popup.findViewById(R.id.username)).getText().toString());
        fillPopup("Renamed", "AG100", "changed");
        assertEquals(1, PolicyRows.count("Agencies where Agency='Renamed' and Password='changed'"));
        assertEquals("Renamed", ((TextView) row(0).findViewById(R.id.agencyCode)).getText().toString());

        // Changing the second agency's code to AG100 clashes with the first agency. The message
        // appears, the popup stays open, and only one AG100 row exists.
        add("Second", "AG200", "other");
        row(1).findViewById(R.id.editAgency).performClick();
        popup = fillPopup("Second", "AG100", "other");
        assertEquals("Agency Already Exist.", Dialogs.latestMessage());
        assertTrue(popup.isShowing());
        assertEquals(1, PolicyRows.count("Agencies where Username='AG100'"));
    }

    @Test
    public void popupChecksItsFields() {
        add("Main Agency", "AG100", "secret");
        // Each case is name, code, password and the expected message. The first two reuse the
        // existing agency's code or name; the other three leave one field empty.
        String[][] cases = {{"Other", "AG100", "x", "Agency Already Exist."}, {"Main Agency", "AG200", "x", "Agency Name Already Exist."},
                {"", "AG300", "x", "Please Enter Agency Name."}, {"Third", "", "x", "Please Enter Agency Code."},
                {"Third", "AG300", "", "Please Enter Password."}};
        for (String[] c : cases) {
            shadowOf(screen).clickMenuItem(R.id.action_add_agency);
            AlertDialog popup = fillPopup(c[0], c[1], c[2]);
            assertEquals(c[3], Dialogs.latestMessage());
            assertTrue(popup.isShowing());
        }
        // None of the five rejected attempts saved a row, so only the first agency remains.
        assertEquals(1, PolicyRows.count("Agencies"));
    }

    @Test
    public void radioChoosesTheDefaultAgency() {
        add("First", "AG1", "p1");
        add("Second", "AG2", "p2");
        // Choosing row 1's radio makes AG2 the default, and exactly one row keeps IsDefault=1
        // afterwards.
        row(1).findViewById(R.id.radioSelectAgency).performClick();
        assertEquals("AG2", new DBConnection().getDefaultUser());
        assertEquals(1, PolicyRows.count("Agencies where IsDefault=1"));
    }

    @Test
    public void deleteRemovesCheckedAgenciesWithTheirPolicies() {
        add("First", "AG1", "p1");
        add("Second", "AG2", "p2");
        // The twelfth argument ties this policy to AG2. Deleting AG2 must remove it as well, which
        // leaves PolicyCalendar empty.
        PolicyRows.insert("1", "A", "2015-01-01", "814", "20", "12", "1", "1", "2030-01-01", "InForce", "2035-01-01", "AG2");
        deleteChecked(1);
        assertEquals("Are you sure you want to delete credentials and all related records?", Dialogs.latestMessage());
        Dialogs.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, PolicyRows.count("Agencies where Username='AG2'"));
        assertEquals(0, PolicyRows.count("PolicyCalendar"));
        // Only the unticked first agency stays listed.
        assertEquals(1, ((LinearLayout) screen.findViewById(R.id.tableAgencies)).getChildCount());
    }

    @Test
    public void deleteRulesForTheDefaultAgency() {
        // With no agency ticked, delete only asks the user to select agencies.
        screen.findViewById(R.id.imgDelete).performClick();
        assertEquals("Select agencies you want to delete.", Dialogs.latestMessage());

        add("First", "AG1", "p1");
        add("Second", "AG2", "p2");
        // AG1 becomes the default. Ticking both rows then gives a warning that the default is
        // kept, and confirming removes only AG2.
        row(0).findViewById(R.id.radioSelectAgency).performClick();
        deleteChecked(0, 1);
        assertTrue(Dialogs.latestMessage().endsWith("It will not delete your default Agency."));
        Dialogs.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, PolicyRows.count("Agencies where Username='AG1'"));
        assertEquals(0, PolicyRows.count("Agencies where Username='AG2'"));

        // Ticking the default alone gives a different warning. Confirming it does delete the
        // default, which empties Agencies.
        deleteChecked(0);
        assertTrue(Dialogs.latestMessage().startsWith("You are trying to delete your default Agency."));
        Dialogs.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, PolicyRows.count("Agencies"));
    }
}
