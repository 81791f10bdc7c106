/*
 * Checks the code RestTask.sendEmail reports to its callback when the endpoint fails. The cases
 * are a port with no listener, a service answering with another code, and a service answering with
 * no code. sendEmailTo swaps the RetroClient singleton and the host property through reflection,
 * so a fresh client is built for the given host. It restores both afterwards, so the other tests
 * go back to the shared server.
 */
package com.almelix.comunicapp.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.almelix.comunicapp.TestApp;
import com.almelix.comunicapp.rest.models.requests.SendMailRequest;
import com.almelix.comunicapp.stubs.webservice.WebServiceStandIn;

import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RestTaskTest {

    private static WebServiceStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.server();
    }

    /** The code the send reports; it fails when none is reported. */
    private static String sendEmail(String body) {
        // The code is wrapped in an array, so that a null code still makes the reference non-null
        // and await returns; the "{}" answer relies on this.
        AtomicReference<String[]> result = new AtomicReference<>();
        // A new task rather than a singleton, so its callback belongs to this send alone.
        RestTask task = new RestTask(RuntimeEnvironment.getApplication());
        task.setUpdateSendEmail(code -> result.set(new String[] {code}));
        task.sendEmail(new SendMailRequest("AEModa", "info@asociacion.example", "Mensaje desde Comunicapp", body));
        return TestApp.await(result)[0];
    }

    @Test
    public void sendEmailReportsKoWhenTheServiceIsDown() throws Exception {
        int port;
        // Port 0 asks the system for a free port, and closing the socket leaves nothing listening
        // there, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The shared server's mail count must not change: the send went to the other host.
        int mails = server.mails().size();
        assertEquals("KO", sendEmailTo("http://127.0.0.1:" + port));
        assertEquals(mails, server.mails().size());
    }

    @Test
    public void sendEmailReportsAnAnswerOtherThanOk() throws Exception {
        AtomicReference<String> answer = new AtomicReference<>();
        // A JDK HTTP server on loopback and a system-chosen port; backlog 0 takes the system
        // default.
        HttpServer service = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        service.createContext("/", exchange -> {
            // The answer is read when each request arrives, so one server can answer both cases.
            byte[] body = answer.get().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        service.start();
        try {
            String host = "http://127.0.0.1:" + service.getAddress().getPort();
            answer.set("{\"code\": \"SEND_EMAIL_ERROR\"}");
            assertEquals("SEND_EMAIL_ERROR", sendEmailTo(host));
            answer.set("{}");
            // An answer without a code field reports null.
            assertNull(sendEmailTo(host));
        } finally {
            // Stops at once, with no delay for open exchanges.
            service.stop(0);
        }
    }

    /**
     * RetroClient keeps the endpoint it was made with: a fresh one is made for host, then the
     * shared one comes back.
     */
    private static String sendEmailTo(String host) throws Exception {
        Field instance = RetroClient.class.getDeclaredField("instance");
        Field context = RetroClient.class.getDeclaredField("contextWeakReference");
        instance.setAccessible(true);
        context.setAccessible(true);
        // The shared client and its context are kept to be put back in finally.
        Object client = instance.get(null);
        Object clientContext = context.get(null);
        String sharedHost = System.getProperty("comunicapp.host");
        try {
            // Clearing the instance makes the next send build a client that reads the host
            // property set next.
            instance.set(null, null);
            System.setProperty("comunicapp.host", host);
            return sendEmail("Hola");
        } finally {
            System.setProperty("comunicapp.host", sharedHost);
            instance.set(null, client);
            // The context field is restored as well as the instance, because building the fresh
            // client can replace it.
            context.set(null, clientContext);
        }
    }
}
