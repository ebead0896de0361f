/*
 * Binds the fragment's list and empty-state views by id when constructed and nulls them on unbind;
 * findRequiredViewAsType fails if either view is absent or has another type.
 */
package com.avast.android.mobilesecurity.app.activitylog;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class ActivityLogFragment_ViewBinding implements Unbinder {
  private ActivityLogFragment target;

  public ActivityLogFragment_ViewBinding(ActivityLogFragment target, View source) {
    this.target = target;

    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.activity_log_section_listview, "field 'mExpandableListView'", ExpandableListView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.activity_log_empty_view, "field 'mEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityLogFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandableListView = null;
    target.mEmptyView = null;
  }
}
