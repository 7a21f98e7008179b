/*
 * Single-method callback that receives a list of path strings.
 */
package app.notify;

import java.util.List;

/** Gets the absolute paths of the files a VNodeFileProcessor found still present. */
public interface FileProcessorCallback {

	void onFilesProcessed(List<String> paths);
}
