/*
 * Contract for a context-bound action; the launcher calls run only after canRun returns true.
 */
package com.ixvozo.ui.abtests;

import android.content.Context;

public interface Command {

	public abstract boolean canRun(Context context);

	public abstract void run(Context context);

}
