/*
 * Wraps FileObserver with a fixed event mask and forwards each event's path to one
 * FileEventListener. Watching begins only once the caller invokes startWatching, which is
 * inherited from FileObserver.
 */
package app.notify;

import android.os.FileObserver;

/**
 * Watches one folder (not its subfolders) for files written, created, moved in or deleted, and
 * hands each event's path, relative to that folder, to its listener on the observer's thread.
 */
public class FileWatcher extends FileObserver {

	/**
	 * Only these four kinds are reported. Since onEvent drops the event code, listeners learn just
	 * that a path changed, not how it changed.
	 */
	static final int EVENTS = FileObserver.CLOSE_WRITE | FileObserver.CREATE
			| FileObserver.MOVED_TO | FileObserver.DELETE;

	private final FileEventListener listener;

	@SuppressWarnings("deprecation")
	public FileWatcher(String path, FileEventListener listener) {
		// The String constructor is deprecated from API 29 but works at every level.
		super(path, EVENTS);
		this.listener = listener;
	}

	@Override
	public void onEvent(int event, String path) {
		// Events about the folder itself come without a path and are not passed on.
		if(path != null && listener != null) listener.onFileChanged(path);
	}
}
