/*
 * Drives one screen where an agent enters portal credentials, keeps them as named profiles in the
 * local Agencies table, logs in to a remote web service and downloads or refreshes policy records
 * in the local PolicyCalendar table, which can then be written to a CSV file and saved or mailed.
 * Each button handler copies the form into shared fields, sets onclick to name the job, usually
 * upserts the profile, and starts AsyncTaskAskLoginOTP. That task's onPostExecute either
 * dispatches on onclick to a download or update task, or opens an OTP dialog whose submit runs
 * AsyncTaskotpValid, which dispatches the same way. Login reuses a token kept in
 * SharedPreferences, uses a stored MPIN, or does a fresh password and DOB login. The tasks share
 * state through fields such as strAccesstoken, strResponse, strOtpReference and the
 * ProgressDialog. Each task relies on the previous one having finished, which holds because every
 * next task is started from the previous task's onPostExecute.
 */
package com.welterex.oc.agentportal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.File;
import java.io.FileWriter;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fields below are written by click handlers on the UI thread and are read or overwritten by
 * the nested tasks' doInBackground methods on a worker thread. Nothing else coordinates them, so
 * the order in which the tasks are chained is what makes each one read the values the previous
 * step left behind.
 */
public class NBDownloadActivity extends Activity {

    EditText editUsername, editPassword, editDob, editFromDate, editToDate, editAgency;
    EditText editMobile, editMPIN, editOtp;
    /**
     * spinnerAgency lists "Add Agency" first and then every saved profile. Picking a profile fills
     * the edit fields from agencyBeanArrayList and from the Agencies table.
     */
    Spinner spinnerAgency;
    /**
     * checkMpin selects the MPIN login path in AsyncTaskAskLoginOTP for every button except
     * register. showPassword only toggles the masking of editPassword.
     */
    CheckBox checkMpin, showPassword;
    Button button_submit, button_address, button_contact, button_register, btn_fup;

    /**
     * Holds today's date at creation, with dobMonth 1-based (January is 1). Every picker subtracts
     * one because DatePickerDialog months start at 0. The FUP button resets these three values to
     * the current date again before it computes its range.
     */
    private int dobYear, dobMonth, dobDay;
    /**
     * Each of the three pickers is created on first use and then reused. Every opening resets it
     * to dobYear, dobMonth and dobDay, not to the date already shown in its field.
     */
    private DatePickerDialog dialogpicker;
    private DatePickerDialog dialogpicker_from;
    private DatePickerDialog dialogpicker_to;
    /**
     * The progress dialog of whichever task is running. Each task's onPreExecute replaces it, and
     * its onPostExecute or downloadFailed dismisses it. Because the field has the class's name, an
     * expression such as ProgressDialog.STYLE_SPINNER inside this class resolves to the field and
     * reaches the static constant through it.
     */
    private ProgressDialog ProgressDialog;

    /**
     * The private preferences file MyPrefs holds AgencyCode, Accesstoken, otpReference and AdamId.
     * AsyncTaskAskLoginOTP reads the first three to decide whether a stored token can be tried
     * again before it asks the server for a fresh login.
     */
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Selects the MPIN branch of AsyncTaskAskLoginOTP. The submit, address, contact and FUP
     * buttons copy it from checkMpin. Register forces it to false, so registration always goes
     * through the password login, whose token AsyncTaskRegisterPIN then sends as Authorization.
     */
    boolean useMPIN = false;

    /**
     * onclick names the job to run after login: "MPIN", "NB", "FUP", "contact" or "Address". The
     * dispatchers compare it with equals and send every value they do not match to
     * AsyncTaskAddress. pendingdata is "All" or "Pending" and chooses which policies
     * AsyncTaskAddress refreshes. Any value other than "All", including the initial empty string,
     * selects only the pending ones.
     */
    String onclick = "", pendingdata = "";
    /**
     * strAccesstoken is sent as the Authorization header by every request after login. The MPIN
     * login, the fresh login, token reuse and OTP validation each set it. strAdamId holds the
     * idamId that arrives with an OTP reference and is sent back when the OTP is validated or
     * resent.
     */
    String strAccesstoken = "",
            strAdamId = "";
    /**
     * Policy count read from the "count" field of the last successful search reply. It is shown in
     * the download toast and is the result string of AsyncTaskPolicyContactPPT.
     */
    int TotalCount = 0;
    /**
     * Set by a login or MPIN request that needs an OTP. AsyncTaskAskLoginOTP clears it before each
     * fresh password login, and its onPostExecute shows the OTP dialog only when the value is
     * longer than two characters.
     */
    String strOtpReference = "";
    /**
     * One client instance serves every request made by the nested tasks.
     */
    HttpClient client = new DefaultHttpClient();
    /**
     * strResponse carries each task's outcome from doInBackground to onPostExecute as a marker
     * string such as "ValidPreviouLogin", "ValidMpin", "EnterOTP", "error" or an error phrase
     * matched in the server reply. Most tasks reset it to "" when they start. otpResponse plays
     * the same part for the OTP tasks. The remaining strings hold the form values the last button
     * copied in, plus the keys and MPIN read from the Agencies table.
     */
    String strResponse = "", otpResponse = "", agencyCode = "",
            agencydetail = "", strPassword = "", strDOB = "", mpin = "", mobile = "", userkey = "", mobilekey = "", otp = "";
    /**
     * Scratch values holding the URL and the Constants.encodeResponse body of the most recent
     * POST.
     */
    String getURL = "", enc_request_text;
    /**
     * Dates in dd/MM/yyyy, the form the pickers write. Tasks pass them through
     * Constants.getYYYMMDD before encrypting them into the search URL.
     */
    String fromDate = "", toDate = "";

    /**
     * agencynamelist feeds the spinner and starts with "Add Agency", so the profile at index i of
     * agencyBeanArrayList appears at index i + 1 in the spinner. setAgencySpinner clears and
     * refills both lists together.
     */
    ArrayList<String> agencynamelist = new ArrayList<String>();
    ArrayList<AgencyBean> agencyBeanArrayList = new ArrayList<AgencyBean>();

    /**
     * exportDB sets csvFile to the file it wrote, and back to null on any failure.
     * EmailtoCSV.onPostExecute reads that as the outcome of the export.
     */
    File exportDir;
    File csvFile = null;

