/*
 * Base of the tests that talk to the stand-in backend: starts it on a free port, points the app at
 * it, and waits for the HTTP threads and the main looper to finish their work.
 */
package com.raltano.oqewrsg;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.raltano.oqewrsg.util.AsyncHttpHelper;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ApiServer;
import backend.State;

@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(0);
        AsyncHttpHelper.mBaseUrl = server.url();
        AppUser.getInstance().clearInfo();
    }

    @After
    public void stopServer() {
        AsyncHttpHelper.destroy();
        server.stop();
    }

    /** Signs the app in as this user, as a login reply would. */
    protected State.User signIn(State.User user) throws Exception {
        String session = server.state.startSession(user);
        AppUser.getInstance().saveLoginInfo(new JSONObject()
                .put("msg", new JSONObject().put("id", String.valueOf(user.id)).put("session_id", session)));
        return user;
    }

    /** Runs the main looper until no request is in flight and no task is left for a short while. */
    protected void settle() {
        long deadline = System.currentTimeMillis() + 15000;
        int quiet = 0;
        int seen = -1;
        while (quiet < 4 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle() && !httpBusy() && server.calls.size() == seen;
            quiet = idle ? quiet + 1 : 0;
            seen = server.calls.size();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the app's HTTP worker threads are still sending or reading. */
    private static boolean httpBusy() {
        try {
            Field executor = AsyncHttpHelper.class.getDeclaredField("executor");
            executor.setAccessible(true);
            return ((ThreadPoolExecutor) executor.get(AsyncHttpHelper.getInstance())).getActiveCount() > 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
