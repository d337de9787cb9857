/*
 * Recolours the platform alert title and its divider after the dialog has built its views. Both
 * are looked up by their framework resource names at run time.
 */
package com.welterex.oc.agentportal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Alert dialog whose title text and title divider use the primary colour.
 */
public class CustomDialog extends AlertDialog {

    public CustomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources res = getContext().getResources();
        int customTitleColor = res.getColor(R.color.primary);

        // This has to run after super.onCreate, which creates these views. If a theme has no view
        // by either name, the null checks skip that recolouring instead of failing.
        final int alertTitleId = res.getIdentifier("alertTitle", "id", "android");
        View customTitle = findViewById(alertTitleId);
        if (customTitle != null) {
            ((TextView)customTitle).setTextColor(customTitleColor);
        }
        //Get reference to Title's divider and change color
        int dividerId = res.getIdentifier( "titleDivider", "id", "android");
        View divider = findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(customTitleColor);
        }
    }

}
