package com.mirivo.fiscalprinter.kos;

import com.mirivo.fiscalprinter.FPBase;
import com.mirivo.fiscalprinter.FiscalPrinterException;
import com.mirivo.fiscalprinter.FiscalResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Each commandN method sends device command N, written in hexadecimal in the call: command48 sends
 * 0x30, command107 sends 0x6B and command121 sends 0x79. VariantX and VersionY pick different data
 * layouts for the same code. The named methods reuse codes as well:
 * openFiscalCheckWithDefaultValues sends 0x30, totalInCash 0x35, closeFiscalCheck 0x38 and
 * checkAndResolve 0x4C.
 */
public class FMP10KOS extends FPBase {

	/**
	 * modelType and deviceType start at 0 and are set by detectDevice to 200001 or 100002 with
	 * type 2, or to -1. The other four ints are only ever assigned -1, in detectDevice.
	 */
	private int modelType,deviceType,countryCode,deviceDealerCode,MajorVersion,BuildNumber;
	/**
	 * The three default strings feed openFiscalCheckWithDefaultValues; INIT sets them before
	 * detection and setModelRestrictions may set them again. deviceName and serialNumber come from
	 * the command 90 reply.
	 */
	private String defaultOpCode, defaultOpPass, defaultTillNumber,deviceName,serialNumber;
	
	/**
	 * Returns 0 until detectDevice has run, then 2 for a recognised name or -1 otherwise;
	 * CHECK_STATUS treats 0 as the case before detection.
	 */
	public int getDeviceType(){return this.deviceType;}
	
	/**
	 * 200001 for a name containing FMP, 100002 for one containing DP, -1 otherwise once detection
	 * has run.
	 */
	public int getModelType(){return this.modelType;}
	/**
	 * Always -1 after construction, since detectDevice is the only writer of this field and of the
	 * dealer code, major version and build number.
	 */
	public int getCountryCode(){return countryCode;}//Device settings
	public int getDealerCode(){return deviceDealerCode;}//Device settings
	public int getMajorVersion(){return MajorVersion;}//Device settings
	public int getBuildNumber(){return BuildNumber;}//Device settings
	public String getDeviceName(){return deviceName;}//Device settings
	/**
	 * Holds the seventh field of the command 90 reply, or whatever FiscalResponse.get returns for
	 * the Serial key when the reply was too short for that key to be put.
	 */
	public String getSerialNumber(){return serialNumber;}
	/**
	 * Sets internal data for all used device model and software version restrictions
	 */		
	private void setModelRestrictions(){
	
		// Only model 200001 is matched, and the values it sets are the ones INIT already set; for
		// any other model the INIT defaults stay in place.
		if(modelType==200001){
			defaultOpCode = "1";
			defaultOpPass = "0000";
			defaultTillNumber = "1";
		}
	}	
	
	// true if value equals one of the allowed options
	private static boolean equalsOne(String value, String... options){
		// A null value matches nothing, because each option's equals is called with value as its
		// argument; an empty options list returns false.
		for(int i=0;i<options.length;i++){
			if(options[i].equals(value)) return true;
		}
		return false;
	}
	
	/**
	 * Private and called only from INIT. Sends 90 with data 1, reads the reply into a
	 * FiscalResponse by position, and sets the model and type fields from the device name; INIT
	 * does not use the returned response.
	 */
	private FiscalResponse detectDevice() throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse fr=new FiscalResponse(8);//response container
		String resp="";
		try{
			// Decimal 90 is the same code as 0x5A in command90Variant0Version0, which also sends
			// the data 1.
			int cmd=90;
			String data="1";
			resp=super.customCommand(cmd,data);
		}
		catch(FiscalPrinterException e){            
			// Only a rejection whose first status byte has bit 0x02 or 0x01 set is swallowed;
			// CHECK_STATUS names these as an invalid command code and a syntax error. Any other
			// status error is rethrown and construction fails. An IOException closes the streams
			// before it is rethrown.
			byte[] sb=e.getStatusBytes();

			if(((sb[0]&2)>0)||((sb[0]&1)>0)){;}
			else throw e;
		}
		catch(IOException e){close();throw e;}
		
		String delim[]=new String[2];
		delim[0]=",";
		delim[1]=" ";
		// Splits on both commas and spaces. Fields are read by position: name, firmware revision,
		// date, time, checksum, switches, serial number and fiscal module. A field the reply lacks
		// gets no key, so a tolerated rejection leaves only an empty DeviceName.
		String[] split=super.split(resp, delim);
		
		// DeviceName is put even when split[0] is empty, because deviceName is read from it below
		// and then tested with contains.
		fr.put("DeviceName", split[0]);
		if(split.length>1) fr.put("FwRev", split[1]);
		if(split.length>2) fr.put("FwDate", split[2]);
		if(split.length>3) fr.put("FwTime", split[3]);
		if(split.length>4) fr.put("Chk", split[4]);
		if(split.length>5) fr.put("Sw", split[5]);
		if(split.length>6) fr.put("Serial", split[6]);
		if(split.length>7) fr.put("FM", split[7]);
				
		//Now fill data for device
        modelType=-1;
        // All detected values are reset to -1 first; only modelType and deviceType can change
        // afterwards, through the name tests below.
        deviceType=-1;
        countryCode=-1;
        deviceName=fr.get("DeviceName");
        deviceDealerCode=-1;
        MajorVersion=-1;
        BuildNumber=-1;
        serialNumber=fr.get("Serial");
        
		// The tests run in order and the second wins, so a name containing both FMP and DP ends as
		// model 100002. A name FMP10 gives modelType 200001 and deviceType 2; a name with neither
		// keeps both at -1, and CHECK_STATUS then checks nothing.
		if(deviceName.contains("FMP")){modelType=200001;deviceType=2;}
		if(deviceName.contains("DP")){modelType=100002;deviceType=2;}
		
