/*
 * Serves as the home screen: onCreate lays down any missing databases and wires each tile to open
 * a screen, and init adds connection-checked dialogs for the NAV, doctor and branch lookups.
 * ExporttoCSV and EmailtoCSV both run exportDB off the UI thread. exportDB rewrites numeric
 * PremMode codes to labels and writes the PolicyCalendar table to a timestamped CSV on external
 * storage. The tasks share pDialog, exportDir and csvFile with exportDB: csvFile becomes null when
 * an export fails, and onPostExecute reports or mails the file only when it is non-null. UpdatePPT
 * uses dateDiff and convert to fill empty PPT values from the premium mode and the commencement
 * month.
 */
package com.welterex.oc.agentportal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.welterex.oc.agentportal.OtherServicesSearch.OtherServicesSearch;
import com.welterex.oc.agentportal.policyservice.AskLICActivity;
import com.welterex.oc.agentportal.policyservice.Doctor_Locator;
import com.welterex.oc.agentportal.policyservice.PolicyStatus;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainActivity extends Activity {
    /**
     * Carries the single "Politype" extra for the next launched screen. Each handler that uses it
     * builds a fresh Bundle first, so no earlier value carries over to a later launch.
     */
    private Bundle policyServicesBundle = null;
    /**
     * Name of the private preferences file that onCreate reads the remembered-agent value from.
     */
    public static final String MyPREFERENCES = "MyPref";
    /**
     * Set by exportDB to the PolData directory. ExporttoCSV shows this directory, not the file, in
     * its success toast.
     */
    File exportDir;
    /**
     * Shared by both export tasks. Each onPreExecute replaces it with a new dialog, and the
     * matching onPostExecute dismisses whatever dialog the field holds at that moment.
     */
    private ProgressDialog pDialog;
    /**
     * Filled in onCreate from the preferences key Global.isAgentChecked. It is an empty string
     * when the key has never been stored.
     */
    String isRememberMe;
    SharedPreferences sharedpreferences;
    /**
     * Holds the last exported file. A null value after exportDB means the export failed, and both
     * onPostExecute methods check this before reporting success.
     */
    File csvFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating the databases can throw IOException. The failure is only logged, so the screen
        // still opens even when the database files were not written.
        try {
            new DBConnection().createMissingDatabases(this);
        } catch (IOException e) {
            Log.e("MainActivity", "PolData databases not laid down", e);
        }
        // The layout must be inflated before the findViewById calls below; otherwise they return
        // null and setting the listeners throws.
        setContentView(R.layout.fragment_agent_portal);
        ImageButton updatesbtn = (ImageButton) findViewById(R.id.updateFUP);
        ImageButton manageagencybtn = (ImageButton) findViewById(R.id.image_manage_agency);
        ImageButton exportbtn = (ImageButton) findViewById(R.id.export);
        ImageButton emailbtn = (ImageButton) findViewById(R.id.email_csv);
        ImageButton imgb_ic_policy_status = (ImageButton) findViewById(R.id.imgb_ic_policy_status);
        ImageButton  imgb_ic_policy_own= (ImageButton) findViewById(R.id.imgb_ic_policy_own);
        ImageButton imgb_licmitra = (ImageButton) findViewById(R.id.imgb_licmitra);
        ImageButton  imgb_ic_policy_PC= (ImageButton) findViewById(R.id.imgb_ic_policy_PC);
        ImageButton  imgb_ic_policy_Revival= (ImageButton) findViewById(R.id.imgb_ic_policy_Revival);
        ImageButton  imgb_ic_policy_Maturity= (ImageButton) findViewById(R.id.imgb_ic_policy_Maturity);
        ImageButton  imgb_ic_policy_SBClaim= (ImageButton) findViewById(R.id.imgb_ic_policy_SBClaim);

        updatesbtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // The activity is started through the application context, which is not an
                // Activity, so FLAG_ACTIVITY_NEW_TASK is required for startActivity to accept the
                // intent.
                Intent in = new Intent(getApplicationContext(), NBDownloadActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(in);
            }

        });
        manageagencybtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Intent in = new Intent(getApplicationContext(), ManageAgencies.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(in);
            }

        });
        exportbtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // doInBackground reads only the first element, "export". The second string is
                // passed but never read.
                new ExporttoCSV().execute(new String[]{"export", "isCompleteData"});
            }

        });

        imgb_ic_policy_status.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Opens a fixed external web page in whichever app handles ACTION_VIEW for https
                // links.
                final Intent in = new Intent(Intent.ACTION_VIEW);
                in.setData(Uri.parse("https://paytm.com/insurance-premium-payment/lic-of-india"));
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(in);
            }

        });
        imgb_ic_policy_own.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // OtherPolicyActivity is reused by five tiles, which differ only in the Politype
                // string: StatusOwn, PC, revival, maturity and sb.
                Intent in = new Intent(getApplicationContext(),OtherPolicyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                policyServicesBundle = new Bundle();
                policyServicesBundle.putString("Politype", "StatusOwn");
                in.putExtras(policyServicesBundle);
                getApplicationContext().startActivity(in);
            }

        });
        imgb_licmitra.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Intent in = new Intent(getApplicationContext(), PolicyStatus.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(in);
            }

        });
        imgb_ic_policy_PC.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Intent in = new Intent(getApplicationContext(),OtherPolicyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                policyServicesBundle = new Bundle();
                policyServicesBundle.putString("Politype", "PC");
                in.putExtras(policyServicesBundle);
                getApplicationContext().startActivity(in);
            }

        });
        imgb_ic_policy_Revival.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Intent in = new Intent(getApplicationContext(),OtherPolicyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                policyServicesBundle = new Bundle();
                policyServicesBundle.putString("Politype", "revival");
                in.putExtras(policyServicesBundle);
                getApplicationContext().startActivity(in);
            }

        });
        imgb_ic_policy_Maturity.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Intent in = new Intent(getApplicationContext(),OtherPolicyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                policyServicesBundle = new Bundle();
                policyServicesBundle.putString("Politype", "maturity");
                in.putExtras(policyServicesBundle);
                getApplicationContext().startActivity(in);
            }

        });
        imgb_ic_policy_SBClaim.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Intent in = new Intent(getApplicationContext(),OtherPolicyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                policyServicesBundle = new Bundle();
                policyServicesBundle.putString("Politype", "sb");
                in.putExtras(policyServicesBundle);
                getApplicationContext().startActivity(in);
            }

        });

        emailbtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Runs the same export as the export button, then offers the resulting file to a
                // mail app in onPostExecute.
                new EmailtoCSV().execute(new String[]{"export", "isCompleteData"});
            }

        });

        // MODE_PRIVATE keeps the preferences file readable only by this app's user id.
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        isRememberMe = sharedpreferences.getString(Global.isAgentChecked, "");
        // Called last because it looks up views that exist only after setContentView.
        init();
    }

    /**
     * Wires six views in three pairs: a text label and an image button for each of Current NAV,
     * Doctor List and Branch Locator, with both views in a pair sharing identical logic. Each
     * handler checks connectivity and then shows a CustomDialog with a disclaimer, where OK
     * launches the feature and Cancel closes the dialog. With no connection, the handler shows a
     * one-button notice instead. The branch locator handlers first call isDemoVersion and show the
     * premium dialog in place of the feature. A change to one handler in a pair must be repeated
     * in the other.
     */
    private void init() {
        TextView txtv_current_nav = (TextView) this.findViewById(R.id.txtv_ic_current_nav);
        txtv_current_nav.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                // Connectivity is checked on every click rather than once at startup, so the
                // dialog reflects the network state at the moment of the tap.
                boolean isLoginAvailable = hasConnection();
                if(isLoginAvailable==true){

                    final CustomDialog alert = new CustomDialog(MainActivity.this);

                    alert.setTitle("Current NAV");

                    alert.setMessage("Performance of this feature is depends on: \n\na) Internet speed \n"
                            + "b) Traffic on LIC's website \n" + "c) Changes in LIC's website\n");

                    alert.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which) {
                            // Launches through startCurrentNavActivity, which opens the search
                            // screen with the title "Current NAV".
                            startCurrentNavActivity(MainActivity.this);
                        }});

                    alert.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which) {
                            alert.cancel();
                        }});

                    alert.show();
                }else{
                    final CustomDialog alert = new CustomDialog(MainActivity.this);
                    alert.setTitle("Current NAV");
                    alert.setMessage("No Internet Connection, Please try again!");
                    // BUTTON3 is the deprecated alias of AlertDialog.BUTTON_NEUTRAL, so this
                    // single button sits in the neutral position.
                    alert.setButton(AlertDialog.BUTTON3, "Ok",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which) {
                            alert.cancel();
                        }});
                    alert.show();

                }

            }

        });

        // Same behaviour as the text label above. It is kept separate so that tapping either the
        // icon or the caption works.
        ImageButton imgb_current_nav = (ImageButton) this.findViewById(R.id.imgb_ic_current_nav);
        imgb_current_nav.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean isLoginAvailable = hasConnection();
                if(isLoginAvailable==true){

                    final CustomDialog alert = new CustomDialog(MainActivity.this);

                    alert.setTitle("Current NAV");

                    alert.setMessage("Performance of this feature is depends on: \n\na) Internet speed \n"
                            + "b) Traffic on LIC's website \n" + "c) Changes in LIC's website\n");

                    alert.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which) {
                            startCurrentNavActivity(MainActivity.this);
                        }});

                    alert.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which) {
                            alert.cancel();
                        }});

                    alert.show();
                }else{
                    final CustomDialog alert = new CustomDialog(MainActivity.this);
                    alert.setTitle("Current NAV");
                    alert.setMessage("No Internet Connection, Please try again!");
                    alert.setButton(AlertDialog.BUTTON3, "Ok",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which) {
                            alert.cancel();
                        }});
                    alert.show();

                }
            }

        });

        TextView txtv_doctor_list = (TextView) this.findViewById(R.id.txtv_ic_doctor_list);
        txtv_doctor_list.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean isLoginAvailable = hasConnection();
                if(isLoginAvailable==true){
                    final CustomDialog alert = new CustomDialog(MainActivity.this);

                    alert.setTitle("Doctor List");

                    alert.setMessage("Performance of this feature is depends on: \n\na) Internet speed \n"
                            + "b) Traffic on LIC's website \n" + "c) Changes in LIC's website\n");

                    alert.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which) {
                            // Launches Doctor_Locator in its "DO" mode.
                            startDoctorListActivity(MainActivity.this);
                        }});

                    alert.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which) {
                            alert.cancel();
                        }});

                    alert.show();
                }else{
                    final CustomDialog alert = new CustomDialog(MainActivity.this);
                    alert.setTitle("Doctor List");
                    alert.setMessage("No Internet Connection, Please try again!");
                    alert.setButton(AlertDialog.BUTTON3, "Ok",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which) {
                            alert.cancel();
                        }});
                    alert.show();


                }
            }

        });

        ImageButton imgb_doctor_list = (ImageButton) this.findViewById(R.id.imgb_ic_doctor_list);
        imgb_doctor_list.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean isLoginAvailable = hasConnection();
                if(isLoginAvailable==true){
                    final CustomDialog alert = new CustomDialog(MainActivity.this);

                    alert.setTitle("Doctor List");

                    alert.setMessage("Performance of this feature is depends on: \n\na) Internet speed \n"
                            + "b) Traffic on LIC's website \n" + "c) Changes in LIC's website\n");

                    alert.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which) {
                            startDoctorListActivity(MainActivity.this);
                        }});

                    alert.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which) {
                            alert.cancel();
                        }});

                    alert.show();
                }else{
                    final CustomDialog alert = new CustomDialog(MainActivity.this);
                    alert.setTitle("Doctor List");
                    alert.setMessage("No Internet Connection, Please try again!");
                    alert.setButton(AlertDialog.BUTTON3, "Ok",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which) {
                            alert.cancel();
                        }});
                    alert.show();


                }
            }

        });

        TextView txtv_branch_locator = (TextView) this.findViewById(R.id.txtv_ic_branch_locator);
        txtv_branch_locator.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The demo check comes before the connectivity check, so a demo install gets the
                // premium dialog even when offline.
                if (!isDemoVersion()) {
                    boolean isLoginAvailable = hasConnection();
                    if (isLoginAvailable == true) {
                        final CustomDialog alert = new CustomDialog(MainActivity.this);

                        alert.setTitle("Branch Locator");

                        alert.setMessage("Performance of this feature is depends on: \n\na) Internet speed \n"
                                + "b) Traffic on LIC's website \n" + "c) Changes in LIC's website\n");

                        alert.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                startBranchLocatorActivity(MainActivity.this);
                            }
                        });

                        alert.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                alert.cancel();
                            }
                        });

                        alert.show();
                    }else{
                        final CustomDialog alert = new CustomDialog(MainActivity.this);
                        alert.setTitle("Branch Locator");
                        alert.setMessage("No Internet Connection, Please try again!");
                        alert.setButton(AlertDialog.BUTTON3, "Ok",new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog, int which) {
                                alert.cancel();
                            }});
                        alert.show();


                    }

                } else {
                    // A demo install never reaches the connectivity dialog or the branch locator
                    // screen.
                    showPremiumSubscriptionDialog();
                }
            }

        });

        ImageButton imgb_branch_locator = (ImageButton) this.findViewById(R.id.imgb_ic_branch_locator);
        imgb_branch_locator.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!isDemoVersion()) {
                    boolean isLoginAvailable = hasConnection();
                    if (isLoginAvailable == true) {
                        final CustomDialog alert = new CustomDialog(MainActivity.this);

                        alert.setTitle("Branch Locator");

                        alert.setMessage("Performance of this feature is depends on: \n\na) Internet speed \n"
                                + "b) Traffic on LIC's website \n" + "c) Changes in LIC's website\n");

                        alert.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                startBranchLocatorActivity(MainActivity.this);
                            }
                        });

                        alert.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                alert.cancel();
                            }
                        });

                        alert.show();
                    }else{
                        final CustomDialog alert = new CustomDialog(MainActivity.this);
                        alert.setTitle("Branch Locator");
                        alert.setMessage("No Internet Connection, Please try again!");
                        alert.setButton(AlertDialog.BUTTON3, "Ok",new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog, int which) {
                                alert.cancel();
                            }});
                        alert.show();


                    }

                } else {
                    // Same demo gate as the text label handler above.
                    showPremiumSubscriptionDialog();
                }
            }

        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true after inflating makes the menu visible.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The chained ternaries map each known menu id to a screen class, for example action_ifsc
        // to Ifsccode and action_register to RegiActivity. Any other id yields null.
        int id = item.getItemId();
        Class<?> screen = id == R.id.action_ask_lic ? AskLICActivity.class : id == R.id.action_ifsc ? Ifsccode.class
                : id == R.id.action_link_aadhar ? LinkAadharActivity.class : id == R.id.action_aadhar_status ? AadharStatusActivity.class
                : id == R.id.action_register ? RegiActivity.class : null;
        // Ids that are not mapped above go to the superclass, so the system's default menu
        // handling still applies to them.
        if (screen == null) {
            return super.onOptionsItemSelected(item);
        }
        startActivity(new Intent(this, screen));
        return true;
    }

    // define doctor list page here
    private void startDoctorListActivity(Context context) {
        // Puts "DO" into the Politype extra, which selects the doctor list mode of Doctor_Locator.
        // The context argument is not used; the launch goes through this activity.
        policyServicesBundle = new Bundle();
        policyServicesBundle.putString("Politype", "DO");
        Intent doctorListIntent = new Intent(MainActivity.this, Doctor_Locator.class);
        doctorListIntent.putExtras(policyServicesBundle);
        startActivity(doctorListIntent);
    }

    // define Branch Locator page here
    private void startBranchLocatorActivity(Context context) {
        // Opens the same Doctor_Locator screen as the doctor list, told apart only by the "BR"
        // Politype value.
        Intent branchLocatorIntent = new Intent(MainActivity.this, Doctor_Locator.class);
        policyServicesBundle = new Bundle();
        policyServicesBundle.putString("Politype", "BR");
        branchLocatorIntent.putExtras(policyServicesBundle);
        startActivity(branchLocatorIntent);
    }

    // define Current NAV page here
    private void startCurrentNavActivity(Context context) {
        // The title passed here becomes the "what" extra that OtherServicesSearch receives.
        startOtherServicesMenuActivity(context, "Current NAV");
    }

    // startOtherServicesMenuActivity() defined here
    private void startOtherServicesMenuActivity(Context context, String title) {

        // Every caller passes MainActivity.this, which is an Activity context, so no NEW_TASK flag
        // is needed here.
        context.startActivity(new Intent(context, OtherServicesSearch.class).putExtra("what", title));

    }

    /**
     * Shown instead of a feature when isDemoVersion reports true. It has a single OK button that
     * only cancels the dialog.
     */
    public void showPremiumSubscriptionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Setting Dialog Title
        builder.setTitle("Sorry");

        // Setting Dialog Message
        builder.setMessage("Error 004 - Kindly contact your support point.");

        // Setting OK Button
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.create().show();
    }

    /**
     * Tries Wi-Fi first, then mobile data, then whatever network is active, which covers other
     * types such as ethernet. It returns true at the first connected network found and false when
     * none is connected.
     */
    public boolean hasConnection() {
        boolean result = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null on devices without that network type, so each check tests
        // for null before calling isConnected.
        NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            Log.v("in HasConnection", "WIFI Enabled device");
            result = true;
            return result;
        }

        NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetwork != null && mobileNetwork.isConnected()) {
            Log.v("in HasConnection", "GPRS Enabled device");
            result = true;
            return result;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            Log.v("in HasConnection", "Other Network Enabled device");
            result = true;
            return result;
        }
        return result;
    }

    /**
     * Opens another installed package's context and reads that package's "tab_magic" preferences.
     * It returns true only when the DEMO value matches "Demo".
     */
    public boolean isDemoVersion() {
        try {
    /* Packagename of Tab included apk */
            Context otherContext = createPackageContext("dwt.vmtab", 0);
	    /* Name of the shared preference file, here it is tab_magic */
            SharedPreferences pref = otherContext.getSharedPreferences("tab_magic", Context.MODE_PRIVATE);
            String values = pref.getString("DEMO", "");   // "DEMO" is the key, empty string is the default if it does not exist
            System.out.println(values);
            // The comparison ignores case, so "DEMO" and "demo" also count as demo. An absent key
            // gives the empty default and returns false.
            if (values.equalsIgnoreCase("Demo")) {

                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            System.out.println(e);
            return false;
        }
    }

    /**
     * Exports the policy table to CSV and shows the target directory in a toast when the export
     * succeeds.
     */
    class ExporttoCSV extends AsyncTask<String, Void, String> {

        /**
         * Runs on the UI thread before the background work. The dialog cannot be cancelled by back
         * or by an outside touch, which blocks input until onPostExecute dismisses it.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(MainActivity.this);
            pDialog.setMessage("please wait exporting data");
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // params must hold at least one element, or this line throws
            // ArrayIndexOutOfBoundsException. Only "export", compared without regard to case,
            // triggers the export.
            if (params[0].equalsIgnoreCase("export")) {
                exportDB();

                // Returns "success" whenever exportDB was called, even if it failed inside.
                // Failure is signalled only through csvFile being null.
                return "success";
            }
            return "fail";
        }

        protected void onPostExecute(String result) {
            // Both conditions are needed because the result string alone does not show whether
            // exportDB caught an exception.
            if (result.equalsIgnoreCase("success") && csvFile != null) {
                Toast.makeText(getApplicationContext(), "Export successfully to path:" + exportDir, Toast.LENGTH_LONG).show();
            }
            // Dismisses the dialog on both success and failure, which unblocks the screen.
            pDialog.dismiss();
        }
    }

    /**
     * Deletes every plain file in the directory at path that passes Constants.GenericExtFilter for
     * the given extension. A missing directory is a no-op, and subdirectories are skipped. Each
     * file's delete result is logged rather than checked.
     */
    void deleteFiles(String path, String filetype) {
        File f = new File(path);
        if (!f.exists()) { //If directory is not present
            return;
        } else { //Directory present
            File[] files = f.listFiles(new Constants.GenericExtFilter(filetype)); //Getting the list of files with type.
            for (File file : files) {
                if (file.isDirectory()) //If file is directory keep continue for loop.
                    continue;
                Log.d("TAG", "Deleted:" + file.delete());
            }
        }
    }

    /**
     * Replaces the numeric PremMode codes 12, 6, 3, 1 and 0 with the labels Yearly, Half-Yearly,
     * Quarterly, Monthly and Single. For example, a row with '6' becomes 'Half-Yearly'. Running it
     * again changes nothing, because labelled rows no longer match any code. It opens its own
     * connection and closes it when done.
     */
    void UpdateMode() {
        SQLiteDatabase db;
        db = new DBConnection().getPortalDbConnection();
        String sql = "update [PolicyCalendar] set PremMode='Yearly' where  PremMode='12' ";
        db.execSQL(sql);

        sql = "update [PolicyCalendar] set PremMode='Half-Yearly' where  PremMode='6' ";
        db.execSQL(sql);
        sql = "update [PolicyCalendar] set PremMode='Quarterly' where  PremMode='3' ";
        db.execSQL(sql);
        sql = "update [PolicyCalendar] set PremMode='Monthly' where  PremMode='1' ";
        db.execSQL(sql);
        sql = "update [PolicyCalendar] set PremMode='Single' where  PremMode='0' ";
        db.execSQL(sql);
        db.close();
    }

    /**
     * Writes PolicyCalendar to a new CSV file in the PolData directory on external storage,
     * replacing older CSV exports there. On any exception, csvFile is set to null, which is how
     * callers detect failure.
     */
    private void exportDB() {
        try {
            DBConnection myPortalDB = new DBConnection();
            // The quoted literal in the pattern adds ".csv" to twelve digits of year, month, day,
            // hour and minute, so two exports in the same minute share a file name.
            String datetime = new SimpleDateFormat("yyyyMMddHHmm'.csv'").format(new Date());

            String polFile = "ENpolicyinfo_" + datetime;
            exportDir = new File(Environment.getExternalStorageDirectory(), "PolData");

            // Clears all earlier .csv files so that only the newest export remains. Appending ""
            // turns the File into its path string.
            deleteFiles(exportDir + "", ".csv");
            // The directory is created after the cleanup. When the directory was missing,
            // deleteFiles returned early without doing anything.
            if (!exportDir.exists()) {
                exportDir.mkdirs();
            }

            csvFile = new File(exportDir, polFile);
            // Covers a second export within the same minute, which produces the same name and
            // replaces the earlier file.
            if (csvFile.exists())
                csvFile.delete();

            csvFile.createNewFile();

            com.welterex.oc.agentportal.CSVWriter csvWrite = new CSVWriter(new FileWriter(csvFile));
            SQLiteDatabase db = myPortalDB.getPortalDbConnection();
            // Runs before the query so that the exported PremMode column holds labels rather than
            // numeric codes.
            UpdateMode();
            // The column positions used below follow this SELECT list: 0 is PolicyNo, 1 is Name,
            // 16 to 19 are the mobiles and emails, 20 to 22 are the addresses, 24 is Nominee and
            // 28 is AgencyCode. Any change to the list must update those indexes.
            Cursor curCSV = db
                    .rawQuery(
                            "SELECT PolicyNo,Name,Gender,DOB,Age,DOC,PlanNo,Term,PPT,PremMode,SA,Premium,FUPDate,PolicyStatus,MaturityDate,PremEndDate,Mobile1,Mobile2,Email1,Email2,Address,Address1,Address2,Pin,Nominee,NomineeAge,NomineeR,branch,AgencyCode FROM [PolicyCalendar] ",
                            null);
            // The header row uses the cursor's column names, so it always matches the 29 columns
            // written for each row.
            csvWrite.writeNext(curCSV.getColumnNames());
            while (curCSV.moveToNext()) {
                String arrStr = curCSV.getString(6);
                // Wraps the agency code in single quotes. A null code becomes the text null inside
                // the quotes, because string concatenation turns null into "null".
                String agnCd = "'" + curCSV.getString(28) + "'";
                // Each contact field becomes empty when null. Otherwise '=', '-' and single quotes
                // are removed, so "12-34=5" is exported as "12345".
                String mob1 = curCSV.getString(16) != null ? curCSV.getString(16).replace("=", "").replace("-", "").replace("'", "") : "";
                String mob2 = curCSV.getString(17) != null ? curCSV.getString(17).replace("=", "").replace("-", "").replace("'", "") : "";
                String email1 = curCSV.getString(18) != null ? curCSV.getString(18).replace("=", "").replace("-", "").replace("'", "") : "";
                String email2 = curCSV.getString(19) != null ? curCSV.getString(19).replace("=", "").replace("-", "").replace("'", "") : "";
                String add = curCSV.getString(20) != null ? curCSV.getString(20).replace("=", "").replace("-", "").replace("'", "") : "";
                String add1 = curCSV.getString(21) != null ? curCSV.getString(21).replace("=", "").replace("-", "").replace("'", "") : "";
                String add2 = curCSV.getString(22) != null ? curCSV.getString(22).replace("=", "").replace("-", "").replace("'", "") : "";
                // For the nominee, only '=' is replaced, with a space, so hyphens and quotes in
                // names are kept.
                String NomineeN = curCSV.getString(24) != null ? curCSV.getString(24).replace("=", " ") : "";
                // A failure on one row is printed and the loop moves on, so a single bad row does
                // not stop the export.
                try {
                    // PolicyNo is trimmed and quoted, and commas and single quotes are removed
                    // from Name. The other columns are passed through unchanged and may be null.
                    // The array keeps the same 29-column order as the header.
                    String[] data = {"'" + (curCSV.getString(0) != null ? curCSV.getString(0).trim() : "") + "'", curCSV.getString(1) != null ? curCSV.getString(1).replace(",", "").replace("'", "") : "",
                            curCSV.getString(2), curCSV.getString(3),  curCSV.getString(4), curCSV.getString(5),
                            curCSV.getString(6), curCSV.getString(7),
                            curCSV.getString(8), curCSV.getString(9), curCSV.getString(10), curCSV.getString(11), curCSV.getString(12),
                            curCSV.getString(13), curCSV.getString(14), curCSV.getString(15), mob1 , mob2 , email1, email2, add,
                            add1, add2, curCSV.getString(23), NomineeN, curCSV.getString(25), curCSV.getString(26), curCSV.getString(27), agnCd};

                    csvWrite.writeNext(data);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Closing the writer flushes the buffered rows to the file. The cursor and database
            // are closed after it.
            csvWrite.close();
            curCSV.close();
            db.close();
        } catch (Exception sqlEx) {
            // A null csvFile tells onPostExecute to skip the success toast and the mail step.
            csvFile = null;
            Log.e("MainActivity", sqlEx.getMessage(), sqlEx);
        }
    }

    /**
     * Supports only type "y". It subtracts calendar years and ignores month and day, so December
     * of one year to January of the next gives 1. Any other type returns 0.
     */
    public static int dateDiff(java.util.Date startDate, java.util.Date endDate, String type) {

        if (type.equals("y")) {
            Calendar startCalendar = Calendar.getInstance();
            Calendar endCalendar = Calendar.getInstance();
            startCalendar.setTime(startDate);
            endCalendar.setTime(endDate);
            return (endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR));
        }
        return 0;
    }

    /**
     * Expects year-month-day parts separated by '-'. The month is stored minus one because
     * Calendar months start at 0, so 3 is stored as index 2. The time of day stays at the current
     * clock time from getInstance. Fewer than three parts, or a non-numeric part, throws.
     */
    public static java.util.Date convert(String date) {
        String[] parts = date.split("-");
        Calendar g = Calendar.getInstance();
        g.set(Calendar.YEAR, Integer.parseInt(parts[0]));
        g.set(Calendar.MONTH, Integer.parseInt(parts[1]) - 1);
        g.set(Calendar.DATE, Integer.parseInt(parts[2]));
        return g.getTime();
    }

    /**
     * Splits at the first and last '/', returning the three numbers in string order, so "7/11/45"
     * gives {7, 11, 45}. A string without '/' makes substring throw.
     */
    public static int[] getDate(String Date) {
        return new int[]{Integer.parseInt((Date.substring(0, Date.indexOf("/")))), Integer.parseInt((Date.substring(Date.indexOf("/") + 1, Date.lastIndexOf('/')))),
                Integer.parseInt(Date.substring(Date.lastIndexOf('/') + 1))};

    }

    /**
     * Fills PPT for rows where it is null and the mode is not single: it takes the year difference
     * between DOC and PremEndDate and adds one when the commencement month falls early enough in
     * the year for that mode. Afterwards, every single-premium row gets PPT 1.
     */
    void UpdatePPT() {
        SQLiteDatabase db;
        Cursor c = null;
        db = new DBConnection().getPortalDbConnection();
        // PremMode may hold either a code or a label, so both 0 and 'Single' are excluded here.
        c = db.rawQuery("select doc,PremEndDate,PolicyNo,PremMode from PolicyCalendar where  ppt is null and (PremMode!=0 and PremMode!='Single')  ", null);
        int result = 0;

        // A fresh cursor reports isAfterLast as true only when it has no rows, so an empty result
        // skips the loop.
        if (!c.isAfterLast()) {
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                try {
                    java.util.Date docd = convert(c.getString(0));
                    java.util.Date premendd = convert(c.getString(1));
                    if (c.getString(3).equalsIgnoreCase("Yearly")) {// when premmode is yearly
                        // Yearly always adds one. For example, a DOC in year Y and a PremEndDate
                        // in year Y+19 give 20.
                        result = dateDiff(docd, premendd, "y") + 1;
                    } else if (c.getString(3).equalsIgnoreCase("Half-Yearly")) {// when premmode is half yearly
                        String[] curdate = c.getString(0).split("-");
                        // Half-yearly adds one only when the DOC month, written with or without a
                        // leading zero, is 1 to 6. A month 8 start with a 10-year difference gives
                        // 10.
                        if (curdate[1].equalsIgnoreCase("01") || curdate[1].equalsIgnoreCase("1") || curdate[1].equalsIgnoreCase("02") || curdate[1].equalsIgnoreCase("2") || curdate[1].equalsIgnoreCase("03") ||
                                curdate[1].equalsIgnoreCase("3") || curdate[1].equalsIgnoreCase("04") || curdate[1].equalsIgnoreCase("4") || curdate[1].equalsIgnoreCase("05") ||
                                curdate[1].equalsIgnoreCase("5") || curdate[1].equalsIgnoreCase("06") || curdate[1].equalsIgnoreCase("6"))
                            result = dateDiff(docd, premendd, "y") + 1;
                        else
                            result = dateDiff(docd, premendd, "y");

                    } else if (c.getString(3).equalsIgnoreCase("Quarterly")) {// when premmode is Quarterly
                        String[] curdate = c.getString(0).split("-");
                        // Quarterly adds one only for DOC months 1 to 3.
                        if (curdate[1].equalsIgnoreCase("01") || curdate[1].equalsIgnoreCase("1") || curdate[1].equalsIgnoreCase("02") || curdate[1].equalsIgnoreCase("2") || curdate[1].equalsIgnoreCase("03") ||
                                curdate[1].equalsIgnoreCase("3"))
                            result = dateDiff(docd, premendd, "y") + 1;
                        else
                            result = dateDiff(docd, premendd, "y");


                    } else if (c.getString(3).equalsIgnoreCase("Monthly")) {// when premmode is Monthly
                        String[] curdate = c.getString(0).split("-");
                        // Monthly adds one only when the DOC month is January.
                        if (curdate[1].equalsIgnoreCase("01") || curdate[1].equalsIgnoreCase("1"))
                            result = dateDiff(docd, premendd, "y") + 1;
                        else
                            result = dateDiff(docd, premendd, "y");
                    }

                    // The computed int is concatenated into the SQL text, while PolicyNo is bound
                    // as a parameter. An unparsable date throws before this line, so that row is
                    // left unchanged.
                    db.execSQL("update [PolicyCalendar] set PPT=" + result + " where PolicyNo= ?", new Object[]{c.getString(2)});
                } catch (Exception e) {
                    e.printStackTrace();
                }
                c.moveToNext();
            }
        }
        // Runs after the loop and sets PPT to 1 for all single-premium rows, overwriting any
        // earlier value.
        db.execSQL("update [PolicyCalendar] set PPT=1 where (PremMode='0' or PremMode='Single')");
        db.close();
    }

    /**
     * Same export as ExporttoCSV, followed by a send intent that attaches the CSV for mailing.
     */
    public class EmailtoCSV extends AsyncTask<String, Void, String> {

        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(MainActivity.this);
            pDialog.setMessage("please wait exporting data");
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            if (params[0].equalsIgnoreCase("export")) {
                exportDB();

                return "success";
            }
            return "fail";
        }

        protected void onPostExecute(String result) {
            if (result.equalsIgnoreCase("success") && csvFile != null) {
                // Unlike ExporttoCSV, this toast shows the full file path rather than the
                // directory.
                Toast.makeText(getApplicationContext(), "Export successfully to path:" + csvFile, Toast.LENGTH_LONG).show();

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My Policy Data CSV");
                Uri uri ;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(getApplicationContext(), "com.welterex.oc.agentportal.fileprovider",csvFile);
                } else {
                    uri = Uri.fromFile(csvFile);
                }
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // message/rfc822 limits the matches to apps that handle email messages.
                sendIntent.setType("message/rfc822");
                // Restricts the intent to a single named mail app package.
                sendIntent.setPackage("com.google.android.gm");
                try {
                    startActivity(Intent.createChooser(sendIntent, "Send mail"));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(),
                            "There are no email clients installed.",
                            Toast.LENGTH_SHORT).show();
                }

            }
            // Runs on both paths, so the progress dialog never stays on screen after the task
            // ends.
            pDialog.dismiss();
        }
    }
}
