/*
 * Builds single-thread executors and caches one for each Type in an EnumMap. Every caller of get
 * with the same Type therefore shares one worker and one queue.
 */
package app.notify;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Hands out one shared background executor per Type; each runs its tasks one at a time, in order. */
public final class ThreadManager {

	public enum Type { DATA_PROCESSOR }

	private static final Map<Type, Executor> executors = new EnumMap<Type, Executor>(Type.class);

	private ThreadManager() {
	}

	/**
	 * Synchronized, so concurrent first calls still create only one executor for each Type.
	 */
	public static synchronized Executor get(Type type) {
		Executor executor = executors.get(type);
		if(executor == null) {
			executor = newSerialExecutor(type.name());
			executors.put(type, executor);
		}
		return executor;
	}

	// One worker at most and a FIFO queue, so tasks run in the order they were posted. The daemon
	// thread is named after its user and ends when idle; a new one starts on the next task.
	static Executor newSerialExecutor(final String name) {
		// Core and maximum size are both 1, and the queue has no bound, so execute never turns a
		// task away for lack of room.
		ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
					@Override
					public final Thread newThread(Runnable r) {
						Thread thread = new Thread(r, name);
						thread.setDaemon(true);
						return thread;
					}
				});
		// Lets even the single core thread end after 30 idle seconds, so an executor with no work
		// holds no thread.
		executor.allowCoreThreadTimeOut(true);
		return executor;
	}
}
