package com.almelix.comunicapp.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.almelix.aemoda.R;

/**
 * View fields for a detail row; address is set only for type 0.
 */
public class PlacesOfInterestDetailAdapter$ViewHolder extends RecyclerView.ViewHolder {

    TextView text;
    TextView address;

    public PlacesOfInterestDetailAdapter$ViewHolder(View itemView, int viewType) {
        super(itemView);
        // Both types store their main text in the same text field, so binding can set it without
        // knowing the layout.
        if(viewType == 0){
            this.text = (TextView)itemView.findViewById(R.id.places_of_interest_detail_title);
            this.address = (TextView)itemView.findViewById(R.id.places_of_interest_detail_address);
        } else if (viewType == 1) {
            this.text = (TextView)itemView.findViewById(R.id.places_of_interest_detail_description);
        }
    }
}
