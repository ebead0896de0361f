/*
 * Sends stored data in the background and turns the result into a job outcome. onRunJob first
 * checks that the injected dependencies and the network are available, then calls sendJob.send()
 * and maps its integer code to SUCCESS or RESCHEDULE. It then updates storage and switches the
 * auto-sender broadcast receiver on or off. The static helpers remainingDelay and isExpired work
 * from the last job time kept in storage.
 */
package com.avast.android.burger.internal.jobs;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.avast.android.burger.event.CodedEvent;
import com.avast.android.burger.internal.AutoSenderBroadcastReceiver;
import com.avast.android.burger.internal.backend.SendJob;
import com.avast.android.burger.internal.di.BurgerComponent;
import com.avast.android.burger.internal.di.ComponentHolder;
import com.avast.android.burger.logging.Loggers;
import com.avast.android.burger.storage.BurgerStorage;
import com.obvivik.tablet.billing.NetworkUtils;
import com.evernote.android.job.Job;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.concurrent.TimeUnit;

/**
 * Burger job for sending stored data.
 */
public final class BurgerJob extends Job {

    public static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    /**
     * One hour + 12 hours
     */
    private static final long EXPIRY_MILLIS = HOUR_MILLIS + TimeUnit.HOURS.toMillis(12);

    /**
     * Both fields are set by BurgerJobMembersInjector and stay null when no component is
     * available, which onRunJob checks for.
     */
    SendJob sendJob;
    BurgerStorage storage;

    /**
     * Created by BurgerJobCreator.
     */
    BurgerJob() {
        initDependencies();
    }

    private void initDependencies() {
        // ComponentHolder may return null before the component is set up; injection is then
        // skipped here and tried again from onRunJob.
        final BurgerComponent component = ComponentHolder.getComponent();
        if (component != null) {
            component.inject(this);
        }
    }

    /**
     * Counts remaining delay needed to reach given amount of time.
     */
    public static long remainingDelay(long delay, long lastJob) {
        final long now = System.currentTimeMillis();
        final long threshold = lastJob + delay;

        // edge cases
        final long ret;
        // The threshold has already passed, so this returns the time to the next multiple of delay
        // after lastJob. For example, a delay of 1 h and a lastJob 2.5 h ago give 1 h - 0.5 h =
        // 0.5 h.
        if (threshold < now) {
            ret = delay - ((now - lastJob) % delay);
        } else if (threshold == now) {
            // The job is exactly due, so this returns 1 ms rather than 0.
            ret = 1;
        } else {
            // The threshold is still ahead, for example a lastJob 20 min ago with a 1 h delay
            // gives 40 min.
            ret = threshold - now;
        }

        return ret;
    }

    /**
     * Tests if more than EXPIRY_MILLIS have passed since the last job.
     *
     * @param lastJob last job
     * @return true if job has expired
     */
    public static boolean isExpired(long lastJob) {
        // EXPIRY_MILLIS is 13 h, so a last job 14 h ago counts as expired and one 12 h ago does
        // not.
        return System.currentTimeMillis() > EXPIRY_MILLIS + lastJob;
    }

    /**
     * Changes enabled state for auto-sender receiver.
     *
     * @param context Context
     * @param enabled true to enable receiver, false to disabled
     */
    public static void setAutoSenderEnabled(Context context, boolean enabled) {
        ComponentName receiver = new ComponentName(context, AutoSenderBroadcastReceiver.class);
        PackageManager pm = context.getPackageManager();

        int state = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;

        // The setting is written only when it differs from the current state; DONT_KILL_APP keeps
        // the app process running while the component state changes.
        if (pm.getComponentEnabledSetting(receiver) != state) {
            pm.setComponentEnabledSetting(receiver, state, PackageManager.DONT_KILL_APP);
        }
    }

    @SuppressFBWarnings(value = "SF_SWITCH_FALLTHROUGH", justification = "Fallthrough is intended")
    @Override
    protected Result onRunJob(Params params) {
        // If injection failed in the constructor, one more attempt is made here. If that also
        // fails, FAILURE is returned before storage or the receiver state is touched.
        if (sendJob == null || storage == null) {
            initDependencies();

            if (sendJob == null || storage == null) {
                Loggers.burgerLogger.info("DI failed. " + toString());
                return Result.FAILURE;
            }
        }

        Result result = null;

        // check internet connection
        //noinspection ConstantConditions
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            // report only for bigger delays
            if (isExpired(storage.getLastBurgerJob())) {
                // An error is logged only when the last job is older than EXPIRY_MILLIS, so short
                // offline periods are not reported.
                reportErrorCode(1);
            }

            // no internet, delay and wait for retry
            result = Result.RESCHEDULE;
        }

        if (result == null) {
            final int code = sendJob.send();
            // The result is preset to RESCHEDULE, so only codes 1 to 4 change it to SUCCESS.
            result = Result.RESCHEDULE;

            // codes 1 to 4 finish the job, the others keep it rescheduled
            switch (code) {
                case 1:
                case 2:
                case 3:
                    result = Result.SUCCESS;
                    break;
                case 4:
                    // Code 4 is logged and still ends the job with SUCCESS, while codes 5 to 10
                    // and unknown codes are logged and keep RESCHEDULE.
                    reportErrorCode(2);
                    result = Result.SUCCESS;
                    break;
                case 5:
                    reportErrorCode(3);
                    break;
                case 6:
                    reportErrorCode(4);
                    break;
                case 7:
                    reportErrorCode(5);
                    break;
                case 8:
                    reportErrorCode(6);
                    break;
                case 9:
                    reportErrorCode(7);
                    break;
                case 10:
                    reportErrorCode(8);
                    break;
                default:
                    reportErrorCode(0);
                    break;
            }
        }

        switch (result) {
            case SUCCESS:
                // restart job
                if (!params.isPeriodic()) {
                    storage.restartBurgerJob();
                } else {
                    storage.resetBurgerJob();
                }
                setAutoSenderEnabled(getContext(), false);
                break;
            case RESCHEDULE:
                // The receiver is switched on only once the stored last job time is older than
                // EXPIRY_MILLIS.
                if(isExpired( storage.getLastBurgerJob())) {
                    setAutoSenderEnabled(getContext(), true);
                }
                break;
        }

        return result;
    }


    private void reportErrorCode(int code) {
        // The CodedEvent text is prefixed with a short tag and logged at info level; nothing is
        // sent or stored here.
        String statusReport = "bJR: " + CodedEvent.create(code).toString();
        Loggers.burgerLogger.info(statusReport);
    }

}
