package d.a.b;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the reactive library's AndroidSchedulers: a() posts to the main thread. */
public final class a_2 {

    public static d.f a() {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new d.f() {
            @Override
            public void schedule(Runnable task) {
                handler.post(task);
            }
        };
    }
}
