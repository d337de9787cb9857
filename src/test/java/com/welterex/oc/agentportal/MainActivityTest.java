/*
 * Launches the dashboard under Robolectric and checks three things: its updateFUP and
 * branch-locator views exist, startup has written pd.db and PincodeList.db into the PolData folder
 * on external storage, and no agency is set as default yet.
 */
package com.welterex.oc.agentportal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensDashboardAndLaysDownDatabases() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.updateFUP));
        assertNotNull(activity.findViewById(R.id.txtv_ic_branch_locator));
        File polData = new File(Environment.getExternalStorageDirectory(), "PolData");
        assertTrue(new File(polData, "pd.db").exists());
        assertTrue(new File(polData, "PincodeList.db").exists());
        // With no agency added yet, a fresh database is expected to give an empty default user.
        assertTrue(new DBConnection().getDefaultUser().isEmpty());
    }
}
