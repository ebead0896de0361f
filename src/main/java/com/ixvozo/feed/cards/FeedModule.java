/*
 * Feed feature registered with the toolkit under id 43000. On construction it imports the config's
 * preferences for that id into the feed prefs when cards look unset, then starts image preloading
 * with a FeedManager as the url source. Command 43001, which FeedSyncClient sends after a sync,
 * saves the new feeds and cards, records the time, rebuilds ad placements, purges expired
 * dismissals and then preloads images again. A new license sends command 43002 to id 4000.
 */
package com.ixvozo.feed.cards;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.utils.ImagePreloader;

import java.util.List;

public class FeedModule implements ToolkitFeature {
	
	private Context context;
	
	public FeedModule(Context context, ConfigSource config) {
		this.context = context.getApplicationContext();
		
		/**
		 * Prefill the shared prefs with the default preferences from the config
		 * If there are already cards, we don't override them
		 */
		if(!config.getAll(43000).isEmpty() && (FeedPrefs.getCards(this.context) == FeedPrefs.emptyJsonArray)) {
			config.importPreferences(43000, FeedPrefs.getPrefs(this.context));
			Logger.log("Set default feeds and cards");
		}

		FeedManager feedManager = FeedManager.create(this.context);
		ImagePreloader.preloadAll(feedManager, this.context);
	}

	@Override
	public int getID() {
		return 43000;
	}

	@Override
	public void onStart(boolean firstRun) {
	}
	
	@Override
	public void onMessage(Bundle data) {
		// The command code is read from "__SAC2"; it is -1 when absent, which matches no case.
		int cmd = data.getInt("__SAC2", -1);

		switch (cmd) {
		case 43001:
			String feeds = data.getString("feeds");
			String cards = data.getString("cards");
			
			if (feeds != null && cards != null) {
				// Feeds and cards must be saved before storeFeedPlacements, because that method
				// reads both back from prefs rather than from these strings.
				FeedPrefs.setFeeds(context, feeds.toString());
				FeedPrefs.setCards(context, cards.toString());
				FeedPrefs.setTimeStamp(context, System.currentTimeMillis());
				FeedManager.create(context).storeFeedPlacements(feeds);
				FeedManager.create(context).removeExpiredDismissed();
				Logger.log("Set server feeds: "+feeds.toString());
				Logger.log("Set server cards: "+cards.toString());
			}
			
			// Preloading runs even when either string was missing, using whatever is already
			// stored.
			FeedManager feedManager = FeedManager.create(context);
			
			ImagePreloader.preloadAll(feedManager, context);
			
		default:
			break;
		}

	}

	@Override
	public void onAlarm(Bundle data) {
	}

	@Override
	public void setComm(List<Class<? extends BaseTask>> tasks) {
		// Registers the sync task whose result comes back here as command 43001.
		tasks.add(FeedSyncClient.class);
	}

	@Override
	public void onDailyTask(License license) {
	}
	
	@Override
	public void onNewLicense(License license, boolean license2) {
		ServiceMessenger.sendMessage(context, 4000, 43002, null);
	}

	@Override
	public void onNewApplicationPrefs(ConfigSource config) {
	}

	@Override
	public void onDestroy() {
	}
}
