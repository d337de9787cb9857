/*
 * Registers the device's user through a chain of three AsyncTasks. The register button checks the
 * name, mobile, pincode, branch and optional email, then AsyncTaskOTP asks a remote SMS endpoint
 * for an OTP and keeps the returned "Details" value in statusId. The OTP dialog's submit button
 * runs AsyncTaskOTPValidate with statusId and the typed code, and on "OTP Matched"
 * Connect2DataStorage writes a UserDetails entity to Cloud Datastore. The fields holding the
 * entered values are filled at click time and read by the later tasks. On success those values are
 * saved to shared preferences and MainActivity opens.
 */
package com.welterex.oc.agentportal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.auth.oauth2.GoogleCredentials;
import com.google.cloud.datastore.Datastore;
import com.google.cloud.datastore.DatastoreOptions;
import com.google.cloud.datastore.Entity;
import com.google.cloud.datastore.Key;
import com.google.cloud.datastore.KeyFactory;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class RegiActivity extends Activity {
    String Name;
    public static final String MyPREFERENCES = "MyRegi" ;
    SharedPreferences sharedpreferences;
    /**
     * This field has the same name as its class, so in ProgressDialog.STYLE_SPINNER the name
     * resolves to the field, which still reaches the static constant. Both OTP tasks replace it in
     * onPreExecute, so each onPostExecute dismisses whichever dialog was created last.
     */
    private ProgressDialog ProgressDialog;
    Dialog localDialog;
    /**
     * statusId carries the "Details" value from the send step into the verify URL. Verification
     * therefore only makes sense after a send has succeeded.
     */
    String mobile, strResponse,statusId;
    String email;
    EditText editName, editMobile, editPin, editEmail,editBranch,editOtp;
    String pin;
    String lic_branch;
    Button btnSubmit, btnCancel,btn,btnResend;
    HttpClient client;
    ProgressDialog progressDialog1;
    /**
     * One HTTP client is created per activity instance and shared by every OTP send and verify
     * request.
     */
    public RegiActivity()
    {
        client = new DefaultHttpClient();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // The "MyRegi" preferences are written only after the Datastore step succeeds.
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        editName = (EditText) findViewById(R.id.edit_name);
        editMobile = (EditText) findViewById(R.id.edit_to_Mobile);
        editPin = (EditText) findViewById(R.id.edit_pincode);
        editEmail = (EditText) findViewById(R.id.edit_email);
        editBranch = (EditText) findViewById(R.id.edit_lic_branch);

        Button button_register = (Button)findViewById(R.id.button_register);
        button_register.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try
                {
                    // getCurrentFocus() may return null when no view has focus, which makes
                    // hideSoftKeyboard throw. The exception is caught so that validation still
                    // runs.
                    hideSoftKeyboard(RegiActivity.this);
                }
                catch (Exception e)
                {
                    e.printStackTrace();

                }
                // These values are captured once per click. Connect2DataStorage and the
                // preferences step use these copies, not the text fields.
                Name = editName.getText().toString();
                email = editEmail.getText().toString();
                mobile = editMobile.getText().toString();
                pin = editPin.getText().toString();
                lic_branch = editBranch.getText().toString();

                // Checks run in order: name, mobile, pincode, branch, email. The first failure
                // shows an alert, focuses the offending field and stops, so no request is sent.
                if (Name.equals(""))
                {
                    showAlert("Please enter name.", "", RegiActivity.this);
                    editName.requestFocus();
                    return;

                }
                if (mobile.equals(""))
                {

                    showAlert("Please enter mobile no..", "", RegiActivity.this);

                    editMobile.requestFocus();
                    return;

                }
                 // Only a minimum length is enforced. For example, "987654321" (9 characters) is
                 // rejected, while any text of 10 or more characters passes.
                 if((mobile.length()<10))
                {
                    showAlert("Please enter proper mobile no..", "", RegiActivity.this);
                    editMobile.requestFocus();
                     return;
                }
                if (pin.equals(""))
                {
                    showAlert("Please enter Pincode.", "", RegiActivity.this);
                    editPin.requestFocus();
                    return;

                } else if (!validatePincode(pin)) {

                    showAlert("Please enter valid pincode.", "", RegiActivity.this);
                    editPin.requestFocus();
                    return;


                }
                if (lic_branch.equals(""))
                {
                    showAlert("Please enter LIC Branch Code.", "", RegiActivity.this);
                    editBranch.requestFocus();
                    return;

                }
                // validate() accepts a blank email, so the email is optional. A non-blank one must
                // match the pattern.
                if (!validate(editEmail.getText().toString())) {

                    showAlert("Please Enter Valid Email ID.", "", RegiActivity.this);
                    editEmail.requestFocus();
                    return;

                }
                new AsyncTaskOTP().execute();
            }
        });

    }
    /**
     * Looks up the pincode as a bound parameter in CityStateList and reports whether at least one
     * row came back. A fresh cursor sits before its first row, so isAfterLast() is false when rows
     * exist and true for an empty result. Both branches close the cursor and the database.
     */
    public boolean validatePincode(String pincode)
    {

        DBConnection obj=new DBConnection();
        SQLiteDatabase pincodeListDb=obj.getPincodeListConnection();
        String query="select Pincode,City,State from CityStateList where Pincode=?";
        Cursor c = pincodeListDb.rawQuery(query, new String[]{String.valueOf(pincode)});

        if (c != null && !c.isAfterLast()) {
            c.moveToFirst();
            // Pincode found
            c.close();
            pincodeListDb.close();
            return true;

        } else {

            c.close();
            pincodeListDb.close();
            return false;
        }
    }

    /**
     * Returns true for text that is blank after trimming; otherwise it returns true exactly when
     * the text matches emailPattern.
     */
    private boolean validate(String text) {

        String emailPattern = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";

        text = text.trim();
        if (text.equals("")) {
            return true;

        }

        else if (!text.matches(emailPattern)) {

            return false;
        } else if (text.matches(emailPattern)) {

            String email = editEmail.getText().toString().trim();
            if (email.equals("")) {
                return true;

            } else {

                return true;

            }
        }
        return false;

    }

    /**
     * Requests an OTP for the entered mobile number and, on a parsable reply, opens the OTP entry
     * dialog. The resend button starts it again.
     */
    class AsyncTaskOTP extends AsyncTask<String, String, String> {

        protected void onPreExecute() {
            super.onPreExecute();

            ProgressDialog = new ProgressDialog(RegiActivity.this);

            ProgressDialog.setMessage("Please wait....");
            ProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            ProgressDialog.setCancelable(false);
            ProgressDialog.show();
        }

        protected String doInBackground(String... params) {
            strResponse = "";
            String result="";

            try
            {
                SecurityNetAndroid secnet = new SecurityNetAndroid();
                // The URL is a base from SecurityNetAndroid.decrypt1, then "/SMS/", the mobile
                // text read at this moment, "/", and a second decrypted segment.
                String generateCertFun=secnet.decrypt1("59WPDZ2vNCfrdAgIJt4mnU5Y9yYX/aMQ3kvWyFnepy0UR+7FbhPYFjdK2fr8O8N98nxF8tCWNc5y\nYB147jqDJQ==\n")+"/SMS/"+editMobile.getText().toString()+"/"+secnet.decrypt1("TsPz7Nnf5ezjZxXn7XVkvDF7itVT0BjVHE3dnKRLkyQ=\n");
                HttpPost post = new HttpPost(generateCertFun);
                HttpResponse response = client.execute(post);
                BasicResponseHandler handler = new BasicResponseHandler();
                // BasicResponseHandler throws for a status of 300 or above. That exception, like
                // any network failure, leaves result as "".
                result = handler.handleResponse(response);


            } catch (Exception e) {
                strResponse = "error";
                e.printStackTrace();
            }
            return result;
        }

        protected void onPostExecute(String result) {
            ProgressDialog.dismiss();
            // An empty result stands for every failure case of doInBackground, including an empty
            // body from the server.
            if(result.equalsIgnoreCase(""))
            {
                Toast.makeText(getBaseContext(), "Error in registering app.Please contact PD Support!", Toast.LENGTH_SHORT).show();
            }
            else
            {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException if the reply has no "Details" key. The
                    // exception is only printed, so no OTP dialog appears.
                    String statusthis = jsonObject.getString("Details");
                    statusId=statusthis;
                    System.out.println("statusId = "+statusId);

                    try {

                        // The dialog cannot be cancelled, so only its buttons close it.
                        localDialog = new Dialog(RegiActivity.this);
                        localDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        localDialog.setContentView(R.layout.dialog_enter_otp1);
                        localDialog.setCancelable(false);

                        editOtp = localDialog.findViewById(R.id.et_enter_otp);

                        btnSubmit = localDialog.findViewById(R.id.bt_submit);
                        btnCancel = localDialog.findViewById(R.id.bt_cancel);
                        btnResend=localDialog.findViewById(R.id.btn_resend_otp);


                        btnSubmit.setOnClickListener(new View.OnClickListener()
                        {
                            public void onClick(View v)
                            {
                                if (editOtp.getText().toString().length() <= 0)
                                {
                                    Toast.makeText(getBaseContext(), "Please Enter OTP", Toast.LENGTH_LONG).show();



                                }
                                else
                                {
                                    new AsyncTaskOTPValidate().execute();

                                }
                            }
                        });
                        btnResend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Starts a fresh send and closes this dialog. The new task opens
                                // its own dialog on success.
                                new AsyncTaskOTP().execute();
                                localDialog.dismiss();

                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {


                                localDialog.dismiss();

                            }
                        });
                        localDialog.show();


                    } catch (Exception e) {
                        if (e.getMessage().contains("no column named DOB")) {

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        protected void onProgressUpdate(String... progress) {
        }
    }

    /**
     * Sends the stored statusId and the typed OTP for verification, then on a match starts the
     * Datastore write.
     */
    class AsyncTaskOTPValidate extends AsyncTask<String, String, String> {

        protected void onPreExecute() {
            super.onPreExecute();

            ProgressDialog = new ProgressDialog(RegiActivity.this);

            ProgressDialog.setMessage("Please wait----");
            ProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            ProgressDialog.setCancelable(false);
            ProgressDialog.show();
        }

        protected String doInBackground(String... params) {
            String response = "";
            strResponse = "";
            try
            {
                SecurityNetAndroid secnet = new SecurityNetAndroid();
                // Same decrypted base as the send request, followed by "/SMS/VERIFY/", statusId,
                // "/" and the OTP text.
                String generateCertFun=secnet.decrypt1("59WPDZ2vNCfrdAgIJt4mnU5Y9yYX/aMQ3kvWyFnepy0UR+7FbhPYFjdK2fr8O8N98nxF8tCWNc5y\nYB147jqDJQ==\n")+"/SMS/VERIFY/"+statusId+"/"+editOtp.getText().toString();
                HttpPost post = new HttpPost(generateCertFun);
                HttpResponse r = client.execute(post);
                BasicResponseHandler handler = new BasicResponseHandler();
                response = handler.handleResponse(r);
                System.out.println("Premium Certificate:"+response);

            } catch (Exception e) {
                strResponse = "error";
                e.printStackTrace();
            }
            return response;
        }

        protected void onPostExecute(String result) {
            ProgressDialog.dismiss();
            // Network errors and error statuses also arrive here as "", so they are reported as an
            // invalid OTP.
            if(result.equalsIgnoreCase(""))
            {
                Toast.makeText(getBaseContext(), "Invalid OTP!", Toast.LENGTH_SHORT).show();
            }
            else
            {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String statusthis = jsonObject.getString("Details");
                    System.out.println("details = "+statusthis);
                    // Exact, case-sensitive comparison. Any other "Details" text leaves the OTP
                    // dialog open so the user can retry.
                    if(statusthis.compareTo("OTP Matched") == 0)
                    {
                        localDialog.dismiss();

                        new Connect2DataStorage().execute();

                    }
                    else
                    {
                        Toast.makeText(getBaseContext(), "Invalid OTP!", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        protected void onProgressUpdate(String... progress) {
        }
    }
    /**
     * Hides the keyboard for the currently focused view. It throws if nothing has focus, so the
     * caller wraps it in try/catch.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);
    }
    /**
     * Writes or refreshes the user's record in Cloud Datastore, then saves the details locally and
     * moves to MainActivity.
     */
    private class Connect2DataStorage extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog1 = new ProgressDialog(RegiActivity.this);
            progressDialog1.setMessage("Please wait....");
            progressDialog1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog1.setCancelable(false);
            progressDialog1.show();


        }
        @Override
        protected String doInBackground(Void... params) {
            // The device's ANDROID_ID joined to the mobile number forms the entity key name. For
            // example, "abc1" with "9876543210" gives "abc19876543210", so one device registering
            // two numbers creates two records.
            String android_id = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            try
            {
                //define credentials



                InputStream inputStream = getAssets().open("pd-syncdata-app-275513-28c898452852crypt.json");
                SecurityNetAndroid secNet = new SecurityNetAndroid();
                // The credentials asset is passed through SecurityNetAndroid.decrypt before
                // GoogleCredentials parses it.
                GoogleCredentials credential = GoogleCredentials.fromStream(secNet.decrypt(inputStream));

                //Create a service object
                DatastoreOptions options = DatastoreOptions.newBuilder()
                        .setCredentials(credential)
                        .build();
                Datastore datastore = options.getService();

                Date currentTime = Calendar.getInstance().getTime();
                System.out.println("Current time => " + currentTime);
                SimpleDateFormat formatForDateNow = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                // Day-month-year with 24-hour time, in the device's default time zone.
                String access_time = formatForDateNow.format(currentTime);
                KeyFactory keyFactory = datastore.newKeyFactory().setKind("UserDetails");
                KeyFactory userKeyFactory = datastore.newKeyFactory().setKind("UserDetails");
                Key userKey = userKeyFactory.newKey(android_id+mobile);
                // get returns null when no entity has this key, which picks insert rather than
                // update.
                Entity uEntity = datastore.get(userKey);
                if (uEntity != null) {
                    // Updating rewrites only name, emailid, pincode, branch and access_time. It
                    // keeps the stored mobile_number, deviceid and date_activated.
                    uEntity = Entity.newBuilder(uEntity)
                            .set("name", Name)
                            .set("emailid", email)
                            .set("pincode", pin)
                            .set("branch", lic_branch)
                            .set("access_time", access_time)
                            .build();
                    datastore.update(uEntity);

                }
                else
                {
                    // insert
                    Entity businessEntity = Entity.newBuilder(userKeyFactory.newKey(android_id+mobile))
                            .set("name", Name)
                            .set("emailid", email)
                            .set("mobile_number", mobile)
                            .set("pincode", pin)
                            .set("branch", lic_branch)
                            .set("deviceid", android_id)
                            .set("date_activated",access_time)
                            .set("access_time", access_time)
                            .build();
                    // A new record gets date_activated and access_time set to the same timestamp.
                    datastore.put(businessEntity);

                }



                System.out.printf("Datastore created, keys added successfully");
            }
            catch (java.lang.Exception e)
            {
                e.printStackTrace();
                // Any failure while loading credentials or accessing Datastore ends as "error",
                // which onPostExecute treats as a failed registration.
                return "error";
            }

            return "Done!";
        }
        @Override
        protected void onPostExecute(String result) {

            progressDialog1.dismiss();
            // Only the exact "Done!" string counts as success.
            if(result.equalsIgnoreCase("Done!"))
            {
                Toast.makeText(getBaseContext(), "Registered Succesfully", Toast.LENGTH_LONG).show();
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("Mobile", mobile);
                editor.putString("emailid", email);
                editor.putString("name", Name);
                editor.putString("branch", lic_branch);
                // commit() writes the preferences synchronously before MainActivity is started.
                editor.commit();

                Intent i = new Intent(RegiActivity.this, MainActivity.class);
                // CLEAR_TOP removes activities above an existing MainActivity in the task, so
                // going back does not return to this registration flow.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);

            }
            else
            {
                Toast.makeText(getBaseContext(), "Error in registering app.Please contact PD Support!", Toast.LENGTH_LONG).show();
            }

        }
    }
    /**
     * Shows message and title in the custom R.layout.dialog view. The dialog cannot be cancelled
     * by back or an outside touch, so only its OK button dismisses it. Every caller here passes ""
     * as the title.
     */
    public void showAlert(String message, String title, Activity context) {

        LayoutInflater mInflater = LayoutInflater.from(RegiActivity.this);
        View promptsView = mInflater.inflate(R.layout.dialog, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RegiActivity.this);
        alertDialogBuilder = new AlertDialog.Builder(RegiActivity.this);
        final AlertDialog.Builder finalAlertDialogBuilder = alertDialogBuilder;
        finalAlertDialogBuilder.setView(promptsView);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        promptsView.setVisibility(View.VISIBLE);
        promptsView.bringToFront();
        alertDialog.setCancelable(false);
        TextView txtTitle = (TextView) promptsView.findViewById(R.id.txtTitle);
        txtTitle.setText("" + title);
        TextView txtMsg = (TextView) promptsView.findViewById(R.id.msg);
        txtMsg.setText("" + message);
        btn = (Button) promptsView.findViewById(R.id.ok);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        alertDialog.show();
        // Once shown, the dialog window is stretched to the full screen width and wraps its
        // content height.
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Button ok = (Button) promptsView.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });


    }

}
