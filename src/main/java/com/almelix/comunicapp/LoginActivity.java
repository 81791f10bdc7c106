/*
 * A single screen handles three actions that share the mail and password fields and the shared
 * AccessRestTask: login, sign-up and password reset. Each button checks its own fields, then calls
 * send. send builds a UserRequest, shows the progress dialog and starts the matching call with
 * this activity as receiver. updateAccess closes the dialog and acts on the returned code. Only
 * LOGIN_OK stores data and ends the screen; every other outcome leaves the user here to try again.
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
import com.almelix.comunicapp.rest.models.requests.UserRequest;
import com.almelix.comunicapp.utils.Helpers;
import com.almelix.comunicapp.utils.HelpersAccess;

/**
 * Acceso con correo y contrasena: entrar, registrarse (pide repetir la contrasena) y recordar la
 * contrasena. Al entrar guarda el usuario, marca MainActivity.isLogin y devuelve RESULT_OK.
 */
public class LoginActivity extends AppCompatActivity implements UpdateAccessInterface {

    private EditText mail;
    private EditText pass;
    private EditText passRepeat;
    /**
     * Dismissed in onDestroy as well as in updateAccess, so it does not outlive the window if the
     * activity ends mid-request.
     */
    private ProgressDialog pd;
    /**
     * Peticion en curso; al entrar se guarda con el id que devuelve el servidor.
     */
    private UserRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Toolbar toolbar = (Toolbar) findViewById(R.id.login_tool_bar);
        toolbar.setTitle(R.string.login_title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

        mail = (EditText) findViewById(R.id.login_mail);
        pass = (EditText) findViewById(R.id.login_pass);
        passRepeat = (EditText) findViewById(R.id.login_pass_repeat);

        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.loading));
        pd.setCanceledOnTouchOutside(false);

        ((Button) findViewById(R.id.login_btn_login)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The && short-circuits: with an invalid mail the password is not checked, so only
                // the mail field shows an error.
                if (isValidMail() && isValidPass()) send(AccessRestTask.ACTION_LOGIN);
            }
        });
        ((Button) findViewById(R.id.login_btn_sign_up)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // La primera pulsacion muestra el campo para repetir la contrasena
                if (passRepeat.getVisibility() != View.VISIBLE) {
                    passRepeat.setVisibility(View.VISIBLE);
                    passRepeat.requestFocus();
                } else if (isValidMail() && isValidPass()) {
                    // A false result from isValidPassword puts the mismatch error on the first
                    // password field, and nothing is sent.
                    if (Helpers.getInstance().isValidPassword(pass, passRepeat)) send(AccessRestTask.ACTION_SIGN_UP);
                    else pass.setError(getString(R.string.login_pass_mismatch));
                }
            }
        });
        ((Button) findViewById(R.id.login_btn_forget)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset needs only a valid mail; -1 makes send skip the password and call
                // forgetPassUser.
                if (isValidMail()) send(-1);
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

    /**
     * Returns true, or sets the error on the field and returns false, so callers can chain checks
     * with &&.
     */
    private boolean isValidMail() {
        if (Helpers.getInstance().isValidEmail(mail)) return true;
        mail.setError(getString(R.string.login_mail_error));
        return false;
    }

    /**
     * Only emptiness is checked, so a one-character password passes.
     */
    private boolean isValidPass() {
        if (pass.getText().length() > 0) return true;
        pass.setError(getString(R.string.login_pass_error));
        pass.requestFocus();
        return false;
    }

    /**
     * Envia el acceso (ACTION_LOGIN), el registro (ACTION_SIGN_UP) o, con otro valor, la peticion
     * de nueva contrasena.
     */
    private void send(int action) {
        // When offline, send returns before building a request, so the previously kept request is
        // left unchanged.
        if (!Helpers.getInstance().isConnectingToInternet(this)) {
            Toast.makeText(this, R.string.connectionError, Toast.LENGTH_SHORT).show();
            return;
        }
        // A new request replaces the kept one on every send; LOGIN_OK stores this object, so it
        // must belong to the call whose answer arrives.
        request = new UserRequest();
        // The mail is sent with surrounding spaces removed; the password is sent exactly as typed.
        request.setMail(mail.getText().toString().trim());
        if (action != -1) request.setPass(pass.getText().toString());

        pd.show();
        AccessRestTask task = AccessRestTask.getInstance(getApplicationContext());
        task.setUpdateInterface(this);
        // Any action other than these two constants goes to forgetPassUser, although the password
        // is left out only for -1.
        if (action == AccessRestTask.ACTION_LOGIN) task.loginUser(request);
        else if (action == AccessRestTask.ACTION_SIGN_UP) task.signUpUser(request);
        else task.forgetPassUser(request);
    }

    @Override
    public void updateAccess(String code, int userId) {
        pd.dismiss();
        switch (code) {
            case "LOGIN_OK":
                // The mail and password of the last request are stored together with the user id
                // returned by the server.
                HelpersAccess.getInstance().storeUserData(request, userId, getApplicationContext());
                // This static flag in MainActivity marks the session as logged in for the rest of
                // the app.
                MainActivity.isLogin = true;
                setResult(RESULT_OK);
                finish();
                break;
            case "LOGIN_ERROR":
                Toast.makeText(this, R.string.login_error, Toast.LENGTH_SHORT).show();
                break;
            case "SIGN_UP_OK":
                // Hiding the repeat field resets the sign-up button, so its next tap shows the
                // field again instead of sending.
                passRepeat.setVisibility(View.GONE);
                pass.setError(null);
                Toast.makeText(this, R.string.login_sign_up_ok, Toast.LENGTH_LONG).show();
                break;
            case "SIGN_UP_ERROR_EXISTS":
                Toast.makeText(this, R.string.login_sign_up_exists, Toast.LENGTH_SHORT).show();
                break;
            case "RESET_PASS_OK":
                Toast.makeText(this, R.string.login_reset_ok, Toast.LENGTH_LONG).show();
                break;
            case "RESET_PASS_ERROR":
                Toast.makeText(this, R.string.login_reset_error, Toast.LENGTH_SHORT).show();
                break;
            // Any code not listed here only closes the dialog.
            case "KO":
                Toast.makeText(this, R.string.unknowErrorMessage, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
