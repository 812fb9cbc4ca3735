/*
 * Checks the status and input rules of FMP10KOS, on streams from FPBaseTest or on a PrinterStandIn
 * served over pipes. Status cases feed one scripted reply after the identification and assert
 * which exception message the bits produce, if any. Input cases use rejection to read the error
 * number of an IllegalArgumentException, or "sent" when the call went through.
 */
package com.mirivo.fiscalprinter.kos;

import static com.mirivo.fiscalprinter.FPBaseTest.IDENTITY;
import static com.mirivo.fiscalprinter.FPBaseTest.reply;
import static com.mirivo.fiscalprinter.FPBaseTest.status;
import static com.mirivo.fiscalprinter.FPBaseTest.stream;
import static org.junit.Assert.*;

import com.mirivo.fiscalprinter.FiscalPrinterException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.junit.Test;

import stubs.PrinterStandIn;

// The rules that the jobs rest on: CHECK_STATUS, detectDevice and the input checks
public class FMP10KOSRulesTest {

	/**
	 * Lets a lambda throw checked exceptions, which Runnable would not.
	 */
	interface Call {void run() throws Exception;}

	/**
	 * Keeps only the digits, so "Wrong input data. Error number(-10502)" becomes "10502". Any
	 * exception other than IllegalArgumentException propagates.
	 */
	static String rejection(Call call) throws Exception{
		try{call.run();}
		catch(IllegalArgumentException e){return e.getMessage().replaceAll("\\D","");}
		return "sent";
	}

	@Test
	public void beforeDetectionOnlySyntaxAndCommandBitsThrow() throws Exception{
		// With bits 1.1, 0.5 and 0.4 set on the identification reply, the name is still read. With
		// bit 0.0 set it stays empty, yet neither constructor throws.
		assertEquals("FMP-10KOS",new FMP10KOS(stream(reply(IDENTITY,1*8+1,0*8+5,0*8+4)),new ByteArrayOutputStream()).getDeviceName());
		assertEquals("",new FMP10KOS(stream(reply(IDENTITY,0*8+0)),new ByteArrayOutputStream()).getDeviceName());
	}

	@Test
	public void fmpModelThrowsOnItsErrorBitsInOrder() throws Exception{
		// When several bits are set, the one checked first names the message: 0.4 wins over 0.2,
		// and 0.2 over 2.0. The last row sets every bit that throws nothing.
		Object[][] cases={
			{new int[]{0*8+4,0*8+2},"# Failure in printing mechanism"},
			{new int[]{0*8+2,2*8+0},"The clock needs setting"},
			{new int[]{0*8+1},"# Code of incoming command is invalid"},
			{new int[]{0*8+0},"# Incoming data has syntax error"},
			{new int[]{1*8+4},"# RAM failure after turning ON"},
			{new int[]{1*8+2},"# Operational memory was cleared"},
			{new int[]{1*8+0},"If during command some of the fields for the sums overflow"},
			{new int[]{2*8+2},"Electronic journal full"},
			{new int[]{2*8+0},"# Out of paper"},
			{new int[]{4*8+5,4*8+4},"OR of all mistakes marked by *"},
			{new int[]{4*8+4},"* Fiscal memory is full"},
			{new int[]{4*8+0},"* Fiscal memory write error"},
			{new int[]{5*8+2},"* Last fiscal closure not OK"},
			{new int[]{5*8+0},"* Fiscal memory is in read-only mode"},
			{new int[]{1*8+3,1*8+5,1*8+6,2*8+1,2*8+3,2*8+4,2*8+6,3*8+0,3*8+6,4*8+1,4*8+2,4*8+3,4*8+6,5*8+1,5*8+3,5*8+4},null}};
		for(Object[] c:cases){
			int[] bits=(int[])c[0];
			FMP10KOS p=new FMP10KOS(stream(reply(IDENTITY),reply("",bits)),new ByteArrayOutputStream());
			try{
				p.command62Variant0Version0();
				// Reached only when no exception came, so a row that expects a message fails here.
				assertNull(c[1]);
			}
			catch(FiscalPrinterException e){
				assertEquals(c[1],e.getMessage());
				assertArrayEquals(status(bits),e.getStatusBytes());
			}
		}
	}

