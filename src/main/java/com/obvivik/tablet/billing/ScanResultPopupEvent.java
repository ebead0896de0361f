/*
 * Scan-result popup event whose detail is derived from the scan type, the trigger and the issue
 * count; isLoggable drops "popup_show" and "popup_dismissed" actions.
 */
package com.obvivik.tablet.billing;

public class ScanResultPopupEvent extends TrackingEvent {
    public ScanResultPopupEvent(String category, int scanType,
                                boolean fromUser, int issuesCount) {
        super("popup", category, buildActionName(scanType, fromUser, issuesCount));
    }

    @Override
    public boolean isLoggable() {
        return !("popup_show".equals(getAction())) && !("popup_dismissed".equals(getAction()));
    }

    /**
     * Only scan types 0 and 1 produce a name, and any other type leaves the empty string. For
     * example, type 0 with fromUser true and zero issues gives "avscan_byuser_noissue", and type 1
     * with three issues gives "storagescan_byuser_issue".
     */
    private static String buildActionName(int scanType, boolean fromUser, int issuesCount) {
        String action = "";
        if (issuesCount == 0) {
            switch (scanType) {
                case 0:
                    action = fromUser ? "avscan_byuser_noissue" : "avscan_scheduled_noissue";
                    break;
                case 1:
                    action = fromUser ? "storagescan_byuser_noissue" : "avscan_scheduled_noissue";
                    break;
                default:
            }
        } else {
            switch (scanType) {
                case 0:
                    action = "avscan_byuser_issue";
                    break;
                case 1:
                    action = "storagescan_byuser_issue";
                    break;
                default:
            }
        }
        return action;
    }
}
