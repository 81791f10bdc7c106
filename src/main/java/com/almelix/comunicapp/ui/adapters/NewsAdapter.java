/*
 * Shows a news list in which each NewsItem's type picks the layout: 0 is a divider, 1 a default
 * card and 2 a featured card. Holders for types 1 and 2 get a click callback that looks the item
 * up by adapter position and posts a SendToNews event carrying the item's id on the shared event
 * bus. Dividers get no callback. For both card types, onBindViewHolder fills the image through
 * Glide, then sets the title and date.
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
import com.almelix.comunicapp.bus.models.SendToNews;
import com.almelix.comunicapp.ui.adapters.models.NewsItem;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    /**
     * The caller's list, kept by reference; if it is null, getItemCount reports 0, so nothing is
     * bound.
     */
    final ArrayList<NewsItem> items;
    private Context context;

    public NewsAdapter(Context context, ArrayList<NewsItem> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder vh = null;
        if(viewType == 0){
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.fragment_news_divider, viewGroup, false);
            // Dividers pass a null callback, which the holder's onClick checks for.
            vh = new ViewHolder(view, viewType,null);

        } else if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.fragment_news_item_default, viewGroup, false);

            // The callback reads items at tap time with the position the holder reports, so it
            // sees the list as it is then; it posts SendToNews with 1 and the item's id.
            vh = new ViewHolder(view, viewType, new IMyViewHolderClicks() {
                @Override
                public void onItemClick(View view, int position) {
                    NewsItem item = items.get(position);
                    BusProvider.getInstance().register(this);
                    BusProvider.getInstance().post(new SendToNews(1, item.getId()));
                }
            });

        } else if (viewType == 2) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.fragment_news_item_featured, viewGroup, false);

            // Behaves the same as the default card; only the inflated layout differs.
            vh = new ViewHolder(view, viewType, new IMyViewHolderClicks() {
                @Override
                public void onItemClick(View view, int position) {
                    NewsItem item = items.get(position);
                    BusProvider.getInstance().register(this);
                    BusProvider.getInstance().post(new SendToNews(1, item.getId()));
                }
            });

        }

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        NewsItem item = items.get(position);
        // Divider items (type 0) match neither branch and bind nothing.
        if(item != null){

            if(item.getType() == 1){
                // Glide loads the URL asynchronously, center-crops it to fill the view and shows
                // ic_user if loading fails.
                Glide.with(context).load(items.get(position).getImageUrl())
                        .centerCrop()
                        .error(R.drawable.ic_user)
                        .into(viewHolder.newsImage);

                viewHolder.newsTitle.setText(items.get(position).getTitle());
                viewHolder.newsDate.setText((items.get(position).getDate()));

            } else if (item.getType() == 2) {
                Glide.with(context).load(items.get(position).getImageUrl())
                        .centerCrop()
                        .error(R.drawable.ic_user)
                        .into(viewHolder.newsImage);

                viewHolder.newsTitle.setText(items.get(position).getTitle());
                viewHolder.newsDate.setText((items.get(position).getDate()));
            }

        }
    }

    @Override
    public int getItemCount() {
        return (null != items ? items.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type is passed straight through as the view type, so it must be 0, 1 or 2 for
        // onCreateViewHolder to build a holder.
        return items.get(position).getType();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView newsImage;
        TextView newsTitle;
        TextView newsDate;
        private TextView newsDescriptionShort;
        private final IMyViewHolderClicks mListener;

        public ViewHolder(View itemView, int viewType, IMyViewHolderClicks listener) {
            super(itemView);
            mListener = listener;
            // Every holder, dividers included, is made clickable, so all taps reach onClick, which
            // decides whether to act.
            itemView.setClickable(true);
            itemView.setOnClickListener(this);

            // Divider holders look up no views and leave these fields null; onBindViewHolder never
            // touches them for type 0.
            if(viewType == 1) {
                this.newsImage = (ImageView)itemView.findViewById(R.id.news_item_default_image);
                this.newsTitle = (TextView)itemView.findViewById(R.id.news_item_default_title);
                this.newsDate = (TextView)itemView.findViewById(R.id.news_item_default_date);

            } else if (viewType == 2) {
                this.newsImage = (ImageView)itemView.findViewById(R.id.news_item_featured_image);
                this.newsTitle = (TextView)itemView.findViewById(R.id.news_item_featured_title);
                this.newsDate = (TextView)itemView.findViewById(R.id.news_item_featured_date);

            }


        }

        @Override
        public void onClick(View v) {
            // Divider rows are created without a listener. getAdapterPosition is NO_POSITION (-1)
            // while the list is changing, and such a tap is dropped.
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Receives the tapped view and its adapter position; onCreateViewHolder implements it inline.
     */
    public interface IMyViewHolderClicks {
        void onItemClick(View view, int position);
    }
}
