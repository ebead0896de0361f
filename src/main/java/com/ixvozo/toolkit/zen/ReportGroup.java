/*
 * Combines several report builders into one so that their reports go out as one bulk send. The
 * group's own id is kept apart from the ids of its members.
 */
package com.ixvozo.toolkit.zen;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * List of reports.
 * Used to group a few reports as one to send them as a bulk
 *
 */
public class ReportGroup implements ReportBuilder {

    private String applicationId;
    private ReportBuilder[] reports;

    @Override
    public Object[] prepareReports(Context context) {
        List<Object> objectList = new ArrayList<Object>();
        for (int i=0; i<reports.length; i++) {
            Object[] arr = reports[i].prepareReports(context);
            // Member order is kept: members returning [a, b] and [c] give [a, b, c].
            for (Object object : arr) {
                objectList.add(object);
            }
        }
        return objectList.toArray(new Object[objectList.size()]);
    }

    public String[] getApplicationIds() {
        int len = reports.length;
        String[] arr = new String[len];
        // Ids line up by index with the members, one per member.
        for (int i = 0; i < len; i ++) {
            arr[i] = reports[i].getApplicationID();
        }
        return arr;
    }

    @Override
    public String getApplicationID() {
        return this.applicationId;
    }
}
