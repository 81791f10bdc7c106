package com.almelix.comunicapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.support.v4.view.GravityCompat;

import com.almelix.aemoda.R;
import com.almelix.comunicapp.rest.AccessRestTask;
import com.almelix.comunicapp.rest.OpineRestTask;
import com.almelix.comunicapp.rest.RestTask;
import com.almelix.comunicapp.rest.RetroClient;
import com.almelix.comunicapp.rest.models.objects.New;
import com.almelix.comunicapp.stubs.webservice.WebServiceStandIn;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * What the tests share: one web-service stand-in a sandbox, with the endpoint pointed at it
 * (RetroClient keeps the endpoint it first reads until newProcess resets it), waiting on the main
 * looper, where Retrofit and the sync call back, and MainActivity started and synced.
 */
public final class TestApp {

    private static WebServiceStandIn server;

    private TestApp() {
    }

    /**
     * The endpoint is a JVM-wide property, and each Robolectric sandbox has its own statics and so
     * its own server: the property is pointed at this sandbox's server on every call.
     */
    public static synchronized WebServiceStandIn server() throws Exception {
        // Port 0 takes a free port. The server is started once per sandbox and reused by later
        // calls.
        if (server == null) server = WebServiceStandIn.start(0);
        System.setProperty("comunicapp.host", server.url());
        return server;
    }

    /** Runs the main looper, with real time for the background threads, until done (15 s at most). */
    public static boolean waitUntil(BooleanSupplier done) {
        // The deadline is 15 s of wall time from now.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as an error instead of polling on.
                throw new IllegalStateException(e);
            }
        }
        return true;
    }

    public static <T> T await(AtomicReference<T> result) {
        // On timeout, this returns null rather than throwing, and the caller's assertion then
        // fails.
        waitUntil(() -> result.get() != null);
        return result.get();
    }

    /**
     * As in a new process: the REST singletons keep the context of the test that made them
     * (RetroClient's weakly, RestTask's with its store and dateApp), and the endpoint it read.
     */
    public static void newProcess() throws Exception {
        // The property is pointed first, so the singletons made after the reset read this
        // sandbox's server.
        server();
        // Each class keeps its singleton in a static field named "instance". Renaming one makes
        // getDeclaredField throw NoSuchFieldException.
        for (Class<?> c : new Class<?>[] {RetroClient.class, RestTask.class, AccessRestTask.class, OpineRestTask.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Starts the app, as a new process, against the stand-in and waits for its drawer and first sync. */
    public static MainActivity startMain() throws Exception {
        newProcess();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A stored New means the first sync has written data, not just started.
        if (!waitUntil(() -> MainActivity.Drawer != null && activity.mRecyclerView.getAdapter() != null
                && MainActivity.realm.where(New.class).findFirst() != null)) {
            throw new AssertionError("no drawer or first sync");
        }
        // This gives time for work posted after the sync stores its data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    /**
     * Opens the drawer and taps the entry's row, as a user does, and returns the fragment that then
     * holds the frame. The drawer slides only in computeScroll here (Robolectric draws no frames),
     * and the row's fragment takes the frame once the drawer has closed.
     */
    public static Fragment openDrawerEntry(MainActivity main, int position) {
        MainActivity.Drawer.openDrawer(GravityCompat.START);
        // The row is tapped only once the drawer reports open.
        slide(() -> MainActivity.mDrawerStateOpen);
        main.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        slide(() -> !MainActivity.mDrawerStateOpen);
        // This gives time for the fragment change that follows the drawer closing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shown(main);
    }

    public static Fragment shown(MainActivity main) {
        return main.getFragmentManager().findFragmentById(R.id.act_main_frame_container);
    }

    private static void slide(BooleanSupplier done) {
        if (!waitUntil(() -> {
            // Without drawn frames, the slide advances only when computeScroll is called, so it
            // runs on every poll.
            MainActivity.Drawer.computeScroll();
            return done.getAsBoolean();
        })) {
            throw new AssertionError("the drawer did not slide");
        }
    }
}
