package com.ralrirel.smartinsurewealthplus;

import com.ralrirel.saralinsurewealthplus.SaralInsureWealthPlusProperties;

// The rate tables are not part of this code base: the inherited tables are blank.

/**
 * The sister plan's defaults, the same as its own (the money market fund's charge among them).
 */
public class SmartInsureWealthPlusProperties extends SaralInsureWealthPlusProperties {
}
