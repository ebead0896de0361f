/*
 * Decodes a byte buffer into a FileSubmitResult. parse checks the declared total length, then
 * walks each length-prefixed payload. For a submit-result payload, it reads the short code after
 * the payload's short type and maps it through ResultCode. Unknown payload types are skipped, and
 * any failure while parsing yields RESULT_ERROR_UNKNOWN_ERROR instead of an exception.
 */
package com.avast.android.sdk.engine;

import com.obvivik.tablet.util.SdkLogging;
import com.obvivik.tablet.util.StructParser;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class FileSubmitResult {
	
	private enum PayloadType {
		PAYLOAD_SUBMIT_RESULT((short) 0x0);
		
		private final short mId;
		PayloadType(short id) { mId = id; }
		public final short getId() { return mId; }
		
		private static final Map<Short, PayloadType> typesById = new HashMap<Short, PayloadType>();
		static {
		    for (PayloadType val : EnumSet.allOf(PayloadType.class)) {
		    	typesById.put(val.getId(), val);
		    }
		}
		
		public static PayloadType get(short id) {
			return typesById.get(id);					
		}
	}
	
	public ResultCode result;
	
	public FileSubmitResult() {
		this.result = null;
	}
	
	public FileSubmitResult(ResultCode result)
	{
		this.result = result;
	}
	
	// Layout: total length, then payloads, each prefixed by its length and terminated by 0xff
	public static FileSubmitResult parse(byte[] result) {
		final FileSubmitResult res = new FileSubmitResult();
		
		SdkLogging.logger.debug("Got new default result = " + res.result);
		
		try 
		{
			int parseIndex = 0;
			// The length excludes its own four bytes, e.g. a 10-byte buffer must declare 6.
			final int length = (Integer) StructParser.read(result, null, Integer.TYPE, parseIndex);
			parseIndex += 4;
			if (length + 4 != result.length)
			{
				throw new IllegalArgumentException("Invalid structure length");
			}
			
			while(parseIndex < result.length) {
				final int payloadLength = (Integer)StructParser.read(result, null, Integer.TYPE, parseIndex);
				parseIndex += 4;
				final int payloadIndex = parseIndex;
				// payloadLength counts the type, the code and the closing 0xff byte, so parseIndex
				// now points at the next payload.
				parseIndex += payloadLength;
				// An oversized length makes this index fall outside the array; the exception is
				// caught below.
				if (result[parseIndex - 1] != (byte) 0xff)
				{
					throw new IllegalArgumentException("Invalid payload length");
				}
				
				final PayloadType type = PayloadType.get((Short)StructParser.read(result, null, Short.TYPE, payloadIndex));
				if (type != null) {
					switch (type) {
					case PAYLOAD_SUBMIT_RESULT:
						// A later submit-result payload overwrites an earlier one; with none,
						// result stays null.
						res.result = ResultCode.get((Short)StructParser.read(result, null, Short.TYPE, payloadIndex + 2));
						break;
					}
				}
			}
		} catch (Exception e) {
			SdkLogging.logger.e("Exception parsing file submit result", e);
			// Any failure, including a null or truncated buffer, is reported through this code.
			res.result = ResultCode.RESULT_ERROR_UNKNOWN_ERROR;
		}
		return res;
	}
};
