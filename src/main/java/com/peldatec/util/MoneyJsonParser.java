/*
 * Holds a Jackson serializer and deserializer for Money as separate nested classes. The serializer
 * writes the amount as a JSON string with up to nine decimals and no grouping.
 */
package com.peldatec.util;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class MoneyJsonParser
{
	public static class MoneySerializer extends JsonSerializer<Money>
	{
		@Override
		public void serialize(Money value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
			jgen.writeString(value.toStringStorageValue());
		}
	}
	
	public static class MoneyDeserializer extends JsonDeserializer<Money>
	{
		@Override
		public Money deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
			final JsonNode node = jp.getCodec().readTree(jp);
			// Reads the whole node so that numbers and strings are both accepted. Numbers go
			// through the BigDecimal constructor and strings through the parsing constructor. Any
			// other node, such as null or an object, becomes Money.ZERO.
			switch (node.getNodeType()) {
				case NUMBER:
					return new Money(node.decimalValue());
				case STRING:
					return new Money(node.textValue());
				default:
					return Money.ZERO;
			}
		}
	}
}
