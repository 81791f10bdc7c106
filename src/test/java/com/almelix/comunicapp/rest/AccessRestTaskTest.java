/*
 * Runs two calls of AccessRestTask against the shared server and reads the server's record of
 * which user holds a device token. The call helper installs a fresh update interface on the task,
 * issues one request and waits on the main looper until the callback has stored "code userId". The
 * test first registers a token for user 1 and then logs that user out. It also sends a logout the
 * server does not match.
 */
package com.almelix.comunicapp.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.almelix.comunicapp.TestApp;
import com.almelix.comunicapp.rest.models.requests.DeviceIdRequest;
import com.almelix.comunicapp.rest.models.requests.LogoutRequest;
import com.almelix.comunicapp.stubs.webservice.WebServiceStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class AccessRestTaskTest {

    private static WebServiceStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.server();
    }

    /** Runs one call of AccessRestTask and returns "code userId" as UpdateAccessInterface got it. */
    private static String call(Consumer<AccessRestTask> request) throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        // getInstance gives the shared task, so the interface is replaced on each call and only
        // that call's answer is recorded.
        AccessRestTask task = AccessRestTask.getInstance(RuntimeEnvironment.getApplication());
        task.setUpdateInterface((code, userId) -> result.set(code + " " + userId));
        request.accept(task);
        return TestApp.await(result);
    }

    @Test
    public void deviceIdThenLogout() throws Exception {
        DeviceIdRequest device = new DeviceIdRequest();
        device.setIdCompany(2);
        device.setIdUser(1);
        device.setDeviceId("token-1");
        assertTrue(call(t -> t.registerGoogleId(device)).startsWith("DEVICE_ID_OK"));
        // After registration the server maps the token to user 1.
        assertEquals(Integer.valueOf(1), server.deviceUser("token-1"));
        assertTrue(call(t -> t.logoutUser(new LogoutRequest(1, "token-1", 2))).startsWith("LOGOUT_OK"));
        // After logout the server keeps the token with user 0.
        assertEquals(Integer.valueOf(0), server.deviceUser("token-1"));
        // An unknown user with an empty token is answered with the database error code.
        assertTrue(call(t -> t.logoutUser(new LogoutRequest(999, "", 2))).startsWith("LOGOUT_ERROR_DB"));
    }
}
