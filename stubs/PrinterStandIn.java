// A stand-in for the FMP fiscal printer (Kosovo variant), for tries and tests: not the device.
// It speaks the printer's frames, keeps the printer's state in plain collections, computes each
// reply from that state and the request, and prints to standard output each line that paper
// would show.
//
//   java stubs/PrinterStandIn.java PORT [name [temperature [voltage [track1 [track2 [track3]]]]]]
//
// serves one connection after another on 127.0.0.1:PORT. Tests run serve() in-process on a stream
// pair. A name with "DP" in it plays the other model that FMP10KOS knows.
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The head temperature, battery voltage and card tracks come only from the constructor options and
 * never change, where a device would measure them or read the card in its reader. All fiscal
 * memory, closures and journal live in memory only, so they are lost when the process ends, unlike
 * a fiscal printer's memory, which keeps them.
 */
public class PrinterStandIn {

	static final Charset CP1252=Charset.forName("Cp1252");
	static final DateTimeFormatter CLOCK=DateTimeFormatter.ofPattern("dd-MM-yy HH:mm:ss");
	static final DateTimeFormatter DAY=DateTimeFormatter.ofPattern("ddMMyy");
	static final String PAYMENTS="PNCDIJK";	// in the order of command 0x6E's reply
	static final String GROUPS="ABCDEFGH";
	// [+ or -]code*qty[,perc or ;abs][#price]
	static final Pattern SALE=Pattern.compile("([+-]?)(\\d+)\\*([\\d.]+)(?:([,;])(-?[\\d.]+))?(?:#([\\d.]+))?");

	static class Operator {
		String password="0000",name;
		int[] counts=new int[4];	// sales, discounts, surcharges, corrections
		double[] sums=new double[4];
	}

	static class Item {
		int code,group;
		String tax;
		String[] names;
		double price,price2,price3,sum,sold,available;
	}

	static class Receipt {
		Operator operator;
		int number,document,sales,lastGroup;
		double[] sums=new double[8];
		double total,paid;
		boolean payment;
		List<String> lines=new ArrayList<String>();
	}

	static class Closure {
		int number,receipts;
		LocalDate date;
		double[] sums;
	}

	// A refused command: the status bit it sets beside 0.5
	static class Refused extends RuntimeException {
		final int statusByte,bit;
		Refused(int statusByte, int bit){this.statusByte=statusByte;this.bit=bit;}
	}

	final String name,temperature,voltage;
	final String[] tracks={"","",""};
	long clockOffset;	// seconds between the printer's clock and the machine's
	String serial="DT000001",fmNumber="02000001",taxNumber="";
	final Map<String,String> lines=new TreeMap<String,String>(),payNames=new HashMap<String,String>();
	final Map<Integer,String> groupNames=new HashMap<Integer,String>();
	final Operator[] operators=new Operator[16];
	String[] taxes="0,0,11111111,8.00,18.00,0.00,0.00,0.00,0.00,0.00".split(",");
	LocalDate taxDate;
	final TreeMap<Integer,Item> items=new TreeMap<Integer,Item>();
	Integer lastItem;	// the item that F, L, X or N returned last
	Receipt receipt,lastReceipt;
	double[] daySums=new double[8],dayPaid=new double[8];
	double cashIn,cashOut;
	int dayReceipts,receiptNo,documentNo;
	LocalDateTime lastFiscal;
	final List<Closure> closures=new ArrayList<Closure>();
	final List<String> journal=new ArrayList<String>();
	int journalNo=1,journalDocs,journalRead,printed,cuts;

	// options: name, head temperature, battery voltage, the three tracks of the card in the reader
	public PrinterStandIn(String... options){
		name=options.length>0?options[0]:"FMP-10KOS";
		temperature=options.length>1?options[1]:"25";
		voltage=options.length>2?options[2]:"3.00";
		for(int i=3;i<options.length&&i<6;i++) tracks[i-3]=options[i];
		for(int i=0;i<16;i++){
			operators[i]=new Operator();
			operators[i].name="Operator "+(i+1);
		}
		taxDate=clock().toLocalDate();
	}

