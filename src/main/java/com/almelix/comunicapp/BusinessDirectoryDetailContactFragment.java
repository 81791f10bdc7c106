/*
 * Contact tab of the business-directory detail screen: it reads the shared record in
 * BusinessDirectoryDetailActivity.result, fills the phone, mail and web rows and shows the
 * record's location on an embedded map. onCreateView binds the views and tries to obtain the map,
 * onViewCreated tries again, and onDestroyView removes the map fragment before unbinding. Each
 * resume registers with the event bus and reloads the rows, and each pause undoes the bus and
 * phone-state registrations. Phone taps confirm in a dialog before calling, and mail taps open a
 * message dialog whose text RestTask sends, reporting back through mailSended.
 */
package com.almelix.comunicapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.almelix.aemoda.R;
import com.almelix.comunicapp.bus.BusProvider;
import com.almelix.comunicapp.rest.RestTask;
import com.almelix.comunicapp.rest.interfaces.UpdateSendMailInterface;
import com.almelix.comunicapp.rest.models.objects.BusinessDirectory;
import com.almelix.comunicapp.rest.models.requests.SendMailRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Implements UpdateSendMailInterface so RestTask can hand the send status back through mailSended.
 */
public class BusinessDirectoryDetailContactFragment extends Fragment implements UpdateSendMailInterface {
    @Bind(R.id.business_directory_detail_contact_phone) protected LinearLayout phoneBtn;
    @Bind(R.id.business_directory_detail_contact_phone_text) protected TextView phone;
    @Bind(R.id.business_directory_detail_contact_mail) protected LinearLayout mailBtn;
    @Bind(R.id.business_directory_detail_contact_mail_text) protected TextView mail;
    @Bind(R.id.business_directory_detail_contact_web) protected LinearLayout webBtn;
    @Bind(R.id.business_directory_detail_contact_web_text) protected TextView web;

    /**
     * Null until the map fragment hands out a map; reset to null in onDestroyView so the next view
     * creation fetches it again.
     */
    private GoogleMap googleMap;

