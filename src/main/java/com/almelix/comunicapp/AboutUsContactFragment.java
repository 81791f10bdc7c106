/*
 * Shows the app's own contact entry (phone, mail and web) and its location on an embedded map. The
 * entry is the first stored BusinessDirectory record whose category description is "Informacion
 * App". onResume registers on the bus and fills the rows through loadData, and a bus message of
 * type 1 fills them again. loadData, setUpMap and every click listener share the record cached in
 * result, and it is queried only while that field is null. The phone row confirms in a dialog
 * before calling, the mail row sends dialog text through RestTask with mailSended reporting back,
 * and the web row opens WebViewActivity.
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
import com.almelix.comunicapp.bus.models.SendToAboutUs;
import com.almelix.comunicapp.rest.RestTask;
import com.almelix.comunicapp.rest.interfaces.UpdateSendMailInterface;
import com.almelix.comunicapp.rest.models.objects.BusinessDirectory;
import com.almelix.comunicapp.rest.models.requests.SendMailRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.otto.Subscribe;

/**
 * UpdateSendMailInterface lets RestTask call mailSended on this fragment with the outcome of a
 * send.
 */
public class AboutUsContactFragment extends Fragment implements UpdateSendMailInterface{
    @Bind(R.id.about_us_contact_phone) protected LinearLayout phoneBtn;
    @Bind(R.id.about_us_contact_phone_text) protected TextView phone;
    @Bind(R.id.about_us_contact_mail) protected LinearLayout mailBtn;
    @Bind(R.id.about_us_contact_mail_text) protected TextView mail;
    @Bind(R.id.about_us_contact_web) protected LinearLayout webBtn;
    @Bind(R.id.about_us_contact_web_text) protected TextView web;

    /**
     * Holds the most recent mail dialog; mailSended acts only while this is non-null.
     */
    Dialog dialog;

    /**
     * Cached record: once it is set, loadData and setUpMap reuse it instead of querying again.
     */
    BusinessDirectory result;

