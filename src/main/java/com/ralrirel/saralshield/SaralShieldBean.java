package com.ralrirel.saralshield;

// The inputs are those of saralshieldnew.SaralShieldBean, whose business logic serves both products.
public class SaralShieldBean extends com.ralrirel.saralshieldnew.SaralShieldBean {
}
