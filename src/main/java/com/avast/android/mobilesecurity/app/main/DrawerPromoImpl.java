/*
 * Drives four DrawerXPromoItem views in the drawer, each tied to one app package, and shows
 * whether that package is installed. setContainerView binds the views and gives each one a
 * PromoClickListener with a package name, a MarketLinks link chosen by build flavor, and the
 * shared Tracker. show() rebuilds every item from PackageUtils. setPromoItem and setPromoListener
 * each update one item from install and uninstall events. hide() unbinds the views, and mBound
 * records whether they are bound.
 */
package com.avast.android.mobilesecurity.app.main;

import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppInstalledEvent;
import com.obvivik.tablet.billing.AppUninstalledEvent;
import com.obvivik.tablet.billing.MarketLinks;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.util.BuildFlavor;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.ui.view.sidedrawer.DrawerXPromoItem;

import javax.inject.Inject;

public class DrawerPromoImpl implements DrawerPromo {
    private final Tracker mTracker;
    private ViewGroup mRoot;
    private Unbinder mUnbinder;

    @BindView(R.id.drawer_promo_acl)
    DrawerXPromoItem mPromoAcl;
    @BindView(R.id.drawer_promo_svpn)
    DrawerXPromoItem mPromoSvpn;
    @BindView(R.id.drawer_promo_acx)
    DrawerXPromoItem mPromoAcx;
    @BindView(R.id.drawer_promo_gal)
    DrawerXPromoItem mPromoGal;
    /**
     * True from setContainerView until the next hide(). It stops hide() from unbinding twice,
     * because the binding throws on a second unbind.
     */
    private boolean mBound = false;

    @Inject
    public DrawerPromoImpl(Tracker tracker) {
        mTracker = tracker;
    }

    @Override
    public void setContainerView(ViewGroup root) {
        mRoot = root;
        // Fills the four @BindView fields from root. Every listener assignment below depends on
        // them being non-null.
        mUnbinder = ButterKnife.bind(this, root);
        mBound = true;

        // The alternative flavor uses a different cleaner package and alternative links for three
        // items. The alarm clock and gallery packages stay the same in both branches; only their
        // links change.
        if(BuildFlavor.isAlternativeBuild()) {
            mPromoAcl.setOnClickListener(new PromoClickListener("com.s.cleaner", MarketLinks.sCleanerUri, mTracker));
            mPromoAcx.setOnClickListener(new PromoClickListener("com.alarmclock.xtreme.free", MarketLinks.alarmClockThirdUri, mTracker));
            mPromoGal.setOnClickListener(new PromoClickListener("com.flayvr.flayvr", MarketLinks.flayvrThirdUri, mTracker));
        } else {
            mPromoAcl.setOnClickListener(new PromoClickListener("com.ixvozo.cleaner", MarketLinks.avgCleanerUri, mTracker));
            mPromoAcx.setOnClickListener(new PromoClickListener("com.alarmclock.xtreme.free", MarketLinks.alarmClockSecondUri, mTracker));
            mPromoGal.setOnClickListener(new PromoClickListener("com.flayvr.flayvr", MarketLinks.flayvrSecondUri, mTracker));
        }

        // mPromoSvpn gets the same package and VPN_URI in both flavors, so it sits outside the
        // branch.
        mPromoSvpn.setOnClickListener(new PromoClickListener("com.ixvozo.android.vpn", MarketLinks.vpnUri, mTracker));
    }

    /**
     * Reports binding state, not visibility. It is already true after setContainerView, before
     * show() runs.
     */
    @Override
    public boolean isPromoShown() {
        return mBound;
    }

    @Override
    public void hide() {
        if (mBound) {
            // After this call the four promo fields are null.
            mUnbinder.unbind();
            mBound = false;
        }
    }

    /**
     * Recomputes all four items from what is installed right now. It needs mRoot for a Context and
     * bound item fields, so setContainerView must have run and hide() must not have run since. The
     * cleaner item checks only the current flavor's package.
     */
    @Override
    public void show() {
        setPromoItemState(mPromoAcl, PackageUtils.isPackageInstalled(mRoot.getContext(), getCleanerPackage()));
        setPromoItemState(mPromoSvpn, PackageUtils.isPackageInstalled(mRoot.getContext(), "com.ixvozo.android.vpn"));
        setPromoItemState(mPromoAcx, PackageUtils.isPackageInstalled(mRoot.getContext(), "com.alarmclock.xtreme.free"));
        setPromoItemState(mPromoGal, PackageUtils.isPackageInstalled(mRoot.getContext(), "com.flayvr.flayvr"));
    }

    /**
     * Matches the installed package name. Both cleaner packages map to mPromoAcl whatever the
     * flavor, and any other name leaves every item unchanged.
     */
    @Override
    public void setPromoItem(AppInstalledEvent event) {
        switch (event.getPackageName()) {
            case "com.ixvozo.cleaner":
                setPromoItemState(mPromoAcl, true);
                break;
            case "com.s.cleaner":
                setPromoItemState(mPromoAcl, true);
                break;
            case "com.ixvozo.android.vpn":
                setPromoItemState(mPromoSvpn, true);
                break;
            case "com.alarmclock.xtreme.free":
                setPromoItemState(mPromoAcx, true);
                break;
            case "com.flayvr.flayvr":
                setPromoItemState(mPromoGal, true);
                break;
        }
    }

    /**
     * Handles uninstall events the same way as setPromoItem, but marks the matching item as not
     * installed.
     */
    @Override
    public void setPromoListener(AppUninstalledEvent event) {
        switch (event.getPackageName()) {
            case "com.ixvozo.cleaner":
                setPromoItemState(mPromoAcl, false);
                break;
            case "com.s.cleaner":
                setPromoItemState(mPromoAcl, false);
                break;
            case "com.ixvozo.android.vpn":
                setPromoItemState(mPromoSvpn, false);
                break;
            case "com.alarmclock.xtreme.free":
                setPromoItemState(mPromoAcx, false);
                break;
            case "com.flayvr.flayvr":
                setPromoItemState(mPromoGal, false);
                break;
        }
    }

    /**
     * Example: isInstalled true gives setPromoState(0) and the installed subtitle. False gives
     * state 1 and the not-installed subtitle.
     */
    private void setPromoItemState(DrawerXPromoItem drawerXPromoItem, boolean isInstalled) {
        drawerXPromoItem.setPromoState(!isInstalled ? 1 : 0);
        drawerXPromoItem.setSubtitle(isInstalled ? R.string.drawer_promo_state_installed : R.string.drawer_promo_state_not_installed);
    }

    /**
     * Returns the same package that setContainerView passes to mPromoAcl's listener for the
     * current flavor.
     */
    private String getCleanerPackage() {
        if (BuildFlavor.isAlternativeBuild()) {
            return "com.s.cleaner";
        } else {
            return "com.ixvozo.cleaner";
        }
    }

}
