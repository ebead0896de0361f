/*
 * Binds BaseIgnoreListFragment's RecyclerView and empty-hint TextView from the inflated layout,
 * and clears them again on unbind. Each lookup fails if the view is missing or has the wrong type,
 * and unbind nulls both fields so later view code sees them as unbound.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class BaseIgnoreListFragment_ViewBinding implements Unbinder {
   private BaseIgnoreListFragment target;

   public BaseIgnoreListFragment_ViewBinding(BaseIgnoreListFragment target, View source) {
      this.target = target;
      // The quoted field name is used only in the failure message.
      target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ignore_list_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
      target.mEmptyHint = Utils.findRequiredViewAsType(source, R.id.ignore_list_empty_hint, "field 'mEmptyHint'", TextView.class);
   }

   @Override
   public void unbind() {
      BaseIgnoreListFragment target = this.target;
      // target is nulled on the first unbind, so a second call throws instead of passing silently.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mRecyclerView = null;
         target.mEmptyHint = null;
      }
   }
}
