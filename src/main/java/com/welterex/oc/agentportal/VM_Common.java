/*
 * Gives subclass screens one helper that shows a titled message dialog.
 */
package com.welterex.oc.agentportal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/** Base of the screens that show the common message dialog. */
public class VM_Common extends Activity {

    public void showAlerNew(String message, String title, String button) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        // The single button only dismisses the dialog, so the caller gets no callback when the
        // user closes it.
        builder.setPositiveButton(button, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
