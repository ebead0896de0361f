/*
 * Base job whose arguments arrive as a Bundle in a Message. It runs at ASAP priority unless a
 * subclass overrides this, has no legacy key, and ignores results.
 */
package com.ixvozo.libzenclient.c;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.toolkit.request.CommClientType;

public abstract class BundleJob extends BaseTask {
	protected Bundle args;

	@Override
	public CommClientType.CommPriority getType() {
		return CommClientType.CommPriority.ASAP;
	}

	@Override
	public String getLegacyKey() {
		return null;
	}

	/**
	 * Only a Bundle in message.obj replaces args; any other object leaves the previous args in
	 * place. Both cases return true.
	 */
	@Override
	public boolean handleMessage(Context context, Message message) {
		if (message.obj instanceof Bundle) {
			args = (Bundle)message.obj;
		}
		return true;
	}

	/**
	 * Returns false for every result; subclasses do not see it here.
	 */
	@Override
	public boolean handleResult(Context context, Object result) {
		return false;
	}
}
