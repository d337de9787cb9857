package com.welterex.oc.agentportal;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** Agency names of the spinner, each shown in the custom_spinner row. */
public class CustomAdapter extends ArrayAdapter<String> {

    public CustomAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
    }
}
