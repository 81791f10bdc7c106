/*
 * Sends vote requests: addVote builds a new OpineService on the stored context for every call.
 * setUpdateInterface passes a non-null listener to OpineService's static setter and ignores null.
 */
package com.almelix.comunicapp.rest;

import android.content.Context;

import com.almelix.comunicapp.rest.interfaces.UpdateOpineInterface;
import com.almelix.comunicapp.rest.models.requests.VoteRequest;
import com.almelix.comunicapp.rest.services.OpineService;

public class OpineRestTask {

    private static OpineRestTask instance;
    private OpineService opineService;
    private Context context;

    public OpineRestTask(Context context) {
        this.context = context;
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static OpineRestTask getInstance(Context context) {
        // Created once under a class lock with a second null check; later calls return it with the
        // first context, whatever context they pass.
        if (instance == null) {
            synchronized (OpineRestTask.class) {
                if (instance == null) {
                    instance = new OpineRestTask(context);
                }
            }
        }

        return instance;
    }

    //ADD VOTE

    public void setUpdateInterface(UpdateOpineInterface updateInterface) {
        if (updateInterface != null) {
            OpineService.setUpdateInterface(updateInterface);
        }
    }

    public void addVote(VoteRequest request) {
        opineService = new OpineService(this.context);
        opineService.addVoteService(request);
    }


}
