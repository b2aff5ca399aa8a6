/*
 * Static helpers that render an exception's stack trace as text, search its cause chain for given
 * types, and wrap checked exceptions as unchecked ones.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Exceptions {
	/**
	 * the utility functions of Exceptions
	 */
	public static String getStackTraceAsString(Exception e) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		return sw.toString();
	}

	public static boolean isCausedBy(Exception ex,
			Class<? extends Exception>... causeExceptions) {

		// The search starts at the first cause, so ex itself never matches; with no types passed,
		// the result is false.
		Throwable cause = ex.getCause();

		while (cause != null) {
			for (Class<? extends Exception> causeException : causeExceptions) {
				if (causeException.isInstance(cause)) {
					return true;
				}
			}
			cause = cause.getCause();
		}
		return false;
	}

	public static RuntimeException unchecked(Exception e) {
		if (e instanceof RuntimeException) {
			return (RuntimeException) e;
		} else {
			return new RuntimeException(e);
		}
	}
}
