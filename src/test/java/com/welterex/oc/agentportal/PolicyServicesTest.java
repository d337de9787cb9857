/*
 * Tests the five policy-service buttons on the dashboard. Each test puts policy rows in with
 * PolicyRows.insert before clicking a button, and the rows must exist before the click. open()
 * clicks a button on MainActivity and takes the Intent that the click started. rows() launches
 * OtherPolicyActivity with that Intent and reads the text of each row from the ListView adapter.
 * The assertions fix the exact row text each button shows, the row order, and the reply when
 * nothing has been downloaded.
 */
package com.welterex.oc.agentportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The five policy-service buttons of the dashboard, over downloaded PolicyCalendar rows. */
@RunWith(RobolectricTestRunner.class)
public class PolicyServicesTest {

    private MainActivity main;

    @Before
    public void setUp() {
        // setup() runs the activity through its create, start and resume steps, so the dashboard
        // buttons exist for findViewById.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Gives a yyyy-MM-dd date relative to today, which keeps the revival test independent of the
     * day it runs. A negative count gives a future date: monthsAgo(-3) is three months ahead.
     * Calendar clamps the day where needed, so one month back from 31 March gives the last day of
     * February.
     */
    private static String monthsAgo(int months) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -months);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private List<String> open(int button) {
        main.findViewById(button).performClick();
        // getNextStartedActivity removes the Intent from the application's queue, so each call
        // returns the activity started by the latest click.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return rows(intent);
    }

    private static List<String> rows(Intent intent) {
        OtherPolicyActivity screen = Robolectric.buildActivity(OtherPolicyActivity.class, intent).setup().get();
        // Assumes the ListView is the first child of the content view. Any other layout makes this
        // cast fail.
        ListView list = (ListView) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are read from the adapter rather than from row views, so the text is checked
            // without any layout or scrolling. The cast expects String items.
            rows.add((String) list.getAdapter().getItem(i));
        }
        return rows;
    }

    /**
     * From the assertions, the insert arguments are policy number, name, commencement date, plan,
     * term, mode in months (12 shows as Yearly, 3 as Quarterly), sum assured, premium, next due
     * date, status and maturity date. Policy 900000002 is inserted first even though its due date
     * is later.
     */
    private void twoPolicies() {
        PolicyRows.insert("900000002", "Asha Rao", "2015-03-10", "814", "20", "12", "500000", "24000",
                "2030-03-10", "InForce", "2035-03-10");
        PolicyRows.insert("900000001", "Ravi Kumar", "2012-05-20", "914", "25", "3", "200000", "2100",
                "2029-11-20", "InForce", "2037-05-20");
    }

    @Test
    public void statusOwnListsEachPolicyWithItsStatus() {
        twoPolicies();
        List<String> rows = open(R.id.imgb_ic_policy_own);
        assertEquals("900000002  Asha Rao\nStatus: InForce", rows.get(0));
        // Gives one row per inserted policy.
        assertEquals(2, rows.size());
    }

    @Test
    public void premiumCalendarIsOrderedByDueDate() {
        twoPolicies();
        List<String> rows = open(R.id.imgb_ic_policy_PC);
        // 900000001 comes first although it was inserted second, because its due date 2029-11-20
        // is before 2030-03-10.
        assertEquals("Due 2029-11-20  900000001  Ravi Kumar\nPremium: 2100  Mode: Quarterly", rows.get(0));
        assertEquals("Due 2030-03-10  900000002  Asha Rao\nPremium: 24000  Mode: Yearly", rows.get(1));
    }

    @Test
    public void maturityAndSurvivalBenefitShowTheirColumns() {
        twoPolicies();
        assertEquals("900000002  Asha Rao\nMaturity: 2035-03-10  Sum Assured: 500000", open(R.id.imgb_ic_policy_Maturity).get(0));
        // open() can be called twice on the same dashboard, because each click starts its own
        // Intent.
        assertEquals("900000002  Asha Rao\nPlan: 814  Comm. Date: 2015-03-10  Term: 20  Sum Assured: 500000",
                open(R.id.imgb_ic_policy_SBClaim).get(0));
    }

    @Test
    public void revivalQuotesLapsedPoliciesAndNamesTheOthers() {
        // Yearly premium of 10000, last due 14 months ago. The instalments due 14 and 2 months ago
        // are both unpaid, which gives the 2 premiums and 20000 checked below.
        PolicyRows.insert("900000003", "Lapsed One", "2015-03-10", "814", "20", "12", "500000", "10000",
                monthsAgo(14), "Lapsed", "2035-03-10");
        PolicyRows.insert("900000004", "Paid Up", "2015-03-10", "814", "20", "12", "500000", "10000",
                monthsAgo(-3), "InForce", "2035-03-10");
        List<String> rows = open(R.id.imgb_ic_policy_Revival);
        // The row itself is passed as the failure message, so a mismatch prints the full text.
        assertTrue(rows.get(0), rows.get(0).startsWith("900000003  Lapsed One\nPlan: 814"));
        assertTrue(rows.get(0), rows.get(0).contains("No.of Premiums due: 2\nTotal Prem due: 20000"));
        // A due date three months ahead counts as within grace, so the row shows only a message.
        assertEquals("900000004  Paid Up\nThis Policy is still within the grace period!", rows.get(1));
    }

    @Test
    public void noDownloadedPoliciesIsSaid() {
        // With nothing inserted, the list holds a single explanatory row instead of staying empty.
        assertEquals("No downloaded policies. Download them through Policy Download first.",
                open(R.id.imgb_ic_policy_own).get(0));
    }
}
