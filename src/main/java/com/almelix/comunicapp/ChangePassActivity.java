/*
 * Changes the password of the stored user. changePass first checks the fields and the connection.
 * It then builds a ChangePassRequest with the stored user id and both passwords, shows the
 * progress dialog and passes the request to the shared AccessRestTask with this activity as
 * receiver. The server's answer arrives in updateAccess, which closes the dialog. On success it
 * saves the new password into the stored user data and finishes with RESULT_OK; otherwise it shows
 * a message and stays open.
 */
package com.almelix.comunicapp;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.almelix.aemoda.R;
import com.almelix.comunicapp.rest.AccessRestTask;
import com.almelix.comunicapp.rest.interfaces.UpdateAccessInterface;
import com.almelix.comunicapp.rest.models.objects.User;
import com.almelix.comunicapp.rest.models.requests.ChangePassRequest;
import com.almelix.comunicapp.utils.Helpers;
import com.almelix.comunicapp.utils.HelpersAccess;

/**
 * Cambio de contrasena: la actual y la nueva dos veces. Si el servidor la acepta, guarda la nueva
 * y devuelve RESULT_OK.
 */
public class ChangePassActivity extends AppCompatActivity implements UpdateAccessInterface {

    private EditText oldPass;
    private EditText newPass;
    private EditText newPassRepeat;
    /**
     * Created in onCreate and dismissed in onDestroy as well, so the dialog does not outlive the
     * window if the activity ends while a request runs.
     */
    private ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass);

        Toolbar toolbar = (Toolbar) findViewById(R.id.change_pass_tool_bar);
        toolbar.setTitle(R.string.change_pass_title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

        oldPass = (EditText) findViewById(R.id.change_pass_old);
        newPass = (EditText) findViewById(R.id.change_pass_new);
        newPassRepeat = (EditText) findViewById(R.id.change_pass_new_repeat);

        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.loading));
        // Touching outside cannot close the dialog; only updateAccess or onDestroy dismiss it in
        // this code.
        pd.setCanceledOnTouchOutside(false);

        ((Button) findViewById(R.id.change_pass_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePass();
            }
        });
    }

    @Override
    protected void onDestroy() {
        pd.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void changePass() {
        // An empty new password stops here, with the error shown on that field and focus moved to
        // it.
        if (newPass.getText().length() == 0) {
            newPass.setError(getString(R.string.login_pass_error));
            newPass.requestFocus();
            return;
        }
        // A false result from Helpers.isValidPassword for the two new fields is reported as a
        // mismatch on the first field.
        if (!Helpers.getInstance().isValidPassword(newPass, newPassRepeat)) {
            newPass.setError(getString(R.string.login_pass_mismatch));
            return;
        }
        if (!Helpers.getInstance().isConnectingToInternet(this)) {
            Toast.makeText(this, R.string.connectionError, Toast.LENGTH_SHORT).show();
            return;
        }
        ChangePassRequest request = new ChangePassRequest();
        // This needs a stored user, because the id comes from the data HelpersAccess saved at
        // login.
        request.setUserId(HelpersAccess.getInstance().retrieveUserData(this).getUserId());
        request.setOldPass(oldPass.getText().toString());
        request.setNewPass(newPass.getText().toString());

        pd.show();
        // The receiver is set on the shared instance just before the call, so the answer reaches
        // this activity and not the last screen that set it.
        AccessRestTask.getInstance(getApplicationContext()).setUpdateInterface(this);
        AccessRestTask.getInstance(getApplicationContext()).changePassUser(request);
    }

    @Override
    public void updateAccess(String code, int userId) {
        pd.dismiss();
        switch (code) {
            // Only the password of the stored user is replaced, which keeps the saved credentials
            // matching the server.
            case "CHANGE_PASS_OK":
                User user = HelpersAccess.getInstance().retrieveUserData(this);
                user.setPass(newPass.getText().toString());
                HelpersAccess.getInstance().updateUserData(user, getApplicationContext());
                setResult(RESULT_OK);
                finish();
                break;
            case "CHANGE_PASS_ERROR":
                Toast.makeText(this, R.string.change_pass_error, Toast.LENGTH_SHORT).show();
                break;
            // Any code not listed here only closes the dialog.
            case "KO":
                Toast.makeText(this, R.string.unknowErrorMessage, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
