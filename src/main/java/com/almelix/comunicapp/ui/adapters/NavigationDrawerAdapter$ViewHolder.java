package com.almelix.comunicapp.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelix.aemoda.R;

/**
 * Holds the child views for one drawer row; which fields are set depends on the view type.
 */
public class NavigationDrawerAdapter$ViewHolder extends RecyclerView.ViewHolder {
    TextView rowText;
    ImageView rowImage;
    TextView userName;
    ImageView userImage;
    /**
     * Set from the view type the holder was created with, so binding can tell which fields are
     * usable.
     */
    final int holderId;

    public NavigationDrawerAdapter$ViewHolder(View itemView, int viewType) {
        super(itemView);
        // Fields not looked up for a type stay null, so binding code must check holderId before
        // touching them.
        if (viewType == NavigationDrawerAdapter.ND_TYPE_ITEM_ROW) {
            this.rowText = (TextView) itemView.findViewById(R.id.rowText);
            this.rowImage = (ImageView) itemView.findViewById(R.id.rowIcon);
            holderId = NavigationDrawerAdapter.ND_TYPE_ITEM_ROW;
        } else if (viewType == NavigationDrawerAdapter.ND_TYPE_ITEM_SUBHEADER){
            this.rowText = (TextView) itemView.findViewById(R.id.subheaderText);
            holderId = NavigationDrawerAdapter.ND_TYPE_ITEM_SUBHEADER;
        }else if (viewType == NavigationDrawerAdapter.ND_TYPE_DIVIDER){
            holderId = NavigationDrawerAdapter.ND_TYPE_DIVIDER;
        }else {
            this.userName = (TextView)itemView.findViewById(R.id.name);
            this.userImage = (ImageView)itemView.findViewById(R.id.circleView);
            holderId = NavigationDrawerAdapter.ND_TYPE_HEADER;
        }
    }
}
