/*
 * Converts Money to and from Gson JSON. serialize writes the amount as a JSON string with up to
 * nine decimals and no grouping. deserialize reads the element as a string and passes it to
 * Money's string constructor, which gives zero for empty or unparseable text.
 */
package com.peldatec.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class MoneyGsonParser implements JsonSerializer<Money>, JsonDeserializer<Money>
{
	@Override
	public JsonElement serialize(Money money, Type type, JsonSerializationContext jsonSerializationContext) {
		return new JsonPrimitive(money.toStringStorageValue());
	}
	
	@Override
	public Money deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
		return new Money(jsonElement.getAsString());
	}
	
}
