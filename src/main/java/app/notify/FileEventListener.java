/*
 * Callback interface that FileWatcher calls once for each event that carries a path.
 */
package app.notify;

/** Told the path, relative to the watched folder, of each file event a FileWatcher sees. */
public interface FileEventListener {

	void onFileChanged(String filepath);
}