	public static void main(String[] args) throws IOException{
		PrinterStandIn printer=new PrinterStandIn(Arrays.copyOfRange(args,1,args.length));
		ServerSocket server=new ServerSocket(Integer.parseInt(args[0]),50,InetAddress.getLoopbackAddress());
		System.out.println("Printer stand-in "+printer.name+" on 127.0.0.1:"+args[0]);
		while(true){
			try(Socket s=server.accept()){printer.serve(s.getInputStream(),s.getOutputStream());}
			catch(IOException e){System.out.println("Connection ended: "+e);}
		}
	}

	// Answers request frames until the stream ends: NAK for a wrong LEN or BCC, else a reply
	public void serve(InputStream in, OutputStream out) throws IOException{
		DataInputStream din=new DataInputStream(in);
		for(int b=din.read();b>=0;b=din.read()){
			if(b!=0x01) continue;
			ByteArrayOutputStream frame=new ByteArrayOutputStream();
			while((b=din.read())!=0x05){
				if(b<0) return;
				frame.write(b);
			}
			frame.write(0x05);
			byte[] req=frame.toByteArray(),tail=new byte[5];	// LEN SEQ CMD DATA 0x05; BCC 0x03
			din.readFully(tail);
			if(req.length<4||(req[0]&0xFF)!=0x20+req.length||!Arrays.equals(bcc(req,0),Arrays.copyOf(tail,4))) out.write(0x15);
			else out.write(reply(req[1],req[2]&0xFF,new String(req,3,req.length-4,CP1252)));
			out.flush();
		}
	}

	// The four BCC digits of the bytes from index from to the end
	static byte[] bcc(byte[] bytes, int from){
		int sum=0;
		for(int i=from;i<bytes.length;i++) sum+=bytes[i]&0xFF;
		byte[] digits=new byte[4];
		for(int i=0;i<4;i++) digits[i]=(byte)(0x30+((sum>>(12-4*i))&0x0F));
		return digits;
	}

	// A whole reply frame: 0x01 LEN SEQ CMD DATA 0x04 S0..S5 0x05 BCC 0x03
	public static byte[] frame(int seq, int cmd, String data, byte[] status){
		byte[] d=data.getBytes(CP1252);
		ByteArrayOutputStream f=new ByteArrayOutputStream();
		f.write(0x01);
		f.write(0x20+11+d.length);
		f.write(seq);
		f.write(cmd);
		f.write(d,0,d.length);
		f.write(0x04);
		f.write(status,0,6);
		f.write(0x05);
		f.write(bcc(f.toByteArray(),1),0,4);
		f.write(0x03);
		return f.toByteArray();
	}

	byte[] reply(int seq, int cmd, String data){
		byte[] status={(byte)0x80,(byte)0x80,(byte)0x80,(byte)0x80,(byte)0x80,(byte)0x80};
		String answer="";
		try{answer=execute(cmd,data);}
		catch(Refused e){status[e.statusByte]|=1<<e.bit;status[0]|=0x20;}
		catch(RuntimeException e){status[0]|=0x21;}	// the data can't be taken
		if(receipt!=null) status[2]|=0x08;
		return frame(seq,cmd,answer,status);
	}

	static Refused bad(){return new Refused(0,0);}
	static Refused notAllowed(){return new Refused(1,1);}

