package com.avast.android.mobilesecurity.antitheft.model.cloud;

import android.content.Context;

import com.obvivik.tablet.billing.BackupProvider;

/**
 * A cloud storage the anti-theft can upload its pictures and recordings to.
 */
public class CloudService {

    private final BackupProvider provider;

    public CloudService(BackupProvider provider) {
        this.provider = provider;
    }

    public BackupProvider getProvider() {
        return provider;
    }

    /** The name shown for the service (a brand name, the same in every language). */
    public String getTitle(Context context) {
        switch (provider) {
            case GOOGLE_DRIVE:
                return "Google Drive";
            default:
                return provider.name();
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CloudService && ((CloudService) o).provider == provider;
    }

    @Override
    public int hashCode() {
        return provider.hashCode();
    }
}
