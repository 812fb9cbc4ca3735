package com.mirivo.fiscalprinter;

// A command that the printer refused, with the six status bytes of its reply.
public class FiscalPrinterException extends Exception {

	private static final long serialVersionUID = 1L;

	private final byte[] statusBytes;

	public FiscalPrinterException(String message, byte[] statusBytes){
		super(message);
		this.statusBytes=statusBytes.clone();
	}

	public byte[] getStatusBytes(){return statusBytes.clone();}
}
