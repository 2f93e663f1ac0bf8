package d;

import java.util.concurrent.Callable;

/**
 * Stand-in for the reactive library's Observable (shrunk names): one value made by a
 * Callable on the subscribe-on scheduler, delivered on the observe-on scheduler unless
 * the returned subscription was unsubscribed by then.
 */
public class e<T> {

    private final Callable<T> source;
    private f subscribeOn = f.IMMEDIATE;
    private f observeOn = f.IMMEDIATE;

    public e(Callable<T> source) {
        this.source = source;
    }

    /** subscribeOn */
    public e<T> b(f scheduler) {
        subscribeOn = scheduler;
        return this;
    }

    /** observeOn */
    public e<T> a(f scheduler) {
        observeOn = scheduler;
        return this;
    }

    /** subscribe(onNext, onError) */
    public k a(final d.c.b_2<? super T> onNext, final d.c.b_2<Throwable> onError) {
        final k subscription = new k();
        subscribeOn.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    final T value = source.call();
                    observeOn.schedule(new Runnable() {
                        @Override
                        public void run() {
                            if (!subscription.isUnsubscribed()) {
                                onNext.call(value);
                            }
                        }
                    });
                } catch (final Throwable error) {
                    observeOn.schedule(new Runnable() {
                        @Override
                        public void run() {
                            if (!subscription.isUnsubscribed()) {
                                onError.call(error);
                            }
                        }
                    });
                }
            }
        });
        return subscription;
    }
}
