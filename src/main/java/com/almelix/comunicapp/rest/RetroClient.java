/*
 * Builds one Retrofit RestAdapter for RestService and hands it out through getRestService. The
 * endpoint comes from the comunicapp.host system property, falling back to BuildConfig.HOST. Every
 * request gets a Basic Authorization header that is built when the request is made from the
 * web-service user and password. These are read from the context of the first getInstance call,
 * which is held only weakly.
 */
package com.almelix.comunicapp.rest;

import android.content.Context;
import android.util.Base64;

import com.almelix.comunicapp.BuildConfig;
import com.almelix.comunicapp.utils.Constants;
import com.almelix.comunicapp.utils.ConstantsManager;

import java.lang.ref.WeakReference;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

public class RetroClient {


    private static RetroClient instance;
    private static WeakReference<Context> contextWeakReference;

    private final RestService restService;
    /*** Get Retrofit Instance*/
    public static RetroClient getInstance(Context context) {
        // Only the first call stores a context and builds the client; later calls return it and do
        // not use their context.
        if (instance == null) {
            contextWeakReference = new WeakReference<>(context);
            instance = new RetroClient(context);

        }

        return instance;
    }

    /*** No need to instantiate this class more than once*/
    private RetroClient(Context context) {
        RestAdapter adapter;
        String host = System.getProperty("comunicapp.host", BuildConfig.HOST);

        // With a null context no JsonConverter is set, so Retrofit's default converter handles
        // bodies.
        if (context != null) {
            RequestInterceptor authorization = new RequestInterceptor() {
                @Override
                public void intercept(RequestFacade request) {
                    // getCredentials runs for every request, so the current Constants values are
                    // used without rebuilding the adapter.
                    request.addHeader("Authorization", "Basic " + getCredentials());
                }
            };
            adapter = new RestAdapter.Builder()
                    .setConverter(new JsonConverter(context))
                    .setRequestInterceptor(authorization)
                    .setEndpoint(host)
                    .build();
        } else {
            RequestInterceptor authorization = new RequestInterceptor() {
                @Override
                public void intercept(RequestFacade request) {
                    request.addHeader("Authorization", "Basic " + getCredentials());
                }
            };
            adapter = new RestAdapter.Builder()

                    .setRequestInterceptor(authorization)
                    .setEndpoint(host)
                    .build();
        }


        //Get the object that represents all the services created here
        this.restService = adapter.create(RestService.class);
    }

    /***
     * Get access user data, Base64 encoded as "user:password".
     */
    final String getCredentials() {

        // The cast throws ClassCastException unless the stored context implements
        // ConstantsManager.
        Constants constants = ((ConstantsManager) contextWeakReference.get()).getConstants();

        String credential = constants.getWSUser() + ":" + constants.getWSPassword();
        // NO_WRAP keeps the value on one line as a header needs; for example, user u and password
        // p give "u:p", encoded as "dTpw".
        String base64EncodedCredentials = Base64.encodeToString(credential.getBytes(), Base64.NO_WRAP);
        return base64EncodedCredentials;
    }

    /**
     * Get the rest service to call requests.
     */
    public RestService getRestService() {
        return restService;
    }
}
