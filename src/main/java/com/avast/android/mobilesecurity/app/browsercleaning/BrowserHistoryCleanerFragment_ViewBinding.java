/*
 * ButterKnife view binding that finds the title and subtitle TextViews in the given view and
 * assigns them to the fragment, then clears them on unbind. findRequiredViewAsType throws if an id
 * is missing or its view is not a TextView, and names the field in the message.
 */
package com.avast.android.mobilesecurity.app.browsercleaning;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class BrowserHistoryCleanerFragment_ViewBinding implements Unbinder {
  private BrowserHistoryCleanerFragment target;

  public BrowserHistoryCleanerFragment_ViewBinding(BrowserHistoryCleanerFragment target,
      View source) {
    this.target = target;

    // The string names the field so that a lookup failure reports which binding broke.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.history_cleaner_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.history_cleaner_subtitle, "field 'mSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BrowserHistoryCleanerFragment target = this.target;
    // A second unbind throws IllegalStateException; target is cleared first so this binding no
    // longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
  }
}
