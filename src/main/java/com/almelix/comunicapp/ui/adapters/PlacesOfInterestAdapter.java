/*
 * Lists places of interest using a single card layout for items of type 0. On a tap, each card's
 * holder calls a callback that looks the item up by adapter position and posts a
 * SendToPlacesOfInterest event with the item's id on the shared bus. onBindViewHolder loads the
 * image with Glide and sets the title.
 */
package com.almelix.comunicapp.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.almelix.aemoda.R;
import com.almelix.comunicapp.bus.BusProvider;
import com.almelix.comunicapp.bus.models.SendToPlacesOfInterest;
import com.almelix.comunicapp.ui.adapters.models.PlacesOfInterestItem;

import java.util.ArrayList;

public class PlacesOfInterestAdapter extends RecyclerView.Adapter<PlacesOfInterestAdapter.ViewHolder> {

    final ArrayList<PlacesOfInterestItem> items;
    private Context context;

    public PlacesOfInterestAdapter(Context context, ArrayList<PlacesOfInterestItem> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder vh = null;

        // Only view type 0 is inflated, and getItemViewType passes each item's type through
        // unchanged, so items must report type 0.
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.fragment_places_of_interest_item_default, viewGroup, false);

            // The callback resolves the position against items at tap time.
            vh = new ViewHolder(view, viewType, new IMyViewHolderClicks() {
                @Override
                public void onItemClick(View view, int position) {
                    PlacesOfInterestItem item = items.get(position);
                    BusProvider.getInstance().register(this);
                    BusProvider.getInstance().post(new SendToPlacesOfInterest(1,item.getId()));
                }
            });

        }

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        PlacesOfInterestItem item = items.get(position);
        if(item != null){
            // Only type 0 binds anything, matching the one layout that onCreateViewHolder builds.
            switch (item.getType()){
                case 0:
                    // Glide loads getImage asynchronously, center-crops it and falls back to
                    // ic_user if loading fails.
                    Glide.with(context).load(items.get(position).getImage())
                            .centerCrop()
                            .error(R.drawable.ic_user)
                            .into(viewHolder.placeOfInterestImage);

                    viewHolder.placesOfInterestTitle.setText(items.get(position).getTitle());
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return (null != items ? items.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView placeOfInterestImage;
        TextView placesOfInterestTitle;

        private final IMyViewHolderClicks mListener;

        public ViewHolder(View itemView, int viewType, IMyViewHolderClicks listener) {
            super(itemView);
            mListener = listener;
            // The whole card is the click target; the holder handles the tap itself and passes the
            // position on.
            itemView.setClickable(true);
            itemView.setOnClickListener(this);
            // Views are looked up only for type 0; for other types both fields stay null.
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

    /**
     * Callback for card taps, given the tapped view and its current adapter position.
     */
    public interface IMyViewHolderClicks {
        void onItemClick(View view, int position);
    }
}
