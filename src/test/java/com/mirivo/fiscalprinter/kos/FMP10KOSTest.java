/*
 * Runs each driver job end to end against PrinterStandIn. connect wires two pipe pairs so the
 * driver's requests reach printer.serve on a daemon thread and its replies come back. program,
 * sell and the tests then call commands in the order a till would. Items, tax rates, day totals
 * and journal lines carry across calls within a test, so assertions read back what earlier calls
 * stored. Each test builds a fresh connection, so tests share no printer state.
 */
package com.mirivo.fiscalprinter.kos;

import static org.junit.Assert.*;

import com.mirivo.fiscalprinter.FiscalPrinterException;
import com.mirivo.fiscalprinter.FiscalResponse;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.junit.Test;

import stubs.PrinterStandIn;

// One test a job: FMP10KOS on the streams of the printer stand-in, run in-process
public class FMP10KOSTest {

	static FMP10KOS connect(final PrinterStandIn printer) throws Exception{
		PipedInputStream hostIn=new PipedInputStream();
		final PipedInputStream printerIn=new PipedInputStream();
		// Each side reads from one pipe and writes into the other's, giving a line in both
		// directions.
		PipedOutputStream hostOut=new PipedOutputStream(printerIn);
		final PipedOutputStream printerOut=new PipedOutputStream(hostIn);
		// serve runs on its own thread because the driver blocks on reads. An IOException, as when
		// the pipes close, just ends that thread.
		Thread line=new Thread(()->{
			try{printer.serve(printerIn,printerOut);}
			catch(IOException e){}
		});
		// Being a daemon, the thread does not keep the JVM waiting on serve after the tests.
		line.setDaemon(true);
		line.start();
		// The constructor already exchanges the identification frame, so serve must be running
		// before it.
		return new FMP10KOS(hostIn,hostOut);
	}

	// code, names and quantity carry their own separators: see command107Variant1Version0
	static void program(FMP10KOS p, String code, String name, String tax, String price) throws Exception{
		// Appends the separator tab to the code and to the SR name and gives quantity 100. An
		// errorCode of P is taken as success.
		assertEquals("P",p.command107Variant1Version0(code+"\t",name,tax,name+"AL",name+"SR\t","100",price).get("errorCode"));
	}

	// One receipt of qty of the item, paid in cash
	static void sell(FMP10KOS p, String code, String qty) throws Exception{
		// Opening with default values, one sale, cash and close leaves no receipt open, so sell
		// can be called again.
		p.openFiscalCheckWithDefaultValues();
		p.command58Variant0Version0("+",code,qty);
		p.totalInCash();
		p.closeFiscalCheck();
	}

	@Test
	public void connectsAndIdentifies() throws Exception{
		// The name given to PrinterStandIn decides the model: FMP-77KOS gives model 200001 and
		// device type 2.
		FMP10KOS p=connect(new PrinterStandIn("FMP-77KOS"));
		assertEquals("FMP-77KOS",p.getDeviceName());
		assertEquals("DT000001",p.getSerialNumber());
		assertEquals(200001,p.getModelType());
		assertEquals(2,p.getDeviceType());
		FiscalResponse id=p.command90Variant0Version0();
		assertEquals("FMP-77KOS",id.get("printerName"));
		assertEquals("DT000001",id.get("serialNumber"));
		assertEquals("02000001",id.get("fiscalModuleNumber"));
	}

	@Test
	public void refusedCommandThrowsWithItsStatusBits() throws Exception{
		FMP10KOS p=connect(new PrinterStandIn());
		try{p.command58Variant0Version0("+","1","1");fail();}	// no open receipt
		catch(FiscalPrinterException e){
			assertEquals("General error - OR of all errors marked with #.",e.getMessage());
			StringBuilder named=new StringBuilder();
			// Bit 7 is skipped, being set in every status byte. Exactly two named bits remain.
			for(int b=0;b<6;b++) for(int bit=0;bit<7;bit++) if((e.getStatusBytes()[b]&(1<<bit))!=0) named.append(p.getStatusBitEnStr(b,bit)).append('|');
			assertEquals("General error - OR of all errors marked with #.|# Command cannot be performed in the current fiscal mode|",named.toString());
		}
	}

