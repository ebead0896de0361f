package com.zenrilio;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.FaceDetector;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.obvivik.AvApplication;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.utils.DeviceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Opens the front camera once the surface exists and takes exactly 3 pictures. It keeps the one
 * whose first face has the highest confidence and hands its path to PictureSenderService. The
 * system stream is muted during capture.
 */
@SuppressLint("NewApi")
public class PictureTaker implements Camera.PictureCallback, SurfaceHolder.Callback {

	private DoneListener listener;
	private boolean pictureSaved = false;
	private boolean firstPicture = true;
	private float bestConfidence = -1.0f;
	private Activity activity;

	private Camera camera = null;
	private Bitmap bitmap = null;
	private int pictureCount = 0;
	private SurfaceView surfaceView = null;
	private SurfaceHolder surfaceHolder = null;
	private boolean surfaceReady;

	private String currentPath = null;
	private String bestPath = null;
	private boolean autoStart;
	private int cameraId = -1;
	private Handler handler;

	private Runnable retryTask = new Runnable() {

		public void run() {
			try {
				takePicture();
			} catch (Exception ex) {
				Logger.error(ex.toString());
			}
		}

	};

	private void deletePicture(String path) {
		try {
			new File(path).delete();
		} catch (Exception ex) {
			Logger.warn("Cant delete last picture: " + ex.toString());
		}
	}

	/**
	 * Both outcomes release the camera, so this ends the capture session.
	 */
	private void notifyResult(boolean available) {
		Logger.enter();
		Logger.info("Picture available: " + available);
		if (available) {
			AnalyticsHelper.trackEvent(activity, "picture_taker", "picture_saved", null, 0);
			Intent intent = new Intent(activity, PictureSenderService.class);
			intent.putExtra("pt_image_path", bestPath);
			activity.startService(intent);
		} else {
			AnalyticsHelper.trackEvent(activity, "picture_taker", "picture_not_saved", null, 0);
		}
		releaseCamera();
	}

	private void processPicture(byte[] data, int rotation) {
		Logger.enter();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);

		// The first decode reads only the bounds. A 3264 px side gives inSampleSize round(3.19) =
		// 3, about 1088 px. The matrix below then scales that to 1024.
		int maxDim = options.outHeight > options.outWidth ? options.outHeight : options.outWidth;
		options = new BitmapFactory.Options();
		if (maxDim > 1024) {
			options.inSampleSize = (int) Math.round(maxDim / 1024.0);
		}
		bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int maxSize = height > width ? height : width;

