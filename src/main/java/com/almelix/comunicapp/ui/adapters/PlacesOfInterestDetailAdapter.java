/*
 * Builds a place's detail screen as a list: type 0 items show a title and an address, and type 1
 * items show a description parsed as HTML. Each item's type is used directly as the view type.
 * onCreateViewHolder inflates the matching layout, and the ViewHolder looks up only the views that
 * layout contains. No click handling is set up.
 */
package com.almelix.comunicapp.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almelix.aemoda.R;
import com.almelix.comunicapp.ui.adapters.models.PlacesOfInterestItem;

import java.util.ArrayList;

public class PlacesOfInterestDetailAdapter extends RecyclerView.Adapter<PlacesOfInterestDetailAdapter.ViewHolder> {

    private final ArrayList<PlacesOfInterestItem> items;

    public PlacesOfInterestDetailAdapter(ArrayList<PlacesOfInterestItem> items){
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder vh = null;

        // Only types 0 and 1 are inflated, matching the two cases that onBindViewHolder binds.
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.activity_places_of_interest_detail_titles, viewGroup, false);

            vh = new ViewHolder(view, viewType);

        } else if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.activity_places_of_interest_detail_text, viewGroup, false);

            vh = new ViewHolder(view, viewType);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        PlacesOfInterestItem item = items.get(position);
        if(item != null){
            switch (item.getType()){
                case 0:
                    viewHolder.text.setText(items.get(position).getTitle());
                    // Only title rows have an address view; type 1 holders leave address null.
                    viewHolder.address.setText(items.get(position).getAddress());
                    break;
                case 1:
                    // Html.fromHtml turns the markup stored in the title field into styled text,
                    // so tags such as <b> show as formatting rather than literally.
                    viewHolder.text.setText(Html.fromHtml(items.get(position).getTitle()));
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

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the title for type 0 and the description for type 1.
         */
        TextView text;
        TextView address;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            if(viewType == 0){
                this.text = (TextView)itemView.findViewById(R.id.places_of_interest_detail_title);
                this.address = (TextView)itemView.findViewById(R.id.places_of_interest_detail_address);
            } else if (viewType == 1) {
                this.text = (TextView)itemView.findViewById(R.id.places_of_interest_detail_description);
            }
        }
    }
}