	@Test
	public void checksInputBeforeSendingAndCutsIt() throws Exception{
		FMP10KOS p=connect(new PrinterStandIn());
		p.setChkInputParams(true);
		// With checks on, the 15-digit number is refused before anything is sent, so the stored
		// number stays empty.
		try{p.command98Variant0Version0("123456789012345");fail();}
		catch(IllegalArgumentException e){assertEquals("Wrong input data. Error number(-10502)",e.getMessage());}
		assertEquals("",p.command99Variant0Version0().get("taxRegistrationNumber"));
		p.setChkInputParams(false);
		p.command98Variant0Version0("123456789012345");
		// With checks off, auto-cut still trims it to the 14-digit limit.
		assertEquals("12345678901234",p.command99Variant0Version0().get("taxRegistrationNumber"));
	}

	@Test
	public void sellsAFiscalReceipt() throws Exception{
		FMP10KOS p=connect(new PrinterStandIn());
		program(p,"1","Bread","B","1.00");
		program(p,"2","Milk","C","1.50");
		assertEquals("1",p.openFiscalCheckWithDefaultValues().get("RecCnt"));
		p.command58Variant0Version0("+","1","2");	// B 2.00
		p.command58Variant0Version1("+","2","1","3.00");	// C 3.00 at its own price
		p.command58Variant1Version0("+","1","1","-10");	// B 0.90
		p.command58Variant1Version1("+","2","1","50","2.00");	// C 3.00
		p.command58Variant2Version0("+","1","1","-0.40");	// B 0.60
		p.command58Variant2Version1("+","2","1","0.50","1.00");	// C 1.50
		// Group B is 2.00+0.90+0.60 = 3.50 and group C is 3.00+3.00+1.50 = 7.50.
		FiscalResponse sums=p.command51Variant0Version0();
		assertEquals("3.50",sums.get("sumTaxGroupB"));
		assertEquals("7.50",sums.get("sumTaxGroupC"));
		// The -10% subtotal hits both groups: C goes from 7.50 to 6.75 and B from 3.50 to 3.15, as
		// the next call shows.
		assertEquals("6.75",p.command51Variant1Version0("-10").get("sumTaxGroupC"));
		sums=p.command51Variant2Version0("0.10");	// onto the group of the last sale
		// The 0.10 lands on C only, 6.75+0.10 = 6.85, for a total of 10.00.
		assertEquals("3.15",sums.get("sumTaxGroupB"));
		assertEquals("6.85",sums.get("sumTaxGroupC"));
		FiscalResponse paid=p.command53Variant0Version0("N","4.00");
		assertEquals("D",paid.get("paidCode"));
		// After 4.00 under N, 10.00-4.00 = 6.00 is still due, reported with paidCode D.
		assertEquals("6.00",paid.get("outputAmount"));
		paid=p.totalInCash();
		// Cash settles the exact rest, so no change is given.
		assertEquals("R",paid.get("paidCode"));
		assertEquals("0.00",paid.get("outputAmount"));
		assertEquals("1",p.closeFiscalCheck().get("fiscalReceipt"));
		// The second receipt is opened with command48Variant0Version0 and closed with
		// command56Variant0Version0.
		assertEquals("2,2",p.command48Variant0Version0("1","0000","1").get("FiscReceipt"));
		p.command58Variant0Version0("+","2","1");
		p.totalInCash();
		assertEquals("2,2",p.command56Variant0Version0().get("fiscalReceipt"));
		// Day total C is 6.85 from the first receipt plus 1.50 from the second.
		assertEquals("8.35",p.command65Variant0Version0().get("totalSumInTaxGroupC"));
	}

