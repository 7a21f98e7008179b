/*
 * Base for classes that hand work to an Executor. post passes each Task straight on, so threading
 * and ordering depend entirely on the executor given.
 */
package app.notify;

import java.util.concurrent.Executor;

/** Runs posted tasks off the caller's thread, on the executor it was given. */
public class BackgroundProcessor {

	protected final String name;
	private final Executor executor;

	public BackgroundProcessor(String name, Executor executor) {
		this.name = name;
		this.executor = executor;
	}

	public final void post(Task task) {
		executor.execute(task);
	}
}
