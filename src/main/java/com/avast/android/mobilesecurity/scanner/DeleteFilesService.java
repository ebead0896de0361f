/*
 * Deletes a list of file paths on the intent service's worker thread and reports each removal.
 * startDelete stores the paths under "files_to_delete" and starts the service. onHandleIntent
 * checks isKillSwitchOff(), then for each path deletes the file, records a DELETE action with the
 * engine and posts a FileDeletedEvent on the bus.
 */
package com.avast.android.mobilesecurity.scanner;

import android.content.Context;
import android.content.Intent;

import io.reactivex.Single;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.FileDeletedEvent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.service.BaseIntentService;
import com.avast.android.mobilesecurity.util.ServiceStarter;
import com.avast.android.sdk.engine.ThreatAction;

import java.io.File;

import javax.inject.Inject;

public class DeleteFilesService extends BaseIntentService {

    @Inject
    Single<AntiVirusEngine> mAntiVirusEngine;

    @Inject
    EventBus mBus;

    public static void startDelete(Context context, String[] files) {
        Intent service = new Intent(context, DeleteFilesService.class);
        service.putExtra("files_to_delete", files);
        ServiceStarter.startServiceCompat(context, service);
    }

    public DeleteFilesService() {
        super("delete_files_service");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileSecurityApplication.get(this).getComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (!isKillSwitchOff()) {
            FeatureTags.common.debug("DeleteFilesService is disabled by killswitch.");
            return;
        }

        String[] files = intent.getStringArrayExtra("files_to_delete");
        if (files == null || files.length == 0) {
            FeatureTags.scanner.debug("No files to delete, bailing...");
            return;
        }
        for (int i = 0, len = files.length; i < len; i++) {
            File file = new File(files[i]);
            // A path counts as removed if delete succeeds or the file is already gone, so a path
            // that never existed is still recorded and posted. A file that fails to delete and
            // still exists is skipped silently.
            if (file.delete() || !file.exists()) {
                mAntiVirusEngine.blockingGet().recordAction(null, null, files[i], ThreatAction.DELETE);
                mBus.post(new FileDeletedEvent(files[i]));
            }
        }
    }
}
