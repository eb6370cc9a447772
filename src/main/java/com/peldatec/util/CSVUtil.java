package com.peldatec.util;

import com.dortevia.util.UtilXML;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * The <code>CSVUtil</code> defines CSV utility methods.
 */
public final class CSVUtil
{
	/**
	 * Prevent instantiation.
	 */
	private CSVUtil()
	{
	}


	/**
	 * Reads a delimited data import file using a comma as the delimiter.
	 *
	 * @param file the import file to have its data imported
	 *
	 * @return the delimited data within the import file
	 *
	 * @throws IOException in the event the import file was unable to be read
	 * @see #readDelimitedData(File, char)
	 *
	 * @precondition file != null
	 * @precondition file.exists()
	 * @precondition file.isFile()
	 */
	public static ArrayList<StringRowData> readCSVData(File file)
			throws IOException
	{
		return readDelimitedData(file, ',');
	}

	/**
	 * Reads a Excel data import file.
	 *
	 * @param importFile the import file to have its data imported
	 * @return the delimited data within the import file
	 *
	 * @throws IOException in the event the import file was unable to be read
	 * @see #readDelimitedData(File, char)
	 *
	 */
	public static List<StringRowData> readXlsData(File importFile) throws IOException {
		if (importFile == null)
		{
			throw new IllegalArgumentException("File is null");
		}
		if (!importFile.exists())
		{
			throw new IllegalArgumentException("File not found");
		}
		if (!importFile.isFile())
		{
			throw new IllegalArgumentException("Cannot import a directory");
		}
		List<StringRowData> rowList = new ArrayList<>();
		String fileName = importFile.getName().toLowerCase();
		try (FileInputStream fip = new FileInputStream(importFile)) {
			Workbook workbook;
			if (fileName.endsWith("xlsx")) {
				workbook = new XSSFWorkbook(fip);
			} else if (fileName.endsWith("xls")) {
				workbook = new HSSFWorkbook(fip);
			} else {
				return new ArrayList<>();
			}
			Sheet sheet = workbook.getSheetAt(0);
			for (Row row : sheet) {
				List<String> columnList = new ArrayList<>();
				for (int i = 0; i < row.getLastCellNum(); i++) {
					Cell cell = row.getCell(i);
					if (cell == null) {
						columnList.add("");
					} else if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC && HSSFDateUtil.isCellDateFormatted(cell)) {
						columnList.add(Util.format(cell.getDateCellValue()));
					} else {
						columnList.add(cell.toString());
					}
				}
				rowList.add(new StringRowData(columnList.toArray()));
			}
			workbook.close();
		}
		return rowList;
	}

	/**
	 * Reads a delimited data import file using the specified delimiter.
	 *
	 * @param file      the import file to have its data imported
	 * @param delimiter the data delimiter used within the data import file
	 *
	 * @return the delimited data within the import file
	 *
	 * @throws IOException in the event the import file was unable to be read
	 * @precondition file != null
	 * @precondition file.exists()
	 * @precondition file.isFile()
	 */
	public static ArrayList<StringRowData> readDelimitedData(File file, char delimiter)
			throws IOException
	{
		if (file == null)
		{
			throw new IllegalArgumentException("File is null");
		}
		if (!file.exists())
		{
			throw new IllegalArgumentException("File not found");
		}
		if (!file.isFile())
		{
			throw new IllegalArgumentException("Cannot import a directory");
		}

		URL url;
		try
		{
			url = file.toURI().toURL();
		} catch (MalformedURLException mue)
		{
			throw new IllegalArgumentException(
					"File was unable to be converted to a URL.", mue);
		}

		ArrayList<StringRowData> lines      = new ArrayList<StringRowData>();
		try (BufferedReader      breader    =
				new BufferedReader(new InputStreamReader(url.openStream(), Charset.forName(UtilXML.getEncode()))))
		{
			String line;
			while ((line = readCSVLine(breader)) != null)
			{
				if (line.trim().isEmpty() == false)
				{
					StringRowData row = new StringRowData(line, delimiter);
					lines.add(row);
				}
			}
		}
		return lines;
	}

	/**
	 * Reads a line from a csv file allowing string fields to contain new lines.
	 * Physical lines are joined while a quote is left open.
	 *
	 * @param breader Reader to read the line from
	 * @return the joined line, or null at the end of the input
	 * @throws IOException on error reading the file
	 */
	private static String readCSVLine(BufferedReader breader) throws IOException {
		String newStr;
		StringBuilder sb = new StringBuilder();
		boolean alldone = false;
		while (!alldone) {
			newStr = breader.readLine();
			if (newStr == null) {
				if (sb.length() == 0)
					return null;
				return sb.toString();
			}
			sb.append(newStr);

			if (hangingQuote(sb))
				sb.append('\n');
			else
				alldone = true;
		}
		return sb.toString();
	}

	/**
	 * Returns true if the line contains a hanging quote.
	 *
	 * @param sb The segment to check
	 * @return True if a quote is not closed on this portion
	 */
	protected static boolean hangingQuote(StringBuilder sb) {
		boolean openQuote;
		for (int i = 0; i < sb.length(); i++) {
			if (sb.charAt(i) == '"') {
				i++;
				openQuote = false;
				while (i < sb.length() && !openQuote) {
					if (sb.charAt(i++) == '"') {
						i--;
						openQuote = true;
					}
				}
				if (!openQuote)
					return true;
			}
		}
		return false;
	}


	/**
	 * Wrap the given string with %22 if %22 are inside then they are doubled.  NULL returns ""
	 *
	 * @precondition none
	 * @postcondition null$param = "" => $return = ""
	 * @postcondition "" = $param = > $return = ""
	 * @postcondition $param = asdf%22rrrrr => $return = "%22asdf-%22rrrrr%22"  If - is a %22.
	 *
	 */
	public static String wrap(String str)
	{
		if(str == null || str.length() <= 0)
			return "";

		int id = 0;
		StringBuilder sb = new StringBuilder(str);
		if(str.indexOf('"') >= 0)
		{
			while(sb.indexOf("\"",id) >=0)
			{
				id = sb.indexOf("\"",id);
				sb.insert(id,"\"");
				id+=2;
			}
		}
		return "\"" + sb.toString() + "\"";
	}


	/**
	 * Removes a leading and a trailing %22 from the string and trims the result.
	 *
	 * @precondition none
	 * @postcondition $param = null => $return = null;
	 * @postcondition $param = "" | $param = %22%22 => $return = ""
	 * @postcondition $param = %22Fred%22 => $return = Fred
	 * @postcondition $param = %22Fr%22ed%22 => $return = Fr%22ed
	 * @postcondition $param  = Fr%22%22ed => $return = Fr%22%22ed
	 * @postcondition $param  = %22Fr%22ed => $return = Fr%22ed
	 *
	 */

	public static String unwrap(String str)
	{
		if(str == null)
			return null;
		if(Util.isEmpty(str))
			return "";
		int len = str.length();
		int start = str.charAt(0) == '"' ? 1 : 0;
		int end = str.charAt(len-1) == '"' ? len-1 : len;
		return start < end ? str.substring(start, end).trim() : "";
	}

}
