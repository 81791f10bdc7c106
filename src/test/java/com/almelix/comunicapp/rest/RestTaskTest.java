package com.almelix.comunicapp.rest;

import static org.junit.Assert.assertEquals;

import com.almelix.comunicapp.TestApp;
import com.almelix.comunicapp.rest.models.requests.SendMailRequest;
import com.almelix.comunicapp.stubs.webservice.WebServiceStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RestTaskTest {

    private static WebServiceStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.server();
    }

    private static String sendEmail(String body) {
        AtomicReference<String> result = new AtomicReference<>();
        RestTask task = new RestTask(RuntimeEnvironment.getApplication());
        task.setUpdateSendEmail(result::set);
        task.sendEmail(new SendMailRequest("AEModa", "info@asociacion.example", "Mensaje desde Comunicapp", body));
        return TestApp.await(result);
    }

    @Test
    public void sendEmailReportsKoWhenTheServiceIsDown() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // RetroClient keeps the endpoint it was made with: a fresh one is made for the closed port,
        // then the shared one comes back.
        Field instance = RetroClient.class.getDeclaredField("instance");
        Field context = RetroClient.class.getDeclaredField("contextWeakReference");
        instance.setAccessible(true);
        context.setAccessible(true);
        Object client = instance.get(null);
        Object clientContext = context.get(null);
        String host = System.getProperty("comunicapp.host");
        try {
            instance.set(null, null);
            System.setProperty("comunicapp.host", "http://127.0.0.1:" + port);
            int mails = server.mails().size();
            assertEquals("KO", sendEmail("Hola"));
            assertEquals(mails, server.mails().size());
        } finally {
            System.setProperty("comunicapp.host", host);
            instance.set(null, client);
            context.set(null, clientContext);
        }
    }
}
