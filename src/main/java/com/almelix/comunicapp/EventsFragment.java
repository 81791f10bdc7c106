/*
 * Lists the stored event details of one selected day beneath a calendar header at position 0. The
 * selected CalendarDay survives recreation through the saved-instance bundle and defaults to
 * today. On each resume the fragment registers on the Otto bus and rebuilds the list: the header
 * receives the day, month and year of every non-deleted detail, rows after the header are removed,
 * and loadEvents appends one row per detail of the selected day whose parent event exists. Bus
 * messages open a detail screen, switch the day, or trigger the same rebuild.
 */
package com.almelix.comunicapp;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almelix.aemoda.R;
import com.almelix.comunicapp.bus.BusProvider;
import com.almelix.comunicapp.bus.models.SendToEvents;
import com.almelix.comunicapp.rest.models.objects.Event;
import com.almelix.comunicapp.rest.models.objects.EventDetail;
import com.almelix.comunicapp.ui.adapters.EventsAdapter;
import com.almelix.comunicapp.ui.adapters.models.EventItem;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Responsable de mostrar el contenido de eventos durante el dia con opcion de ver
 * eventos por cada dia del mes.
 */
public class EventsFragment extends Fragment{

    public static final String TAG = "Events";

    @Bind(R.id.events_content) protected RecyclerView mRecyclerView;

    private ArrayList<EventItem> items;
    private EventsAdapter mAdapter;

