/*
 * Front for full data sync and for sending mail. syncAllData and sendEmail each build a fresh
 * service on the held context, start the call and store the service in a field that the next call
 * overwrites. Listeners for both go to static setters on SyncService and MailService, and null
 * listeners are ignored.
 */
package com.almelix.comunicapp.rest;

import android.content.Context;

import com.almelix.comunicapp.rest.interfaces.UpdateSendMailInterface;
import com.almelix.comunicapp.rest.interfaces.UpdateSyncAllData;
import com.almelix.comunicapp.rest.models.requests.SendMailRequest;
import com.almelix.comunicapp.rest.services.MailService;
import com.almelix.comunicapp.rest.services.SyncService;

/**
 * Business functions (REST requests and responses) to be implemented here
 *
 */
public class RestTask {

    private static RestTask instance;
    private final Context context;
    private MailService mailService;
    private SyncService sys;

    public RestTask(Context context) {
        this.context = context;
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static RestTask getInstance(Context context) {
        // The double null check around the class lock lets only one instance be created; the
        // context passed on that first call is the one kept.
        if (instance == null) {
            synchronized (RestTask.class) {
                if (instance == null) {
                    instance = new RestTask(context);
                }
            }
        }

        return instance;
    }



    public void syncAllData(){
        // Each sync uses a new SyncService; sys keeps only the most recent one.
        sys = new SyncService(context);
        sys.syncService();
    }

    public void setUpdateSyncAllData(UpdateSyncAllData uca){
        if(uca != null){
            SyncService.setSyncAllData(uca);
        }
    }

    //Send emails



    public void  sendEmail(SendMailRequest sendEmail){
        mailService = new MailService(context);
        mailService.sendMailService(sendEmail);
    }

    public void setUpdateSendEmail(UpdateSendMailInterface emailInterface){
        if (emailInterface != null){
            MailService.setSendEmailInterface(emailInterface);
        }
    }

}
