/*
 * Builds the same small workbook in both the XML .xlsx format and the binary .xls format with
 * Apache POI. It checks that CSVUtil.readXlsData turns the first sheet into string rows, with a
 * missing cell as an empty string and a date cell as MM/dd/yyyy text. A file with another
 * extension yields an empty list rather than an error.
 */
package com.peldatec.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExcelImportTest {

	@TempDir
	Path folder;

	/**
	 * Writes a header row and one data row whose middle cell is never created, so the reader must
	 * fill that gap. A second sheet holds text that must not appear in the result. The workbook is
	 * closed after writing, so each call needs a new workbook.
	 */
	private File write(Workbook workbook, String name) throws IOException {
		Sheet sheet = workbook.createSheet("Parts");
		Row header = sheet.createRow(0);
		header.createCell(0).setCellValue("Part");
		header.createCell(1).setCellValue("Note");
		header.createCell(2).setCellValue("Due");
		Row row = sheet.createRow(1);
		row.createCell(0).setCellValue("P-1");
		Cell due = row.createCell(2);
		CellStyle dateStyle = workbook.createCellStyle();
		// The date format is what marks this numeric cell as a date; without it the cell would
		// read back as a plain number.
		dateStyle.setDataFormat(workbook.getCreationHelper().createDataFormat().getFormat("m/d/yy"));
		due.setCellStyle(dateStyle);
		// GregorianCalendar counts months from zero, so month 1 here is the 02 in the expected
		// text.
		due.setCellValue(new GregorianCalendar(2024, 1, 29).getTime());
		workbook.createSheet("Other").createRow(0).createCell(0).setCellValue("ignored");
		File file = folder.resolve(name).toFile();
		try (OutputStream out = new FileOutputStream(file)) {
			workbook.write(out);
		}
		workbook.close();
		return file;
	}

	@Test
	void readsTheFirstSheetOfXlsxAndXls() throws IOException {
		// The upper-case .XLS name checks that the extension is matched regardless of case.
		for (File file : new File[]{write(new XSSFWorkbook(), "parts.xlsx"), write(new HSSFWorkbook(), "parts.XLS")}) {
			List<StringRowData> rows = CSVUtil.readXlsData(file);
			assertEquals(2, rows.size());
			assertEquals(Arrays.asList("Part", "Note", "Due"), rows.get(0).getStrings());
			assertEquals(Arrays.asList("P-1", "", "02/29/2024"), rows.get(1).getStrings());
		}
	}

	@Test
	void otherExtensionsGiveNoRows() throws IOException {
		// The text file has a valid name but not a spreadsheet extension, so the reader returns no
		// rows.
		Path text = Files.write(folder.resolve("parts.txt"), "Part".getBytes());
		assertTrue(CSVUtil.readXlsData(text.toFile()).isEmpty());
	}
}