	@Test
	public void cancelsOrResolvesAnOpenReceipt() throws Exception{
		FMP10KOS p=connect(new PrinterStandIn());
		program(p,"1","Bread","B","1.00");
		p.openFiscalCheckWithDefaultValues();
		p.command58Variant0Version0("+","1","3");
		// Three breads at 1.00 give 3.00 in group B while the receipt is open.
		FiscalResponse open=p.command103Variant0Version0();
		assertEquals("1",open.get("saleVoidIsPossible"));
		assertEquals("3.00",open.get("taxGroupB"));
		FiscalResponse state=p.command76Variant0Version0("T");
		assertEquals("1",state.get("openedReceipt"));
		assertEquals("1",state.get("salesNumber"));
		assertEquals("3.00",state.get("lastFiscalReceiptSum"));
		// Cancelling drops the open receipt.
		p.command60Variant0Version0();
		assertEquals("0",p.command76Variant0Version0("T").get("openedReceipt"));
		p.openFiscalCheckWithDefaultValues();
		p.command58Variant0Version0("+","1","1");
		assertTrue(p.checkAndResolve());	// cancelled
		// Both cancelled receipts leave nothing in the day total.
		assertEquals("0.00",p.command65Variant0Version0().get("totalSumInTaxGroupB"));
		p.openFiscalCheckWithDefaultValues();
		p.command58Variant0Version0("+","1","2");
		p.command53Variant0Version0("N","0.50");
		assertTrue(p.checkAndResolve());	// cancel refused: paid in cash and closed
		assertEquals("0",p.command76Variant0Version0("T").get("openedReceipt"));
		// Only the paid receipt counts: 2.00 of bread, 0.50 under N and the remaining 1.50 in
		// cash.
		assertEquals("2.00",p.command65Variant0Version0().get("totalSumInTaxGroupB"));
		assertEquals("1.50",p.command110Variant0Version0().get("paidInCash"));
	}

	@Test
	public void programsFindsAndDeletesItems() throws Exception{
		FMP10KOS p=connect(new PrinterStandIn());
		program(p,"1","Bread","B","1.00");
		// This item gets quantity 5 and three prices. With two items programmed, 998 of the 1000
		// places stay free.
		FiscalResponse added=p.command107Variant1Version1("2\t","Milk","C","MilkAL","MilkSR\t","5","2.00","2.10","2.20");
		assertEquals("P",added.get("errorCode"));
		assertEquals("998",added.get("freeItemsNumber"));
		program(p,"3","Eggs","D","3.00");
		program(p,"5","Salt","B","0.50");
		FiscalResponse info=p.command107Variant0Version0();
		assertEquals("1000",info.get("totalArticleCount"));
		assertEquals("4",info.get("programmedArticleCount"));
		// Changing item 3's price succeeds, while item 9 was never programmed and gets F.
		assertEquals("P",p.command107Variant2Version0("3","3.50").get("errorCode"));
		assertEquals("F",p.command107Variant2Version0("9","3.50").get("errorCode"));
		assertEquals("P",p.command107Variant3Version0("3","20").get("errorCode"));
		p.command107Variant10Version0("3","12");
		FiscalResponse eggs=p.command107Variant5Version0("3");
		assertEquals("D",eggs.get("taxGroup"));
		assertEquals("12",eggs.get("groupNumber"));
		assertEquals("3.50",eggs.get("singularPrice"));
		assertEquals("20",eggs.get("availableQuantity"));
		assertEquals("EggsAL",eggs.get("albanianItemName"));
		// Selling two milk at 2.00 accumulates 4.00 and leaves 5-2 = 3 in stock.
		sell(p,"2","2");
		FiscalResponse milk=p.command107Variant6Version0("2");
		assertEquals("4.00",milk.get("accumulatedSum"));
		assertEquals("2",milk.get("soldQuantity"));
		assertEquals("3",milk.get("availableQuantity"));
		// The lookups below answer with codes from 1, 2, 3 and 5, or with errorCode F.
		assertEquals("3",p.command107Variant8Version0().get("pluCode"));
		assertEquals("F",p.command107Variant8Version1().get("errorCode"));
		assertEquals("2",p.command107Variant6Version1("1").get("pluCode"));
		assertEquals("3",p.command107Variant7Version0("4").get("pluCode"));
		assertEquals("2",p.command107Variant7Version1("5").get("pluCode"));
		assertEquals("5",p.command107Variant9Version0("3").get("pluCode"));
		assertEquals("F",p.command107Variant9Version1("2").get("errorCode"));
		// The two deletions leave one of the four items, and the clearing call after them leaves
		// none.
		p.command107Variant4Version1("5");
		p.command107Variant4Version2("1","2");
		assertEquals("1",p.command107Variant0Version0().get("programmedArticleCount"));
		p.command107Variant4Version0();
		assertEquals("0",p.command107Variant0Version0().get("programmedArticleCount"));
		// Group 12, given to item 3 above, gets a name that reads back whole.
		p.command115Variant0Version0("12","Dairy");
		assertEquals("Dairy",p.command115Variant1Version0("12").get("rowData"));
	}

