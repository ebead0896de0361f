/*
 * Merges several ReportBuilders into one, concatenating their report arrays in reporter order and
 * collecting their application ids by index.
 */
package com.ixvozo.libzenclient;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CompositeReportBuilder implements ReportBuilder {

    private ReportBuilder[] reporters;
    private String applicationId;

    @Override
    public Object[] prepareReports(Context AppContext) {
        List<Object> result = new ArrayList<Object>();
        // For reporters returning {a, b} and {c} the result is {a, b, c}; an empty array from a
        // reporter adds nothing.
        for (int i = 0; i < reporters.length; i++) {
            Object[] objects = reporters[i].prepareReports(AppContext);
            for (Object o: objects) {
                result.add(o);
            }
        }
        return result.toArray(new Object[result.size()]);
    }

    @Override
    public String getApplicationID() {
        return applicationId;
    }

    public String[] getApplicationIds() {
        // ids[i] is the id of reporters[i].
        String[] ids = new String[reporters.length];
        for (int i = 0; i < reporters.length; i++) {
            ids[i] = reporters[i].getApplicationID();
        }
        return ids;
    }

}