    /**
     * Day whose events are listed; restored in onCreate, saved in onSaveInstanceState and replaced
     * by bus messages of type 2.
     */
    private CalendarDay dateSelected;
    /**
     * Bundle key under which dateSelected is saved and restored.
     */
    private final String STATE_CALENDAR_DAY = "state_calendar_day";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dateSelected = savedInstanceState.getParcelable(STATE_CALENDAR_DAY);
        } else {
            dateSelected = CalendarDay.from(new Date());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        final View v = inflater.inflate(R.layout.fragment_events, container, false);

        ButterKnife.bind(this, v);

        items = new ArrayList<>();

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getActivity(),
                        LinearLayoutManager.VERTICAL,
                        false);
        mAdapter = new EventsAdapter(getActivity().getApplicationContext(), items);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);

        // The header is inserted first so it sits at index 0, which loadDataFromLocalDatabase and
        // its notifyItemChanged(0) rely on.
        items.add(0, new EventItem(dateSelected));
        mRecyclerView.getAdapter().notifyItemInserted(items.size()-1);

        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(STATE_CALENDAR_DAY, dateSelected);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the view is gone, the generated unbind sets the bound RecyclerView field to null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
        // Every resume rebuilds the list, so details changed while this fragment was paused are
        // shown.
        loadDataFromLocalDatabase();
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Refreshes the header's day markers, drops every row after the header and reloads the
     * selected day's events.
     */
    private void loadDataFromLocalDatabase(){
        mAdapter.setDaysSelected(getDaysSelected());
        mAdapter.notifyItemChanged(0);

        if(items.size() > 1){
            // Remove everything except the calendar header at position 0
            int removedItems = items.size() - 1;
            // Removing from the end keeps the lower indexes valid. With five items, indexes 4 down
            // to 1 are removed and notifyItemRangeRemoved(1, 4) is sent.
            for(int i = items.size() - 1; i > 0; i--){
                items.remove(i);
            }
            mRecyclerView.getAdapter().notifyItemRangeRemoved(1, removedItems);
        }

        loadEvents();
    }

    /**
     * Returns one row per non-deleted detail, holding day of month, zero-based month and year, in
     * query order. Several details on one day give repeated rows, and no details give an empty
     * array.
     */
    private int[][] getDaysSelected(){
        // Closed once the dates are read.
        Realm realm = Realm.getInstance(getActivity().getApplicationContext());

        RealmResults<EventDetail> results = realm.where(EventDetail.class)
                .notEqualTo("eventsDetailDeleted", 1)
                .findAll();

        int[][] daysSelected = new int[results.size()][3];
        for(int i = 0; i < results.size(); i++){
            Date dateC2 = results.get(i).getEventsDetailDateEvent();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateC2);

            Random rnd = new Random();
            int color = rnd.nextInt(20);

            daysSelected[i][0] = calendar.get(Calendar.DAY_OF_MONTH);
            // The month stays zero-based here, unlike the +1 that loadEvents applies for its text.
            daysSelected[i][1] = calendar.get(Calendar.MONTH);
            daysSelected[i][2] = calendar.get(Calendar.YEAR);
        }
        realm.close();

        return daysSelected;
    }

    /**
     * Appends a row for each non-deleted detail dated within the selected day, earliest first. It
     * removes no existing rows, so callers clear them beforehand.
     */
    private void loadEvents(){
        Date startD, endD;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);

        final SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

        //Get the month and day and convert them to 2 digits if they are one digit
        int monthMod = dateSelected.getMonth() + 1;
        String month;
        if(monthMod < 10){
            month = "0" + String.valueOf(monthMod);
        }else{
            month = String.valueOf(monthMod);
        }

        String day;
        if(dateSelected.getDay() < 10){
            day = "0" + String.valueOf(dateSelected.getDay());
        }else{
            day = String.valueOf(dateSelected.getDay());
        }

        // Day 4 of month index 0 gives start "<year>0104000000" and end "<year>0104235959", which
        // are parsed in the default time zone.
        String start = String.valueOf(dateSelected.getYear()) + month + day + "000000";
        String end = String.valueOf(dateSelected.getYear()) + month + day + "235959";

        startD = null;
        endD = null;
        try {
            startD = formatter.parse(start);
            endD = formatter.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if(startD != null && endD != null){
            // Both bounds are inclusive, so events at exactly 00:00:00 or 23:59:59 are listed.
            RealmResults<EventDetail> results = MainActivity.realm.where(EventDetail.class)
                    .greaterThanOrEqualTo("eventsDetailDateEvent", startD)
                    .lessThanOrEqualTo("eventsDetailDateEvent", endD)
                    .notEqualTo("eventsDetailDeleted", 1)
                    .findAllSorted("eventsDetailDateEvent", true);

            if(results.size() > 0){
                for (int i = 0; i < results.size(); i++) {
                    // Details whose parent event is missing are skipped, because the parent's
                    // title goes into the row.
                    Event parentEvent = MainActivity.realm.where(Event.class)
                            .equalTo("eventsId", results.get(i).getEventsDetailIdEvent())
                            .findFirst();

                    if(parentEvent != null) {
                        Date dateC2 = results.get(i).getEventsDetailDateEvent();
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.setTime(dateC2);

                        int hour = calendar2.get(Calendar.HOUR_OF_DAY);
                        int minute = calendar2.get(Calendar.MINUTE);

                        String dateHour;
                        if (hour < 10 && hour >= 0)
                            dateHour = "0" + String.valueOf(hour);
                        else
                            dateHour = String.valueOf(hour);

                        String dateMinute;
                        if (minute < 10 && minute >= 0)
                            dateMinute = "0" + String.valueOf(minute);
                        else
                            dateMinute = String.valueOf(minute);

                        // Hour 9 and minute 5 give "09:05".
                        String time = dateHour + ":" + dateMinute;

                        items.add(items.size(), new EventItem(
                                        results.get(i).getEventsDetailId(),
                                        time,
                                        results.get(i).getEventsDetailImage(),
                                        results.get(i).getEventsDetailTitle(),
                                        parentEvent.getEventsTitle(),
                                        results.get(i).getEventsDetailDescriptionShort()
                                )
                        );
                        mRecyclerView.getAdapter().notifyItemInserted(items.size()-1);
                    }
                }
            }
        }
    }

    @Subscribe
    public void receiveBusMessage(SendToEvents msg){
        switch (msg.getType()){
            case 1:
                // Type 1 opens the detail screen; the extra key matches the one
                // EventDetailActivity reads.
                Intent intent = new Intent(getActivity().getApplicationContext(), EventDetailActivity.class);
                intent.putExtra("eventDetailId", msg.getId());
                startActivity(intent);
                break;
            case 2:
                // Type 2 switches the day without recomputing the header's day markers. Entries
                // whose type is not 2 are removed, and the rest receive the new day before
                // loadEvents appends the new rows.
                dateSelected = msg.getCalendarDay();
                Log.v("Nueva fecha", String.valueOf(dateSelected.getDay()));
                int r = items.size();
                int i = 0;
                // r follows the shrinking size, and i advances only past entries that are kept.
                // For [type 2, other, other], index 0 is kept and index 1 is removed twice.
                while(i < r){
                    if(items.get(i).getType() != 2){
                        items.remove(i);
                        mRecyclerView.getAdapter().notifyItemRemoved(i);
                        mRecyclerView.getAdapter().notifyItemRangeChanged(i, items.size());
                        r--;
                    }else{
                        items.get(i).setDateSelected(dateSelected);
                        i++;
                    }
                }
                loadEvents();
                break;
            case 3:
                // Type 3 performs the same full rebuild as onResume.
                loadDataFromLocalDatabase();
                break;
            default:
                break;
        }
    }
}
