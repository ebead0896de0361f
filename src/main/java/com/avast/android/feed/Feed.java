package com.avast.android.feed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.feed.events.AnalyticsEvent;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.internal.ContentLoader;
import com.avast.android.feed.internal.FeedParser;
import com.avast.android.feed.internal.KeyValueStorage;
import com.avast.android.feed.internal.dagger.DaggerHolder;
import com.avast.android.feed.internal.dagger.FeedGraph;
import com.obvivik.tablet.billing.FeedTracker;

import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The feed library: loads feeds (lists of cards with conditions) from the feed server named in the
 * {@link FeedConfig}, keeps them in memory, and hands out the cards whose conditions hold.
 * Status goes to the {@link OnFeedStatusChangedListener}s on the main thread.
 */
public final class Feed {

    private static final long DEFAULT_TTL = TimeUnit.HOURS.toMillis(12);

    private static volatile Feed instance;

    private final List<OnFeedStatusChangedListener> statusListeners = new CopyOnWriteArrayList<>();
    private final Map<String, LoadedFeed> feeds = new ConcurrentHashMap<>();
    private final FeedListenerRegistry listenerRegistry = new WeakFeedListenerRegistry();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile FeedConfig config;
    private volatile FeedParameters currentParameters = new FeedParameters(null);
    private FeedParser parser;
    private ContentLoader contentLoader;
    private ConsumedCardsManager consumedCardsManager;
    private volatile boolean inProductMarketingConsent;
    private volatile boolean thirdPartyAdsConsent;
    private volatile String preloadFeedId;
    private volatile String interstitialFeedId;
    private final List<FeedTracker> trackers = new CopyOnWriteArrayList<>();

    private Feed() {
    }

    public static Feed getInstance() {
        if (instance == null) {
            synchronized (Feed.class) {
                if (instance == null) {
                    instance = new Feed();
                }
            }
        }
        return instance;
    }

    /**
     * @throws IllegalStateException if the feed was already initialized
     */
    public synchronized void init(FeedConfig feedConfig) {
        if (config != null) {
            throw new IllegalStateException("Feed is already initialized");
        }
        if (feedConfig == null) {
            throw new IllegalArgumentException("Feed needs a config");
        }
        KeyValueStorage cardsStorage = new KeyValueStorage(feedConfig.getContext(), "CardsKeyValueStorage");
        DaggerHolder.set(new FeedGraph(feedConfig, new ValuesProvider() {
            @Override
            public boolean hasValue(String key) {
                return currentParameters.hasValue(key);
            }

            @Override
            public Object getValue(String key) {
                return currentParameters.getValue(key);
            }

            @Override
            public List<Object> getList(String key) {
                return currentParameters.getList(key);
            }
        }, cardsStorage));
        parser = new FeedParser(feedConfig.getContext(), feedConfig.getBus());
        contentLoader = new ContentLoader(feedConfig.getContext(), feedConfig.getCardVariables());
        consumedCardsManager = new ConsumedCardsManager(cardsStorage);
        config = feedConfig;
        if (!feedConfig.getBus().isRegistered(this)) {
            feedConfig.getBus().register(this);
        }
    }

    public boolean isInitialized() {
        return config != null;
    }

    public android.content.Context getContext() {
        return config != null ? config.getContext() : null;
    }