	@Test
	public void setsAndReadsTheClock() throws Exception{
		FMP10KOS p=connect(new PrinterStandIn());
		p.command61Variant0Version0("24-12-26 10:30:00");	// auto-cut keeps the date
		// Only the date part is checked, not the time.
		assertTrue(p.command62Variant0Version0().get("fpAnswer").startsWith("24-12-26 "));
		assertTrue(p.command86Variant0Version0().get("lastRecordDateTime").startsWith("24-12-26 "));
	}

	@Test
	public void storesHeaderLinesAndPrintsLines() throws Exception{
		FMP10KOS p=connect(new PrinterStandIn());
		p.command43Variant0Version0("1","SHOP ONE");
		assertEquals("SHOP ONE",p.command43Variant0Version1("1").get("OUTP_STR"));
		p.command41Variant0Version0("HELLO");
		p.command41Variant0Version1();
		p.command92Variant0Version0("2");
		p.command80Variant0Version0("ding");
		p.command82Variant0Version0("1","Note","B","0");
		// Five lines were printed, and command120Variant1Version1 reads each by its index.
		assertEquals("5",p.command121Variant0Version0().get("fpAnswer"));
		assertEquals("HELLO",p.command120Variant1Version1("1").get("theText"));
		assertEquals("================================",p.command120Variant1Version1("3").get("theText"));
		assertEquals("(beep ding)",p.command120Variant1Version1("4").get("theText"));
		assertEquals("1 Note B 0",p.command120Variant1Version1("5").get("theText"));
	}

	@Test
	public void feedsAndCutsPaper() throws Exception{
		FMP10KOS p=connect(new PrinterStandIn());
		// 3 lies between the rejected 0 and 100 that FMP10KOSRulesTest pins for this command.
		p.command44Variant0Version0("3");
		assertEquals("P",p.command119Variant0Version0("0","2").get("fpAnswer"));
		p.command119Variant2Version0("4");
		p.command119Variant0Version0("1","1");
		assertEquals("2",p.command119Variant1Version0().get("fpAnswer"));
	}

