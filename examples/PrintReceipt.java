// Sells one receipt on a printer whose serial line is reached over TCP, the way a
// serial-to-network adapter hands it over (or on the stand-in in stubs/):
//   java -cp target/classes examples/PrintReceipt.java HOST PORT
import com.mirivo.fiscalprinter.kos.FMP10KOS;

import java.net.Socket;

public class PrintReceipt {

	public static void main(String[] args) throws Exception{
		try(Socket socket=new Socket(args[0],Integer.parseInt(args[1]))){
			FMP10KOS printer=new FMP10KOS(socket.getInputStream(),socket.getOutputStream());
			System.out.println("Printer "+printer.getDeviceName()+", serial number "+printer.getSerialNumber());
			// code, names and quantity carry their own separators: see command107Variant1Version0
			System.out.println("Item 1: "+printer.command107Variant1Version0("1\t","Bread","B","Buke","Hleb\t","100","0.80"));
			System.out.println("Item 2: "+printer.command107Variant1Version0("2\t","Milk","C","Qumesht","Mleko\t","50","1.25"));
			System.out.println("Receipt: "+printer.openFiscalCheckWithDefaultValues());
			System.out.println("Sale: "+printer.command58Variant0Version0("+","1","1"));
			System.out.println("Sale: "+printer.command58Variant0Version0("+","2","2"));
			System.out.println("Subtotal: "+printer.command51Variant0Version0());
			System.out.println("Paid: "+printer.totalInCash());
			System.out.println("Closed: "+printer.closeFiscalCheck());
			printer.close();
		}
	}
}
