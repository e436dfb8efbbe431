package com.lms.ledtool.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lms.ledtool.stubserver.ApiStubServer;

import org.junit.rules.ExternalResource;

import java.net.URI;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in API server where {@code ledtool.api.base_url} points, for one test.
 */
public class StubServerRule extends ExternalResource {

    private ApiStubServer server;

    @Override
    protected void before() throws Throwable {
        // The port comes from the configured URL so the app's client reaches this server. The
        // property must be set, since URI.create(null) throws.
        URI base = URI.create(System.getProperty("ledtool.api.base_url"));
        server = new ApiStubServer(base.getPort());
        server.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    public ApiStubServer server() {
        return server;
    }

    /** Runs the main looper until the condition holds (the HTTP clients answer on it), or fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline uses the wall clock, because Robolectric's clock only moves when idled.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the stand-in server");
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Gives the HTTP threads time to post their answers to the main looper.
            Thread.yield();
        }
    }
}
