/*
 * Builds the RemoteAction descriptors for the two supported remote actions, scan and update. Each
 * one pairs the type's label with a fixed identifier and action-specific parameters.
 */
package com.obvivik.zen;

import android.content.Context;

import com.obvivik.core.scanners.ScanSettings;
import com.obvivik.zen.pojo.RemoteScanParams;
import com.ixvozo.libzenclient.pojo.BaseActionParams;
import com.ixvozo.libzenclient.pojo.RemoteAction;
import com.ixvozo.toolkit.log2.Logger;

public class ZenRemoteActions {

    public enum RemoteActionType {
        SCAN("scan"),
        UPDATE("update");

        private String label;

        RemoteActionType(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Any type not listed in the switch only logs an error and still returns a RemoteAction built
     * from a null label, id and params.
     */
    public static RemoteAction createAction(Context context, RemoteActionType type) {
        String id = null;
        BaseActionParams params = null;
        String label = null;
        switch (type) {
            case SCAN:
                label = RemoteActionType.SCAN.getLabel();
                id = "3F7CE2A6-3086-430F-9A96-9C137DF7CDC1";
                params = createScanParams(context);
                break;
            case UPDATE:
                label = RemoteActionType.UPDATE.getLabel();
                id = "7DFCD304-F41B-4ABB-8E7C-1DDB67CE2BD0";
                params = new BaseActionParams();
                break;
            default:
                Logger.error("Wrong RemoteActionType was passed. creating null object");
        }

        return new RemoteAction(label, id, params);
    }

    private static BaseActionParams createScanParams(Context context) {

        RemoteScanParams params = new RemoteScanParams();

        boolean allianceScanning = new ScanSettings(context).isAllianceScanningEnabled();
        // Scan results are reported as an issue only when alliance scanning is off. With alliance
        // scanning on, reportAsIssue is false and severity is 0; with it off, they are true and
        // 10.
        params.reportAsIssue = !allianceScanning;
        params.severity = params.reportAsIssue ? 10 : 0;
        return params;
    }
}
