/*
 * Hosts the ignore lists as tabbed pages in a ViewPager, with an upgrade button in the toolbar
 * menu. The pager, tabs and page listener are rebuilt each time the view is created, and an
 * argument can open the second tab directly. The upgrade item is hidden whenever the license check
 * reports a license.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.PageChangeListener;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.subscription.PurchaseActivity;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.campaign.UpgradeButton;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import javax.inject.Inject;

public class IgnoredIssuesFragment extends ToolbarFragment {
   @Inject
   LicenseStatus mLicenseCheckHelper;
   @BindView(R.id.ignored_issues_tabs)
   TabLayout mTabLayout;
   @BindView(R.id.ignored_issues_viewpager)
   ViewPager mViewPager;
   private Unbinder mUnbinder;

   @Override
   protected void injectDependencies() {
      MobileSecurityApplication.from(this.getActivity()).getComponent().inject(this);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
      // fragment.
      this.setHasOptionsMenu(true);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_ignored_issues, container, false);
      this.mUnbinder = ButterKnife.bind(this, view);
      return view;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Sets up the pager adapter, so it must run before setCurrentItem below.
      this.onCancelled();
      // A missing argument bundle or a missing key both keep the first tab; true selects index 1.
      boolean showNetworkIssuesTab = this.getArguments() != null?this.getArguments().getBoolean("show_network_ignored_issues", false):false;
      if(showNetworkIssuesTab) {
         this.mViewPager.setCurrentItem(1);
      }

   }

   private void onCancelled() {
      // Uses the child fragment manager because the pages are fragments nested in this one.
      ScannerPagerAdapter scannerAdapter = new ScannerPagerAdapter(this.getChildFragmentManager(), this.getResources());
      this.mViewPager.setAdapter(scannerAdapter);
      // Keeps up to two pages on either side alive, so switching tabs does not recreate the list
      // fragments.
      this.mViewPager.setOffscreenPageLimit(2);
      this.mTabLayout.setupWithViewPager(this.mViewPager);
      PageChangeListener listener = new PageChangeListener(scannerAdapter);
      // selectFirstPage runs once, before the listener is attached to the pager.
      listener.selectFirstPage();
      this.mViewPager.addOnPageChangeListener(listener);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.mUnbinder.unbind();
   }

   @Override
   protected String getTitle() {
      return this.getString(R.string.ignore_list_title);
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      inflater.inflate(R.menu.menu_upgrade_themed, menu);
      // The upgrade item uses a custom action view, so the button is found inside it; tapping it
      // opens the purchase screen tagged with the ignore-list origin.
      UpgradeButton button = (UpgradeButton)menu.findItem(R.id.action_upgrade).getActionView().findViewById(R.id.menu_upgrade_button);
      button.updateUpgradeIcon(true);
      button.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            PurchaseActivity.start(IgnoredIssuesFragment.this.getContext(), PurchaseActivity.buildExtras("PURCHASE_IGNORE_LIST_UPGRADE_BADGE", null));
         }
      });
   }

   @Override
   public void onPrepareOptionsMenu(Menu menu) {
      super.onPrepareOptionsMenu(menu);
      // Runs each time the menu is prepared, so the item disappears as soon as a license is
      // reported.
      if(this.mLicenseCheckHelper.isLicensed()) {
         menu.findItem(R.id.action_upgrade).setVisible(false);
      }

   }

   @Override
   protected String getScreenName() {
      return "scanner_ignore_list";
   }
}
