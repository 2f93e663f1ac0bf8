package com.brivenix.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.ApiStandInServer;

/** Starts the API stand-in once and points the app's API host at it; waits for the app's requests. */
public final class TestApi {

    private static ApiStandInServer server;

    private TestApi() {
    }

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = ApiStandInServer.start(0);
        }
        System.setProperty("api.host", server.url());
    }

    /** Points the app's API host at a loopback port where nothing listens, so each request fails. */
    public static void unreachable() {
        System.setProperty("api.host", "http://127.0.0.1:9/");
    }

    /** Drags a finger on the view from one y to another in four moves, then lifts it with the given action. */
    public static void drag(View view, int from, int to, int end) {
        long down = System.nanoTime();//每个手势各有其按下时间
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50, from, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, 50, from + (to - from) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, end, 50, to, 0));
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
