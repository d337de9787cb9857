/*
 * Builds a read-only list screen from the policy rows in the local PolicyCalendar table, choosing
 * the title and row text by the Politype extra. onCreate copies each row into an eleven-column
 * array, decrypts the policy number, name and due date, and replaces the mode code with its name.
 * For PC it then sorts the rows by due date before formatting them. Revival rows go through
 * revivalQuote, which passes the row's values to Revival and returns its message, its email text
 * or an error text.
 */
package com.welterex.oc.agentportal;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Date;

/**
 * Policy services over the agent's own downloaded policies in PolicyCalendar, one list for each
 * Politype: StatusOwn, PC (premium calendar), revival, maturity and sb (survival benefit).
 */
public class OtherPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any Politype other than PC, revival, maturity or sb falls through to the Policy Status
        // branch, the same as the StatusOwn default.
        String politype = getIntent().getExtras().getString("Politype", "StatusOwn");
        ArrayList<String> rows = new ArrayList<String>();
        SecurityNetAndroid snv = new SecurityNetAndroid();
        SQLiteDatabase db = new DBConnection().getPortalDbConnection();
        // The column order fixes the array indexes used below: 0 PolicyNo, 2 FUPDate, 4 Premium, 5
        // PremMode, 6 DOC, 7 PlanNo, 8 Term, 9 SA, 10 MaturityDate.
        Cursor c = db.rawQuery("select PolicyNo, Name, FUPDate, PolicyStatus, Premium, PremMode, DOC, PlanNo, Term, SA, MaturityDate"
                + " from PolicyCalendar", null);
        ArrayList<String[]> policies = new ArrayList<String[]>();
        while (c.moveToNext()) {
            String[] p = new String[11];
            for (int i = 0; i < p.length; i++) {
                // Null columns become "", so the concatenations never print "null" and modeName
                // never receives null.
                p[i] = c.isNull(i) ? "" : c.getString(i);
            }
            // Only the first three columns are decrypted; the other columns are used exactly as
            // stored.
            p[0] = snv.decrypt("pdk", p[0]);
            p[1] = snv.decrypt("pdk", p[1]);
            p[2] = snv.decrypt("pdk", p[2]);
            // From here on p[5] holds the mode name, so revivalQuote passes "Yearly" and not "12"
            // to calcRevival.
            p[5] = modeName(p[5]);
            policies.add(p);
        }
        c.close();
        // The rows are already copied into arrays, so the cursor and database can be closed before
        // the list is built.
        db.close();
        if (politype.equals("PC")) {
            setTitle("Premium Calendar");
            java.util.Collections.sort(policies, new java.util.Comparator<String[]>() {
                public int compare(String[] a, String[] b) {
                    // This compares the decrypted due-date text with String.compareTo, so the
                    // order is character by character, not by parsed date.
                    return a[2].compareTo(b[2]);
                }
            });
        }
        // A single Date is shared by every revival quote, so all rows are priced for the same
        // moment.
        Date today = new Date();
        for (String[] p : policies) {
            String policy = p[0] + "  " + p[1];
            if (politype.equals("PC")) {
                rows.add("Due " + p[2] + "  " + policy + "\nPremium: " + p[4] + "  Mode: " + p[5]);
            } else if (politype.equals("revival")) {
                setTitle("Revival");
                rows.add(policy + "\n" + revivalQuote(p, today));
            } else if (politype.equals("maturity")) {
                setTitle("Maturity");
                rows.add(policy + "\nMaturity: " + p[10] + "  Sum Assured: " + p[9]);
            } else if (politype.equals("sb")) {
                setTitle("Survival Benefit");
                rows.add(policy + "\nPlan: " + p[7] + "  Comm. Date: " + p[6] + "  Term: " + p[8] + "  Sum Assured: " + p[9]);
            } else {
                setTitle("Policy Status");
                rows.add(policy + "\nStatus: " + p[3]);
            }
        }
        // Titles other than Premium Calendar are set inside the loop, so an empty table for those
        // types leaves the activity's default title.
        if (rows.isEmpty()) {
            rows.add("No downloaded policies. Download them through Policy Download first.");
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
        setContentView(list);
    }

    /** The revival quote of one policy on the given day, or the reason there is none. */
    static String revivalQuote(String[] p, Date today) {
        try {
            Revival revival = new Revival();
            // The premium is parsed as a double and truncated, so "1234.75" becomes 1234. An empty
            // term or plan number throws NumberFormatException, which lands in the catch below.
            String message = revival.calcRevival(Integer.parseInt(p[8]), Integer.parseInt(p[7]),
                    (long) Double.parseDouble(p[4]), p[5], MainActivity.convert(p[2]), today, MainActivity.convert(p[6]));
            // A non-empty message from calcRevival is shown in place of the email text.
            if (!message.equals("")) {
                return message;
            }
            return revival.getEmailString().trim();
        } catch (Exception e) {
            // Any failure, whether a parse or conversion error or one raised inside Revival,
            // becomes a row text rather than ending the screen.
            return "Revival quote not available: " + e.getMessage();
        }
    }

    /** The mode name of a PremMode code as the download stores it. */
    static String modeName(String mode) {
        // Codes outside this table are returned unchanged, so "4" is still shown as "4".
        switch (mode) {
            case "12": return "Yearly";
            case "6": return "Half-Yearly";
            case "3": return "Quarterly";
            case "1": return "Monthly";
            case "0": return "Single";
            default: return mode;
        }
    }
}
