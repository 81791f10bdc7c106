package com.almelix.comunicapp.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.almelix.aemoda.R;
import com.almelix.comunicapp.bus.BusProvider;
import com.almelix.comunicapp.bus.models.SendToPlacesOfInterest;
import com.almelix.comunicapp.ui.adapters.models.PlacesOfInterestItem;

import java.util.ArrayList;

/**
 * Places-of-interest list adapter; only view type 0 (default item) is supported.
 */
public class PlacesOfInterestAdapter extends RecyclerView.Adapter<PlacesOfInterestAdapter$ViewHolder> {

    final ArrayList<PlacesOfInterestItem> items;
    private Context context;

    public PlacesOfInterestAdapter(Context context, ArrayList<PlacesOfInterestItem> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public PlacesOfInterestAdapter$ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stays null for any item type other than 0.
        PlacesOfInterestAdapter$ViewHolder vh = null;

        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.fragment_places_of_interest_item_default, viewGroup, false);

            vh = new PlacesOfInterestAdapter$ViewHolder(view, viewType, new PlacesOfInterestAdapter$IMyViewHolderClicks() {
                @Override
                public void onItemClick(View view, int position) {
                    PlacesOfInterestItem item = items.get(position);
                    // Same pattern as the news list: register the handler, then post
                    // SendToPlacesOfInterest with the item's id.
                    BusProvider.getInstance().register(this);
                    BusProvider.getInstance().post(new SendToPlacesOfInterest(1,item.getId()));
                }
            });

        }

        return vh;
    }

    @Override
    public void onBindViewHolder(PlacesOfInterestAdapter$ViewHolder viewHolder, final int position) {
        PlacesOfInterestItem item = items.get(position);
        if(item != null){
            // Only type 0 is bound; rows of any other type keep whatever they showed before.
            switch (item.getType()){
                case 0:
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
        // A null list counts as empty.
        return (null != items ? items.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The type must be 0 here, or onCreateViewHolder returns no holder.
        return items.get(position).getType();
    }

}
