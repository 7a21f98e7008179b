/*
 * Generic single-method callback that a Publisher calls with each published event.
 */
package app.notify;

/** Receives the events a Publisher delivers, on the publisher's thread. */
public interface Listener<T> {

	void onNotification(T event);
}
