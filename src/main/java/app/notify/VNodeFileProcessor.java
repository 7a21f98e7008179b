/*
 * Collects changed files under the storage path and reports their absolute paths to a callback.
 * Work runs as tasks posted to the data-processor thread. onFileChanged passes a path relative to
 * storage, and processFiles does the existence check and callback.
 */
package app.notify;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class VNodeFileProcessor
extends BackgroundProcessor implements FileEventListener {

	public FileWatcher watcher = null;
	public FileProcessorCallback callback;

	public VNodeFileProcessor(FileProcessorCallback callback) {
		super("VNodeFileProcessor", ThreadManager.get(ThreadManager.Type.DATA_PROCESSOR));
		this.callback = callback;
	}

	@Override
	public final void onFileChanged(String filepath) {
		File file = new File(StorageUtils.getStoragePath() + File.separator + filepath);
		// Missing files are dropped here; for example, "a.mp3" is resolved to the storage path
		// plus "/a.mp3".
		if(file.exists()) this.processFiles(Arrays.asList(file));
	}

	public final void processFiles(final List<File> files) {
		// A null or empty list posts nothing, so the callback is not called.
		if(files != null && files.size() != 0) {
			this.post(new Task() {
				@Override
				public final void run() {
					// The count logged is all files passed in, including any dropped below.
					Logger.log(Log.VERBOSE, "VNodeFileProcessor", "Number of files already pending: " + "in VNodeListener " + files.size());
					List<String> paths = new ArrayList<String>();
					for(File f : files) {
						// Existence is checked again at run time because a file can vanish before
						// the task runs.
						if(f.exists()) {
							paths.add(f.getAbsolutePath());
						}
					}
					if(callback != null) callback.onFilesProcessed(paths);
				}
			});
		}
	}
}
