package com.ixvozo.ui.license.qrreader.general;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.R;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a licence key from a QR code with the camera. The text of the code goes back to the caller
 * (LicenseEntryFragment, request SCAN_REQUEST) in EXTRA_RESULT; without a camera the screen closes
 * with RESULT_CANCELED.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

	public static final int SCAN_REQUEST = 0x0000c0de;
	public static final String EXTRA_RESULT = "SCAN_RESULT";

	private ViewfinderView viewfinderView;
	private Camera camera;
	private final QRCodeReader reader = new QRCodeReader();
	private final Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture_activity_ixkit);
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view_ixkit);
		hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ViewfinderCallback(viewfinderView));
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView preview = (SurfaceView) findViewById(R.id.preview_view_ixkit);
		preview.getHolder().addCallback(this);
	}

	@Override
	protected void onPause() {
		closeCamera();
		super.onPause();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			camera = Camera.open();
		} catch (RuntimeException e) {
			Logger.logException(e);
		}
		if (camera == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		try {
			camera.setPreviewDisplay(holder);
			Camera.Size size = camera.getParameters().getPreviewSize();
			viewfinderView.setPreviewSize(size.width, size.height);
			camera.startPreview();
			camera.setOneShotPreviewCallback(this);
		} catch (Exception e) {
			Logger.logException(e);
			closeCamera();
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		closeCamera();
	}

	/**
	 * One preview frame: a code found ends the screen with its text, else the next frame is asked for.
	 */
	@Override
	public void onPreviewFrame(byte[] data, Camera cam) {
		Camera.Size size = cam.getParameters().getPreviewSize();
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
				0, 0, size.width, size.height, false);
		try {
			Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
			Intent answer = new Intent();
			answer.putExtra(EXTRA_RESULT, result.getText());
			setResult(RESULT_OK, answer);
			finish();
		} catch (ReaderException e) {
			reader.reset();
			if (camera != null) {
				camera.setOneShotPreviewCallback(this);
			}
		}
	}

	private void closeCamera() {
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}
}