	@Test
	public void setsTaxesAndFiscalIdentity() throws Exception{
		FMP10KOS p=connect(new PrinterStandIn());
		// Only a date is given; the rate range read below starts on this day.
		p.command61Variant0Version0("01-06-26");
		FiscalResponse set=p.command83Variant0Version0("0","0","11111111","5.00","10.00","15.00","0.00","0.00","0.00","0.00");
		assertEquals("10.00",set.get("outTaxGroupC"));
		assertEquals("15.00",p.command83Variant1Version0().get("outTaxGroupD"));
		assertEquals("5.00",p.command97Variant0Version0().get("taxGroupB"));
		// Dates here are ddMMYY, so 010626 is the day set on the clock.
		FiscalResponse rates=p.command50Variant0Version0("010626","300626");
		assertEquals("P",rates.get("fResult"));
		assertEquals("0.00",rates.get("taxRateA"));
		assertEquals("10.00",rates.get("taxRateC"));
		assertEquals("010626",rates.get("ddMMYY"));
		// Nine digits, above the eight that FMP10KOSRulesTest shows as the shortest accepted.
		p.command98Variant0Version0("600123456");
		assertEquals("600123456",p.command99Variant0Version0().get("taxRegistrationNumber"));
		// Setting the serial and fiscal module numbers changes what command90Variant0Version0 then
		// reports.
		FiscalResponse id=p.command91Variant0Version0("DT12345678","0212345678");
		assertEquals("P",id.get("errorCode"));
		assertEquals("Kosovo",id.get("countryName"));
		assertEquals("0212345678",p.command90Variant0Version0().get("fiscalModuleNumber"));
	}

	@Test
	public void setsOperatorsAndPaymentNames() throws Exception{
		FMP10KOS p=connect(new PrinterStandIn());
		program(p,"1","Bread","B","1.25");
		// Operator 2's password changes from 0000 to 4321, and the naming and the receipt opening
		// then use the new one.
		p.command101Variant0Version0("2","0000","4321");
		p.command102Variant0Version0("2","4321","Ana");
		p.command48Variant0Version0("2","4321","1");
		p.command58Variant0Version0("+","1","2");
		// Selling 2 at 1.25 gives 2.50. The minus line takes one back for 1.25, and the subtotal
		// takes 0.25 off.
		p.command58Variant0Version0("-","1","1");
		p.command51Variant2Version0("-0.25");
		p.totalInCash();
		p.closeFiscalCheck();
		FiscalResponse ana=p.command112Variant0Version0("2");
		// The operator report counts the one plus sale, one adjustment of 1.25 and the 0.25
		// discount.
		assertEquals("1",ana.get("registeredSalesNumber"));
		assertEquals("2.50",ana.get("totalAcumulatedSum"));
		assertEquals("0.25",ana.get("totalDiscountsSum"));
		assertEquals("1",ana.get("adjustmentsNumber"));
		assertEquals("1.25",ana.get("totalAdjustmentsSum"));
		assertEquals("Ana",ana.get("operatorName"));
		assertEquals("P",p.command85Variant0Version0("I","Voucher").get("errorCode"));
		assertEquals("Voucher",p.command85Variant1Version0("I").get("paymentName"));
	}

	@Test
	public void printsDayReportsAndClosesTheDay() throws Exception{
		FMP10KOS p=connect(new PrinterStandIn());
		program(p,"1","Bread","B","1.00");
		sell(p,"1","2");
		// Type 2 leaves the day totals in place, as the same total seen by the type 0 call shows.
		FiscalResponse x=p.command69Variant0Version0("","","2");
		assertEquals("1",x.get("closureNumber"));
		assertEquals("2.00",x.get("totalSumInTaxGroupB"));
		FiscalResponse z=p.command69Variant0Version0("","","0");
		assertEquals("1",z.get("closureNumber"));
		assertEquals("2.00",z.get("totalSumInTaxGroupB"));
		// After type 0 the day total is cleared and the closure number moves to 2.
		assertEquals("0.00",p.command65Variant0Version0().get("totalSumInTaxGroupB"));
		assertEquals("2",p.command69Variant0Version0("","","2").get("closureNumber"));
		p.command105Variant0Version0();
		p.command111Variant0Version0("S","1","10","0");
		p.command111Variant1Version0("P","1","10");
		p.command111Variant2Version0("S");
		// The receipt, three reports, command105Variant0Version0 and three command111 calls make
		// eight documents, so the last is 8.
		assertEquals("8",p.command113Variant0Version0().get("lastDocumentNumber"));
		// The printed-line count marks where the next print starts, so printed+1 is its first
		// line.
		int printed=Integer.parseInt(p.command121Variant0Version0().get("fpAnswer"));
		p.command109Variant0Version0();
		assertEquals("DUPLICATE",p.command120Variant1Version1(""+(printed+1)).get("theText"));
		printed=Integer.parseInt(p.command121Variant0Version0().get("fpAnswer"));
		p.command71Variant0Version0();
		assertEquals("FMP-10KOS 1.00KS 15-10-26 10:30",p.command120Variant1Version1(""+(printed+1)).get("theText"));
	}