	String execute(int cmd, String data){
		String[] f=data.split(",",-1);
		Receipt r=receipt;
		switch(cmd){
		case 0x22:{	// card: the tracks whose flags are 1
			String[] read=new String[3];
			for(int i=0;i<3;i++) read[i]=f[0].charAt(i)=='1'?tracks[i]:"";
			return String.join(",",read);}
		case 0x23:
			if(!data.matches("[12]")) throw bad();
			return tracks[Integer.parseInt(data)-1];
		case 0x29: print(data); return "";
		case 0x2B:
			if(data.startsWith("I")) return lines.getOrDefault(data.substring(1),"");
			lines.put(data.substring(0,1),data.substring(1)); return "";
		case 0x2C: feed(Integer.parseInt(data)); return "";
		case 0x30:{	// op;password;till
			String[] p=data.split(";",-1);
			Operator op=operator(p[0]);
			if(!op.password.equals(p[1])) throw bad();
			Integer.parseInt(p[2]);
			if(r!=null) throw notAllowed();
			receipt=new Receipt();
			receipt.operator=op;
			receipt.number=++receiptNo;
			document("FISCAL RECEIPT "+receiptNo+" "+op.name);
			receipt.document=documentNo;
			for(String line:lines.values()) print(line);
			return receipt.number+","+receipt.document;}
		case 0x32:
			LocalDate.parse(f[0],DAY);
			LocalDate.parse(f[1],DAY);
			return "P"+rates(8)+","+taxDate.format(DAY);
		case 0x33:{	// subtotal: 1, 1,perc or 1;abs
			open();
			double change=0;
			if(data.startsWith("1,")){
				double perc=Double.parseDouble(data.substring(2));
				for(int g=0;g<8;g++){
					double c=round(r.sums[g]*perc/100);
					r.sums[g]+=c;
					change+=c;
				}
			}
			else if(data.startsWith("1;")){
				change=Double.parseDouble(data.substring(2));
				r.sums[r.lastGroup]+=change;
			}
			else if(!data.equals("1")) throw bad();
			r.total+=change;
			adjusted(r.operator,change);
			print("SUBTOTAL "+money(r.total));
			return sums(r.sums);}
		case 0x35:{	// payment: the rest in cash, or T+amount
			open();
			int type=0;
			double amount=Math.max(0,r.total-r.paid);
			if(!data.isEmpty()){
				type=PAYMENTS.indexOf(data.charAt(0));
				if(type<0||data.charAt(1)!='+') throw bad();
				amount=Double.parseDouble(data.substring(2));
			}
			r.paid+=amount;
			r.payment=true;
			dayPaid[type]+=amount;
			print("PAID "+PAYMENTS.charAt(type)+" "+money(amount));
			return r.paid<r.total-0.005?"D"+money(r.total-r.paid):"R"+money(r.paid-r.total);}
		case 0x38:{	// close
			open();
			if(r.paid<r.total-0.005) throw notAllowed();
			print("TOTAL "+money(r.total));
			if(r.paid>r.total+0.005) print("CHANGE "+money(r.paid-r.total));
			dayPaid[0]-=r.paid-r.total;
			for(int g=0;g<8;g++) daySums[g]+=r.sums[g];
			dayReceipts++;
			lastFiscal=clock();
			lastReceipt=r;
			receipt=null;
			return r.number+","+r.document;}
		case 0x3A:{	// sale
			open();
			Matcher m=SALE.matcher(data);
			if(!m.matches()) throw bad();
			Item it=item(m.group(2));
			double qty=Double.parseDouble(m.group(3))*(m.group(1).equals("-")?-1:1);
			double price=m.group(6)!=null?Double.parseDouble(m.group(6)):it.price;
			double amount=round(qty*price),change=0;
			if(m.group(4)!=null){
				double v=Double.parseDouble(m.group(5));
				change=m.group(4).equals(",")?round(amount*v/100):v;
			}
			int g=GROUPS.indexOf(it.tax);
			r.sums[g]+=amount+change;
			r.total+=amount+change;
			r.sales++;
			r.lastGroup=g;
			it.sum+=amount+change;
			it.sold+=qty;
			it.available-=qty;
			int kind=qty<0?3:0;	// a sale, or a correction
			r.operator.counts[kind]++;
			r.operator.sums[kind]+=Math.abs(amount);
			adjusted(r.operator,change);
			print(it.names[0]+" "+quantity(qty)+" x "+money(price)+" = "+money(amount+change)+" "+it.tax);
			return "";}
		case 0x3C:
			open();
			if(r.payment) throw notAllowed();
			print("RECEIPT CANCELLED");
			receipt=null;
			return "";
		case 0x3D:{	// dd-MM-yy, and HH:mm[:ss] after a space
			LocalDate d=LocalDate.parse(data.substring(0,8),DateTimeFormatter.ofPattern("dd-MM-yy"));
			LocalTime t=data.length()>8?LocalTime.parse(data.substring(9)):clock().toLocalTime();
			clockOffset=Duration.between(LocalDateTime.now().withNano(0),d.atTime(t)).getSeconds();
			return "";}
		case 0x3E: return clock().format(CLOCK);
		case 0x40:{
			if(closures.isEmpty()) return "F0,"+sums(new double[8])+","+clock().format(DAY);
			Closure c=closures.get(closures.size()-1);
			return "P"+c.receipts+","+sums(c.sums)+","+c.date.format(DAY);}
		case 0x41: return sums(daySums);
		case 0x42:{	// DDMM
			MonthDay day=MonthDay.parse(data,DateTimeFormatter.ofPattern("ddMM"));
			for(Closure c:closures) if(MonthDay.from(c.date).equals(day)) return c.number+","+c.receipts;
			return "0,0";}
		case 0x43:{
			Closure c=closure(f[0]);
			Integer.parseInt(f[1]);
			if(c==null) return "F";
			report("CLOSURE COPY",Collections.singletonList(c));
			return "P";}
		case 0x44: return String.valueOf(1800-closures.size());
		case 0x45: return dayReport(data);
		case 0x46:{	// empty, +amount or -amount
			double a=data.isEmpty()?0:Double.parseDouble(data);
			String result="P";
			if(-a>cash()+0.005) result="F";
			else if(a>0){cashIn+=a;print("CASH IN "+money(a));}
			else if(a<0){cashOut-=a;print("CASH OUT "+money(-a));}
			return result+","+money(cash())+","+money(cashIn)+","+money(cashOut);}
		case 0x47:
			print(identity());
			print("SERIAL "+serial+" FM "+fmNumber+" TAX "+taxNumber);
			print(clock().format(CLOCK));
			return "";
		case 0x48: return report("FISCAL MEMORY REPORT "+f[0],span(f[1],f[2]))?"P":"F";
		case 0x49: report("FISCAL MEMORY REPORT",span(f[0].substring(0,6),f[0].substring(6,12))); return "";
		case 0x4C:{
			Receipt shown=r!=null?r:lastReceipt!=null?lastReceipt:new Receipt();
			return (r!=null?1:0)+","+shown.sales+","+money(shown.total)+","+money(shown.paid);}
		case 0x4F: report("FISCAL MEMORY REPORT",span(f[0],f[1])); return "";
		case 0x50: print("(beep "+data+")"); return "";
		case 0x52: print(data.replace(',',' ')); return "";
		case 0x53:
			if(!data.isEmpty()){
				if(f.length!=10) throw bad();
				for(String field:f) Double.parseDouble(field);
				taxes=f;
				taxDate=clock().toLocalDate();
			}
			return String.join(",",taxes);
		case 0x55:
			if(!f[0].matches("[IJK]")) throw bad();
			if(f.length==1) return payNames.getOrDefault(f[0],"");
			payNames.put(f[0],data.substring(2)); return "P";
		case 0x56: return (lastFiscal!=null?lastFiscal:clock()).format(CLOCK);
		case 0x59: return "T"+temperature+",B"+voltage;
		case 0x5A: return identity();
		case 0x5B:
			if(f.length!=2) throw bad();
			serial=f[0];
			fmNumber=f[1];
			return "P,Kosovo";
		case 0x5C:
			if(!data.matches("[12]")) throw bad();
			print(new String(new char[32]).replace('\0',data.equals("1")?'-':'='));
			return "";
		case 0x5E: report("FISCAL MEMORY REPORT "+f[0].substring(0,f[0].length()-6),span(f[0].substring(f[0].length()-6),f[1])); return "";
		case 0x5F:{
			int from=Integer.parseInt(f[0]),to=Integer.parseInt(f[1]);
			List<Closure> found=new ArrayList<Closure>();
			for(Closure c:closures) if(c.number>=from&&c.number<=to) found.add(c);
			report("FISCAL MEMORY REPORT",found);
			return "";}
		case 0x61: return rates(8);
		case 0x62: taxNumber=data; return "";
		case 0x63: return taxNumber;
		case 0x65:{	// op,old,new
			Operator op=operator(f[0]);
			if(!op.password.equals(f[1])) throw bad();
			op.password=f[2];
			return "";}
		case 0x66:{	// op,password,name
			Operator op=operator(f[0]);
			if(!op.password.equals(f[1])) throw bad();
			op.name=f[2];
			return "";}
		case 0x67: return (r!=null&&r.sales>0&&!r.payment?1:0)+","+sums(r!=null?r.sums:new double[8]);
		case 0x69:
			document("OPERATORS REPORT");
			for(int i=0;i<16;i++) print((i+1)+" "+operatorFigures(operators[i]));
			return "";
		case 0x6B: return items(data);
		case 0x6D:
			if(lastReceipt==null) throw notAllowed();
			print("DUPLICATE");
			for(String line:new ArrayList<String>(lastReceipt.lines)) print(line);
			return "";
		case 0x6E: return sums(dayPaid)+","+(closures.size()+1)+","+(receiptNo+1)+","+(documentNo+1);
		case 0x6F:{	// S or P, then from,to[,group]
			boolean salesOnly=data.startsWith("S");
			if(!salesOnly&&!data.startsWith("P")) throw bad();
			String[] p=data.substring(1).split(",",-1);
			int from=p[0].isEmpty()?0:Integer.parseInt(p[0]);
			int to=p.length>1?Integer.parseInt(p[1]):Integer.MAX_VALUE;
			Integer group=p.length>2?Integer.valueOf(p[2]):null;
			document("ITEMS REPORT");
			for(Item it:items.subMap(from,true,to,true).values()){
				if((!salesOnly||it.sold!=0)&&(group==null||group==it.group)) print(record(it));
			}
			return "";}
		case 0x70:{
			Operator op=operator(data);
			return operatorFigures(op).replace(' ',',')+";"+op.name;}
		case 0x71: return String.valueOf(documentNo);
		case 0x72: return closureRecord(f);
		case 0x73:
			if(data.startsWith("R")) return groupNames.getOrDefault(itemGroup(data.substring(1)),"");
			groupNames.put(itemGroup(f[0]),data.substring(f[0].length()+1)); return "";
		case 0x74:{	// count characters from address of the closures as text lines, in hex
			StringBuilder text=new StringBuilder();
			for(Closure c:closures) text.append(closureLine(c)).append('\n');
			int from=Math.min(Integer.parseInt(f[0]),text.length());
			StringBuilder hex=new StringBuilder();
			for(byte b:text.substring(from,Math.min(from+Integer.parseInt(f[1]),text.length())).getBytes(CP1252)) hex.append(String.format("%02X",b));
			return hex.toString();}
		case 0x77:
			if(data.equals("N")) return String.valueOf(cuts);
			if(f[0].equals("F")){
				Integer.parseInt(f[1]);
				feed(Integer.parseInt(f[2]));
				cuts++;
				System.out.println("-- cut --");
				return "P";
			}
			if(!f[0].equals("P")) throw bad();
			feed(Integer.parseInt(f[1]));
			return "";
		case 0x78: return journal(f);
		case 0x79: return String.valueOf(printed);
		default: throw new Refused(0,1);
		}
	}

