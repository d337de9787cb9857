package com.welterex.oc.agentportal;

import java.io.Writer;

/** Writes the policy export files as comma separated values. */
public class CSVWriter extends com.opencsv.CSVWriter {

    public CSVWriter(Writer writer) {
        super(writer);
    }
}