	@Test
	public void readsTheFiscalMemory() throws Exception{
		FMP10KOS p=connect(new PrinterStandIn());
		p.command61Variant0Version0("15-06-26");
		program(p,"1","Bread","B","10.80");	// 8%: VAT 0.80
		sell(p,"1","1");
		p.command69Variant0Version0("","","0");
		// The last closure holds the one receipt and its 10.80, dated as set on the clock.
		FiscalResponse last=p.command64Variant0Version0();
		assertEquals("P",last.get("errorCode"));
		assertEquals("1",last.get("receiptCount"));
		assertEquals("10.80",last.get("totalSumInTaxGroupB"));
		assertEquals("150626",last.get("closureDate"));
		FiscalResponse day=p.command66Variant0Version0("15","06");
		assertEquals("1",day.get("baseIndex"));
		assertEquals("1",day.get("receiptIndex"));
		// Only one closure exists, so 1 succeeds and 5 gets F.
		assertEquals("P",p.command67Variant0Version0("1","0").get("errorCode"));
		assertEquals("F",p.command67Variant0Version0("5","0").get("errorCode"));
		assertEquals("1799",p.command68Variant0Version0().get("freeLogicalNumbers"));
		assertEquals("P",p.command72Variant0Version0("0","010626","300626").get("errorCode"));
		// June holds the closure and July holds none.
		assertEquals("F",p.command72Variant0Version0("0","010726","310726").get("errorCode"));
		p.command73Variant0Version0("010626","300626","0");
		p.command79Variant0Version0("010626","300626");
		p.command94Variant0Version0("0","010626","300626");
		p.command95Variant0Version0("1","1");
		assertEquals("8.00",p.command114Variant0Version0("1").get("vatRateB"));
		// 10.80 at 8% splits into 10.80/1.08 = 10.00 net and 0.80 VAT. The Version1 forms with a
		// second argument of 0 return the same.
		assertEquals("10.80",p.command114Variant1Version0("1").get("totalB"));
		assertEquals("10.80",p.command114Variant1Version1("1","0").get("totalB"));
		assertEquals("10.00",p.command114Variant2Version0("1").get("netSumB"));
		assertEquals("10.00",p.command114Variant2Version1("1","0").get("netSumB"));
		assertEquals("0.80",p.command114Variant3Version0("1").get("vatSumB"));
		assertEquals("0.80",p.command114Variant3Version1("1","0").get("vatSumB"));
		assertEquals("150626",p.command114Variant4Version0("1").get("dateTime"));
		assertEquals("18.00",p.command114Variant5Version0("1").get("vatRateC"));
		assertEquals("150626",p.command114Variant6Version0("1").get("dateTime"));
		// There is no closure 2 to read.
		assertEquals("F",p.command114Variant6Version0("2").get("errorCode"));
		assertEquals("312C3135",p.command116Variant0Version0("0","4").get("fiscalMemoryData"));	// "1,15"
	}

