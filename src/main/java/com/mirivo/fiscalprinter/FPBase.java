package com.mirivo.fiscalprinter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the printer drivers. It frames each command for the printer's line, reads the reply
 * frame and keeps its status bytes for the driver's CHECK_STATUS.
 */
public abstract class FPBase {

	private final InputStream in;
	private final OutputStream out;
	private final Charset charset;
	private boolean chkInputParams,autoCutInputParams;
	private int languageIndex;
	private int seq=0x7F;	// SEQ of the last request; the first one gets 0x20
	
	protected byte[] mSB=new byte[6];	// the six status bytes of the last reply

	// codePage is the Windows code page of the printer's text, 1252 for Cp1252
	public FPBase(InputStream in, OutputStream out, int codePage){
		this.in=in;
		this.out=out;
		this.charset=Charset.forName("Cp"+codePage);
	}

	protected abstract void INIT(boolean CHK_INP, boolean AUTOCUT)
		throws IOException, FiscalPrinterException,IllegalArgumentException;

	protected abstract void CHECK_STATUS() throws FiscalPrinterException;

	// Reject bad input with IllegalArgumentException
	public void setChkInputParams(boolean chk){chkInputParams=chk;}
	public boolean getChkInputParams(){return chkInputParams;}
	// Cut over-long input to its limit
	public void setAutoCutInputParams(boolean cut){autoCutInputParams=cut;}
	public boolean getAutoCutInputParams(){return autoCutInputParams;}
	// 0 is English, the only language whose texts exist
	public void setLanguageIndex(int index){languageIndex=index;}

	/**
	 * Sends one request frame and reads the reply frame. The reply's six status bytes go to mSB,
	 * CHECK_STATUS runs, and the reply's data is returned as text.
	 */
	public String customCommand(int cmd, String data) throws IOException, FiscalPrinterException{
		byte[] d=data.getBytes(charset);
		seq=(seq==0x7F)?0x20:seq+1;
		// 0x01 LEN SEQ CMD DATA 0x05 BCC BCC BCC BCC 0x03
		byte[] req=new byte[d.length+10];
		req[0]=0x01;
		req[1]=(byte)(0x20+4+d.length);
		req[2]=(byte)seq;
		req[3]=(byte)cmd;
		System.arraycopy(d,0,req,4,d.length);
		req[4+d.length]=0x05;
		int bcc=0;
		for(int i=1;i<=4+d.length;i++) bcc+=req[i]&0xFF;
		for(int i=0;i<4;i++) req[5+d.length+i]=(byte)(0x30+((bcc>>(12-4*i))&0x0F));
		req[9+d.length]=0x03;
		out.write(req);
		out.flush();
		
		// SYN bytes, and anything else before the reply's 0x01, are skipped
		for(int b=read();b!=0x01;b=read()){
			if(b==0x15) throw new IOException("The printer refused the frame (NAK)");
		}
		// LEN SEQ CMD DATA 0x04 S0..S5 0x05, where LEN counts these bytes; then BCC and 0x03
		int len=read()-0x20;
		byte[] rep=new byte[len+5];
		for(int i=1;i<rep.length;i++) rep[i]=(byte)read();
		System.arraycopy(rep,len-7,mSB,0,6);
		CHECK_STATUS();
		return new String(rep,3,len-11,charset);
	}

	private int read() throws IOException{
		int b=in.read();
		if(b<0) throw new IOException("The printer's line ended before the whole reply");
		return b;
	}

	// The fields between any of the delimiters; empty fields are kept
	protected String[] split(String text, String[] delimiters){
		List<String> fields=new ArrayList<String>();
		int start=0;
		for(int i=0;i<text.length();i++){
			for(String delim:delimiters){
				if(text.startsWith(delim,i)){
					fields.add(text.substring(start,i));
					start=i+delim.length();
					i=start-1;
					break;
				}
			}
		}
		fields.add(text.substring(start));
		return fields.toArray(new String[fields.size()]);
	}

	// The integer that the text holds, or -1 where it holds none
	protected int toInt(String text){
		try{return Integer.parseInt(text);}
		catch(NumberFormatException e){return -1;}
	}

	protected boolean notInt(String text){
		try{Integer.parseInt(text);return false;}
		catch(NumberFormatException e){return true;}
	}

	protected boolean notDbl(String text){
		return text==null||!text.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)");
	}

	protected double toDouble(String text){return Double.parseDouble(text);}

	// Whether that bit of that status byte of the last reply is set
	public boolean getStatusBitBol(int statusByte, int bit){
		return (mSB[statusByte]&(1<<bit))!=0;
	}

	public void close() throws IOException{
		try{in.close();}
		finally{out.close();}
	}
}
