/*
 * Builds an SMS query from the typed policy number and the pressed button, such as ASKLIC 123
 * PREMIUM, and after a charge warning hands it to a messaging app. Each of the five buttons writes
 * the shared message field. showAlertSendMessage then asks for confirmation, and its Send button
 * calls openSMSIntent, which reads that field. A blank policy number gets an alert instead. The
 * class also has a direct SmsManager send path that reports the sent status in toasts.
 */
package com.welterex.oc.agentportal.policyservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.welterex.oc.agentportal.R;

public class AskLICActivity extends Activity {

	/**
	 * ASKLIC is the first word of every query, and the keyword strings below are appended after
	 * the policy number.
	 */
	private String ASKLIC = "ASKLIC";
	private String KEY_PREMUIUM = "PREMIUM";
	private String KEY_REVIVAL = "REVIVAL";
	private String KEY_BONUS_VESTED = "BONUS";
	private String KEY_LOAN = "LOAN";
	private String KEY_NOMINATION_DETAILS = "NOM";
	/**
	 * Written by a button handler just before the confirmation dialog and read when Send is
	 * pressed or sendSms runs, so it holds the query from the most recent valid press.
	 */
	private String message = "";

	/**
	 * Used as the SMS destination and also quoted in the charge warning text.
	 */
	private String PHONE_NO = "56767877";

	EditText txtPolicyNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ask_lic);

		setTitle("Ask LIC");
		getActionBar().setLogo(R.drawable.back_osea);
		getActionBar().setHomeButtonEnabled(true);

		txtPolicyNo = (EditText) findViewById(R.id.txtPolicyNo);

		findViewById(R.id.btnPremium).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (!isPolicyNoBlank()) {
							// Example: a policy field of " 123 " trims to 123, giving ASKLIC 123
							// PREMIUM. The other four buttons differ only in the keyword.
							message = ASKLIC + " " + getPolicyNo() + " "
									+ KEY_PREMUIUM;
							showAlertSendMessage();
						} else {
							showAlert("Please Enter Policy Number.");
						}
					}
				});

		findViewById(R.id.btnLoanAmt).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (!isPolicyNoBlank()) {
							message = ASKLIC + " " + getPolicyNo() + " "
									+ KEY_LOAN;
							showAlertSendMessage();
						} else {
							showAlert("Please Enter Policy Number.");
						}
					}
				});

		findViewById(R.id.btnRevival).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (!isPolicyNoBlank()) {
							message = ASKLIC + " " + getPolicyNo() + " "
									+ KEY_REVIVAL;
							showAlertSendMessage();
						} else {
							showAlert("Please Enter Policy Number.");
						}
					}
				});

		findViewById(R.id.btnVestedBonus).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (!isPolicyNoBlank()) {
							message = ASKLIC + " " + getPolicyNo() + " "
									+ KEY_BONUS_VESTED;
							showAlertSendMessage();
						} else {
							showAlert("Please Enter Policy Number.");
						}
					}
				});

		findViewById(R.id.btnNonmination).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (!isPolicyNoBlank()) {
							message = ASKLIC + " " + getPolicyNo() + " "
									+ KEY_NOMINATION_DETAILS;
							showAlertSendMessage();
						} else {
							showAlert("Please Enter Policy Number.");
						}
					}
				});
	}

	/**
	 * Returns the trimmed text, or an empty string if the field was not found.
	 */
	private String getPolicyNo() {
		String policyNo = "";
		if (txtPolicyNo != null) {
			policyNo = txtPolicyNo.getText().toString().trim();
		}
		return policyNo;
	}

	/**
	 * Blank means empty after trimming, so a field of only spaces counts as blank. A null field
	 * reports not blank.
	 */
	private boolean isPolicyNoBlank() {
		boolean isBlank = false;
		if (txtPolicyNo != null) {
			isBlank = (txtPolicyNo.getText().toString().trim().equals("")) ? true
					: false;
		}
		return isBlank;
	}

	public void showAlert(String msg) {
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setMessage(msg);
		alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
	}

	public void showAlertSendMessage() {
		String msg = "Your SMS will be charged as per your mobile operator and selected plan. However generally SMS to special number "
				+ PHONE_NO
				+ " used by LIC are charged at higher rate by operators.\n\nClick send to confirm.";
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setMessage(msg);
		// Send only opens the SMS app and leaves closing the dialog to the default button
		// behaviour, while Cancel dismisses explicitly.
		alertDialog.setButton("Send", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				openSMSIntent();
			}
		});
		alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
	}

	/**
	 * Sends message to PHONE_NO directly through SmsManager. The PendingIntent broadcasts SMS_SENT
	 * once the radio reports a result, and the receiver registered here turns the five listed
	 * result codes into toasts; any other code shows nothing. Any exception, such as a missing SMS
	 * permission, is caught and shown with its message.
	 */
	private void sendSms() {
		/* Creating a pending intent */
		try {
			Intent sentIntent = new Intent("SMS_SENT");
			PendingIntent sentPI = PendingIntent.getBroadcast(this, 0,
					sentIntent, 0);
			// ---when the SMS has been sent---
			registerReceiver(new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					switch (getResultCode()) {
					case Activity.RESULT_OK:
						Toast.makeText(getBaseContext(), "SMS sent",
								Toast.LENGTH_LONG).show();
						break;
					case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
						Toast.makeText(getBaseContext(), "Generic failure",
								Toast.LENGTH_LONG).show();
						break;
					case SmsManager.RESULT_ERROR_NO_SERVICE:
						Toast.makeText(getBaseContext(), "No service",
								Toast.LENGTH_LONG).show();
						break;
					case SmsManager.RESULT_ERROR_NULL_PDU:
						Toast.makeText(getBaseContext(), "Null PDU",
								Toast.LENGTH_LONG).show();
						break;
					case SmsManager.RESULT_ERROR_RADIO_OFF:
						Toast.makeText(getBaseContext(), "Radio off",
								Toast.LENGTH_LONG).show();
						break;
					}
				}
			}, new IntentFilter("SMS_SENT"));

			/* Sending SMS via smsmanager */
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(PHONE_NO, null, message, sentPI, null);
		} catch (Exception e) {
			Toast.makeText(this, e.getMessage() + "!\nFailed to send SMS",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	/**
	 * Shows a toast only for RESULT_OK, and unregisters itself after its first broadcast, so it
	 * handles a single send.
	 */
	BroadcastReceiver sendingBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (getResultCode() == Activity.RESULT_OK) {
				Toast.makeText(AskLICActivity.this,
						"SMS Sent Successfully", Toast.LENGTH_LONG).show();
			}
			unregisterReceiver(this);
		}
	};

	/**
	 * Passes the number and message as extras to another app's activity instead of sending
	 * directly. Always returns true, and if no activity handles the intent, an alert is shown
	 * instead.
	 */
	public boolean openSMSIntent() {
		String SCHEME_SMSTO = "tel";
		Uri smsToUri = Uri.parse(SCHEME_SMSTO + ":" + PHONE_NO);
		Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
		sendIntent.putExtra("address", PHONE_NO);
		sendIntent.putExtra("sms_body", message);
		// setType clears the data URI set by the constructor, so the intent is matched by the
		// messaging MIME type. The number then travels only in the address extra, with the query
		// in sms_body.
		sendIntent.setType("vnd.android-dir/mms-sms");
		try {
			startActivity(sendIntent);
		} catch (ActivityNotFoundException e) {
			showAlert("No application found to send SMS.");
		}
		return true;
	}
}
