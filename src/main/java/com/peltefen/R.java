package com.peltefen;

public final class R {
	
	// To prevent someone from accidentally instantiating the R class,
	// make the constructor private.
	private R() {
	}
	
}
