/*
 * Drives FPBase through FMP10KOS on in-memory bytes. stream joins hand-built reply frames in the
 * order the driver reads them, and a ByteArrayOutputStream keeps every request for byte checks.
 * Each constructor first reads one identification reply, so IDENTITY always comes first. The
 * helpers are public and static so FMP10KOSRulesTest builds its replies the same way.
 */
package com.mirivo.fiscalprinter;

import static org.junit.Assert.*;

import com.mirivo.fiscalprinter.kos.FMP10KOS;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.junit.Test;

import stubs.PrinterStandIn;

// FPBase's wire format on crafted byte streams: no printer
public class FPBaseTest {

	public static final String IDENTITY="FMP-10KOS 1.00 01-01-26 10:00,AB12,00000000,DT1,FM1";

	// Status bytes with bit 7 set and the given bits, each written as byte*8+bit
	public static byte[] status(int... bits){
		// Bit 7 is set in all six bytes. For example, 2*8+3 = 19 sets bit 3 of byte 2.
		byte[] sb={(byte)0x80,(byte)0x80,(byte)0x80,(byte)0x80,(byte)0x80,(byte)0x80};
		for(int b:bits) sb[b/8]|=1<<(b%8);
		return sb;
	}

	public static byte[] reply(String data, int... bits){
		// One fixed SEQ and CMD pair serves every reply, because customCommand never compares them
		// with the request's.
		return PrinterStandIn.frame(0x20,0x5A,data,status(bits));
	}

	public static InputStream stream(byte[]... parts){
		ByteArrayOutputStream all=new ByteArrayOutputStream();
		for(byte[] p:parts) all.write(p,0,p.length);
		return new ByteArrayInputStream(all.toByteArray());
	}

	@Test
	public void framesRequestsWithLenSeqBccAndWrappingSeq() throws Exception{
		byte[][] replies=new byte[97][];
		Arrays.fill(replies,reply(""));
		replies[0]=reply(IDENTITY);
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		FMP10KOS printer=new FMP10KOS(stream(replies),out);
		// 0x5A "1": LEN 0x20+4+1, SEQ 0x20, BCC of 0x25+0x20+0x5A+0x31+0x05=0xD5
		assertArrayEquals(new byte[]{0x01,0x25,0x20,0x5A,0x31,0x05,0x30,0x30,0x3D,0x35,0x03},Arrays.copyOf(out.toByteArray(),11));
		// The constructor's request took SEQ 0x20, so call i gets 0x21+i: call 94 reaches 0x7F and
		// call 95 wraps to 0x20. Each empty request is 10 bytes, after the first request's 11.
		for(int i=0;i<96;i++) printer.customCommand(0x79,"");
		byte[] sent=out.toByteArray();
		assertEquals(0x7F,sent[11+94*10+2]);
		assertEquals(0x20,sent[11+95*10+2]);
		assertEquals(0x03,sent[sent.length-1]);
	}

	@Test
	public void replyDataAndStatusReachTheCallerAfterSynBytes() throws Exception{
		byte[] syn={0x16,0x16,0x16};
		// SYN bytes sit between the two frames. Status bits 2.3 and 3.0 are among those that
		// CHECK_STATUS lets through.
		FMP10KOS printer=new FMP10KOS(stream(reply(IDENTITY),syn,reply("12,Çmimi €",2*8+3,3*8+0)),new ByteArrayOutputStream());
		assertEquals("12,Çmimi €",printer.customCommand(0x79,""));
		assertArrayEquals(status(2*8+3,3*8+0),printer.mSB);
		assertTrue(printer.getStatusBitBol(2,3));
		assertFalse(printer.getStatusBitBol(2,2));
	}

	@Test
	public void nakAndEarlyEndGiveIOException() throws Exception{
		byte[] whole=reply("1,2");
		// The first case is a NAK instead of a reply. The second is a reply cut three bytes short,
		// so the read runs out.
		byte[][] broken={{0x15},Arrays.copyOf(whole,whole.length-3)};
		for(byte[] b:broken){
			FMP10KOS printer=new FMP10KOS(stream(reply(IDENTITY),b),new ByteArrayOutputStream());
			// fail() throws AssertionError, which this catch does not take.
			try{printer.customCommand(0x79,"");fail();}
			catch(IOException e){}
		}
	}
}
