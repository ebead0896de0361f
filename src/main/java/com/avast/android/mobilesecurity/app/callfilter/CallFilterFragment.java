/*
 * Runs the call-blocking screen. It has a switch that turns blocking on or off, a view pager whose
 * second tab shows a badge with the count of blocked calls, and a floating action menu that adds
 * blacklist entries: unknown numbers, hidden numbers, a typed number or a picked contact. The
 * controller's enabled state and flags decide the switch, the overlay, the permission warning and
 * which menu buttons show. These are refreshed in onResume and when bus events arrive. Fragment
 * arguments can ask to block one number and to enable blocking on its own, which ends by showing
 * the reported-caller view.
 */
package com.avast.android.mobilesecurity.app.callfilter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AdapterPageChangeListener;
import com.obvivik.tablet.billing.CallBlockerActivationEvent;
import com.obvivik.tablet.billing.CallBlockerContactAddedEvent;
import com.obvivik.tablet.billing.CallBlockerCustomNumberAddedEvent;
import com.obvivik.tablet.billing.CallBlockerHiddenNumbersAddedEvent;
import com.obvivik.tablet.billing.CallBlockerUnknownNumbersAddedEvent;
import com.obvivik.tablet.billing.CallBlockingTypeChangedEvent;
import com.obvivik.tablet.billing.CallFilterAddNumberEvent;
import com.obvivik.tablet.billing.ColorResolver;
import com.obvivik.tablet.billing.ContactsHelper;
import com.obvivik.tablet.billing.CursorUtils;
import com.obvivik.tablet.billing.DialogCallback;
import com.obvivik.tablet.billing.DialogListener;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.DialogViewProvider;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.PermissionWarning;
import com.obvivik.tablet.billing.Subscribe;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.WarningInflater;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.callblock.CallBlockingController;
import com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao;
import com.avast.android.mobilesecurity.callblock.database.dao.BlockHistoryDao;
import com.avast.android.mobilesecurity.callblock.database.model.BlackListEntry;
import com.avast.android.mobilesecurity.callblock.feedback.CallerSuccessfullyReportedView;
import com.avast.android.mobilesecurity.campaign.UpgradeButton;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.mobilesecurity.util.ViewAnimations;
import com.avast.android.mobilesecurity.util.ViewSetters;
import com.avast.android.ui.dialogs.DialogFactory;
import com.avast.android.ui.view.SwitchBar;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the dialog interfaces so the number-entry dialog can ask this fragment for its
 * content view and report positive, negative, cancel and result outcomes back to it.
 */
