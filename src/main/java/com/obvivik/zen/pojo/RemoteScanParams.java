/*
 * Adds a numeric severity and an issue flag to the base action parameters for the scan action;
 * RemoteActionFactory fills them in.
 */
package com.obvivik.zen.pojo;

import com.ixvozo.libzenclient.pojo.BaseActionParams;

/**
 * Extended Params for remote "scan" action
 *
 */
public class RemoteScanParams extends BaseActionParams{

	/**
	 * The levels step by 10, and FinishScanRemoteAction.parseSeverityFactor maps 0 to "0" and any
	 * other level to "20".
	 */
	public static final int SEVERITY_OK = 0;
	public static final int SEVERITY_WARNING = 10;
	public static final int SEVERITY_ERROR = 20;
	
	public int severity;
	public boolean reportAsIssue;
	
}
