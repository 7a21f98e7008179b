/*
 * Immutable value carrying a title and an enabled flag, both fixed at construction.
 */
package app.notify;

/** The title and enabled state a NotificationProvider had when the event was made. */
public final class NotificationEvent {

	public final String title;
	public final boolean enabled;

	public NotificationEvent(String title, boolean enabled) {
		this.title = title;
		this.enabled = enabled;
	}
}