	String dayReport(String data){	// ends in 0 (Z) or 2 (X)
		boolean z=data.endsWith("0");
		if(!z&&!data.endsWith("2")) throw bad();
		if(z&&receipt!=null) throw notAllowed();
		int number=closures.size()+1;
		document((z?"Z":"X")+" REPORT "+number);
		for(int g=0;g<8;g++) print(GROUPS.charAt(g)+" "+money(daySums[g]));
		String answer=number+","+sums(daySums);
		if(z){
			Closure c=new Closure();
			c.number=number;
			c.date=clock().toLocalDate();
			c.receipts=dayReceipts;
			c.sums=daySums;
			closures.add(c);
			daySums=new double[8];
			dayPaid=new double[8];
			dayReceipts=0;
			cashIn=cashOut=0;
			lastFiscal=clock();
		}
		return answer;
	}

	String items(String data){	// command 0x6B
		char c=data.charAt(0);
		String rest=data.substring(1);
		String[] f=rest.split("[,\t]",-1);
		switch(c){
		case 'I': return "1000,"+items.size()+",32";
		case 'P':
		case 'p':
			try{	// code, name1, tax, name2, name3, available quantity, price[, price2, price3]
				if(f.length!=(c=='P'?7:9)) throw bad();
				Item it=new Item();
				it.code=Integer.parseInt(f[0]);
				if(items.size()>=1000&&!items.containsKey(it.code)) throw bad();
				it.names=new String[]{f[1],f[3],f[4]};
				taxGroup(f[2]);
				it.tax=f[2];
				it.available=Double.parseDouble(f[5]);
				it.price=Double.parseDouble(f[6]);
				if(c=='p'){
					it.price2=Double.parseDouble(f[7]);
					it.price3=Double.parseDouble(f[8]);
				}
				items.put(it.code,it);
			}
			catch(RuntimeException e){return c=='P'?"F":"F,"+(1000-items.size());}
			return c=='P'?"P":"P,"+(1000-items.size());
		case 'A':
		case 'C':{
			double v=Double.parseDouble(f[1]);
			Item it=items.get(Integer.parseInt(f[0]));
			if(it==null) return "F";
			if(c=='A') it.price=v;
			else it.available=v;
			return "P";}
		case 'D':
			if(rest.equals("A")) items.clear();
			else if(f.length==1) items.remove(Integer.parseInt(f[0]));
			else items.subMap(Integer.parseInt(f[0]),true,Integer.parseInt(f[1]),true).clear();
			return "";
		case 'R':{
			Item it=items.get(Integer.parseInt(rest));
			return it==null?"F":record(it);}
		case 'F':
		case 'f': return found(items.tailMap(Integer.parseInt(rest),true),c=='f');
		case 'L':
		case 'l': return found(items.headMap(Integer.parseInt(rest),true).descendingMap(),c=='l');
		case 'X':
		case 'x': return found(items.tailMap(Integer.parseInt(rest),false),c=='x');
		case 'N':
		case 'n': return found(lastItem==null?items:items.tailMap(lastItem,false),c=='n');
		case 'Z':{
			Item it=item(f[0]);
			it.group=itemGroup(f[1]);
			return "";}
		default: throw bad();
		}
	}

