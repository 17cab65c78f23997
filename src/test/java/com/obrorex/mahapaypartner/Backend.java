package com.obrorex.mahapaypartner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.mahapaypartner.Helper.SharedHelper;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.AgentServer;

/** Test helpers: the backend stand-in from stubs/, started once, and ways to wait for the app's replies. */
final class Backend {
    static AgentServer server;

    /** Starts the stand-in on a free port of this machine and points the app's API and media settings at it. */
    static AgentServer server() {
        if (server == null) {
            try {
                server = new AgentServer("stubs/seed.txt");
                server.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("server.url", "http://127.0.0.1:" + server.port());
            System.setProperty("media.url", "http://127.0.0.1:" + server.port());
        }
        return server;
    }

    /** Runs the steps with nothing answering at the stand-in's address, as with no network, then starts it again. */
    static void offline(Runnable steps) {
        outage(0, steps);
    }

    /** Runs the steps while every call at the stand-in's address gets that HTTP error status, then starts it again. */
    static void outage(int status, Runnable steps) {
        int port = server().port();
        server.stop();
        HttpServer failing = null;
        try {
            if (status > 0) {
                failing = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                failing.createContext("/", exchange -> {
                    exchange.sendResponseHeaders(status, -1);
                    exchange.close();
                });
                failing.start();
            }
            steps.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            if (failing != null) {
                failing.stop(0);
            }
            try {
                server.start(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The state a verified OTP leaves behind for an agent. */
    static void signedIn(String agentId) {
        server();
        SharedHelper.putKey(app(), "agentId", agentId);
        app().getSharedPreferences("MyPref", 0).edit().putBoolean("login", true).commit();
    }

    /** Runs the main looper, letting the server's replies arrive, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        if (!within(10000, condition)) {
            throw new AssertionError("timed out");
        }
    }

    static boolean within(long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return true;
    }

    static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of that class and returns its intent, or null after the time given. */
    static Intent started(Class<? extends Activity> type, long millis) {
        Intent[] next = new Intent[1];
        return within(millis, () -> (next[0] = nextStarted()) != null && next[0].getComponent() != null
                && next[0].getComponent().getClassName().equals(type.getName())) ? next[0] : null;
    }

    static Intent started(Class<? extends Activity> type) {
        Intent intent = started(type, 10000);
        assertNotNull(type.getSimpleName() + " not started", intent);
        return intent;
    }

    /** Opens the activity the way the app started it. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of the snackbar the activity shows next; it waits for it to go again. */
    static String snackbar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        waitFor(() -> decor.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        String text = text(decor, com.google.android.material.R.id.snackbar_text);
        waitFor(() -> decor.findViewById(com.google.android.material.R.id.snackbar_text) == null);
        return text;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Fragment shown(FragmentActivity activity) {
        idleFor(100);
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Waits for a list to hold that many rows. */
    static void waitForRows(RecyclerView list, int count) {
        waitFor(() -> rows(list) == count);
        idleFor(100);
    }

    private Backend() {
    }
}
