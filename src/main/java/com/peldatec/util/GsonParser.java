/*
 * Holds one shared, preconfigured Gson instance and the serializers it registers, plus a helper
 * that URL-decodes a query string. The instance renames fields to lower case with underscores,
 * formats dates as year-month-day hour:minute:second, and hands FbiMessage and ExceptionMainFree
 * values to the nested serializers, which each emit an object with code and message fields.
 */
package com.peldatec.util;

import com.dortevia.util.exception.ExceptionMainFree;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;

public class GsonParser {

	/**
	 * Gson instances are thread-safe, so this one can be shared by all callers; the naming policy
	 * writes a field such as errorCode as error_code, while the serializers below set their keys
	 * directly.
	 */
	public static final Gson GSON = new GsonBuilder()
		.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
		.setDateFormat("yyyy-MM-dd HH:mm:ss")
		.registerTypeAdapter(Money.class, new MoneyGsonParser())
		.registerTypeAdapter(Quantity.class, new QuantityGsonParser())
		.registerTypeAdapter(FbiMessage.class, new FbiMessageGsonParser())
		.registerTypeAdapter(ExceptionMainFree.class, new ExceptionMainGsonParser())
		.create();

	// Decodes the string and drops its last character
	public static String decodeUrl(String queryString) {
		// For an input such as "a%20b&" the decoded text is "a b&" and the result is "a b". An
		// empty decoded string is returned as it is.
		String urlDecode;
		try {
			// Also turns '+' into a space; a malformed % escape throws IllegalArgumentException,
			// which is not caught here and reaches the caller.
			urlDecode = URLDecoder.decode(queryString, Util.CHARSET_UTF8.name());
			return urlDecode.isEmpty() ? urlDecode : urlDecode.substring(0, urlDecode.length() - 1);
		} catch (UnsupportedEncodingException e) {
			// Callers get null rather than an exception when the charset name is not supported.
			return null;
		}
	}

	public static class FbiMessageGsonParser implements JsonSerializer<FbiMessage> {

		@Override
		public JsonElement serialize(FbiMessage fbiMessage, Type type, JsonSerializationContext jsonSerializationContext) {
			JsonObject jsonObject = new JsonObject();
			jsonObject.add("code", new JsonPrimitive(fbiMessage.getId()));
			jsonObject.add("message", new JsonPrimitive(fbiMessage.getMessage()));
			return jsonObject;
		}
	}

	public static class ExceptionMainGsonParser implements JsonSerializer<ExceptionMainFree> {

		@Override
		public JsonElement serialize(ExceptionMainFree exceptionMain, Type type, JsonSerializationContext jsonSerializationContext) {
			JsonObject jsonObject = new JsonObject();
			// The two codes are joined as text with no separator, e.g. 12 and 34 give "1234", and
			// the result is written as a JSON string, unlike the numeric code written for
			// FbiMessage.
			String errorCode = Integer.toString(exceptionMain.getCodeObj().getCode()) + exceptionMain.getCodeErr().getCode();
			jsonObject.add("code", new JsonPrimitive(errorCode));
			jsonObject.add("message", new JsonPrimitive(exceptionMain.getMsgErr()));
			return jsonObject;
		}
	}
}
