/*
 * Shows the signed-in account and handles password change and logout. onCreate prepares a progress
 * dialog and reads the constants. onViewCreated finds the email text and two buttons in the host
 * activity, wires their clicks and fills the text from stored user data. Logout asks for
 * confirmation first. logout then sends a LogoutRequest through AccessRestTask with this fragment
 * as callback. updateAccess handles the reply: it clears local user data and tells the main screen
 * through the bus. The progress dialog is shown before the request and dismissed in updateAccess
 * or when an exception is caught.
 */
package com.almelix.comunicapp;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.almelix.aemoda.R;
import com.almelix.comunicapp.BuildConfig;
import com.almelix.comunicapp.bus.BusProvider;
import com.almelix.comunicapp.bus.models.SendToMain;
import com.almelix.comunicapp.rest.AccessRestTask;
import com.almelix.comunicapp.rest.interfaces.UpdateAccessInterface;
import com.almelix.comunicapp.rest.models.objects.User;
import com.almelix.comunicapp.rest.models.requests.LogoutRequest;
import com.almelix.comunicapp.utils.Constants;
import com.almelix.comunicapp.utils.ConstantsManager;
import com.almelix.comunicapp.utils.Helpers;
import com.almelix.comunicapp.utils.HelpersAccess;
import com.securepreferences.SecurePreferences;

public class ProfileFragment extends Fragment implements UpdateAccessInterface
{
    public static final String TAG = "ProfileFragment";

    private Constants constants;

    private ProgressDialog pd;
    private Button btnLogout;
    private Button btnChangePass;
    private TextView txtEmail;
    private User user;

    /**
     * On accept, starts the logout and then closes the confirm dialog.
     */
    DialogInterface.OnClickListener logoutOkListener = new DialogInterface.OnClickListener()
    {
        public void onClick(DialogInterface dialog, int which)
        {
            logout();

            dialog.dismiss();
        }
    };
    /**
     * On cancel, just closes the dialog.
     */
    DialogInterface.OnClickListener logoutKoListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which)
        {
            dialog.dismiss();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);

        user = new User();
        // The application object must be a ConstantsManager, or this cast throws
        // ClassCastException.
        constants = ((ConstantsManager) getActivity().getApplicationContext()).getConstants();

        // Created once per fragment and reused for every logout attempt.
        pd = new ProgressDialog(getActivity());
        pd.setMessage(getResources().getString(R.string.loading));
        pd.setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Found through the host activity, not the view argument; if any of them is null,
        // initializeListener or fillData throws.
        txtEmail = ((TextView) getActivity().findViewById(R.id.editTextAccountMail));
        btnChangePass = (Button)getActivity().findViewById(R.id.buttonChangePass);
        btnLogout = (Button)getActivity().findViewById(R.id.buttonLogOut);

        initializeListener();
        fillData();

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();

        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void updateAccess(String message, int code)
    {
        // Dismissed for every reply, including messages that neither branch handles.
        pd.dismiss();

        // A successful logout clears stored user data, resets the dateAppPriv preference to a
        // fixed value, drops the login flag and posts this fragment's TAG to the main screen.
        if ("LOGOUT_OK".equals(message))
        {
            HelpersAccess.getInstance().clearUserData(getActivity());
            new SecurePreferences(getActivity().getApplicationContext()).edit().putString("dateAppPriv", "20150101000000").apply();
            MainActivity.isLogin = false;
            BusProvider.getInstance().post(new SendToMain(ProfileFragment.TAG));
        }
        else if ("LOGOUT_ERROR_DB".equals(message))
        {
            // For LOGOUT_ERROR_DB only a toast is shown; any other message just closes the dialog.
            Toast.makeText(getActivity(), R.string.access_profile_logout_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void initializeListener()
    {
        btnChangePass.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getActivity().invalidateOptionsMenu();

                Intent intent = new Intent(getActivity(), ChangePassActivity.class);
                // The activity starts the screen, so the result goes to the activity's
                // onActivityResult, with a request code taken from an integer resource.
                getActivity().startActivityForResult(intent, getResources().getInteger(R.integer.code_change_pass));
            }
        });

        btnLogout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The accept button is wired to logoutOkListener and the cancel button to
                // logoutKoListener.
                Helpers.getInstance().showConfirmAlert(getActivity(), R.string.access_profile_information_logout_title, R.string.access_profile_information_logout_description, R.string.accept, logoutOkListener, R.string.cancel, logoutKoListener);
            }
        });
    }

    private void fillData()
    {
        user = HelpersAccess.getInstance().retrieveUserData(getActivity().getApplicationContext());

        // A non-empty mail shows the address and allows a password change; an empty mail shows the
        // Twitter screen name and hides the button.
        if(!"".equals(user.getMail()))
        {
            txtEmail.setText(user.getMail());
            btnChangePass.setVisibility(View.VISIBLE);
        }
        else
        {
            txtEmail.setText(user.getTwitterScreenName());
            btnChangePass.setVisibility(View.GONE);
        }
    }

    final void logout()
    {
        // Without a connection only a toast appears and no request is sent.
        if (Helpers.getInstance().isConnectingToInternet(getActivity()))
        {
            user = HelpersAccess.getInstance().retrieveUserData(getActivity());
            // Sends an empty string when no google_id is stored.
            String googleId = new SecurePreferences(getActivity()).getString("google_id", "");

            LogoutRequest request = new LogoutRequest(user.getUserId(), googleId, BuildConfig.COMPANY);

            try
            {
                pd.show();

                // The callback is set before logoutUser so that the reply can reach updateAccess.
                AccessRestTask.getInstance(getActivity().getApplicationContext()).setUpdateInterface(this);
                AccessRestTask.getInstance(getActivity().getApplicationContext()).logoutUser(request);
            }
            catch (Exception e)
            {
                // Catches only exceptions thrown while starting the request, and closes the dialog
                // so it is not left open.
                pd.dismiss();
                Toast.makeText(getActivity(), R.string.unknowErrorMessage, Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(getActivity(), R.string.connectionError, Toast.LENGTH_SHORT).show();
        }
    }
}
