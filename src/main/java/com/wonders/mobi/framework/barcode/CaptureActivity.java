/*
 * Scanner activity that drives a FrameSource in a request-and-decode loop on the main thread.
 * onResume picks the source, a picture file if the property is set and the camera otherwise, opens
 * it and asks for the first frame. Each frame is decoded with ZXing's MultiFormatReader. A miss
 * schedules the next request after a 200 ms pause, while a hit stores the result and finishes.
 * onPause stops the loop and closes the source, and the resumed flag discards frames that arrive
 * after that.
 */
package com.wonders.mobi.framework.barcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Scanner screen: decodes frames from the camera until one holds a barcode or QR code, then
 * finishes with RESULT_OK and the text in the extra "SCAN_RESULT" (its format in
 * "SCAN_RESULT_FORMAT"). Back finishes with RESULT_CANCELED.
 *
 * When the system property "barcode.picture" names a picture file, that picture stands in for the
 * camera (a machine with no camera).
 */
public class CaptureActivity extends Activity implements FrameSource.Receiver {

	public static final String SCAN_RESULT = "SCAN_RESULT";
	public static final String SCAN_RESULT_FORMAT = "SCAN_RESULT_FORMAT";
	public static final String PICTURE_PROPERTY = "barcode.picture";

	/** Pause between two frames that held no code. */
	private static final long FRAME_INTERVAL_MS = 200;

	/**
	 * One reader is shared by every frame; its try-harder hint is set once in onCreate, and it is
	 * reset after each decode.
	 */
	private final MultiFormatReader reader = new MultiFormatReader();
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Reads frameSource when it runs, so a request that runs after onPause finds null and does
	 * nothing.
	 */
	private final Runnable nextFrame = new Runnable() {
		@Override
		public void run() {
			if (frameSource != null) {
				frameSource.requestFrame(CaptureActivity.this);
			}
		}
	};

	private FrameSource frameSource;
	private TextView hintView;
	/**
	 * Becomes true only after a successful open; while false, onFrame drops any frame it is
	 * handed.
	 */
	private boolean resumed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hintView = new TextView(this);
		hintView.setGravity(Gravity.CENTER);
		hintView.setText("将条码放入框内，即可自动扫描");
		setContentView(hintView);

		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
		reader.setHints(hints);
	}

	@Override
	protected void onResume() {
		super.onResume();
		String picture = System.getProperty(PICTURE_PROPERTY);
		frameSource = (picture != null && picture.length() > 0) ? new PictureFrameSource(picture)
				: new CameraFrameSource();
		// On failure no loop starts, resumed stays false and the screen shows only the error text.
		if (!frameSource.open(this)) {
			frameSource = null;
			hintView.setText("无法打开摄像头");
			return;
		}
		resumed = true;
		frameSource.requestFrame(this);
	}

	@Override
	protected void onPause() {
		resumed = false;
		// Removing the pending request before closing keeps the loop from asking a closed source
		// for frames.
		handler.removeCallbacks(nextFrame);
		if (frameSource != null) {
			frameSource.close();
			frameSource = null;
		}
		super.onPause();
	}

	@Override
	public void onFrame(byte[] luminance, int width, int height) {
		if (!resumed) {
			return;
		}
		Result result = decode(luminance, width, height);
		if (result != null) {
			Intent data = new Intent();
			data.putExtra(SCAN_RESULT, result.getText());
			data.putExtra(SCAN_RESULT_FORMAT, result.getBarcodeFormat().toString());
			setResult(RESULT_OK, data);
			finish();
		} else {
			handler.postDelayed(nextFrame, FRAME_INTERVAL_MS);
		}
	}

	private Result decode(byte[] luminance, int width, int height) {
		try {
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminance, width, height,
					0, 0, width, height, false);
			return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			// No code was found in this frame, which counts as a miss so the loop keeps going.
			return null;
		} catch (IllegalArgumentException e) {
			// Bad dimensions for the buffer are treated as a miss too, rather than crashing the
			// screen.
			return null;
		} finally {
			// Runs on every path, so no per-decode state carries over into the next frame.
			reader.reset();
		}
	}
}
