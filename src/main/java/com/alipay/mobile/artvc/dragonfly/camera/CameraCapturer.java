/*
 * Adapts a camera engine's preview callback into a WebRTC VideoCapturer. initialize obtains the
 * engine, and startCapture registers the shared static callback. The callback's onCameraInit
 * records frame width, height and rotation and reports that capture started. onPreviewFrame wraps
 * NV21 bytes into VideoFrames and delivers them on a dedicated handler thread. stopCapture,
 * dispose, onCameraRelease and onError unregister the callback at most once, guarded by
 * isReleased. Almost all state is static, so instances share one capture pipeline and the last
 * events handler set.
 */
package com.alipay.mobile.artvc.dragonfly.camera;

import alipay.webrtc.CameraVideoCapturer;
import alipay.webrtc.NV21Buffer;
import alipay.webrtc.SurfaceTextureHelper;
import alipay.webrtc.VideoCapturer;
import alipay.webrtc.VideoFrame;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import com.alipay.mobile.artvc.log.Log;
import com.alipay.zoloz.smile2pay.Zoloz;
import com.alipay.zoloz.smile2pay.camera.CameraParams;
import com.alipay.zoloz.smile2pay.camera.CameraPreviewCallback;

import java.io.FileDescriptor;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CameraCapturer implements VideoCapturer {

	public static final String TAG = "Dragonfly_CameraCapturer";

	/**
	 * This writes a static field, so building another instance replaces the events handler that
	 * the shared callback reports to.
	 */
	public CameraCapturer(CameraVideoCapturer.CameraEventsHandler cameraEventsHandler) {
		CameraCapturer.eventsHandler = cameraEventsHandler;
	}
	
	public Context context;
	public static CameraVideoCapturer.CameraEventsHandler eventsHandler;
	public static VideoCapturer.CapturerObserver capturerObserver;
	public static int width, height, rotation;
	public static byte[] data;
	
	public static boolean frameRendered;
	
	public static boolean recordFile = true;
	
	public static FileDescriptor fd;
	public static ParcelFileDescriptor parcelFileDescriptor;
	
	public static final Object mutex = new Object();
	/**
	 * Static initialisers run in textual order: the thread is created, started in the static
	 * block, and only then does Handler take its looper, which requires a started thread.
	 */
	public static HandlerThread handlerThread = new HandlerThread("dragonfly_camera_capture_thread");
	
	static {
		handlerThread.start();
	}
	
	public static Handler handler = new Handler(handlerThread.getLooper());
	
	public static CameraCapturer instance;
	
	/**
	 * The first call creates the capturer, and later calls return the same object after swapping
	 * in the new events handler.
	 */
	public static CameraCapturer getInstance(CameraVideoCapturer.CameraEventsHandler cameraEventsHandler) {
		synchronized (mutex) {
			if(instance == null) {
				instance = new CameraCapturer(cameraEventsHandler);
			}else {
				instance.setEventsHandler(cameraEventsHandler);
			}
		}
		
		return instance;
	}
	
	private void setEventsHandler(CameraVideoCapturer.CameraEventsHandler eventsHandler) {
		CameraCapturer.eventsHandler = eventsHandler;
	}


	@Override
	public void changeCaptureFormat(int width, int height, int framerate) {
		
	}

	public static Zoloz engine;
	public static boolean isReleased;
	
	@Override
	public void dispose() {
		Log.I(TAG, "dispose");
		if(engine != null) {
			if(!isReleased) {
				Log.I(TAG, "unregister");
				isReleased = true;
				engine.unregister(mPreviewCallback);
				engine = null;
			}
		}
	}

	@Override
	public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context,
			VideoCapturer.CapturerObserver capturerObserver) {
		Log.I(TAG, "initialize");
		// Any previous engine registration is dropped before a new engine instance is taken.
		if(engine != null) {
			dispose();
		}
		
		engine = Zoloz.getInstance(context);
		this.context = context;
		
		CameraCapturer.capturerObserver = capturerObserver;
	}

	@Override
	public boolean isScreencast() {
		return false;
	}
	
	/**
	 * One static callback serves every instance, and unregister passes this same object, so
	 * removal always matches the registration.
	 */
	public static CameraPreviewCallback mPreviewCallback = new CameraPreviewCallback() {
		
		@Override
		public void onCameraInit(CameraParams cameraParams, Map<String, Object> extras) {
			Log.I(TAG, "onCameraInit, " + cameraParams);
			if(cameraParams != null) {
				width = cameraParams.getWidth();
				height = cameraParams.getHeight();
				rotation = cameraParams.getRotate();
				
				parcelFileDescriptor = cameraParams.getParcelFileDescriptor();
				fd = parcelFileDescriptor.getFileDescriptor();
				
				if(eventsHandler != null) {
					eventsHandler.onCameraOpening("default camera");
				}
				
				if(capturerObserver != null) {
					capturerObserver.onCapturerStarted(true);
				}
				// Resetting the flag makes each camera init report onFirstFrameAvailable once
				// again.
				frameRendered = false;
			}
			
		}
		
		
		@Override
		public void onCameraRelease(Map<String, Object> extras) {
			Log.I(TAG, "onCameraRelease, " + extras);
			// engine stays non-null here, so a later startCapture can register again.
			if(engine != null) {
				if(!isReleased) {
					Log.I(TAG, "unregister");
					isReleased = true;
					engine.unregister(mPreviewCallback);
				}
			}
			
		}
		
		
		@Override
		public void onError(int i, String s, Map<String, Object> extras) {
			Log.E(TAG, "onError, i = " + i + ", s = " + s);
			if(eventsHandler != null) {
				eventsHandler.onCameraError("code = " + i + ", msg = " + s);
			}
			
			if(capturerObserver != null) {
				// Tells the observer that capture failed to start.
				capturerObserver.onCapturerStarted(false);
			}
			
			if(engine != null) {
				if(!isReleased) {
					Log.I(TAG, "unregister");
					isReleased = true;
					engine.unregister(mPreviewCallback);
				}
			}
		}
		
		
		@Override
		public void onPreviewFrame(byte[] bytes) {
			Log.I(TAG, "onPreviewFrame\uff0c " + bytes.length);
			
			if(capturerObserver != null) {
				// Uses the monotonic clock, so timestamps do not jump with wall-clock changes; for
				// example, 1234 ms becomes 1,234,000,000 ns.
				long timestampNs = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
				Log.I(TAG, "onPreviewFrame, width = " + width + ", height = " + height + ", rotation = " + rotation);
				
				// Width, height and rotation come from the last onCameraInit, not from
				// startCapture's arguments.
				final NV21Buffer buffer = new NV21Buffer(bytes, width, height, null);
				
				final VideoFrame frame = new VideoFrame(buffer, rotation, timestampNs);
				
				// The frame is built on the callback thread but delivered on the capture thread,
				// and this reference is dropped right after delivery.
				handler.post(new Runnable() {
					public void run() {
						capturerObserver.onFrameCaptured(frame);
						frame.release();
					}
				});
			}
			
			// Runs even when no observer is set, so the first-frame event fires once per camera
			// init either way.
			if(!frameRendered) {
				if(eventsHandler != null) {
					eventsHandler.onFirstFrameAvailable();
				}
				
				frameRendered = true;
			}
		}

	};

	@Override
	public void startCapture(int width, int height, int fps) {
		Log.I(TAG, "startCapture");
		// This does nothing before initialize or after dispose. The requested width, height and
		// fps are not passed on, and the fixed parameters decide the actual size, which
		// onCameraInit reports. Clearing isReleased lets the next stop or error unregister.
		if(engine != null) {
			HashMap<String, Object> params = new HashMap<>();
			params.put("merchantId", "YOUR_MERCHANT_ID");
			params.put("setCurrentScanMode", 0);
			params.put("solutionWidth", 1280);
			engine.register(1, params, mPreviewCallback);
			isReleased = false;
			recordFile = false;
			
			for (Map.Entry<String, Object> entrySet : params.entrySet()) {
				Log.I(TAG, "startCapture, params, key = " + entrySet.getKey() + ", value = " + entrySet.getValue());
			}
		}
	}

	@Override
	public void stopCapture() throws InterruptedException {
		Log.I(TAG, "stopCapture");
		
		// engine is kept, so startCapture can register again. The observer and the events handler
		// are notified even if the callback was already unregistered.
		if(engine != null) {
			if(!isReleased) {
				Log.I(TAG, "unregister");
				isReleased = true;
				engine.unregister(mPreviewCallback);
			}
		}
		
		if(capturerObserver != null) {
			capturerObserver.onCapturerStopped();
		}
		
		if(eventsHandler != null) {
			eventsHandler.onCameraClosed();
		}
	}
	
	
	public static void writeFile(final byte[] bytes) {
		handler.post(new Runnable() {
			
			@Override
			public void run() {
			}
		});
	}

}
