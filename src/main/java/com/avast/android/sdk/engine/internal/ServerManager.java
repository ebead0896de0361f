/*
 * Supplies the endpoint lists that updates are fetched from: VPS servers through getServers and
 * diff update servers through getDiffServers. A custom server Uri in the engine config always
 * wins. Otherwise hosts come from the ServerDomains table with an "ams." prefix, and VPS paths
 * come from ServerPaths, which switches on the diff update flag. Each default endpoint first needs
 * getServerHash, a CRC32 of the lowercased config key cached until the key changes. If that hash
 * fails, the endpoint is left out rather than failing the call, and each call returns a fresh
 * list.
 */
package com.avast.android.sdk.engine.internal;

import android.net.Uri;
import android.text.TextUtils;

import com.obvivik.tablet.billing.ProtectionModules;
import com.avast.android.sdk.engine.EngineFacade;
import com.avast.android.sdk.engine.ServerEndpoint;
import com.avast.android.sdk.engine.internal.vps.update.diff.DiffUpdateServer;

import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Provides server endpoints for updates.
 */
@Singleton
public class ServerManager {

    /**
     * Thrown only by computeCrc when the config key cannot be encoded or hashed; every caller in
     * this class catches it and drops the affected endpoint instead of propagating it.
     */
    public static class ServerManagerException extends Exception {
        ServerManagerException(String message) {
            super(message);
        }
    }

    /**
     * Contains all standard server domains.
     */
    private enum ServerDomains {

        /**
         * Hosts always pass through formatDomain, so the default VPS host actually used is
         * ams.vps-v4.cdn.example, not the bare domain listed here.
         */
        DEFAULT("vps-v4.cdn.example",
                "vps-v4.fallback.example",
                "diff.cdn.example");

        ServerDomains(String vpsDefaultDomain,
                      String vpsFallbackDomain,
                      String diffDefaultDomain) {
            mVpsDefaultDomain = vpsDefaultDomain;
            mVpsFallbackDomain = vpsFallbackDomain;
            mDiffDefaultDomain = diffDefaultDomain;
        }

        private final String mVpsDefaultDomain;

        private final String mVpsFallbackDomain;

        private final String mDiffDefaultDomain;

        public String getVpsDefaultDomain(String crc) {
            return formatDomain(crc, mVpsDefaultDomain);
        }

        public String getVpsFallbackDomain(String crc) {
            return formatDomain(crc, mVpsFallbackDomain);
        }

        public String getDiffDefaultDomain(String crc) {
            return formatDomain(crc, mDiffDefaultDomain);
        }

        public static ServerDomains getServerDomains() {
            return DEFAULT;
        }

        /**
         * Prefixes "ams." to the stored domain, so vps-v4.fallback.example becomes
         * ams.vps-v4.fallback.example.
         */
        private String formatDomain(String crc, String domain) {
            return String.format("ams.%s", domain);
        }
    }

    /**
     * Contains all standard server paths.
     */
    private enum ServerPaths {

        DEFAULT("/android",
                "/androidx");

        ServerPaths(String updatePath,
                    String diffPath) {
            mDefaultUpdatePath = updatePath;
            mDiffUpdatePath = diffPath;
        }

        private final String mDefaultUpdatePath;

        private final String mDiffUpdatePath;

        /**
         * Returns the standard update path, or the diff update path if diff updates are enabled.
         *
         * @param crc CRC of server config
         */
        public String getPath(String crc) {
            // The flag is read on every call rather than stored, so a config change is picked up
            // by the next list request: with diff updates on the path is /ams/androidx, otherwise
            // /ams/android.
            if (EngineFacade.getConfig().isDiffUpdateEnabled()) {
                return "/ams" + mDiffUpdatePath;
            } else {
                return "/ams" + mDefaultUpdatePath;
            }
        }

        public static ServerPaths getServerPaths() {
            return DEFAULT;
        }
    }

    /**
     * Hex CRC32 of lastConfigKey; the two fields form a one-entry cache that getServerHash
     * refreshes when the config key changes.
     */
    private String cachedServerHash;

    private String lastConfigKey;

    @Inject
    public ServerManager() {
    }

