/*
 * Shows an entry screen whose login button starts LoginActivity. The button is bound in
 * onCreateView, and its listener is attached right after. The launch goes through the hosting
 * activity, so the activity, not this fragment, receives the login result under the code_login
 * request code.
 */
package com.almelix.comunicapp;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almelix.aemoda.R;

public class AccessFragment extends Fragment {

    public static final String TAG = "AccessFragment";

    @Bind(R.id.access_fragment_btnLogin) protected Button btnLogin;
    private ProgressDialog pd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true); // activar el uso de eventos para el menu del Fragment
        super.onCreate(savedInstanceState);
        // The progress dialog is built with the activity's context, so onCreate needs the fragment
        // to be attached to an activity.
        pd = new ProgressDialog(getActivity());
        pd.setMessage(getResources().getString(R.string.loading));
        pd.setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_access, parent, false);
        ButterKnife.bind(this, rootView);
        initializeListener();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initializeListener(){
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Invalidating the options menu makes the activity rebuild its menu before
                // LoginActivity starts.
                getActivity().invalidateOptionsMenu();
                Intent resumeIntent = new Intent(getActivity(), LoginActivity.class);
                // The request code comes from the code_login integer resource, and the result goes
                // to the activity's onActivityResult.
                getActivity().startActivityForResult(resumeIntent, getResources().getInteger(R.integer.code_login));
            }
        });
    }
}
