/*
 * Keeps a duplicate-free subscriber list and delivers each published event by posting one Task.
 * That Task goes to a serial executor created for each instance and named after the publisher.
 */
package app.notify;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers published events to its subscribers on its own single background thread, in the order
 * they were published and in order with any other task posted to it.
 */
public class Publisher<T> extends BackgroundProcessor {

	/**
	 * Copy-on-write, so subscribe and the snapshot taken in publish can run on different threads
	 * without locking.
	 */
	private final CopyOnWriteArrayList<Listener<T>> subscribers =
			new CopyOnWriteArrayList<Listener<T>>();

	public Publisher(String name) {
		super(name, ThreadManager.newSerialExecutor(name));
	}

	public void subscribe(Listener<T> listener) {
		// addIfAbsent ignores a listener that is already subscribed, so no listener gets an event
		// twice.
		subscribers.addIfAbsent(listener);
	}

	public void publish(final T event) {
		// The subscribers are taken now: a listener that subscribes later does not get this event.
		final List<Listener<T>> targets = new ArrayList<Listener<T>>(subscribers);
		// With no subscribers nothing is posted, so the background thread is not started.
		if(targets.isEmpty()) return;
		this.post(new Task() {
			@Override
			public final void run() {
				for(Listener<T> listener : targets) {
					try {
						listener.onNotification(event);
					} catch(RuntimeException e) {
						// One failing listener does not keep the event from the others.
						Logger.log(Log.ERROR, name, "Listener failed: " + e);
					}
				}
			}
		});
	}
}
