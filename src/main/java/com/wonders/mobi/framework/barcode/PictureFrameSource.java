/*
 * FrameSource that loads a picture file once in open and converts it to an 8-bit luminance array.
 * Each requestFrame then posts that same array to the receiver on the main thread. close drops the
 * array and removes posted callbacks, so later requests, and any already queued, deliver nothing.
 */
package com.wonders.mobi.framework.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Frames from a still picture (a file), in place of the camera: every frame is that picture.
 */
public final class PictureFrameSource implements FrameSource {

	private final String path;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private byte[] luminance;
	private int width;
	private int height;

	public PictureFrameSource(String path) {
		this.path = path;
	}

	@Override
	public boolean open(Context context) {
		Bitmap bitmap;
		try {
			InputStream in = new FileInputStream(path);
			try {
				bitmap = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// A missing or unreadable file makes open return false; a file that decodes to no
			// bitmap does the same below.
			return false;
		}
		if (bitmap == null) {
			return false;
		}
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		bitmap.recycle();
		luminance = new byte[width * height];
		for (int i = 0; i < pixels.length; i++) {
			int r = (pixels[i] >> 16) & 0xff;
			int g = (pixels[i] >> 8) & 0xff;
			int b = pixels[i] & 0xff;
			// Weighted sum 0.299 R + 0.587 G + 0.114 B in integer math with alpha ignored; e.g.
			// white gives 255000 / 1000 = 255, pure red gives 76245 / 1000 = 76.
			luminance[i] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
		}
		return true;
	}

	@Override
	public void requestFrame(final Receiver receiver) {
		if (luminance == null) {
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Checked again because close may run between the post and this run.
				if (luminance != null) {
					receiver.onFrame(luminance, width, height);
				}
			}
		});
	}

	@Override
	public void close() {
		luminance = null;
		handler.removeCallbacksAndMessages(null);
	}
}