    /**
     * Binds the views, fills the date fields with today, wires every listener and loads the saved
     * profiles. No network work starts until a button is pressed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nbdownload);

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        editPassword = (EditText) findViewById(R.id.password);
        showPassword = (CheckBox) findViewById(R.id.check_pass);
        editDob = (EditText) findViewById(R.id.edit_dob);
        editFromDate = (EditText) findViewById(R.id.edit_from_date);
        editToDate = (EditText) findViewById(R.id.edit_to_date);
        editAgency = (EditText) findViewById(R.id.edit_agency);
        spinnerAgency = (Spinner) findViewById(R.id.sp_agencies);
        editMobile = (EditText) findViewById(R.id.edit_to_Mobile);
        editMPIN = (EditText) findViewById(R.id.edit_to_Mpin);
        editUsername = (EditText) findViewById(R.id.edit_username);
        checkMpin = (CheckBox) findViewById(R.id.check_mpin);
        button_submit = (Button) findViewById(R.id.button_submit);
        button_address = (Button) findViewById(R.id.button_address);
        button_contact = (Button) findViewById(R.id.button_contact);
        btn_fup = (Button) findViewById(R.id.button_fup);
        button_register = (Button) findViewById(R.id.button_register);

        Calendar cal = Calendar.getInstance();
        dobYear = cal.get(Calendar.YEAR);
        dobMonth = cal.get(Calendar.MONTH) + 1;
        dobDay = cal.get(Calendar.DATE);

        // Zero-pads day and month to two digits: day 5 and month 3 give "05/03/" followed by the
        // year. The picker callbacks pad the same way, so the field text always keeps this shape.
        String d = String.valueOf(dobDay);
        if (d.length() == 1) {
            d = "0" + d;
        }
        String m = String.valueOf(dobMonth);
        if (m.length() == 1) {
            m = "0" + m;
        }
        // From and To both start as today. The submit button rejects identical strings, so one of
        // them has to be changed before a download runs.
        editFromDate.setText(d + "/" + m + "/" + dobYear);
        editToDate.setText(d + "/" + m + "/" + dobYear);

        editPassword.setTransformationMethod(new PasswordTransformationMethod());
        // Ticking the box is allowed only when the agency in editAgency has a non-empty UserKey in
        // Agencies, which AsyncTaskRegisterPIN1 stores after MPIN registration. Otherwise a dialog
        // asks for registration, and its OK unticks the box. Unticking needs no test.
        checkMpin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    agencydetail = editAgency.getText().toString();
                    // With no agency typed, the box is reset at once. That reset re-enters this
                    // listener with false, which falls through without doing anything.
                    if (agencydetail.length() <= 0) {
                        checkMpin.setChecked(false);
                        Toast.makeText(getBaseContext(), "Enter Agent details.",
                                Toast.LENGTH_LONG).show();
                        return;
                    }
                    DBConnection db = new DBConnection();
                    SQLiteDatabase connection = db.getPortalDbConnection();
                    Cursor wsr = connection
                            .rawQuery(
                                    "select UserKey from Agencies where Agency=?",
                                    new String[]{agencydetail});
                    // isMPIN true here means registration is still needed. It stays true when
                    // there is no row, a null UserKey or an empty one.
                    boolean isMPIN = true;
                    // A freshly returned cursor sits before its first row, so isAfterLast() is
                    // true only when the query found nothing. !isAfterLast() is used throughout
                    // this class to mean "at least one row".
                    if (!(wsr.isAfterLast())) {
                        wsr.moveToFirst();
                        if (wsr.getString(0) != null) {
                            if (!wsr.getString(0).equalsIgnoreCase("")) {
                                isMPIN = false;
                            }
                        }
                    }
                    wsr.close();
                    connection.close();
                    if (isMPIN) {
                        CustomDialog alertDialog = new CustomDialog(
                                NBDownloadActivity.this);
                        alertDialog.setTitle("USE MPIN");
                        alertDialog
                                .setMessage("MPIN details not found for selected agency,please register MPIN first.\n\nMPIN registered on anyother device will not work here \n");
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        checkMpin.setChecked(false);
                                    }
                                });
                        alertDialog.show();
                    }
                }
            }
        });


        // Clearing the transformation method shows the password as plain text. Unticking puts a
        // new masking transformation back.
        showPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editPassword.setTransformationMethod(null);
                } else {
                    editPassword.setTransformationMethod(new PasswordTransformationMethod());
                }
            }
        });

        // Fills the spinner and selects the default profile before the selection listener below is
        // attached.
        setAgencySpinner();
        spinnerAgency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

            // Copies the chosen profile into the form and into userkey, mobile and mobilekey. The
            // block after the name test runs once per saved profile, not only for the match. It
            // re-reads the Agencies row for the text now in editAgency, overwrites the keys, MPIN
            // and mobile when that row has a UserKey, and ticks checkMpin when userkey is
            // non-empty. Ticking fires the checkMpin listener, which finds the same non-empty
            // UserKey and shows no dialog.
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {

                String strPrflName = (String) spinnerAgency.getSelectedItem();
                for (AgencyBean agencyBean : agencyBeanArrayList) {
                    if (agencyBean.getProfileName().compareTo(strPrflName) == 0) {
                        editAgency.setText(agencyBean.getProfileName());
                        editUsername.setText(agencyBean.getUserName());
                        editPassword.setText(agencyBean.getPassWord());
                        editDob.setText(agencyBean.getDob());
                        userkey = agencyBean.getUserkey();
                        mobile = agencyBean.getMobile();
                        mobilekey = agencyBean.mobilekey;
                    }
                    DBConnection db = new DBConnection();
                    SQLiteDatabase connection = db.getPortalDbConnection();
                    Cursor wsr = connection
                            .rawQuery(
                                    "select UserKey,MobileNoKey,MPIN,MobileNo from Agencies where Agency=?",
                                    new String[]{editAgency.getText().toString()});
                    if (!(wsr.isAfterLast())) {
                        wsr.moveToFirst();
                        if (wsr.getString(0) != null) {
                            userkey = wsr.getString(0);
                            mobilekey = wsr.getString(1);
                            mpin = wsr.getString(2);
                            mobile = wsr.getString(3);
                            editMPIN.setText(mpin);
                            editMobile.setText(mobile);
                        }
                    }

                    if (userkey != null) {
                        if (!userkey.equalsIgnoreCase("")) {
                            checkMpin.setChecked(true);
                        } else {
                            checkMpin.setChecked(false);
                        }
                    } else {
                        checkMpin.setChecked(false);
                    }

                    wsr.close();
                    connection.close();
                }
                // The "Add Agency" entry has no bean, so it only clears the four credential
                // fields. The mobile and MPIN fields keep their previous text.
                if (strPrflName.compareTo("Add Agency") == 0) {
                    editAgency.setText("");
                    editUsername.setText("");
                    editPassword.setText("");
                    editDob.setText("");
                }
            }
        });

        editToDate.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View arg0) {
                // hideSoftKeyboard throws when no view has focus, so each caller wraps it in a try
                // and goes on to open the picker.
                try {
                    hideSoftKeyboard(NBDownloadActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (dialogpicker_to == null) {
                    dialogpicker_to = new DatePickerDialog(NBDownloadActivity.this, new PickDate_to(), dobYear, dobMonth - 1,
                            dobDay);
                    System.out.println("OnClick :" + dobYear + "/" + dobMonth + "/" + dobDay);
                } else {
                    dialogpicker_to.updateDate(dobYear, dobMonth - 1, dobDay);
                    System.out.println("OnClick2 :" + dobYear + "/" + dobMonth + "/" + dobDay);
                }
                // Hides the calendar pane so that only the spinner-style date fields show.
                dialogpicker_to.getDatePicker().setCalendarViewShown(false);
                dialogpicker_to.show();
            }

        });
        // Touch and click both open the picker. Returning false leaves the touch unconsumed, so
        // the view's own handling, including the click listener above, still runs.
        editToDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    hideSoftKeyboard(NBDownloadActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (dialogpicker_to == null) {
                    dialogpicker_to = new DatePickerDialog(NBDownloadActivity.this, new PickDate_to(), dobYear, dobMonth - 1,
                            dobDay);
                    System.out.println("OnClick :" + dobYear + "/" + dobMonth + "/" + dobDay);
                } else {
                    dialogpicker_to.updateDate(dobYear, dobMonth - 1, dobDay);
                    System.out.println("OnClick2 :" + dobYear + "/" + dobMonth + "/" + dobDay);
                }
                dialogpicker_to.getDatePicker().setCalendarViewShown(false);
                dialogpicker_to.show();
                return false;
            }

        });

        // Same lazy picker handling as for editToDate, writing into editFromDate through
        // PickDate_from.
        editFromDate.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View arg0) {
                try {
                    hideSoftKeyboard(NBDownloadActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (dialogpicker_from == null) {
                    dialogpicker_from = new DatePickerDialog(NBDownloadActivity.this, new PickDate_from(), dobYear, dobMonth - 1,
                            dobDay);
                    System.out.println("OnClick :" + dobYear + "/" + dobMonth + "/" + dobDay);
                } else {
                    dialogpicker_from.updateDate(dobYear, dobMonth - 1, dobDay);
                    System.out.println("OnClick2 :" + dobYear + "/" + dobMonth + "/" + dobDay);
                }
                dialogpicker_from.getDatePicker().setCalendarViewShown(false);
                dialogpicker_from.show();
            }

        });
        editFromDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    hideSoftKeyboard(NBDownloadActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (dialogpicker_from == null) {
                    dialogpicker_from = new DatePickerDialog(NBDownloadActivity.this, new PickDate_from(), dobYear, dobMonth - 1,
                            dobDay);
                    System.out.println("OnClick :" + dobYear + "/" + dobMonth + "/" + dobDay);
                } else {
                    dialogpicker_from.updateDate(dobYear, dobMonth - 1, dobDay);
                    System.out.println("OnClick2 :" + dobYear + "/" + dobMonth + "/" + dobDay);
                }
                dialogpicker_from.getDatePicker().setCalendarViewShown(false);
                dialogpicker_from.show();
                return false;
            }

        });

        // Same pattern for the DOB field, through PickDate and dialogpicker.
        editDob.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View arg0) {
                try {
                    hideSoftKeyboard(NBDownloadActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (dialogpicker == null) {
                    dialogpicker = new DatePickerDialog(NBDownloadActivity.this, new PickDate(), dobYear, dobMonth - 1,
                            dobDay);
                    System.out.println("OnClick :" + dobYear + "/" + dobMonth + "/" + dobDay);
                } else {
                    dialogpicker.updateDate(dobYear, dobMonth - 1, dobDay);
                    System.out.println("OnClick2 :" + dobYear + "/" + dobMonth + "/" + dobDay);
                }
                dialogpicker.getDatePicker().setCalendarViewShown(false);
                dialogpicker.show();
            }

        });
        editDob.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    hideSoftKeyboard(NBDownloadActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (dialogpicker == null) {
                    dialogpicker = new DatePickerDialog(NBDownloadActivity.this, new PickDate(), dobYear, dobMonth - 1,
                            dobDay);
                    System.out.println("OnClick :" + dobYear + "/" + dobMonth + "/" + dobDay);
                } else {
                    dialogpicker.updateDate(dobYear, dobMonth - 1, dobDay);
                    System.out.println("OnClick2 :" + dobYear + "/" + dobMonth + "/" + dobDay);
                }
                dialogpicker.getDatePicker().setCalendarViewShown(false);
                dialogpicker.show();
                return false;
            }

        });


        // Registration takes two presses. The first shows a notice whose OK reveals the
        // registration and mobile layouts. Once those are visible, a press validates the form,
        // saves the profile and logs in by password, after which the "MPIN" job runs
        // AsyncTaskRegisterPIN.
        button_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    hideSoftKeyboard(NBDownloadActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onclick = "MPIN";

                final LinearLayout lin = (LinearLayout) findViewById(R.id.lin_to_register);
                final LinearLayout linm = (LinearLayout) findViewById(R.id.lin_to_mobile);
                if (lin.getVisibility() == View.VISIBLE) {
                    agencydetail = editAgency.getText().toString();
                    agencyCode = editUsername.getText().toString();
                    strPassword = editPassword.getText().toString();
                    strDOB = editDob.getText().toString();
                    mpin = editMPIN.getText().toString();
                    mobile = editMobile.getText().toString();

                    fromDate = editFromDate.getText().toString();
                    toDate = editToDate.getText().toString();

                    if (agencydetail.length() <= 0) {
                        Toast.makeText(getBaseContext(), "Enter Agent details.",
                                Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (agencyCode.length() <= 0) {
                        Toast.makeText(getBaseContext(), "Enter Agent Login details.",
                                Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (strPassword.length() <= 0) {
                        Toast.makeText(getBaseContext(), "Enter Agent Login Password.",
                                Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (strDOB.length() <= 0) {
                        Toast.makeText(getBaseContext(), "Enter Agent DOB.",
                                Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Only one of MPIN and mobile has to be filled for this check to pass.
                    if (mpin.length() <= 0 && mobile.length() <= 0) {
                        Toast.makeText(getBaseContext(), "Enter Mobile and MPIN.",
                                Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Upserts the profile by Agency name. A new row gets empty MobileNoKey and
                    // UserKey. An update leaves those stored keys alone, so an earlier
                    // registration survives re-saving the credentials.
                    DBConnection db = new DBConnection();
                    SQLiteDatabase connection = db.getPortalDbConnection();
                    Cursor wsr = connection
                            .rawQuery(
                                    "select * from Agencies where Agency=?",
                                    new String[]{agencydetail});

                    ContentValues Values = new ContentValues();
                    Values.put("Agency", agencydetail);
                    Values.put("Username", agencyCode);
                    Values.put("Password", strPassword);
                    Values.put("DOB", strDOB);

                    if (wsr.isAfterLast()) {
                        Values.put("MPIN", mpin);
                        Values.put("MobileNo", mobile);
                        Values.put("MobileNoKey", "");
                        Values.put("UserKey", "");
                        connection.insertOrThrow("Agencies", null, Values);
                    } else {
                        Values.put("MPIN", mpin);
                        Values.put("MobileNo", mobile);
                        connection.update("Agencies", Values, "Agency= ?",
                                new String[]{agencydetail});
                    }
                    connection.close();
                    useMPIN = false;
                    // The empty array only satisfies execute's varargs. Of the tasks in this
                    // class, only AsyncTaskPolicyList2 and EmailtoCSV read their arguments.
                    new AsyncTaskAskLoginOTP().execute(new String[0]);
                } else {
                    CustomDialog alertDialog = new CustomDialog(
                            NBDownloadActivity.this);
                    alertDialog.setTitle("MPIN Registration");
                    alertDialog
                            .setMessage("The Process will ask you to eneter OTP twice.\nEnter both OTP carefully.\n");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    lin.setVisibility(View.VISIBLE);
                                    linm.setVisibility(View.VISIBLE);
                                }

                            });
                    alertDialog.show();

                }
            }
        });
        // Starts the new-business download. It validates the form, saves the profile, then logs in
        // with onclick "NB", so that AsyncTaskPolicyList runs afterwards with fromDate and toDate.
        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    hideSoftKeyboard(NBDownloadActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onclick = "NB";

                agencydetail = editAgency.getText().toString();
                agencyCode = editUsername.getText().toString();
                strPassword = editPassword.getText().toString();
                strDOB = editDob.getText().toString();

                fromDate = editFromDate.getText().toString();
                toDate = editToDate.getText().toString();

                mpin = editMPIN.getText().toString();
                mobile = editMobile.getText().toString();
                if (agencydetail.length() <= 0) {
                    Toast.makeText(getBaseContext(), "Enter Agent details.",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (agencyCode.length() <= 0) {
                    Toast.makeText(getBaseContext(), "Enter Agent Login details.",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (strPassword.length() <= 0) {
                    Toast.makeText(getBaseContext(), "Enter Agent Login Password.",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (strDOB.length() <= 0) {
                    Toast.makeText(getBaseContext(), "Enter Agent DOB.",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                // Only identical strings are rejected. The order of the two dates is not compared
                // here.
                if (fromDate.equals(toDate)) {
                    Toast.makeText(getBaseContext(),
                            "From Date should be less than To Date.",
                            Toast.LENGTH_LONG).show();
                    return;
                }

                // Same upsert as in the register handler, keeping any stored keys on update.
                DBConnection db = new DBConnection();
                SQLiteDatabase connection = db.getPortalDbConnection();
                Cursor wsr = connection
                        .rawQuery(
                                "select * from Agencies where Agency=?",
                                new String[]{agencydetail});

                ContentValues Values = new ContentValues();
                Values.put("Agency", agencydetail);
                Values.put("Username", agencyCode);
                Values.put("Password", strPassword);
                Values.put("DOB", strDOB);

                if (wsr.isAfterLast()) {
                    Values.put("MPIN", mpin);
                    Values.put("MobileNo", mobile);
                    Values.put("MobileNoKey", "");
                    Values.put("UserKey", "");
                    connection.insertOrThrow("Agencies", null, Values);
                } else {
                    Values.put("MPIN", mpin);
                    Values.put("MobileNo", mobile);
                    connection.update("Agencies", Values, "Agency= ?",
                            new String[]{agencydetail});
                }
                connection.close();
                // Copies the check box into useMPIN just before login, so this choice applies to
                // this press only.
                if (checkMpin.isChecked()) {
                    useMPIN = true;
                } else {
                    useMPIN = false;
                }
                new AsyncTaskAskLoginOTP().execute(new String[0]);
            }
        });
        // Refreshes address and DOB data for policies already downloaded under this login code.
        // With none in PolicyCalendar it only shows a toast. Otherwise it saves the profile,
        // counts the pending policies and decides between refreshing all of them or only the
        // pending ones before logging in.
        button_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    hideSoftKeyboard(NBDownloadActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onclick = "Address";

                agencydetail = editAgency.getText().toString();
                agencyCode = editUsername.getText().toString();
                strPassword = editPassword.getText().toString();
                strDOB = editDob.getText().toString();
                mpin = editMPIN.getText().toString();
                mobile = editMobile.getText().toString();

                if (checkMpin.isChecked()) {
                    useMPIN = true;
                } else {
                    useMPIN = false;
                }

                if (agencydetail.length() <= 0) {
                    Toast.makeText(getBaseContext(), "Enter Agent details.",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (agencyCode.length() <= 0) {
                    Toast.makeText(getBaseContext(), "Enter Agent Login details.",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (strPassword.length() <= 0) {
                    Toast.makeText(getBaseContext(), "Enter Agent Login Password.",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (strDOB.length() <= 0) {
                    Toast.makeText(getBaseContext(), "Enter Agent DOB.",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                DBConnection db = new DBConnection();
                SQLiteDatabase connection = db.getPortalDbConnection();
                Cursor wsr = connection
                        .rawQuery(
                                "select PolicyNo from PolicyCalendar where AgencyCode = ?",
                                new String[]{agencyCode});
                if (!(wsr.isAfterLast())) {

                    Cursor wsr1 = connection
                            .rawQuery(
                                    "select * from Agencies where Agency=?",
                                    new String[]{agencydetail});

                    ContentValues Values = new ContentValues();
                    Values.put("Agency", agencydetail);
                    Values.put("Username", agencyCode);
                    Values.put("Password", strPassword);
                    Values.put("DOB", strDOB);

                    if (wsr1.isAfterLast()) {
                        Values.put("MPIN", mpin);
                        Values.put("MobileNo", mobile);
                        Values.put("MobileNoKey", "");
                        Values.put("UserKey", "");
                        connection.insertOrThrow("Agencies", null, Values);
                    } else {
                        Values.put("MPIN", mpin);
                        Values.put("MobileNo", mobile);
                        connection.update("Agencies", Values, "Agency= ?",
                                new String[]{agencydetail});

                    }
                    // The total is read before wsr is closed. It counts every policy of this login
                    // code.
                    int total = wsr.getCount();
                    wsr.close();
                    wsr1.close();

                    // Pending means the flag is not 1 or is the text 'false'. A row whose flag is
                    // NULL satisfies neither test in SQL, so it counts as already updated.
                    Cursor wsr3 = connection
                            .rawQuery(
                                    "select PolicyNo from PolicyCalendar where AgencyCode = ? and (updateAddress!=1 or  updateAddress='false')",
                                    new String[]{agencyCode});

                    // Worked cases with total = 50. If 50 are pending, an "All" refresh starts
                    // without asking. If 20 are pending, the dialog shows 30 updated and 20
                    // pending and offers "Pending" or "All". If none are pending, the else branch
                    // asks whether to refresh everything again.
                    if (!(wsr3.isAfterLast())) {
                        if (total == wsr3.getCount()) {
                            pendingdata = "All";
                            new AsyncTaskAskLoginOTP().execute(new String[0]);
                        } else if (wsr3.getCount() < total) {

                            String message = "Policies with Address and DOB .\nUpdated f: "
                                    + (total - wsr3.getCount()) + "\nPending : "
                                    + wsr3.getCount() + "\nDo you wish to update ...";
                            AlertDialog adb = new AlertDialog.Builder(NBDownloadActivity.this).create();
                            adb.setMessage(message);
                            adb.setButton("Pending", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    pendingdata = "Pending";
                                    new AsyncTaskAskLoginOTP().execute(new String[0]);
                                }
                            });
                            adb.setButton2("All", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    pendingdata = "All";
                                    new AsyncTaskAskLoginOTP().execute(new String[0]);
                                }
                            });

                            adb.show();
                        }
                    } else {
                        AlertDialog adb = new AlertDialog.Builder(NBDownloadActivity.this).create();
                        adb.setMessage("Address and DOB for all policies are updated.\n Do you want to update it again?");
                        adb.setButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                pendingdata = "All";
                                new AsyncTaskAskLoginOTP().execute(new String[0]);
                            }
                        });
                        adb.setButton2("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        adb.show();
                    }

                    wsr3.close();
                    connection.close();
                } else {
                    wsr.close();
                    connection.close();
                    Toast.makeText(getBaseContext(), "No Data found for updation!\n Downlaod NB!",
                            Toast.LENGTH_LONG).show();
                }
            }
        });
        // Refreshes mobile numbers through AsyncTaskContact, but only when this login code already
        // has policies in PolicyCalendar. The profile is saved before login.
        button_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    hideSoftKeyboard(NBDownloadActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onclick = "contact";

                agencydetail = editAgency.getText().toString();
                agencyCode = editUsername.getText().toString();
                strPassword = editPassword.getText().toString();
                strDOB = editDob.getText().toString();
                mpin = editMPIN.getText().toString();
                mobile = editMobile.getText().toString();

                if (checkMpin.isChecked()) {
                    useMPIN = true;
                } else {
                    useMPIN = false;
                }

                if (agencydetail.length() <= 0) {
                    Toast.makeText(getBaseContext(), "Enter Agent details.",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (agencyCode.length() <= 0) {
                    Toast.makeText(getBaseContext(), "Enter Agent Login details.",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (strPassword.length() <= 0) {
                    Toast.makeText(getBaseContext(), "Enter Agent Login Password.",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (strDOB.length() <= 0) {
                    Toast.makeText(getBaseContext(), "Enter Agent DOB.",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                DBConnection db = new DBConnection();
                SQLiteDatabase connection = db.getPortalDbConnection();
                Cursor wsr = connection
                        .rawQuery(
                                "select PolicyNo from PolicyCalendar where AgencyCode = ?",
                                new String[]{agencyCode});
                if (!(wsr.isAfterLast())) {

                    Cursor wsr1 = connection
                            .rawQuery(
                                    "select * from Agencies where Agency=?",
                                    new String[]{agencydetail});

                    ContentValues Values = new ContentValues();
                    Values.put("Agency", agencydetail);
                    Values.put("Username", agencyCode);
                    Values.put("Password", strPassword);
                    Values.put("DOB", strDOB);

                    if (wsr1.isAfterLast()) {
                        Values.put("MPIN", mpin);
                        Values.put("MobileNo", mobile);
                        Values.put("MobileNoKey", "");
                        Values.put("UserKey", "");
                        connection.insertOrThrow("Agencies", null, Values);
                    } else {
                        Values.put("MPIN", mpin);
                        Values.put("MobileNo", mobile);
                        connection.update("Agencies", Values, "Agency= ?",
                                new String[]{agencydetail});
                    }

                    connection.close();
                    new AsyncTaskAskLoginOTP().execute(new String[0]);
                } else {
                    Toast.makeText(getBaseContext(), "No Data found for updation!\n Downlaod NB!",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        // Downloads with a fixed wide range instead of the picker dates. Unlike the other buttons,
        // it neither saves the profile nor reads the mobile field.
        btn_fup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    hideSoftKeyboard(NBDownloadActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onclick = "FUP";
                agencydetail = editAgency.getText().toString();
                agencyCode = editUsername.getText().toString();
                strPassword = editPassword.getText().toString();
                strDOB = editDob.getText().toString();
                mpin = editMPIN.getText().toString();

                if (checkMpin.isChecked()) {
                    useMPIN = true;
                } else {
                    useMPIN = false;
                }


                Calendar cal = Calendar.getInstance();
                dobYear = cal.get(Calendar.YEAR);
                dobMonth = cal.get(Calendar.MONTH) + 1;
                dobDay = cal.get(Calendar.DATE);

                String d = String.valueOf(dobDay);
                if (d.length() == 1) {
                    d = "0" + d;
                }
                String m = String.valueOf(dobMonth);
                if (m.length() == 1) {
                    m = "0" + m;
                }
                // Keeps today's day and month, running from year 1956 to two years ahead. On day
                // 05 of month 03 in year Y, the range is 05/03/1956 to 05/03/(Y+2).
                fromDate = d + "/" + m + "/" + 1956;
                toDate = d + "/" + m + "/" + (dobYear + 2);

                if (agencydetail.length() <= 0) {
                    Toast.makeText(getBaseContext(), "Enter Agent details.",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (agencyCode.length() <= 0) {
                    Toast.makeText(getBaseContext(), "Enter Agent Login details.",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (strPassword.length() <= 0) {
                    Toast.makeText(getBaseContext(), "Enter Agent Login Password.",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (strDOB.length() <= 0) {
                    Toast.makeText(getBaseContext(), "Enter Agent DOB.",
                            Toast.LENGTH_LONG).show();
                    return;
                }

                new AsyncTaskAskLoginOTP().execute(new String[0]);
            }
        });

    }

    /**
     * Reloads both lists from every Agencies row and picks the profile to select. The last row
     * with IsDefault 1 wins. With none flagged, the last entry of the list is selected, which is
     * "Add Agency" when no profile exists.
     */
    private void setAgencySpinner() {

        DBConnection db = new DBConnection();
        SQLiteDatabase connection = db.getPortalDbConnection();
        Cursor wsr = connection
                .rawQuery(
                        "select * from Agencies", null);
        if (wsr != null) {
            wsr.moveToFirst();
            connection.close();
        }

        agencynamelist.clear();
        agencyBeanArrayList.clear();
        agencynamelist.add("Add Agency");

        if (wsr != null && wsr.moveToFirst()) {
            // Each row is read in its own try, so a row with a missing column is skipped while
            // moveToNext still advances the cursor.
            for (int i = 0; i < wsr.getCount(); i++) {

                try {
                    String agencyName = wsr.getString(wsr
                            .getColumnIndex("Agency"));
                    String username = wsr.getString(wsr
                            .getColumnIndex("Username"));
                    String password = wsr.getString(wsr
                            .getColumnIndex("Password"));
                    String dob = wsr.getString(wsr
                            .getColumnIndex("DOB"));
                    String mpin = wsr.getString(wsr
                            .getColumnIndex("MPIN"));
                    String mobile = wsr.getString(wsr
                            .getColumnIndex("MobileNo"));
                    String mobilekey = wsr.getString(wsr
                            .getColumnIndex("MobileNoKey"));
                    String userkey = wsr.getString(wsr
                            .getColumnIndex("UserKey"));
                    int isDefault = wsr.getInt(wsr
                            .getColumnIndex("IsDefault"));
                    AgencyBean agencyBean = new AgencyBean();
                    agencyBean.setProfileName(agencyName);
                    agencyBean.setUserName(username);
                    agencyBean.setPassWord(password);
                    agencyBean.setDob(dob);
                    agencyBean.setMpin(mpin);
                    agencyBean.setMobile(mobile);
                    agencyBean.setUserkey(userkey);
                    agencyBean.setMobilekey(mobilekey);
                    // IsDefault is kept as text, so the default test below compares it with "1".
                    agencyBean.setIsDefault(isDefault + "");
                    agencyBeanArrayList.add(agencyBean);
                    agencynamelist.add(agencyName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                wsr.moveToNext();
            }
        }
        CustomAdapter sundayDyAdapter = new CustomAdapter(
                getApplicationContext(), R.layout.custom_spinner,
                agencynamelist);
        spinnerAgency.setAdapter(sundayDyAdapter);

        String isDefaultAgencyName = "";
        for (AgencyBean agencyBean : agencyBeanArrayList) {
            if (agencyBean.getIsDefault().compareTo("1") == 0) {
                isDefaultAgencyName = agencyBean.getProfileName();
            }
        }
        if (isDefaultAgencyName.compareTo("") == 0) {
            isDefaultAgencyName = agencynamelist.get(agencynamelist.size() - 1);
        }
        // getPosition looks the name up in the adapter, which holds "Add Agency" at position 0.
        spinnerAgency.setSelection(sundayDyAdapter.getPosition(isDefaultAgencyName));
        resetAll();
    }

    private void resetAll() {


    }

    //HIDE THE SOFT KEYBOARD - AFTER CLKING BUTTON OR STARTING NEW ACTIVITY//
    public static void hideSoftKeyboard(Activity activity) {
        // Hides the keyboard from the focused view's window. getCurrentFocus() returns null when
        // nothing has focus, and the call then throws, which is why callers wrap it in try/catch.
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);
    }

    // Builds a key from the given text, the current time and the service path, doubling each char code
    public String strAuthKey(String key) {
        // raw joins the given text, the literal POST, the current epoch second and a fixed service
        // path. Each char code is then doubled and cast back to char, keeping the low 16 bits; for
        // example 'A' (65) becomes char 130.
        String raw = key + "POST" + String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()))
                + "lic/mobile/doaction/AgentPortal";
        int length = raw.length();
        // There are 1000 fixed slots, so raw must be at most 1000 characters. Slots past its
        // length stay null; String.join renders them as "null", and replace strips those out.
        String[] chars = new String[1000];
        for (int i = 0; i < length; i++) {
            chars[i] = String.valueOf((char) (raw.charAt(i) * 2));
        }
        // String.join is available only from API 26, so older devices get an empty key.
        if (Build.VERSION.SDK_INT >= 26) {
            return String.join("", chars).replace("null", "");
        }
        return "";
    }


    /**
     * Password and DOB login that stores the returned token in preferences and then checks it
     * against the secure validation endpoint. Only a passing check counts as success. Its dispatch
     * in onPostExecute has no "MPIN" case, so that value would reach AsyncTaskAddress.
     */
    class AsyncTaskAskLoginToken extends
            AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ProgressDialog = new ProgressDialog(NBDownloadActivity.this);
            ProgressDialog.setMessage("Login..Please wait");
            ProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            ProgressDialog.setCancelable(false);
            ProgressDialog.show();
        }

        protected void onProgressUpdate(String... progress) {
            ProgressDialog.setProgress(Integer.parseInt(progress[0]));// Setting the progress
        }

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... arg0) {
            try {

                JSONObject postData = new JSONObject();
                // The password goes through Constants.Encrypt and the date through
                // Constants.getYYYMMDD with a midnight time suffix. The whole JSON is then passed
                // through Constants.encodeResponse before it becomes the request body.
                postData.put("userId", agencyCode);
                postData.put("password", Constants.Encrypt(strPassword, Constants.key).toString());
                postData.put("app", "AgentPortal");
                postData.put("dob", Constants.getYYYMMDD(strDOB) + "T00:00:00");

                enc_request_text = Constants.encodeResponse(postData.toString());
                ByteArrayEntity params = new ByteArrayEntity(
                        enc_request_text.getBytes("UTF-8"));

                getURL = "https://ebiz.licindia.in/BFFService/v1.0/login/authenticate";
                HttpPost httppost = new HttpPost(getURL);
                httppost.addHeader("content-type", "application/json");
                httppost.addHeader("accept-encryption", "EDB");
                httppost.addHeader("LOCALE", "IN_En");
                httppost.setEntity(params);

                HttpResponse response = client.execute(httppost);
                String org_response = Constants.decodeResponse(new BasicResponseHandler().handleResponse(response));
                JSONObject jObj = new JSONObject(org_response);
                // getString throws JSONException when "accesstoken" is absent, which jumps to the
                // outer catch. The error-phrase checks further down therefore run only after a
                // token was found but the validation step did not pass.
                String successResult = jObj.getString("accesstoken");


                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("Accesstoken", successResult);
                editor.commit();

                // Cleared before validation. Unless one of the branches below sets it,
                // onPostExecute sees "" and shows the generic failure toast.
                strResponse = "";

                try {

                    JSONObject postData1 = new JSONObject();
                    postData1.put("password", Constants.Encrypt(strPassword, Constants.key).toString());
                    postData1.put("userRole", "Agent");

                    enc_request_text = Constants.encodeResponse(postData1.toString());
                    ByteArrayEntity params1 = new ByteArrayEntity(
                            enc_request_text.getBytes("UTF-8"));

                    getURL = "https://ebiz.licindia.in/BFFService/login/validate/secure";
                    HttpPost httppost1 = new HttpPost(getURL);
                    httppost1.addHeader("content-type", "application/json");
                    httppost1.addHeader("accept-encryption", "EDB");
                    httppost1.addHeader("LOCALE", "IN_En");
                    httppost1.addHeader("Authorization", successResult);
                    httppost1.setEntity(params1);

                    HttpResponse response1 = client.execute(httppost1);
                    String org_response1 = Constants.decodeResponse(new BasicResponseHandler().handleResponse(response1));
                    // & evaluates both tests but gives the same result as &&: the body must
                    // contain 200 and the success phrase.
                    if (org_response1.contains("200") & org_response1
                            .contains("Authentication Suceess")) {
                        strAccesstoken = sharedpreferences.getString("Accesstoken", "");
                        strResponse = "ValidPreviouLogin";
                        return null;
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }

                // Error phrases are matched against the first, authentication reply. The first
                // phrase that matches decides the message.
                if (org_response.contains("Invalid DOB") | org_response.contains("Invalid Date Of Birth")) {
                    strResponse = "Invalid DOB";
                    return null;
                }
                if (org_response.contains("Active LIC Agents are required to submit written request")) {
                    strResponse = "Active LIC Agents are required to submit written request";
                    return null;
                }
                if (org_response.contains("The entered Password is invalid")) {
                    strResponse = "Invalid Password";
                    return null;
                }
                if (org_response.contains("Unable to connect to the network") | org_response.contains("FAILURE")) {
                    strResponse = "Network Problem";
                    return null;
                }


            } catch (Exception e) {
                e.fillInStackTrace();
            }
            return null;
        }

        /**
         * Dismisses the dialog, then chains to the job named by onclick on success, or maps
         * strResponse to a toast. "Network Problem" reaches the generic message, since only "IP
         * Not Started" selects the connection text.
         */
        @Override
        protected void onPostExecute(String result) {

            ProgressDialog.dismiss();

            if (strResponse.equalsIgnoreCase("ValidPreviouLogin")) {
                if (onclick.equals("NB")) {
                    new AsyncTaskPolicyList().execute(new String[]{""});
                } else if (onclick.equals("FUP")) {
                    new AsyncTaskPolicyFUP().execute(new String[]{""});
                } else if (onclick.equals("contact")) {
                    new AsyncTaskContact().execute(new String[]{""});
                } else {
                    new AsyncTaskAddress().execute(new String[]{""});
                }
            } else {
                if (strResponse.contains("Invalid DOB")) {
                    Toast.makeText(getBaseContext(), "Invalid DOB..",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (strResponse.contains("Invalid Password")) {
                    Toast.makeText(getBaseContext(), "Invalid Password",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (strResponse.contains("Active LIC Agents are required to submit written request")) {

                    Toast.makeText(getBaseContext(), "Active users need to submit form to LIC.",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (strResponse.contains("IP Not Started")) {
                    Toast.makeText(getBaseContext(), "Connection Problem, Try Again..",
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getBaseContext(), "Check your login details, It has some problem.",
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Login used by every button. It takes either the MPIN path, or the password path, which first
     * tries a stored token and then a fresh authentication that may ask for an OTP. doInBackground
     * leaves strResponse, strAccesstoken and strOtpReference for onPostExecute, which chains to
     * the job, opens the OTP dialog, or maps the failure to a toast.
     */
    class AsyncTaskAskLoginOTP extends
            AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ProgressDialog = new ProgressDialog(NBDownloadActivity.this);
            ProgressDialog.setMessage("Login..Please wait");
            ProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            ProgressDialog.setCancelable(false);
            ProgressDialog.show();
        }

        protected void onProgressUpdate(String... progress) {
            ProgressDialog.setProgress(Integer.parseInt(progress[0]));// Setting the progress
        }

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... arg0) {
            // Cleared first, so any path that ends without setting it reports the generic failure.
            strResponse = "";
            if (useMPIN) {
                try {

                    String ANDROID_ID = Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID);

                    JSONObject postData = new JSONObject();
                    // The MPIN, app name and device ID go through Constants.Encrypt. userKey and
                    // mobileNumber are the values AsyncTaskRegisterPIN1 obtained, as loaded from
                    // Agencies by the spinner.
                    postData.put("mpin", Constants.Encrypt(mpin, Constants.key).toString());
                    postData.put("appId", Constants.Encrypt("AgentPortal", Constants.key).toString());
                    postData.put("deviceId", Constants.Encrypt(ANDROID_ID, Constants.key));
                    postData.put("userKey", userkey);
                    postData.put("mobileNumber", mobilekey);

                    enc_request_text = Constants.encodeResponse(postData.toString());
                    // The entity is built from the plain JSON, not from enc_request_text. This
                    // request body is therefore sent without Constants.encodeResponse, and its
                    // reply is parsed without decodeResponse.
                    ByteArrayEntity params = new ByteArrayEntity(
                            postData.toString().getBytes("UTF-8"));

                    getURL = "https://ebiz.licindia.in/intellect-platform-services/v1.0/mpin/loginmpin";
                    HttpPost httppost = new HttpPost(getURL);
                    httppost.addHeader("content-type", "application/json");
                    httppost.addHeader("accept-encryption", "EDB");
                    httppost.addHeader("Referer", "https://ebiz.licindia.in/AgentPortal/");
                    httppost.setEntity(params);

                    HttpResponse response = client.execute(httppost);
                    String org_response = new BasicResponseHandler().handleResponse(response);

                    // Flat parse used across this class: braces and quotes are stripped, and the
                    // text is split on commas and then on colons. So {"confirmationId":"Invalid
                    // Mpin"} yields key confirmationId and value Invalid Mpin. A value containing
                    // a comma or colon is cut at it, and nested objects flatten into the same
                    // list.
                    String[] jsondata = org_response
                            .replace("{", "").replace("}", "").replace("\"", "").split(",");
                    strAccesstoken = "";
                    for (int i = 0; i < jsondata.length; i++) {
                        String[] keyvalue = jsondata[i].split(":");
                        // Keys are matched with contains. Any key that includes "token", such as
                        // accesstoken, sets the token and marks the MPIN login valid.
                        if (keyvalue[0]
                                .contains("confirmationId")) {
                            strResponse = keyvalue[1];
                            // These three confirmation texts end the task at once. A later token
                            // field would otherwise overwrite strResponse with "ValidMpin".
                            if (strResponse.equalsIgnoreCase("Invalid Mpin")
                                    | strResponse.equalsIgnoreCase("Invalid Appid")
                                    | strResponse.equalsIgnoreCase("Failed to decrypt the data"))
                                return null;
                        }
                        if (keyvalue[0]
                                .contains("token")) {
                            strAccesstoken = keyvalue[1];
                            strResponse = "ValidMpin";
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Reuse check: the stored AgencyCode must contain the typed code as a substring,
                // and both the stored token and the stored OTP reference must be longer than three
                // characters.
                String prvCode = sharedpreferences.getString("AgencyCode", "");
                if (prvCode.contains(agencyCode)) {
                    String prvToken = sharedpreferences.getString("Accesstoken", "");
                    String prvOtpRef = sharedpreferences.getString("otpReference", "");
                    if (prvToken.length() > 3 && prvOtpRef.length() > 3) {
                        try {
                            JSONObject postData = new JSONObject();
                            postData.put("password", Constants.Encrypt(strPassword, Constants.key).toString());

                            // "ABCD" is the marker the fresh login below stores when the server
                            // returned a token without an OTP step. Such tokens are revalidated
                            // with an empty userRole; all others are revalidated with Agent.
                            if (prvOtpRef.equalsIgnoreCase("ABCD")) {
                                postData.put("userRole", "");
                            } else {
                                postData.put("userRole", "Agent");
                            }

                            enc_request_text = Constants.encodeResponse(postData.toString());
                            ByteArrayEntity params = new ByteArrayEntity(
                                    enc_request_text.getBytes("UTF-8"));

                            getURL = "https://ebiz.licindia.in/BFFService/login/validate/secure";
                            HttpPost httppost = new HttpPost(getURL);
                            httppost.addHeader("content-type", "application/json");
                            httppost.addHeader("accept-encryption", "EDB");
                            httppost.addHeader("LOCALE", "IN_En");
                            httppost.addHeader("Authorization", prvToken);

                            httppost.setEntity(params);

                            HttpResponse response = client.execute(httppost);
                            String org_response = Constants.decodeResponse(new BasicResponseHandler().handleResponse(response));


                            // Both "200" and the success phrase must appear. Any other reply, or
                            // an exception, falls through to a fresh login.
                            if (org_response.contains("200")) {
                                if (org_response.contains("Authentication Suceess")) {
                                    strAccesstoken = sharedpreferences.getString("Accesstoken", "");
                                    strResponse = "ValidPreviouLogin";
                                    return null;
                                }
                            }
                        } catch (Exception e) {
                            e.getStackTrace();
                        }
                    }
                }
                // Runs whenever reuse did not succeed, including when no stored token qualified.
                if (!strResponse.equalsIgnoreCase("ValidPreviouLogin")) {
                    try {

                        JSONObject postData = new JSONObject();
                        postData.put("userId", agencyCode);
                        postData.put("password", Constants.Encrypt(strPassword, Constants.key).toString());
                        postData.put("userRole", "Agent");
                        postData.put("dob", Constants.getYYYMMDD(strDOB) + "T00:00:00");

                        enc_request_text = Constants.encodeResponse(postData.toString());
                        ByteArrayEntity params = new ByteArrayEntity(
                                enc_request_text.getBytes("UTF-8"));

                        getURL = "https://ebiz.licindia.in/BFFService/v1.0/login/authenticate";
                        HttpPost httppost = new HttpPost(getURL);
                        httppost.addHeader("content-type", "application/json");
                        httppost.addHeader("accept-encryption", "EDB");
                        httppost.addHeader("LOCALE", "IN_En");
                        httppost.setEntity(params);

                        HttpResponse response = client.execute(httppost);
                        String org_response = Constants.decodeResponse(new BasicResponseHandler().handleResponse(response));

                        // Cleared so that the OTP dialog is offered only when this reply carries a
                        // new reference.
                        strOtpReference = "";
                        // When the server rejects the Agent role, the same login is sent again
                        // without userRole, and that reply replaces org_response for the checks
                        // below.
                        if(org_response.contains("Invalid Login As Role")){

                            JSONObject postData2 = new JSONObject();
                            postData2.put("userId", agencyCode);
                            postData2.put("password", Constants.Encrypt(strPassword, Constants.key).toString());
                            postData2.put("dob", Constants.getYYYMMDD(strDOB) + "T00:00:00");

                            enc_request_text = Constants.encodeResponse(postData2.toString());
                            ByteArrayEntity params2 = new ByteArrayEntity(
                                    enc_request_text.getBytes("UTF-8"));

                            getURL = "https://ebiz.licindia.in/BFFService/v1.0/login/authenticate";
                            HttpPost httppost2 = new HttpPost(getURL);
                            httppost2.addHeader("content-type", "application/json");
                            httppost2.addHeader("accept-encryption", "EDB");
                            httppost2.addHeader("LOCALE", "IN_En");
                            httppost2.setEntity(params2);

                            HttpResponse response2 = client.execute(httppost2);
                            org_response = Constants.decodeResponse(new BasicResponseHandler().handleResponse(response2));

                        }

                        // && binds tighter than |, and contains("") is always true, so this test
                        // matches either DOB phrase.
                        if (org_response.contains("") && org_response.contains("Invalid DOB")|org_response.contains("Invalid Date Of Birth")) {
                            strResponse = "Invalid DOB";
                            return null;
                        }
                        if (org_response.contains("Active LIC Agents are required to submit written request")) {
                            strResponse = "Active LIC Agents are required to submit written request";
                            return null;
                        }
                        if (org_response.contains("The entered Password is invalid")) {
                            strResponse = "Invalid Password";
                            return null;
                        }
                        if (org_response.contains("Unable to connect to the network")) {
                            strResponse = "Network Problem";
                            return null;
                        }
                        if (org_response.contains("UserID Disabled")) {
                            strResponse = "UserID Disabled";
                            return null;
                        }
                        if (org_response.contains("Invalid UserID/Password")) {
                            strResponse = "Invalid UserID/Password";
                            return null;
                        }
                        // A reply with otpReference needs an OTP, so idamId and the reference are
                        // kept for onPostExecute. Any other reply that passed the checks above is
                        // taken as a direct login. Its accesstoken, the login code and the "ABCD"
                        // marker are saved, and the job runs without an OTP.
                        if (org_response.contains("otpReference")) {
                            String[] jsondata = org_response
                                    .replace("{", "").replace("}", "").replace("\"", "").split(",");

                            for (int i = 0; i < jsondata.length; i++) {
                                String[] keyvalue = jsondata[i].split(":");
                                if (keyvalue[0]
                                        .contains("idamId")) {
                                    strAdamId = keyvalue[1];
                                }
                                else if (keyvalue[0]
                                        .contains("otpReference")) {
                                    strOtpReference = keyvalue[1];
                                }
                            }
                        } else {
                            String[] jsondata = org_response
                                    .replace("{", "").replace("}", "").replace("\"", "").split(",");
                            for (int i = 0; i < jsondata.length; i++) {
                                String[] keyvalue = jsondata[i].split(":");
                                if (keyvalue[0]
                                        .contains("accesstoken")) {
                                    strAccesstoken = keyvalue[1];
                                }
                            }

                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("AgencyCode", agencyCode);
                            editor.putString("Accesstoken", strAccesstoken);
                            editor.putString("otpReference", "ABCD");
                            editor.commit();
                            strResponse = "ValidPreviouLogin";
                            return null;
                        }
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                }
            }
            return null;

        }

        @Override
        protected void onPostExecute(String result) {

            ProgressDialog.dismiss();

            // | evaluates both comparisons. Either success marker chains to the job named by
            // onclick, and "MPIN" runs registration.
            if (strResponse.equalsIgnoreCase("ValidPreviouLogin")|strResponse.equalsIgnoreCase("ValidMpin")) {
                if (onclick.equals("MPIN")) {
                    new AsyncTaskRegisterPIN().execute(new String[]{""});
                } else if (onclick.equals("NB")) {
                    new AsyncTaskPolicyList().execute(new String[]{""});
                } else if (onclick.equals("FUP")) {
                    new AsyncTaskPolicyFUP().execute(new String[]{""});
                } else if (onclick.equals("contact")) {
                    new AsyncTaskContact().execute(new String[]{""});
                } else {
                    new AsyncTaskAddress().execute(new String[]{""});
                }
            } else if (strOtpReference.length() > 2) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("AgencyCode", agencyCode);
                editor.putString("AdamId", strAdamId);
                editor.putString("otpReference", strOtpReference);
                editor.commit();
                try {
                    final Dialog dialog = new Dialog(NBDownloadActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_enter_otp);
                    dialog.setCancelable(false);
                    // Submit needs a non-empty code, stores it in otp and starts
                    // AsyncTaskotpValid. Cancel only closes the dialog, so nothing else runs.
                    final EditText editOtp = (EditText) dialog.findViewById(R.id.et_enter_otp);
                    Button bt_submit = (Button) dialog.findViewById(R.id.bt_submit);
                    Button bt_cancel = (Button) dialog.findViewById(R.id.bt_cancel);
                    bt_submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (editOtp.getText().toString().length() <= 0) {
                                Toast.makeText(getBaseContext(), "Please Enter OTP",
                                        Toast.LENGTH_LONG).show();
                            } else {
                                otp = editOtp.getText().toString();
                                new AsyncTaskotpValid().execute(new String[]{""});
                                dialog.dismiss();
                            }

                        }
                    });
                    bt_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } catch (Exception e) {
                    Toast.makeText(getBaseContext(), e.toString(),
                            Toast.LENGTH_LONG).show();
                    if (e.getMessage().contains("no column named DOB"))
                        return;

                }
            } else {
                // Failure toasts are checked in this order, and the first match returns. Unmatched
                // values, such as "Network Problem", get the generic login message.
                if (strResponse.equalsIgnoreCase("UserID Disabled")) {
                    Toast.makeText(getBaseContext(), "UserID Disabled..",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (strResponse.equalsIgnoreCase("Invalid UserID/Password")) {
                    Toast.makeText(getBaseContext(), "Invalid UserID/Password",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (strResponse.equalsIgnoreCase("Invalid Appid")) {
                    Toast.makeText(getBaseContext(), "Invalid Appid..",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (strResponse.equalsIgnoreCase("Failed to decrypt the data")) {
                    Toast.makeText(getBaseContext(), "Check your login details, It has some problem...",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (strResponse.contains("Invalid Mpin")) {
                    Toast.makeText(getBaseContext(), "Invalid MPIN..",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (strResponse.contains("Invalid DOB")) {
                    Toast.makeText(getBaseContext(), "Invalid DOB..",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (strResponse.contains("Invalid Password")) {
                    Toast.makeText(getBaseContext(), "Invalid Password",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (strResponse.contains("Active LIC Agents are required to submit written request")) {
                    Toast.makeText(getBaseContext(), "Active users need to submit form to LIC.",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (strResponse.contains("IP Not Started")) {
                    Toast.makeText(getBaseContext(), "Connection Problem, Try Again..",
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getBaseContext(), "Check your login details, It has some problem.",
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Fetches policies whose DOC falls between fromDate and toDate and upserts them into
     * PolicyCalendar. doInBackground returns the decoded body, or "" with strResponse "error" when
     * the request throws. onPostExecute does all the parsing and database work on the UI thread.
     */
    class AsyncTaskPolicyList extends
            AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ProgressDialog = new ProgressDialog(NBDownloadActivity.this);
            ProgressDialog.setMessage("Downloading...Please wait");
            ProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            ProgressDialog.setCancelable(false);
            ProgressDialog.show();
        }

        protected void onProgressUpdate(String... progress) {
            ProgressDialog.setProgress(Integer.parseInt(progress[0]));// Setting the progress
        }

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... arg0) {

            strResponse = "";
            try {

                // The current epoch second goes in as _dc. context, startDoc and endDoc are
                // encrypted with Constants.Encrypt and then URL-encoded as UTF-8.
                String timekey = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System
                        .currentTimeMillis()));

                String docenc = URLEncoder.encode(
                        Constants.Encrypt("doc", Constants.key), "utf-8");

                String startDoc = URLEncoder.encode(
                        Constants.Encrypt(Constants.getYYYMMDD(fromDate), Constants.key), "utf-8");
                String endDoc = URLEncoder.encode(
                        Constants.Encrypt(Constants.getYYYMMDD(toDate), Constants.key), "utf-8");


                // This single request carries page 1 with count, start and limit all 0. The count
                // field of the reply gives the total that is shown afterwards.
                String URL = "https://ebiz.licindia.in/AgentBFFService/agents/policysearch?_dc="
                        + timekey + "&context=" + docenc + "&startDoc="
                        + startDoc + "&endDoc=" + endDoc
                        + "&count=" + 0 + "&page=" + 1
                        + "&start=" + 0 + "&limit=" + 0;

                HttpGet httpget = new HttpGet(
                        URL);
                httpget.addHeader("content-type",
                        "application/json");
                httpget.addHeader("accept-encryption", "EDB");
                httpget.addHeader("LOCALE", "IN_En");
                httpget.addHeader("Authorization", strAccesstoken);

                HttpResponse response = client.execute(httpget);

                // The body is returned for onPostExecute to parse. The empty return below goes
                // together with strResponse "error".
                return Constants.decodeResponse(new BasicResponseHandler().handleResponse(response));
            } catch (Exception e) {
                strResponse = "error";
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            if (strResponse.equalsIgnoreCase("error")) {
                ProgressDialog.dismiss();
                Toast.makeText(getBaseContext(),
                        "Something Unknown Error..Try Again/Later",
                        Toast.LENGTH_SHORT).show();
            } else {
                SecurityNetAndroid snv = new SecurityNetAndroid();
                // Success needs both "200" and the found phrase somewhere in the body. The
                // not-found phrase together with 200 means there is nothing new; anything else is
                // reported as an error.
                boolean iscontains=result.contains("200");

                if (result.contains("Policies Found with Given Criteria")&iscontains) {

                    String[] jsondata = result.replace("{", "")
                            .replace("}", "").replace("\"", "").split(",");
                    SQLiteDatabase connection = null;
                    try {
                        JSONObject json = new JSONObject(result);
                        // count is parsed as an int. A missing or non-numeric value throws and
                        // ends in downloadFailed before any row is written.
                        TotalCount = Integer.parseInt(json.getString("count"));

                    JSONObject jsonObj = new JSONObject(result);
                    JSONArray planArray = jsonObj
                            .optJSONArray("policySearch");

                    DBConnection db = new DBConnection();
                    connection = db.getPortalDbConnection();

                    for (int i = 0; i < planArray.length(); i++) {
                        JSONObject obj1 = planArray.getJSONObject(i);
                        // Policy numbers are stored as the output of snv.encrypt("pdk", ...) with
                        // newlines removed. The lookup applies the same transform, so it matches
                        // rows written earlier by this code.
                        Cursor wsr = connection
                                .rawQuery(
                                        "select PolicyNo from PolicyCalendar where PolicyNo = ?",
                                        new String[]{snv.encrypt("pdk",obj1.getString("policyNumber")).replace("\n","")});

                        ContentValues Values = new ContentValues();
                        Values.put("PolicyNo",
                                snv.encrypt("pdk",obj1.getString("policyNumber")).replace("\n",""));
                        // Titles are deleted wherever they occur, not only at the start: "Dr X
                        // Kumar Y" loses "Dr " and "Kumar " and becomes "X Y". Commas go first,
                        // then each title form, and the result is trimmed before encryption.
                        String nm = obj1.getString("fullName");
                        if (nm != null) {
                            nm = nm.replace(",", "").replace("Shri ","").replace("Shri.", "")
                                    .replace("Shr ","").replace("Sri.", "")
                                    .replace("Mr.", "").replace("Mrs.", "")
                                    .replace("Mr ", "").replace("Mrs ", "")
                                    .replace("Kr.", "").replace("Kr ", "")
                                    .replace("Smt.", "").replace("Smt ", "")
                                    .replace("Ms.", "").replace("Ms ", "")
                                    .replace("Dr.", "").replace("Dr ", "")
                                    .replace("Kumari.", "").replace("Kumar.", "")
                                    .replace("Kumari ", "").replace("Kumar ", "")
                                    .replace("Miss.", "").replace("Miss ", "")
                                    .replace("Kum.", "").replace("Kum ", "")
                                    .replace("Mast.", "").replace("Mast ", "").replace("' ", "").trim();
                        } else {
                            nm = "";
                        }
                        Values.put("Name", snv.encrypt("pdk",nm).replace("\n",""));
                        Values.put("DOC",
                                obj1.getString("doc"));
                        // Only the text ".00" is removed, so "50000.00" is stored as "50000".
                        // Other decimals stay as sent.
                        Values.put("SA",
                                obj1.getString("sumAssured")
                                        .replace(".00", ""));
                        Values.put("Term",
                                obj1.getString("policyTerm")
                                        .replace(".00", ""));
                        Values.put(
                                "PremMode",
                                obj1.getString("paymentMode").replace(
                                        ".00", ""));
                        Values.put("AgencyCode", obj1.getString("agencyCode").trim());
                        Values.put(
                                "Premium",
                                obj1.getString("premiumAmount").replace(
                                        ".00", ""));
                        Values.put("PlanNo", obj1.getString("planNumber"));
                        Values.put("PolicyStatus",
                                obj1.getString("policyStatus"));
                        Values.put("FUPDate", snv.encrypt("pdk",obj1
                                .getString("firstUnpaid")).replace("\n",""));

                        // New policies start with updateAddress false, stored as 0, which makes
                        // them pending for the address refresh. Updates omit the flag, so the
                        // stored value is kept.
                        if (wsr.isAfterLast()) {
                            Values.put("updateAddress", false);
                            connection.insert("PolicyCalendar", null, Values);
                        } else {
                            wsr.moveToFirst();
                            connection.update("PolicyCalendar", Values,
                                    "PolicyNo= ?",
                                    new String[]{snv.encrypt("pdk",obj1.getString("policyNumber")).replace("\n","")});
                        }
                        wsr.close();
                    }
                    // The toast uses TotalCount from the reply's count field, not the number of
                    // rows written.
                    connection.close();
                    ProgressDialog.dismiss();
                    Toast.makeText(getBaseContext(),
                            TotalCount + " Policies Downloaded!",
                            Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse or database failure closes the connection if it is open, dismisses
                    // the dialog and shows the generic error. Rows already written stay in the
                    // table.
                    downloadFailed(connection);
                }
                }
                else
                {
                    if(result.contains("Policies Not Found with Given Criteria")&iscontains)
                    {
                        Toast.makeText(getBaseContext(),
                                "Data is upto Date.",
                                Toast.LENGTH_LONG).show();
                    }else {
                        Toast.makeText(getBaseContext(),
                                "Something Unknown Error..Try Again/Later",
                                Toast.LENGTH_LONG).show();
                    }
                    ProgressDialog.dismiss();
                }
            }
        }
    }

    /**
     * Same search and upsert as AsyncTaskPolicyList, run with the wide FUP range. It counts
     * inserted rows: new policies prompt an address refresh, while a run with none offers CSV
     * export.
     */
    class AsyncTaskPolicyFUP extends
            AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ProgressDialog = new ProgressDialog(NBDownloadActivity.this);
            ProgressDialog.setMessage("Downloading...Please wait");
            ProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            ProgressDialog.setCancelable(false);
            ProgressDialog.show();
        }

        protected void onProgressUpdate(String... progress) {
            ProgressDialog.setProgress(Integer.parseInt(progress[0]));// Setting the progress
        }

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... arg0) {

            strResponse = "";

            try {

                String timekey = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System
                        .currentTimeMillis()));

                String docenc = URLEncoder.encode(
                        Constants.Encrypt("doc", Constants.key), "utf-8");

                String startDoc = URLEncoder.encode(
                        Constants.Encrypt(Constants.getYYYMMDD(fromDate), Constants.key), "utf-8");
                String endDoc = URLEncoder.encode(
                        Constants.Encrypt(Constants.getYYYMMDD(toDate), Constants.key), "utf-8");


                String URL = "https://ebiz.licindia.in/AgentBFFService/agents/policysearch?_dc="
                        + timekey + "&context=" + docenc + "&startDoc="
                        + startDoc + "&endDoc=" + endDoc
                        + "&count=" + 0 + "&page=" + 1
                        + "&start=" + 0 + "&limit=" + 0;

                HttpGet httpget = new HttpGet(
                        URL);
                httpget.addHeader("content-type",
                        "application/json");
                httpget.addHeader("accept-encryption", "EDB");
                httpget.addHeader("LOCALE", "IN_En");
                httpget.addHeader("Authorization", strAccesstoken);

                HttpResponse response = client.execute(httpget);

                return Constants.decodeResponse(new BasicResponseHandler().handleResponse(response));
            } catch (Exception e) {
                strResponse = "error";
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            if (strResponse.equalsIgnoreCase("error")) {
                ProgressDialog.dismiss();
                Toast.makeText(getBaseContext(),
                        "Something Unknown Error..Try Again/Later",
                        Toast.LENGTH_SHORT).show();
            } else {
                SecurityNetAndroid snv = new SecurityNetAndroid();
                boolean iscontains=result.contains("200");

                if (result.contains("Policies Found with Given Criteria")&iscontains) {

                    String[] jsondata = result.replace("{", "")
                            .replace("}", "").replace("\"", "").split(",");
                    SQLiteDatabase connection = null;
                    try {
                        JSONObject json = new JSONObject(result);
                        TotalCount = Integer.parseInt(json.getString("count"));

                        JSONObject jsonObj = new JSONObject(result);
                        JSONArray planArray = jsonObj
                                .optJSONArray("policySearch");

                        DBConnection db = new DBConnection();
                        connection = db.getPortalDbConnection();

                        // Counts inserts only; updated policies do not add to it.
                        int newPolicy=0;
                        for (int i = 0; i < planArray.length(); i++) {
                            JSONObject obj1 = planArray.getJSONObject(i);
                            Cursor wsr = connection
                                    .rawQuery(
                                            "select PolicyNo from PolicyCalendar where PolicyNo = ?",
                                            new String[]{snv.encrypt("pdk",obj1.getString("policyNumber")).replace("\n","")});

                            ContentValues Values = new ContentValues();
                            Values.put("PolicyNo",
                                    snv.encrypt("pdk",obj1.getString("policyNumber")).replace("\n",""));
                            String nm = obj1.getString("fullName");
                            if (nm != null) {

                                nm = nm.replace(",", "").replace("Shri ","").replace("Shri.", "")
                                        .replace("Shr ","").replace("Sri.", "")
                                        .replace("Mr.", "").replace("Mrs.", "")
                                        .replace("Mr ", "").replace("Mrs ", "")
                                        .replace("Kr.", "").replace("Kr ", "")
                                        .replace("Smt.", "").replace("Smt ", "")
                                        .replace("Ms.", "").replace("Ms ", "")
                                        .replace("Dr.", "").replace("Dr ", "")
                                        .replace("Kumari.", "").replace("Kumar.", "")
                                        .replace("Kumari ", "").replace("Kumar ", "")
                                        .replace("Miss.", "").replace("Miss ", "")
                                        .replace("Kum.", "").replace("Kum ", "")
                                        .replace("Mast.", "").replace("Mast ", "").replace("' ", "").trim();
                            } else {
                                nm = "";
                            }
                            Values.put("Name", snv.encrypt("pdk",nm).replace("\n",""));
                            Values.put("DOC",
                                    obj1.getString("doc"));
                            Values.put("SA",
                                    obj1.getString("sumAssured")
                                            .replace(".00", ""));
                            Values.put("Term",
                                    obj1.getString("policyTerm")
                                            .replace(".00", ""));
                            Values.put(
                                    "PremMode",
                                    obj1.getString("paymentMode").replace(
                                            ".00", ""));
                            Values.put("AgencyCode", obj1.getString("agencyCode").trim());
                            Values.put(
                                    "Premium",
                                    obj1.getString("premiumAmount").replace(
                                            ".00", ""));
                            Values.put("PlanNo", obj1.getString("planNumber"));
                            Values.put("PolicyStatus",
                                    obj1.getString("policyStatus"));
                            Values.put("FUPDate", snv.encrypt("pdk",obj1
                                    .getString("firstUnpaid")).replace("\n",""));

                            if (wsr.isAfterLast()) {
                                Values.put("updateAddress", false);
                                connection.insert("PolicyCalendar", null, Values);
                                newPolicy++;
                            } else {
                                wsr.moveToFirst();
                                connection.update("PolicyCalendar", Values,
                                        "PolicyNo= ?",
                                        new String[]{snv.encrypt("pdk",obj1.getString("policyNumber")).replace("\n","")});
                            }
                            wsr.close();
                        }
                        connection.close();
                        ProgressDialog.dismiss();
                        // Worked case: 3 new rows show "3 New Policies Downloaded!" with the
                        // address hint and skip the export offer. 0 new rows show "FUP Updated!"
                        // and open the export dialog.
                        if (newPolicy>0) {
                            showAlertForAddress(newPolicy+" New Policies Downloaded! Kindly Update Address and DOB for better experience.");
                        }else {
                            Toast.makeText(getBaseContext(),
                                    "FUP Updated!",
                                    Toast.LENGTH_LONG).show();
                            showAlertForImport("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        downloadFailed(connection);
                    }
                }
                else
                {
                    if(result.contains("Policies Not Found with Given Criteria")&iscontains)
                    {
                        Toast.makeText(getBaseContext(),
                                "Data is upto Date.",
                                Toast.LENGTH_LONG).show();
                    }else {
                        Toast.makeText(getBaseContext(),
                                "Something Unknown Error..Try Again/Later",
                                Toast.LENGTH_LONG).show();
                    }
                    ProgressDialog.dismiss();
                }
            }
        }
    }
    /**
     * First MPIN registration step. It sends the app ID, device ID and role to the MPIN request
     * endpoint with the login token, keeps idamId and otpReference from the reply, and on success
     * opens an OTP dialog that starts AsyncTaskRegisterPIN1.
     */
    class AsyncTaskRegisterPIN extends
            AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ProgressDialog = new ProgressDialog(NBDownloadActivity.this);
            ProgressDialog.setMessage("Please wait");
            ProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            ProgressDialog.setCancelable(false);
            ProgressDialog.show();
        }

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... arg0) {

            try {

                String ANDROID_ID = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                JSONObject postData1 = new JSONObject();

                postData1.put("appId", Constants.Encrypt("AgentPortal", Constants.key).toString());
                postData1.put("userRole", "AGENT");

                enc_request_text = Constants.encodeResponse(postData1.toString());
                ByteArrayEntity params1 = new ByteArrayEntity(
                        enc_request_text.getBytes("UTF-8"));

                getURL = "https://ebiz.licindia.in/intellect-platform-services/v1.0/mpin/disablempin";
                HttpPost httppost1 = new HttpPost(getURL);
                httppost1.addHeader("content-type", "application/json");
                httppost1.addHeader("accept-encryption", "EDB");
                httppost1.addHeader("Authorization", strAccesstoken);
                httppost1.setEntity(params1);

                // ANDROID_ID identifies this device to the service. The MPIN login later sends the
                // same encrypted ID, which ties a registration to the device that made it.
                JSONObject postData2 = new JSONObject();

                postData2.put("appId", Constants.Encrypt("AgentPortal", Constants.key).toString());
                postData2.put("deviceId", Constants.Encrypt(ANDROID_ID, Constants.key));
                postData2.put("userRole", "Agent");

                enc_request_text = Constants.encodeResponse(postData2.toString());
                ByteArrayEntity params2 = new ByteArrayEntity(
                        enc_request_text.getBytes("UTF-8"));

                getURL = "https://ebiz.licindia.in/BFFService/mpin/requestmpin";
                HttpPost httppost2 = new HttpPost(getURL);
                httppost2.addHeader("content-type", "application/json");
                httppost2.addHeader("accept-encryption", "EDB");
                httppost2.addHeader("Authorization", strAccesstoken);
                httppost2.setEntity(params2);

                HttpResponse response2 = client.execute(httppost2);
                String org_response2 = Constants.decodeResponse(new BasicResponseHandler()
                        .handleResponse(response2));

                          // Same flat parse as in the login task. idamId and otpReference are
                          // matched with contains, and else-if keeps one key from setting both
                          // values.
                          String[] jsondata = org_response2
                        .replace("{", "").replace("}", "").replace("\"", "").split(",");
                for (int i = 0; i < jsondata.length; i++) {
                    String[] keyvalue = jsondata[i].split(":");
                    if (keyvalue[0]
                            .contains("idamId")) {
                        strAdamId = keyvalue[1];
                    }
                    else if (keyvalue[0]
                            .contains("otpReference")) {
                        strOtpReference = keyvalue[1];
                    }
                }

                // | evaluates both tests; either "200" or RESULT_SUCCESS anywhere in the body
                // counts as success.
                if (org_response2.contains("200")
                        | org_response2.contains("RESULT_SUCCESS")) {
                            strResponse = "EnterOTP";
                }

            } catch (Exception e) {
                e.getStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            ProgressDialog.dismiss();

            // The dialog has no cancel button and is not cancelable, so it closes only after a
            // code is entered and AsyncTaskRegisterPIN1 starts.
            if (strResponse.contains("EnterOTP")) {
                try {
                    final Dialog dialog = new Dialog(NBDownloadActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_enter_otp);
                    dialog.setCancelable(false);
                    final EditText editOtp = (EditText) dialog.findViewById(R.id.et_enter_otp);
                    Button bt_submit = (Button) dialog.findViewById(R.id.bt_submit);
                    bt_submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (editOtp.getText().toString().length() <= 0) {
                                Toast.makeText(getBaseContext(), "Please Enter OTP",
                                        Toast.LENGTH_LONG).show();
                            } else {
                                dialog.dismiss();
                                otp = editOtp.getText().toString();
                                new AsyncTaskRegisterPIN1().execute(new String[0]);
                            }

                        }
                    });

                    dialog.show();

                } catch (Exception e) {
                    try {

                        e.printStackTrace();
                    } catch (Exception em) {
                        em.getStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Second registration step. It sends the MPIN as typed, the OTP and the reference with the
     * token, reads mobileNumber and userKey from a successful reply into mobilekey and userkey,
     * and writes them to the Agencies row named by agencydetail.
     */
    class AsyncTaskRegisterPIN1 extends
            AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ProgressDialog = new ProgressDialog(NBDownloadActivity.this);
            ProgressDialog.setMessage("Please wait");
            ProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            ProgressDialog.setCancelable(false);
            ProgressDialog.show();
        }

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... arg0) {

            try {

                String ANDROID_ID = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                JSONObject postData1 = new JSONObject();
                postData1.put("mpin", mpin);
                postData1.put("otp", otp);
                postData1.put("otpReference", strOtpReference);
                postData1.put("appId", Constants.Encrypt("AgentPortal", Constants.key).toString());
                postData1.put("deviceId", Constants.Encrypt(ANDROID_ID, Constants.key));
                postData1.put("mpinExist", "N");
                postData1.put("encryptFlag", "true");
                postData1.put("userRole", "Agent");

                enc_request_text = Constants.encodeResponse(postData1.toString());
                ByteArrayEntity params1 = new ByteArrayEntity(
                        enc_request_text.getBytes("UTF-8"));

                getURL = "https://ebiz.licindia.in/BFFService/mpin/registermpin";
                HttpPost httppost1 = new HttpPost(getURL);
                httppost1.addHeader("content-type", "application/json");
                httppost1.addHeader("accept-encryption", "EDB");
                httppost1.addHeader("Authorization", strAccesstoken);
                httppost1.setEntity(params1);

                HttpResponse response1 = client.execute(httppost1);
                try {

                    String org_response1 = Constants.decodeResponse(new BasicResponseHandler()
                            .handleResponse(response1));

                    if (org_response1.contains("200")
                            | org_response1.contains("RESULT_SUCCESS")) {

                        String[] jsondata = org_response1
                                .replace("{", "").replace("}", "").replace("\"", "").split(",");

                        for (int i = 0; i < jsondata.length; i++) {
                            String[] keyvalue = jsondata[i].split(":");

                            if (keyvalue[0]
                                    .contains("mobileNumber")) {
                                mobilekey = keyvalue[1];
                            }

                            if (keyvalue[0]
                                    .contains("userKey")) {
                                userkey = keyvalue[1];
                            }
                        }

                    }

                    // This update runs whether or not the success test above passed, writing
                    // whatever mobilekey and userkey hold at that point. The stored UserKey is
                    // what later lets checkMpin stay ticked and lets the MPIN login send its keys.
                    DBConnection db = new DBConnection();
                    SQLiteDatabase connection = db.getPortalDbConnection();

                    ContentValues Values = new ContentValues();
                    Values.put("MobileNoKey", mobilekey);
                    Values.put("UserKey", userkey);
                    connection.update("Agencies", Values, "Agency= ?",
                            new String[]{agencydetail});
                    connection.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.getStackTrace();
            }
            return null;
        }

        /**
         * doInBackground always returns null, so the printed result is null, and the user sees
         * only the dialog closing.
         */
        @Override
        protected void onPostExecute(String result) {
            ProgressDialog.dismiss();
            System.out.println("PIN: " + result);

        }
    }

    /**
     * Fetches the agent's full policy list and fills email, mobile, age at entry and PPT on rows
     * already in PolicyCalendar. Policies not stored locally are skipped, not inserted.
     */
    class AsyncTaskPolicyContactPPT extends
            AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ProgressDialog = new ProgressDialog(NBDownloadActivity.this);
            ProgressDialog.setMessage("Updating Contacts...Please wait");
            ProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            ProgressDialog.setCancelable(false);
            ProgressDialog.show();
        }

        protected void onProgressUpdate(String... progress) {
            ProgressDialog.setProgress(0);// Setting the progress
        }

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... arg0) {

            strResponse = "";
            try {

                SecurityNetAndroid snv = new SecurityNetAndroid();

                String URL = "https://ebiz.licindia.in/AgentBFFService/agents/allpolicies";
                HttpGet httpget = new HttpGet(
                        URL);
                httpget.addHeader("content-type",
                        "application/json");
                httpget.addHeader("accept-encryption", "EDB");
                httpget.addHeader("LOCALE", "IN_En");
                httpget.addHeader("Authorization", strAccesstoken);

                HttpResponse response = client.execute(httpget);

                String org_response = Constants.decodeResponse(new BasicResponseHandler().handleResponse(response));
                if (org_response.contains("200")) {
                    try {
                        JSONObject jsonObj1 = new JSONObject(org_response);
                        JSONArray planArray1 = jsonObj1
                                .optJSONArray("policies");

                        DBConnection db = new DBConnection();
                        SQLiteDatabase connection = db.getPortalDbConnection();

                        for (int l = 0; l < planArray1.length(); l++) {

                            JSONObject obj2 = planArray1.getJSONObject(l);
                            Cursor wsr = connection
                                    .rawQuery(
                                            "select PolicyNo from PolicyCalendar where PolicyNo = ?",
                                            new String[]{snv.encrypt("pdk",obj2.getString("policyNumber")).replace("\n","")});

                            ContentValues Values = new ContentValues();

                            // org.json's getString returns the text "null" for a JSON null, so
                            // that text is treated as missing and stored as an empty string.
                            // Present values are trimmed and encrypted like the policy number.
                            if (obj2.getString("email") != null&&
                                    !obj2.getString("email").equalsIgnoreCase("null")) {
                                Values.put("Email1",
                                        snv.encrypt("pdk",obj2.getString("email").trim()).replace("\n",""));
                            } else {
                                Values.put("Email1", "");
                            }

                            if (obj2.getString("mobileNo") != null&&
                                    !obj2.getString("mobileNo").equalsIgnoreCase("null")) {
                                Values.put("Mobile1",
                                        snv.encrypt("pdk",obj2.getString("mobileNo").trim()).replace("\n",""));
                            } else {
                                Values.put("Mobile1", "");
                            }

                            // The second mobile and email columns are cleared on every matched
                            // row.
                            Values.put("Mobile2", "");
                            Values.put("Email2", "");
                            Values.put("Age", obj2.getString("ageAtEntry"));
                            Values.put("PPT", obj2.getString("premiumPayingTerm"));

                            if (!(wsr.isAfterLast())) {
                                wsr.moveToFirst();
                                connection.update("PolicyCalendar", Values,
                                        "PolicyNo= ?",
                                        new String[]{snv.encrypt("pdk",obj2.getString("policyNumber")).replace("\n","")});
                            }

                            wsr.close();

                        }

                        connection.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                strResponse = "error";
                e.printStackTrace();
            }

            // Returns TotalCount as text, which is never empty. onPostExecute therefore always
            // dismisses the dialog and shows the success toast, then offers export.
            return TotalCount + "";
        }

        @Override
        protected void onPostExecute(String result) {

            if (!result.equalsIgnoreCase("")) {
                ProgressDialog.dismiss();
                Toast.makeText(
                        getBaseContext(),
                        "Contact details updated!",
                        Toast.LENGTH_LONG).show();
            }

            showAlertForImport("");

        }
    }

    /**
     * Fetches the remaining search pages of 40 policies each, starting at page 2, and upserts them
     * into PolicyCalendar from doInBackground. arg0[0] must be the total count as a decimal
     * string. The task creates no dialog of its own and dismisses whichever ProgressDialog is
     * current when it finishes.
     */
    class AsyncTaskPolicyList2 extends
            AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected void onProgressUpdate(String... progress) {
            ProgressDialog.setProgress(Integer.parseInt(progress[0]));// Setting the progress
        }

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... arg0) {

            strResponse = "";

            int total = Integer.parseInt(arg0[0]);
            // pages is total / 40, plus one when TotalCount leaves a remainder. With 95 for both,
            // pages is 3, and the loop fetches page 2 (start 40) and page 3 (start 80).
            int pages = total / 40;
            if (TotalCount % 40 != 0) {
                pages++;
            }
            int k = 2;
            // cntTotal starts at 40 for the first page and adds one per row processed, so the
            // toast count assumes a full first page.
            int cntTotal = 40;
            // k advances only after a reply arrives. An exception before that adds one to j, and
            // the third consecutive failure (j > 1) moves k on and resets j, so each page gets up
            // to three attempts. j is reset only when a page is skipped.
            int j = 0;
            // a page is requested again after a failure, and skipped after repeated failures
            while (k <= pages) {
                try {

                    String spgstart = (k - 1) * 40 + "";

                    String timekey = String.valueOf(TimeUnit.MILLISECONDS
                            .toSeconds(System.currentTimeMillis()));

                    String docenc = URLEncoder.encode(
                            Constants.Encrypt("doc", Constants.key), "utf-8");

                    String startDoc = URLEncoder.encode(
                            Constants.Encrypt(Constants.getYYYMMDD(fromDate), Constants.key), "utf-8");
                    String endDoc = URLEncoder.encode(
                            Constants.Encrypt(Constants.getYYYMMDD(toDate), Constants.key), "utf-8");


                    String URL = "https://ebiz.licindia.in/AgentBFFService/agents/policysearch?_dc="
                            + timekey + "&context=" + docenc + "&startDoc="
                            + startDoc + "&endDoc=" + endDoc
                            + "&count=" + total + "&page=" + k
                            + "&start=" + spgstart + "&limit=40";

                    HttpGet httpget = new HttpGet(
                            URL);
                    httpget.addHeader("content-type",
                            "application/json");
                    httpget.addHeader("accept-encryption", "EDB");
                    httpget.addHeader("LOCALE", "IN_En");
                    httpget.addHeader("Authorization", strAccesstoken);

                    HttpResponse response = client.execute(httpget);

                    String org_response = Constants.decodeResponse(new BasicResponseHandler().handleResponse(response));
                    // k is advanced before the reply is parsed. A parse failure is caught by the
                    // inner try and does not cause a retry.
                    k++;
                    if (org_response.contains("200")
                            & org_response
                            .contains("Policies Found with Given Criteria")) {

                        try {
                            JSONObject json = new JSONObject(org_response);

                            JSONObject jsonObj = new JSONObject(org_response);
                            JSONArray planArray = jsonObj
                                    .optJSONArray("policySearch");

                            DBConnection db = new DBConnection();
                            SQLiteDatabase connection = db.getPortalDbConnection();

                            for (int i1 = 0; i1 < planArray.length(); i1++) {

                                JSONObject obj1 = planArray.getJSONObject(i1);
                                Cursor wsr = connection
                                        .rawQuery(
                                                "select PolicyNo from PolicyCalendar where PolicyNo = ?",
                                                new String[]{obj1.getString("policyNumber")});

                                // Unlike AsyncTaskPolicyList, the policy number, name and FUP date
                                // are stored and looked up as received, without snv.encrypt.
                                ContentValues Values = new ContentValues();
                                Values.put("PolicyNo",
                                        obj1.getString("policyNumber"));
                                String nm = obj1.getString("fullName");
                                if (nm != null) {
                                    nm = nm.replace(",", "").replace("Shri ","").replace("Shri.", "")
                                            .replace("Shr ","").replace("Sri.", "")
                                            .replace("Mr.", "").replace("Mrs.", "")
                                            .replace("Mr ", "").replace("Mrs ", "")
                                            .replace("Kr.", "").replace("Kr ", "")
                                            .replace("Smt.", "").replace("Smt ", "")
                                            .replace("Ms.", "").replace("Ms ", "")
                                            .replace("Dr.", "").replace("Dr ", "")
                                            .replace("Kumari.", "").replace("Kumar.", "")
                                            .replace("Kumari ", "").replace("Kumar ", "")
                                            .replace("Miss.", "").replace("Miss ", "")
                                            .replace("Kum.", "").replace("Kum ", "")
                                            .replace("Mast.", "").replace("Mast ", "").replace("'", "");
                                    nm.trim();

                                }
                                Values.put("Name", nm);
                                Values.put("DOC",
                                        obj1.getString("doc"));
                                Values.put("SA",
                                        obj1.getString("sumAssured")
                                                .replace(".00", ""));
                                Values.put("Term",
                                        obj1.getString("policyTerm")
                                                .replace(".00", ""));
                                Values.put(
                                        "PremMode",
                                        obj1.getString("paymentMode").replace(
                                                ".00", ""));
                                Values.put("AgencyCode", obj1.getString("agencyCode").trim());
                                Values.put(
                                        "Premium",
                                        obj1.getString("premiumAmount").replace(
                                                ".00", ""));
                                Values.put("PlanNo", obj1.getString("planNumber"));
                                Values.put("PolicyStatus",
                                        obj1.getString("policyStatus"));
                                Values.put("FUPDate", obj1
                                        .getString("firstUnpaid"));

                                if (wsr.isAfterLast()) {
                                    Values.put("updateAddress", false);
                                    connection.insert("PolicyCalendar", null, Values);
                                } else {
                                    wsr.moveToFirst();
                                    connection.update("PolicyCalendar", Values,
                                            "PolicyNo= ?",
                                            new String[]{obj1.getString("policyNumber")});
                                }
                                cntTotal++;
                                wsr.close();
                            }

                            connection.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    strResponse = "error";
                    if (j > 1) {
                        k = k + 1;
                        j = 0;
                    } else {
                        j++;
                    }
                    e.printStackTrace();
                }
            }

            return cntTotal + "";
        }

        @Override
        protected void onPostExecute(String result) {

            if (!result.equalsIgnoreCase("")) {
                ProgressDialog.dismiss();
                Toast.makeText(
                        getBaseContext(),
                        result + " Policies Downloaded!",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Walks the chosen policies of this login code one by one. For each, it fetches the policy's
     * details, writes address, gender, branch, policy dates and the first nominee into its row,
     * and marks the row updated. It returns how many rows it updated.
     */
    class AsyncTaskAddress extends
            AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ProgressDialog = new ProgressDialog(NBDownloadActivity.this);
            ProgressDialog.setMessage("Updating Address..Please wait");
            ProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            ProgressDialog.setCancelable(false);
            ProgressDialog.show();
        }

        protected void onProgressUpdate(String... progress) {
            ProgressDialog.setMessage(progress[0]);// Setting the progress
        }

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... arg0) {

            strResponse = "";
            DBConnection db = new DBConnection();
            SQLiteDatabase connection2 = db.getPortalDbConnection();
            Cursor wsr2 = null;
            // pendingdata "All" selects every policy of the code. Any other value selects only the
            // rows whose flag is not yet 1.
            if (pendingdata.equalsIgnoreCase("All")) {
                wsr2 = connection2
                        .rawQuery(
                                "select PolicyNo from PolicyCalendar where AgencyCode = ?",
                                new String[]{agencyCode});

            } else {
                wsr2 = connection2
                        .rawQuery(
                                "select PolicyNo from PolicyCalendar where AgencyCode = ? and (updateAddress!=1 or  updateAddress='false')",
                                new String[]{agencyCode});
            }

            int k = 0;
            int retry = 0;
            SecurityNetAndroid snv = new SecurityNetAndroid();
         if (!(wsr2.isAfterLast())) {
                wsr2.moveToFirst();
                while (!(wsr2.isAfterLast())) {

                    // The progress text shows the decrypted policy number, and onProgressUpdate
                    // replaces the dialog message with it.
                    publishProgress("Updating Address for \nPolicy NO: " + snv.decrypt("pdk", wsr2.getString(0)));
                    try {

                        String timekey = String.valueOf(TimeUnit.MILLISECONDS
                                .toSeconds(System.currentTimeMillis()));

                        // The stored number is decrypted, then passed through Constants.encode
                        // with newlines removed before it goes into the query string.
                        String pol = snv.decrypt("pdk", wsr2.getString(0));
                        String n = Constants.encode(pol);
                        n = n.replace("\n", "");

                        String URL = "https://ebiz.licindia.in/AgentBFFService/agentpolicy/policyInfo?policyNumber=" + n + "&dc=" + timekey;
                        HttpGet httpget = new HttpGet(
                                URL);
                        httpget.addHeader("content-type",
                                "application/json");
                        httpget.addHeader("accept-encryption", "EDB");
                        httpget.addHeader("LOCALE", "IN_En");
                        httpget.addHeader("Authorization", strAccesstoken);

                        HttpResponse response = client.execute(httpget);

                        String org_response = Constants.decodeResponse(new BasicResponseHandler().handleResponse(response));
                        if (org_response.contains("200")) {

                            ContentValues Values1 = new ContentValues();

                            JSONObject json = new JSONObject(org_response);

                            // Each section is read in its own try, so a reply that lacks one
                            // section still updates the others. Only the nominees array is read
                            // outside such a try.
                            try {
                                JSONObject json2 = json.getJSONObject("address");
                                Values1.put("Address", json2.getString("address1").replace(",", " ").replace("'", ""));
                                Values1.put("Address1", json2.getString("address2").replace(",", " ").replace("'", ""));
                                Values1.put("Address2", json2.getString("address3").replace(",", " ").replace("'", ""));
                                Values1.put("Pin", json2.getString("pin"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                JSONObject json7 = json.getJSONObject("person");
                                Values1.put("Gender", json7.getString("sex"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                JSONObject json8 = json.getJSONObject("branch");
                                Values1.put("branch", json8.getString("branchCode").trim());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                JSONObject json1 = json.getJSONObject("policy");
                                Values1.put("PremEndDate", json1.getString("dateOfLastPayment"));
                                Values1.put("Age", json1.getString("ageAtEntry"));
                                Values1.put("MaturityDate", json1.getString("dateOfMaturity"));
                                Values1.put("DOB", json1.getString("dob"));
                                Values1.put("ppt", json1.getString("premiumPayingTerm"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            JSONObject jsonObj = new JSONObject(org_response);
                            // Only the first nominee is kept. A text value of "null" is stored as
                            // an empty string.
                            JSONArray planArray = jsonObj.optJSONArray("nominees");
                            int k1 = planArray.length();
                            if (k1 > 0) {
                                JSONObject obj1 = planArray.getJSONObject(0);
                                if (!obj1.getString("nomineeAge").equalsIgnoreCase("null")) {
                                    Values1.put("NomineeAge", obj1.getString("nomineeAge"));
                                } else {
                                    Values1.put("NomineeAge", "");
                                }
                                if (!obj1.getString("nomineeName").equalsIgnoreCase("null")) {
                                    Values1.put("Nominee", obj1.getString("nomineeName").replace(",", " "));
                                } else {
                                    Values1.put("Nominee", "");
                                }
                                if (!obj1.getString("nomineeRelation").equalsIgnoreCase("null")) {
                                    Values1.put("NomineeR", obj1.getString("nomineeRelation"));
                                } else {
                                    Values1.put("NomineeR", "");
                                }
                            }
                            // The flag and the count change only when the reply contains "200".
                            // Other replies leave the row pending and move on without a retry.
                            k++;
                            Values1.put("updateAddress", true);
                            connection2.update("PolicyCalendar", Values1,
                                    "PolicyNo= ?", new String[]{wsr2.getString(0)});
                        }
                        retry = 0;

                    } catch (Exception e) {
                        // strResponse stays "error" after a policy is finally skipped, even if
                        // later ones succeed. One such skip makes onPostExecute show the error
                        // toast and not chain the contact step.
                        strResponse = "error";
                        // A failure whose message is "Internal Server Error" is not retried and
                        // clears strResponse, so that policy is skipped without reporting an
                        // error.
                        if (e.getMessage().equalsIgnoreCase("Internal Server Error")) {
                            strResponse = "";
                            retry = 0;
                        } else if (retry < 2) {
                            // moveToPrevious here and the moveToNext at the end of the loop land
                            // on the same row, giving each policy up to three attempts 500 ms
                            // apart.
                            try {
                                // step back so the same policy is tried again
                                retry++;
                                Thread.sleep(500);
                                wsr2.moveToPrevious();
                                strResponse = "";
                            } catch (InterruptedException e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            // after repeated failures the policy is skipped
                            retry = 0;
                        }
                        e.printStackTrace();
                    }
                    wsr2.moveToNext();
                }
            }

            wsr2.close();
            connection2.close();

            return k + "";
        }

        @Override
        protected void onPostExecute(String result) {
            if (strResponse.equalsIgnoreCase("error")) {
                ProgressDialog.dismiss();
                Toast.makeText(getBaseContext(),
                        "Something Unknown Error..Try Again/Later",
                        Toast.LENGTH_LONG).show();
            } else {
                ProgressDialog.dismiss();
                Toast.makeText(getBaseContext(),
                        result + " records are updated with Address & DOB!", Toast.LENGTH_LONG)
                        .show();

                // Only a full refresh chains to AsyncTaskPolicyContactPPT, which in turn offers
                // CSV export.
                if (pendingdata.equalsIgnoreCase("All")) {
                    new AsyncTaskPolicyContactPPT().execute(new String[]{""});
                }
            }
        }
    }

    /**
     * Fetches the key-renewal list and writes each entry's mobile number, encrypted like the
     * policy number, into the matching PolicyCalendar row. It counts the rows changed; entries for
     * policies not stored locally change nothing.
     */
    class AsyncTaskContact extends
            AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ProgressDialog = new ProgressDialog(NBDownloadActivity.this);
            ProgressDialog.setMessage("Updating Contact..Please wait");
            ProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            ProgressDialog.setCancelable(false);
            ProgressDialog.show();
        }

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... arg0) {

            strResponse = "";
            DBConnection db = new DBConnection();
            SQLiteDatabase connection = db.getPortalDbConnection();
            int k = 0;

            try {

                String timekey = String.valueOf(TimeUnit.MILLISECONDS
                        .toSeconds(System.currentTimeMillis()));

                String URL = "https://ebiz.licindia.in/AgentBFFService/agents/keyrenewals?&dc=" + timekey;

                HttpGet httppostget = new HttpGet(URL);
                httppostget.addHeader("content-type",
                        "application/json");
                httppostget.addHeader("accept-encryption", "EDB");
                httppostget.addHeader("LOCALE", "IN_En");
                httppostget.addHeader("Authorization", strAccesstoken);

                HttpResponse response = client.execute(httppostget);

                String org_response = Constants.decodeResponse(new BasicResponseHandler().handleResponse(response));
                if (org_response.contains("200")) {

                    JSONObject json = new JSONObject(org_response);

                    JSONArray planArray1 = json.optJSONArray("keyRenewals");
                    if (planArray1.length() > 0) {
                        for (int l = 0; l < planArray1.length(); l++) {

                            JSONObject obj2 = planArray1.getJSONObject(l);
                            ContentValues Values = new ContentValues();
                            Values.put("Mobile1",
                                    new SecurityNetAndroid().encrypt("pdk", obj2.getString("mobileNumber").trim()).replace("\n", ""));
                            // update returns the number of rows changed, so k counts matched
                            // policies, not list entries.
                            if (connection.update("PolicyCalendar", Values,
                                    "PolicyNo= ?",
                                    new String[]{new SecurityNetAndroid().encrypt("pdk", obj2.getString("policyNumber")).replace("\n", "")}) > 0) {

                                k++;
                            }

                        }

                    }
                }

            } catch (Exception e) {
                strResponse = "error";

                e.printStackTrace();
            }

            connection.close();
            return k + "";
        }

        @Override
        protected void onPostExecute(String result) {
            if (strResponse.equalsIgnoreCase("error")) {
                ProgressDialog.dismiss();
                Toast.makeText(getBaseContext(),
                        "Something Unknown Error..Try Again/Later",
                        Toast.LENGTH_LONG).show();
            } else {
                ProgressDialog.dismiss();

                Toast.makeText(getBaseContext(),
                        result + " records updated.", Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    /**
     * Validates the OTP typed into the login dialog against the stored idamId and otpReference. On
     * success it chains to the job named by onclick, as AsyncTaskAskLoginOTP does.
     */
    class AsyncTaskotpValid extends
            AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ProgressDialog = new ProgressDialog(NBDownloadActivity.this);
            ProgressDialog.setMessage("Validating..Please wait");
            ProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            ProgressDialog.setCancelable(false);
            ProgressDialog.show();
        }

        protected void onProgressUpdate(String... progress) {
            ProgressDialog.setProgress(Integer.parseInt(progress[0]));// Setting the progress
        }

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... arg0) {

            try {

                JSONObject postData1 = new JSONObject();
                postData1.put("idamId", strAdamId);
                postData1.put("otp", otp);
                postData1.put("otpReference", strOtpReference);

                enc_request_text = Constants.encodeResponse(postData1.toString());
                ByteArrayEntity params1 = new ByteArrayEntity(
                        enc_request_text.getBytes("UTF-8"));

                getURL = "https://ebiz.licindia.in//BFFService/login/validateotp";
                HttpPost httppost1 = new HttpPost(getURL);
                httppost1.addHeader("content-type", "application/json");
                httppost1.addHeader("accept-encryption", "EDB");
                httppost1.addHeader("LOCALE","IN_En" );
                httppost1.addHeader("Referer", "https://ebiz.licindia.in/D2CPM/");
                httppost1.setEntity(params1);

                HttpResponse response1 = client.execute(httppost1);
                String org_response1 = Constants.decodeResponse(new BasicResponseHandler()
                        .handleResponse(response1));
                // Known failure phrases stop before parsing. Otherwise the accesstoken is taken
                // from the flat key-value parse.
                if(org_response1.contains("Invalid OTP"))
                {
                    otpResponse = "Invalid OTP";

                    return null;
                }
                if(org_response1.contains("Unable to connect to the network"))
                {
                    otpResponse = "Problem with lic site, try later..";

                    return null;
                }
                String[] jsondata = org_response1
                        .replace("{", "").replace("}", "").replace("\"", "").split(",");

                for (int i = 0; i < jsondata.length; i++) {
                    String[] keyvalue = jsondata[i].split(":");
                    if (keyvalue[0]
                            .contains("accesstoken")) {
                        strAccesstoken = keyvalue[1];
                    }
                }


            } catch (Exception e) {
                // Proxy and time-out failures are folded into one "Proxy Error" marker. Other
                // exceptions keep their message text in otpResponse.
                if(e.getMessage().contains("Proxy Error")|e.getMessage().contains("Request Time-out")) {
                    otpResponse = "Proxy Error";
                }else
                    otpResponse=e.getMessage().toString();
                e.getStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            ProgressDialog.dismiss();

            // Success is judged only by a token of more than two characters. The token is saved to
            // preferences, where the next login's reuse check reads it.
            if(strAccesstoken.length() > 2) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("Accesstoken", strAccesstoken);
                editor.commit();

                if (onclick.equals("MPIN")) {
                    new AsyncTaskRegisterPIN().execute(new String[]{""});
                } else if (onclick.equals("NB")) {
                    new AsyncTaskPolicyList().execute(new String[]{""});
                } else if (onclick.equals("FUP")) {
                    new AsyncTaskPolicyFUP().execute(new String[]{""});
                } else if (onclick.equals("contact")) {
                    new AsyncTaskContact().execute(new String[]{""});
                } else {
                    new AsyncTaskAddress().execute();
                }


            }else {
                if(otpResponse.contains("Invalid OTP"))
                {
                    Toast.makeText(getBaseContext(), "Invalid OTP",
                            Toast.LENGTH_LONG).show();
                }else
                if(otpResponse.contains("Unable to connect to the network"))
                {
                    Toast.makeText(getBaseContext(), "Problem with lic site, try later..",
                            Toast.LENGTH_LONG).show();
                }else
                if(otpResponse.contains("Proxy Error"))
                {
                    Toast.makeText(getBaseContext(), "Login Failed, No Response from site, Try Later..",
                            Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(getBaseContext(), "Check your login details on pc, It has some problem.",
                            Toast.LENGTH_LONG).show();
                }
            }
            }
    }

    /**
     * Asks the service to send a new OTP for the stored idamId and otpReference. The reply is
     * decoded but not used, and failures only set otpResponse.
     */
    class AsyncTaskResendotp extends
            AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ProgressDialog = new ProgressDialog(NBDownloadActivity.this);
            ProgressDialog.setMessage("Resend..Please wait");
            ProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            ProgressDialog.setCancelable(false);
            ProgressDialog.show();
        }

        protected void onProgressUpdate(String... progress) {
            ProgressDialog.setProgress(Integer.parseInt(progress[0]));// Setting the progress
        }

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... arg0) {

            try {

                JSONObject postData1 = new JSONObject();
                postData1.put("idamId", strAdamId);
                postData1.put("otpReference", strOtpReference);

                enc_request_text = Constants.encodeResponse(postData1.toString());
                ByteArrayEntity params1 = new ByteArrayEntity(
                        enc_request_text.getBytes("UTF-8"));

                getURL = "https://ebiz.licindia.in//BFFService/login/resendotp";
                HttpPost httppost1 = new HttpPost(getURL);
                httppost1.addHeader("content-type", "application/json");
                httppost1.addHeader("accept-encryption", "EDB");
                httppost1.addHeader("LOCALE","IN_En" );
                httppost1.addHeader("Referer", "https://ebiz.licindia.in/D2CPM/");
                httppost1.setEntity(params1);

                HttpResponse response1 = client.execute(httppost1);
                String org_response1 = Constants.decodeResponse(new BasicResponseHandler()
                        .handleResponse(response1));


            } catch (Exception e) {
                if(e.getMessage().contains("Proxy Error")|e.getMessage().contains("Request Time-out")) {
                    otpResponse = "Proxy Error";
                }else
                    otpResponse=e.getMessage().toString();
                e.getStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            ProgressDialog.dismiss();
        }
    }

    /**
     * Runs exportDB off the UI thread, then either reports the saved file or hands it to a mail
     * intent. The first argument chooses: "export", matched without case, only shows the path; any
     * other value mails.
     */
    public class EmailtoCSV extends AsyncTask<String, Void, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... msg) {
            exportDB();
            return msg[0];
        }

        @Override
        protected void onPostExecute(String msg) {
            if (csvFile == null) {
                Toast.makeText(getApplicationContext(), "Export failed, Try Again/Later", Toast.LENGTH_LONG).show();
                return;
            }
            if (msg.equalsIgnoreCase("Export")) {
                Toast.makeText(getApplicationContext(), "Export successfully to path:" + csvFile, Toast.LENGTH_LONG).show();
            } else {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My Policy Data CSV");
                Uri csvURI;
                // From Android N, file URIs may not be passed to other apps, so the file goes
                // through the FileProvider authority named here. Older versions use the plain file
                // URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    csvURI = FileProvider.getUriForFile(getApplicationContext(), "com.welterex.oc.agentportal.fileprovider", csvFile);
                } else {
                    csvURI = Uri.fromFile(csvFile);
                }
                sendIntent.putExtra(Intent.EXTRA_STREAM, csvURI);
                sendIntent.setType("message/rfc822");
                // setPackage limits the intent to that single mail package. The catch covers the
                // case where no activity can take the intent.
                sendIntent.setPackage("com.google.android.gm");
                try {
                    startActivity(Intent.createChooser(sendIntent, "Send mail"));

                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(),
                            "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * Writes every PolicyCalendar row to a new CSV file in PolData on external storage. It first
     * deletes any older .csv there, so only the newest export remains. Values go out as stored,
     * with no snv.decrypt applied. Any exception is logged and sets csvFile to null.
     */
    private void exportDB() {
        try {
            DBConnection Db = new DBConnection();
            long curTime = System.currentTimeMillis();
            // The pattern quotes '.csv' as literal text, so the name is ENpolicyinfo_ plus twelve
            // digits of year, month, day, hour and minute, then .csv.
            String date = new SimpleDateFormat("yyyyMMddHHmm'.csv'").format(new Date(curTime));
            String fileName = "ENpolicyinfo_" + date;
            exportDir = new File(Environment.getExternalStorageDirectory(), "PolData");
            deleteFiles(exportDir + "", ".csv");
            if (!exportDir.exists()) {
                exportDir.mkdirs();
            }
            csvFile = new File(exportDir, fileName);

            if (csvFile.exists()) {
                csvFile.delete();
            }
            csvFile.createNewFile();

            CSVWriter csvWrite = new CSVWriter(new FileWriter(csvFile));
            // UpdateMode first rewrites numeric PremMode codes as words, so the export shows names
            // such as Yearly.
            UpdateMode();
            SQLiteDatabase db = Db.getPortalDbConnection();

            Cursor curCSV = db.rawQuery("SELECT PolicyNo,Name,Gender,DOB,Age,DOC,PlanNo,Term,PPT,PremMode,SA,Premium,FUPDate,PolicyStatus,MaturityDate,PremEndDate,Mobile1,Mobile2,Email1,Email2,Address,Address1,Address2,Pin,Nominee,NomineeAge,NomineeR,branch,AgencyCode" + " FROM [PolicyCalendar] ", null);
            // The header row is the column names of the SELECT, in the same order as the values
            // written for each row below.
            csvWrite.writeNext(curCSV.getColumnNames());

            while (curCSV.moveToNext()) {

                // Column indexes follow the SELECT list: 0 PolicyNo, 6 PlanNo, 16 to 19 the
                // mobiles and emails, 20 to 22 the address lines, 24 Nominee, 28 AgencyCode.
                String starisk = curCSV.getString(6);
                // The policy number and agency code are written wrapped in single quotes, while
                // single quotes are stripped from the name, contacts and addresses.
                String refUserid = "'" + curCSV.getString(28) + "'";

                String mob1 = "";
                // Contact and address fields drop '=', '-' and single quotes. The nominee only has
                // '=' replaced by a space.
                if (curCSV.getString(16) != null) {
                    mob1 = curCSV.getString(16).replace("=", "").replace("-", "").replace("'", "");
                }
                String mob2 = "";
                if (curCSV.getString(17) != null) {
                    mob2 = curCSV.getString(17).replace("=", "").replace("-", "").replace("'", "");
                }
                String email1 = "";
                if (curCSV.getString(18) != null) {
                    email1 = curCSV.getString(18).replace("=", "").replace("-", "").replace("'", "");
                }
                String email2 = "";
                if (curCSV.getString(19) != null) {
                    email2 = curCSV.getString(19).replace("=", "").replace("-", "").replace("'", "");
                }
                String address = "";
                if (curCSV.getString(20) != null) {
                    address = curCSV.getString(20).replace("=", "").replace("-", "").replace("'", "");
                }
                String address1 = "";
                if (curCSV.getString(21) != null) {
                    address1 = curCSV.getString(21).replace("=", "").replace("-", "").replace("'", "");
                }
                String address2 = "";
                if (curCSV.getString(22) != null) {
                    address2 = curCSV.getString(22).replace("=", "").replace("-", "").replace("'", "");
                }
                String nominee = "";
                if (curCSV.getString(24) != null) {
                    nominee = curCSV.getString(24).replace("=", " ");
                }
                // Each row is written in its own try, so one failing row is left out while the
                // export continues.
                try {
                    csvWrite.writeNext(new String[]{"'" + (curCSV.getString(0) != null ? curCSV.getString(0).trim() : "") + "'",
                            curCSV.getString(1) != null ? curCSV.getString(1).replace(",", "").replace("'", "") : "",
                            curCSV.getString(2),
                            curCSV.getString(3),
                            curCSV.getString(4),
                            curCSV.getString(5),
                            starisk,// Plan no
                            curCSV.getString(7),
                            curCSV.getString(8),
                            curCSV.getString(9),
                            curCSV.getString(10),
                            curCSV.getString(11),
                            curCSV.getString(12),
                            curCSV.getString(13),
                            curCSV.getString(14),
                            curCSV.getString(15),
                            mob1,
                            mob2,
                            email1,
                            email2,
                            address,
                            address1,
                            address2,
                            curCSV.getString(23),
                            nominee,
                            curCSV.getString(25),
                            curCSV.getString(26),
                            curCSV.getString(27),
                            refUserid});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            csvWrite.close();
            curCSV.close();
            db.close();
        } catch (Exception e) {
            Log.e("MainActivity", e.getMessage(), e);
            csvFile = null;

        }
    }


    /**
     * Fills PPT for non-single policies where it is null, from the year difference between DOC and
     * PremEndDate, and then sets PPT to 1 for single-premium rows. DOC must be yyyy-MM-dd, since
     * both convert and the month test split it on '-'.
     */
    void UpdatePPT() {
        DBConnection db = new DBConnection();
        SQLiteDatabase connection = db.getPortalDbConnection();
        Cursor cursor = null;
        cursor = connection
                .rawQuery(

                        "select doc,PremEndDate,PolicyNo,PremMode from PolicyCalendar where  ppt is null and (PremMode!=0 and PremMode!='Single')  ",
                        null);

        if (!(cursor.isAfterLast())) {
            int ppt = 0;
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                // A parse failure on one row is caught, so the remaining rows are still processed.
                try {

                    Date startDate = null;
                    Date endDate = null;
                    startDate = convert(cursor.getString(0));
                    endDate = convert(cursor.getString(1));
                    // Yearly always adds one year: a DOC in year Y and a PremEndDate in Y+19 give
                    // 20.
                    if (cursor.getString(3).equalsIgnoreCase("Yearly")) {
                        ppt = dateDiff(startDate, endDate, "y") + 1;
                    } else if (cursor.getString(3).equalsIgnoreCase(
                            "Half-Yearly")) {
                        String chkdoc = cursor.getString(0);
                        String[] chkdoc1 = chkdoc.split("-");
                        // Half-Yearly adds one only when the DOC month is 1 to 6, in one- or
                        // two-digit form: DOC month 04 with end year Y+19 gives 20, and month 08
                        // gives 19. Quarterly does the same for months 1 to 3, and Monthly only
                        // for month 1.
                        if (chkdoc1[1].equalsIgnoreCase("01")
                                | chkdoc1[1].equalsIgnoreCase("1")

                                | chkdoc1[1].equalsIgnoreCase("02")
                                | chkdoc1[1].equalsIgnoreCase("2")

                                | chkdoc1[1].equalsIgnoreCase("03")
                                | chkdoc1[1].equalsIgnoreCase("3")

                                | chkdoc1[1].equalsIgnoreCase("04")
                                | chkdoc1[1].equalsIgnoreCase("4")

                                | chkdoc1[1].equalsIgnoreCase("05")
                                | chkdoc1[1].equalsIgnoreCase("5")

                                | chkdoc1[1].equalsIgnoreCase("06")
                                | chkdoc1[1].equalsIgnoreCase("6")

                                ) {
                            ppt = dateDiff(startDate, endDate, "y") + 1;
                        } else {
                            ppt = dateDiff(startDate, endDate, "y");
                        }
                    } else if (cursor.getString(3).equalsIgnoreCase(
                            "Quarterly")) {
                        String chkdoc = cursor.getString(0);
                        String[] chkdoc1 = chkdoc.split("-");
                        if (chkdoc1[1].equalsIgnoreCase("01")
                                | chkdoc1[1].equalsIgnoreCase("1")

                                | chkdoc1[1].equalsIgnoreCase("02")
                                | chkdoc1[1].equalsIgnoreCase("2")

                                | chkdoc1[1].equalsIgnoreCase("03")
                                | chkdoc1[1].equalsIgnoreCase("3")

                                ) {
                            ppt = dateDiff(startDate, endDate, "y") + 1;
                        }  else {
                            ppt = dateDiff(startDate, endDate, "y");
                        }
                    } else if (cursor.getString(3).equalsIgnoreCase(
                            "Monthly")) {
                        String chkdoc = cursor.getString(0);
                        String[] chkdoc1 = chkdoc.split("-");
                        if (chkdoc1[1].equalsIgnoreCase("01")
                                | chkdoc1[1].equalsIgnoreCase("1")

                                ) {
                            ppt = dateDiff(startDate, endDate, "y") + 1;
                        } else {
                            ppt = dateDiff(startDate, endDate, "y");
                        }
                    }

                    connection.execSQL("update [PolicyCalendar] set PPT=" + ppt + " where PolicyNo= " + cursor.getString(2));

                } catch (Exception e) {

                    e.printStackTrace();
                }
                cursor.moveToNext();
            }

        }
        // Runs even when no row needed computing. Single-premium rows are identified by PremMode
        // '0' or 'Single'.
        connection.execSQL("update [PolicyCalendar] set PPT=1 where (PremMode='0' or PremMode='Single')");

        connection.close();

    }

    /**
     * Only type "y" is handled, and it compares calendar years alone: a start in December of Y and
     * an end in January of Y+1 give 1. Any other type returns 0.
     */
    public static int dateDiff(Date date1, Date date2, String type) {

        if (type.equals("y")) {
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            cal1.setTime(date1);
            cal2.setTime(date2);
            return cal2.get(Calendar.YEAR) - cal1.get(Calendar.YEAR);
        } else
            return 0;


    }

    /**
     * Parses yyyy-MM-dd: parts 0, 1 and 2 are the year, the 1-based month and the day, and the
     * month is lowered by one for Calendar. The time of day stays at the current time. Calendar is
     * lenient by default and rolls overflow forward, so month 13 becomes January of the next year.
     */
    public static Date convert(String Date) {
        String[] datea = Date.split("-");

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, Integer.parseInt(datea[0]));
        cal.set(Calendar.MONTH, Integer.parseInt(datea[1]) - 1);
        cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(datea[2]));

        return cal.getTime();
    }

    /**
     * Splits dd/MM/yyyy on its first and last slash: "07/11/Y" gives {7, 11, Y}. A string without
     * a slash, or with non-numeric parts, throws.
     */
    public static int[] getDate(String date) {
        int d = Integer.parseInt(date.substring(0, date.indexOf("/")));

        int m = Integer.parseInt(date.substring(date.indexOf("/") + 1, date
                .lastIndexOf('/')));

        int y = Integer.parseInt(date.substring(date.lastIndexOf('/') + 1));

        return new int[]{d, m, y};
    }

    /**
     * Deletes the plain files in path whose names pass Constants.GenericExtFilter for the
     * extension. Subdirectories are left alone, and a missing path returns without doing anything.
     */
    void deleteFiles(String path, String extension) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        File out[] = file.listFiles(new Constants.GenericExtFilter(extension));

        for (File f : out) {
            if (!f.isDirectory()) {
                Log.d("TAG", "Deleted:" + f.delete());
            }
        }
    }

    /**
     * Maps the numeric codes 12, 6, 3, 1 and 0 to Yearly, Half-Yearly, Quarterly, Monthly and
     * Single. Rows that already hold names match none of the tests, so running it again changes
     * nothing.
     */
    void UpdateMode() {
        DBConnection db = new DBConnection();
        SQLiteDatabase connection = db.getPortalDbConnection();
        connection.execSQL("update [PolicyCalendar] set PremMode='Yearly' where  PremMode='12' ");
        connection.execSQL("update [PolicyCalendar] set PremMode='Half-Yearly' where  PremMode='6' ");
        connection.execSQL("update [PolicyCalendar] set PremMode='Quarterly' where  PremMode='3' ");
        connection.execSQL("update [PolicyCalendar] set PremMode='Monthly' where  PremMode='1' ");
        connection.execSQL("update [PolicyCalendar] set PremMode='Single' where  PremMode='0' ");
        connection.close();
    }

    /** A policy download that failed part way: closes its connection, takes the dialog down and says so. */
    void downloadFailed(SQLiteDatabase connection) {
        // connection is null when the failure came before it was opened, and it may already be
        // closed when the failure came after the loop.
        if (connection != null && connection.isOpen()) {
            connection.close();
        }
        ProgressDialog.dismiss();
        Toast.makeText(getBaseContext(),
                "Something Unknown Error..Try Again/Later",
                Toast.LENGTH_LONG).show();
    }

    /**
     * Both buttons run EmailtoCSV. Its first argument, "export" or "email", decides whether the
     * file is only saved or is also handed to mail.
     */
    public void showAlertForImport(String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(
                this).create();
        alertDialog.setTitle("Email or Export Data");

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Export CSV",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        new EmailtoCSV().execute("export","isCompleteData");
                    }
                });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Email CSV",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        new EmailtoCSV().execute("email","isCompleteData");
                    }
                });
        alertDialog.show();
    }

    /**
     * Shows msg with a single OK button that closes it.
     */
    public void showAlertForAddress(String msg) {
        final AlertDialog alertDialog = new AlertDialog.Builder(
                this).create();
        alertDialog.setTitle("");

        // Setting Dialog Message
        alertDialog.setMessage(msg);

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    /**
     * Writes the chosen date into editDob as dd/MM/yyyy, adding one to the zero-based month.
     * hide() keeps the dialog instance, which the DOB listeners reuse on their next opening.
     */
    private class PickDate implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            view.updateDate(year, monthOfYear, dayOfMonth);
            String d = String.valueOf(dayOfMonth);
            String day = d.length() == 1 ? "0" + d : d;
            String m = String.valueOf(monthOfYear + 1);
            String month = m.length() == 1 ? "0" + m : m;
            editDob.setText(day + "/" + month + "/" + year);
            dialogpicker.hide();
        }
    }

    /**
     * Same as PickDate, for editFromDate and dialogpicker_from.
     */
    private class PickDate_from implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            view.updateDate(year, monthOfYear, dayOfMonth);
            String d = String.valueOf(dayOfMonth);
            String day = d.length() == 1 ? "0" + d : d;
            String m = String.valueOf(monthOfYear + 1);
            String month = m.length() == 1 ? "0" + m : m;
            editFromDate.setText(day + "/" + month + "/" + year);
            dialogpicker_from.hide();
        }
    }

    /**
     * Same as PickDate, for editToDate and dialogpicker_to.
     */
    private class PickDate_to implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            view.updateDate(year, monthOfYear, dayOfMonth);
            String d = String.valueOf(dayOfMonth);
            String day = d.length() == 1 ? "0" + d : d;
            String m = String.valueOf(monthOfYear + 1);
            String month = m.length() == 1 ? "0" + m : m;
            editToDate.setText(day + "/" + month + "/" + year);
            dialogpicker_to.hide();
        }
    }
}
