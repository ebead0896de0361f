/*
 * Binds IgnoredIssuesFragment's TabLayout and ViewPager from the inflated layout, and clears them
 * again on unbind. Each lookup fails if the view is missing or has the wrong type, and unbind
 * nulls both fields so later view code sees them as unbound.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class IgnoredIssuesFragment_ViewBinding implements Unbinder {
   private IgnoredIssuesFragment target;

   public IgnoredIssuesFragment_ViewBinding(IgnoredIssuesFragment target, View source) {
      this.target = target;
      // The quoted field name is used only in the failure message.
      target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.ignored_issues_tabs, "field 'mTabLayout'", TabLayout.class);
      target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ignored_issues_viewpager, "field 'mViewPager'", ViewPager.class);
   }

   @Override
   public void unbind() {
      IgnoredIssuesFragment target = this.target;
      // target is nulled on the first unbind, so a second call throws instead of passing silently.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mTabLayout = null;
         target.mViewPager = null;
      }
   }
}
