/*
 * Steps a host's progress by one from its current value up to a target on a background thread,
 * posting each setProgress and each listener callback to the host view's queue and sleeping delay
 * milliseconds between steps. stopAnimation sets a flag read on each step; once seen, the thread
 * optionally posts a reset to 0, notifies the listener once more and ends.
 */
package com.ixvozo.circleprogress;

public class ProgressAnimator extends Thread {

	private boolean resetOnStop = true;
	private ProgressHost host;
	private ProgressListener listener;
	private int delay;
	private int targetProgress;
	private boolean stopped;

	public ProgressAnimator(ProgressHost host, int targetProgress) {

		this.host = host;
		this.targetProgress = targetProgress;
	}

	public ProgressAnimator setListener(ProgressListener listener) {
		this.listener = listener;
		return this;
	}

	public void setResetOnStop(boolean resetOnStop) {
		this.resetOnStop = resetOnStop;
	}

	public ProgressAnimator setDelay(int totalDuration) {
		try {
			// Spreads the total over the remaining steps: 1000 ms from 20 to 70 gives 1000 / 50 =
			// 20 ms; equal values throw ArithmeticException, which is caught and leaves delay
			// unchanged.
			this.delay = totalDuration / (this.targetProgress - host.getProgress());
		} catch (Exception ignored) {
		} catch (Error ignored) {
		}
		return this;
	}

	@Override
	public void run() {
		super.run();
		final int currentProgress = host.getProgress();
		if (currentProgress < targetProgress) {
			for (int i = currentProgress; i <= targetProgress; i++) {
				if (!stopped) {
					final int current = i;
					host.getView().post(new Runnable() {
						public void run() {
							try {
								if (!stopped)
									host.setProgress(current);
							} catch (Exception ignored) {
							}
						}
					});

					notifyListener(i, stopped);

					try {
						Thread.sleep(delay);
					} catch (Exception ignored) {
					}
				} else {
					if (this.resetOnStop) {
						host.getView().post(new Runnable() {
							public void run() {
								try {
									host.setProgress(0);
								} catch (Exception ignored) {
								}
							}
						});
					}

					notifyListener(i, stopped);
					return;
				}
			}
		}
	}

	private void notifyListener(final int progress, final boolean stopped) {
		host.getView().post(new Runnable() {
			public void run() {
				if (listener != null) {
					// done is judged from the host's progress when this posted task runs, not from
					// the step value passed in.
					listener.onProgress(host.getProgress() >= ProgressAnimator.this.targetProgress, stopped, progress);
				}
			}
		});
	}

	public void startAnimation() {
		try {
			start();
		} catch (Exception ignored) {
		}
	}

	public void stopAnimation() {
		stopped = true;
	}

	public interface ProgressListener {
		public void onProgress(boolean done, boolean stopped, int currentProgress);
	}

}
