/*
 * Exercises the notification plumbing. A NotificationSource publishes Notification events to its
 * subscribers. A NotificationProvider subscribes to a source and forwards each event, with its own
 * title and enabled values, on its own thread. VNodeFileProcessor passes the paths of files that
 * exist to a callback on its DATA_PROCESSOR thread. It can be fed directly, by a path relative to
 * the storage root, or by a watcher started through StartWatchingTask. Deliveries cross threads
 * through blocking queues, and latch tasks posted onto a source's or provider's thread fix the
 * order in which work runs there.
 */
package app.notify;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NotifyTest {

    /**
     * Polling with a timeout makes a missing delivery fail the test after 5 s instead of hanging
     * it.
     */
    private static <T> T next(BlockingQueue<T> got) throws InterruptedException {
        T item = got.poll(5, TimeUnit.SECONDS);
        assertNotNull("nothing delivered within 5 s", item);
        return item;
    }

    /**
     * With await set, the task blocks the thread it runs on for up to 5 s until the latch opens.
     * Without it, the task opens the latch to show that this thread has reached that point in its
     * queue.
     */
    private static Task latch(final CountDownLatch latch, final boolean await) {
        return new Task() {
            @Override
            public void run() {
                if (!await) latch.countDown();
                else try { latch.await(5, TimeUnit.SECONDS); } catch (InterruptedException ignored) { }
            }
        };
    }

    @Test
    public void providerForwardsValuesAtArrivalAndNewSubscriberFirstGetsCurrentValues() throws Exception {
        NotificationSource source = new NotificationSource();
        NotificationProvider provider = new NotificationProvider(source);
        provider.title = "Now playing";
        provider.enabled = true;
        BlockingQueue<String> got = new LinkedBlockingQueue<>();
        // Recording the thread name as well proves that deliveries run on the provider's thread,
        // named NotificationProvider.
        provider.subscribe(e -> got.add(e.title + "/" + e.enabled + " on " + Thread.currentThread().getName()));
        // These values change after subscribe but before any notification; the second delivery is
        // expected to carry them.
        provider.title = "Paused";
        provider.enabled = false;

        // The provider's thread is held while the notification arrives; values set after arrival stay out.
        CountDownLatch hold = new CountDownLatch(1), arrived = new CountDownLatch(1);
        provider.post(latch(hold, true));
        source.publish(new Notification());
        // Posted on the source's thread after publish, this latch opens only once the source has
        // handed the notification to the provider. So the provider has taken it in while its own
        // thread is still held.
        source.post(latch(arrived, false));
        assertTrue(arrived.await(5, TimeUnit.SECONDS));
        provider.title = "Stopped";
        hold.countDown();

        // The first delivery is the snapshot a new subscriber receives, with the values from
        // subscribe time. The second carries the values at arrival. The later "Stopped" must never
        // appear.
        assertEquals("Now playing/true on NotificationProvider", next(got));
        assertEquals("Paused/false on NotificationProvider", next(got));
    }

    @Test
    public void throwingListenerDoesNotKeepTheEventFromTheOthers() throws Exception {
        NotificationSource source = new NotificationSource();
        BlockingQueue<Notification> got = new LinkedBlockingQueue<>();
        // The first listener throws on every event; the second must still receive the very same
        // instance.
        source.subscribe(e -> { throw new IllegalStateException("listener fails"); });
        source.subscribe(got::add);
        Notification sent = new Notification();
        source.publish(sent);
        assertSame(sent, next(got));
    }

    @Test
    public void processFilesHandsPresentFilesOnItsThreadAndPostsNothingForNoInput() throws Exception {
        File kept = File.createTempFile("kept", ".mp3");
        File vanished = File.createTempFile("vanished", ".mp3");
        assertTrue(vanished.delete());
        BlockingQueue<String> got = new LinkedBlockingQueue<>();
        VNodeFileProcessor processor = new VNodeFileProcessor(
                paths -> got.add(paths + " on " + Thread.currentThread().getName()));
        // Null and empty input must post nothing, so the first item that arrives has to come from
        // the third call. The deleted file is dropped from it.
        processor.processFiles(null);
        processor.processFiles(Collections.<File>emptyList());
        processor.processFiles(Arrays.asList(vanished, kept));
        assertEquals("[" + kept.getAbsolutePath() + "] on DATA_PROCESSOR", next(got));
    }

    @Test
    public void onFileChangedResolvesUnderStorageRootAndSkipsMissingFiles() throws Exception {
        // Relative paths given to onFileChanged are resolved under StorageUtils.getStoragePath().
        // A path with no file behind it must produce no callback, so the first delivery is the
        // song.
        File song = new File(StorageUtils.getStoragePath(), "Music/song.mp3");
        assertTrue(song.getParentFile().mkdirs());
        Files.write(song.toPath(), new byte[] {1});
        BlockingQueue<String> got = new LinkedBlockingQueue<>();
        VNodeFileProcessor processor = new VNodeFileProcessor(paths -> got.add(paths.toString()));
        processor.onFileChanged("Music/missing.mp3");
        processor.onFileChanged("Music/song.mp3");
        assertEquals("[" + song.getAbsolutePath() + "]", next(got));
    }

    @Test
    public void startWatchingTaskWatchesStorageRootSoAWrittenFileReachesTheCallback() throws Exception {
        BlockingQueue<String> got = new LinkedBlockingQueue<>();
        VNodeFileProcessor processor = new VNodeFileProcessor(paths -> got.add(paths.toString()));
        new File(StorageUtils.getStoragePath()).mkdirs();
        // run() is called on the test thread and leaves the processor's watcher watching the
        // storage root. The finally block stops the watcher so it does not outlive the test.
        new StartWatchingTask(processor, processor).run();
        try {
            File written = new File(StorageUtils.getStoragePath(), "new.mp3");
            Files.write(written.toPath(), new byte[] {1});
            assertEquals("[" + written.getAbsolutePath() + "]", next(got));
        } finally {
            processor.watcher.stopWatching();
        }
    }
}
