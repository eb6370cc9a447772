/*
 * Gson adapter that writes a Quantity as a JSON string in its storage form and reads any JSON
 * primitive's text back through the Quantity String constructor. All nine decimals survive the
 * round trip, but the unit id is not written.
 */
package com.peldatec.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class QuantityGsonParser implements JsonSerializer<Quantity>, JsonDeserializer<Quantity> {

  @Override public JsonElement serialize(Quantity quantity, Type type, JsonSerializationContext jsonSerializationContext) {
    return new JsonPrimitive(Quantity.serializeQuantity(quantity));
  }

  @Override public Quantity deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
    return Quantity.deserializeQuantity(jsonElement.getAsString());
  }
}
