package com.avast.android.billing.licensesever.parser;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the licence server's reply, lines of {@code name=value}: status, subType, disabled,
 * daysLeft, errorCode, productType (0 free, 1 trial, 2 pro), offline, expires, licenseKey,
 * ownerName, ownerEmail. A reply that is not yet authenticated is read only when its signature
 * verifies against the server's public key, which the app names in its manifest meta-data
 * {@code com.avast.android.billing.licenseserver.key}; without that key no reply is accepted.
 */
public class LicenseParser {

    static final String PUBLIC_KEY_META_DATA = "com.avast.android.billing.licenseserver.key";

    private final Context context;
    private final int varCode;

    public LicenseParser(Context context, int varCode) {
        this.context = context;
        this.varCode = varCode;
    }

    /**
     * @return the licence the reply describes, or null when the reply is not authentic
     */
    public License2 parse2(String content, boolean contentNotYetAuthenticated, String signature, String licenseKey) {
        if (contentNotYetAuthenticated && !isAuthentic(content, signature)) {
            return null;
        }

        Map<String, String> values = new HashMap<>();
        for (String line : content.split("\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }

        String key = values.containsKey("licenseKey") ? values.get("licenseKey") : licenseKey;
        return new License2(
                toInt(values.get("status")),
                toInt(values.get("subType")),
                "1".equals(values.get("disabled")),
                toInt(values.get("daysLeft")),
                toInt(values.get("errorCode")),
                License2.ProductType.toProductType(toInt(values.get("productType"))),
                "1".equals(values.get("offline")),
                toLong(values.get("expires")),
                key,
                values.get("ownerName"),
                values.get("ownerEmail"));
    }

    private boolean isAuthentic(String content, String signature) {
        String publicKey = serverPublicKey();
        if (TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(key);
            verifier.update(content.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private String serverPublicKey() {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData.getString(PUBLIC_KEY_META_DATA) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long toLong(String value) {
        try {
            return value == null ? 0L : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
