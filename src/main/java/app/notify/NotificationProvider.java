/*
 * Republishes each notification from a NotificationSource as a NotificationEvent carrying the
 * provider's current title and enabled flag. The constructor subscribes to the source at once. A
 * new subscriber also gets one event queued through post, built from the values at subscribe time.
 */
package app.notify;

public final class NotificationProvider
		extends Publisher<NotificationEvent>{

	/**
	 * Public and read at publish time, so a change affects only later events.
	 */
	public boolean enabled = false;
	public String title;

	private NotificationSource source;
	protected Listener<Notification> listener = new Listener<Notification>() {

		@Override
		public final void onNotification(Notification event) {
			NotificationProvider.this.publish(
					new NotificationEvent(
							NotificationProvider.this.title, NotificationProvider.this.enabled));
		}
	};

	public NotificationProvider(NotificationSource source) {
		super("NotificationProvider");

		this.source = source;
		this.source.subscribe(this.listener);
	}

	@Override
	public final void subscribe(final Listener<NotificationEvent> listener) {
		super.subscribe(listener);

		// The snapshot is taken now, so the queued delivery shows the values at subscribe time,
		// not at run time.
		final NotificationEvent event = new NotificationEvent(title, enabled);
		this.post(new Task() {
			@Override
			public final void run() {
				listener.onNotification(event);
			}
		});
	}
}
