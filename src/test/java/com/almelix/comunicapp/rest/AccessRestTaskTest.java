package com.almelix.comunicapp.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.almelix.comunicapp.TestApp;
import com.almelix.comunicapp.rest.models.requests.ChangePassRequest;
import com.almelix.comunicapp.rest.models.requests.DeviceIdRequest;
import com.almelix.comunicapp.rest.models.requests.LogoutRequest;
import com.almelix.comunicapp.rest.models.requests.UserRequest;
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
        AccessRestTask task = AccessRestTask.getInstance(RuntimeEnvironment.getApplication());
        task.setUpdateInterface((code, userId) -> result.set(code + " " + userId));
        request.accept(task);
        return TestApp.await(result);
    }

    private static UserRequest user(String mail, String pass) {
        UserRequest user = new UserRequest();
        user.setMail(mail);
        user.setPass(pass);
        return user;
    }

    @Test
    public void loginOfTheSeedUser() throws Exception {
        assertEquals("LOGIN_OK 1", call(t -> t.loginUser(user("vecino@example.com", "vecino123"))));
    }

    @Test
    public void loginWithAWrongPassword() throws Exception {
        assertEquals("LOGIN_ERROR 0", call(t -> t.loginUser(user("vecino@example.com", "otra"))));
    }

    @Test
    public void signUpThenLogin() throws Exception {
        assertTrue(call(t -> t.signUpUser(user("nueva@example.com", "clave1"))).startsWith("SIGN_UP_OK"));
        assertTrue(call(t -> t.signUpUser(user("nueva@example.com", "clave1"))).startsWith("SIGN_UP_ERROR_EXISTS"));
        assertTrue(call(t -> t.loginUser(user("nueva@example.com", "clave1"))).matches("LOGIN_OK [1-9]\\d*"));
    }

    @Test
    public void passwordResetMailsANewPassword() throws Exception {
        call(t -> t.signUpUser(user("olvido@example.com", "antigua")));
        assertTrue(call(t -> t.forgetPassUser(user("olvido@example.com", ""))).startsWith("RESET_PASS_OK"));
        String body = server.mails().get(server.mails().size() - 1).get("body").getAsString();
        String pass = body.substring(body.lastIndexOf(' ') + 1);
        assertTrue(call(t -> t.loginUser(user("olvido@example.com", pass))).startsWith("LOGIN_OK"));
        assertTrue(call(t -> t.forgetPassUser(user("nadie@example.com", ""))).startsWith("RESET_PASS_ERROR"));
    }

    @Test
    public void changeOfPassword() throws Exception {
        call(t -> t.signUpUser(user("cambio@example.com", "primera")));
        int userId = Integer.parseInt(call(t -> t.loginUser(user("cambio@example.com", "primera"))).split(" ")[1]);
        ChangePassRequest change = new ChangePassRequest();
        change.setUserId(userId);
        change.setOldPass("primera");
        change.setNewPass("segunda");
        assertTrue(call(t -> t.changePassUser(change)).startsWith("CHANGE_PASS_OK"));
        assertTrue(call(t -> t.changePassUser(change)).startsWith("CHANGE_PASS_ERROR"));
        assertTrue(call(t -> t.loginUser(user("cambio@example.com", "segunda"))).startsWith("LOGIN_OK"));
    }

    @Test
    public void deviceIdThenLogout() throws Exception {
        DeviceIdRequest device = new DeviceIdRequest();
        device.setIdCompany(2);
        device.setIdUser(1);
        device.setDeviceId("token-1");
        assertTrue(call(t -> t.registerGoogleId(device)).startsWith("DEVICE_ID_OK"));
        assertEquals(Integer.valueOf(1), server.deviceUser("token-1"));
        assertTrue(call(t -> t.logoutUser(new LogoutRequest(1, "token-1", 2))).startsWith("LOGOUT_OK"));
        assertEquals(Integer.valueOf(0), server.deviceUser("token-1"));
        assertTrue(call(t -> t.logoutUser(new LogoutRequest(999, "", 2))).startsWith("LOGOUT_ERROR_DB"));
    }
}
