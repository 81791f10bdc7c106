/*
 * Fills the image, HTML long description and schedule of the company held in the static
 * BusinessDirectoryDetailActivity.result. The values are read only once, when the view is built.
 * Nothing is registered or reloaded afterwards, so the tab shows whatever that field held at that
 * moment. The activity must set result before this fragment's view is created.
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
import com.almelix.comunicapp.rest.models.objects.BusinessDirectory;

/**
 * Pestana de informacion del detalle de una empresa: imagen, descripcion y horario de
 * BusinessDirectoryDetailActivity.result.
 */
public class BusinessDirectoryDetailInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_directory_detail_info, container, false);
        BusinessDirectory result = BusinessDirectoryDetailActivity.result;
        // With a null result the inflated layout is returned unfilled and never updated.
        if (result != null) {
            Glide.with(this).load(result.getBusinessDirectoryImagePrimary())
                    .centerCrop()
                    .error(R.drawable.ic_user)
                    .into((ImageView) view.findViewById(R.id.business_directory_detail_info_image));
            ((TextView) view.findViewById(R.id.business_directory_detail_info_description))
                    .setText(Html.fromHtml(result.getBusinessDirectoryDescriptionLong()));
            ((TextView) view.findViewById(R.id.business_directory_detail_info_schedule))
                    .setText(result.getBusinessDirectorySchedule());
        }
        return view;
    }
}
