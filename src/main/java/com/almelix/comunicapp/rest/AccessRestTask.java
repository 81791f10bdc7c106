/*
 * Front for account operations such as login, sign-up, password reset or change, logout and device
 * id registration. Each public call builds a fresh AccessService from the stored context, hands it
 * the request and overwrites the accessService field. Reply listeners go to AccessService's static
 * setter, not to any instance. Objects come from the public constructor or from the lazily created
 * shared instance.
 */
package com.almelix.comunicapp.rest;

import android.content.Context;

import com.almelix.comunicapp.rest.interfaces.UpdateAccessInterface;
import com.almelix.comunicapp.rest.models.requests.ChangePassRequest;
import com.almelix.comunicapp.rest.models.requests.DeviceIdRequest;
import com.almelix.comunicapp.rest.models.requests.LogoutRequest;
import com.almelix.comunicapp.rest.models.requests.UserRequest;
import com.almelix.comunicapp.rest.services.AccessService;

public class AccessRestTask {

    public static final int ACTION_SIGN_UP = 0;
    public static final int ACTION_LOGIN = 1;
    private static AccessRestTask instance;
    private AccessService accessService;
    private Context context;

    public AccessRestTask(Context context) {
        this.context = context;
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static AccessRestTask getInstance(Context context) {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating one. Only the first caller's context is
        // kept.
        if (instance == null) {
            synchronized (AccessRestTask.class) {
                if (instance == null) {
                    instance = new AccessRestTask(context);
                }
            }
        }

        return instance;
    }

    public void setUpdateInterface(UpdateAccessInterface updateInterface) {
        // A null listener is ignored, so the previously set one stays in place.
        if (updateInterface != null) {
            AccessService.setUpdateInterface(updateInterface);
        }
    }

    public void loginUser(UserRequest request) {
        // Each call gets a new service, and the field holds only the latest one.
        accessService = new AccessService(this.context);
        accessService.loginUserService(request);
    }

    public void signUpUser(UserRequest request) {
        accessService = new AccessService(this.context);
        accessService.signUpUserService(request);
    }

    public void forgetPassUser(UserRequest request) {
        accessService = new AccessService(this.context);
        accessService.forgetPassUserService(request);
    }

    public void logoutUser(LogoutRequest request) {
        accessService = new AccessService(this.context);
        accessService.logoutUserService(request);
    }

    public void changePassUser(ChangePassRequest request) {
        accessService = new AccessService(this.context);
        accessService.changePassUserService(request);
    }

    public void registerGoogleId(DeviceIdRequest request) {
        accessService = new AccessService(this.context);
        // Called from RegistrationIntentService with the new GCM token and the old device id.
        accessService.setDeveiceIdService(request);
    }
}
