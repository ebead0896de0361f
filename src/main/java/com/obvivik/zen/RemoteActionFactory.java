/*
 * Builds RemoteAction objects for the scan and update commands, each with a fixed action id
 * string, the enum's action name and its parameters. Scan parameters depend on whether
 * DatabaseStatusChecker reports the database as up to date.
 */
package com.obvivik.zen;

import android.content.Context;

import com.obvivik.core.scanners.DatabaseStatusChecker;
import com.obvivik.zen.pojo.RemoteScanParams;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.libzenclient.pojo.BaseActionParams;
import com.ixvozo.libzenclient.pojo.RemoteAction;

public class RemoteActionFactory {

	public enum RemoteActionType {
		SCAN("scan"),
		UPDATE("update");
		
		private String actionName;
		
		private RemoteActionType(String actionName) {
			this.actionName = actionName;
		}
		
		public String getActionName() {
			return actionName;
		}
	}
	
	private static BaseActionParams createScanParams(Context context) {
		RemoteScanParams params = new RemoteScanParams();
		// An out-of-date database makes the scan report an issue at SEVERITY_WARNING (10); an
		// up-to-date one gives SEVERITY_OK (0) and no issue.
		boolean reportAsIssue = !new DatabaseStatusChecker(context).isUpToDate();
		
		params.reportAsIssue = reportAsIssue;
		params.severity = reportAsIssue ? RemoteScanParams.SEVERITY_WARNING : RemoteScanParams.SEVERITY_OK;
		return params;
	}
	
	public static RemoteAction create(Context context, RemoteActionType type) {
		String actionId = null;
		String actionName = null;
		BaseActionParams params = null;
		
		switch (type) {
		case SCAN:
			actionId = "3F7CE2A6-3086-430F-9A96-9C137DF7CDC1";
			actionName = RemoteActionType.SCAN.getActionName();
			params = createScanParams(context);
			break;
		case UPDATE:
			actionId = "7DFCD304-F41B-4ABB-8E7C-1DDB67CE2BD0";
			actionName = RemoteActionType.UPDATE.getActionName();
			params = new BaseActionParams();
			break;
		// A null type throws at the switch; on this path name, id and params stay null and still
		// go into the returned RemoteAction.
		default:
			Logger.error("Wrong RemoteActionType was passed. creating null object");
			break;
		}
		

		return new RemoteAction(actionName, actionId, params);
	}
}
