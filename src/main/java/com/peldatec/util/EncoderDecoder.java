package com.peldatec.util;

import com.dortevia.util.logging.FBLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

import javax.mail.internet.MimeUtility;

/**
 * <p>This is the default implementation of an encoder/decoder. The encoding method is base64.
 * </p>
 */

public class EncoderDecoder
		extends EncoderDecoderBase
{

	public final  String ENCODING_METHOD = "base64";
	private       int    BUFFERSIZE      = 1024 * 4;

	public EncoderDecoder()
	{
	}

	/**
	 * Object-based encoder. The object is serialized and the resulting bytes are
	 * encoded (base64).
	 *
	 * @param object the object that shall be encoded
	 * @return the encoded byte array
	 * @throws IOException
	 */
	@Override
	public byte[] encodeObject(Serializable object)
			throws IOException
	{
		if (object == null)
		{
			return null;
		}
		try
		{
			//Initial buffer capacity; the buffer grows as needed
			try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(BUFFERSIZE);
			     OutputStream base64OutputStream = MimeUtility.encode(byteArrayOutputStream,
					     ENCODING_METHOD); ObjectOutputStream objectOutputStream =
					     new ObjectOutputStream(base64OutputStream))
			{

				objectOutputStream.writeObject(object);
				objectOutputStream.flush();
				return byteArrayOutputStream.toByteArray();
			}
		}
		catch (IOException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			FBLogger.error(e.getMessage(), e);
			throw new IOException(e.getMessage(), e);
		}

	}

	/**
	 * Object based decoder. First, the incoming byte array is decoded. Then the serialized object is
	 * de-serialized from the aforementioned byte array.
	 *
	 * @param bytes the byte array that shall be decoded
	 * @return the deserialized object
	 * @throws IOException
	 */
	@Override
	public Object decodeObject(byte[] bytes)
			throws IOException
	{
		if (bytes == null || bytes.length == 0)
		{
			return null;
		}
		try
		{
			try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
			     InputStream input = MimeUtility.decode(byteArrayInputStream, ENCODING_METHOD);
			     ObjectInputStream objectInputStream = new ObjectInputStream(input);)
			{

				return objectInputStream.readObject();

			}
		}
		catch (IOException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			FBLogger.error(e.getMessage(), e);
			throw new IOException(e.getMessage(), e);
		}
	}

}
