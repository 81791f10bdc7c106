package com.almelix.comunicapp.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelix.aemoda.R;

/**
 * Holds the views of one place row and forwards clicks by adapter position.
 */
public class PlacesOfInterestAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ImageView placeOfInterestImage;
    TextView placesOfInterestTitle;

    private final PlacesOfInterestAdapter$IMyViewHolderClicks mListener;

    public PlacesOfInterestAdapter$ViewHolder(View itemView, int viewType, PlacesOfInterestAdapter$IMyViewHolderClicks listener) {
        super(itemView);
        mListener = listener;
        itemView.setClickable(true);
        itemView.setOnClickListener(this);
        // View fields are looked up only for type 0.
        if(viewType == 0){
            this.placeOfInterestImage = (ImageView)itemView.findViewById(R.id.places_of_interest_item_default_image);
            this.placesOfInterestTitle = (TextView)itemView.findViewById(R.id.places_of_interest_item_default_title);
        }
    }

    @Override
    public void onClick(View view) {
        // Unlike the news holder there is no null check, so this holder must always be given a
        // listener. A tap while the list is changing (NO_POSITION) is dropped.
        if (getAdapterPosition() != RecyclerView.NO_POSITION)
            mListener.onItemClick(view, getAdapterPosition());
    }
}
