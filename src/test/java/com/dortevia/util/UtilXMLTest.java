/*
 * Tests UtilXML turning objects into XML text and back, reading the text of named nodes, and
 * escaping reserved characters. The output encoding comes from the eventEncode system property.
 * roundTrip sets that property before converting, and clearEncoding removes it after each test so
 * that later tests see the UTF-8 default.
 */
package com.dortevia.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortevia.util.exception.CodeErrorConst;
import com.dortevia.util.exception.ExceptionMainFree;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

class UtilXMLTest {

	@AfterEach
	void clearEncoding() {
		System.clearProperty("eventEncode");
	}

	/**
	 * A null encoding leaves the property alone, so the default applies. The subject and body hold
	 * non-ASCII and reserved XML characters, so each encoding must keep or escape them and still
	 * read them back equal.
	 */
	private static String roundTrip(String encoding) {
		if (encoding != null) {
			System.setProperty("eventEncode", encoding);
		}
		String xml = UtilXML.getXML(new Note("Größe 5 €", "A & B <ok>"));
		Note back = UtilXML.getObject(xml, Note.class);
		assertEquals("Größe 5 €", back.subject);
		assertEquals("A & B <ok>", back.body);
		return xml;
	}

	@Test
	void objectsGoToXmlAndBackInEachEncoding() {
		String utf8 = roundTrip(null);
		assertTrue(utf8.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>"), utf8);
		assertTrue(utf8.contains("<subject>Größe 5 €</subject>"), utf8);
		// The ampersand and the less-than sign are escaped, while '>' stays as it is in text
		// content.
		assertTrue(utf8.contains("<body>A &amp; B &lt;ok></body>"), utf8);

		// The umlaut and the sharp s exist in ISO-8859-1 and stay as they are. The euro sign does
		// not exist there, so it becomes a character reference.
		String latin1 = roundTrip("ISO-8859-1");
		assertTrue(latin1.contains("<subject>Größe 5 &#x20ac;</subject>"), latin1);

		// US-ASCII has none of the three characters, so each one becomes a hexadecimal character
		// reference.
		String ascii = roundTrip("US-ASCII");
		assertTrue(ascii.contains("<subject>Gr&#xf6;&#xdf;e 5 &#x20ac;</subject>"), ascii);
	}

	@Test
	void readsIntoTheClassOfAGivenInstance() {
		Note note = UtilXML.getObject("<note><subject>Hi</subject></note>", new Note());
		assertEquals("Hi", note.subject);
	}

	@Test
	void unsupportedEncodingAndMalformedXmlFail() {
		System.setProperty("eventEncode", "windows-1252");
		ExceptionMainFree error = assertThrows(ExceptionMainFree.class, () -> UtilXML.getXML(new Note("a", "b")));
		assertEquals(CodeErrorConst.XML_PARSING, error.getCodeErr());
		assertEquals("XML could not be parsed. XML XMLParse exception No character escaper defined for encoding windows-1252", error.getMessage());

		// Clearing the property here means the next call can fail only because its elements are
		// never closed.
		System.clearProperty("eventEncode");
		error = assertThrows(ExceptionMainFree.class, () -> UtilXML.getObject("<note><subject>open", Note.class));
		assertEquals(CodeErrorConst.XML_PARSING, error.getCodeErr());
		assertTrue(error.getMessage().startsWith("XML could not be parsed. XML "), error.getMessage());
	}

	@Test
	void readsTextOfNamedNodes() throws Exception {
		// Only note elements count, and the direct text of each is trimmed. The second note gives
		// "second" and "tail" but not the nested "bold", and the blank note gives nothing.
		String xml = "<notes><note>first</note><other>x</other><note> second <b>bold</b> tail </note><note>  </note></notes>";
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		assertEquals(Arrays.asList("first", "second", "tail"), UtilXML.getValuesFromNode(doc, "note"));
	}

	@Test
	void escapesReservedCharacters() {
		// '&' becomes &amp; even where it already starts an entity, so "&amp;" turns into
		// "&amp;amp;".
		assertEquals("a&lt;b &amp;amp; &quot;c&quot; 5&#37; &gt;", UtilXML.removeReservedChar("a<b &amp; \"c\" 5% >"));
		assertEquals("UTF-8", UtilXML.getEncode());
	}
}
