package com.welvoria.mobile.base.core.util;

import android.content.Context;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

/**
 * Toasts of the base library: the app's one reused Toast (the caller still calls show()).
 */
public class ToastUtil {

	public static Toast makeText(Context context, CharSequence text, int duration) {
		// Base-library toasts all pass through here, so changing the toast helper touches only
		// this line.
		return ToastUtils.showToast(context, text, duration);
	}
}
