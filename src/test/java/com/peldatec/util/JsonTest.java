/*
 * Checks the JSON support for the money types: the shared Gson instance, GsonParser's URL decoder,
 * and the Jackson serializer and deserializer classes for Money, Quantity and Percent. On output,
 * amounts are written as JSON strings. On input, the deserializers take either strings, which may
 * carry a currency symbol, grouping or a percent sign, or bare numbers. A JSON null becomes the
 * type's zero.
 */
package com.peldatec.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dortevia.util.exception.CodeErrorConst;
import com.dortevia.util.exception.CodeObjectConst;
import com.dortevia.util.exception.ExceptionMainFree;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.io.IOException;
import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class JsonTest {

	/**
	 * A plain holder whose camel-case field names show Gson's naming turning them into lower-case
	 * keys joined by underscores.
	 */
	static class Line {
		Money unitPrice;
		Quantity orderedQuantity;
	}

	@Test
	void gsonWritesStorageTextWithUnderscoredNames() {
		Line line = new Line();
		// The nine-decimal price is written unchanged, so the stored text keeps every digit given.
		line.unitPrice = new Money(new BigDecimal("12.123456789"));
		line.orderedQuantity = new Quantity(new BigDecimal("2.5"));
		String json = GsonParser.GSON.toJson(line);
		assertEquals("{\"unit_price\":\"12.123456789\",\"ordered_quantity\":\"2.5\"}", json);

		// Reading accepts a bare number for Money, held afterwards at nine decimal places, so 3.5
		// becomes 3.500000000. It also accepts quoted text with grouping for Quantity.
		Line back = GsonParser.GSON.fromJson("{\"unit_price\":3.5,\"ordered_quantity\":\"1,000\"}", Line.class);
		assertEquals(new BigDecimal("3.500000000"), back.unitPrice.bigDecimalValue());
		assertEquals(new Quantity(1000L), back.orderedQuantity);
	}

	@Test
	void gsonWritesMessagesAndErrorsAsCodeAndMessage() {
		// A message is written as its numeric code and text. An exception's code is written as a
		// string, and its message combines the object and error wording with the extra text.
		assertEquals("{\"code\":1011,\"message\":\"Not found.\"}", GsonParser.GSON.toJson(FbiMessage.NOT_FOUND));
		ExceptionMainFree error = new ExceptionMainFree(CodeObjectConst.XML, CodeErrorConst.NOT_FOUND, "Order 7");
		assertEquals("{\"code\":\"50105109\",\"message\":\"XML not found. Order 7\"}", GsonParser.GSON.toJson(error));
	}

	@Test
	void decodeUrlDropsTheLastCharacter() {
		// The trailing ampersand is dropped before percent-decoding, and an empty input stays
		// empty.
		assertEquals("a b=c", GsonParser.decodeUrl("a%20b%3Dc&"));
		assertEquals("", GsonParser.decodeUrl(""));
	}

	/**
	 * Runs a single deserializer without registering it. The parser is first moved onto the
	 * value's token, where deserialize expects to start, and the mapper's context is passed along.
	 */
	private static <T> T read(JsonDeserializer<T> deserializer, String json) throws IOException {
		ObjectMapper mapper = new ObjectMapper();
		JsonParser parser = mapper.createParser(json);
		parser.nextToken();
		return deserializer.deserialize(parser, mapper.getDeserializationContext());
	}

	@Test
	void jacksonSerializersAndDeserializers() throws IOException {
		SimpleModule module = new SimpleModule();
		module.addSerializer(Money.class, new MoneyJsonParser.MoneySerializer());
		module.addSerializer(Quantity.class, new QuantityJsonParser.QuantitySerializer());
		module.addSerializer(Percent.class, new PercentJsonParser.PercentSerializer());
		module.addDeserializer(Money.class, new MoneyJsonParser.MoneyDeserializer());
		// Only the Money deserializer is registered on this mapper; the other deserializers are
		// called directly through read.
		ObjectMapper mapper = new ObjectMapper().registerModule(module);
		assertEquals("\"1.123456789\"", mapper.writeValueAsString(new Money(new BigDecimal("1.123456789"))));
		assertEquals("\"2.5\"", mapper.writeValueAsString(new Quantity(2.5)));
		assertEquals("\"12.5%\"", mapper.writeValueAsString(new Percent(0.125)));
		// The registered deserializer strips the dollar sign when parsing.
		assertEquals(new Money("4.25"), mapper.readValue("\"$4.25\"", Money.class));

		assertEquals(new Money("1.5"), read(new MoneyJsonParser.MoneyDeserializer(), "1.5"));
		// A JSON null yields each type's zero constant rather than null.
		assertEquals(Money.ZERO, read(new MoneyJsonParser.MoneyDeserializer(), "null"));
		assertEquals(new Quantity("1,250"), read(new QuantityJsonParser.QuantityDeSerializer(), "\"1,250\""));
		assertEquals(new Quantity(3L), read(new QuantityJsonParser.QuantityDeSerializer(), "3"));
		assertEquals(Quantity.ZERO, read(new QuantityJsonParser.QuantityDeSerializer(), "null"));
		// Text with a percent sign is read as a percentage, so 12.5% gives 0.125, while a bare
		// number is taken as the fraction itself, so 0.5 stays 0.5.
		assertEquals(new Percent(0.125), read(new PercentJsonParser.PercentDeserializer(), "\"12.5%\""));
		assertEquals(new Percent(0.5), read(new PercentJsonParser.PercentDeserializer(), "0.5"));
		assertEquals(Percent.percentZero, read(new PercentJsonParser.PercentDeserializer(), "null"));
	}
}
