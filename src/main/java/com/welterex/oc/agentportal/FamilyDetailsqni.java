package com.welterex.oc.agentportal;

/** One family member of a quote; Rateinfo keeps a list of them. */
public class FamilyDetailsqni {
}
