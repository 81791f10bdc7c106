package com.almelix.comunicapp.rest;

import static org.junit.Assert.assertEquals;

import com.almelix.comunicapp.TestApp;
import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;

/** The stand-in asks for the app's credentials, as the web service does. */
public class WebServiceStandInTest {

    private static int login(String authorization) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(TestApp.server().url() + "/login").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        if (authorization != null) {
            connection.setRequestProperty("Authorization", "Basic "
                    + Base64.getEncoder().encodeToString(authorization.getBytes("UTF-8")));
        }
        connection.getOutputStream().write("{\"mail\":\"vecino@example.com\",\"pass\":\"vecino123\"}".getBytes("UTF-8"));
        return connection.getResponseCode();
    }

    @Test
    public void requestsWithoutTheAppsCredentialsAreRefused() throws Exception {
        assertEquals(401, login(null));
        assertEquals(401, login("Comunicapp_WS:otra"));
        assertEquals(200, login("Comunicapp_WS:YOUR_WS_PASSWORD"));
    }
}