	// The first item of m (only one with sales where salesOnly), or F and nine empty fields
	String found(Map<Integer,Item> m, boolean salesOnly){
		for(Item it:m.values()){
			if(salesOnly&&it.sold==0) continue;
			lastItem=it.code;
			return record(it);
		}
		return "F,,,,,,,,,";
	}

	static String record(Item it){
		return "P"+it.code+","+it.tax+","+it.group+","+money(it.price)+","+money(it.sum)+","+quantity(it.sold)+","
				+quantity(it.available)+","+it.names[0]+","+it.names[1]+","+it.names[2];
	}

	String closureRecord(String[] f){	// command 0x72: number,mode[,x]
		Closure c=closure(f[0]);
		int mode=Integer.parseInt(f[1]);
		int fields=new int[]{9,11,11,11,5,8,2}[mode];
		if(c==null) return "F"+String.join("",Collections.nCopies(fields-1,","));
		String date=c.date.format(DAY);
		double[] net=new double[8],vat=new double[8];
		for(int g=0;g<8;g++){
			double rate=g==0?0:Double.parseDouble(taxes[2+g]);
			vat[g]=c.sums[g]*rate/(100+rate);
			net[g]=c.sums[g]-vat[g];
		}
		switch(mode){
		case 0: return "P,"+taxes[0]+","+taxes[1]+","+taxes[2]+","+rates(4)+","+date;
		case 1: return "P,"+c.number+","+c.receipts+","+sums(c.sums);
		case 2: return "P,"+c.number+","+c.receipts+","+sums(net);
		case 3: return "P,"+c.number+","+c.receipts+","+sums(vat);
		case 4: return "P,"+c.number+","+taxes[1]+",0,"+date;
		case 5: return "P,"+taxes[1]+","+taxes[2]+","+rates(4)+","+date;
		default: return "P,"+date;
		}
	}

