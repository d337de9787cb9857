package com.ralrirel.smartplatinaassure;

// The taxes on the premium are those of common.ServiceTax.
public class SmartPlatinaAssureProperties {
}
