/*
 * Keeps the messagings of the current campaign definitions and answers which one a campaign
 * shows where: its purchase screen, its default purchase screen, its exit overlay. A messaging is
 * valid where its resources were downloaded (its metadata is stored). Resources come from the
 * campaigns' resource server (the config's IpmServer): GET <server>/v1/messaging/<campaign>/<category>/<messaging>
 * gives the messaging's page, a native overlay (JSON) or an HTML page, which goes to the file cache.
 * With no server configured nothing is fetched and only stored resources are kept.
 */
package com.obvivik.tablet.billing;

import android.net.Uri;
import android.text.TextUtils;

import com.avast.android.campaigns.CampaignKey;
import com.avast.android.campaigns.CampaignsLog;
import com.avast.android.campaigns.MessagingKey;
import com.avast.android.campaigns.data.pojo.Messaging;
import com.avast.android.campaigns.internal.FileCache;
import com.avast.android.campaigns.internal.ResourceFileSet;
import com.avast.android.campaigns.internal.http.metadata.MessagingMetadataDao;
import com.avast.android.campaigns.internal.http.metadata.MetadataStorage;
import com.avast.android.campaigns.tracking.Analytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MessagingManager {

    private static final String PURCHASE_SCREEN = "purchase_screen";
    private static final String EXIT_OVERLAY = "exit_overlay";
    private static final String EXIT_OVERLAY_PRO = "exit_overlay_pro";

    private final MetadataStorage metadataStorage;
    private final Settings settings;
    private final FileCache fileCache;
    private final List<Messaging> messagings = new ArrayList<>();

    public MessagingManager(MetadataStorage metadataStorage, Settings settings, FileCache fileCache) {
        this.metadataStorage = metadataStorage;
        this.settings = settings;
        this.fileCache = fileCache;
    }

    public synchronized Messaging getMessaging(String campaignId, String category, String messagingId) {
        for (Messaging messaging : messagings) {
            if (messaging.getMessagingId().equals(messagingId) && messaging.getCampaignId().equals(campaignId)
                    && messaging.getCategory().equals(category)) {
                return messaging;
            }
        }
        return null;
    }

    public synchronized Messaging getDefaultMessaging(String campaignId, String category) {
        for (Messaging messaging : messagings) {
            if (PURCHASE_SCREEN.equals(messaging.getPlacement()) && messaging.getCampaignId().equals(campaignId)
                    && messaging.getCategory().equals(category)) {
                return messaging;
            }
        }
        return null;
    }

    /**
     * The exit overlay of the campaign: for free users the plain one, otherwise the one for
     * paying users.
     */
    public synchronized Messaging getExitMessaging(String campaignId, String category, boolean freeUser) {
        String placement = freeUser ? EXIT_OVERLAY : EXIT_OVERLAY_PRO;
        for (Messaging messaging : messagings) {
            if (placement.equals(messaging.getPlacement()) && messaging.getCampaignId().equals(campaignId)
                    && messaging.getCategory().equals(category)) {
                return messaging;
            }
        }
        return null;
    }

    public synchronized boolean isMessagingValid(String campaignId, String category, String messagingId, String placement) {
        Messaging messaging = getMessaging(campaignId, category, messagingId);
        return messaging != null && placement.equals(messaging.getPlacement())
                && metadataStorage.findMetadata(campaignId, category, messagingId) != null;
    }

    /**
     * Replaces the messagings and returns the keys of those that are new.
     */
    public synchronized Set<MessagingKey> updateMessagings(List<Messaging> updated, Analytics analytics) {
        Set<MessagingKey> previous = keysOf(messagings);
        messagings.clear();
        messagings.addAll(updated);
        Set<MessagingKey> changed = keysOf(messagings);
        changed.removeAll(previous);
        return changed;
    }

    public synchronized Set<CampaignKey> getActiveCampaignKeys() {
        Set<CampaignKey> keys = new HashSet<>();
        for (Messaging messaging : messagings) {
            keys.add(CampaignKey.create(messaging.getCampaignId(), messaging.getCategory()));
        }
        return keys;
    }

    public boolean prefetchResources(Analytics analytics, ResourceFileSet keep) {
        return keepStored(keysOf(snapshot()), keep);
    }

    public boolean prefetchOptionalResources(Set<CampaignKey> campaignKeys, Analytics analytics, ResourceFileSet keep) {
        Set<MessagingKey> keys = new HashSet<>();
        for (MessagingKey key : keysOf(snapshot())) {
            if (campaignKeys.contains(key.getCampaignKey())) {
                keys.add(key);
            }
        }
        return keepStored(keys, keep);
    }

    public boolean prefetchResourcesFor(Set<MessagingKey> messagingKeys, Analytics analytics, ResourceFileSet keep) {
        return keepStored(messagingKeys, keep);
    }

    public void refreshMessagings(Analytics analytics) {
    }

    /**
     * Keeps the stored files of the given messagings, downloading those not stored yet; true when
     * every one of them is stored.
     */
    private boolean keepStored(Set<MessagingKey> keys, ResourceFileSet keep) {
        boolean allStored = true;
        for (MessagingKey key : keys) {
            MessagingMetadataDao metadata = metadataStorage.findMetadata(key.getCampaignKey().getCampaignId(),
                    key.getCampaignKey().getCategory(), key.getMessagingId());
            if (metadata == null) {
                metadata = download(key);
            }
            if (metadata != null) {
                keep.addFromMetadata(metadata);
            } else {
                allStored = false;
            }
        }
        return allStored;
    }

    /**
     * Fetches the messaging's page from the resource server into the file cache and stores its
     * metadata; null when there is no server or the fetch fails.
     */
    private MessagingMetadataDao download(MessagingKey key) {
        String server = settings.getServerUrl();
        if (TextUtils.isEmpty(server)) {
            return null;
        }
        String campaignId = key.getCampaignKey().getCampaignId();
        String category = key.getCampaignKey().getCategory();
        String messagingId = key.getMessagingId();
        String url = server + "/v1/messaging/" + Uri.encode(campaignId) + "/" + Uri.encode(category) + "/" + Uri.encode(messagingId);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                CampaignsLog.log.warn("Messaging resource " + url + " not available: " + connection.getResponseCode());
                return null;
            }
            String type = connection.getContentType();
            String extension = type != null && type.contains("html") ? "html" : "json";
            String fileName = (campaignId + "_" + category + "_" + messagingId).replaceAll("[^A-Za-z0-9_.-]", "_") + "." + extension;
            File file = fileCache.getFile(fileName);
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            MessagingMetadataDao metadata = new MessagingMetadataDao(campaignId, category, messagingId, fileName, null);
            metadataStorage.put(metadata);
            return metadata;
        } catch (IOException e) {
            CampaignsLog.log.warn(e, "Can't download messaging resource " + url);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private synchronized List<Messaging> snapshot() {
        return new ArrayList<>(messagings);
    }

    private static Set<MessagingKey> keysOf(List<Messaging> list) {
        Set<MessagingKey> keys = new HashSet<>();
        for (Messaging messaging : list) {
            keys.add(MessagingKey.create(messaging.getMessagingId(),
                    CampaignKey.create(messaging.getCampaignId(), messaging.getCategory())));
        }
        return keys;
    }
}