	String journal(String[] f){	// command 0x78
		switch(f[0]){
		case "I":{
			int used=0;
			for(String line:journal) used+=line.getBytes(CP1252).length+1;
			return journalNo+","+journalDocs+","+(journalNo+1)+","+journal.size()+","+(1000000-used)+",1000000";}
		case "F":
			journalRead=f.length>1?Integer.parseInt(f[1]):1;
			return journalLine();
		case "N":
			journalRead++;
			return journalLine();
		case "E":
			if(receipt!=null) throw notAllowed();
			journal.clear();
			journalNo++;
			journalDocs=0;
			return "";
		case "PS":
		case "CS":
			print("JOURNAL "+journalNo+" DOCUMENTS "+journalDocs);
			return "";
		case "PL":
		case "CL":
			for(String line:new ArrayList<String>(journal)) print(line);
			return "";
		default: throw bad();
		}
	}

	String journalLine(){
		return journalRead>=1&&journalRead<=journal.size()?"P:"+journal.get(journalRead-1):"F:";
	}

	void print(String line){
		System.out.println(line);
		journal.add(line);
		printed++;
		if(receipt!=null) receipt.lines.add(line);
	}

	void feed(int n){
		for(int i=0;i<n;i++) System.out.println();
	}

	// Every receipt and report is a document
	void document(String title){
		documentNo++;
		journalDocs++;
		print(title);
	}

