/*
 * Lists result codes, each tied to a fixed short id, and converts an id back to its constant
 * through a map filled once by the static initializer.
 */
package com.avast.android.sdk.engine;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ResultCode {
	RESULT_DONE(								(short) 0x0),
	RESULT_ERROR_INVALID_CONTEXT_ID(			(short) 0x1),
	RESULT_ERROR_INTERNET_CONNECTION(			(short) 0x2),
	RESULT_ERROR_FILE_NOT_FOUND(				(short) 0x3),
	RESULT_ERROR_FILE_NOT_ACCESSIBLE(			(short) 0x4),
	RESULT_ERROR_FILE_TOO_LARGE(				(short) 0x5),
	RESULT_ERROR_INVALID_SUBMIT_REASON(			(short) 0x6),
	RESULT_ERROR_INVALID_METADATA(				(short) 0x7),				
	RESULT_ERROR_NETWORK_TYPE(					(short) 0x8),
	RESULT_ERROR_TOO_MANY_SUBMITS(				(short) 0x9),
	RESULT_ERROR_TIMEOUT(						(short) 0xa),
	/**
	 * Ids are not contiguous, so neither the id nor the ordinal can serve as an array index.
	 */
	RESULT_ERROR_INSUFFICIENT_SPACE(			(short) 0x5a),
	RESULT_ERROR_UNKNOWN_ERROR(					(short) 0x64);
	
	private final short id;
	ResultCode(short id) { this.id = id; }
	public final short getId() { return id; }
	
	private static final Map<Short, ResultCode> codesById = new HashMap<Short, ResultCode>();
	static {
	    for (ResultCode val : EnumSet.allOf(ResultCode.class)) {
	    	codesById.put(val.getId(), val);
	    }
	}
	
	/**
	 * Returns null for an unlisted id, e.g. 0xb.
	 */
	public static ResultCode get(short id) {
		return codesById.get(id);
	}
};
