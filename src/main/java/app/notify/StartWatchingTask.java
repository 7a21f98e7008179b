/*
 * A queued task that builds a FileWatcher on the storage path and starts it. The watcher is stored
 * in the processor's watcher field.
 */
package app.notify;

public final class StartWatchingTask extends Task {

	final VNodeFileProcessor processor;
	final FileEventListener listener;

	public StartWatchingTask(VNodeFileProcessor processor, FileEventListener listener) {
		this.processor = processor;
		this.listener = listener;
	}

	@Override
	public final void run() {
		// Storing the watcher before starting it leaves the processor holding it from then on.
		processor.watcher = new FileWatcher(StorageUtils.getStoragePath(), listener);
		processor.watcher.startWatching();
	}
}
