package app.notify;

import java.util.concurrent.Executor;

/** Runs posted tasks off the caller's thread, on the executor it was given. */
public class BackgroundProcessor {

	protected final String name;
	private final Executor executor;

	public BackgroundProcessor(String name, Executor executor) {
		if(executor == null) throw new NullPointerException("executor == null");
		this.name = name;
		this.executor = executor;
	}

	public final String getName() {
		return name;
	}

	public final void post(Task task) {
		if(task == null) throw new NullPointerException("task == null");
		executor.execute(task);
	}
}
