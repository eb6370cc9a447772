/*
 * Static helpers for XML text. They format and parse dates in two fixed patterns, pull trimmed
 * text out of a DOM with XPath, escape reserved characters, and convert objects to and from XML
 * through JiBX binding factories. Marshalling and unmarshalling both take their character encoding
 * from getEncode, so the bytes written, the escaper chosen and the bytes decoded all use one
 * encoding. Failures in the binding calls are logged and rethrown as ExceptionMainFree under the
 * XML object code.
 */
package com.dortevia.util;

import com.dortevia.util.exception.CodeErrorConst;
import com.dortevia.util.exception.CodeObjectConst;
import com.dortevia.util.exception.ExceptionMainFree;
import com.dortevia.util.logging.FBLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.lang3.time.FastDateFormat;
import org.jibx.runtime.BindingDirectory;
import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.ICharacterEscaper;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.ISO88591Escaper;
import org.jibx.runtime.impl.USASCIIEscaper;
import org.jibx.runtime.impl.UTF8Escaper;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public final class UtilXML {

   private final static String TIMESTAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
   private final static String DATE_FORMAT = "yyyy-MM-dd";
   /**
    * FastDateFormat instances are thread-safe, so one shared formatter per pattern serves every
    * caller. No time zone or locale is passed, so both formatters use the JVM defaults.
    */
   private final static FastDateFormat FAST_TIMESTAMP_FORMATTER = FastDateFormat.getInstance(TIMESTAMP_FORMAT);
   private final static FastDateFormat FAST_DATE_FORMATTER = FastDateFormat.getInstance(DATE_FORMAT);

   private UtilXML() {
      //empty constructor
   }

   /**
    * Reads a JVM system property, not a properties file, named by EVENT_ENCODE's key, and falls
    * back to UTF-8 when that property is unset.
    */
   public static String getEncode() {
      return System.getProperty(PropertyConst.EVENT_ENCODE.getName(), "UTF-8");
   }

   /*
    * Fishbowl timestamps use the ISO 8601 format.
    * Example: 2014-11-04T11:59:00
    */

   public static String formatDate(Date date) {
      // A null date becomes the empty string rather than an exception, so an absent timestamp
      // serializes as empty text.
      if (date == null) {
         return "";
      }
      return FAST_TIMESTAMP_FORMATTER.format(date);
   }

   /**
    * Returns null when the text does not fit the timestamp pattern. For example, a date-only
    * 2014-11-04 lacks the T and time part, so it yields null, and callers must check the result.
    */
   public static Date parseDate(String text) {
      try {
         return FAST_TIMESTAMP_FORMATTER.parse(text);
      }
      catch (ParseException pe) {
         return null;
      }
   }


   /*
    * Xero uses ISO 8601 standard for storing dates.
    * Example: 2014-11-04
    */

   public static String formatXeroDate(Date date) {
      if (date == null) {
         return "";
      }
      return FAST_DATE_FORMATTER.format(date);
   }


   /**
    * This is the date-only counterpart: a successful parse yields midnight in the default time
    * zone, and text that does not fit gives null.
    */
   public static Date parseXeroDate(String text) {
      try {
         return FAST_DATE_FORMATTER.parse(text);
      }
      catch (ParseException pe) {
         return null;
      }
   }

   /**
    * Collects the text children of every element with the given tag name anywhere in the document,
    * in document order, trimmed, with blank ones dropped. For example, <note> a </note><note>
    * </note> gives [a]. The tag name is pasted into the XPath expression unchanged, so it must be
    * a valid name step. An element whose text is split by child elements contributes each text
    * node separately.
    */
   public static List<String> getValuesFromNode(Document doc, String tagName) throws XPathExpressionException {
      List<String> notes = new ArrayList<String>();
      XPathFactory xPathFactory = XPathFactory.newInstance();
      XPath xPath = xPathFactory.newXPath();
      NodeList xText = ((NodeList) xPath.evaluate("//" + tagName + "/text()", doc, XPathConstants.NODESET));
      for (int i = 0; i < xText.getLength(); i++) {
         Text textElt = ((Text) xText.item(i));
         String noteTxt = textElt.getTextContent().trim();
         if (!noteTxt.isEmpty()) {
            notes.add(noteTxt.trim());
         }
      }
      return notes;
   }

   /**
    * Replaces &, >, <, % and the double quote with entity references, and leaves single quotes and
    * all other characters unchanged.
    */
   public static String removeReservedChar(String valueString) {
      // Order is important
      String returnString = valueString.replace("&", "&amp;");
      returnString = returnString.replace(">", "&gt;");
      returnString = returnString.replace("<", "&lt;");
      returnString = returnString.replace("%", "&#37;");
      returnString = returnString.replace("\"", "&quot;");
      return returnString;
   }

   @SuppressWarnings("unchecked")
   public static String getXML(Object obj) {
      try {
         IBindingFactory bindingFactory = BindingDirectory.getFactory(obj.getClass());
         IMarshallingContext marshallingContext = bindingFactory.createMarshallingContext();
         marshallingContext.setIndent(2, null, ' ');

         // If the configured encoding has no matching escaper, createEscaper throws JiBXException,
         // and the handler below converts it into ExceptionMainFree.
         ICharacterEscaper escaper = createEscaper(UtilXML.getEncode());
         ByteArrayOutputStream bos = new ByteArrayOutputStream();
         marshallingContext.setOutput(bos, getEncode(), escaper);
         // Boolean.FALSE is passed as the standalone flag written into the XML declaration.
         marshallingContext.marshalDocument(obj, getEncode(), Boolean.FALSE);

         return new String(bos.toByteArray(), Charset.forName(UtilXML.getEncode()));
      }
      catch (JiBXException e) {
         FBLogger.debug("Object: " + obj.getClass());
         FBLogger.error(e.getMessage(), e);
         throw new ExceptionMainFree(CodeObjectConst.XML, CodeErrorConst.XML_PARSING, e, new Object[]{"XMLParse exception " + e.getMessage()});
      }
      catch (IllegalStateException e) {
         FBLogger.debug("Object: " + obj.getClass());
         FBLogger.error(e.getMessage(), e);
         throw new ExceptionMainFree(CodeObjectConst.XML, CodeErrorConst.XML_PARSING, e, new Object[]{"XMLParse exception"});
      }
   }

   /**
    * Chooses the JiBX escaper for an encoding name, ignoring case. The UTF-8 escaper serves UTF-8
    * and all three UTF-16 names. Any name not listed, such as windows-1252, is rejected with
    * JiBXException.
    */
   private static ICharacterEscaper createEscaper(String enc) throws JiBXException {
      if ("UTF-8".equalsIgnoreCase(enc) || "UTF-16".equalsIgnoreCase(enc) || "UTF-16BE".equalsIgnoreCase(enc) || "UTF-16LE".equalsIgnoreCase(enc)) {
         return UTF8Escaper.getInstance();
      }
      else if ("ISO-8859-1".equalsIgnoreCase(enc)) {
         return ISO88591Escaper.getInstance();
      }
      else if ("US-ASCII".equalsIgnoreCase(enc)) {
         return USASCIIEscaper.getInstance();
      }
      else {
         throw new JiBXException("No character escaper defined for encoding " + enc);
      }
   }


   /**
    * Unmarshals xml using the binding for o's runtime class. The argument o supplies only its
    * class and is not filled in. The string is turned into bytes with getEncode and unmarshalled
    * with that same encoding name. An unsupported encoding name is caught by the general handler
    * below.
    */
   public static <T> T getObject(String xml, T o) {
      try {
         IBindingFactory bindingFactory = BindingDirectory.getFactory(o.getClass());
         IUnmarshallingContext unmarshallingContext = bindingFactory.createUnmarshallingContext();

         InputStream stream = new ByteArrayInputStream(xml.getBytes(getEncode()));
         return (T) unmarshallingContext.unmarshalDocument(stream, getEncode());
      }
      catch (ClassCastException e) {
         FBLogger.debug(xml);
         FBLogger.error(e.getMessage(), e);
         String message = "Unable to convert XML to class: " + o.getClass().getName();
         // This failure gets a message naming the target class, under the free-message error code
         // rather than the parsing code.
         throw new ExceptionMainFree(CodeObjectConst.XML, CodeErrorConst.FREE_MESSAGE,message,e, e.getMessage(),"");
      }
      catch (Exception e) {
         FBLogger.debug(xml);
         FBLogger.error(e.getMessage(), e);
         throw new ExceptionMainFree(CodeObjectConst.XML, CodeErrorConst.XML_PARSING, e, new Object[]{e.getMessage()});
      }
   }

   /**
    * Works like the overload above but takes the target class directly, so callers need no
    * instance of it.
    */
   public static <T> T getObject(String xml, Class<T> classs) {
      try {
         IBindingFactory bindingFactory = BindingDirectory.getFactory(classs);
         IUnmarshallingContext unmarshallingContext = bindingFactory.createUnmarshallingContext();

         InputStream stream = new ByteArrayInputStream(xml.getBytes(getEncode()));
         return (T) unmarshallingContext.unmarshalDocument(stream, getEncode());
      }
      catch (ClassCastException e) {
         FBLogger.debug(xml);
         FBLogger.error(e.getMessage(), e);
         String message = "Unable to convert XML to class: " + classs.getName();
         throw new ExceptionMainFree(CodeObjectConst.XML, CodeErrorConst.FREE_MESSAGE,message,e, e.getMessage(),"");
      }
      catch (Exception e) {
         FBLogger.debug(xml);
         FBLogger.error(e.getMessage(), e);
         throw new ExceptionMainFree(CodeObjectConst.XML, CodeErrorConst.XML_PARSING, e, new Object[]{e.getMessage()});
      }
   }
}
