/*
 * Abstract callback for classes that act on an Android Intent.
 */
package com.ixvozo.feed.cards;

import android.content.Intent;

public abstract class IntentHandler {

	public abstract void handleIntent(Intent intent);

}
