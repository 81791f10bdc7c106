/*
 * Shows the single directory record whose category description is "Informacion App". onCreateView
 * only inflates the layout and keeps the three views. onResume registers with the bus and fills
 * those views from MainActivity.realm. While the fragment is resumed, a SendToAboutUs message of
 * type 1 fills them again. onPause unregisters, so a paused fragment receives no messages.
 */
package com.almelix.comunicapp;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.almelix.aemoda.R;
import com.almelix.comunicapp.bus.BusProvider;
import com.almelix.comunicapp.bus.models.SendToAboutUs;
import com.almelix.comunicapp.rest.models.objects.BusinessDirectory;
import com.squareup.otto.Subscribe;

/**
 * Pestana de informacion de "Quienes somos": muestra el registro del directorio de categoria
 * "Informacion App".
 */
public class AboutUsInfoFragment extends Fragment {

    /**
     * These are kept as fields because loadData runs again on every resume and every bus message,
     * after onCreateView has set them.
     */
    private ImageView image;
    private TextView name;
    private TextView description;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about_us_info, parent, false);
        image = (ImageView) rootView.findViewById(R.id.about_us_info_image);
        name = (TextView) rootView.findViewById(R.id.about_us_info_name);
        description = (TextView) rootView.findViewById(R.id.about_us_info_description);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, so this fragment listens only
        // while it is on screen.
        BusProvider.getInstance().register(this);
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    private void loadData() {
        BusinessDirectory result = MainActivity.realm.where(BusinessDirectory.class)
                .equalTo("businessDirectoryCategoryDescription", "Informacion App").findFirst();
        // If the record is not stored yet, the views keep their layout defaults until a later type
        // 1 message fills them.
        if (result != null) {
            // If the image URL fails to load, the ic_user drawable is shown in its place.
            Glide.with(this).load(result.getBusinessDirectoryImagePrimary())
                    .centerCrop()
                    .error(R.drawable.ic_user)
                    .into(image);
            name.setText(result.getBusinessDirectoryName());
            // The long description is stored as HTML markup, so it is shown as styled text rather
            // than raw tags.
            description.setText(Html.fromHtml(result.getBusinessDirectoryDescriptionLong()));
        }
    }

    @Subscribe
    public void receiveBusMessage(SendToAboutUs sendToAboutUs) {
        // El tipo 1 llega tras una sincronizacion con datos nuevos
        if (sendToAboutUs.getType() == 1) loadData();
    }
}
