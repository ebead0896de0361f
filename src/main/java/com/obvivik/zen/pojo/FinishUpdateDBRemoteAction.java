/*
 * Holds a finished database-update action, with a helper that maps the update outcome to a success
 * factor string. Params carries the result and the severity as strings.
 */
package com.obvivik.zen.pojo;

import com.ixvozo.libzenclient.pojo.BaseActionParams;
import com.ixvozo.libzenclient.pojo.RemoteAction;

public class FinishUpdateDBRemoteAction extends RemoteAction {
	private static final String ONE_HUNDRED = "100";
	public static final String ZERO = "0";
	private static final long serialVersionUID = -2691318469472316225L;
	
	
	public FinishUpdateDBRemoteAction(RemoteAction remoteAction){
		super(remoteAction);
	}

	/*
	 * successFactor
	 * hardcoded: 100 for success, 0 otherwise.
	 */
	public static String parseSuccessFactor(boolean result){
		if(result){
			return ONE_HUNDRED;
		}else{
			return ZERO;
		}
	}
	
	
	public static class Params extends BaseActionParams{
		public String result;
		public String severity;
	}

}
