/*
 * Turns a flat list of EventDetailItem into the rows of the event detail screen. The item's type
 * is both the view type and the key of the binding switch, so onCreateViewHolder, ViewHolder and
 * onBindViewHolder must agree on which layout and views each type has. Types 0 and 3 get their own
 * layouts, and every other type shares the text layout with only its text view. Tapping a related
 * event posts a SendToEventDetail with code 1 and that item's id on the bus.
 */
package com.almelix.comunicapp.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.almelix.aemoda.R;
import com.almelix.comunicapp.bus.BusProvider;
import com.almelix.comunicapp.bus.models.SendToEventDetail;
import com.almelix.comunicapp.ui.adapters.models.EventDetailItem;

import java.util.ArrayList;

/**
 * Adapter del detalle de un evento: 0 cabecera, 1 descripcion larga (HTML), 2 titulo de seccion,
 * 3 evento relacionado y 4 texto cuando no hay relacionados.
 */
public class EventDetailAdapter extends RecyclerView.Adapter<EventDetailAdapter.ViewHolder> {

    /**
     * The list is not copied: the adapter reads it on every call, so whoever changes it must
     * notify the adapter afterwards.
     */
    private final ArrayList<EventDetailItem> items;
    /**
     * Used only to start Glide loads for related event images.
     */
    private final Context context;

    public EventDetailAdapter(Context context, ArrayList<EventDetailItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == 0) {
            // The header row gets no click listener.
            return new ViewHolder(inflater.inflate(R.layout.activity_event_detail_header, viewGroup, false), viewType);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.activity_event_detail_related, viewGroup, false);
            // The holder is captured instead of the position because holders are recycled; the
            // listener asks for its position at click time.
            final ViewHolder vh = new ViewHolder(view, viewType);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION comes back while the row is being removed or laid out again, and
                    // such a click is dropped.
                    int position = vh.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION)
                        BusProvider.getInstance().post(new SendToEventDetail(1, items.get(position).getId()));
                }
            });
            return vh;
        }
        // Types 1, 2 and 4, and any other value, share this layout.
        return new ViewHolder(inflater.inflate(R.layout.activity_event_detail_text, viewGroup, false), viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EventDetailItem item = items.get(position);
        // Each case touches only the views that ViewHolder looked up for that type; any other view
        // is null there and would throw.
        switch (item.getType()) {
            case 0:
                holder.title.setText(item.getTitle());
                holder.date.setText(item.getDate());
                holder.address.setText(item.getAddress());
                holder.text.setText(item.getDescription());
                break;
            case 1:
                // The long description is HTML, so fromHtml turns its tags into styled text.
                holder.text.setText(Html.fromHtml(item.getDescription()));
                break;
            case 2:
                // Bold is set on every bind and never reset; that holds only because RecyclerView
                // reuses a type 2 holder just for type 2 items.
                holder.text.setTypeface(null, Typeface.BOLD);
                holder.text.setText(item.getText());
                break;
            case 3:
                // The image is cropped to fill the view, and ic_user is shown if loading fails.
                Glide.with(context).load(item.getImage())
                        .centerCrop()
                        .error(R.drawable.ic_user)
                        .into(holder.image);
                holder.title.setText(item.getTitle());
                holder.date.setText(item.getDate());
                holder.text.setText(item.getDescription());
                break;
            case 4:
                holder.text.setText(item.getText());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This value picks both the layout and the switch case in onBindViewHolder.
        return items.get(position).getType();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView date;
        TextView address;
        TextView text;

        ViewHolder(View itemView, int viewType) {
            super(itemView);
            // Views are looked up by view type, so each layout's ids must match its branch here.
            if (viewType == 0) {
                title = (TextView) itemView.findViewById(R.id.event_detail_header_title);
                date = (TextView) itemView.findViewById(R.id.event_detail_header_date);
                address = (TextView) itemView.findViewById(R.id.event_detail_header_address);
                text = (TextView) itemView.findViewById(R.id.event_detail_header_description);
            } else if (viewType == 3) {
                image = (ImageView) itemView.findViewById(R.id.event_detail_related_image);
                title = (TextView) itemView.findViewById(R.id.event_detail_related_title);
                date = (TextView) itemView.findViewById(R.id.event_detail_related_date);
                text = (TextView) itemView.findViewById(R.id.event_detail_related_description);
            } else {
                text = (TextView) itemView.findViewById(R.id.event_detail_text);
            }
        }
    }
}
