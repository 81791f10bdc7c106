package com.almelix.comunicapp.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelix.aemoda.R;

/**
 * Holds the views of one news row and turns a click on the row into a position-based callback.
 */
public class NewsAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ImageView newsImage;
    TextView newsTitle;
    TextView newsDate;
    private TextView newsDescriptionShort;
    /**
     * Null for divider rows.
     */
    private final NewsAdapter$IMyViewHolderClicks mListener;

    public NewsAdapter$ViewHolder(View itemView, int viewType, NewsAdapter$IMyViewHolderClicks listener) {
        super(itemView);
        mListener = listener;
        // Every row is made clickable, dividers included; the null check in onClick keeps divider
        // clicks from doing anything.
        itemView.setClickable(true);
        itemView.setOnClickListener(this);

        // Type 0 looks up no views, so all view fields stay null for dividers.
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
