package com.dortevia.util.exception;

import java.text.MessageFormat;

/**
 * Unchecked exception carrying an object code and an error code. The message is the error code's
 * template filled with the object's name as {0} and the caller's arguments from {1} on.
 */
public class ExceptionMainFree extends RuntimeException {

	private final CodeObjectConst codeObj;
	private final CodeErrorConst codeErr;

	public ExceptionMainFree(CodeObjectConst codeObj, CodeErrorConst codeErr, Object... args) {
		this(codeObj, codeErr, null, args);
	}

	public ExceptionMainFree(CodeObjectConst codeObj, CodeErrorConst codeErr, Throwable cause, Object... args) {
		super(formatMessage(codeObj, codeErr, args), cause);
		this.codeObj = codeObj;
		this.codeErr = codeErr;
	}

	/**
	 * A plain message, shown as it is.
	 */
	public ExceptionMainFree(String message) {
		this(CodeObjectConst.UNKNOWN, CodeErrorConst.FREE_MESSAGE, message);
	}

	public ExceptionMainFree(String message, Throwable cause) {
		this(CodeObjectConst.UNKNOWN, CodeErrorConst.FREE_MESSAGE, cause, message);
	}

	private static String formatMessage(CodeObjectConst codeObj, CodeErrorConst codeErr, Object[] args) {
		int count = args == null ? 0 : args.length;
		Object[] arguments = new Object[count + 1];
		arguments[0] = codeObj.getName();
		if (count > 0) {
			System.arraycopy(args, 0, arguments, 1, count);
		}
		return new MessageFormat(codeErr.getMsg()).format(arguments);
	}

	public CodeObjectConst getCodeObj() {
		return codeObj;
	}

	public CodeErrorConst getCodeErr() {
		return codeErr;
	}

	public String getMsgErr() {
		return getMessage();
	}
}