	@Test
	public void readsTheDayFigures() throws Exception{
		FMP10KOS p=connect(new PrinterStandIn());
		program(p,"1","Bread","B","1.00");
		p.openFiscalCheckWithDefaultValues();
		p.command58Variant0Version0("+","1","2");
		// After 0.50 under N, cash pays the rest of the 2.00: 1.50.
		p.command53Variant0Version0("N","0.50");
		p.totalInCash();
		p.closeFiscalCheck();
		assertEquals("2.00",p.command65Variant0Version0().get("totalSumInTaxGroupB"));
		FiscalResponse paid=p.command110Variant0Version0();
		assertEquals("1.50",paid.get("paidInCash"));
		assertEquals("0.50",paid.get("paidWithCoupon"));
		// One receipt is done, so the next receipt number is 2 and one document exists.
		assertEquals("1",paid.get("currentFiscalRecordNumber"));
		assertEquals("2",paid.get("nextFiscalReceiptNumber"));
		assertEquals("1",p.command113Variant0Version0().get("lastDocumentNumber"));
	}

	@Test
	public void movesCashInAndOut() throws Exception{
		FMP10KOS p=connect(new PrinterStandIn());
		// values() keeps the order the fields were put: the result, then three sums. +50.00 gives
		// 50.00 and 50.00 in, and -20.00 leaves 30.00 with 20.00 out. -40.00 exceeds the 30.00,
		// gets F and leaves the sums unchanged.
		assertEquals("P,50.00,50.00,0.00",String.join(",",p.command70Variant0Version0("+50.00").values()));
		assertEquals("P,30.00,50.00,20.00",String.join(",",p.command70Variant0Version0("-20.00").values()));
		assertEquals("F,30.00,50.00,20.00",String.join(",",p.command70Variant0Version0("-40.00").values()));
	}

	@Test
	public void readsAndClearsTheJournal() throws Exception{
		FMP10KOS p=connect(new PrinterStandIn());
		p.command41Variant0Version0("FIRST LINE");
		p.command41Variant0Version0("TWO WORDS");
		FiscalResponse info=p.command120Variant0Version0();
		assertEquals("1",info.get("journalNumber"));
		assertEquals("2",info.get("totalLines"));
		assertEquals("999979",info.get("freeBytes"));
		// Variant1Version0 reads the first line and Variant2Version0 steps to the next, giving F
		// past the last. Variant1Version1 reads a line by its index.
		FiscalResponse first=p.command120Variant1Version0();
		assertEquals("P",first.get("errorCode"));
		assertEquals("FIRST LINE",first.get("theText"));
		assertEquals("TWO WORDS",p.command120Variant2Version0().get("theText"));
		assertEquals("TWO WORDS",p.command120Variant1Version1("2").get("theText"));
		assertEquals("F",p.command120Variant2Version0().get("errorCode"));
		p.command120Variant4Version0();
		p.command120Variant5Version0();
		p.command120Variant6Version0();
		p.command120Variant7Version0();
		assertEquals("14",p.command121Variant0Version0().get("fpAnswer"));
		// Clearing starts journal 2 with no lines.
		p.command120Variant3Version0();
		info=p.command120Variant0Version0();
		assertEquals("2",info.get("journalNumber"));
		assertEquals("0",info.get("totalLines"));
	}

	@Test
	public void readsTheCard() throws Exception{
		FMP10KOS p=connect(new PrinterStandIn("FMP-10KOS","25","3.00","T1DATA","T2DATA","T3DATA"));
		// Tracks 1 and 3 are requested and track 2 is not, so track 2 comes back empty while
		// command35Variant0Version0 still reads it on its own.
		FiscalResponse card=p.command34Variant0Version0("1","0","1","0");
		assertEquals("T1DATA",card.get("outputTrack1"));
		assertEquals("",card.get("outputTrack2"));
		assertEquals("T3DATA",card.get("outputTrack3"));
		assertEquals("T2DATA",p.command35Variant0Version0("2").get("trackData"));
	}

	@Test
	public void readsTheSensors() throws Exception{
		// The two values after the name set what the sensors report.
		FiscalResponse sensors=connect(new PrinterStandIn("FMP-10KOS","31","2.95")).command89Variant0Version0();
		assertEquals("31",sensors.get("headTemperature"));
		assertEquals("2.95",sensors.get("batteryVoltage"));
	}
}
