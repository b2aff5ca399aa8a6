/*
 * FrameSource over the device camera through the old Camera API. open starts a preview into an
 * off-screen SurfaceTexture, using continuous focus when the camera lists it. requestFrame
 * registers a one-shot callback that hands the next preview buffer, with the current preview size,
 * to the receiver. close stops and releases both camera and texture, and is also used to clean up
 * a failed open.
 */
package com.wonders.mobi.framework.barcode;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

/**
 * Frames from the back camera's preview (NV21: the first width * height bytes are the luminance).
 */
@SuppressWarnings("deprecation")
final class CameraFrameSource implements FrameSource {

	private Camera camera;
	private SurfaceTexture texture;

	@Override
	public boolean open(Context context) {
		try {
			camera = Camera.open();
			if (camera == null) {
				return false;
			}
			// A preview needs a target; a SurfaceTexture on texture name 0 serves as a sink, so no
			// visible view is needed.
			texture = new SurfaceTexture(0);
			camera.setPreviewTexture(texture);
			Camera.Parameters parameters = camera.getParameters();
			if (parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes()
					.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				camera.setParameters(parameters);
			}
			camera.startPreview();
			return true;
		} catch (Exception e) {
			// Releases whatever was opened before the failure, leaving both fields null.
			close();
			return false;
		}
	}

	@Override
	public void requestFrame(final Receiver receiver) {
		if (camera == null) {
			return;
		}
		camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
			@Override
			public void onPreviewFrame(byte[] data, Camera cam) {
				// The size is read from the parameters on each frame and passed with the raw
				// buffer, of which the receiver reads the leading width * height luminance bytes.
				Camera.Size size = cam.getParameters().getPreviewSize();
				receiver.onFrame(data, size.width, size.height);
			}
		});
	}

	@Override
	public void close() {
		if (camera != null) {
			try {
				// Errors from stopping are ignored so that release below still runs.
				camera.setPreviewCallback(null);
				camera.stopPreview();
			} catch (Exception e) {
			}
			camera.release();
			camera = null;
		}
		if (texture != null) {
			texture.release();
			texture = null;
		}
	}
}
