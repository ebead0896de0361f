/*
 * Decides from the stored anti-theft preferences whether to photograph a failed unlock, and
 * launches PictureTakerActivity to take it.
 */
package com.zenrilio.lock.trigger;

import android.content.Context;
import android.content.Intent;

import com.zenrilio.AntiTheftPrefs;
import com.zenrilio.ui.PictureTakerActivity;

public class PhotoCaptureTrigger implements Trigger
{

    private AntiTheftPrefs prefs;
    private Context context;

    public PhotoCaptureTrigger(Context context)
    {
        this.context = context;
        this.prefs = new AntiTheftPrefs(context);
    }

    @Override
    public boolean shouldTrigger()
    {
        // take a photo on every third failed attempt, at most once every 5 seconds, when the camera trap is enabled
        boolean enoughTimePassed = System.currentTimeMillis() - prefs.getLastPictureTime() > 5000;
        // Example: fail count 6 with the camera trap on and the last picture taken 4000 ms ago
        // gives false; at 5001 ms it gives true.
        return prefs.isCameraTrapEnabled() && prefs.getFailCount() > 0 && prefs.getFailCount() % 3 == 0 && enoughTimePassed;
    }

    @Override
    public void trigger()
    {
        // Stored before launching, so a second check within 5 seconds returns false.
        prefs.setLastPictureTime(System.currentTimeMillis());
        Intent intent = new Intent(context, PictureTakerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