    /**
     * @return Returns the custom server if configured, otherwise list of default server + fallbacks.
     */
    public List<ServerEndpoint> getServers() {
        List<ServerEndpoint> serverEndpointList = new ArrayList<ServerEndpoint>();

        // A custom VPS server replaces the defaults entirely, so the list then holds exactly that
        // one endpoint and no fallback is added.
        Uri customVpsServer = EngineFacade.getConfig().getCustomVpsServer();
        if (customVpsServer != null) {
            serverEndpointList.add(new ServerEndpoint(customVpsServer.getScheme(), customVpsServer.getHost(), customVpsServer.getPort(), customVpsServer.getPath()));
        } else {
            // Add default server
            try {
                String serverHash = getServerHash();
                // With the default tables and diff updates off this yields scheme http, host
                // ams.vps-v4.cdn.example, port 80, path /ams/android.
                serverEndpointList.add(new ServerEndpoint(
                        "http",
                        ServerDomains.getServerDomains().getVpsDefaultDomain(serverHash),
                        80,
                        ServerPaths.getServerPaths().getPath(serverHash)));
            } catch (ServerManagerException e) {
                // A hash failure only skips the default entry; the finally block still appends
                // whatever getFallbackServers returns, which may itself be empty.
                ProtectionModules.SDK.debug(e, "Cannot add default server to server list");
            } finally {
                // Ensure that fallback server is returned, even if default server failed
                serverEndpointList.addAll(getFallbackServers());
            }
        }
        // Ordered default first, then fallback; the list is never null but can be empty.
        return serverEndpointList;
    }

    /**
     * @return Returns list containing fallback server, or empty list if it cannot be created
     */
    private List<ServerEndpoint> getFallbackServers() {
        List<ServerEndpoint> fallbacksEndpointList = new ArrayList<ServerEndpoint>();

        try {
            // Uses the same hash and path rule as the default endpoint, so the two entries differ
            // only in host.
            String serverHash = getServerHash();
            // Add fallback server
            fallbacksEndpointList.add(new ServerEndpoint(
                            "http",
                            ServerDomains.getServerDomains().getVpsFallbackDomain(serverHash),
                            80,
                            ServerPaths.getServerPaths().getPath(serverHash))
            );
        } catch (ServerManagerException e) {
            // Swallowing the failure makes this method return an empty list instead of throwing,
            // which lets getServers call it from its finally block.
            ProtectionModules.SDK.debug(e, "Cannot create fallback server");

        }
        return fallbacksEndpointList;
    }

    public List<DiffUpdateServer> getDiffServers() {
        List<DiffUpdateServer> diffUpdateServerList = new ArrayList<DiffUpdateServer>();

        Uri customDiffServer = EngineFacade.getConfig().getCustomDiffServer();
        if (customDiffServer != null) {
            // A custom diff server Uri is used exactly as configured, with no host prefix or path
            // added.
            diffUpdateServerList.add(new DiffUpdateServer(customDiffServer));
        } else {
            try {
                String serverHash = getServerHash();
                diffUpdateServerList.add(new DiffUpdateServer(
                        Uri.parse("http://"
                                + ServerDomains.getServerDomains().getDiffDefaultDomain(serverHash))));
            } catch (ServerManagerException e) {
                ProtectionModules.SDK.debug(e, "Cannot create diffupdate server");
            }
        }

        return diffUpdateServerList;
    }

    /**
     * Computes CRC32 of the config key, recomputing it when the key changes.
     *
     * @return CRC32 as a hex string
     */
    private String getServerHash() throws ServerManagerException {
        // Recomputes when nothing is cached or the current key differs from the one last hashed;
        // TextUtils.equals treats two nulls as equal. An empty key hashes to an empty string,
        // which leaves the cache empty, so that case recomputes on every call.
        if (TextUtils.isEmpty(cachedServerHash)
                || !TextUtils.equals(lastConfigKey, EngineFacade.getConfig().getConfigKey())) {
            // The key is recorded before hashing, so if computeCrc throws, lastConfigKey already
            // matches the new key while cachedServerHash keeps its earlier value.
            lastConfigKey = EngineFacade.getConfig().getConfigKey();
            cachedServerHash = computeCrc(lastConfigKey);
        }

        return cachedServerHash;
    }

    private String computeCrc(String configKey) throws ServerManagerException {
        String ret = "";
        // Null or empty keys skip hashing and return an empty string without throwing.
        if (!TextUtils.isEmpty(configKey)) {
            byte[] buf;
            try {
                // Lowercasing first makes the hash case-insensitive, so ConfigKey and configkey
                // give the same CRC.
                buf = configKey.toLowerCase().getBytes("UTF-8");
                Checksum checksum = new CRC32();
                checksum.update(buf, 0, buf.length);
                // Hex without zero padding, so the result is 1 to 8 characters; a checksum of
                // 0x00ab12cd becomes ab12cd.
                ret = Long.toHexString(checksum.getValue());
            } catch (Exception e) {
                // Any failure in encoding or checksumming surfaces to callers only as this one
                // exception type.
                throw new ServerManagerException("Cannot compute CRC");
            }
        }
        return ret;
    }
}
