package app.notify;

/** A plain signal that something changed; a NotificationSource publishes it. */
public class Notification {
}