	boolean report(String title, List<Closure> found){
		document(title);
		for(Closure c:found) print(closureLine(c));
		return !found.isEmpty();
	}

	List<Closure> span(String from, String to){
		LocalDate a=LocalDate.parse(from,DAY),b=LocalDate.parse(to,DAY);
		List<Closure> found=new ArrayList<Closure>();
		for(Closure c:closures) if(!c.date.isBefore(a)&&!c.date.isAfter(b)) found.add(c);
		return found;
	}

	static String closureLine(Closure c){
		return c.number+","+c.date.format(DAY)+","+c.receipts+","+sums(c.sums);
	}

	Closure closure(String number){
		int n=Integer.parseInt(number);
		return n>=1&&n<=closures.size()?closures.get(n-1):null;
	}

	String identity(){
		return name+" 1.00KS 15-10-26 10:30,A5C3,10000000,"+serial+","+fmNumber;
	}

	LocalDateTime clock(){
		return LocalDateTime.now().plusSeconds(clockOffset);
	}

	double cash(){
		return dayPaid[0]+cashIn-cashOut;
	}

	// A discount (negative) or surcharge (positive) on the operator's figures
	static void adjusted(Operator op, double change){
		if(change==0) return;
		int kind=change<0?1:2;
		op.counts[kind]++;
		op.sums[kind]+=Math.abs(change);
	}

	static String operatorFigures(Operator op){
		StringBuilder s=new StringBuilder();
		for(int i=0;i<4;i++) s.append(i>0?" ":"").append(op.counts[i]).append(' ').append(money(op.sums[i]));
		return s.toString();
	}

	void open(){
		if(receipt==null) throw notAllowed();
	}

	Operator operator(String number){
		return operators[Integer.parseInt(number)-1];
	}

	Item item(String code){
		Item it=items.get(Integer.parseInt(code));
		if(it==null) throw bad();
		return it;
	}

	static int taxGroup(String letter){
		if(!letter.matches("[A-H]")) throw bad();
		return GROUPS.indexOf(letter);
	}

	static int itemGroup(String number){
		int n=Integer.parseInt(number);
		if(n<0||n>95) throw bad();
		return n;
	}

	// Rate A (0%) and the first n-1 of the rates B to H
	String rates(int n){
		List<String> r=new ArrayList<String>();
		r.add("0.00");
		r.addAll(Arrays.asList(taxes).subList(3,2+n));
		return String.join(",",r);
	}

	static String sums(double[] values){
		List<String> s=new ArrayList<String>();
		for(double v:values) s.add(money(v));
		return String.join(",",s);
	}

	static double round(double v){
		return Math.round(v*100)/100.0;
	}

	static String money(double v){
		return String.format(Locale.ROOT,"%.2f",round(v));
	}

	static String quantity(double q){
		return BigDecimal.valueOf(q).stripTrailingZeros().toPlainString();
	}
}
