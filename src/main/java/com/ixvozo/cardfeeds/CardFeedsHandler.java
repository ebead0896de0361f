/*
 * Feature 43000 keeps card and feed JSON in CardFeedsPrefs. On construction it copies the
 * feature's default config into those preferences when no cards are stored yet. On app start it
 * sends message 43002, the id that CardFeedsRequest reports. That module is registered here, and
 * its response comes back as message 43001, whose feeds and cards strings handleMessage persists.
 */
package com.ixvozo.cardfeeds;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.comm.Module;
import com.ixvozo.toolkit.config.ConfigSnapshot;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.logging.Logger;

import java.util.List;

public class CardFeedsHandler implements Feature {

	private Context appContext;

	public CardFeedsHandler(Context appContext, ConfigSnapshot configSnapshot) {
		super();
		this.appContext = appContext.getApplicationContext();
		populateDefaultFeedsAndCards(configSnapshot);

	}

	@Override
	public void onConfigChanged(ConfigSnapshot preferences) {
		
		
	}

	private void populateDefaultFeedsAndCards(ConfigSnapshot preferences) {

		// The config id equals getFeatureId(), so the defaults come from this feature's own
		// section.
		int plenteTuNumber = 43000;
		Bundle defaultData = preferences.getFeatureConfig(plenteTuNumber);
		if (!defaultData.isEmpty()) {
			String existingCards = CardFeedsPrefs.getCards(appContext);
			// reference comparison: only the returned default means no cards were stored yet
			if (existingCards == CardFeedsPrefs.emptyJson){
				SharedPreferences prefs = CardFeedsPrefs.getPrefs(appContext);
				preferences.applyFeatureConfig(plenteTuNumber, prefs);				
				Logger.log("Set default feeds and cards");
			} 
			
		}

	}

	@Override
	public void handleResult(Bundle packedBundle) {

	}

	@Override
	public void handleMessage(Bundle packedBundle) {
		// The message id travels under "__SAC2"; the -1 default when it is absent matches no case,
		// so nothing happens.
		int message = packedBundle.getInt("__SAC2", -1);

		switch (message) {
		case 43001:
			String receivedFeeds = packedBundle.getString(CardFeedsStore.feedsKey);
			String receivedCards = packedBundle.getString(CardFeedsStore.cardsKey);

			// Both strings must be present; otherwise neither is saved, which keeps feeds and
			// cards in step.
			if (receivedFeeds != null && receivedCards != null) {
				CardFeedsPrefs.saveFeeds(appContext, receivedFeeds.toString());
				CardFeedsPrefs.saveCards(appContext, receivedCards.toString());
				Logger.log("Set server feeds: " + receivedFeeds.toString());
				Logger.log("Set server cards: " + receivedCards.toString());
			}
			break;
		}

	}

	@Override
	public void onSwitch(boolean switching) {
	}

	@Override
	public void registerModules(List<Class<? extends Module>> modulesList) {
		modulesList.add(CardFeedsRequest.class);

	}

	@Override
	public int getFeatureId() {
		return 43000;
	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onAppStart(License license, boolean appLaunched) {
		AnalyticsBridge.sendMessage(appContext, 4000, 43002, null);
	}

	@Override
	public void onLicenseChanged(License license) {
	}

}
