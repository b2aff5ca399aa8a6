package com.wonders.mobi.framework.barcode;

import android.content.Context;

/**
 * Where the scanner's frames come from: the camera, or a picture that stands in for it.
 */
public interface FrameSource {

	/**
	 * Receives one frame as 8-bit luminance, row by row (at least width * height bytes).
	 */
	interface Receiver {
		void onFrame(byte[] luminance, int width, int height);
	}

	/** Opens the source; false when it cannot be used (no camera, unreadable picture). */
	boolean open(Context context);

	/** Asks for one frame; it is handed to the receiver on the main thread. */
	void requestFrame(Receiver receiver);

	/**
	 * The camera and picture sources both accept a repeated close, or one after a failed open.
	 */
	void close();
}
