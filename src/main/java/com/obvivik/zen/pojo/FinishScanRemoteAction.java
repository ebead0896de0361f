/*
 * Holds a finished scan action, with static helpers that turn the scan outcome into the string
 * factors sent back. Params carries those values, which are strings, along with the issue flag.
 */
package com.obvivik.zen.pojo;

import com.ixvozo.libzenclient.pojo.BaseActionParams;
import com.ixvozo.libzenclient.pojo.RemoteAction;

public class FinishScanRemoteAction extends RemoteAction{
	private static final String ONE_HUNDRED = "100";
	private static final String FIFTY = "50";
	private static final String TWENTY = "20";
	private static final String ZERO = "0";
	private static final long serialVersionUID = 4192892758436406637L;
	
	
	/**
	 * Builds from an existing RemoteAction through the superclass constructor.
	 */
	public FinishScanRemoteAction(RemoteAction remoteAction){
		super(remoteAction);
	}

	/*
	 * successFactor
	 * hardcoded:
	 * 100 for successful and 50 for unsuccessful.
	 */
	public static String parseSuccessFactor(boolean result){
		if(result){
			return ONE_HUNDRED;
		}else{
			return FIFTY;
		}
	}
	
	/*
	 * severity factor
	 * hardcoded:
	 * 0 for ok
	 * 20 for any other severity
	 */
	public static String parseSeverityFactor(int severity){
		// Any non-zero severity, such as SEVERITY_WARNING 10 or SEVERITY_ERROR 20 from
		// RemoteScanParams, gives 20.
		if(severity == 0){
			return ZERO;
		}else{
			return TWENTY;
		}
	}
		
	public static class Params extends BaseActionParams{
		public String result;
		public String severity;
		public String threatsFound;
		public boolean reportAsIssue;
	}

}