		return fr;
	}	
	/**
	* This function is called from Constructor. You can override and modify or add restrictions
	* to this function/method.
	*/
	@Override
	protected void INIT(boolean CHK_INP, boolean AUTOCUT) 
		 throws IOException, FiscalPrinterException,IllegalArgumentException{
		 // The constructor passes false for CHK_INP and true for AUTOCUT here, so by default the
		 // commandN methods skip their argument checks and cut over-long fields instead.
		 setAutoCutInputParams(AUTOCUT);
		 setChkInputParams(CHK_INP);
		 
		 setLanguageIndex(0);
		 
		// Defaults are set before detection so openFiscalCheckWithDefaultValues has values even
		// when no model is recognised and setModelRestrictions is skipped.
		defaultOpCode = "1";
		defaultOpPass = "0000";
		defaultTillNumber = "1";
			
			//check for device type/model/version
			detectDevice();
			//setting restrictions for specific model
			if(modelType>0) setModelRestrictions();
			return;
	}
	//Constructor: parameters in-stream and out-stream
	public FMP10KOS(InputStream inputStream, OutputStream outputStream)
		throws IOException, FiscalPrinterException,IllegalArgumentException
	{
		super(inputStream, outputStream,1252);
		// INIT runs while deviceType is still 0. An IOException from it closes the streams before
		// it is rethrown; a FiscalPrinterException or IllegalArgumentException propagates without
		// this close.
		try{INIT(false,true);}
		catch(IOException e){close();throw e;}
	}
	
	/**
	 * Checks the inherited status bytes in mSB and throws on the first error bit found, with mSB
	 * attached to the exception. While deviceType is still 0, before detectDevice finishes, only
	 * the invalid-command and syntax-error bits of byte 0 throw, the same two bits detectDevice
	 * tolerates. After detection only model 200001 gets the full check; model 100002 and
	 * unrecognised devices return without any check.
	 */
	@Override
	protected void CHECK_STATUS() throws FiscalPrinterException {
		if(getDeviceType()==0){
			if((mSB[0] & 0x02) > 0)
				throw new FiscalPrinterException(
						"Code of incoming command is invalid", mSB);
					
			if((mSB[0] & 0x01) > 0)
				throw new FiscalPrinterException(
						"Incoming data has syntax error.", mSB);
		}
		else if(this.modelType==200001){
				//Byte0:
				if((mSB[0] & 0x20) > 0)
					throw new FiscalPrinterException(
							"General error - OR of all errors marked with #.", mSB);
						
				// Because the 0x20 general-error bit is tested first, a byte 0 of 0x30 throws the
				// general message rather than this printing-mechanism one.
				if((mSB[0] & 0x10) > 0)
					throw new FiscalPrinterException(
							"# Failure in printing mechanism", mSB);
				
				// Mask 0x04 matches getStatusBitEnStr(0,2); bits 3 and 6, which that table marks
				// as not used, are not tested.
				if((mSB[0] & 0x04) > 0)
					throw new FiscalPrinterException(
							"The clock needs setting", mSB);
						
				if((mSB[0] & 0x02) > 0)
					throw new FiscalPrinterException(
							"# Code of incoming command is invalid", mSB);
					
				if((mSB[0] & 0x01) > 0)
					throw new FiscalPrinterException(
							"# Incoming data has syntax error", mSB);
				//Byte1:
				if((mSB[1] & 0x10) > 0)
					throw new FiscalPrinterException(
							"# RAM failure after turning ON", mSB);
				// Byte 1 bits 3, 5 and 6, which getStatusBitEnStr describes as battery low, cover
				// open and journal printed, are not tested and so never throw.
				if((mSB[1] & 0x04) > 0)
					throw new FiscalPrinterException(
							"# Operational memory was cleared", mSB);
				if((mSB[1] & 0x02) > 0)
					throw new FiscalPrinterException(
							"# Command cannot be performed in the current fiscal mode", mSB);
				// Overflow of a sum field throws like the other errors, even though its text
				// carries no # mark.
				if((mSB[1] & 0x01) > 0)
					throw new FiscalPrinterException(
							"If during command some of the fields for the sums overflow", mSB);
				//Byte2:
				if((mSB[2] & 0x04) > 0)
					throw new FiscalPrinterException(
							"Electronic journal full", mSB);
				// From byte 2 only out of paper and journal full throw; paper near end, an open
				// receipt, journal near end and journal not empty are left alone. Byte 3, which
				// holds switch states in getStatusBitEnStr, is never tested.
				if((mSB[2] & 0x01) > 0)
					throw new FiscalPrinterException(
							"# Out of paper", mSB);
				//Byte4:
				if((mSB[4] & 0x20) > 0)
					throw new FiscalPrinterException(
							"OR of all mistakes marked by *", mSB);
				// As in byte 0, the OR bit 0x20 of byte 4 is checked before the specific * errors,
				// so it decides the message whenever it is set.
				if((mSB[4] & 0x10) > 0)
					throw new FiscalPrinterException(
							"* Fiscal memory is full", mSB);
				if((mSB[4] & 0x01) > 0)
					throw new FiscalPrinterException(
							"* Fiscal memory write error", mSB);
				//Byte 5:
				if((mSB[5] & 0x04) > 0)
					throw new FiscalPrinterException(
							"* Last fiscal closure not OK",mSB);
				// Byte 5 bits 1, 3 and 4, which getStatusBitEnStr describes as states rather than
				// faults, are not tested.
				if((mSB[5] & 0x01) > 0)
					throw new FiscalPrinterException(
							"* Fiscal memory is in read-only mode",mSB);
		}
		else return;
	}

	/**
	 * Builds code, password and till from the default fields, joined by semicolons, so with the
	 * INIT defaults the data is 1;0000;1. Sends 0x30 and keeps only the first comma-separated
	 * reply field as RecCnt.
	 */
	public FiscalResponse openFiscalCheckWithDefaultValues()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = opData+defaultOpCode;
		opData = opData+";";
		opData = opData+defaultOpPass;
		opData = opData+";";
		opData = opData+defaultTillNumber;
		opData = this.customCommand(0x30, opData);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(1);
		// Any reply fields after the first are dropped.
		response.put("RecCnt", split[0]);
		
		return response;
	}

	/**
	 * Sends 0x35 with no data, the code command53Variant0Version0 sends with a type and amount.
	 * The first reply field splits at its first character, so A1250 gives paidCode A and
	 * outputAmount 1250; an empty first field makes substring throw
	 * StringIndexOutOfBoundsException.
	 */
	public FiscalResponse totalInCash() throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = this.customCommand(0x35, opData);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(2);
		
		response.put("paidCode", split[0].substring(0, 1));
		response.put("outputAmount", split[0].substring(1));	
		
		return response;
	}

	/**
	 * Sends 0x38 and keeps only the first comma-separated reply field; command56Variant0Version0
	 * sends the same code but keeps the whole reply, so a reply 12,OK gives 12 here and 12,OK
	 * there.
	 */
	public FiscalResponse closeFiscalCheck()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = this.customCommand(0x38, opData);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);			
		
		response=new FiscalResponse(2);
		
		response.put("fiscalReceipt", split[0]);
		return response;
	}

	/**
	 * Returns true when no receipt is left open: either the device reports none, or one was found
	 * and a close sequence ended without an exception. Sends 0x4C with T and reads four reply
	 * fields, so a shorter reply throws an index exception; fields after the first are stored but
	 * play no part in the result.
	 */
	public boolean checkAndResolve() throws IOException, 
			FiscalPrinterException,IllegalArgumentException{
		boolean res=false;	//response container
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = opData+"T";
		opData = this.customCommand(0x4C, opData);
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);			
		
		response=new FiscalResponse(4);
		response.put("receiptIsOpened", split[0]);
		response.put("countOfRegisteredSales", split[1]);
		response.put("lastFiscalReceiptAmount", split[2]);
		response.put("lastFiscalReceiptTender", split[3]);
		// A first field of 0 means nothing to resolve, so the result is true; any value other than
		// 0 or 1 leaves it false.
		res=(toInt(response.get("receiptIsOpened"))==0);
		if(toInt(response.get("receiptIsOpened"))==1){
			// Acts only when the reply says 1 and status byte 2 bit 3 is set, the bit
			// getStatusBitEnStr describes as an open fiscal receipt; with the bit clear the result
			// stays false.
			if(this.getStatusBitBol(2, 3))
			{	try{command60Variant0Version0();}//close if open
	    		catch(FiscalPrinterException e){try{totalInCash();}catch(FiscalPrinterException f){}closeFiscalCheck();}
	    		// Reached after command60Variant0Version0 succeeds, or after its
	    		// FiscalPrinterException led to totalInCash, whose own rejection is ignored, and
	    		// then closeFiscalCheck. A failing closeFiscalCheck or any IOException propagates
	    		// instead of reaching here.
	    		res=true;
			}
		}
		return res;
	}	
	
	/**
	 * num1, num2 and num3 are joined with no separator, then a comma and type, and sent as 0x22:
	 * 1, 2, 3 and type 9 give 123,9. The reply must hold three comma-separated fields or an index
	 * exception follows.
	 */
	public FiscalResponse command34Variant0Version0(String num1,String num2, String num3,String type)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = opData+num1;
		opData = opData+num2;
		opData = opData+num3;
		opData = opData+",";
		opData = opData+type;
		opData = this.customCommand(0x22, opData);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(3);
		
		response.put("outputTrack1", split[0]);
		response.put("outputTrack2", split[1]);
		response.put("outputTrack3", split[2]);
		
		return response;
	}

	/**
	 * With checking on, type must be 1 or 2. The whole reply is stored as trackData only when it
	 * is longer than two characters; a reply of two characters or fewer gives a response with no
	 * keys.
	 */
	public FiscalResponse command35Variant0Version0(String type) throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String opData = "";
		if(getChkInputParams()){
			if(type==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(type.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(!equalsOne(type, "1","2")) throw new IllegalArgumentException("Wrong input data. Error number(-10504)");
		}
		opData = opData+type;
		opData = this.customCommand(0x23, opData);
		
		response=new FiscalResponse(1);
		if(opData.length()>2){
			response.put("trackData", opData.substring(0));}
		return response;
	}

	/**
	 * With checking on, text longer than 12 characters is rejected before anything is sent, so the
	 * cut to 12 only takes effect with checking off and auto-cut on, where a 14-character text
	 * loses its last two characters. With checking or auto-cut on a null text throws
	 * NullPointerException at length(); with both off it is sent as the text null.
	 */
	public FiscalResponse command41Variant0Version0(String opData) throws IOException, FiscalPrinterException,IllegalArgumentException{
		if(getChkInputParams())
		{if(opData.length()>12) throw new IllegalArgumentException("Wrong input data. Error number(-10502)");}
		opData = this.customCommand(0x29, getAutoCutInputParams()?(opData.length()>12)?""+opData.substring(0,12):""+opData:""+opData);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * Sends 0x29 with no data, the code command41Variant0Version0 sends with text.
	 */
	public FiscalResponse command41Variant0Version1()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String opData = "";
		opData = this.customCommand(0x29, opData);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * line1 and line2 are sent back to back with no separator under 0x2B; nothing is validated or
	 * cut, and the reply is ignored.
	 */
	public FiscalResponse command43Variant0Version0(String line1,String line2)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String opData = "";
		opData = opData+line1;
		opData = this.customCommand(0x2B, opData+line2);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	public FiscalResponse command43Variant0Version1(String line)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String opData = "";
		if(getChkInputParams()){
			if(line==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(line.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		}
		opData = opData+"I";
		opData = opData+line;
		opData = this.customCommand(0x2B, opData);
		
		response=new FiscalResponse(1);
		if(opData.length()>2){
			response.put("OUTP_STR", opData.substring(0));}
		return response;
	}

	/**
	 * With checking on the value must parse to 1 through 99; the null and empty tests come first
	 * so toInt never sees those. The argument goes out unchanged under 0x2C and the reply is
	 * ignored.
	 */
	public FiscalResponse command44Variant0Version0(String opData) throws IOException, FiscalPrinterException,IllegalArgumentException{
		if(getChkInputParams()){
			if(opData==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(opData.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(toInt(opData)>99) throw new IllegalArgumentException("Wrong input data. Error number(-10511)");
			if(toInt(opData)<1) throw new IllegalArgumentException("Wrong input data. Error number(-10512)");
		}
		opData = this.customCommand(0x2C, ""+opData);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * Uses command 0x30, the same as openFiscalCheckWithDefaultValues, with ';' separated fields,
	 * for example "2;1234;5". With checking on, operatorCode must be 1 to 16, operatorPassword at
	 * most 99999999 and tillNumber at most 99999. The whole reply is stored.
	 */
	public FiscalResponse command48Variant0Version0(String operatorCode,String operatorPassword, String tillNumber)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response;
		
		String opData = "";
		if(getChkInputParams()){
		if(operatorCode==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(operatorCode.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		// Only operatorCode gets a lower bound; password and till number are tested against an
		// upper limit alone, after their null and empty tests.
		if(toInt(operatorCode)>16) throw new IllegalArgumentException("Wrong input data. Error number(-10511)");
		if(toInt(operatorCode)<1) throw new IllegalArgumentException("Wrong input data. Error number(-10512)");
		if(operatorPassword==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(operatorPassword.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(toInt(operatorPassword)>99999999) throw new IllegalArgumentException("Wrong input data. Error number(-10511)");
		if(tillNumber==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(tillNumber.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(toInt(tillNumber)>99999) throw new IllegalArgumentException("Wrong input data. Error number(-10511)");
		}
		opData = opData+operatorCode;
		opData = opData+";";
		opData = opData+operatorPassword;
		opData = opData+";";
		opData = this.customCommand(0x30, opData+tillNumber);
		response=new FiscalResponse(1);
		// Unlike openFiscalCheckWithDefaultValues, which sends the same code, no splitting is done
		// here, so any comma-separated fields stay together in FiscReceipt.
		response.put("FiscReceipt", opData);
		return response;
	}

	/**
	 * Both arguments must be one to six characters with checking on. With auto-cut on each is cut
	 * to six and they are joined by a comma, so abcdefgh and 12 become abcdef,12 when checking is
	 * off. opData1 is reused to hold the reply from 0x32.
	 */
	public FiscalResponse command50Variant0Version0(String opData1,String opData)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		String delim[]=new String[1];
		String[] split=null;
		
		if(getChkInputParams()){
			if(opData1==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(opData1.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(opData1.length()>6) throw new IllegalArgumentException("Wrong input data. Error number(-10502)");
			if(opData==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(opData.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(opData.length()>6) throw new IllegalArgumentException("Wrong input data. Error number(-10502)");
		}
		// opData1 is cut first, then used as the start of the joined data built from opData below.
		opData1 = getAutoCutInputParams()?(opData1.length()>6)?""+opData1.substring(0,6):""+opData1:""+opData1;
		opData = getAutoCutInputParams()?(opData.length()>6)?opData1+","+opData.substring(0,6):opData1+","+opData:opData1+","+opData;
		opData1 = this.customCommand(0x32, opData);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData1, delim);	
		
		// The first reply field holds a one-character result followed by tax rate A, and fields 1
		// to 8 follow in order, so the reply needs nine fields.
		response=new FiscalResponse(10);
		response.put("fResult", split[0].substring(0, 1));
		response.put("taxRateA", split[0].substring(1));
		response.put("taxRateB", split[1].substring(0));
		response.put("taxRateC", split[2].substring(0));
		response.put("taxRateD", split[3].substring(0));
		response.put("taxRateE", split[4].substring(0));
		response.put("taxRateF", split[5].substring(0));
		response.put("taxRateG", split[6].substring(0));
		response.put("taxRateH", split[7].substring(0));
		response.put("ddMMYY", split[8].substring(0));	
		
		return response;
	}

	/**
	 * Sends 0x33 with data 1, the int appended to an empty string. Variant1 adds a comma and a
	 * password, Variant2 a semicolon and a password; all three read the same eight reply fields as
	 * groups A to H.
	 */
	public FiscalResponse command51Variant0Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = opData+1;
		opData = this.customCommand(0x33, opData);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(8);
		response.put("sumTaxGroupA", split[0]);
		response.put("sumTaxGroupB", split[1]);
		response.put("sumTaxGroupC", split[2]);
		response.put("sumTaxGroupD", split[3]);
		response.put("sumTaxGroupE", split[4]);
		response.put("sumTaxGroupF", split[5]);
		response.put("sumTaxGroupG", split[6]);
		response.put("sumTaxGroupH", split[7]);
		
		return response;
	}

	/**
	 * With checking on the password must be non-empty; the data becomes 1, a comma, then the
	 * password.
	 */
	public FiscalResponse command51Variant1Version0(String password)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		String delim[]=new String[1];
		String[] split=null;
		
		if(getChkInputParams()){
			if(password==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(password.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		}
		String opData="";
		opData = opData+1;
		opData = opData+",";
		opData = this.customCommand(0x33, opData+password);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(8);
		response.put("sumTaxGroupA", split[0]);
		response.put("sumTaxGroupB", split[1]);
		response.put("sumTaxGroupC", split[2]);
		response.put("sumTaxGroupD", split[3]);
		response.put("sumTaxGroupE", split[4]);
		response.put("sumTaxGroupF", split[5]);
		response.put("sumTaxGroupG", split[6]);
		response.put("sumTaxGroupH", split[7]);		
		return response;
	}

	/**
	 * Same as Variant1Version0 but joins 1 and the password with a semicolon instead of a comma.
	 */
	public FiscalResponse command51Variant2Version0(String password)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		String delim[]=new String[1];
		String[] split=null;
		
		if(getChkInputParams()){
			if(password==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(password.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		}
		String opData="";
		opData = opData+1;
		opData = opData+";";
		opData = this.customCommand(0x33, opData+password);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(8);
		response.put("sumTaxGroupA", split[0]);
		response.put("sumTaxGroupB", split[1]);
		response.put("sumTaxGroupC", split[2]);
		response.put("sumTaxGroupD", split[3]);
		response.put("sumTaxGroupE", split[4]);
		response.put("sumTaxGroupF", split[5]);
		response.put("sumTaxGroupG", split[6]);
		response.put("sumTaxGroupH", split[7]);		
		return response;
	}

	/**
	 * With checking on, typeStr must be one of P, N, C, D, I, J or K. amount must parse as a
	 * number from 0 to 999999999. The data is type, "+", amount, so "P" and "12.50" give
	 * "P+12.50". The reply is split as in totalInCash.
	 */
	public FiscalResponse command53Variant0Version0(String typeStr,String amount)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		if(getChkInputParams()){
			if(typeStr==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(typeStr.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(!equalsOne(typeStr, "P","N","C","D","I","J","K")) throw new IllegalArgumentException("Wrong input data. Error number(-10504)");
			if(amount==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(amount.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(notDbl(amount)) throw new IllegalArgumentException("Wrong input data. Error number(-10505)");
			if(toDouble(amount)<0) throw new IllegalArgumentException("Wrong input data. Error number(-10507)");
			if(toDouble(amount)>999999999) throw new IllegalArgumentException("Wrong input data. Error number(-10506)");
		}
		String opData = "";
		opData = opData+typeStr;
		opData = opData+"+";
		opData = this.customCommand(0x35, opData+amount);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(2);
		response.put("paidCode", split[0].substring(0, 1));
		response.put("outputAmount", split[0].substring(1));	 
		
		return response;
	}

	/**
	 * Sends 0x38 like closeFiscalCheck but stores the whole reply without splitting.
	 */
	public FiscalResponse command56Variant0Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String opData = "";
		opData = this.customCommand(0x38, opData);
		
		response=new FiscalResponse(1);
		response.put("fiscalReceipt", opData);	
		return response;
	}

	/**
	 * Builds text, then the tax group code with no separator, then * and sign, and sends 0x3A:
	 * Milk, B and 2.50 give MilkB*2.50. Nothing is validated and the reply is ignored.
	 */
	public FiscalResponse command58Variant0Version0(String text,String taxGrCode, String sign)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String opData = "";
		opData = opData+text;
		opData = opData+taxGrCode;
		opData = opData+"*";
		opData = this.customCommand(0x3A, opData+sign);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * Same layout as Version0 with # and adds appended after sign.
	 */
	public FiscalResponse command58Variant0Version1(String text,String taxGrCode, String sign, String adds)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String opData = "";
		opData = opData+text;
		opData = opData+taxGrCode;
		opData = opData+"*";
		opData = opData+sign;
		opData = opData+"#";
		opData = this.customCommand(0x3A, opData+adds);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * Adds a comma and percent after sign, so Milk, B, 2.50 and -10 give MilkB*2.50,-10.
	 */
	public FiscalResponse command58Variant1Version0(String text,String taxGrCode, String sign, String percent)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String opData = "";
		opData = opData+text;
		opData = opData+taxGrCode;
		opData = opData+"*";
		opData = opData+sign;
		opData = opData+",";
		opData = this.customCommand(0x3A, opData+percent);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * The percent layout of Variant1Version0 followed by # and adds.
	 */
	public FiscalResponse command58Variant1Version1(String text,String taxGrCode, String sign, String percent, String adds)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String opData = "";
		opData = opData+text;
		opData = opData+taxGrCode;
		opData = opData+"*";
		opData = opData+sign;
		opData = opData+",";
		opData = opData+percent;
		opData = opData+"#";
		opData = this.customCommand(0x3A, opData+adds);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * Uses a semicolon before num where Variant1 uses a comma before percent: Milk, B, 2.50 and 3
	 * give MilkB*2.50;3.
	 */
	public FiscalResponse command58Variant2Version0(String text,String taxGrCode, String sign, String num)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String opData = "";
		opData = opData+text;
		opData = opData+taxGrCode;
		opData = opData+"*";
		opData = opData+sign;
		opData = opData+";";
		opData = this.customCommand(0x3A, opData+num);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * The semicolon layout of Variant2Version0 followed by # and adds; the fourth argument takes
	 * the place num has in Version0.
	 */
	public FiscalResponse command58Variant2Version1(String text,String taxGrCode, String sign, String percent, String adds)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String opData = "";
		opData = opData+text;
		opData = opData+taxGrCode;
		opData = opData+"*";
		opData = opData+sign;
		opData = opData+";";
		opData = opData+percent;
		opData = opData+"#";
		opData = this.customCommand(0x3A, opData+adds);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * Sends 0x3C with no data; checkAndResolve calls it as the first step of closing an open
	 * receipt.
	 */
	public FiscalResponse command60Variant0Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String opData = "";
		opData = this.customCommand(0x3C, opData);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * With auto-cut on, level is cut to eight characters before 0x3D is sent; there is no checking
	 * block, so with auto-cut on a null level throws NullPointerException.
	 */
	public FiscalResponse command61Variant0Version0(String level)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		String opData = "";
		opData = this.customCommand(0x3D, getAutoCutInputParams()?(level.length()>8)?""+level.substring(0,8):""+level:""+level);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * Sends 0x3E and returns the raw reply as fpAnswer.
	 */
	public FiscalResponse command62Variant0Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		//OutputDataSplit:
		String opData = "";
		opData = this.customCommand(0x3E, opData);
		response=new FiscalResponse(1);
		response.put("fpAnswer", opData);
		return response;
	}

	/**
	 * The first reply field is a one-character error code followed by the receipt count; ten
	 * fields are read in all, the last being the closure date.
	 */
	public FiscalResponse command64Variant0Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = this.customCommand(0x40, opData);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(11);
		response.put("errorCode", split[0].substring(0,1));		
		response.put("receiptCount", split[0].substring(1));
		response.put("totalSumInTaxGroupA", split[1].substring(0));
		response.put("totalSumInTaxGroupB", split[2].substring(0));
		response.put("totalSumInTaxGroupC", split[3].substring(0));
		response.put("totalSumInTaxGroupD", split[4].substring(0));
		response.put("totalSumInTaxGroupE", split[5].substring(0));
		response.put("totalSumInTaxGroupF", split[6].substring(0));
		response.put("totalSumInTaxGroupG", split[7].substring(0));
		response.put("totalSumInTaxGroupH", split[8].substring(0));
		response.put("closureDate", split[9].substring(0));	
		return response;
	}

	/**
	 * Sends 0x41 and maps eight comma-separated reply fields to tax groups A to H in order.
	 */
	public FiscalResponse command65Variant0Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = this.customCommand(0x41, opData);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(8);
		response.put("totalSumInTaxGroupA", split[0]);
		response.put("totalSumInTaxGroupB", split[1]);
		response.put("totalSumInTaxGroupC", split[2]);
		response.put("totalSumInTaxGroupD", split[3]);
		response.put("totalSumInTaxGroupE", split[4]);
		response.put("totalSumInTaxGroupF", split[5]);
		response.put("totalSumInTaxGroupG", split[6]);
		response.put("totalSumInTaxGroupH", split[7]);
		
		return response;
	}

	/**
	 * d and m are joined with no separator and sent as 0x42; the reply must give two fields.
	 */
	public FiscalResponse command66Variant0Version0(String d, String m)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = this.customCommand(0x42, opData+d+m);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(2);
		response.put("baseIndex", split[0]);
		response.put("receiptIndex", split[1]);
		
		return response;
	}

	/**
	 * Sends baseIndex and receiptIndex joined by a comma under 0x43 and stores the whole reply.
	 */
	public FiscalResponse command67Variant0Version0(String baseIndex,String receiptIndex)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String opData = "";
		opData = opData+baseIndex;
		opData = opData+",";
		opData = this.customCommand(0x43, opData+receiptIndex);
		
		response=new FiscalResponse(1);
		response.put("errorCode", opData);
		
		return response;
	}

	/**
	 * Sends 0x44 and keeps the whole reply, which is not split.
	 */
	public FiscalResponse command68Variant0Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String opData = "";
		opData = this.customCommand(0x44, opData);
		
		//OutputDataSplit:
		//NO split
		response=new FiscalResponse(1);
		response.put("freeLogicalNumbers", opData);
		
		return response;
	}

	/**
	 * arg1, arg2 and reportType are joined with no separators under 0x45; nine reply fields are
	 * read, the closure number and then groups A to H.
	 */
	public FiscalResponse command69Variant0Version0(String arg1,String arg2, String reportType)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		String delim[]=new String[1];
		String[] split=null;
		String opData = "";
		opData = opData+arg1;
		opData = opData+arg2;
		opData = this.customCommand(0x45, opData+reportType);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(9);
		response.put("closureNumber", split[0]);
		response.put("totalSumInTaxGroupA", split[1]);
		response.put("totalSumInTaxGroupB", split[2]);
		response.put("totalSumInTaxGroupC", split[3]);
		response.put("totalSumInTaxGroupD", split[4]);
		response.put("totalSumInTaxGroupE", split[5]);
		response.put("totalSumInTaxGroupF", split[6]);
		response.put("totalSumInTaxGroupG", split[7]);
		response.put("totalSumInTaxGroupH", split[8]);
		
		return response;
	}

	/**
	 * The first of the four reply fields is stored under the key erroCode, spelled as it stands,
	 * so callers must look it up by that key.
	 */
	public FiscalResponse command70Variant0Version0(String paidCode)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = this.customCommand(0x46, opData+paidCode);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(4);
		response.put("erroCode", split[0]);
		response.put("cashSum", split[1]);
		response.put("interiorCreditSum", split[2]);
		response.put("interiorDebitSum", split[3]);
		
		return response;
	}

	/**
	 * Sends 0x47 with no data and ignores the reply.
	 */
	public FiscalResponse command71Variant0Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String opData = "";
		opData = this.customCommand(0x47, opData);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * Sends type, fromDt and toDt joined by commas under 0x48; the whole reply is stored as
	 * errorCode.
	 */
	public FiscalResponse command72Variant0Version0(String type,String fromDt, String toDt)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String opData = "";
		opData = opData+type;
		opData = opData+",";
		opData = opData+fromDt;		
		opData = opData+",";
		opData = this.customCommand(0x48, opData+toDt);
		
		response=new FiscalResponse(1);
		response.put("errorCode", opData);	
		return response;
	}

	/**
	 * fromDt and toDt are joined with no separator, then a comma and perc, so d1, d2 and 5 give
	 * d1d2,5 under 0x49.
	 */
	public FiscalResponse command73Variant0Version0(String fromDt, String toDt, String perc)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String opData = "";
		opData = opData+fromDt;
		opData = opData+toDt;
		opData = opData+",";
		opData = this.customCommand(0x49, opData+perc);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * Sends 0x4C with mode, the code checkAndResolve sends with T, and reads the same four reply
	 * positions under different keys.
	 */
	public FiscalResponse command76Variant0Version0(String mode)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = this.customCommand(0x4C, opData+mode);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(4);
		response.put("openedReceipt", split[0]);
		response.put("salesNumber", split[1]);
		response.put("lastFiscalReceiptSum", split[2]);
		response.put("tenderedSum", split[3]);
		
		return response;
	}

	/**
	 * With auto-cut on each argument is cut to six characters before they are joined by a comma;
	 * trailer is reused to hold that data before 0x4F is sent. There is no checking block, so with
	 * auto-cut on a null argument throws NullPointerException.
	 */
	public FiscalResponse command79Variant0Version0(String opData,String trailer)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String opData_1="";
		opData_1 = getAutoCutInputParams()?(opData.length()>6)?""+opData.substring(0,6):""+opData:""+opData;
		opData_1 = opData_1+",";
		trailer = getAutoCutInputParams()?(trailer.length()>6)?opData_1+trailer.substring(0,6):opData_1+trailer:opData_1+trailer;
		opData_1 = this.customCommand(0x4F, trailer);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * Sends text unchanged under 0x50 and ignores the reply.
	 */
	public FiscalResponse command80Variant0Version0(String text)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String opData = "";
		opData = this.customCommand(0x50, opData+text);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * Sends num, text, taxGroup and modifier joined by commas under 0x52.
	 */
	public FiscalResponse command82Variant0Version0(String num,String text,String taxGroup, String modifier)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String opData = "";
		opData = opData+num;
		opData = opData+",";
		opData = opData+text;
		opData = opData+",";
		opData = opData+taxGroup;
		opData = opData+",";
		opData = this.customCommand(0x52, opData+modifier);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * With checking on, pluAddress must be 0 to 3 and tabCode exactly "0", and enabledTaxesArray
	 * and taxGroupB to taxGroupH must be numeric. Data is ten comma-separated fields. The reply
	 * must hold ten fields.
	 */
	public FiscalResponse command83Variant0Version0(String pluAddress,String tabCode, String enabledTaxesArray, 
			String taxGroupB, String taxGroupC, String taxGroupD, String taxGroupE, String taxGroupF, String taxGroupG, String taxGroupH)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		String delim[]=new String[1];
		String[] split=null;
		if(this.getChkInputParams()){
		if(pluAddress==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(pluAddress.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(toInt(pluAddress)<0) throw new IllegalArgumentException("Wrong input data. Error number(-10512)");
		if(toInt(pluAddress)>3) throw new IllegalArgumentException("Wrong input data. Error number(-10511)");
		if(tabCode==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(tabCode.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(!equalsOne(tabCode,"0")) throw new IllegalArgumentException("Wrong input data. Error number(-10504)");
		if(enabledTaxesArray==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(enabledTaxesArray.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(notDbl(enabledTaxesArray)) throw new IllegalArgumentException("Wrong input data. Error number(-10505)");
		if(taxGroupB==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(taxGroupB.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(notDbl(taxGroupB)) throw new IllegalArgumentException("Wrong input data. Error number(-10505)");
		if(taxGroupC==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(taxGroupC.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(notDbl(taxGroupC)) throw new IllegalArgumentException("Wrong input data. Error number(-10505)");
		if(taxGroupD==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(taxGroupD.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(notDbl(taxGroupD)) throw new IllegalArgumentException("Wrong input data. Error number(-10505)");
		if(taxGroupE==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(taxGroupE.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(notDbl(taxGroupE)) throw new IllegalArgumentException("Wrong input data. Error number(-10505)");
		if(taxGroupF==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(taxGroupF.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(notDbl(taxGroupF)) throw new IllegalArgumentException("Wrong input data. Error number(-10505)");
		if(taxGroupG==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(taxGroupG.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(notDbl(taxGroupG)) throw new IllegalArgumentException("Wrong input data. Error number(-10505)");
		if(taxGroupH==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(taxGroupH.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(notDbl(taxGroupH)) throw new IllegalArgumentException("Wrong input data. Error number(-10505)");
		}
		String opData = "";
		opData = opData+pluAddress;
		opData = opData+",";
		opData = opData+tabCode;
		opData = opData+",";
		opData = opData+enabledTaxesArray;
		opData = opData+",";
		opData = opData+taxGroupB;
		opData = opData+",";
		opData = opData+taxGroupC;
		opData = opData+",";
		opData = opData+taxGroupD;
		opData = opData+",";
		opData = opData+taxGroupE;
		opData = opData+",";
		opData = opData+taxGroupF;		
		opData = opData+",";
		opData = opData+taxGroupG;		
		opData = opData+",";
		opData = this.customCommand(0x53, opData+taxGroupH);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		// The ten reply fields are read by position; fields 0 and 1 are stored as outMultiplier
		// and outDecimals even though the first two inputs are the address and tab code.
		FiscalResponse response=new FiscalResponse(10);
		response.put("outMultiplier", split[0]);
		response.put("outDecimals", split[1]);
		response.put("outEnabledTaxesArray", split[2]);
		response.put("outTaxGroupB", split[3]);
		response.put("outTaxGroupC", split[4]);
		response.put("outTaxGroupD", split[5]);
		response.put("outTaxGroupE", split[6]);
		response.put("outTaxGroupF", split[7]);
		response.put("outTaxGroupG", split[8]);
		response.put("outTaxGroupH", split[9]);		
		
		return response;
	}

	/**
	 * Sends 0x53 with no data and reads the same ten reply positions as Variant0.
	 */
	public FiscalResponse command83Variant1Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = this.customCommand(0x53, opData);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);		
		
		FiscalResponse response=new FiscalResponse(10);
		response.put("outMultiplier", split[0]);
		response.put("outDecimals", split[1]);
		response.put("outEnabledTaxesArray", split[2]);
		response.put("outTaxGroupB", split[3]);
		response.put("outTaxGroupC", split[4]);
		response.put("outTaxGroupD", split[5]);
		response.put("outTaxGroupE", split[6]);
		response.put("outTaxGroupF", split[7]);
		response.put("outTaxGroupG", split[8]);
		response.put("outTaxGroupH", split[9]);		
		
		return response;
	}

	/**
	 * With checking on, num must be one of I, J or K and text at most 20 characters. The data is
	 * num, a comma, then text, so J and Card give J,Card; only the first character of the reply is
	 * kept.
	 */
	public FiscalResponse command85Variant0Version0(String num,String text)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		if(this.getChkInputParams()){
			if(num==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(num.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(num.length()>1) throw new IllegalArgumentException("Wrong input data. Error number(-10502)");
			if(!equalsOne(num, "I","J","K")) throw new IllegalArgumentException("Wrong input data. Error number(-10504)");
			if(text==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(text.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(text.length()>20) throw new IllegalArgumentException("Wrong input data. Error number(-10502)");
		}
		String opData = "";
		// With auto-cut on, num keeps only its first character and text its first 20; with
		// checking on these cuts never trigger because longer values are rejected first.
		opData = getAutoCutInputParams()?(num.length()>1)?""+num.substring(0,1):""+num:""+num;
		opData = opData+",";
		opData = this.customCommand(0x55, getAutoCutInputParams()?(text.length()>20)?opData+text.substring(0,20):opData+text:opData+text);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(1);
		response.put("errorCode", split[0].substring(0, 1));	
		
		return response;
	}

	/**
	 * Sends the single letter alone under 0x55 and returns the whole reply as paymentName;
	 * Variant0 sends the same code with a comma and text.
	 */
	public FiscalResponse command85Variant1Version0(String num)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		if(this.getChkInputParams()){
			if(num==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(num.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(num.length()>1) throw new IllegalArgumentException("Wrong input data. Error number(-10502)");
			if(!equalsOne(num, "I","J","K")) throw new IllegalArgumentException("Wrong input data. Error number(-10504)");
		}
		String opData = "";
		opData = this.customCommand(0x55,getAutoCutInputParams()?(num.length()>1)?""+num.substring(0,1):""+num:""+num);
		response=new FiscalResponse(1);
		response.put("paymentName", opData);	
		return response;
	}

	/**
	 * Sends T under 0x56 and keeps the whole reply.
	 */
	public FiscalResponse command86Variant0Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String opData = "";
		opData = this.customCommand(0x56, opData+"T");
		
		//OutputDataSplit:
		//no split
		response=new FiscalResponse(1);
		response.put("lastRecordDateTime", opData);
		return response;
	}

	/**
	 * Each of the two fields loses its first character, so a reply x45,y12 gives 45 and 12; an
	 * empty field throws StringIndexOutOfBoundsException and a reply with one field throws an
	 * index exception.
	 */
	public FiscalResponse command89Variant0Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		String delim[]=new String[1];
		String[] split=null;
		String opData = "";
		opData = this.customCommand(0x59, opData);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(2);
		response.put("headTemperature", split[0].substring(1));
		response.put("batteryVoltage", split[1].substring(1));	
		
		return response;
	}

	/**
	 * Sends the same request as detectDevice, since 0x5A is 90, and splits on comma and space, but
	 * reads all eight fields with no length checks, so a shorter reply throws an index exception
	 * where detectDevice would skip the key.
	 */
	public FiscalResponse command90Variant0Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		String delim[]=new String[2];
		String[] split=null;
		
		String opData = "";
		opData = this.customCommand(0x5A, opData+"1");
		
		//OutputDataSplit:
		delim=new String[2];
		delim[0]=",";
		delim[1]=" ";
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(8);
		response.put("printerName", split[0]);
		response.put("firmwareVersion", split[1]);
		response.put("firmwareDate", split[2]);
		response.put("firmwareTime", split[3]);
		response.put("checkSum", split[4]);
		response.put("switchesArray", split[5]);
		response.put("serialNumber", split[6]);
		response.put("fiscalModuleNumber", split[7]);
		
		return response;
	}

	/**
	 * With checking on, date must be exactly 10 characters and time 8 to 10; the data is date, a
	 * comma, then time. The reply is split on comma, semicolon, newline, tab and space, and only
	 * its first two parts are kept.
	 */
	public FiscalResponse command91Variant0Version0(String date,String time)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		if(getChkInputParams())
		{if(date==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(date.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(date.length()>10) throw new IllegalArgumentException("Wrong input data. Error number(-10502)");
		if(date.length()<10) throw new IllegalArgumentException("Wrong input data. Error number(-10503)");
		if(time==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(time.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(time.length()>10) throw new IllegalArgumentException("Wrong input data. Error number(-10502)");
		if(time.length()<8) throw new IllegalArgumentException("Wrong input data. Error number(-10503)");}
		String delim[]=new String[5];
		String[] split=null;
		String opData = "";
		// The cut to 10 only takes effect with checking off, because longer values are rejected
		// first when it is on.
		opData = getAutoCutInputParams()?(date.length()>10)?""+date.substring(0,10):""+date:""+date;
		opData = opData+",";
		opData = this.customCommand(0x5B, getAutoCutInputParams()?(time.length()>10)?opData+time.substring(0,10):opData+time:opData+time);
		//OutputDataSplit:
		delim=new String[5];
		delim[0]=",";
		delim[1]=";";
		delim[2]="\n";
		delim[3]="\t";
		delim[4]=" ";
		split=super.split(opData, delim);
		FiscalResponse response=new FiscalResponse(2);
		response.put("errorCode", split[0]);
		response.put("countryName", split[1]);	
		return response;
	}

	/**
	 * option must be 1 or 2 with checking on and is sent alone under 0x5C.
	 */
	public FiscalResponse command92Variant0Version0(String option)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		if(this.getChkInputParams()){
			if(option==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(option.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(!equalsOne(option, "1","2")) throw new IllegalArgumentException("Wrong input data. Error number(-10504)");
		}
		String opData = "";
		opData = this.customCommand(0x5C, opData+option);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * prefix is never checked or cut; firstText and secondText are limited to six characters each,
	 * so P, abc and def give Pabc,def under 0x5E.
	 */
	public FiscalResponse command94Variant0Version0(String prefix,String firstText, String secondText)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		if(this.getChkInputParams()){
			if(firstText==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(firstText.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(firstText.length()>6) throw new IllegalArgumentException("Wrong input data. Error number(-10502)");
			if(secondText==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(secondText.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(secondText.length()>6) throw new IllegalArgumentException("Wrong input data. Error number(-10502)");
		}
		String opData = "";
		opData = opData+prefix;
		// prefix is added before the cut, so it does not count toward the six characters kept of
		// firstText.
		opData = getAutoCutInputParams()?(firstText.length()>6)?opData+firstText.substring(0,6):opData+firstText:opData+firstText;
		opData = opData+",";
		opData = this.customCommand(0x5E, getAutoCutInputParams()?(secondText.length()>6)?opData+secondText.substring(0,6):opData+secondText:opData+secondText);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * Both numbers must pass notInt with checking on and are sent as factoryNumber, a comma,
	 * vatRegNumber under 0x5F.
	 */
	public FiscalResponse command95Variant0Version0(String factoryNumber,String vatRegNumber)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		if(getChkInputParams()){
			if(factoryNumber==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(factoryNumber.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(notInt(factoryNumber)) throw new IllegalArgumentException("Wrong input data. Error number(-10510)");
			if(vatRegNumber==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(vatRegNumber.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(notInt(vatRegNumber)) throw new IllegalArgumentException("Wrong input data. Error number(-10510)");
		}
		String opData = "";
		opData = opData+factoryNumber;
		opData = opData+",";
		opData = this.customCommand(0x5F, opData+vatRegNumber);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * Sends 0x61 and reads eight reply fields as tax groups A to H.
	 */
	public FiscalResponse command97Variant0Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = this.customCommand(0x61, opData);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(8);
		response.put("taxGroupA", split[0]);
		response.put("taxGroupB", split[1]);
		response.put("taxGroupC", split[2]);
		response.put("taxGroupD", split[3]);
		response.put("taxGroupE", split[4]);
		response.put("taxGroupF", split[5]);
		response.put("taxGroupG", split[6]);
		response.put("taxGroupH", split[7]);
		
		return response;
	}

	/**
	 * With checking on, remark must be 8 to 14 characters; with checking off and auto-cut on it is
	 * only cut to 14, with no minimum.
	 */
	public FiscalResponse command98Variant0Version0(String remark)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		if(getChkInputParams()){
			if(remark==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(remark.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(remark.length()>14) throw new IllegalArgumentException("Wrong input data. Error number(-10502)");
			if(remark.length()<8) throw new IllegalArgumentException("Wrong input data. Error number(-10503)");
		}
		String opData = "";
		opData = this.customCommand(0x62, getAutoCutInputParams()?(remark.length()>14)?""+opData+remark.substring(0,14):""+opData+remark:""+opData+remark);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * Sends 0x63 and keeps the whole reply.
	 */
	public FiscalResponse command99Variant0Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		//OutputDataSplit:
		//no split
		String opData = "";
		opData = this.customCommand(0x63, opData);
		
		response=new FiscalResponse(1);
		response.put("taxRegistrationNumber", opData);
		return response;
	}

	/**
	 * With checking on, operatorCode must parse to 1 through 16, and operatorPassword and
	 * fiscalMemoryNumber must each be 4 to 8 characters. The data is the three values joined by
	 * commas: 3, 1234 and 56789 give 3,1234,56789 under 0x65.
	 */
	public FiscalResponse command101Variant0Version0(String operatorCode,String operatorPassword, String fiscalMemoryNumber)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		if(this.getChkInputParams()){
			if(operatorCode==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(operatorCode.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(toInt(operatorCode)>16) throw new IllegalArgumentException("Wrong input data. Error number(-10511)");
			if(toInt(operatorCode)<1) throw new IllegalArgumentException("Wrong input data. Error number(-10512)");
			if(operatorPassword==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(operatorPassword.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(operatorPassword.length()>8) throw new IllegalArgumentException("Wrong input data. Error number(-10502)");
			if(operatorPassword.length()<4) throw new IllegalArgumentException("Wrong input data. Error number(-10503)");
			if(fiscalMemoryNumber==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(fiscalMemoryNumber.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(fiscalMemoryNumber.length()>8) throw new IllegalArgumentException("Wrong input data. Error number(-10502)");
			if(fiscalMemoryNumber.length()<4) throw new IllegalArgumentException("Wrong input data. Error number(-10503)");
		}
		String opData = "";
		opData = opData+operatorCode;
		opData = opData+",";
		// The cuts to 8 only matter with checking off; operatorCode is never cut.
		opData = getAutoCutInputParams()?(operatorPassword.length()>8)?opData+operatorPassword.substring(0,8):opData+operatorPassword:opData+operatorPassword;
		opData = opData+",";
		opData = this.customCommand(0x65, getAutoCutInputParams()?(fiscalMemoryNumber.length()>8)?opData+fiscalMemoryNumber.substring(0,8):opData+fiscalMemoryNumber:opData+fiscalMemoryNumber);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * Same as command101Variant0Version0 but sent as 0x66, and fiscalMemoryNumber may be up to 24
	 * characters with no minimum length.
	 */
	public FiscalResponse command102Variant0Version0(String operatorCode,String operatorPassword, String fiscalMemoryNumber)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		if(getChkInputParams()){
			if(operatorCode==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(operatorCode.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(toInt(operatorCode)>16) throw new IllegalArgumentException("Wrong input data. Error number(-10511)");
			if(toInt(operatorCode)<1) throw new IllegalArgumentException("Wrong input data. Error number(-10512)");
			if(operatorPassword==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(operatorPassword.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(operatorPassword.length()>8) throw new IllegalArgumentException("Wrong input data. Error number(-10502)");
			if(operatorPassword.length()<4) throw new IllegalArgumentException("Wrong input data. Error number(-10503)");
			if(fiscalMemoryNumber==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(fiscalMemoryNumber.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(fiscalMemoryNumber.length()>24) throw new IllegalArgumentException("Wrong input data. Error number(-10502)");}
		String opData = "";
		opData = opData+operatorCode;
		opData = opData+",";
		opData = getAutoCutInputParams()?(operatorPassword.length()>8)?opData+operatorPassword.substring(0,8):opData+operatorPassword:opData+operatorPassword;
		opData = opData+",";
		// fiscalMemoryNumber is cut to 24 here, not 8 as in command101Variant0Version0.
		opData = this.customCommand(0x66, getAutoCutInputParams()?(fiscalMemoryNumber.length()>24)?opData+fiscalMemoryNumber.substring(0,24):opData+fiscalMemoryNumber:opData+fiscalMemoryNumber);		
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * The first of nine reply fields is saleVoidIsPossible, then tax groups A to H.
	 */
	public FiscalResponse command103Variant0Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = this.customCommand(0x67, opData);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(9);
		response.put("saleVoidIsPossible", split[0]);
		response.put("taxGroupA", split[1]);
		response.put("taxGroupB", split[2]);
		response.put("taxGroupC", split[3]);
		response.put("taxGroupD", split[4]);
		response.put("taxGroupE", split[5]);
		response.put("taxGroupF", split[6]);
		response.put("taxGroupG", split[7]);
		response.put("taxGroupH", split[8]);
		
		return response;
	}

	/**
	 * Sends 0x69 with no data and ignores the reply.
	 */
	public FiscalResponse command105Variant0Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String opData = "";
		opData = this.customCommand(0x69, opData);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	public FiscalResponse command107Variant0Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = this.customCommand(0x6B, opData+"I");
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(3);
		response.put("totalArticleCount", split[0]);
		response.put("programmedArticleCount", split[1]);
		response.put("maximumNameLength", split[2]);
		return response;
	}

	/**
	 * Sends P, then pluCode and nameRU with no separator, a comma, taxGroup, a comma, nameAL, a
	 * comma, nameSRB and quantity with no separator, a comma and price. Nothing is validated, and
	 * the whole reply is stored as errorCode.
	 */
	public FiscalResponse command107Variant1Version0(String pluCode,String nameRU, String taxGroup, 
			String nameAL,String nameSRB, String quantity, String price)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		String opData = "";
		opData = opData+"P";
		opData = opData+pluCode;
		opData = opData+nameRU;
		opData = opData+",";
		opData = opData+taxGroup;
		opData = opData+",";
		opData = opData+nameAL;
		opData = opData+",";
		opData = opData+nameSRB;
		opData = opData+quantity;
		opData = opData+",";
		opData = this.customCommand(0x6B, opData+price);
		//OutputDataSplit:
		//no split
		response=new FiscalResponse(1);
		response.put("errorCode", opData);
		return response;
	}

	/**
	 * Sends lower-case p with the layout of Variant1Version0, then price2 and price3 each after a
	 * tab; two comma-separated reply fields are read.
	 */
	public FiscalResponse command107Variant1Version1(String pluCode,String nameRU, String taxGroup, 
			String nameAL,String nameSRB, String quantity, String price, String price2, String price3)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = opData+"p";
		opData = opData+pluCode;
		opData = opData+nameRU;
		opData = opData+",";
		opData = opData+taxGroup;
		opData = opData+",";
		opData = opData+nameAL;
		opData = opData+",";
		opData = opData+nameSRB;
		opData = opData+quantity;
		opData = opData+",";
		opData = opData+price;
		opData = opData+"\t";
		opData = opData+price2;
		opData = opData+"\t";
		opData = this.customCommand(0x6B, opData+price3);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		FiscalResponse response=new FiscalResponse(2);
		response.put("errorCode", split[0]);
		response.put("freeItemsNumber", split[1]);
		return response;
	}

	/**
	 * Sends A, pluCode, a comma and price; the whole reply is stored.
	 */
	public FiscalResponse command107Variant2Version0(String pluCode,String price)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		//OutputDataSplit:
		//no split
		String opData = "";
		opData = opData+"A";
		opData = opData+pluCode;
		opData = opData+",";
		opData = this.customCommand(0x6B, opData+price);
		
		response=new FiscalResponse(1);
		response.put("errorCode", opData);
		return response;
	}

	/**
	 * Sends C, pluCode, a comma and value; the whole reply is stored.
	 */
	public FiscalResponse command107Variant3Version0(String pluCode,String value)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		//OutputDataSplit:
		//no split
		String opData = "";
		opData = opData+"C";
		opData = opData+pluCode;
		opData = opData+",";
		opData = this.customCommand(0x6B, opData+value);
		
		response=new FiscalResponse(1);
		response.put("errorCode", opData);	
		return response;
	}

	/**
	 * Sends the fixed data DA; Version1 sends D followed by a code and Version2 adds a comma and
	 * from.
	 */
	public FiscalResponse command107Variant4Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		String opData = "";
		opData = opData+"D";
		opData = opData+"A";
		opData = this.customCommand(0x6B, opData);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	public FiscalResponse command107Variant4Version1(String pluCode)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		String opData = "";
		opData = opData+"D";
		opData = opData+pluCode;
		opData = this.customCommand(0x6B, opData);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * Sends D, pluCode, a comma and from, and ignores the reply.
	 */
	public FiscalResponse command107Variant4Version2(String pluCode,String from)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		String opData = "";
		opData = opData+"D";
		opData = opData+pluCode;
		opData = opData+",";
		opData = this.customCommand(0x6B, opData+from);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * Sends R and pluCode, splits on comma and tab, and puts each field only if the reply holds
	 * it, so a short reply gives fewer keys instead of an exception. The first field splits at its
	 * first character, so 0123 gives errorCode 0 and pluCode 123; an empty first field still
	 * throws StringIndexOutOfBoundsException.
	 */
	public FiscalResponse command107Variant5Version0(String pluCode)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[2];
		String[] split=null;
		
		String opData = "";
		opData = this.customCommand(0x6B, opData+"R"+pluCode);
		
		//OutputDataSplit:
		delim=new String[2];
		delim[0]=",";
		delim[1]="\t";
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(11);
		if(split.length>0){
			response.put("errorCode", split[0].substring(0,1));		
			response.put("pluCode", split[0].substring(1));}
		if(split.length>1){
			response.put("taxGroup", split[1].substring(0));}
		if(split.length>2){
			response.put("groupNumber", split[2].substring(0));}
		if(split.length>3){
			response.put("singularPrice", split[3].substring(0));}
		if(split.length>4){
			response.put("accumulatedSum", split[4].substring(0));}
		if(split.length>5){
			response.put("soldQuantity", split[5].substring(0));}
		if(split.length>6){
			response.put("availableQuantity", split[6].substring(0));}
		if(split.length>7){
			response.put("englishItemName", split[7].substring(0));}
		if(split.length>8){
			response.put("albanianItemName", split[8].substring(0));}
		if(split.length>9){
			response.put("serbianItemName", split[9].substring(0));}
		return response;
	}

	/**
	 * Sends F and pluCode; unlike Variant5 it reads all ten fields without length checks, so a
	 * shorter reply throws an index exception. Version1 differs only in sending lower-case f.
	 */
	public FiscalResponse command107Variant6Version0(String pluCode)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[2];
		String[] split=null;
		
		String opData = "";
		opData = this.customCommand(0x6B, opData+"F"+pluCode);
		
		//OutputDataSplit:
		delim=new String[2];
		delim[0]=",";
		delim[1]="\t";
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(11);
		response.put("errorCode", split[0].substring(0,1));		
		response.put("pluCode", split[0].substring(1));
		response.put("taxGroup", split[1].substring(0));
		response.put("groupNumber", split[2].substring(0));
		response.put("singularPrice", split[3].substring(0));
		response.put("accumulatedSum", split[4].substring(0));
		response.put("soldQuantity", split[5].substring(0));
		response.put("availableQuantity", split[6].substring(0));
		response.put("englishItemName", split[7].substring(0));
		response.put("albanianItemName", split[8].substring(0));
		response.put("serbianItemName", split[9].substring(0));
		return response;
	}

	public FiscalResponse command107Variant6Version1(String pluCode)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[2];
		String[] split=null;
		
		String opData = "";
		opData = this.customCommand(0x6B, opData+"f"+pluCode);
		
		//OutputDataSplit:
		delim=new String[2];
		delim[0]=",";
		delim[1]="\t";
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(11);
		response.put("errorCode", split[0].substring(0,1));		
		response.put("pluCode", split[0].substring(1));
		response.put("taxGroup", split[1].substring(0));
		response.put("groupNumber", split[2].substring(0));
		response.put("singularPrice", split[3].substring(0));
		response.put("accumulatedSum", split[4].substring(0));
		response.put("soldQuantity", split[5].substring(0));
		response.put("availableQuantity", split[6].substring(0));
		response.put("englishItemName", split[7].substring(0));
		response.put("albanianItemName", split[8].substring(0));
		response.put("serbianItemName", split[9].substring(0));
		return response;
	}

	/**
	 * Sends L and pluCode with the same ten-field parsing as Variant6; Version1 sends lower-case
	 * l.
	 */
	public FiscalResponse command107Variant7Version0(String pluCode)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[2];
		String[] split=null;
		
		String opData = "";
		opData = this.customCommand(0x6B, opData+"L"+pluCode);
		
		//OutputDataSplit:
		delim=new String[2];
		delim[0]=",";
		delim[1]="\t";
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(11);
		response.put("errorCode", split[0].substring(0,1));		
		response.put("pluCode", split[0].substring(1));
		response.put("taxGroup", split[1].substring(0));
		response.put("groupNumber", split[2].substring(0));
		response.put("singularPrice", split[3].substring(0));
		response.put("accumulatedSum", split[4].substring(0));
		response.put("soldQuantity", split[5].substring(0));
		response.put("availableQuantity", split[6].substring(0));
		response.put("englishItemName", split[7].substring(0));
		response.put("albanianItemName", split[8].substring(0));
		response.put("serbianItemName", split[9].substring(0));
		return response;
	}

	public FiscalResponse command107Variant7Version1(String pluCode)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[2];
		String[] split=null;
		
		String opData = "";
		opData = this.customCommand(0x6B, opData+"l"+pluCode);
		
		//OutputDataSplit:
		delim=new String[2];
		delim[0]=",";
		delim[1]="\t";
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(11);
		response.put("errorCode", split[0].substring(0,1));		
		response.put("pluCode", split[0].substring(1));
		response.put("taxGroup", split[1].substring(0));
		response.put("groupNumber", split[2].substring(0));
		response.put("singularPrice", split[3].substring(0));
		response.put("accumulatedSum", split[4].substring(0));
		response.put("soldQuantity", split[5].substring(0));
		response.put("availableQuantity", split[6].substring(0));
		response.put("englishItemName", split[7].substring(0));
		response.put("albanianItemName", split[8].substring(0));
		response.put("serbianItemName", split[9].substring(0));
		return response;
	}

	/**
	 * Sends N with no code and parses ten fields like Variant6; Version1 sends lower-case n.
	 */
	public FiscalResponse command107Variant8Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[2];
		String[] split=null;
		
		String opData = "";
		opData = this.customCommand(0x6B, opData+"N");
		
		//OutputDataSplit:
		delim=new String[2];
		delim[0]=",";
		delim[1]="\t";
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(11);
		response.put("errorCode", split[0].substring(0,1));		
		response.put("pluCode", split[0].substring(1));
		response.put("taxGroup", split[1].substring(0));
		response.put("groupNumber", split[2].substring(0));
		response.put("singularPrice", split[3].substring(0));
		response.put("accumulatedSum", split[4].substring(0));
		response.put("soldQuantity", split[5].substring(0));
		response.put("availableQuantity", split[6].substring(0));
		response.put("englishItemName", split[7].substring(0));
		response.put("albanianItemName", split[8].substring(0));
		response.put("serbianItemName", split[9].substring(0));
		return response;
	}

	public FiscalResponse command107Variant8Version1()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[2];
		String[] split=null;
		
		String opData = "";
		opData = this.customCommand(0x6B, opData+"n");
		
		//OutputDataSplit:
		delim=new String[2];
		delim[0]=",";
		delim[1]="\t";
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(11);
		response.put("errorCode", split[0].substring(0,1));		
		response.put("pluCode", split[0].substring(1));
		response.put("taxGroup", split[1].substring(0));
		response.put("groupNumber", split[2].substring(0));
		response.put("singularPrice", split[3].substring(0));
		response.put("accumulatedSum", split[4].substring(0));
		response.put("soldQuantity", split[5].substring(0));
		response.put("availableQuantity", split[6].substring(0));
		response.put("englishItemName", split[7].substring(0));
		response.put("albanianItemName", split[8].substring(0));
		response.put("serbianItemName", split[9].substring(0));
		return response;
	}

	/**
	 * Sends X followed directly by pluCode; Version1 sends lower-case x, and both parse ten fields
	 * like Variant6.
	 */
	public FiscalResponse command107Variant9Version0(String pluCode)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[2];
		String[] split=null;
		
		String opData = "";
		opData = opData+"X";
		opData = this.customCommand(0x6B, opData+pluCode);
		
		//OutputDataSplit:
		delim=new String[2];
		delim[0]=",";
		delim[1]="\t";
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(11);
		response.put("errorCode", split[0].substring(0,1));		
		response.put("pluCode", split[0].substring(1));
		response.put("taxGroup", split[1].substring(0));
		response.put("groupNumber", split[2].substring(0));
		response.put("singularPrice", split[3].substring(0));
		response.put("accumulatedSum", split[4].substring(0));
		response.put("soldQuantity", split[5].substring(0));
		response.put("availableQuantity", split[6].substring(0));
		response.put("englishItemName", split[7].substring(0));
		response.put("albanianItemName", split[8].substring(0));
		response.put("serbianItemName", split[9].substring(0));
		return response;
	}

	public FiscalResponse command107Variant9Version1(String pluCode)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[2];
		String[] split=null;
		
		String opData = "";
		opData = opData+"x";
		opData = this.customCommand(0x6B, opData+pluCode);
		
		//OutputDataSplit:
		delim=new String[2];
		delim[0]=",";
		delim[1]="\t";
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(11);
		response.put("errorCode", split[0].substring(0,1));		
		response.put("pluCode", split[0].substring(1));
		response.put("taxGroup", split[1].substring(0));
		response.put("groupNumber", split[2].substring(0));
		response.put("singularPrice", split[3].substring(0));
		response.put("accumulatedSum", split[4].substring(0));
		response.put("soldQuantity", split[5].substring(0));
		response.put("availableQuantity", split[6].substring(0));
		response.put("englishItemName", split[7].substring(0));
		response.put("albanianItemName", split[8].substring(0));
		response.put("serbianItemName", split[9].substring(0));
		return response;
	}
	/**
	 * Sends Z, logicalPlu, a comma and groupNum; the reply is ignored.
	 */
	public FiscalResponse command107Variant10Version0(String logicalPlu,String groupNum)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		String opData = "";
		opData = opData+"Z";
		opData = opData+logicalPlu;
		opData = opData+",";
		opData = this.customCommand(0x6B, opData+groupNum);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * Sends 0x6D with data 1 and ignores the reply.
	 */
	public FiscalResponse command109Variant0Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String opData = "";
		opData = opData+1;
		opData = this.customCommand(0x6D, opData);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}	

	/**
	 * Reads eleven comma-separated fields in order, eight payment totals then three record and
	 * receipt numbers; a shorter reply throws an index exception.
	 */
	public FiscalResponse command110Variant0Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = this.customCommand(0x6E, opData);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(11);
		response.put("paidInCash", split[0]);
		response.put("paidWithCoupon", split[1]);
		response.put("paidWithDebitCard", split[2]);
		response.put("paidWithCheque", split[3]);
		response.put("paidInAdditionalPaymentType1", split[4]);
		response.put("paidInAdditionalPaymentType2", split[5]);
		response.put("paidInAdditionalPaymentType3", split[6]);
		response.put("paidInAdditionalPaymentType4", split[7]);
		response.put("currentFiscalRecordNumber", split[8]);
		response.put("nextFiscalReceiptNumber", split[9]);
		response.put("nextExchangeReceiptNumber", split[10]);
		
		return response;
	}

	/**
	 * With checking on, paidCode must be S or P, operationType an integer of at least 1,
	 * outputAmount an integer of at most 999999999 and newSum 1 to 99. paidCode and operationType
	 * are joined with no separator and the rest follow after commas: S, 2, 500 and 3 give S2,500,3
	 * under 0x6F.
	 */
	public FiscalResponse command111Variant0Version0(String paidCode,String operationType, String outputAmount, String newSum)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		if(this.getChkInputParams()){
			if(paidCode==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(paidCode.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(paidCode.length()>1) throw new IllegalArgumentException("Wrong input data. Error number(-10502)");
			if(!equalsOne(paidCode,"S","P")) throw new IllegalArgumentException("Wrong input data. Error number(-10504)");
			if(operationType==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(operationType.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(notInt(operationType)) throw new IllegalArgumentException("Wrong input data. Error number(-10510)");
			if(toInt(operationType)<1) throw new IllegalArgumentException("Wrong input data. Error number(-10512)");
			if(outputAmount==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(outputAmount.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(notInt(outputAmount)) throw new IllegalArgumentException("Wrong input data. Error number(-10510)");
			if(toInt(outputAmount)>999999999) throw new IllegalArgumentException("Wrong input data. Error number(-10511)");
			if(newSum==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(newSum.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(toInt(newSum)<1) throw new IllegalArgumentException("Wrong input data. Error number(-10512)");
			if(toInt(newSum)>99) throw new IllegalArgumentException("Wrong input data. Error number(-10511)");
		}
		String opData = "";
		// With auto-cut on paidCode keeps only its first character; the other fields are never
		// cut.
		opData = getAutoCutInputParams()?(paidCode.length()>1)?""+opData+paidCode.substring(0, 1):""+opData+paidCode:""+opData+paidCode;
		opData = opData+operationType;
		opData = opData+",";
		opData = opData+outputAmount;
		opData = opData+",";
		opData = this.customCommand(0x6F, opData+newSum);		
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * Same as Variant0 without the final comma and newSum: S, 2 and 500 give S2,500.
	 */
	public FiscalResponse command111Variant1Version0(String paidCode,String operationType, String outputAmount)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		if(this.getChkInputParams()){
			if(paidCode==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(paidCode.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(paidCode.length()>1) throw new IllegalArgumentException("Wrong input data. Error number(-10502)");
			if(!equalsOne(paidCode,"S","P")) throw new IllegalArgumentException("Wrong input data. Error number(-10504)");
			if(operationType==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(operationType.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(notInt(operationType)) throw new IllegalArgumentException("Wrong input data. Error number(-10510)");
			if(toInt(operationType)<1) throw new IllegalArgumentException("Wrong input data. Error number(-10512)");
			if(outputAmount==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(outputAmount.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(notInt(outputAmount)) throw new IllegalArgumentException("Wrong input data. Error number(-10510)");
			if(toInt(outputAmount)>999999999) throw new IllegalArgumentException("Wrong input data. Error number(-10511)");
		}
		String opData = "";
		opData = getAutoCutInputParams()?(paidCode.length()>1)?""+opData+paidCode.substring(0, 1):""+opData+paidCode:""+opData+paidCode;
		opData = opData+operationType;
		opData = opData+",";
		opData = this.customCommand(0x6F, opData+outputAmount);		
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * Sends only paidCode, S or P with checking on, under 0x6F.
	 */
	public FiscalResponse command111Variant2Version0(String paidCode)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		if(this.getChkInputParams()){
			if(paidCode==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(paidCode.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(paidCode.length()>1) throw new IllegalArgumentException("Wrong input data. Error number(-10502)");
			if(!equalsOne(paidCode,"S","P")) throw new IllegalArgumentException("Wrong input data. Error number(-10504)");
		}
		String opData = "";
		opData = this.customCommand(0x6F, getAutoCutInputParams()?(paidCode.length()>1)?""+opData+paidCode.substring(0, 1):""+opData+paidCode:""+opData+paidCode);		
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * With checking on, operatorCode must be an integer from 1 to 16. The reply is split on comma
	 * and semicolon into nine fields, the last being the operator name.
	 */
	public FiscalResponse command112Variant0Version0(String operatorCode)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		if(getChkInputParams())
		{if(operatorCode==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(operatorCode.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
		if(notInt(operatorCode)) throw new IllegalArgumentException("Wrong input data. Error number(-10510)");
		if(toInt(operatorCode)>16) throw new IllegalArgumentException("Wrong input data. Error number(-10511)");
		if(toInt(operatorCode)<1) throw new IllegalArgumentException("Wrong input data. Error number(-10512)");}
		String delim[]=new String[2];
		String[] split=null;
		String opData = "";
		opData = this.customCommand(0x70, ""+operatorCode);
		
		//OutputDataSplit:
		delim=new String[2];
		delim[0]=",";delim[1]=";";split=null;
		split=super.split(opData, delim);	
		
		// Nine fields are read by position, so a shorter reply throws an index exception; since
		// semicolon also splits, an operator name holding one is cut there.
		FiscalResponse response=new FiscalResponse(9);
		response.put("registeredSalesNumber", split[0]);
		response.put("totalAcumulatedSum", split[1]);
		response.put("discountsNumber", split[2]);
		response.put("totalDiscountsSum", split[3]);
		response.put("surchargesNumber", split[4]);
		response.put("totalSurchargesSum", split[5]);
		response.put("adjustmentsNumber", split[6]);		
		response.put("totalAdjustmentsSum", split[7]);	
		response.put("operatorName", split[8]);
		return response;
	}

	/**
	 * Sends 0x71 and keeps the whole reply as lastDocumentNumber.
	 */
	public FiscalResponse command113Variant0Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String opData = "";
		opData = this.customCommand(0x71, opData);
		
		//OutputDataSplit:
		//not required
		FiscalResponse response=new FiscalResponse(1);
		response.put("lastDocumentNumber", opData);
		return response;
	}

	/**
	 * Every command114 method sends num, a comma and a fixed type digit under 0x72, and the
	 * Version1 methods add a comma and setRst. This one sends type 0, so 5 becomes 5,0, and reads
	 * nine comma-separated fields.
	 */
	public FiscalResponse command114Variant0Version0(String num)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = opData+num;
		opData = opData+",";
		opData = this.customCommand(0x72, opData+"0");
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(9);
		response.put("errorCode", split[0]);
		response.put("fmDecimalsNumber", split[1]);
		response.put("decimals", split[2]);
		response.put("enabledTaxArray", split[3]);
		response.put("vatRateA", split[4]);
		response.put("vatRateB", split[5]);
		response.put("vatRateC", split[6]);
		response.put("vatRateD", split[7]);
		response.put("dateTime", split[8]);
		
		return response;
	}

	/**
	 * Type 1, so 5 becomes 5,1; eleven fields are read, two counts then totals A to H.
	 */
	public FiscalResponse command114Variant1Version0(String num)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = opData+num;
		opData = opData+",";
		opData = this.customCommand(0x72, opData+"1");
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(11);
		response.put("errorCode", split[0]);
		response.put("closureCount", split[1]);
		response.put("fiscalReceiptCount", split[2]);
		response.put("totalA", split[3]);
		response.put("totalB", split[4]);
		response.put("totalC", split[5]);
		response.put("totalD", split[6]);
		response.put("totalE", split[7]);
		response.put("totalF", split[8]);
		response.put("totalG", split[9]);
		response.put("totalH", split[10]);
		
		return response;
	}

	/**
	 * Same as Variant1Version0 with a comma and setRst added: 5 and 0 give 5,1,0.
	 */
	public FiscalResponse command114Variant1Version1(String num,String setRst)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = opData+num;
		opData = opData+",";
		opData = opData+"1";
		opData = opData+",";
		opData = this.customCommand(0x72, opData+setRst);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(11);
		response.put("errorCode", split[0]);
		response.put("closureCount", split[1]);
		response.put("fiscalReceiptCount", split[2]);
		response.put("totalA", split[3]);
		response.put("totalB", split[4]);
		response.put("totalC", split[5]);
		response.put("totalD", split[6]);
		response.put("totalE", split[7]);
		response.put("totalF", split[8]);
		response.put("totalG", split[9]);
		response.put("totalH", split[10]);
		
		return response;
	}

	/**
	 * Type 2, read as net sums A to H after the two counts.
	 */
	public FiscalResponse command114Variant2Version0(String num)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = opData+num;
		opData = opData+",";
		opData = this.customCommand(0x72, opData+"2");
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(11);
		response.put("errorCode", split[0]);
		response.put("closureCount", split[1]);
		response.put("fiscalReceiptCount", split[2]);
		response.put("netSumA", split[3]);
		response.put("netSumB", split[4]);
		response.put("netSumC", split[5]);
		response.put("netSumD", split[6]);
		response.put("netSumE", split[7]);
		response.put("netSumF", split[8]);
		response.put("netSumG", split[9]);
		response.put("netSumH", split[10]);
		
		return response;
	}

	public FiscalResponse command114Variant2Version1(String num,String setRst)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = opData+num;
		opData = opData+",";
		opData = opData+"2";
		opData = opData+",";
		opData = this.customCommand(0x72, opData+setRst);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(11);
		response.put("errorCode", split[0]);
		response.put("closureCount", split[1]);
		response.put("fiscalReceiptCount", split[2]);
		response.put("netSumA", split[3]);
		response.put("netSumB", split[4]);
		response.put("netSumC", split[5]);
		response.put("netSumD", split[6]);
		response.put("netSumE", split[7]);
		response.put("netSumF", split[8]);
		response.put("netSumG", split[9]);
		response.put("netSumH", split[10]);
		
		return response;
	}

	/**
	 * Type 3, read as VAT sums A to H after the two counts.
	 */
	public FiscalResponse command114Variant3Version0(String num)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = opData+num;
		opData = opData+",";
		opData = this.customCommand(0x72, opData+"3");
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(11);
		response.put("errorCode", split[0]);
		response.put("closureCount", split[1]);
		response.put("fiscalReceiptCount", split[2]);
		response.put("vatSumA", split[3]);
		response.put("vatSumB", split[4]);
		response.put("vatSumC", split[5]);
		response.put("vatSumD", split[6]);
		response.put("vatSumE", split[7]);
		response.put("vatSumF", split[8]);
		response.put("vatSumG", split[9]);
		response.put("vatSumH", split[10]);		
		
		return response;
	}

	public FiscalResponse command114Variant3Version1(String num,String setRst)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = opData+num;
		opData = opData+",";
		opData = opData+"3";
		opData = opData+",";
		opData = this.customCommand(0x72, opData+setRst);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(11);
		response.put("errorCode", split[0]);
		response.put("closureCount", split[1]);
		response.put("fiscalReceiptCount", split[2]);
		response.put("vatSumA", split[3]);
		response.put("vatSumB", split[4]);
		response.put("vatSumC", split[5]);
		response.put("vatSumD", split[6]);
		response.put("vatSumE", split[7]);
		response.put("vatSumF", split[8]);
		response.put("vatSumG", split[9]);
		response.put("vatSumH", split[10]);		
		
		return response;
	}

	/**
	 * Type 4 reads five fields, split only on commas, so dateTime keeps any spaces it holds.
	 */
	public FiscalResponse command114Variant4Version0(String num)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = opData+num;
		opData = opData+",";
		opData = this.customCommand(0x72, opData+"4");
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(5);
		response.put("errorCode", split[0]);
		response.put("closureNumber", split[1]);
		response.put("fmDecimalsRecord", split[2]);
		response.put("resetRecord", split[3]);
		response.put("dateTime", split[4]);
		
		return response;
	}

	/**
	 * Type 5 splits on comma, semicolon, newline, tab and space, so a dateTime holding a space is
	 * cut there and only its first part is kept as the eighth field.
	 */
	public FiscalResponse command114Variant5Version0(String num)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[5];
		String[] split=null;
		
		String opData = "";
		opData = opData+num;
		opData = opData+",";
		opData = this.customCommand(0x72, opData+"5");
		
		//OutputDataSplit:
		delim=new String[5];
		delim[0]=",";
		delim[1]=";";
		delim[2]="\n";
		delim[3]="\t";
		delim[4]=" ";
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(8);
		response.put("errorCode", split[0]);
		response.put("decimals", split[1]);
		response.put("enabledTaxArray", split[2]);
		response.put("vatRateA", split[3]);
		response.put("vatRateB", split[4]);
		response.put("vatRateC", split[5]);
		response.put("vatRateD", split[6]);
		response.put("dateTime", split[7]);
		
		return response;
	}

	/**
	 * Type 6 splits on the same five delimiters and keeps only the first two parts.
	 */
	public FiscalResponse command114Variant6Version0(String num)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[5];
		String[] split=null;
		
		String opData = "";
		opData = opData+num;
		opData = opData+",";
		opData = this.customCommand(0x72, opData+"6");
		
		//OutputDataSplit:
		delim=new String[5];
		delim[0]=",";
		delim[1]=";";
		delim[2]="\n";
		delim[3]="\t";
		delim[4]=" ";
		split=super.split(opData, delim);			
		
		response=new FiscalResponse(2);
		response.put("errorCode", split[0]);
		response.put("dateTime", split[1]);	
		
		return response;
	}

	/**
	 * With checking on, num must be 0 to 95 and group non-empty; the data is num, a comma and
	 * group under 0x73.
	 */
	public FiscalResponse command115Variant0Version0(String num,String group)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		if(this.getChkInputParams()){
			if(num==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(num.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(toInt(num)>95) throw new IllegalArgumentException("Wrong input data. Error number(-10511)");
			if(toInt(num)<0) throw new IllegalArgumentException("Wrong input data. Error number(-10512)");
			if(group==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(group.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");}
		String opData = "";
		opData = opData+num;
		opData = opData+",";
		opData = this.customCommand(0x73, opData+group);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * Sends R followed by num under 0x73 and keeps the whole reply; the same 0 to 95 range applies
	 * with checking on.
	 */
	public FiscalResponse command115Variant1Version0(String num)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		if(this.getChkInputParams()){
			if(num==null) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(num.length()==0) throw new IllegalArgumentException("Wrong input data. Error number(-10500)");
			if(toInt(num)>95) throw new IllegalArgumentException("Wrong input data. Error number(-10511)");
			if(toInt(num)<0) throw new IllegalArgumentException("Wrong input data. Error number(-10512)");}
		FiscalResponse response=null;	//response container
		
		//OutputDataSplit:
		//no split
		String opData = "";
		opData = this.customCommand(0x73, opData+"R"+num);
		
		response=new FiscalResponse(1);
		response.put("rowData", opData);
		return response;
	}

	/**
	 * Sends address, a comma and code under 0x74 and keeps the whole reply.
	 */
	public FiscalResponse command116Variant0Version0(String address,String code)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String opData = "";
		opData = opData+address;
		opData = opData+",";
		opData = this.customCommand(0x74, opData+code);
		
		//OutputDataSplit:
		//no split
		FiscalResponse response=new FiscalResponse(1);
		response.put("fiscalMemoryData", opData);
		return response;
	}

	/**
	 * Sends F, partial_full and feed joined by commas under 0x77; only the first comma-separated
	 * reply field is kept.
	 */
	public FiscalResponse command119Variant0Version0(String partial_full,String feed)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = opData+"F";
		opData = opData+",";
		opData = opData+partial_full;
		opData = opData+",";
		opData = this.customCommand(0x77, opData+feed);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(1);
		response.put("fpAnswer", split[0].substring(0));	
		
		return response;
	}

	/**
	 * Sends N under 0x77 and keeps the first reply field.
	 */
	public FiscalResponse command119Variant1Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = opData+"N";
		opData = this.customCommand(0x77, opData);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(1);
		response.put("fpAnswer", split[0].substring(0));
		return response;
	}

	/**
	 * Sends P, a comma and feed under 0x77 and ignores the reply.
	 */
	public FiscalResponse command119Variant2Version0(String feed)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String opData = "";
		opData = opData+"P";
		opData = opData+",";
		opData = this.customCommand(0x77, opData+feed);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	public FiscalResponse command120Variant0Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		
		String opData = "";
		opData = opData+"I";
		opData = this.customCommand(0x78, opData);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(6);
		response.put("journalNumber", split[0]);
		response.put("cnt", split[1]);
		response.put("nextJournalNumber", split[2]);
		response.put("totalLines", split[3]);
		response.put("freeBytes", split[4]);
		response.put("totalBytes", split[5]);
		
		return response;
	}

	/**
	 * Sends "F" and splits on comma, semicolon, newline and tab, so a line keeps its spaces. The
	 * first character is the error code, and the text starts at index 2, so the character at index
	 * 1 is dropped: "0XABC" gives "0" and "ABC".
	 */
	public FiscalResponse command120Variant1Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String delim[]=new String[4];
		String[] split=null;
		
		String opData = "";
		opData = opData+"F";
		opData = this.customCommand(0x78, opData);
		
		//OutputDataSplit:
		delim=new String[4];
		delim[0]=",";
		delim[1]=";";
		delim[2]="\n";
		delim[3]="\t";
		split=super.split(opData, delim);	
		
		FiscalResponse response=new FiscalResponse(2);
		response.put("errorCode", split[0].substring(0, 1));
		response.put("theText", split[0].substring(2));
		
		return response;
	}

	/**
	 * Sends F, a comma and num but splits only on commas, so a line holding a semicolon or tab
	 * stays whole. The first field is read as in Version0, code at index 0 and text from index 2,
	 * so a first field shorter than two characters throws.
	 */
	public FiscalResponse command120Variant1Version1(String num)
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String delim[]=new String[1];
		String[] split=null;
		String opData = "";
		opData = opData+"F";
		opData = opData+",";
		opData = this.customCommand(0x78, opData+num);
		
		//OutputDataSplit:
		delim=new String[1];
		delim[0]=",";split=null;
		split=super.split(opData, delim);	
		
		response=new FiscalResponse(2);
		response.put("errorCode", split[0].substring(0, 1));
		response.put("theText", split[0].substring(2));
		
		return response;
	}

	/**
	 * Sends N with the same four-delimiter parsing as Variant1Version0.
	 */
	public FiscalResponse command120Variant2Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String delim[]=new String[4];
		String[] split=null;
		
		String opData = "";
		opData = opData+"N";
		opData = this.customCommand(0x78, opData);
		
		//OutputDataSplit:
		delim=new String[4];
		delim[0]=",";
		delim[1]=";";
		delim[2]="\n";
		delim[3]="\t";
		split=super.split(opData, delim);	
		
		FiscalResponse response=new FiscalResponse(2);
		response.put("errorCode", split[0].substring(0, 1));
		response.put("theText", split[0].substring(2));
		return response;
	}

	/**
	 * Sends E and ignores the reply; Variants 4 to 7 send PS, PL, CS and CL the same way.
	 */
	public FiscalResponse command120Variant3Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String opData = "";
		opData = opData+"E";
		opData = this.customCommand(0x78, opData);
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	public FiscalResponse command120Variant4Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		String opData = "";
		opData = opData+"PS";
		opData = this.customCommand(0x78, opData);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	public FiscalResponse command120Variant5Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String opData = "";
		opData = opData+"PL";
		opData = this.customCommand(0x78, opData);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	public FiscalResponse command120Variant6Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String opData = "";
		opData = opData+"CS";
		opData = this.customCommand(0x78, opData);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	public FiscalResponse command120Variant7Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		
		String opData = "";
		opData = opData+"CL";
		opData = this.customCommand(0x78, opData);
		
		FiscalResponse response=new FiscalResponse(0);
		return response;
	}

	/**
	 * Sends 0x79 and keeps the whole reply.
	 */
	public FiscalResponse command121Variant0Version0()
			throws IOException, FiscalPrinterException,IllegalArgumentException{
		FiscalResponse response=null;	//response container
		
		String opData = "";
		opData = this.customCommand(0x79, opData);
		
		//OutputDataSplit:
		//no split
		response=new FiscalResponse(1);
		response.put("fpAnswer", opData);	
		
		return response;
	}

	// Text description of a status bit; bit 7 of every byte is reserved
	public String getStatusBitEnStr(int stsByte, int stsBit) {
			// Returns an empty string for a byte outside 0 to 5 or a bit outside 0 to 7. Texts
			// marked # are the errors summed in byte 0 bit 5 and those marked * are summed in byte
			// 4 bit 5. CHECK_STATUS tests the mask 1 shifted left by the bit number, so
			// getStatusBitEnStr(0,5) matches mSB[0] & 0x20.
			String res = "";
			switch (stsByte) {
			case 0:
				switch (stsBit) {
				case 0:
					res = "# Incoming data has syntax error";
					break;
				case 1:
					res = "# Code of incoming command is invalid";
					break;
				case 2:
					res = "The clock needs setting";
					break;
				case 3:
				case 6:
					res = "Not used";
					break;
				case 4:
					res = "# Failure in printing mechanism";
					break;
				case 5:
					res = "General error - OR of all errors marked with #.";
					break;
				case 7:
					res = "Reserved";
					break;
				default:
					break;
				}
				break;

			case 1:
				switch (stsBit) {
				case 0:
					res = "If during command some of the fields for the sums overflow";
					break;
				case 1:
					res = "# Command cannot be performed in the current fiscal mode";
					break;
				case 2:
					res = "# Operational memory was cleared";
					break;
				case 3:
					res = "RAM backup battery low";
					break;
				case 4:
					res = "# RAM failure after turning ON";
					break;
				case 5:
					res = "Printer cover is opened";
					break;
				case 6:
					res = "Electronic journal is printed";
					break;
				case 7:
					res = "Reserved";
					break;
				default:
					break;
				}
				break;

			case 2:
				switch (stsBit) {
				case 0:
					res = "# Out of paper";
					break;
				case 1:
					res = "Paper near end";
					break;
				case 2:
					res = "Electronic journal full";
					break;
				case 3:
					// Byte 2 bit 3 is the bit checkAndResolve passes to getStatusBitBol before it
					// tries to close a receipt.
					res = "A fiscal receipt has been opened (Both normal or exchange)";
					break;
				case 4:
					res = "Electronic journal near end";
					break;
				case 5:
					res = "Not used";
					break;
				case 6:
					res = "Electronic journal not empty";
					break;
				case 7:
					res = "Reserved";
					break;
				default:
					break;
				}
				break;

			// Byte 3 holds switch states and is never tested by CHECK_STATUS.
			case 3:
				switch (stsBit) {
				case 0:
					res = "Status of Sw1 - serial speed";
					break;
				case 1:
					res = "Status of Sw2 - serial speed";
					break;
				case 2:
					res = "Status of Sw3 - serial speed";
					break;
				case 3:
					res = "Status of Sw4 - USB enabled";
					break;
				case 4:
					res = "Status of Sw5 - USB mode";
					break;
				case 5:
					res = "Status of Sw6 - not used.";
					break;
				case 6:
					res = "Status of Sw7 - not used.";
					break;
				case 7:
					res = "Reserved";
					break;
				default:
					break;
				}
				break;

			case 4:
				switch (stsBit) {
				case 0:
					res = "* Fiscal memory write error";
					break;
				case 1:
					res = "VAT registration number programmed";
					break;
				case 2:
					res = "4.2    Serial number programmed";
					break;
				case 3:
					res = "Less than 50 records can be stored in the fiscal memory";
					break;
				case 4:
					res = "* Fiscal memory is full";
					break;
				case 5:
					res = "OR of all mistakes marked by *";
					break;
				case 6:
					res = "Fiscal memory number programmed";
					break;
				case 7:
					res = "Reserved";
					break;
				default:
					break;
				}
				break;

			case 5:
				switch (stsBit) {
				case 0:
					res = "* Fiscal memory is in read-only mode";
					break;
				case 1:
					res = "The fiscal memory has been formatted";
					break;
				case 2:
					res = "* Last fiscal closure not OK";
					break;
				case 3:
					res = "Printer is in a fiscal mode";
					break;
				case 4:
					res = "Tax rates have been entered at least once";
					break;
				case 5:
				case 6:
					res = "Not used";
					break;
				case 7:
					res = "Reserved";
					break;
				default:
					break;
				}
				break;

			default:
				break;
			}
			return res;
		}//end of getStatusBitEnStr
	
}
