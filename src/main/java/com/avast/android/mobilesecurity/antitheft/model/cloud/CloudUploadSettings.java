package com.avast.android.mobilesecurity.antitheft.model.cloud;

import android.app.Activity;

import java.util.List;

/**
 * Where the anti-theft uploads what it records (pictures of the thief, audio): the services that
 * can be chosen, the one chosen, and connecting to or leaving one. Results come to the callbacks.
 */
public interface CloudUploadSettings {

    interface Callback {
        void onSuccess(CloudService service, String account);

        void onFailure(CloudService service, String account);

        void onError(Throwable e);
    }

    List<CloudService> getServices();

    boolean isSelected(CloudService service);

    void connect(Activity activity, CloudService service);

    void disconnect();

    void addCallback(Callback callback);

    void removeCallback(Callback callback);
}
