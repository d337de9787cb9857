package com.welterex.oc.agentportal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/** Test helper: PolicyCalendar rows written the way NBDownloadActivity writes them. */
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
}