		Matrix matrix = new Matrix();
		matrix.postRotate(rotation);
		if (maxSize > 1024) {
			// Keeps the aspect ratio with the longer side at 1024. For 1088x816, ratio 1.333 gives
			// 1024x768; for 816x1088, ratio 0.75 gives 768x1024.
			float ratio = (float) width / (float) height;
			int sWidth = Math.round(width > height ? 1024.0f : 1024.0f * ratio);
			int sHeight = Math.round((sWidth / ratio));

			float scaleWidth = ((float) sWidth) / width;
			float scaleHeight = ((float) sHeight) / height;

			matrix.postScale(scaleWidth, scaleHeight);
		}
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
	}

	/**
	 * Called with true at capture start and with false after the third callback.
	 */
	private void setMuteAudio(boolean mute) {
		AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		audioManager.setStreamSolo(AudioManager.STREAM_SYSTEM, mute);
		audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, mute);
	}

	@TargetApi(9)
	private int findFrontCamera() {
		// Stays -1 when no camera faces front.
		int cameraId = -1;
		int numberOfCameras = Camera.getNumberOfCameras();
		for (int i = 0; i < numberOfCameras; i++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				Logger.info("Camera found");
				cameraId = i;
				break;
			}
		}
		return cameraId;
	}

	private void openCamera() {
		try {
			cameraId = findFrontCamera();
			camera = Camera.open(cameraId);
			camera.setPreviewDisplay(surfaceHolder);
		} catch (IOException ex) {
			releaseCamera();
			Logger.error(ex.toString());
		} catch (RuntimeException ex) {
			Logger.error("Unable to open camera: " + ex.toString());
		}
	}

	private void startCapture() {
		Logger.info("Taking pictures!");
		setMuteAudio(true);
		takePicture();
	}

	private void takePicture() {
		Logger.enter();
		try {
			Camera.Parameters parameters = camera.getParameters();
			try {
				// The preview is not running before the first shot, so a failure here is expected
				// and ignored.
				camera.stopPreview();
			} catch (Exception ex) {
			}
			camera.setParameters(parameters);
			camera.startPreview();
			// The 250 ms delay lets the restarted preview run before the shot is taken.
			handler.postDelayed(new Runnable() {

				public void run() {
					try {
						camera.takePicture(null, null, PictureTaker.this);
					} catch (Exception ex) {
						releaseCamera();
						Logger.error(ex.toString());
					}
				}
			}, 250);
		} catch (Exception ex) {
			releaseCamera();
			Logger.error(ex.toString());
		}
	}

	private boolean saveBitmap() {
		Logger.enter();
		try {
			File directory = new File(activity.getFilesDir() + File.separator + "avg" + File.separator);
			// mkdir returns false when the directory already exists, which is the normal case
			// after the first picture.
			if (!directory.mkdir()) {
				// ignore
			}

			String ts = String.valueOf(System.currentTimeMillis());

			File file = new File(directory.getAbsolutePath(), "av_picture_taker" + ts + ".jpg");
			// Same path as file; pickBestPicture decodes from it.
			currentPath = directory.getAbsolutePath() + File.separator + "av_picture_taker" + ts + ".jpg";

			if (!file.createNewFile()) {
				// ignore
			}

			OutputStream outStream = new FileOutputStream(file);

			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outStream);
			outStream.flush();
			outStream.close();
		} catch (Exception ex) {
			Logger.error("can't save picture: " + ex.toString());
			releaseCamera();
			bitmap = null;
			return false;
		}
		// Dropped after every shot so no more than one full bitmap is held between pictures.
		bitmap = null;
		return true;
	}

	private void pickBestPicture() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// FaceDetector works only on RGB_565 bitmaps.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		Bitmap bmp = BitmapFactory.decodeFile(currentPath, options);
		if (bmp == null) {
			throw new NullPointerException("Failed to decode image!");
		}
		FaceDetector detector = new FaceDetector(bmp.getWidth(), bmp.getHeight(), 2);
		FaceDetector.Face[] faces = new FaceDetector.Face[2];
		int facesFound = detector.findFaces(bmp, faces);
		Logger.info(facesFound + " of faces were found");
		if (facesFound >= 1) {
			// Only faces[0] is compared. bestConfidence starts at -1, so any face beats a first
			// picture that had none.
			if (faces[0].confidence() > bestConfidence) {
				Logger.info("Better recognition has been found:");
				Logger.info("New: " + faces[0].confidence() + " Old: " + bestConfidence);
				bestConfidence = faces[0].confidence();
				// bestPath is always set by the first saved picture before this method can run.
				deletePicture(bestPath);
				bestPath = currentPath;
			} else {
				Logger.info("We have a better picture in hand");
				deletePicture(currentPath);
			}
		} else {
			deletePicture(currentPath);
		}
		Logger.exit();
	}

	public void releaseCamera() {
		Logger.enter();
		try {
			if (camera != null) {
				camera.stopPreview();
				camera.release();
				camera = null;
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	public interface DoneListener {

		public void onDone();

	}

	public PictureTaker(Activity activity, int surfaceResId, DoneListener listener, boolean autoStart) {
		this.listener = listener;
		this.activity = activity;
		this.autoStart = autoStart;
		this.surfaceView = (SurfaceView) activity.findViewById(surfaceResId);
		this.surfaceView.setVisibility(View.VISIBLE);

		this.surfaceHolder = surfaceView.getHolder();
		this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		this.surfaceHolder.addCallback(this);

		this.handler = new Handler();
	}
	
	/**
	 * After this, surface callbacks no longer reach this object.
	 */
	public void detach() {
		surfaceHolder.removeCallback(this);
		this.activity = null;
	}

	public void onPictureTaken(byte[] data, Camera camera) {
		Logger.enter();
		try {
			Logger.enter();
			Context appContext = AvApplication.getInstance();
			// The count goes up before any work, so failed shots still count toward the limit of 3
			// and the cycle always ends.
			pictureCount++;
			Logger.info("Taking picture number " + pictureCount);

			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(cameraId, info);
			int rotation = info.orientation;
			if (DeviceHelper.needsDisplayRotation(appContext)) {
				WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
				// Adds 90 degrees per display rotation step; camera orientation 270 with one step
				// gives 360.
				rotation += 90 * wm.getDefaultDisplay().getRotation();
			}

			processPicture(data, rotation);
			if (saveBitmap()) {
				pictureSaved = true;
				// The first saved picture becomes the best one even if it has no face.
				if (firstPicture) {
					firstPicture = false;
					bestPath = currentPath;
				} else {
					pickBestPicture();
				}
			}

			if (pictureCount >= 3) {
				notifyResult(pictureSaved);
			}
		} catch (OutOfMemoryError ex) {
			releaseCamera();
			Logger.error("OutOfMemory while taking picture: " + ex.toString());
		} catch (Exception ex) {
			releaseCamera();
			Logger.error(ex.toString());
		} finally {
			// Audio is restored only after the third callback. Before that the next shot is posted
			// so it runs after this callback returns.
			if (pictureCount >= 3) {
				if (listener != null) {
					listener.onDone();
				}
				setMuteAudio(false);
			} else {
				handler.postDelayed(retryTask, 0);
			}
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// surfaceCreated has already opened the camera by the time this runs.
		if (autoStart) {
			startCapture();
		}
		surfaceReady = true;
	}

	public void surfaceCreated(SurfaceHolder holder) {
		if (autoStart) {
			openCamera();
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	}

}
