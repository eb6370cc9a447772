/*
 * Jackson serializer and deserializer for Percent. Writing uses toString, so the JSON holds
 * locale-formatted percent text such as "12.5%". A JSON string is read back through the Percent
 * text parser, which divides by 100, while a JSON number is taken as the fraction itself. Any
 * other node type yields zero.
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

public class PercentJsonParser {

  public static class PercentSerializer extends JsonSerializer<Percent> {
    @Override
    public void serialize(Percent value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
      jgen.writeString(value.toString());
    }
  }

  public static class PercentDeserializer extends JsonDeserializer<Percent> {
    @Override
    public Percent deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
      JsonNode node = jp.getCodec().readTree(jp);
      switch (node.getNodeType()) {
        case STRING: return new Percent(node.textValue());
        case NUMBER: return new Percent(node.decimalValue());
      }
      return new Percent(0L);
    }
  }
}
