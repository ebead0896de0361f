package com.avast.android.mobilesecurity.feed;

import android.content.Context;

import com.avast.android.mobilesecurity.subscription.LicenseStatus;

/**
 * Names the feed the feed server is asked for, by where it is shown (1 dashboard, 2 results of a
 * scan or cleanup, 5 network scan results, 6 power save, 10 finished dialog) and by whether the
 * user has a licence: licensed users get the premium variant of a feed.
 */
public class FeedIdResolver {

    private final Context context;
    private final LicenseStatus licenseStatus;

    public FeedIdResolver(Context context, LicenseStatus licenseStatus) {
        this.context = context;
        this.licenseStatus = licenseStatus;
    }

    public String getFeedId(int feedType) {
        String base = context.getPackageName() + ".feed-" + feedType;
        return licenseStatus != null && licenseStatus.isLicensed() ? base + "-premium" : base;
    }

    public String resolve(int feedType) {
        return getFeedId(feedType);
    }

    public String resolveFeedId(int feedType) {
        return getFeedId(feedType);
    }
}
