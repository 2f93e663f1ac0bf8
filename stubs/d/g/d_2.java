package d.g;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the reactive library's Schedulers: c() is the io scheduler, a pool of worker threads. */
public final class d_2 {

    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "io");
        thread.setDaemon(true);
        return thread;
    });

    private static final d.f SCHEDULER = new d.f() {
        @Override
        public void schedule(Runnable task) {
            IO.execute(task);
        }
    };

    public static d.f c() {
        return SCHEDULER;
    }
}
