/*
 * Hosts a PictureTaker on the take_picture layout's surface view and finishes the activity when
 * PictureTaker calls onDone. The camera is released on every pause, and the helper is detached on
 * destroy.
 */
package com.zenrilio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import com.zenrilio.PictureTaker;
import com.obvivik.resources.ResourceIds;

@SuppressLint("NewApi")
public class PictureTakerActivity extends Activity implements PictureTaker.DoneListener {

    private PictureTaker cameraHelper;

    @Override
    public void onDone() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutRes.take_picture);

        // The activity is passed both as the host and as the DoneListener whose onDone ends it.
        cameraHelper = new PictureTaker(this, ResourceIds.IdRes.surface_view, this, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        cameraHelper.detach();
    }

    @Override
    protected void onPause() {
        super.onPause();

        cameraHelper.releaseCamera();
    }

}
