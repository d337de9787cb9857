package com.welterex.oc.agentportal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** Test helpers over PolData: PolicyCalendar rows written the way NBDownloadActivity writes them, queries. */
final class PolicyRows {

    private PolicyRows() {
    }

    /** No, name, doc, plan, term, mode code, sum assured, premium, first unpaid, status, maturity, agency. */
    static void insert(String... p) {
        SecurityNetAndroid snv = new SecurityNetAndroid();
        ContentValues v = new ContentValues();
        v.put("PolicyNo", snv.encrypt("pdk", p[0]).replace("\n", ""));
        v.put("Name", snv.encrypt("pdk", p[1]).replace("\n", ""));
        v.put("DOC", p[2]);
        v.put("PlanNo", p[3]);
        v.put("Term", p[4]);
        v.put("PremMode", p[5]);
        v.put("SA", p[6]);
        v.put("Premium", p[7]);
        v.put("FUPDate", snv.encrypt("pdk", p[8]).replace("\n", ""));
        v.put("PolicyStatus", p[9]);
        v.put("MaturityDate", p[10]);
        v.put("AgencyCode", p.length > 11 ? p[11] : "AG1");
        v.put("updateAddress", false);
        SQLiteDatabase db = new DBConnection().getPortalDbConnection();
        db.insert("PolicyCalendar", null, v);
        db.close();
    }

    /** The first value the query gives on PolData/pd.db. */
    static String first(String query, String... args) {
        SQLiteDatabase db = new DBConnection().getPortalDbConnection();
        Cursor c = db.rawQuery(query, args);
        c.moveToFirst();
        String v = c.getString(0);
        c.close();
        db.close();
        return v;
    }

    /** The number of rows of a table, a where clause may follow its name. */
    static int count(String table) {
        return Integer.parseInt(first("select count(*) from " + table));
    }

    /** FileProvider keeps the storage roots of the first test that used it in a static cache. */
    static void resetFileProvider() throws Exception {
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }
}
