/*
 * Feeds the events screen: a header row of type 2 with a month calendar, and event rows of any
 * other type. setDaysSelected fills a set that the header's decorator reads, so the dots follow
 * the latest call once the header is bound again. Both kinds of row post SendToEvents on the bus:
 * code 1 with an event id when a row is tapped, and code 2 with the new date when another day is
 * picked.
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
import com.almelix.comunicapp.bus.models.SendToEvents;
import com.almelix.comunicapp.ui.adapters.models.EventItem;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Adapter del listado de eventos: tipo 2 es la cabecera con el calendario (marca los dias con
 * eventos), tipo 1 un evento del dia seleccionado.
 */
public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {

    /**
     * The list is read live, not copied; changes to it need a notify call.
     */
    private final ArrayList<EventItem> items;
    private final Context context;
    /**
     * Read by the calendar decorator for every day it draws; lookups rely on CalendarDay equality.
     */
    private final HashSet<CalendarDay> daysSelected = new HashSet<>();

    public EventsAdapter(Context context, ArrayList<EventItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Each entry is {day, month from 0, year}; the header shows a dot on those days.
     */
    public void setDaysSelected(int[][] days) {
        // Cleared first, so days from an earlier call never keep their dot.
        daysSelected.clear();
        // Example: {15, 2, 2016} becomes CalendarDay.from(2016, 2, 15), 15 March 2016. This method
        // does not notify the adapter, so the dots change only when the header is bound again.
        for (int[] day : days) daysSelected.add(CalendarDay.from(day[2], day[1], day[0]));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only the calendar header skips the click listener; every other type inflates the event
        // row.
        if (viewType == 2) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.fragment_events_calendar, viewGroup, false);
            return new ViewHolder(view, viewType);
        }
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.fragment_events_item, viewGroup, false);
        final ViewHolder vh = new ViewHolder(view, viewType);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = vh.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION)
                    BusProvider.getInstance().post(new SendToEvents(1, items.get(position).getId()));
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final EventItem item = items.get(position);
        if (item.getType() == 2) {
            // The previous bind's listener is removed first, so the date changes below cannot
            // reach it.
            holder.calendar.setOnDateChangedListener(null);
            holder.calendar.setSelectedDate(item.getDateSelected());
            // Moves the calendar to the month of the selected day.
            holder.calendar.setCurrentDate(item.getDateSelected());
            // A rebound holder still has the decorator from its last bind; without this step the
            // decorators would pile up on each bind.
            holder.calendar.removeDecorators();
            holder.calendar.addDecorator(new DayViewDecorator() {
                @Override
                public boolean shouldDecorate(CalendarDay day) {
                    // A day gets its dot only if it is in the set at the time it is drawn.
                    return daysSelected.contains(day);
                }

                @Override
                public void decorate(DayViewFacade view) {
                    // Dot of radius 5 in the dark primary color.
                    view.addSpan(new DotSpan(5, context.getResources().getColor(R.color.color_primary_dark)));
                }
            });
            holder.calendar.setOnDateChangedListener(new OnDateSelectedListener() {
                @Override
                public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                    // Solo un dia distinto del mostrado recarga los eventos.
                    if (selected && !date.equals(item.getDateSelected()))
                        BusProvider.getInstance().post(new SendToEvents(2, date));
                }
            });
        } else {
            // Event row: the image is cropped to fill the view, and ic_user is shown if loading
            // fails.
            Glide.with(context).load(item.getImage())
                    .centerCrop()
                    .error(R.drawable.ic_user)
                    .into(holder.image);
            holder.time.setText(item.getTime());
            holder.title.setText(item.getTitle());
            holder.event.setText(item.getEventTitle());
            holder.description.setText(item.getDescription());
        }
    }

    /**
     * The header counts as one of the items, so an empty day still holds at least the header if
     * the list contains it.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    /**
     * Fields not looked up for a holder's type stay null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        MaterialCalendarView calendar;
        ImageView image;
        TextView time;
        TextView title;
        TextView event;
        TextView description;

        ViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == 2) {
                calendar = (MaterialCalendarView) itemView.findViewById(R.id.events_calendar);
            } else {
                image = (ImageView) itemView.findViewById(R.id.events_item_image);
                time = (TextView) itemView.findViewById(R.id.events_item_time);
                title = (TextView) itemView.findViewById(R.id.events_item_title);
                event = (TextView) itemView.findViewById(R.id.events_item_event);
                description = (TextView) itemView.findViewById(R.id.events_item_description);
            }
        }
    }
}
