/*
 * Opens the app's SQLite databases and wraps queries on the agency profile, settings and version
 * tables. createMissingDatabases builds PolData/pd.db and PolData/PincodeList.db on external
 * storage from bundled SQL scripts. It must run before the other methods, which open those files
 * read-write without creating them. The query and update helpers normally open a connection, use
 * it and close it. getAgenciesList instead leaves closing to its returned cursor, and callers of
 * the get...Connection methods own what they get. A failed open is logged and gives a null
 * connection.
 */
package com.welterex.oc.agentportal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class DBConnection {
    public String dbPath = "";
    /**
     * Shared by createMissingDatabases and getPortalDbConnection; getPincodeListConnection uses
     * its own local name.
     */
    public String dbName = "pd.db";

    /**
     * Lays down PolData/pd.db and PolData/PincodeList.db on external storage from the schema
     * shipped in the assets (pd.sql, PincodeList.sql), each only when it is missing.
     */
    public void createMissingDatabases(Context context) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "PolData");
        // mkdirs() returns false when the directory already exists, which is fine here.
        dir.mkdirs();
        for (String name : new String[]{dbName, "PincodeList.db"}) {
            File file = new File(dir, name);
            if (file.exists()) {
                continue;
            }
            // The asset name comes from the file name: pd.db reads pd.sql and PincodeList.db reads
            // PincodeList.sql.
            InputStream in = context.getAssets().open(name.replace(".db", ".sql"));
            // The \A delimiter only matches at the start of input, so next() returns the whole
            // stream as one token. An empty asset would throw NoSuchElementException.
            String schema = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            in.close();
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
            // The script is split on every semicolon, so the asset may use ';' only to end
            // statements, not inside literals or trigger bodies.
            for (String statement : schema.split(";")) {
                // Blank pieces, such as the text after the last semicolon, are skipped.
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
            db.close();
        }
    }

    /**
     * Method to establish connection to local database. Return the connection
     * to the caller and caller can use this instance for any DB operation.
     *
     * @return the opened database, or null if it could not be opened
     */
    public SQLiteDatabase getPortalDbConnection() {
        SQLiteDatabase portalDbConn = null;

        String localDBPath = (Environment.getExternalStorageDirectory()).toString() + File.separator+"PolData";


        try {
            // Without CREATE_IF_NECESSARY a missing file fails to open. The resulting
            // SQLiteException is a subclass of SQLException, so it is caught and null is returned.
            portalDbConn = SQLiteDatabase.openDatabase(localDBPath + File.separator + dbName, null, SQLiteDatabase
                    .OPEN_READWRITE);

        } catch (SQLException e) {
            Log.v("In catch", "####");
            e.printStackTrace();
        }

        return portalDbConn;
    }

    public SQLiteDatabase getPincodeListConnection() {
        SQLiteDatabase pdDBConn = null;

        String localDBPath = (Environment.getExternalStorageDirectory()).toString() + File.separator+"PolData";

        String dbName = "PincodeList.db";

        try {
            pdDBConn = SQLiteDatabase.openDatabase(localDBPath + File.separator + dbName, null, SQLiteDatabase
                    .OPEN_READWRITE);

        } catch (SQLException e) {
            Log.v("In catch", "####");
            e.printStackTrace();
        }

        return pdDBConn;
    }

    /**
     * Method to establish connection to local database. Return the connection
     * to the caller and caller can use this instance for any DB operation.
     * @return the opened database, or null if it could not be opened
     */
    public SQLiteDatabase getDBConnection() {
        SQLiteDatabase dbPDConn = null;
        // Opens PD.iso from this fixed app-internal directory, unlike the external-storage files
        // above.
        dbPath = "/data/data/com.welterex.oc.agentportal/database/";
        try {

            dbPDConn = SQLiteDatabase.openDatabase(dbPath + "PD"
                    + ".iso", null, SQLiteDatabase
                    .OPEN_READWRITE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dbPDConn;
    }

    public SQLiteDatabase getCSVDbConnection(String dbPath) {
        SQLiteDatabase pdDBConn = null;

        try {
            pdDBConn = SQLiteDatabase.openDatabase(dbPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLException e) {
            Log.v("In catch", "####");
            e.printStackTrace();
        }
        return pdDBConn;
    }

    /**
     * Returns every Agencies row, positioned on the first. The wrapper closes the connection
     * together with the cursor, so callers must close the cursor to release both.
     */
    public Cursor getAgenciesList() {
        SQLiteDatabase conn = getPortalDbConnection();
        Cursor cur = conn.rawQuery("select * from Agencies", null);
        if(cur != null) {
            cur.moveToFirst();
        }

        return new CursorWrapper(cur) {
            @Override
            public void close() {
                super.close();
                if(conn != null && conn.isOpen()) {
                    conn.close();
                }
            }
        };
    }

    public String getDefaultUser() {
        String username = "";
        // Opens through a fresh instance, which always uses the default pd.db whatever this
        // object's dbName holds.
        DBConnection db = new DBConnection();
        SQLiteDatabase conn = db.getPortalDbConnection();
        // If several rows are flagged default, only the first returned is used; with none, "" is
        // returned.
        Cursor cur = conn.rawQuery("select Username from Agencies where IsDefault = 1 ", null);
        if(cur != null && cur.getCount() > 0) {
            cur.moveToFirst();
            username = cur.getString(0);
        }
        if(cur != null) {
            cur.close();
        }

        if(conn != null && conn.isOpen()) {
            conn.close();
        }
        return username;
    }

    public String getSetting(String settingName) {
        String setting_value = "";
        DBConnection db = new DBConnection();
        SQLiteDatabase conn = db.getPortalDbConnection();
        // Rows whose Value is '' are filtered out, so a blank setting and a missing one both yield
        // "".
        Cursor cur = conn.rawQuery("select Value from Settings where SettingName = ? and Value != ''"
                , new String[]{String.valueOf(settingName)});
        if(cur != null && cur.getCount() > 0) {
            cur.moveToFirst();
            setting_value = cur.getString(0);
        }
        if(cur != null) {
            cur.close();
        }

        if(conn != null && conn.isOpen()) {
            conn.close();
        }
        return setting_value;
    }

    /**
     * Overwrites three fixed Settings rows; update() inserts nothing, so those rows must already
     * exist.
     */
    public void updateLoginSetting(String username,String password, String agency){
        SQLiteDatabase conn = getPortalDbConnection();
        ContentValues data=new ContentValues();
        data.put("Value",username);
        int i=conn.update("Settings", data,"SettingName='Username'",null);
        System.out.println("Update"+i);

        data.clear();
        data.put("Value",password);
        i=conn.update("Settings", data,"SettingName='Password'",null);
        System.out.println("Update"+i);

        data.clear();
        data.put("Value",agency);
        i=conn.update("Settings", data,"SettingName='profile_name'",null);
        System.out.println("Update"+i);


        if(conn != null && conn.isOpen()) {
            conn.close();
        }
    }

    /**
     * Together, the two updates leave userName as the only default. The booleans are stored as 1
     * and 0, which matches getDefaultUser's IsDefault = 1.
     */
    public void updateDefaultAgency(String userName, String password, String agency) {
        SQLiteDatabase db = getPortalDbConnection();
        ContentValues values = new ContentValues();
        values.put("Agency", agency);
        values.put("Username", userName);
        values.put("Password", password);
        values.put("IsDefault", true);

        db.update("Agencies", values, "Username = ?", new String[]{userName});

        values.clear();
        values.put("IsDefault", false);
        db.update("Agencies", values, "Username != ?", new String[]{userName});

        if(db != null && db.isOpen()) {
            db.close();
        }
    }

    /**
     * Adds a new non-default profile with empty MPIN, mobile and key fields. insert() reports a
     * failure by returning -1 rather than throwing.
     */
    public void saveAgency(String agency, String username, String password, String dob) {
        SQLiteDatabase db = getPortalDbConnection();
        ContentValues values = new ContentValues();
        values.put("Agency", agency);
        values.put("Username", username);
        values.put("Password", password);
        values.put("DOB", dob);
        values.put("MPIN", "");
        values.put("MobileNo", "");
        values.put("MobileNoKey", "");
        values.put("UserKey", "");
        values.put("IsDefault", false);

        db.insert("Agencies", null, values);
        db.close();
    }

    /**
     * Matches on the old username, so this can also rename a profile. It returns the number of
     * rows changed, which is 0 when no row matched.
     */
    public int updateAgency(String currentUsername,String agency, String username, String password, String dob) {
        SQLiteDatabase db = getPortalDbConnection();
        ContentValues values = new ContentValues();
        values.put("Agency", agency);
        values.put("Username", username);
        values.put("Password", password);
        values.put("DOB", dob);

        int updated = db.update("Agencies", values, "Username = ?", new String[]{currentUsername});
        db.close();
        return updated;
    }

    /**
     * Reads VersID from the first row. On an empty Version table, getString after moveToFirst
     * throws CursorIndexOutOfBoundsException.
     */
    public String getVersionId() {
        String version_id = "";
        SQLiteDatabase conn = getPortalDbConnection();
        String query = "select VersID from Version";
        Cursor cursor = conn.rawQuery(query, null);
        if (cursor != null) {
            cursor.moveToFirst();
            version_id = cursor.getString(0);
            cursor.close();
            conn.close();
        }
        return version_id;
    }

    public void setVersionId(String version_id) {
        try {
            SQLiteDatabase conn = getPortalDbConnection();

            // With no WHERE clause, every Version row is rewritten.
            String query = "update Version set VersID = ?";
            // String.valueOf(Object) turns a null argument into the text "null", so that is what
            // would be stored.
            conn.execSQL(query, new Object[]{String.valueOf(version_id)});

            if (conn != null) {
                conn.close();
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }
    }

    public String getVersionName() {
        String version_name = "";
        SQLiteDatabase conn = getPortalDbConnection();
        String query = "select DispText from Version";
        Cursor cursor = conn.rawQuery(query, null);
        if (cursor != null) {
            cursor.moveToFirst();
            version_name = cursor.getString(0);
            cursor.close();
            conn.close();
        }
        return version_name;
    }

    public void setVersionName(String version_name) {
        try {
            SQLiteDatabase conn = getPortalDbConnection();

            String query = "update Version set DispText = ?";
            conn.execSQL(query, new Object[]{String.valueOf(version_name)});

            if (conn != null) {
                conn.close();
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }
    }
}
