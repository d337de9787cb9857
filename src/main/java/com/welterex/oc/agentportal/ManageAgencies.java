/*
 * Lists the agency profiles stored in the portal database as rows, each with a default-selection
 * radio button, a delete checkbox and an edit icon, and lets the user add, edit, delete and pick
 * the default agency. Every change is written through DBConnection and then shown by calling
 * loadListFromDatabase followed by inflateAgencyCodes, in that order, because the rows are built
 * from the in-memory list. Each row's widgets carry their Agency's index as a tag, and their
 * listeners use that tag to reach the matching list entry. Deletions run as background tasks that
 * also remove the agency's PolicyCalendar rows.
 */
package com.welterex.oc.agentportal;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Pattern;

public class ManageAgencies extends VM_Common{
	/**
	 * In-memory copy of the Agencies rows in cursor order; each entry's index equals its list
	 * position, so a widget tag can be passed straight to get().
	 */
	ArrayList<Agency> agencyCodes;
	DBConnection connection;
	/**
	 * defaultAgencyIndex is the list position of the default agency; recordsToDelete is counted by
	 * showDeleteConfirmationDialog and read later by its Yes handler.
	 */
	int defaultAgencyIndex = 0, recordsToDelete = 0;
	/**
	 * Set when the default agency's row is among the checked ones; it selects the confirmation
	 * message.
	 */
	boolean isDefaultIncluded = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_agencies);
		connection = new DBConnection();
		
		// The list must be loaded first, since inflateAgencyCodes builds its rows from
		// agencyCodes.
		loadListFromDatabase();
		inflateAgencyCodes();
		
		findViewById(R.id.imgDelete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDeleteConfirmationDialog();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.add_agency, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_add_agency) {
			showAddAgencyPopup(true, null);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Replaces agencyCodes with a new list, so any delete checkbox states are lost. The loop reads
	 * the current row and then calls moveToNext without moveToFirst, so it relies on the cursor
	 * already sitting on its first row. A null cursor leaves the list empty.
	 */
	private void loadListFromDatabase(){
		Cursor agencyCodesCache = connection.getAgenciesList();
		agencyCodes = new ArrayList<>();
		for (int cacheRow = 0; agencyCodesCache != null && cacheRow < agencyCodesCache.getCount(); cacheRow++){

			Agency agency = new Agency();
			agency.profileName = agencyCodesCache.getString(agencyCodesCache.getColumnIndex("Agency"));
			agency.userid = agencyCodesCache.getString(agencyCodesCache.getColumnIndex("Username"));
			agency.password = agencyCodesCache.getString(agencyCodesCache.getColumnIndex("Password"));
			agency.dob = agencyCodesCache.getString(agencyCodesCache.getColumnIndex("DOB"));
			int isDefault = agencyCodesCache.getInt(agencyCodesCache.getColumnIndex("IsDefault"));
			// For example, the third cursor row gets index 2, which later becomes the tag on that
			// row's widgets.
			agency.index = cacheRow;
			// Only the value 1 marks the default; if several rows had it, the last one wins. If
			// none has it, defaultAgencyIndex keeps its earlier value.
			if (isDefault == 1){
				//This is default code
				agency.isSelected = true;
				defaultAgencyIndex = cacheRow;
			}else
				agency.isSelected = false;
			
			agencyCodes.add(agency);
			agencyCodesCache.moveToNext();
		}
		if (agencyCodesCache != null)
			agencyCodesCache.close();
	}
	
	/**
	 * Removes every row view and builds a new one for each entry, so the screen always mirrors
	 * agencyCodes after a reload.
	 */
	private void inflateAgencyCodes(){
		LinearLayout tableAgencies = (LinearLayout) findViewById(R.id.tableAgencies);
		tableAgencies.removeAllViews();
		LayoutInflater inflater = getLayoutInflater();
		
		for (int codes = 0; codes < agencyCodes.size(); codes++){
			LinearLayout agencyRow = (LinearLayout) inflater.inflate(R.layout.portal_manage_agency_row, null);
			// Even positions get the darker shade and odd positions the lighter one, giving
			// striped rows.
			if (codes % 2 == 0)
				agencyRow.getChildAt(0).setBackgroundColor(Color.parseColor("#dedede"));
			else
				agencyRow.getChildAt(0).setBackgroundColor(Color.parseColor("#efefef"));
			
			TextView index = (TextView) agencyRow.findViewById(R.id.index);
			// The shown number is one-based, so position 0 displays "1".
			index.setText((codes + 1) + "");
			TextView agencyCode = (TextView) agencyRow.findViewById(R.id.agencyCode);
			CheckBox chkDelete = (CheckBox) agencyRow.findViewById(R.id.chkDelete);
			agencyCode.setText(agencyCodes.get(codes).profileName);
			
			RadioButton radioSelectAgency = (RadioButton) agencyRow.findViewById(R.id.radioSelectAgency);
			radioSelectAgency.setTag(agencyCodes.get(codes).index);
			radioSelectAgency.setChecked(agencyCodes.get(codes).isSelected);
			chkDelete.setTag(agencyCodes.get(codes).index);
			ImageView editAgency = (ImageView) agencyRow.findViewById(R.id.editAgency);
			editAgency.setTag(agencyCodes.get(codes).index);
			
			// This listener is registered before the setChecked call below, so restoring the saved
			// state fires it and writes back the same value.
			chkDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					int currentPosition = (Integer) buttonView.getTag();
					agencyCodes.get(currentPosition).isChecked = isChecked;
				}
			});
			
			chkDelete.setChecked(agencyCodes.get(codes).isChecked);
			
			editAgency.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int currentPosition = (Integer) v.getTag();
					showAddAgencyPopup(false, agencyCodes.get(currentPosition));
				}
			});
			// Only a click that leaves the button checked changes the default. It clears
			// isSelected on every other entry, marks this one, saves it with updateDefaultAgency
			// and rebuilds the rows so every radio button is redrawn from isSelected.
			radioSelectAgency.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					RadioButton radioButton = (RadioButton) v;
					boolean isChecked = radioButton.isChecked();
					Integer index = (Integer) v.getTag();
					if (isChecked){
						for (int newPosition = 0; newPosition < agencyCodes.size(); newPosition++){
							if (agencyCodes.get(newPosition).index != index){
								agencyCodes.get(newPosition).isSelected = false;
							}
						}
						
						agencyCodes.get(index).isSelected = true;
						connection.updateDefaultAgency(agencyCodes.get(index).userid, agencyCodes.get(index).password, agencyCodes.get(index).profileName);
						inflateAgencyCodes();
					}
					// This runs whether or not the button ended up checked.
					defaultAgencyIndex = index;
				}
			});
			
			tableAgencies.addView(agencyRow);
		}
	}
	
	/**
	 * Kept as a field rather than a local so PickDobDate can write the picked date into the
	 * popup's field.
	 */
	EditText edtDob;
	/**
	 * With isAdd true the popup creates a new agency; with false it edits agencySetting, which
	 * must then be non-null because its values fill the fields and its userid identifies the row
	 * to update.
	 */
	private void showAddAgencyPopup(final boolean isAdd, final Agency agencySetting){
		LinearLayout agencyPopup = (LinearLayout) getLayoutInflater().inflate(R.layout.add_agency_popup, null);
		Button button_submit = (Button) agencyPopup.findViewById(R.id.button_submit);
		Button button_cancel = (Button) agencyPopup.findViewById(R.id.button_cancel);
		final EditText profileName = (EditText) agencyPopup.findViewById(R.id.profileName);
		final EditText username = (EditText) agencyPopup.findViewById(R.id.username);
		final EditText password = (EditText) agencyPopup.findViewById(R.id.password);
		edtDob = (EditText) agencyPopup.findViewById(R.id.dob);
		
		AlertDialog.Builder abc = new AlertDialog.Builder(this);
		abc.setView(agencyPopup);
		final AlertDialog popup = abc.create();
		// The popup can only be closed with its Cancel button or a successful submit.
		popup.setCancelable(false);
		popup.setCanceledOnTouchOutside(false);
		
		if (!isAdd){
			profileName.setText(agencySetting.profileName);
			username.setText(agencySetting.userid);
			password.setText(agencySetting.password);
			edtDob.setText(agencySetting.dob);
		}
			
		// Today's date is formatted as dd/MM/yyyy and split on the slash into day, month and year
		// integers; a leading zero such as "05" parses as 5.
		Date currentDate = new Date(System.currentTimeMillis());
		String format = "dd/MM/yyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		String dates[] = sdf.format(currentDate).split(Pattern.quote("/"));
		
		this.dobDay = Integer.parseInt(dates[0]);
		this.dobMonth = Integer.parseInt(dates[1]);
		this.dobYear = Integer.parseInt(dates[2]);
		
		// These starting values for the date-of-birth picker are reset to today each time the
		// popup opens, even when an existing date of birth is being edited.
		dobOneDay = Integer.parseInt(dates[0]);
		dobOneMonth = Integer.parseInt(dates[1]);
		dobOneYear = Integer.parseInt(dates[2]);
		
		edtDob.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN){
					// The picker is created once and reused; later touches only move it to the
					// stored date. The month is reduced by 1 because DatePickerDialog counts
					// months from zero.
					if (dialogpickerOne == null){
						dialogpickerOne = new DatePickerDialog(v.getContext(), new PickDobDate(), dobOneYear, dobOneMonth - 1, dobOneDay);
						System.out.println("OnClick :" + dobOneYear + "/" + dobOneMonth + "/" + dobOneDay);
					}else{
						dialogpickerOne.updateDate(dobOneYear, dobOneMonth - 1, dobOneDay);
						System.out.println("OnClick2 :" + dobOneYear + "/" + dobOneMonth + "/" + dobOneDay);
					}
				
					dialogpickerOne.getDatePicker().setCalendarViewShown(false);
					dialogpickerOne.show();
				}
				// Returning false lets the EditText also handle the touch in its normal way.
				return false;
			}
		});
		
		button_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.dismiss();
			}
		});
		
		button_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String profile = profileName.getText().toString();
				String usernameString = username.getText().toString();
				String passwordString = password.getText().toString();
				String dobString = edtDob.getText().toString();
				
				boolean isAgencyNameExist = false, isAgencyCodeExist = false;
				
				// Every stored agency is scanned, and names and codes are compared by exact,
				// case-sensitive string equality.
				SQLiteDatabase db = connection.getPortalDbConnection();
				Cursor checkAgency = db.rawQuery("Select Agency, Username from Agencies", null);
				if (checkAgency != null && checkAgency.moveToFirst()){
					for (; !checkAgency.isAfterLast(); checkAgency.moveToNext()){
						String oldAgencyName = checkAgency.getString(0);
						String oldAgencyCode = checkAgency.getString(1);
						
						if (oldAgencyName.equals(profile))
							isAgencyNameExist = true;
						
						if (oldAgencyCode.equals(usernameString))
							isAgencyCodeExist = true;
					}
				}
				
				if (checkAgency != null)
					checkAgency.close();
				db.close();
				
				// A code clash is rejected when adding, or when editing changes the code; an edit
				// that keeps its own code passes. A name clash is checked only when adding. The
				// duplicate checks come before the empty-field checks.
				if ((isAdd || !usernameString.equals(agencySetting.userid)) && isAgencyCodeExist){
					showAlerNew("Agency Already Exist.", "PD","OK");
					username.requestFocus();
				}
				else if (isAdd && isAgencyNameExist){
					showAlerNew("Agency Name Already Exist.", "PD","OK");
					profileName.requestFocus();
				}
				else if (profile.equals("")){
					showAlerNew("Please Enter Agency Name.", "PD","OK");
					profileName.requestFocus();
				}
				else if (usernameString.equals("")){
					showAlerNew("Please Enter Agency Code.", "PD","OK");
					username.requestFocus();
				}
				else if (passwordString.equals("")){
					showAlerNew("Please Enter Password.", "PD","OK");
					password.requestFocus();
				}
				else{
					// updateAgency receives the old userid so it can find the row even when the
					// code itself was changed.
					if (isAdd)
						connection.saveAgency(profile, usernameString, passwordString, dobString);
					else
						connection.updateAgency(agencySetting.userid, profile, usernameString, passwordString, dobString);
					
					// The popup is dismissed only after a successful save, so invalid input leaves
					// it open with focus on the field at fault.
					loadListFromDatabase();
					inflateAgencyCodes();
					
					popup.dismiss();
				}
			}
		});
		
		popup.show();
	}
	
	/**
	 * Counts the checked rows and finds the default agency by matching each userid against
	 * getDefaultUser, which also refreshes defaultAgencyIndex before the Yes handler reads it.
	 */
	private void showDeleteConfirmationDialog(){
		recordsToDelete = 0;
		String defaultAgency = connection.getDefaultUser();
		isDefaultIncluded = false;
		for (int counter = 0; counter < agencyCodes.size(); counter++){
			if (agencyCodes.get(counter).userid.equals(defaultAgency)){
				if (agencyCodes.get(counter).isChecked)
					isDefaultIncluded = true;
				defaultAgencyIndex = counter;
			}
			
			if (agencyCodes.get(counter).isChecked)
				recordsToDelete++;
		}
		
		AlertDialog dlg = new AlertDialog.Builder(this).create();
		dlg.setTitle("PD");
		if (recordsToDelete > 0){
			// If exactly one row is checked and it is the default, the message warns that all
			// records will be erased. Otherwise a general prompt is shown, with a note that the
			// default stays if it was checked.
			if (recordsToDelete == 1 && isDefaultIncluded)
				dlg.setMessage("You are trying to delete your default Agency."
						+ "\nIt will erase all records from your Agent Portal Database.");
			else
				dlg.setMessage("Are you sure you want to delete credentials and all related records?"
						+ (isDefaultIncluded ? "\n\nIt will not delete your default Agency." : ""));
	        dlg.setButton("Yes", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	            	SQLiteDatabase db = connection.getPortalDbConnection();
        			for (int selectedAgency = 0; selectedAgency < agencyCodes.size(); selectedAgency++){
        				// With more than one row checked, the default's position is skipped; with
        				// exactly one checked it is deleted even if it is the default. For
        				// example, if rows 0 (default), 1 and 2 are checked, only 1 and 2 are
        				// deleted. Each deletion runs as its own DeleteAgency task.
        				if (((recordsToDelete > 1 && defaultAgencyIndex != selectedAgency) || recordsToDelete == 1) && agencyCodes.get(selectedAgency).isChecked == true)
        					new DeleteAgency().execute(agencyCodes.get(selectedAgency).userid);
        			}
        			if (db != null && db.isOpen())
        				db.close();
        			
        			// This reload runs at once, before the background deletions finish; each task
        			// reloads again when it completes.
        			loadListFromDatabase();
        			inflateAgencyCodes();
	                dialog.dismiss();
	            }
	        });
	        dlg.setButton2("No", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	                 dialog.dismiss();
	            }
	        });
        }else{
	        dlg.setMessage("Select agencies you want to delete.");
	        dlg.setButton("OK", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	                 dialog.dismiss();
	            }
	        });
        }		
        dlg.show();
	}
	
	/**
	 * The dobOne values drive the date-of-birth picker, while dobDay, dobMonth and dobYear are
	 * written by PickDate.
	 */
	private int dobDay, dobMonth, dobYear, dobOneDay, dobOneMonth, dobOneYear;
	private DatePickerDialog dialogpicker, dialogpickerOne;
	EditText expiryDate;
	/**
	 * Writes the picked date into expiryDate as day/month/year and keeps it in dobDay, dobMonth
	 * and dobYear.
	 */
	private class PickDate implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            view.updateDate(year, monthOfYear, dayOfMonth);
            // The picker's month is zero-based, so it is raised by one for display.
            monthOfYear++;
            expiryDate.setText(dayOfMonth + "/" + monthOfYear + "/" + year);
            dobYear = year;
    		dobMonth = monthOfYear;
    		dobDay = dayOfMonth;
    		dialogpicker.hide();
        }
    }
	
	/**
	 * Writes the picked date into the date-of-birth field without zero padding, as in 5/3 rather
	 * than 05/03, and stores it so the next opening of the picker starts on that date.
	 */
	private class PickDobDate implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            view.updateDate(year, monthOfYear, dayOfMonth);
            monthOfYear++;
            edtDob.setText(dayOfMonth + "/" + monthOfYear + "/" + year);
            dobOneYear = year;
    		dobOneMonth = monthOfYear;
    		dobOneDay = dayOfMonth;
    		dialogpickerOne.hide();
        }
    }
	
	/**
	 * Deletes one agency off the UI thread and then refreshes the list and rows in onPostExecute,
	 * which runs back on the UI thread.
	 */
	class DeleteAgency extends AsyncTask<String, Void, Void>{
    	ProgressDialog dialog;
		@Override
        protected void onPreExecute() {
			super.onPreExecute();
        }
		
		@Override
		protected Void doInBackground(String... agencies) {
			SQLiteDatabase db = connection.getPortalDbConnection();
			// Only the first argument is used: the agency's Agencies row and its PolicyCalendar
			// rows are matched by that code.
			db.delete("Agencies", "Username = ?", new String[]{agencies[0]});
			db.delete("PolicyCalendar", "AgencyCode = ?", new String[]{agencies[0]});
			return null;
		}
		
		@Override
        protected void onPostExecute(Void result) {
			loadListFromDatabase();
			inflateAgencyCodes();
        	super.onPostExecute(result);
        }
    }
}
