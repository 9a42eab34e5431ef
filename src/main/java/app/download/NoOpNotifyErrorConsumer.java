/*
 * Shared error handler that discards any throwable raised while DownloadTask.notifyError delivers
 * an error to its listener.
 */
package app.download;

import io.reactivex.functions.Consumer;

public final class NoOpNotifyErrorConsumer implements Consumer<Throwable> {

    public static final NoOpNotifyErrorConsumer INSTANCE = new NoOpNotifyErrorConsumer();

    private NoOpNotifyErrorConsumer() {
        // Prevent instantiation
    }

    @Override
    public final void accept(Throwable throwable) {
        // do nothing
    }
}
