package app.notify;

/** A unit of work that a BackgroundProcessor runs on its executor. */
public abstract class Task implements Runnable {
}
