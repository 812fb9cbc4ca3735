package com.mirivo.fiscalprinter;

import java.util.LinkedHashMap;

// The named fields of one printer reply, in the order they were put.
public class FiscalResponse extends LinkedHashMap<String,String> {

	private static final long serialVersionUID = 1L;

	// n is the number of fields expected
	public FiscalResponse(int n){
		super(n);
	}
}