    // Google map
    private GoogleMap googleMap;

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to parent
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_about_us_contact, parent, false);
        ButterKnife.bind(this, rootView);
        // This can set up the map before onViewCreated runs; if getMap returns null here,
        // onViewCreated tries again.
        setUpMapIfNeeded();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means bus messages reach receiveBusMessage
        // only while the fragment is resumed.
        BusProvider.getInstance().register(this);
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
        ((TelephonyManager) getActivity().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The map may already have been obtained in onCreateView. In that case only the marker
        // setup is repeated here, and setUpMap clears the marker it added then.
        if(googleMap !=null)
            setUpMap();
        if(googleMap ==null) {
            // Obtenemos el gestor de fragments
            android.app.FragmentManager fragmentManager = getActivity().getFragmentManager();
            // Obtenemos el fragment por su id
            MapFragment fragment = ((MapFragment) fragmentManager.findFragmentById(R.id.about_us_contact_map));
            // getMap may return null while the map is not ready; setUpMap is then skipped and the
            // map stays empty.
            googleMap = fragment.getMap();
            if (googleMap != null) {
                setUpMap();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference makes setUpMapIfNeeded fetch the map again when the view is
        // recreated.
        if (googleMap != null)
            googleMap = null;
        super.onDestroyView();
        // Unbinding nulls the six bound view fields, so later code must not touch them until
        // onCreateView binds again.
        ButterKnife.unbind(this);
    }


    View.OnClickListener callClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Starting from an empty string makes a null phone behave like an empty one: no dialog
            // is shown.
            String phoneToCall = "";
            if (result.getBusinessDirectoryPhone() != null) {
                phoneToCall = result.getBusinessDirectoryPhone();
            }
            if (!"".equals(phoneToCall)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // The message is the call_phone string, then a space, then the number. Both
                // buttons go to callDialogClickListener, which acts only on the positive one.
                builder.setMessage(String.format(getResources().getString(R.string.call_phone) + " %s", phoneToCall)).setPositiveButton(getResources().getString(R.string.call), callDialogClickListener).setNegativeButton(getResources().getString(R.string.cancel), callDialogClickListener).show();
            }
        }
    };

    /**
     * Mail row click. It keeps the dialog in the dialog field so that mailSended can tell that a
     * mail was written and dismiss it.
     */
    View.OnClickListener mailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The callback's dialog parameter shadows the field; it is the shown MaterialDialog,
            // and its custom view supplies the typed message.
            dialog = new MaterialDialog.Builder(getActivity()).callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    // With no contact address, accepting sends nothing and mailSended is never
                    // called for this dialog.
                    if (result.getBusinessDirectoryContact() != null && !"".equals(result.getBusinessDirectoryContact())) {
                        // The sender is the app_name string, the recipient is the stored contact,
                        // and the body is the text typed into dialog_txt_message.
                        sendMail(getResources().getString(R.string.app_name), result.getBusinessDirectoryContact(), "Mensaje desde Comunicapp", ((TextView) dialog.findViewById(R.id.dialog_txt_message)).getText().toString());
                    }
                }
            }).title(R.string.send_message).customView(R.layout.dialog_mail, false).positiveText(R.string.accept).positiveColor(getResources().getColor(R.color.color_primary_dark)).negativeText(R.string.cancel).negativeColor(getResources().getColor(R.color.color_primary_dark)).show();
        }
    };

    View.OnClickListener webClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A missing record or an empty URL only shows a short toast.
            if (result == null || "".equals(result.getBusinessDirectoryUrl())) {
                Toast.makeText(getActivity(), R.string.no_web, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(getActivity().getApplicationContext(), WebViewActivity.class);
            // The full stored URL, scheme included, is passed under the "url" extra; only the
            // on-screen text has its scheme stripped.
            intent.putExtra("url", result.getBusinessDirectoryUrl());
            startActivity(intent);
        }
    };

    DialogInterface.OnClickListener callDialogClickListener  = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                // The negative button and any other button fall through to default and do nothing.
                case DialogInterface.BUTTON_POSITIVE:
                    String phoneToCall = "";
                    if (result.getBusinessDirectoryPhone() != null) {
                        phoneToCall = result.getBusinessDirectoryPhone();
                    }
                    if (!"".equals(phoneToCall)) {
                        // ACTION_CALL places the call directly, without showing the dialer, and
                        // needs the CALL_PHONE permission.
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // For example, a stored number 123456 becomes the URI tel:123456.
                        callIntent.setData(Uri.parse(String.format("tel:%s", phoneToCall)));
                        startActivity(callIntent);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    };

    /**
     * A single instance per fragment, so the object that loadData registers is the same one
     * onPause removes.
     */
    PhoneCallListener phoneListener = new PhoneCallListener(this);

    /**
     * Sets a flag when a call goes off-hook and clears it when the line next returns to idle.
     */
    class PhoneCallListener extends PhoneStateListener {
        private boolean isPhoneCalling = false;
        final AboutUsContactFragment fragment;

        PhoneCallListener(AboutUsContactFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            if (TelephonyManager.CALL_STATE_OFFHOOK == state) {
                this.isPhoneCalling = true;
            }
            if (state == TelephonyManager.CALL_STATE_IDLE && this.isPhoneCalling) {
                this.isPhoneCalling = false;
            }
        }
    }

    /**
     * Fetches the map only while no map is held. The MapFragment comes from the activity's
     * FragmentManager, so it must already be in that manager under about_us_contact_map.
     */
    public void setUpMapIfNeeded() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (googleMap == null) {
            // Obtenemos el gestor de fragments
            android.app.FragmentManager fragmentManager = getActivity().getFragmentManager();
            // Obtenemos el fragment por su id
            MapFragment fragment = ((MapFragment) fragmentManager.findFragmentById(R.id.about_us_contact_map));
            googleMap = fragment.getMap();
            if (googleMap != null) {
                setUpMap();
            }
        }
    }

    private void setUpMap() {
        // Clearing first means repeated calls leave at most one marker on the map.
        googleMap.clear();
        if(result==null)
            result = MainActivity.realm.where(BusinessDirectory.class).equalTo("businessDirectoryCategoryDescription", "Informacion App").findFirst();
        if(result!=null) {
            double latitude = result.getBusinessDirectoryLatitude();
            // The longitude value is read from getBusinessDirectoryLength.
            double longitude = result.getBusinessDirectoryLength();
            MapFragment fragment = ((MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.about_us_contact_map));
            // A zero in either coordinate counts as no location: for example, latitude 40.4 with
            // longitude 0 takes the else branch and hides the map.
            if (latitude != 0 && longitude != 0) {
                if (fragment != null) {
                    // Showing the fragment undoes a hide from an earlier run that had no
                    // coordinates.
                    MainActivity.fragmentManager.beginTransaction().show(fragment).commit();
                }
                // Enable MyLocation Layer of Google Map
                googleMap.setMyLocationEnabled(true);
                // create marker
                MarkerOptions marker = new MarkerOptions().position(new LatLng(latitude, longitude)).title(result.getBusinessDirectoryName()).snippet(result.getBusinessDirectoryAddress()).visible(true);
                // adding marker
                googleMap.addMarker(marker);
                // Animate the camera to the location with a zoom of 12.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 12));
            } else {
                if (fragment != null) {
                    MainActivity.fragmentManager.beginTransaction().hide(fragment).commit();
                }
                // Besides hiding the fragment, its view is also set to INVISIBLE when it exists.
                fragment = ((MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.about_us_contact_map));
                if (fragment != null) {
                    if (fragment.getView() != null) {
                        fragment.getView().setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    private void loadData() {
        // The TelephonyManager is used both to check that the device has a phone and to register
        // the call-state listener.
        TelephonyManager telephonyManager = ((TelephonyManager)getActivity().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));
        if(result==null)
            result = MainActivity.realm.where(BusinessDirectory.class).equalTo("businessDirectoryCategoryDescription", "Informacion App").findFirst();
        if(result!=null) {
            // The phone row gets its text and click listener only on a device with telephony and
            // with a non-empty number; otherwise the row keeps its layout text and does nothing on
            // tap.
            if (!(telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) && (result.getBusinessDirectoryPhone() != null && !result.getBusinessDirectoryPhone().equals(""))) {
                phone.setText(result.getBusinessDirectoryPhone());
                // The same call-state listener is registered on every load, including each resume and
                // each bus reload, so it is held once; onPause removes it.
                telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
                phoneBtn.setOnClickListener(callClickListener);
            }
            if (result.getBusinessDirectoryContact() != null && !result.getBusinessDirectoryContact().equals("")) {
                mail.setText(result.getBusinessDirectoryContact());
                mailBtn.setOnClickListener(mailClickListener);
            }
            if (result.getBusinessDirectoryUrl() != null && !result.getBusinessDirectoryUrl().equals("")) {
                String tmp = result.getBusinessDirectoryUrl();
                tmp = tmp.replaceFirst("^https?://", "");
                web.setText(tmp);
                webBtn.setOnClickListener(webClickListener);
            }
        }
    }

    /* Bus Subscriptions */

    @Subscribe
    public void receiveBusMessage(SendToAboutUs sendToAboutUs) {
        // Only type 1 is handled; messages of any other type are ignored.
        switch (sendToAboutUs.getType()){
            case 1: // reload the contact data
                loadData();
                break;
        }
    }

    /**
     * Sends a mail through the REST service
     */
    final void sendMail(String from, String to, String asunto, String body){
        // The listener is set before sendEmail, so RestTask can report back through mailSended.
        SendMailRequest request = new SendMailRequest(from,to,asunto,body);
        RestTask task = new RestTask(getActivity().getApplicationContext());
        task.setUpdateSendEmail(this);
        task.sendEmail(request);
    }

    @Override
    public void mailSended(String result) {
        // isAdded guards a result that arrives after the fragment is detached, when getActivity
        // and getResources cannot be used; dialog is null if no mail dialog was ever opened.
        if(dialog!=null && isAdded()) {
            // Only the exact text SEND_EMAIL_OK counts as success; any other value, including
            // null, shows the failure toast.
            if ("SEND_EMAIL_OK".equals(result)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.send_message_ok), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.send_message_ko), Toast.LENGTH_SHORT).show();
            }
            dialog.dismiss();
        }
    }
}
