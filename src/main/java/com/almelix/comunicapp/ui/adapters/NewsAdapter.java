package com.almelix.comunicapp.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.almelix.aemoda.R;
import com.almelix.comunicapp.bus.BusProvider;
import com.almelix.comunicapp.bus.models.SendToNews;
import com.almelix.comunicapp.ui.adapters.models.NewsItem;

import java.util.ArrayList;

/**
 * Adapter for the news list: type 0 is a divider, 1 a default item and 2 a featured item, taken
 * straight from NewsItem.getType().
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter$ViewHolder> {

    final ArrayList<NewsItem> items;
    private Context context;

    public NewsAdapter(Context context, ArrayList<NewsItem> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public NewsAdapter$ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        NewsAdapter$ViewHolder vh = null;
        // Dividers get a null click handler; the ViewHolder checks for null before calling it.
        if(viewType == 0){
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.fragment_news_divider, viewGroup, false);
            vh = new NewsAdapter$ViewHolder(view, viewType,null);

        } else if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.fragment_news_item_default, viewGroup, false);

            vh = new NewsAdapter$ViewHolder(view, viewType, new NewsAdapter$IMyViewHolderClicks() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position comes from getAdapterPosition, so it follows the row's current
                    // place in the list.
                    NewsItem item = items.get(position);
                    // Registers the anonymous handler with the bus before posting the SendToNews
                    // event with the item's id.
                    BusProvider.getInstance().register(this);
                    BusProvider.getInstance().post(new SendToNews(1, item.getId()));
                }
            });

        } else if (viewType == 2) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.fragment_news_item_featured, viewGroup, false);

            vh = new NewsAdapter$ViewHolder(view, viewType, new NewsAdapter$IMyViewHolderClicks() {
                @Override
                public void onItemClick(View view, int position) {
                    NewsItem item = items.get(position);
                    BusProvider.getInstance().register(this);
                    BusProvider.getInstance().post(new SendToNews(1, item.getId()));
                }
            });

        }

        // Null for any type other than 0, 1 or 2.
        return vh;
    }

    @Override
    public void onBindViewHolder(NewsAdapter$ViewHolder viewHolder, final int position) {
        NewsItem item = items.get(position);
        // Null entries in the list are skipped and the recycled views keep their previous content.
        if(item != null){

            if(item.getType() == 1){
                // Types 1 and 2 bind the same fields; they differ only in layout and view ids.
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
        // A null list is shown as empty rather than failing.
        return (null != items ? items.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The item type is used unchanged as the view type, so it must be 0, 1 or 2 for
        // onCreateViewHolder to build a holder.
        return items.get(position).getType();
    }

}
