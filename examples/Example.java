/*
 * Runs the library's money, quantity, percent, localized money, CSV and date range helpers on
 * values it builds itself, and prints each result to standard output. Each step stands apart from
 * the others. Only the CSV step touches the disk: it writes a temporary file that the JVM deletes
 * when it exits.
 */
import com.peldatec.util.CSVUtil;
import com.peldatec.util.LocalizedMoney;
import com.peldatec.util.Money;
import com.peldatec.util.Percent;
import com.peldatec.util.Quantity;
import com.peldatec.util.StringRowData;
import com.peldatec.util.UtilDateRange;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

/**
 * Calls a few jobs of the library on input it makes itself and prints the results.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		Money price = new Money("$1,234.50");
		Money[] shares = price.allocate(new long[]{1, 1, 1});
		System.out.println("Money: " + price + " split three ways: " + shares[0] + ", " + shares[1] + ", " + shares[2]);

		Quantity quantity = new Quantity("12.5").multiply(new Quantity(4L));
		Percent discount = new Percent("12.5%");
		System.out.println("Quantity: " + quantity + ", percent " + discount + " is " + discount.doubleValue());

		LocalizedMoney euros = new LocalizedMoney("1.234,50 €", Locale.GERMANY);
		System.out.println("de_DE text read as " + euros.getMoney().toFullStringNoSymbolNoGroupingDotIsDecimal() + ", shown as " + euros);

		File csv = File.createTempFile("example", ".csv");
		csv.deleteOnExit();
		// The name is quoted because it contains a comma, so it has to stay one field.
		Files.write(csv.toPath(), "name,price\n\"Widget, large\",$3.25\n".getBytes(StandardCharsets.UTF_8));
		List<StringRowData> rows = CSVUtil.readCSVData(csv);
		// Row 0 is the header line written above. Passing it as the column names is what lets row
		// 1 be read by "name" and "price".
		rows.get(1).setColumnNames(rows.get(0));
		System.out.println("CSV row: " + rows.get(1).get("name") + " costs " + rows.get(1).getMoney("price"));

		System.out.println("This Month: " + UtilDateRange.getFromDate("This Month") + " to " + UtilDateRange.getToDate("This Month"));
	}
}
