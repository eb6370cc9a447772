/*
 * Jackson counterpart of the Gson adapter. Values are written as the storage string with all nine
 * decimals. They are read from either a JSON string, parsed by the Quantity String constructor, or
 * a JSON number, rescaled to nine places. Any other node type returns the shared Quantity.ZERO
 * instance rather than a new object, and the unit id is not serialized.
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

public class QuantityJsonParser {

  public static class QuantitySerializer extends JsonSerializer<Quantity> {
    @Override
    public void serialize(Quantity value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
      jgen.writeString(Quantity.serializeQuantity(value));
    }
  }

  public static class QuantityDeSerializer extends JsonDeserializer<Quantity> {
    @Override
    public Quantity deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
      JsonNode node = jp.getCodec().readTree(jp);
      switch (node.getNodeType()) {
        case STRING: return Quantity.deserializeQuantity(node.textValue());
        case NUMBER: return Quantity.deserializeQuantity(node.decimalValue());
      }
      return Quantity.ZERO;
    }
  }
}
