package com.welterex.oc.agentportal;

/** One joint annuitant of a quote; Rateinfo keeps a list of them. */
public class jointAnnuitantDetails {
}