	@Test
	public void otherModelsThrowNothing() throws Exception{
		String[] names={"DP-25KOS","XR-100"};
		int[] models={100002,-1};
		for(int i=0;i<2;i++){
			FMP10KOS p=FMP10KOSTest.connect(new PrinterStandIn(names[i]));
			assertEquals(models[i],p.getModelType());
			// Both models return an empty response where the FMP model throws. XR-100 is not
			// recognised, giving model -1.
			assertTrue(p.command58Variant0Version0("+","1","1").isEmpty());	// refused: no open receipt
		}
	}

	@Test
	public void refusedIdentificationIsTolerated() throws Exception{
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		// The identification reply carries bits 0.1 and 0.5. The constructor carries on with an
		// empty name and -1 types, and the next reply answers the receipt opening.
		FMP10KOS p=new FMP10KOS(stream(reply("",0*8+1,0*8+5),reply("7,7")),out);
		assertEquals("",p.getDeviceName());
		assertEquals(-1,p.getModelType());
		assertEquals(-1,p.getDeviceType());
		assertEquals("7",p.openFiscalCheckWithDefaultValues().get("RecCnt"));
		// The default opening sends the same 1, 0000, 1 values that sellsAFiscalReceipt passes to
		// command48Variant0Version0.
		assertTrue(out.toString("Cp1252").contains("1;0000;1"));
	}

	@Test(expected=FiscalPrinterException.class)
	public void anotherIdentificationErrorStillEndsTheConstructor() throws Exception{
		InputStream in=stream(reply("",1*8+1,0*8+5));
		OutputStream out=new ByteArrayOutputStream();
		// Throwing on bit 1.1 ahead of the base check shows that a CHECK_STATUS exception on the
		// identification reply, other than the tolerated refusal, still leaves the constructor.
		new FMP10KOS(in,out){
			@Override
			protected void CHECK_STATUS() throws FiscalPrinterException{
				if(getStatusBitBol(1,1)) throw new FiscalPrinterException("Not allowed now",mSB);
				super.CHECK_STATUS();
			}
		};
	}

	@Test
	public void checkAndResolveLeavesUnclearStatesAlone() throws Exception{
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		FMP10KOS p=new FMP10KOS(stream(reply(IDENTITY),reply("2,0,0.00,0.00"),reply("1,1,1.00,0.00")),out);
		assertFalse(p.checkAndResolve());	// neither 0 nor 1
		assertFalse(p.checkAndResolve());	// open, but the receipt bit 2.3 is not set
		// 11 bytes go out for the identification request, then 11 for each one-byte query.
		assertEquals(11+2*11,out.size());	// nothing sent after the two queries
	}

	@Test
	public void inputRulesAtTheirEdges() throws Exception{
		final FMP10KOS p=FMP10KOSTest.connect(new PrinterStandIn());
		p.setChkInputParams(true);
		// 99 passes while 100 and 0 fail with separate numbers, and empty and null share 10500.
		assertEquals("sent",rejection(()->p.command44Variant0Version0("99")));
		assertEquals("10511",rejection(()->p.command44Variant0Version0("100")));
		assertEquals("10512",rejection(()->p.command44Variant0Version0("0")));
		assertEquals("10500",rejection(()->p.command44Variant0Version0("")));
		assertEquals("10500",rejection(()->p.command44Variant0Version0(null)));
		// Eight digits pass and seven fail. Further down, the exponent form 1e3 and a negative
		// amount each fail with their own number.
		assertEquals("sent",rejection(()->p.command98Variant0Version0("12345678")));
		assertEquals("10503",rejection(()->p.command98Variant0Version0("1234567")));
		assertEquals("10504",rejection(()->p.command35Variant0Version0("3")));
		assertEquals("10505",rejection(()->p.command53Variant0Version0("P","1e3")));
		assertEquals("10507",rejection(()->p.command53Variant0Version0("P","-1")));
		assertEquals("10510",rejection(()->p.command111Variant1Version0("S","1","99999999999")));
		p.setChkInputParams(false);
		p.setAutoCutInputParams(false);
		// With both checks off, all 15 digits reach the printer. FMP10KOSTest sees them cut to 14
		// when auto-cut is left on.
		p.command98Variant0Version0("123456789012345");
		assertEquals("123456789012345",p.command99Variant0Version0().get("taxRegistrationNumber"));
	}
}
