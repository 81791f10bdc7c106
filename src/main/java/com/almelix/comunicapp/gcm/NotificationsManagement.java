/*
 * An activity with no layout that, when created, starts MainActivity (bringing an existing
 * instance to the front instead of stacking a new one) and then finishes itself.
 */
package com.almelix.comunicapp.gcm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.almelix.comunicapp.MainActivity;

public class NotificationsManagement extends Activity {

    public static final String ACTION_CODE_NEW_SURVEY = "10";
    public static final String ACTION_CODE_NEW_NEWS = "20";

    public static int RESUME_STATUS = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent main = new Intent(getApplicationContext(), MainActivity.class);
        // setFlags comes first because it replaces every flag; addFlags then ORs the others on.
        main.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);


        startActivity(main);
        finish();
    }
}
