/*
 * Fills the MessageFormat pattern returned by FbiMessage.getMessage with the given arguments.
 */
package com.peldatec.util;

import java.text.MessageFormat;

public final class UtilFbiMessage {

	private UtilFbiMessage() {

	}

	/**
	 * 消息格式化
	 *
	 * @param messageKey 消息
	 * @param arguments 参数
	 * @return 格式化后的消息
	 */
	public static String formatMessage(FbiMessage messageKey, Object[] arguments) {
		MessageFormat mf = new MessageFormat(messageKey.getMessage());
		return mf.format(arguments);
	}

	/**
	 * 格式化信息
	 *
	 * @param messageKey 消息
	 * @param argument 参数
	 * @return 格式化后的消息
	 */
	public static String formatMessage(FbiMessage messageKey, Object argument) {
		// Wraps the single value as argument {0}.
		return formatMessage(messageKey, new Object[]{argument});
	}

	/**
	 * 格式化信息
	 *
	 * @param messageKey 消息
	 * @return 格式化后的消息
	 */
	public static String formatMessage(FbiMessage messageKey) {
		// Passes one empty string, so a {0} placeholder becomes empty.
		return formatMessage(messageKey, new Object[]{""});
	}

}
