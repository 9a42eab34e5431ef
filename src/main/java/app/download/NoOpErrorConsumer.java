/*
 * Error handler for RxJava subscriptions that discards the throwable; one shared instance serves
 * the progress updates in DownloadCallback.
 */
package app.download;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer implements Consumer<Throwable> {

    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    private NoOpErrorConsumer() {
        // Prevent instantiation
    }

    @Override
    public final void accept(Throwable throwable) {
        // do nothing
    }
}
