/*
 * Holds the hash, name and submission reason for one file; SubmitReason ties each reason to a
 * short id and converts an id back through a table filled once when the enum loads.
 */
package com.avast.android.sdk.engine;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class FileSubmit {

	public static enum SubmitReason {
		SUBMIT_REASON_FALSE_POSITIVE(	(short) 0x0),
		SUBMIT_REASON_SUSPICIOUS(		(short) 0x1),
		SUBMIT_REASON_FALSE_NEGATIVE(	(short) 0x2);
		
		private final short id;
		
		SubmitReason(short id) { this.id = id; }
		public final short getId() { return id; }
		
		private static final Map<Short, SubmitReason> reasonsById = new HashMap<Short, SubmitReason>();
		static {
		    for (SubmitReason val : EnumSet.allOf(SubmitReason.class)) {
		    	reasonsById.put(val.getId(), val);
		    }
		}
		
		/**
		 * Returns null for an id with no matching reason, e.g. get((short) 3).
		 */
		public static SubmitReason get(short id) {
			return reasonsById.get(id);
		}
	};
	
	public String 		fileHash;
	public String 		fileName;
	public SubmitReason reason;
	
	public FileSubmit() {
		this.fileHash = null;
		this.fileName = null;
		this.reason = null;
	}
	
	/**
	 * The reason stays null here and must be assigned separately.
	 */
	public FileSubmit(String fileHash, String fileName) {
		this.fileHash = fileHash;
		this.fileName = fileName;
		this.reason = null;
	}
}
