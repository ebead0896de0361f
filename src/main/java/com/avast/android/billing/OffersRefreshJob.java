/*
 * A background job that fetches the current offers, stores them in the offer repository and queues
 * its own next run using the TTL reported by the billing controller. A BillingException is logged
 * and the job asks to be rescheduled, so the repository keeps the offers it already had. It needs
 * the component in ComponentHolder for injection and retries until that component exists.
 */
package com.avast.android.billing;

import com.obvivik.tablet.billing.AvastAvgBillingLog;
import com.obvivik.tablet.billing.BillingPreferences;
import com.obvivik.tablet.billing.BillingUtils;
import com.obvivik.tablet.billing.OfferRepository;
import com.avast.android.billing.dagger.BillingComponent;
import com.avast.android.billing.dagger.ComponentHolder;
import com.avast.android.sdk.billing.exception.BillingException;
import com.avast.android.sdk.billing.model.Offer;
import com.avast.android.sdk.billing.tracking.BillingTracker;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.JobManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class OffersRefreshJob extends Job {

    @Inject
    BillingController mAlphaBilling;
    @Inject
    OfferRepository mAlphaOffersManager;
    @Inject
    BillingPreferences mSettings;

    @Override
    protected Result onRunJob(Params params) {

        BillingComponent component = ComponentHolder.getComponent();

        if (component == null) {
            AvastAvgBillingLog.log.warn("Library is not initialized, rescheduling job:abiOffersRefreshJob");
            return Result.RESCHEDULE;
        }

        component.inject(this);

        // Get offers
        try {
            // The cast on null picks the getOffers3 overload that takes a BillingTracker, so this
            // fetch runs without a tracker.
            List<Offer> offers = mAlphaBilling.getOffers3((BillingTracker) null);
            // The offers are stored before the next run is scheduled; if getOffers3 throws,
            // neither step happens.
            mAlphaOffersManager.setOffers(offers);

            // Schedule next refresh with returned ttl
            scheduleNext(mAlphaBilling.getOffersTtl());

            return Result.SUCCESS;
        } catch (BillingException e) {
            AvastAvgBillingLog.log.info("Error: Can't read offers: " + e.getMessage());
            return Result.RESCHEDULE;
        }

    }

    public static void scheduleDefault() {
        // Cancel scheduled offers refresh jobs before scheduling a new one
        JobManager.instance().cancelAllForTag("abiOffersRefreshJob");

        // Uses the same bounds, network requirement and backoff as
        // LicenseRefreshJob.scheduleDefault, but under the offers tag.
        new JobRequest.Builder("abiOffersRefreshJob").setExecutionWindow(5, 10)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setBackoffCriteria(TimeUnit.SECONDS.toMillis(10), JobRequest.BackoffPolicy.LINEAR)
                .setUpdateCurrent(true)
                .setRequirementsEnforced(true)
                .build()
                .schedule();
    }

    /**
     * The window runs from the TTL to 1.5 times the TTL. For example, a 3,600,000 ms TTL gives an
     * upper bound of 5,400,000 ms. Backoff is one hour and LINEAR.
     */
    private void scheduleNext(long interval) {
        new JobRequest.Builder("abiOffersRefreshJob").setExecutionWindow(interval, interval + (interval / 2))
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setBackoffCriteria(TimeUnit.HOURS.toMillis(1), JobRequest.BackoffPolicy.LINEAR)
                .setUpdateCurrent(true)
                .setRequirementsEnforced(true)
                .build()
                .schedule();

        AvastAvgBillingLog.log.info("Schedule next offers refresh to: " + BillingUtils.formatDate(BillingUtils.now() + interval));
    }

}
