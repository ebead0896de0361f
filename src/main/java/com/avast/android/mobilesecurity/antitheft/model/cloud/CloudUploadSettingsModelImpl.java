package com.avast.android.mobilesecurity.antitheft.model.cloud;

import android.app.Activity;

import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.BackupProvider;
import com.avast.android.sdk.antitheft.exception.InsufficientPermissionException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * CloudUploadSettings over the SDK's cloud upload provider: the services the provider offers,
 * connecting through it; each outcome goes to every callback.
 */
public class CloudUploadSettingsModelImpl implements CloudUploadSettings {

    private final AntiTheft.CloudUploadProvider provider;
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    public CloudUploadSettingsModelImpl(AntiTheft.CloudUploadProvider provider) {
        this.provider = provider;
    }

    @Override
    public List<CloudService> getServices() {
        List<CloudService> services = new ArrayList<>();
        for (BackupProvider backupProvider : provider.getAvailableProviders()) {
            services.add(new CloudService(backupProvider));
        }
        return services;
    }

    @Override
    public boolean isSelected(CloudService service) {
        return service != null && service.getProvider() == provider.getSelectedProvider();
    }

    @Override
    public void connect(Activity activity, CloudService service) {
        try {
            String account = provider.connect(activity, service.getProvider());
            for (Callback callback : callbacks) {
                if (account != null) {
                    callback.onSuccess(service, account);
                } else {
                    callback.onFailure(service, null);
                }
            }
        } catch (InsufficientPermissionException e) {
            for (Callback callback : callbacks) {
                callback.onError(e);
            }
        }
    }

    @Override
    public void disconnect() {
        provider.disconnect();
    }

    @Override
    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }
}
