/*
 * Static helper that sends one message to the Android log through Log.println; the class cannot be
 * instantiated.
 */
package app.notify;

import android.util.Log;

/** Writes to the Android log at the given priority (android.util.Log constants, e.g. 2 = VERBOSE). */
public final class Logger {

	private Logger() {
	}

	public static void log(int priority, String tag, String msg) {
		// Log.println rejects a null message.
		Log.println(priority, tag, String.valueOf(msg));
	}
}
