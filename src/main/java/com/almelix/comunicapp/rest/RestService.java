/*
 * Retrofit interface for the server's POST endpoints. Each method sends its request object as the
 * JSON body and delivers the parsed reply to the given Callback asynchronously, which is why every
 * method returns void. RetroClient builds the implementation with the host, the converter and the
 * Basic Authorization header. Login returns LoginResponse and sync returns SyncAllDataResponse;
 * every other endpoint returns SimpleResponse.
 */
package com.almelix.comunicapp.rest;

import com.almelix.comunicapp.rest.models.requests.ChangePassRequest;
import com.almelix.comunicapp.rest.models.requests.DeviceIdRequest;
import com.almelix.comunicapp.rest.models.requests.LogoutRequest;
import com.almelix.comunicapp.rest.models.requests.SendMailRequest;
import com.almelix.comunicapp.rest.models.requests.SyncAllDataRequest;
import com.almelix.comunicapp.rest.models.requests.UserRequest;
import com.almelix.comunicapp.rest.models.requests.VoteRequest;
import com.almelix.comunicapp.rest.models.responses.LoginResponse;
import com.almelix.comunicapp.rest.models.responses.SimpleResponse;
import com.almelix.comunicapp.rest.models.responses.SyncAllDataResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * A new endpoint needs only another annotated method here, and callers reach it through
 * RetroClient.getRestService(); note that signUpUser posts to /signin.
 */
public interface RestService {

        // LOGIN

        @POST("/login")
        void loginUser(@Body UserRequest userRequest, Callback<LoginResponse> loginResponseCallback);

        // SIGN_UP

        @POST("/signin")
        void signUpUser(@Body UserRequest userRequest, Callback<SimpleResponse> simpleResponseCallback);

        // FORGET_PASS

        @POST("/resetpass")
        void forgetPassUser(@Body UserRequest userRequest, Callback<SimpleResponse> simpleResponseCallback);

        // DE_LOGUIN_USER

        @POST("/logoutuser")
        void logoutUser(@Body LogoutRequest logoutRequest, Callback<SimpleResponse> simpleResponseCallback);

        // CHANGE_PASS_USER

        @POST("/changepassuser")
        void changePassUser(@Body ChangePassRequest changePassRequest, Callback<SimpleResponse> simpleResponseCallback);

        // ADDVOTE

        @POST("/addvote")
        void addVote(@Body VoteRequest voteRequest, Callback<SimpleResponse> simpleResponseCallback);


        // SEND EMAIL
        @POST("/sendemail")
        void sendMail(@Body SendMailRequest sendEmail, Callback<SimpleResponse> simpleResponseCallback);

        // SET GOOGLE ID
        @POST("/setdeviceid")
        void setDeviceId(@Body DeviceIdRequest deviceIdRequest, Callback<SimpleResponse> simpleResponseCallback);

        // SYNC ALL DATA
        @POST("/syncalldata")
        void syncAllData(@Body SyncAllDataRequest sys, Callback<SyncAllDataResponse> syncAllDataCallbackSse);

}