public class CallFilterFragment extends ToolbarFragment
	implements LoaderManager.LoaderCallbacks<Long>, DialogListener, DialogViewProvider, DialogCallback, DialogResultListener {

    /**
     * When true, onResume turns the switch on by itself if no permission prompt is needed;
     * applyBlockingEnabled removes it together with ARG_BLOCK_PHONE_NUMBER after the reported view
     * has been shown once.
     */
    public static final String ARG_ENABLE_AUTOMATICALLY = "arg_enable_automatically";
    /**
     * Number that onViewCreated adds to the blacklist and that applyBlockingEnabled passes to the
     * reported view.
     */
    public static final String ARG_BLOCK_PHONE_NUMBER = "arg_block_phone_number";
    /**
     * Used for the phone-data picker and for the explicit launcher fallback, so both results are
     * read by onPhoneNumberPicked.
     */
    private static final int REQUEST_CODE_CALL_CONTACT_PICKER_NEW = 1001;
    /**
     * Used only for the contacts picker; its result goes to onContactPickedForLookup, which
     * queries Contacts columns instead of Phone columns.
     */
    private static final int REQUEST_CODE_CALL_CONTACT_PICKER_OLD = 1002;
    /**
     * Passed as the dialog's target request code; every dialog callback ignores any other id.
     */
    private static final int DIALOG_NUMBER_ENTRY_ID = 425;
    /**
     * Serves both as the saved-state key for the unsaved typed number and as the dialog's tag.
     */
    private static final String STATE_CALLBLOCKER_CUSTOM_NUMBER_DIALOG_TEXT = "callblocker_custom_number_entry_dialog";
    /**
     * Saved-state key for the value of mFloatingActionMenu.isOpened(), restored in onActivityCreated.
     */
    private static final String STATE_FLOATING_MENU_OPENED = "floating_menu_opened";

    // UI
    @BindView(R.id.callfilter_switch_bar)
    SwitchBar mSwitchBar;
    @BindView(R.id.callfilter_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.callfilter_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.callfilter_warnings)
    ViewGroup mWarnings;
    @BindView(R.id.callfilter_overlay)
    ViewGroup mOverlay;
    @BindViews({ R.id.callfilter_overlay_hint_text_container, R.id.callfilter_overlay_hint_arrow })
    List<View> mOverlayContents;
    @BindView(R.id.callfilter_blacklist_floating_action_menu)
    FloatingActionMenu mFloatingActionMenu;
    @BindView(R.id.callfilter_blacklist_action_add_unknown)
    FloatingActionButton mFloatingActionUnknownNumbers;
    @BindView(R.id.callfilter_blacklist_action_add_hidden)
    FloatingActionButton mFloatingActionHiddenNumbers;
    @BindView(R.id.callfilter_blacklist_action_add_custom_number)
    FloatingActionButton mFloatingActionCustomNumber;
    @BindView(R.id.callfilter_blacklist_action_add_contact)
    FloatingActionButton mFloatingActionAddContact;
    @BindView(R.id.callfilter_successfully_reported)
    CallerSuccessfullyReportedView mViewSuccessfullyReported;
    /**
     * Assigned only in createTabView during setupViewPager; onViewCreated runs that before
     * onActivityCreated starts the loader, so the count callback always has a badge to write to.
     */
    private TextView mTabBadge;
    private Unbinder mUnbinder;

    // injects
    @Inject
    @Application
    Context mContext;
    @Inject
    AppSettings mSettings;
    @Inject
    CallBlockingController mCallBlockingController;
    @Inject
    BlackListDao mBlackListDao;
    @Inject
    BlockHistoryDao mBlockHistoryDao;
    @Inject
    PurchaseLauncher mIabHandler;
    @Inject
    EventBus mBus;
    @Inject
    ContactsHelper mContactsHelper;
    @Inject
    Tracker mTracker;
    @Inject
    LicenseStatus mLicenseCheckHelper;

    // other
    private String mCustomNumberText = "";
    /**
     * Stays null until showCustomNumberDialog runs; the positive and negative handlers dismiss it,
     * looking it up by its tag when it was built in an earlier fragment instance.
     */
    private android.support.v4.app.DialogFragment mNumberEntryDialog = null;
    /**
     * Rebound every time createDialogView inflates a fresh dialog view; showNumberError writes its
     * error onto whichever input was bound last.
     */
    private EditText mCustomNumberInput;
    /**
     * Set when the type-change event is one this fragment posted itself, so the button-visibility
     * refresh waits until MenuToggleListener sees the menu close.
     */
    private boolean mPendingMenuRefresh;
    /**
     * Last enabled state sent to the tracker; onStop compares it with the controller so each
     * change produces one activation event.
     */
    private boolean mBlockingEnabled;
    /**
     * Holds the event this fragment posted last, compared by reference, so that events posted
     * elsewhere refresh the buttons at once.
     */
    private CallBlockingTypeChangedEvent mPendingBlockingEvent;
    /**
     * One shared listener handles all four action buttons and tells them apart by view id.
     */
    private final View.OnClickListener mActionListener = new ActionClickListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration lasts until onDestroy, so type-change events arrive for the whole life of
        // the fragment.
        mBus.register(this);

        // Baseline for the activation tracking done in onStop.
        mBlockingEnabled = mCallBlockingController.isEnabled();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_callfilter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before the init calls below, since they all touch bound views.
        mUnbinder = ButterKnife.bind(this, view);

	    initSwitchBar();
	    setupViewPager();
	    initFloatingActionMenu();

        final Bundle args = getArguments();
        if (args != null) {
            // Runs on every view creation; blockPhoneNumber re-enables an existing entry rather
            // than creating a second one, so repeats add no duplicates.
            blockPhoneNumber(args.getString(ARG_BLOCK_PHONE_NUMBER, null));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The menu colours are normally set by MenuToggleListener, so they are applied here by
        // hand to match the restored open state.
        if (savedInstanceState != null && savedInstanceState.getBoolean(STATE_FLOATING_MENU_OPENED)) {
            // do not animate
            mFloatingActionMenu.open(false);
            mFloatingActionMenu.setMenuButtonColorNormal(getMenuColorNormal(true));
            mFloatingActionMenu.setMenuButtonColorPressed(getMenuColorPressed(true));
        }

        if (savedInstanceState != null) {
            // Restores the typed text so that createDialogView can prefill the input when the
            // dialog is recreated.
            mCustomNumberText = savedInstanceState.getString(STATE_CALLBLOCKER_CUSTOM_NUMBER_DIALOG_TEXT);
        }
        // Loader id 1 is the blocked-calls count; onResume and onDestroy use the same id.
        requireActivity().getSupportLoaderManager().initLoader(1, null, this);
    }

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_upgrade_themed, menu);

		// The upgrade button lives inside the menu item's action view, so its click listener is
		// set on that view rather than through onOptionsItemSelected.
		final UpgradeButton menuUpgradeView = (UpgradeButton) menu.findItem(R.id.action_upgrade).getActionView().findViewById(R.id.menu_upgrade_button);
		menuUpgradeView.updateUpgradeIcon(true);
		menuUpgradeView.setOnClickListener(this::onUpgradeClicked);
	}

	private void onUpgradeClicked(View v) {
		// The origin string tells the purchase flow where the request came from.
		mIabHandler.launchPurchaseFromOrigin(getActivity(), "PURCHASE_CALLBLOCKER_SETTINGS_TOOLBAR");
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		// Runs again after onResume invalidates the menu, so the button disappears once a licence
		// becomes active.
		if (mLicenseCheckHelper.isLicensed()) {
			menu.findItem(R.id.action_upgrade).setVisible(false);
		}
	}

    @Override
    public void onResume() {
        super.onResume();

        // Refreshed on every resume because permissions or blocking flags may have changed while
        // the screen was away.
        updateSwitchBarState();
        updatePermissionWarning();
        updateFabVisibility();

        // reload the blocked calls count
        requireActivity().getSupportLoaderManager().restartLoader(1, null, this);

        // All three must hold: the argument asks for it, blocking is still off, and no permission
        // prompt is needed. Otherwise the user turns the switch on, which may start a permission
        // request.
        if (shouldEnableAutomatically()
                && !mCallBlockingController.isEnabled()
                && !mCallBlockingController.shouldRequestPermissions(getActivity())) {

            // permissions already given, enable immediately
            enableSwitch();
        }

        // Forces onPrepareOptionsMenu to run again so the upgrade item follows the current licence
        // state.
        requireActivity().invalidateOptionsMenu();
    }

    @Override
    public void onDestroyView() {
        // Without a view there are no bound views to release.
        if (getView() != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();

        // A change made and undone in one session (off to on to off) sends no event, because only
        // the end state is compared.
        if (mBlockingEnabled != mCallBlockingController.isEnabled()) {
            mTracker.track(new CallBlockerActivationEvent(mCallBlockingController.isEnabled()));
            mBlockingEnabled = mCallBlockingController.isEnabled();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases loader 1 and stops the bus delivering events to this fragment.
        requireActivity().getSupportLoaderManager().destroyLoader(1);
        mBus.unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the menu state so onActivityCreated can restore it and its colours without
        // animation.
        outState.putBoolean(STATE_FLOATING_MENU_OPENED, mFloatingActionMenu.isOpened());
        // Keeps the text typed into the number dialog across recreation.
        outState.putString(STATE_CALLBLOCKER_CUSTOM_NUMBER_DIALOG_TEXT, mCustomNumberText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each picker request code needs its own reader, because the two pickers return URIs of
        // different content types.
        switch (requestCode) {
            case REQUEST_CODE_CALL_CONTACT_PICKER_NEW:
                onPhoneNumberPicked(resultCode, data);
                break;
            case REQUEST_CODE_CALL_CONTACT_PICKER_OLD:
                onContactPickedForLookup(resultCode, data);
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean consumesBackPress() {
        // first back press closes menu, second back press performs BACK
        if (!mFloatingActionMenu.isMenuHidden() && mFloatingActionMenu.isOpened()) {
            mFloatingActionMenu.close(true);
            return true;
        }

        return super.consumesBackPress();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.call_filter_title);
    }

    @Override
    protected String getScreenName() {
        return "callblocker";
    }

    @Override
    protected void injectDependencies() {
        // Runs before the injected fields are used in onCreate.
        MobileSecurityApplication.getComponent(requireActivity()).inject(this);
    }

    /*
     * Updating count on tab
     */
    @Override
    public Loader<Long> onCreateLoader(int id, Bundle args) {
        // Created for loader id 1; the Long it delivers goes to the badge callback below.
        return new BlockedCallsCountLoader(mContext, mBlockHistoryDao, mSettings);
    }

    @Override
    public void onLoadFinished(Loader<Long> loader, Long count) {
        // A null or zero count hides the badge; a count of 3, for example, shows "3".
        if (count != null && count > 0) {
            mTabBadge.setVisibility(View.VISIBLE);
            mTabBadge.setText(String.valueOf(count));
        } else {
            mTabBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoaderReset(Loader<Long> loader) {
    }

    @SuppressLint("NewApi")
    public View createTabView(CallFilterPagerAdapter pagerAdapter) {

        // Inflated against the tab layout without attaching it, so the layout params fit while the
        // tab itself adds the view.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.tab_callfilter, mTabLayout, false);
        final TextView tabTitle = (TextView) view.findViewById(R.id.callfilter_tab_title);
        // Takes the title of page 1 because this view replaces that tab's default look.
        tabTitle.setText(pagerAdapter.getPageTitle(1));
        mTabBadge = (TextView) view.findViewById(R.id.callfilter_tab_badge);
        Drawable badge = mTabBadge.getBackground();
        // mutate gives this badge its own drawable state, so the white tint below does not affect
        // other views that use the same background.
        badge.mutate();
        badge.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        mTabBadge.setBackground(badge);
        return view;
    }

	protected void initSwitchBar() {
		// Enablement here is provisional; updatePermissionWarning in onResume sets the final
		// enabled state from the permission check.
		final boolean checked = mCallBlockingController.isEnabled();
		mSwitchBar.setEnabled(checked);
		// Sets the starting state before the listener is attached, so no enable or permission flow
		// starts during setup.
		mSwitchBar.setCheckedWithoutListener(checked);
		mSwitchBar.setOnCheckedChangeListener(new SwitchCheckedListener());
	}

    private void setupViewPager() {
	    // Child fragment manager, so the tab fragments belong to this fragment.
	    CallFilterPagerAdapter pagerAdapter = new CallFilterPagerAdapter(getChildFragmentManager(), getResources());
	    mViewPager.setAdapter(pagerAdapter);

	    // Keep all tabs loaded
	    mViewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);

	    mTabLayout.setupWithViewPager(mViewPager);

	    // Only tab 1 gets the custom view with the badge.
	    final TabLayout.Tab tab = mTabLayout.getTabAt(1);
	    if (tab != null) {
		    tab.setCustomView(createTabView(pagerAdapter));
	    }

	    final AdapterPageChangeListener pageChangeListener = new AdapterPageChangeListener(pagerAdapter);
	    pageChangeListener.selectFirstPage();
	    mViewPager.addOnPageChangeListener(pageChangeListener);
	    // Added after the adapter listener, so both receive page events.
	    mViewPager.addOnPageChangeListener(new PageChangeListener());
    }

    /**
     * Ties the floating menu to paging and marks blocked calls as seen whenever a page other than
     * the first is selected.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Stays -1 until the first scroll-state callback, so a selection that comes before any
         * scroll can be told apart.
         */
        private int mLastPageState = -1;

        @Override
        public void onPageScrollStateChanged(int state) {
            // Recorded before branching so page selections can check whether a scroll is in
            // progress.
            mLastPageState = state;
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                if (!mFloatingActionMenu.isMenuHidden()) {
                    mFloatingActionMenu.hideMenu(true);
                }
            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                if (mViewPager.getCurrentItem() == 0 && mFloatingActionMenu.isMenuHidden()) {
                    mFloatingActionMenu.showMenu(true);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Page 0 and all other pages make the opposite call on the menu, each guarded by c().
            if (position == 0) {
                if (mFloatingActionMenu.isMenuHidden()) {
                    mFloatingActionMenu.showMenu(true); // animate
                }
            } else {
                // Resets the unseen count when the page with the badge becomes visible; with two
                // pages, that is any page except page 0.
                mSettings.getCallFilterSettings().markBlockedCallsSeen();
                if (!mFloatingActionMenu.isMenuHidden()) {
                    // Passes false only when no scroll state has been seen yet, for example when
                    // the page is selected in code before any drag.
                    mFloatingActionMenu.hideMenu(mLastPageState != -1); // animate if already scrolling
                }
            }
        }
    }

    /*
     * Floating action menu
     */

    private class MenuToggleListener implements FloatingActionMenu.OnMenuToggleListener {
        @Override
        public void onMenuToggle(boolean opened) {
            // The colour helpers call getResources, which needs the fragment to be attached.
            if (!isAdded()) {
                return;
            }

            // The menu catches clicks only while open.
            mFloatingActionMenu.setClickable(opened);

            mFloatingActionMenu.setMenuButtonColorNormal(getMenuColorNormal(opened));
            mFloatingActionMenu.setMenuButtonColorPressed(getMenuColorPressed(opened));

            // Deferred refresh: buttons hidden by the user's own block action change visibility
            // only after the menu has closed. The flag is cleared on every toggle, so an old
            // request never carries over.
            if (!opened && mPendingMenuRefresh) {
                updateFabVisibility();
            }
            mPendingMenuRefresh = false;
        }
    }

    private class ActionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The two block actions and unknown ids pass true to c; the custom-number and contact
            // actions pass false.
            boolean dontAnimate = false;
            switch (v.getId()) {
                case R.id.callfilter_blacklist_action_add_unknown:
                    blockUnknownNumbers();
                    dontAnimate = true;
                    break;
                case R.id.callfilter_blacklist_action_add_hidden:
                    blockHiddenNumbers();
                    dontAnimate = true;
                    break;
                case R.id.callfilter_blacklist_action_add_custom_number:
                    onCustomNumberSelected();
                    break;
                case R.id.callfilter_blacklist_action_add_contact:
                    pickContact();
                    break;
                default:
                    dontAnimate = true;
                    break;
            }
            mFloatingActionMenu.close(dontAnimate);
        }
    }

    private void initFloatingActionMenu() {
        mFloatingActionMenu.setOnMenuToggleListener(new MenuToggleListener());

        // Small-height devices get mini buttons; the flag only picks the size.
        final boolean dontAnimate = isAdded() && DeviceUtils.isSmallHeight(getActivity());
        int buttonSize = dontAnimate ? FloatingActionButton.SIZE_MINI : FloatingActionButton.SIZE_NORMAL;

        mFloatingActionUnknownNumbers.setButtonSize(buttonSize);
        mFloatingActionUnknownNumbers.setOnClickListener(mActionListener);

        mFloatingActionHiddenNumbers.setButtonSize(buttonSize);
        mFloatingActionHiddenNumbers.setOnClickListener(mActionListener);

        mFloatingActionCustomNumber.setButtonSize(buttonSize);
        mFloatingActionCustomNumber.setOnClickListener(mActionListener);

        mFloatingActionAddContact.setButtonSize(buttonSize);
        mFloatingActionAddContact.setOnClickListener(mActionListener);
    }

    private void updateFabVisibility() {
        // The buttons follow b() of the menu. With flags equal to 2, for example, the unknown
        // button is GONE and the hidden button follows the menu; with 3, both are GONE.
        final boolean visible = mFloatingActionMenu.isOpened();
        final int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        final int flags = mCallBlockingController.getBlockingFlags();
        // flag 2 blocks unknown numbers, flag 1 blocks hidden numbers
        final boolean unknownBlocked = (flags & 2) == 2;
        final boolean hiddenBlocked = (flags & 1) == 1;

        // GONE rather than INVISIBLE, so the other buttons close the gap left by a block type that
        // is already active.
        mFloatingActionUnknownNumbers.setVisibility(unknownBlocked ? View.GONE : visibility);
        mFloatingActionHiddenNumbers.setVisibility(hiddenBlocked ? View.GONE : visibility);
    }

    /*
     * Permission Warning and blocking switch
     */

    private void updateSwitchBarState() {
        // The overlay covers the content whenever blocking is off.
        final boolean enabled = mCallBlockingController.isEnabled();
        // Avoids starting the permission and enable flow just to show the current state.
        mSwitchBar.setCheckedWithoutListener(enabled);
        mOverlay.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    private void updatePermissionWarning() {
	    if (mCallBlockingController.shouldRequestPermissions(getActivity())) {
		    // Only inflate the button if needed and only once
		    if (mWarnings.getChildCount() == 0) {
			    // The warning's button opens the system settings page for this app.
			    WarningInflater.inflate(LayoutInflater.from(mContext), mWarnings, true)
					    .bind(new PermissionWarning(getString(R.string.call_filter_permission_settings_text),
							    getString(R.string.dialog_permission_settings_positive_button), this::openAppSettings));
		    }
		    mWarnings.setVisibility(View.VISIBLE);
		    // The switch stays disabled until permissions are granted, and the overlay hint
		    // pointing at it is hidden to match.
		    mSwitchBar.setEnabled(false);

		    ButterKnife.apply(mOverlayContents, ViewSetters.visibilitySetter, View.GONE);
	    } else {
		    // Removing the children lets the child-count check inflate a fresh warning if
		    // permission is lost again.
		    mWarnings.removeAllViews();
		    mWarnings.setVisibility(View.GONE);

		    ButterKnife.apply(mOverlayContents, ViewSetters.visibilitySetter, View.VISIBLE);
		    mSwitchBar.setEnabled(true);
	    }
    }

    private void openAppSettings(View v) {
        PackageUtils.openAppSettings(mContext, requireActivity().getPackageName());
    }

    /*
     * Adding items to blacklist
     */

    @Subscribe
    public void onCallBlockingTypeChangedEvent(CallBlockingTypeChangedEvent event) {
        // A match means this fragment posted the event from a menu action, so the refresh waits
        // for the menu to close; any other event refreshes the buttons at once while the view
        // exists, and onResume refreshes them otherwise.
        if (mPendingBlockingEvent == event) {
            mPendingMenuRefresh = true;
        } else if (getView() != null) {
            updateFabVisibility();
        }
        // Cleared after every event, so only the next event can match.
        mPendingBlockingEvent = null;
    }

    @SuppressLint("NewApi")
    private int getMenuColorNormal(boolean opened) {
        return ColorResolver.resolveColor(getResources(), opened ? R.color.bg_callfilter_floating_menu_opened
                : R.color.bg_callfilter_floating_menu_closed);
    }

    @SuppressLint("NewApi")
    private int getMenuColorPressed(boolean opened) {
        return ColorResolver.resolveColor(getResources(), opened ? R.color.bg_callfilter_floating_menu_opened_pressed
                : R.color.bg_callfilter_floating_menu_closed_pressed);
    }

    private void blockUnknownNumbers() {
        // Sets bit 2. The event is stored in the same expression that posts it, so the handler can
        // recognise its own event.
        mCallBlockingController.addBlockingFlag(2);
        mBus.post(mPendingBlockingEvent = new CallBlockingTypeChangedEvent());
        mTracker.track(new CallBlockerUnknownNumbersAddedEvent());
    }

    private void blockHiddenNumbers() {
        // Sets bit 1; same event pattern as for unknown numbers.
        mCallBlockingController.addBlockingFlag(1);
        mBus.post(mPendingBlockingEvent = new CallBlockingTypeChangedEvent());
        mTracker.track(new CallBlockerHiddenNumbersAddedEvent());
    }

    private void onCustomNumberSelected() {
        showCustomNumberDialog();
    }

    private void pickContact() {
        // Tries pickers in order: the phone-data picker (request 1001), then the contacts picker
        // (1002), then an explicit launcher component read as 1001.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        int requestCode = REQUEST_CODE_CALL_CONTACT_PICKER_NEW;
        // resolveActivityInfo returns null when no activity handles the intent, which moves to the
        // next fallback.
        if (intent.resolveActivityInfo(mContext.getPackageManager(), 0) == null) {
            intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            requestCode = REQUEST_CODE_CALL_CONTACT_PICKER_OLD;
        }

        if (intent.resolveActivityInfo(mContext.getPackageManager(), 0) == null) {
            // Samsung quick fix
            intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(new ComponentName("com.android.contacts", "com.sec.android.app.contacts.PhoneBookTopMenuActivity"));
            requestCode = REQUEST_CODE_CALL_CONTACT_PICKER_NEW;
        }

        try {
            // The explicit component may still be missing, so the failure is caught here rather
            // than checked in advance.
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // The menu's parent serves as the snackbar's anchor view.
            Snackbar.make((View) mFloatingActionMenu.getParent(), R.string.call_filter_contact_picker_not_found, Snackbar.LENGTH_LONG).show();
            FeatureTags.callBlock.warn(e, "Unable to access contact picker on this device.");
        }
    }

    @SuppressLint("InflateParams")
    private void showCustomNumberDialog() {

        final Activity activity = getActivity();

        // The dialog reports its view, results and button clicks back to this fragment through the
        // listener, callback and target set below.
        final DialogFactory.DialogBuilder dialogBuilder = CallFilterDialogs.create(activity, requireActivity().getSupportFragmentManager());
        dialogBuilder.setTitle(R.string.call_filter_number_entry_title);
        dialogBuilder.setPositiveButton(R.string.call_filter_number_entry_confirm);
        dialogBuilder.setListener(this);
        dialogBuilder.setNegativeButton(R.string.cancel);
        // The negative button and a cancel reach this fragment as the dialog's target.
        // The target request code is what the dialog callbacks receive as dialogId.
        dialogBuilder.setTargetFragment(this, DIALOG_NUMBER_ENTRY_ID);
        dialogBuilder.setTag(STATE_CALLBLOCKER_CUSTOM_NUMBER_DIALOG_TEXT);
        // Kept so the positive and negative handlers can dismiss it.
        mNumberEntryDialog = dialogBuilder.show();
        mTracker.track("callblocker_custom_number_entry");
    }

    private class CustomNumberTextWatcher implements TextWatcher {

        public CustomNumberTextWatcher() {
        }

        @Override
        public void afterTextChanged(Editable textBox) {
            // Every edit is copied at once, so saveCustomNumber and onSaveInstanceState always see
            // the current text.
            mCustomNumberText = textBox.toString();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Ignore
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Ignore
        }
    }

    @Override
    public View createDialogView(int dialogId) {

        // Inflated without a parent because the dialog attaches the view itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_callfilter_custom_number_dialog, null);

        mCustomNumberInput = (EditText) view.findViewById(R.id.custom_number);
        // Prefills with text kept from an earlier dialog or restored after recreation.
        mCustomNumberInput.setText(mCustomNumberText);
        mCustomNumberInput.addTextChangedListener(new CustomNumberTextWatcher());

        mCustomNumberInput.requestFocus();

        return view;
    }

    @Override
    public void onPositiveButtonClicked(int dialogId) {
        if (dialogId == DIALOG_NUMBER_ENTRY_ID) {
            // The dialog stays open when saving fails, so the error shown on the input stays
            // visible.
            if (saveCustomNumber()) {
                dismissNumberEntryDialog();
                mTracker.track(new CallBlockerCustomNumberAddedEvent());
                // saveCustomNumber has already cleared the text; this runs only after a successful
                // save.
                mCustomNumberText = "";
            }
        }
    }

    @Override
    public void onNegativeButtonClicked(int dialogId) {
        if (dialogId == DIALOG_NUMBER_ENTRY_ID) {
            dismissNumberEntryDialog();
            // Discards the typed text, so the next dialog starts empty.
            mCustomNumberText = "";
        }
    }

    private void dismissNumberEntryDialog() {
        if (mNumberEntryDialog == null) {
            mNumberEntryDialog = (android.support.v4.app.DialogFragment) requireActivity().getSupportFragmentManager()
                    .findFragmentByTag(STATE_CALLBLOCKER_CUSTOM_NUMBER_DIALOG_TEXT);
        }
        if (mNumberEntryDialog != null) {
            mNumberEntryDialog.dismiss();
        }
    }

    @Override
    public void onDialogCancelled(int dialogId) {
        if (dialogId == DIALOG_NUMBER_ENTRY_ID) {
            // Clears the text only; the dialog closes itself on cancel.
            mCustomNumberText = "";
        }
    }

    private boolean saveCustomNumber() {
        // Checks in order: empty text, invalid number, then the database. Each failure shows its
        // own error on the input and returns false.
        if (TextUtils.isEmpty(mCustomNumberText)) {
            showNumberError(R.string.call_filter_number_entry_missing);
            return false;
        }

        if (!mContactsHelper.isValidNumber(mCustomNumberText)) {
            showNumberError(R.string.call_filter_number_entry_invalid);
            return false;
        }

        try {
            // A number that is already listed is re-enabled rather than added twice; only new
            // entries post CallFilterAddNumberEvent.
            final BlackListEntry existingEntry = mBlackListDao.findByNumber(mCustomNumberText);
            if (existingEntry == null) {
                // A typed number has no lookup key, so the number is stored as both the name and
                // the number.
                mBlackListDao.create(new BlackListEntry(null, mCustomNumberText, mCustomNumberText, true));
                mBus.post(new CallFilterAddNumberEvent(mCustomNumberText));
            } else {
                mBlackListDao.setEnabled(existingEntry.getId(), true);
            }
            mCustomNumberText = "";
            return true;
        } catch (SQLException e) {
            FeatureTags.callBlock.error(e, "Unable to save custom number.");
            showNumberError(R.string.call_filter_number_entry_error);
            return false;
        }
    }

    private void showNumberError(int message_resource) {
        // Requires mCustomNumberInput, which only exists after createDialogView has run.
        mCustomNumberInput.setError(getString(message_resource));
    }

    private void blockPhoneNumber(String phoneNumber) {
        // Empty or invalid numbers are only logged, so a bad argument never shows an error on
        // screen.
        if (TextUtils.isEmpty(phoneNumber) || !mContactsHelper.isValidNumber(phoneNumber)) {
            FeatureTags.callBlock.debug("invalid number (" + phoneNumber + ") to block.");
            return;
        }

        try {
            // Same re-enable-or-create rule as saveCustomNumber, but this method posts no event
            // and tracks nothing.
            final BlackListEntry existingEntry = mBlackListDao.findByNumber(phoneNumber);
            if (existingEntry == null) {
                mBlackListDao.create(new BlackListEntry(null, phoneNumber, phoneNumber, true));
            } else {
                mBlackListDao.setEnabled(existingEntry.getId(), true);
            }
        } catch (SQLException e) {
            FeatureTags.callBlock.error(e, "Unable to block phone number number.");
        }
    }

    private void blacklistContact(String lookupKey, String displayName, String number) {
        // An empty key means the picker cursor held no row, so there is nothing to store.
        if (TextUtils.isEmpty(lookupKey)) {
            FeatureTags.callBlock.error("Can not blacklist contact with empty lookup key.");
            return;
        }

        try {
            // Contacts are matched by lookup key, so one contact with several numbers gets a
            // single entry.
            final BlackListEntry existingEntry = mBlackListDao.findByLookupKey(lookupKey, true);
            if (existingEntry == null) {
                // The entry keeps the display name and no number; the number, when known, is only
                // sent in the event.
                mBlackListDao.create(new BlackListEntry(lookupKey, displayName, null, true));
                if (!TextUtils.isEmpty(number)) {
                    mBus.post(new CallFilterAddNumberEvent(number));
                }
            } else {
                mBlackListDao.setEnabled(existingEntry.getId(), true);
            }
            // Tracked both for new entries and for re-enabled ones.
            mTracker.track(new CallBlockerContactAddedEvent());
        } catch (SQLException e) {
            FeatureTags.callBlock.error(e, "Unable to save black list entry.");
            // Tells the user the save failed; the entry is not added.
            Snackbar.make((View) mFloatingActionMenu.getParent(), R.string.call_filter_contact_picker_failed, Snackbar.LENGTH_LONG)
                    .show();
        }
    }

    protected void onContactPickedForLookup(int resultCode, final Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
		Cursor cursor = null;
		String lookupKey = null;
		String displayName = null;
		// Starts as an empty string, so blacklistContact posts no add event unless a number is
		// read.
		String number = "";
        try {
            // Only the lookup key and display name are requested from the picked contact URI.
            cursor = mContext.getContentResolver().query(data.getData(),
                    new String[] { ContactsContract.Contacts.LOOKUP_KEY, ContactsContract.Contacts.DISPLAY_NAME }, null,
                    null, null);

            if (cursor != null && cursor.moveToFirst()) {
                final int keyColumn = cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY);
                final int nameColumn = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                // getColumnIndex returns -1 for a missing column; the check on the number index
                // below also rejects index 0.
                final int numberColumn = cursor.getColumnIndex("number");

                lookupKey = cursor.getString(keyColumn);
                displayName = cursor.getString(nameColumn);
                if (numberColumn > 0) {
                    number = cursor.getString(numberColumn);
                }
            }
        } finally {
            // Closed in finally so the cursor is released even if a read throws.
            CursorUtils.closeAll(cursor);
        }
        // Called even when nothing was read; a null lookup key makes blacklistContact log and
        // return.
        blacklistContact(lookupKey, displayName, number);
    }

    protected void onPhoneNumberPicked(int resultCode, final Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Cursor cursor = null;
        String lookupKey = null;
        String displayName = null;
        String number = "";
        try {
            // Reads from the phone-data row chosen in the picker, using Phone column names.
            cursor = mContext.getContentResolver().query(
                    data.getData(),
                    new String[] { ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                final int keyColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY);
                final int nameColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                final int numberColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                lookupKey = cursor.getString(keyColumn);
                displayName = cursor.getString(nameColumn);
                // The number is filled only when the cursor exposes the number column at an index
                // above 0; otherwise it stays empty.
                if (numberColumn > 0) {
                    number = cursor.getString(numberColumn);
                }
            }
        } finally {
            CursorUtils.closeAll(cursor);
        }
        // Same handling as the contacts path: a missing lookup key stops at the check in
        // blacklistContact.
        blacklistContact(lookupKey, displayName, number);
    }

    /*
     * Requesting permission
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 matches the code SwitchCheckedListener passes to
        // setEnabledWithPermission.
        if (requestCode == 1) {
            if (mCallBlockingController.onRequestPermissionsResult(getActivity(), permissions, grantResults)) {
                // user allowed everything, enable call blocker now
                applyBlockingEnabled();
            } else {
                // Rejected a permission, update permission warning
                updatePermissionWarning();
            }
        }
    }

    /**
     * Update screen UI to show that call blocker is enabled and supposed to work.
     */
    private void applyBlockingEnabled() {
        // The switch is set without the listener because the controller has already enabled
        // blocking.
        mSwitchBar.setCheckedWithoutListener(true);
        mOverlay.setVisibility(View.GONE);

        final String phoneNumberArg = getBlockPhoneNumberArg();
        // The reported view appears only when both arguments came from the report flow.
        if (shouldEnableAutomatically() && phoneNumberArg != null) {
            // we were reporting this number from flow, show final screen of flow
            showReportedView(phoneNumberArg);

            // remove argument so we won't show the final screen again
            clearArgument(CallFilterFragment.ARG_ENABLE_AUTOMATICALLY);
            clearArgument(CallFilterFragment.ARG_BLOCK_PHONE_NUMBER);
        }
    }

    private void showReportedView(String phoneNumber) {
        // The callback lets the view hide itself through hideReportedView.
        mViewSuccessfullyReported.setDismissCallback(this::hideReportedView);
        mViewSuccessfullyReported.setPhoneNumber(phoneNumber);
        mViewSuccessfullyReported.setVisibility(View.VISIBLE);
    }

    private void hideReportedView() {
        // detach callback first
        mViewSuccessfullyReported.setDismissCallback(null);

        // Fades the view out instead of hiding it at once.
        ViewAnimations.fadeOutAndHide(mViewSuccessfullyReported);
    }

    private void enableSwitch() {
        // Uses the listener on purpose, so the permission flow in SwitchCheckedListener runs.
        mSwitchBar.setChecked(true); // switch change enables call filter
    }

    /*
     * Arguments helpers
     */

    private void clearArgument(String key) {
        final Bundle args = getArguments();
        if (args != null) {
            // Changes the arguments bundle in place, so later calls to shouldEnableAutomatically
            // and getBlockPhoneNumberArg see the key as gone.
            args.remove(key);
        }
    }

    private boolean shouldEnableAutomatically() {
        final Bundle args = getArguments();
        if (args != null) {
            // A missing key reads as false, so screens opened without this argument never turn
            // blocking on by themselves.
            return args.getBoolean(ARG_ENABLE_AUTOMATICALLY, false);
        }
        return false;
    }

    private String getBlockPhoneNumberArg() {
        final Bundle args = getArguments();
        if (args != null) {
            // Returns null when the key is absent, which applyBlockingEnabled treats as "no
            // reported number".
            return args.getString(ARG_BLOCK_PHONE_NUMBER);
        }
        return null;
    }

    /**
     * Handles three outcomes. Checked with true returned: blocking is on. Unchecked with true
     * returned: it is off and the overlay shows. False returned: the state did not change and the
     * switch is set back.
     */
    private class SwitchCheckedListener implements SwitchBar.CheckedChangeListener {

        @Override
        public void onCheckedChanged(SwitchBar switchBar, boolean isChecked) {
            // we need permissions to enable service, either get it now or obtain new switch state
            boolean newState = mCallBlockingController.setEnabledWithPermission(CallFilterFragment.this,
                    1, isChecked);

            // For example, turning the switch on while a permission is missing may return false;
            // the switch then goes back to off, and onRequestPermissionsResult finishes the enable
            // once the user grants access.
            if (newState && isChecked) {
                // user allowed everything, enable call blocker now
                applyBlockingEnabled();
            } else if (newState) {
                // blocking disabled, show the overlay
                mOverlay.setVisibility(View.VISIBLE);
            } else {
                // state was not changed, revert the switch
                mSwitchBar.setChecked(!isChecked);
            }
        }
    }
}
