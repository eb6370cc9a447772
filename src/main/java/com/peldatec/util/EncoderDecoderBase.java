package com.peldatec.util;

import java.io.IOException;
import java.io.Serializable;

/**
 * Turns serializable objects into encoded bytes and back.
 */
public abstract class EncoderDecoderBase
{
	public abstract byte[] encodeObject(Serializable object)
			throws IOException;

	public abstract Object decodeObject(byte[] bytes)
			throws IOException;
}
