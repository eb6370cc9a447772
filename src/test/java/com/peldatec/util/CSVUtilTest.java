/*
 * Exercises CSVUtil's delimited-text readers and the StringRowData rows they return. Each file is
 * written into a JUnit temporary folder, read back as a list of rows and checked field by field. A
 * row answers lookups by column name only after setColumnNames is given the header row, which the
 * row tests do first. The typed getters parse a cell's text when called, so a bad value fails at
 * the getter, as with Rate read as an integer.
 */
package com.peldatec.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortevia.util.exception.ExceptionMainFree;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CSVUtilTest {

	/**
	 * JUnit creates a fresh folder for each test and deletes it afterwards.
	 */
	@TempDir
	Path folder;

	/**
	 * Writes the text as UTF-8 and returns it as a File, the type the CSVUtil readers take.
	 */
	private File write(String name, String text) throws IOException {
		Path file = folder.resolve(name);
		Files.write(file, text.getBytes(StandardCharsets.UTF_8));
		return file.toFile();
	}

	@Test
	void readsQuotedFieldsAcrossLinesAndSkipsBlankLines() throws IOException {
		// The empty line and the line of spaces must both be dropped. The quoted field keeps its
		// comma and its embedded newline, and its doubled quotes collapse to one. The header plus
		// two records make three rows.
		File file = write("parts.csv", "Num,Description,Qty\n\n\"P-1\",\"Bolt, \"\"hex\"\"\nzinc\",5\n  \nP-2,Nut,7\n");
		List<StringRowData> rows = CSVUtil.readCSVData(file);
		assertEquals(3, rows.size());
		assertEquals(Arrays.asList("P-1", "Bolt, \"hex\"\nzinc", "5"), rows.get(1).getStrings());
		assertEquals("Nut", rows.get(2).get(1));
	}

	@Test
	void readsOtherDelimiters() throws IOException {
		// With a tab as the delimiter, a comma is ordinary text, while quotes around a field are
		// still stripped.
		List<StringRowData> rows = CSVUtil.readDelimitedData(write("parts.txt", "a\tb, c\t\"d\"\n"), '\t');
		assertEquals(Arrays.asList("a", "b, c", "d"), rows.get(0).getStrings());
	}

	@Test
	void refusesMissingFilesAndFolders() {
		// A missing file and a directory are both refused with IllegalArgumentException, by the
		// CSV reader and by the spreadsheet reader alike.
		assertThrows(IllegalArgumentException.class, () -> CSVUtil.readCSVData(folder.resolve("none.csv").toFile()));
		assertThrows(IllegalArgumentException.class, () -> CSVUtil.readCSVData(folder.toFile()));
		assertThrows(IllegalArgumentException.class, () -> CSVUtil.readXlsData(folder.toFile()));
	}

	@Test
	void wrapsAndUnwraps() {
		// wrap encloses the text in quotes, doubles any inner quotes and turns null into an empty
		// string. unwrap strips only the outer pair and leaves a lone inner quote in place. It
		// reduces blank text to an empty string and passes null through.
		assertEquals("\"say \"\"hi\"\"\"", CSVUtil.wrap("say \"hi\""));
		assertEquals("", CSVUtil.wrap(null));
		assertEquals("Fr\"ed", CSVUtil.unwrap("\"Fr\"ed\""));
		assertEquals("", CSVUtil.unwrap("  "));
		assertNull(CSVUtil.unwrap(null));
	}

	@Test
	void rowReadsNamedColumnsAsTypes() throws IOException {
		List<StringRowData> rows = CSVUtil.readCSVData(write("rows.csv",
				"Count,Id,Rate,Active,Qty,Pct,Price,Date\n3,9000000000,1.5,TRUE,\"1,250\",12.5%,$4.25,01/31/2024\n"));
		StringRowData row = rows.get(1);
		// Column names are stored upper-cased, so the getters below match names in any case.
		row.setColumnNames(rows.get(0));
		assertEquals(Arrays.asList("COUNT", "ID", "RATE", "ACTIVE", "QTY", "PCT", "PRICE", "DATE"), row.getColumnNames().getStrings());
		// 9000000000 is beyond the int range, hence getLong. The quoted 1,250 stays one field and
		// is read with grouping as 1250, and 12.5% becomes the fraction 0.125.
		assertEquals(Integer.valueOf(3), row.getInteger("count"));
		assertEquals(Long.valueOf(9000000000L), row.getLong("ID"));
		assertEquals(Double.valueOf(1.5), row.getDouble("Rate"));
		assertTrue(row.getBoolean("Active"));
		assertEquals(new Quantity(1250L), row.getQuantity("Qty"));
		assertEquals(new Percent(0.125), row.getPercent("Pct"));
		assertEquals(new Money("4.25"), row.getMoney("Price"));
		assertEquals("01/31/2024", Util.format(row.getDate("Date")));
		// An unknown column gives an empty string from get, null from getIfExists and the supplied
		// default from the two-argument getter.
		assertEquals("", row.get("Missing"));
		assertNull(row.getIfExists("Missing"));
		assertEquals(Integer.valueOf(-1), row.getInteger("Missing", -1));
		// 1.5 is not a whole number, so getInteger throws instead of truncating it.
		assertThrows(NumberFormatException.class, () -> row.getInteger("Rate"));
	}

	@Test
	void badDateThrowsWithTheExpectedFormat() {
		// Values pair with names by position, so column Date holds "not a date". The error message
		// names that column and the MM/dd/yyyy format the reader expects.
		StringRowData row = new StringRowData("Date", "not a date");
		row.setColumnNames(new StringRowData("Name", "Date"));
		ExceptionMainFree error = assertThrows(ExceptionMainFree.class, () -> row.getDateOrThrow("Date"));
		assertEquals("Unable to parse date on column Date. CSV date format needs to be: MM/dd/yyyy", error.getMessage());
	}

	@Test
	void rowWritesTextAndJsonAndClones() {
		// By default every field is quoted with inner quotes doubled, and null is written as
		// nothing. After switching to tabs without quoting, fields are written raw and null
		// appears as the text null. toJson keeps null as a JSON null and escapes the quotes.
		StringRowData row = new StringRowData("a", "b \"c\"", null);
		assertEquals("\"a\",\"b \"\"c\"\"\",", row.toString());
		row.setDelimiter(StringRowData.DELIMITER_TAB, false);
		assertEquals("a\tb \"c\"\tnull", row.toString());
		assertEquals("[\"a\",\"b \\\"c\\\"\",null]", row.toJson().toString());

		// The clone has its own list of values: appending to it leaves the original at three
		// values, and the clone keeps the tab setting.
		StringRowData copy = row.clone();
		copy.append("d");
		assertEquals(3, row.size());
		assertEquals("a\tb \"c\"\tnull\td", copy.toString());
	}
}