    public void addOnFeedStatusChangeListener(OnFeedStatusChangedListener listener) {
        if (listener != null && !statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    public void removeOnFeedStatusChangeListener(OnFeedStatusChangedListener listener) {
        statusListeners.remove(listener);
    }

    public void load(String feedId) {
        load(feedId, null, null);
    }

    public void load(String feedId, FeedParameters parameters) {
        load(feedId, parameters, null);
    }

    /**
     * Asks the server for the feed in the background; the status listeners hear onParseFinished
     * and onLoadFinished, or onLoadFailed (not initialized, no network, bad answer).
     */
    public void load(final String feedId, final FeedParameters parameters, final FeedLoadOptions options) {
        if (!isInitialized() || TextUtils.isEmpty(feedId)) {
            notifyFailed(feedId);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String json = fetch(feedId, parameters, options);
                    List<Card> cards = parser.parseCards(json);
                    long ttl = FeedParser.ttlMillis(json, DEFAULT_TTL);
                    LoadedFeed loaded = new LoadedFeed(cards, parameters, System.currentTimeMillis() + ttl);
                    feeds.put(feedId, loaded);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            for (OnFeedStatusChangedListener listener : statusListeners) {
                                listener.onParseFinished(feedId);
                            }
                            for (OnFeedStatusChangedListener listener : statusListeners) {
                                listener.onLoadFinished(feedId, false);
                            }
                            listenerRegistry.notifyFeedLoaded(feedId);
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    notifyFailed(feedId);
                }
            }
        });
    }

    /**
     * True while the feed is loaded and not expired.
     */
    public boolean isAvailable(String feedId) {
        LoadedFeed loaded = feedId != null ? feeds.get(feedId) : null;
        return loaded != null && loaded.expires > System.currentTimeMillis();
    }

    /**
     * True when the feed is not loaded, expired, or was loaded with other parameters.
     */
    public boolean needsReload(String feedId, FeedParameters parameters) {
        if (!isAvailable(feedId)) {
            return true;
        }
        LoadedFeed loaded = feeds.get(feedId);
        return parameters != null && !parameters.equals(loaded.parameters);
    }

    public FeedData getFeedData(String feedId, List<? extends AbstractCustomCard> customCards) {
        return getFeedData(feedId, customCards, null);
    }

    /**
     * The cards of a loaded feed that may be shown now: loaded (their texts resolved) and with all
     * conditions holding, heaviest first, with the app's own custom cards after them.
     *
     * @throws IllegalStateException if the feed library is not initialized or the feed not loaded
     */
    public FeedData getFeedData(String feedId, List<? extends AbstractCustomCard> customCards, FeedListener listener) {
        if (!isInitialized()) {
            throw new IllegalStateException("Feed is not initialized");
        }
        if (TextUtils.isEmpty(feedId)) {
            throw new IllegalArgumentException("No feed id");
        }
        LoadedFeed loaded = feeds.get(feedId);
        if (loaded == null) {
            throw new IllegalStateException("Feed " + feedId + " is not loaded");
        }
        currentParameters = loaded.parameters != null ? loaded.parameters : new FeedParameters(null);
        List<Card> shown = new ArrayList<>();
        for (Card card : loaded.cards) {
            if (card.isUnknown() || card.isPlaceholder()) {
                continue;
            }
            if (!card.isLoaded() && !card.load(contentLoader, card, null)) {
                continue;
            }
            if (card.evaluateConditions(true) == 0) {
                card.onDetermineLayout();
                shown.add(card);
            }
        }
        Collections.sort(shown, new Comparator<Card>() {
            @Override
            public int compare(Card a, Card b) {
                return b.getWeight() - a.getWeight();
            }
        });
        if (customCards != null) {
            shown.addAll(customCards);
        }
        for (int i = 0; i < shown.size(); i++) {
            shown.get(i).setSlot(i);
        }
        if (listener != null) {
            listenerRegistry.addListener(listener);
        }
        return new FeedData(feedId, shown);
    }

    public ConsumedCardsManager getConsumedCardsManager() {
        return consumedCardsManager;
    }

    /**
     * A card was consumed: the feeds holding it tell their data listeners to refresh.
     */
    public void onCardConsumed(Card card) {
        for (Map.Entry<String, LoadedFeed> entry : feeds.entrySet()) {
            if (entry.getValue().cards.contains(card)) {
                final String feedId = entry.getKey();
                post(new Runnable() {
                    @Override
                    public void run() {
                        listenerRegistry.notifyFeedUpdated(feedId);
                    }
                });
            }
        }
    }

    /**
     * The feed has been shown to the user.
     */
    public void showFeed() {
    }

    public void setInProductMarketingConsentGranted(boolean granted) {
        inProductMarketingConsent = granted;
    }

    public void setThirdPartyAdsConsentGranted(boolean granted) {
        thirdPartyAdsConsent = granted;
    }

    /**
     * The feed whose native ads are preloaded (null: no preload).
     */
    public void setPreloadFeed(String feedId) {
        preloadFeedId = feedId;
    }

    public void disablePreloadFeed() {
        preloadFeedId = null;
    }

    /**
     * The feed the interstitial (app wall) ads come from (null: none).
     */
    public void setInterstitialFeed(String feedId) {
        interstitialFeedId = feedId;
    }

    public void disableInterstitialFeed() {
        interstitialFeedId = null;
    }

    /**
     * Loads the preload feed when one is set and third-party ads are allowed, unless it is still
     * fresh; its cards' native ads come with it.
     */
    public void preloadNativeAds() {
        String feedId = preloadFeedId;
        if (!isInitialized() || feedId == null || !thirdPartyAdsConsent || isAvailable(feedId)) {
            return;
        }
        load(feedId);
    }

    /**
     * The trackers that get the feed's analytics events from the feed's bus.
     */
    public void setTrackers(List<FeedTracker> feedTrackers) {
        trackers.clear();
        if (feedTrackers != null) {
            trackers.addAll(feedTrackers);
        }
    }

    @Subscribe
    public void onAnalyticsEvent(AnalyticsEvent event) {
        for (FeedTracker tracker : trackers) {
            tracker.trackEvent(event);
        }
    }

    /**
     * GET {server}/v1/feed/{feed id}?{parameters}&origin={feature the results feed follows}
     */
    private String fetch(String feedId, FeedParameters parameters, FeedLoadOptions options) throws IOException {
        StringBuilder url = new StringBuilder(config.getServerUrl()).append("/v1/feed/")
                .append(URLEncoder.encode(feedId, "UTF-8"));
        char separator = '?';
        if (parameters != null) {
            for (Map.Entry<String, Object> entry : parameters.asMap().entrySet()) {
                url.append(separator).append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                separator = '&';
            }
        }
        if (options != null) {
            url.append(separator).append("origin=").append(options.getOrigin());
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Feed server answered " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), "UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private void notifyFailed(final String feedId) {
        post(new Runnable() {
            @Override
            public void run() {
                for (OnFeedStatusChangedListener listener : statusListeners) {
                    listener.onLoadFailed(feedId);
                }
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static final class LoadedFeed {
        final List<Card> cards;
        final FeedParameters parameters;
        final long expires;

        LoadedFeed(List<Card> cards, FeedParameters parameters, long expires) {
            this.cards = cards;
            this.parameters = parameters;
            this.expires = expires;
        }
    }
}