    /**
     * The mail dialog last shown; mailSended dismisses it and does nothing while it is still null.
     */
    Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_business_directory_detail_contact, container, false);

        ButterKnife.bind(this, view);

        // The map fragment is found by id in the activity's fragment manager; when no map comes
        // back, setup is left to onViewCreated.
        setUpMapIfNeeded();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
        // Runs on every resume, re-registering the phone listener that onPause removed and
        // reattaching the row listeners.
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register in onResume, so bus events reach this fragment only while it is
        // resumed.
        BusProvider.getInstance().unregister(this);
        ((TelephonyManager) getActivity().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneCallListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // If onCreateView already obtained the map, setUpMap runs a second time here and replaces
        // its marker.
        if (googleMap != null) {
            setUpMap();
        }

        if (googleMap == null) {
            googleMap = ((MapFragment) getActivity().getFragmentManager().
                    findFragmentById(R.id.business_directory_detail_contact_map)).getMap();
            if (googleMap != null) {
                setUpMap();
            }
        }
    }

    @Override
    public void onDestroyView() {

        if (googleMap != null) {
            // Removal happens only when a map was obtained; a view that never got a map leaves the
            // map fragment in place.
            Fragment f = MainActivity.fragmentManager.findFragmentById(R.id.business_directory_detail_contact_map);
            if (f != null) {
                MainActivity.fragmentManager.beginTransaction().remove(f).commit();
            }
            googleMap = null;
        }


        super.onDestroyView();

        // After this the six bound views are null until the next onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    public void setUpMapIfNeeded() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (googleMap == null) {

            googleMap = (( MapFragment) getActivity().getFragmentManager().
                    findFragmentById(R.id.business_directory_detail_contact_map)).getMap();

            if (googleMap != null) {
                setUpMap();
            }

        }
    }

    private void setUpMap() {
        // Clearing first keeps repeated setup from stacking markers on the map.
        googleMap.clear();
        BusinessDirectory result = BusinessDirectoryDetailActivity.result;

        double lat = result.getBusinessDirectoryLatitude();
        double lng = result.getBusinessDirectoryLength();

        MapFragment f = (MapFragment) getActivity().getFragmentManager().
                findFragmentById(R.id.business_directory_detail_contact_map);

        // A coordinate of exactly 0 on either axis counts as no location: for example, latitude
        // 40.4 with longitude 0 hides the map and places no marker.
        if(lat == 0 || lng == 0) {
            if (f != null) {
                // commitAllowingStateLoss lets the hide run even after state was saved, at the
                // cost of the change being lost if the activity is restored.
                MainActivity.fragmentManager.beginTransaction().hide(f).commitAllowingStateLoss();
            }
            // The fragment is looked up again and its view made invisible directly, because a
            // committed transaction runs asynchronously and the hide would only show later.
            f = (MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.business_directory_detail_contact_map);
            if (f != null && f.getView() != null){
                f.getView().setVisibility(View.INVISIBLE);
            }
        } else {
            if (f != null) {
                MainActivity.fragmentManager.beginTransaction().show(f).commitAllowingStateLoss();
            }
            // The my-location layer needs a location permission granted to the app.
            googleMap.setMyLocationEnabled(true);

            googleMap.addMarker(new MarkerOptions().
                    position(new LatLng(lat, lng)).
                    title(BusinessDirectoryDetailActivity.result.getBusinessDirectoryName()).
                    snippet(BusinessDirectoryDetailActivity.result.getBusinessDirectoryAddress()).
                    visible(true));

            // Animates the camera to the marker at zoom level 12.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom( new LatLng(lat, lng), 12));
        }


    }

    private void loadData() {
        // With no record, every row keeps its layout text and gets no click listener.
        if(BusinessDirectoryDetailActivity.result != null) {

            TelephonyManager manager = (TelephonyManager) getActivity().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

            // Devices reporting PHONE_TYPE_NONE skip the phone row entirely, so it shows no number
            // and cannot be tapped.
            int phoneType = manager.getPhoneType();
            switch (phoneType)
            {
                case (TelephonyManager.PHONE_TYPE_NONE):
                    break;
                default:
                    if(BusinessDirectoryDetailActivity.result.getBusinessDirectoryPhone() != null && !BusinessDirectoryDetailActivity.result.getBusinessDirectoryPhone().equals("")){
                        phone.setText(BusinessDirectoryDetailActivity.result.getBusinessDirectoryPhone());

                        // The same listener is registered on every resume, so it is held once;
                        // onPause unregisters it with LISTEN_NONE.
                        manager.listen(phoneCallListener, PhoneStateListener.LISTEN_CALL_STATE);

                        phoneBtn.setOnClickListener(callClickListener);
                    }
            }


            // Each row gets text and a listener only when its field is non-null and non-empty.
            if(BusinessDirectoryDetailActivity.result.getBusinessDirectoryContact() != null && !BusinessDirectoryDetailActivity.result.getBusinessDirectoryContact().equals("")){
                mail.setText(BusinessDirectoryDetailActivity.result.getBusinessDirectoryContact());
                mailBtn.setOnClickListener(mailClickListener);
            }

            if(BusinessDirectoryDetailActivity.result.getBusinessDirectoryUrl() != null && !BusinessDirectoryDetailActivity.result.getBusinessDirectoryUrl().equals("")){

                String url = BusinessDirectoryDetailActivity.result.getBusinessDirectoryUrl();
                String share = url.replaceFirst("^https?://", "");

                web.setText(share);
                webBtn.setOnClickListener(webClickListener);
            }

            if(!BusinessDirectoryDetailActivity.result.getBusinessDirectoryContact().equals("")) {
                mail.setText(BusinessDirectoryDetailActivity.result.getBusinessDirectoryContact());
            }

            // Because this runs after the block above, the web row ends up showing the full URL,
            // scheme included, whenever the URL is non-empty.
            if(!BusinessDirectoryDetailActivity.result.getBusinessDirectoryUrl().equals("")) {
                web.setText(BusinessDirectoryDetailActivity.result.getBusinessDirectoryUrl());
            }
        }

    }

    PhoneCallListener phoneCallListener = new PhoneCallListener(this);

    class PhoneCallListener extends PhoneStateListener {
        /**
         * Set when the call state goes off-hook and cleared at the next idle after that; other
         * states, such as ringing, leave it unchanged.
         */
        private boolean isPhoneCalling = false;

        final BusinessDirectoryDetailContactFragment fragment;

        PhoneCallListener(BusinessDirectoryDetailContactFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {

            if (TelephonyManager.CALL_STATE_OFFHOOK == state) {
                isPhoneCalling = true;
            }

            if (TelephonyManager.CALL_STATE_IDLE == state) {
                if (isPhoneCalling) {
                    isPhoneCalling = false;
                }
            }
        }
    }

    View.OnClickListener callClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String number = "";

            // A null phone falls back to the empty string, and an empty number shows no dialog.
            if(BusinessDirectoryDetailActivity.result.getBusinessDirectoryPhone() != null) {
                number = BusinessDirectoryDetailActivity.result.getBusinessDirectoryPhone();
            }

            if(!"".equals(number)){
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(String.format(getResources().getString(R.string.call_phone) + " %s", number))
                        .setPositiveButton(getResources().getString(R.string.call), callDialogClickListener)
                        .setNegativeButton(getResources().getString(R.string.cancel), callDialogClickListener).show();
            }
        }
    };

    /**
     * Shared by both buttons of the call dialog; only the positive button acts, and it reads the
     * phone from result again rather than reusing the number shown.
     */
    DialogInterface.OnClickListener callDialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    String number = "";

                    if(BusinessDirectoryDetailActivity.result.getBusinessDirectoryPhone() != null) {
                        number = BusinessDirectoryDetailActivity.result.getBusinessDirectoryPhone();
                    }

                    if(!"".equals(number)){
                        // ACTION_CALL starts the call without the dialer's own confirmation and
                        // needs the call-phone permission; the dialog above is the only
                        // confirmation step.
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse(String.format("tel:%s", number)));
                        startActivity(callIntent);
                    }
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    break;
            }
        }
    };

    View.OnClickListener mailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            // Sends only when the record still has a contact address; the body is
                            // the text typed into the dialog's message field, the title is the app
                            // name and the subject is a fixed phrase.
                            if(BusinessDirectoryDetailActivity.result.getBusinessDirectoryContact() != null && !"".equals(BusinessDirectoryDetailActivity.result.getBusinessDirectoryContact())){
                                TextView txt = (TextView) dialog.findViewById(R.id.dialog_txt_message);
                                sendMail(getResources().getString(R.string.app_name), BusinessDirectoryDetailActivity.result.getBusinessDirectoryContact(), "Mensaje desde Comunicapp", txt.getText().toString());

                            }
                        }
                    })
                    .title(R.string.send_message)
                    .customView(R.layout.dialog_mail, false)
                    .positiveText(R.string.accept)
                    .positiveColorRes(R.color.color_primary_dark)
                    .negativeText(R.string.cancel)
                    .negativeColorRes(R.color.color_primary_dark);

            // Kept so that mailSended can dismiss this dialog once the send finishes.
            dialog = builder.show();
        }
    };


    View.OnClickListener webClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An empty URL shows the no_web toast; otherwise the full stored URL goes to
            // WebViewActivity under the "url" extra.
            if(BusinessDirectoryDetailActivity.result != null && !"".equals(BusinessDirectoryDetailActivity.result.getBusinessDirectoryUrl())) {
                Intent i = new Intent(getActivity().getApplicationContext(), WebViewActivity.class);
                i.putExtra("url", BusinessDirectoryDetailActivity.result.getBusinessDirectoryUrl());
                startActivity(i);
            } else {
                Toast.makeText(getActivity(), R.string.no_web, Toast.LENGTH_SHORT).show();
            }

        }
    };


    final void sendMail(String title, String to, String subject, String message) {
        SendMailRequest request = new SendMailRequest(title, to, subject, message);
        // The task gets the application context, and this fragment is set as its status callback
        // before sendEmail starts the request.
        RestTask task = new RestTask(getActivity().getApplicationContext());
        task.setUpdateSendEmail(this);
        task.sendEmail(request);
    }

    @Override
    public void mailSended(String status) {
        // A status arriving after the screen was left shows no toast.
        if(dialog != null && isAdded()) {

            // Only the exact status "SEND_EMAIL_OK" counts as success; any other value, null
            // included, shows the failure toast.
            if("SEND_EMAIL_OK".equals(status)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.send_message_ok), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.send_message_ko), Toast.LENGTH_SHORT).show();
            }
            dialog.dismiss();

        }
    }
}
