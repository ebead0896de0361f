/*
 * Runs one ADC send per job execution, injecting its AdcSender from the Adc component first,
 * because the field stays null until injection.
 */
package com.avast.android.adc.sched;

import com.obvivik.tablet.billing.AdcLog;
import com.avast.android.adc.Adc;
import com.avast.android.adc.api.AdcSender;
import com.avast.android.adc.dagger.AdcComponent;
import com.evernote.android.job.Job;

import javax.inject.Inject;

public class AdcJob extends Job {

	@Inject
	AdcSender mAdcSender;

	@Override
	protected Result onRunJob(Params params) {
		AdcLog.LOG.verbose("Starting periodic update");

		// Inject dependencies
		AdcComponent component = Adc.getInstance().getComponent();
		if (component == null) {
			// Without a component, the run fails once params.getFailureCount() exceeds 1 and is otherwise
			// rescheduled.
			if (params.getFailureCount() > 1) {
				return Result.FAILURE;
			} else {
				return Result.RESCHEDULE;
			}
		}
		component.inject(this);

		mAdcSender.send();
		return Result.SUCCESS;
	}

}
