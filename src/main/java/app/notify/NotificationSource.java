/*
 * A Publisher of Notification signals whose serial worker thread is named NotificationSource.
 */
package app.notify;

/** Publishes Notification signals; a NotificationProvider subscribes to one. */
public class NotificationSource extends Publisher<Notification> {

	public NotificationSource() {
		super("NotificationSource");
	}
}
