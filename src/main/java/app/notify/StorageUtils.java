/*
 * Returns the absolute path of the primary external storage directory, using the Environment call
 * deprecated from API 29.
 */
package app.notify;

import android.os.Environment;

/** Where the shared external storage is mounted. */
public final class StorageUtils {

	private StorageUtils() {
	}

	@SuppressWarnings("deprecation")
	public static String getStoragePath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
}
