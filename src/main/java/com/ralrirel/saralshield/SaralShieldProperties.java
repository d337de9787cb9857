/*
 * Gives this package the saralshieldnew tax rates and staff discount.
 */
package com.ralrirel.saralshield;

public class SaralShieldProperties extends com.ralrirel.saralshieldnew.SaralShieldProperties {
}
