/*
 * Checks Util's string helpers: digit and letter increments, text cleanup, file-size parsing,
 * negative id generation, file reading, feature flags and row conversion. Tests share no state
 * except the id counter set by generateNewIDInit and one system property, which featureChecks sets
 * and then clears in finally.
 */
package com.peldatec.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jdc.components.DefaultTableRowArray;
import com.jdc.components.ListItem;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilStringsTest {

	@Test
	void incrementsAndDecrementsTheLastDigitGroup() {
		// Only the last digit group changes, and it keeps its width: 0099 becomes 0100 and the
		// trailing A stays. 99 grows to 100 because it has no zero padding to use up.
		assertEquals("LOT-0100A", Util.incrementStr("LOT-0099A"));
		assertEquals("A1B3", Util.incrementStr("A1B2"));
		assertEquals("100", Util.incrementStr("99"));
		assertEquals("LOT", Util.incrementStr("LOT"));
		assertEquals("X09", Util.decrementStr("X10"));
		// Decrementing stops at zero, so X000 stays X000 instead of wrapping.
		assertEquals("X000", Util.decrementStr("X000"));
		assertTrue(Util.hasDigitGroup("A1"));
		assertFalse(Util.hasDigitGroup("AB"));
	}

	@Test
	void incrementsLetterSequencesWithACarry() {
		assertEquals("BA", Util.incrementAlphaStr("AZ"));
		assertEquals("B0", Util.incrementAlphaStr("A9"));
		// Each place carries within its own kind: z wraps to a, Z to A, 9 to 0. A carry off the
		// front adds a new character of the first character's kind, so Zz becomes AAa and 9
		// becomes 10.
		assertEquals("AAa", Util.incrementAlphaStr("Zz"));
		assertEquals("10", Util.incrementAlphaStr("9"));
		assertEquals("ab", Util.incrementAlphaStr("aa"));
	}

	@Test
	void textHelpers() {
		assertEquals(3, Util.numOfChars("a,b,c,", ','));
		assertEquals("abc", Util.trunc("abcdef", 3));
		assertEquals("123", Util.getNumbers("A1-B2 3"));
		assertEquals("0", Util.getNumbers("none"));
		assertEquals("12", Util.getFirstNumbers(" 12ab34"));
		assertEquals("\"ab\"\"c\"", Util.csvWrap("ab\"c"));
		assertEquals("", Util.csvWrap("  "));
		assertEquals("x", Util.stripSurroundingQuotes(" \" x \" "));
		StringBuilder sb = new StringBuilder();
		Util.addCommaSeparatedString(sb, "a");
		Util.addCommaSeparatedString(sb, "b");
		assertEquals("a, b", sb.toString());
		// Occurrences are counted without overlap, so aaa holds aa once.
		assertEquals(1, Util.numOfOccurrences("aaa", "aa"));
		assertEquals("'sample''s'", Util.wrapStrForQuery("sample's", true));
		assertEquals("a:b:c", Util.trimAroundColon(" a : b :c"));
		assertTrue(Util.startsWithIgnoreCase("Title", "TI"));
		// Cuts to the length first and trims afterwards: "  abc" cut to 3 is "  a", which trims to
		// "a".
		assertEquals("a", Util.trimString("  abc", 3));
		assertEquals("ab", Util.removeReturnChars("a\r\nb"));
		assertTrue(Util.isEmpty(" "));
		assertTrue(Util.isEmpty(Collections.emptyList()));
		assertFalse(Util.isEmpty(new byte[1]));
		assertTrue(Util.convertToBoolean("TRUE"));
		assertTrue(Util.convertToBoolean("1"));
		// Both TRUE and 1 read as true, while yes reads as false.
		assertFalse(Util.convertToBoolean("yes"));
	}

	@Test
	void addsSpacesToCamelBackText() {
		// Runs of capitals stay together as one word, and a digit is split off as its own word.
		assertEquals("Next Product Display NOW", Util.addSpacesToCamelBackStr("NextProductDisplayNOW"));
		assertEquals("Already AA Correct", Util.addSpacesToCamelBackStr("AlreadyAACorrect"));
		assertEquals("Item 2 Go", Util.addSpacesToCamelBackStr("Item2Go"));
		assertEquals("OEM", Util.addSpacesToCamelBackStr("OEM"));
	}

	@Test
	void parsesFileSizes() {
		assertEquals(536870912L, Util.parseFileSize("512MB"));
		assertEquals(2048L, Util.parseFileSize("2K"));
		assertEquals(3221225472L, Util.parseFileSize("3GB"));
		// Sizes use binary units, so 512MB is 512 × 1024 × 1024 = 536870912. A space before the
		// unit is rejected with −1.
		assertEquals(-1L, Util.parseFileSize("512 MB"));
	}

	@Test
	void generatesNegativeIdsFromTheBound() {
		// After init with −50000 the first id is −30000 and each later id is one lower. Init with
		// −30000 starts at −10000, so the first id sits 20000 above the bound.
		Util.generateNewIDInit(-50000);
		assertEquals(-30000, Util.generateNewID());
		assertEquals(-30001, Util.generateNewID());
		Util.generateNewIDInit(-30000);
		assertEquals(-10000, Util.generateNewID());
	}

	@Test
	void readsFiles(@TempDir Path folder) throws IOException {
		File file = Files.write(folder.resolve("a.txt"), "line 1\nline 2".getBytes()).toFile();
		assertEquals("line 1\nline 2", Util.readFileToString(file));
		// A missing file gives null instead of an exception.
		assertNull(Util.readFileToString(folder.resolve("none.txt").toFile()));
	}

	@Test
	void featureChecks() {
		// An empty feature name counts as enabled. A named feature is disabled until its system
		// property is set to true.
		assertTrue(Util.checkFeature(""));
		assertFalse(Util.checkFeature("featureUnderTest"));
		System.setProperty("featureUnderTest", "true");
		try {
			assertTrue(Util.checkFeature("featureUnderTest"));
		} finally {
			System.clearProperty("featureUnderTest");
		}
	}

	@Test
	void convertsRowsForTablesAndLists() {
		List<Object[]> rows = Arrays.asList(new Object[]{7, "Bolt"}, new Object[]{8, "Nut"});
		List<DefaultTableRowArray> tableRows = Util.convertToTableRowData(rows, 0);
		assertArrayEquals(new Object[]{8, "Nut"}, tableRows.get(1).getRow());
		assertEquals(0, tableRows.get(1).getIdColumn());
		List<ListItem> items = Util.convertToDefaultListItem(rows);
		assertEquals(7, items.get(0).getId());
		assertEquals("Nut", items.get(1).getObject());
	}
}
