/*
 * Renders a navigation drawer list of DrawerItem entries in four layouts: a user header, a
 * selectable row, a subheader and a divider. getItemViewType maps each item's type to one of the
 * four constants, and onCreateViewHolder inflates the matching layout. The ViewHolder looks up
 * only the views that layout has and records the type in holderId, so onBindViewHolder knows which
 * fields are set. Only row views get a click listener: the adapter itself, which forwards taps to
 * the listener registered through setOnClickListener.
 */
package com.almelix.comunicapp.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelix.aemoda.R;
import com.almelix.comunicapp.ui.adapters.models.DrawerItem;

import java.util.ArrayList;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.ViewHolder> implements View.OnClickListener  {

    /**
     * View-type codes that DrawerItem.getType values are compared against; any value other than 0,
     * 1 or 2 is shown as a divider.
     */
    public static final int ND_TYPE_HEADER = 0;
    public static final int ND_TYPE_ITEM_ROW = 1;
    public static final int ND_TYPE_ITEM_SUBHEADER = 2;
    public static final int ND_TYPE_DIVIDER = 3;

    /**
     * The caller's list, kept by reference; the adapter reads positions from it on every bind.
     */
    private final ArrayList<DrawerItem> drawerItems;
    /**
     * Receives forwarded row taps; while it is null, taps are ignored.
     */
    private View.OnClickListener listener;

    private Context context;

    public NavigationDrawerAdapter(Context context, ArrayList<DrawerItem> items) {
        this.context = context;
        this.drawerItems = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        // getItemViewType only ever returns one of the four constants, so one branch always
        // matches and the initial null is replaced.
        if (viewType == ND_TYPE_ITEM_ROW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nd_item_row, parent, false);
            // The adapter is the listener, so the outer listener gets the clicked row View rather
            // than a position.
            view.setOnClickListener(this);
            viewHolder = new ViewHolder(view,viewType);

        } else if (viewType == ND_TYPE_ITEM_SUBHEADER){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nd_item_subheader, parent, false);
            viewHolder = new ViewHolder(view,viewType);

        } else if (viewType == ND_TYPE_DIVIDER){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nd_item_divider, parent, false);
            viewHolder = new ViewHolder(view,viewType);

        } else if (viewType == ND_TYPE_HEADER){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nd_header, parent, false);
            viewHolder = new ViewHolder(view,viewType);

        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DrawerItem item = drawerItems.get(position);

        // Branches on holderId rather than on the item's own type; the two agree because the
        // holder was created for this position's view type.
        if(holder.holderId == ND_TYPE_HEADER){

            int idImageUser = item.getIcon();
            // -1 means no picture, so the header keeps whatever image its view already shows.
            if(idImageUser != -1) holder.userImage.setImageResource(idImageUser);
            // getName returns a string resource id, resolved here through the stored context.
            holder.userName.setText(context.getString(item.getName()));

        } else if (holder.holderId == ND_TYPE_ITEM_ROW) {

            holder.itemView.setSelected(item.isSelected());
            holder.rowText.setText(drawerItems.get(position).getTitle());
            holder.rowImage.setImageResource(drawerItems.get(position).getIcon());
            // Both branches set the color, because a recycled row view keeps the tint of the item
            // it last showed.
            if(item.isSelected()) {
                holder.rowText.setTextColor(context.getResources().getColor(R.color.color_primary_dark));
                holder.rowImage.setColorFilter(context.getResources().getColor(R.color.color_primary_dark));
            }
            else {
                holder.rowText.setTextColor(context.getResources().getColor(R.color.text_normal));
                holder.rowImage.setColorFilter(context.getResources().getColor(R.color.text_normal));
            }

        } else if (holder.holderId == ND_TYPE_ITEM_SUBHEADER) {
            holder.rowText.setText(drawerItems.get(position).getTitle());

        }
    }

    @Override
    public int getItemCount() {
        return drawerItems.size();
    }
    @Override
    public int getItemViewType(int position) {

        int viewTypeValor;
        // Types 0, 1 and 2 map to themselves; any other value, for example 7, becomes
        // ND_TYPE_DIVIDER (3).
        if(drawerItems.get(position).getType() == ND_TYPE_HEADER){
            viewTypeValor = ND_TYPE_HEADER;
        }else if(drawerItems.get(position).getType() == ND_TYPE_ITEM_ROW){
            viewTypeValor = ND_TYPE_ITEM_ROW;
        }else if(drawerItems.get(position).getType() == ND_TYPE_ITEM_SUBHEADER){
            viewTypeValor = ND_TYPE_ITEM_SUBHEADER;
        }else {
            viewTypeValor = ND_TYPE_DIVIDER;
        }

        return viewTypeValor;
    }


    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if(listener != null) {
            listener.onClick(view);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView rowText;
        ImageView rowImage;
        TextView userName;
        ImageView userImage;
        final int holderId;

        /**
         * Fields that a layout does not use stay null; any viewType other than 1, 2 or 3 is
         * treated as the header.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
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
}
