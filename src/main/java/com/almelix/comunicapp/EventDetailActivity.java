/*
 * Shows one stored event detail: its image or a map, a summary card, an info card and the other
 * non-deleted details that share its parent event. onCreate binds the views, reads the id from the
 * launching intent and wires an adapter to the items list. onResume registers on the Otto bus and
 * loads from Realm, and a bus message of type 1 switches to another id and loads again.
 * loadDataFromLocalDatabase rebuilds items, which the adapter reads directly, then configures the
 * map through setUpMap, which reuses the loaded result. The floating button toggles between the
 * image panel and the map panel.
 */
package com.almelix.comunicapp;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.almelix.aemoda.R;
import com.almelix.comunicapp.bus.BusProvider;
import com.almelix.comunicapp.bus.models.SendToEventDetail;
import com.almelix.comunicapp.rest.models.objects.EventDetail;
import com.almelix.comunicapp.ui.adapters.EventDetailAdapter;
import com.almelix.comunicapp.ui.adapters.models.EventDetailItem;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class EventDetailActivity extends AppCompatActivity {

    /**
     * Bound fields are protected, not private, because the generated binder in this package
     * assigns them directly.
     */
    @Bind(R.id.event_detail_tool_bar)
    protected Toolbar toolbar;

    @Bind(R.id.event_detail_list)
    protected RecyclerView mRecyclerView;

    @Bind(R.id.event_detail_fab)
    protected FloatingActionButton fab;

    @Bind(R.id.event_detail_image)
    protected ImageView image;

    @Bind(R.id.event_detail_map)
    protected FrameLayout map;

    /**
     * Id of the detail being shown; -1 when the intent has no extras, and overwritten by bus
     * messages of type 1. Only values above zero trigger a load in onResume.
     */
    private int eventDetailId;
    /**
     * Backing list handed to the adapter in onCreate; it is only cleared and appended, never
     * replaced, so the adapter keeps the same instance, and each change is followed by a notify
     * call.
     */
    private ArrayList<EventDetailItem> items;
    /**
     * Last EventDetail found for eventDetailId, or null; setUpMap reads its coordinates, title and
     * address.
     */
    EventDetail result;
    /**
     * Cached after the first non-null getMap(), so later loads skip the fragment lookup.
     */
    private GoogleMap googleMap;

    /**
     * True while the map panel is shown instead of the image; flipped by the floating button.
     */
    boolean mapSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        ButterKnife.bind(this);

        // Bundle.getInt returns 0 when the extra is missing, which onResume also skips, since it
        // needs an id above zero.
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null) {
            eventDetailId = bundle.getInt("eventDetailId");
        }else{
            eventDetailId = -1;
        }

        if (toolbar != null) {
            // The title is blanked before the toolbar becomes the action bar, so no activity label
            // appears in it.
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The up arrow sends android.R.id.home, which onOptionsItemSelected answers by
            // finishing the activity.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag, shows one panel and hides the other. It then sets the
                // icon of the panel the next tap will reveal: with the map shown the button shows
                // the image icon, and with the image shown it shows the map icon.
                mapSelected = !mapSelected;
                if(mapSelected) {
                    map.setVisibility(View.VISIBLE);
                    image.setVisibility(View.GONE);
                    fab.setImageDrawable(ContextCompat.getDrawable(EventDetailActivity.this, R.drawable.ic_action_image));
                }else{
                    map.setVisibility(View.GONE);
                    image.setVisibility(View.VISIBLE);
                    fab.setImageDrawable(ContextCompat.getDrawable(EventDetailActivity.this, R.drawable.ic_action_map));
                }
            }
        });

        items = new ArrayList<>();
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getApplicationContext(),
                        LinearLayoutManager.VERTICAL,
                        false);
        // The adapter receives the same items list that loadDataFromLocalDatabase fills later.
        EventDetailAdapter mAdapter = new EventDetailAdapter(this.getApplicationContext(), items);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means bus messages reach this screen only
        // while it is in the foreground.
        BusProvider.getInstance().register(this);
        // Every resume rebuilds the list from scratch, because the load method clears items first.
        if(eventDetailId > 0) {
            loadDataFromLocalDatabase();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                this.finish();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Rebuilds the list for eventDetailId. It appends entries whose first constructor argument is
     * 0 (summary), 1 (info) and 2 (heading), then either one 3 per related detail or a single 4
     * message, and finally sets up the map. If no detail matches, the list stays empty and the
     * image and map are left untouched.
     */
    private void loadDataFromLocalDatabase(){
        // Loads data for the current eventDetailId
        items.clear();
        // Clearing and notifying first keeps the RecyclerView consistent before the new entries
        // are inserted one by one below.
        mRecyclerView.getAdapter().notifyDataSetChanged();
        Realm realm = null;
        result = null;
        // Held until the end of this method, so the instances below stay open while their
        // objects are read, even with no other screen holding the Realm.
        Realm reading = Realm.getInstance(this.getApplicationContext());

        try {
            realm = Realm.getInstance(this.getApplicationContext());
            // findFirst returns null when no detail has this id, which skips all the work below.
            result = realm.where(EventDetail.class)
                    .equalTo("eventsDetailId", eventDetailId)
                    .findFirst();
        }finally {
            if(realm != null){
                // Only this reference is released; reading keeps the Realm open for the reads
                // below.
                realm.close();
            }
        }

        if(result != null){
            // Glide loads the detail's image into the header view, cropped to fill it, and shows
            // ic_user when loading fails.
            Glide.with(this)
                    .load(result.getEventsDetailImage())
                    .centerCrop()
                    .error(R.drawable.ic_user)
                    .into(image);

            Date dateC = result.getEventsDetailDateEvent();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateC);

            // Calendar.MONTH is zero-based, hence the +1. Each part under 10 gets a leading zero,
            // so day 7, month index 2, hour 9 and minute 5 produce "07/03/<year> - 09:05".
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            String dateDay;
            if (day < 10 && day >= 0)
                dateDay = "0" + String.valueOf(day);
            else
                dateDay = String.valueOf(day);

            String dateMonth;
            if (month < 10 && month >= 0)
                dateMonth = "0" + String.valueOf(month);
            else
                dateMonth = String.valueOf(month);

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

            String dateFinal = dateDay + "/" + dateMonth + "/" + String.valueOf(year) + " - " +
                    dateHour + ":" + dateMinute;

            items.add(new EventDetailItem(
                    0,
                    result.getEventsDetailId(),
                    result.getEventsDetailImage(),
                    result.getEventsDetailTitle(),
                    result.getEventsDetailDescriptionShort(),
                    result.getEventsDetailAddress(),
                    dateFinal
            ));
            mRecyclerView.getAdapter().notifyItemInserted(items.size()-1);

            // Info entry; getEventsDetailLength is passed before the latitude and is the value
            // setUpMap uses as the longitude.
            items.add(new EventDetailItem(
                    1,
                    dateFinal,
                    result.getEventsDetailAddress(),
                    result.getEventsDetailDescriptionLong(),
                    result.getEventsDetailLength(),
                    result.getEventsDetailLatitude()
            ));
            mRecyclerView.getAdapter().notifyItemInserted(items.size()-1);

            //Load related events and their data into the adapter
            RealmResults<EventDetail> realmResults = null;
            try {
                realm = Realm.getInstance(this.getApplicationContext());
                // Related details share the parent event id, exclude this detail and those whose
                // deleted flag is 1, and come sorted by date, earliest first.
                realmResults = realm.where(EventDetail.class)
                        .notEqualTo("eventsDetailId", eventDetailId)
                        .equalTo("eventsDetailIdEvent", result.getEventsDetailIdEvent())
                        .notEqualTo("eventsDetailDeleted", 1)
                        .findAllSorted("eventsDetailDateEvent", true);
            }finally {
                if(realm != null){
                    realm.close();
                }
            }

            // The section heading is added even when there are no related details.
            items.add(new EventDetailItem(
                    2,
                    this.getString(R.string.event_detail_subevents)
            ));
            mRecyclerView.getAdapter().notifyItemInserted(items.size()-1);

            // Each related detail becomes one entry with its own date, formatted the same way as
            // above. With none, a single no-related-events message is added instead.
            if(realmResults != null && realmResults.size() > 0) {
                for (int i = 0; i < realmResults.size(); i++) {
                    Date dateC2 = realmResults.get(i).getEventsDetailDateEvent();
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTime(dateC2);

                    int day2 = calendar2.get(Calendar.DAY_OF_MONTH);
                    int month2 = calendar2.get(Calendar.MONTH) + 1;
                    int year2 = calendar2.get(Calendar.YEAR);
                    int hour2 = calendar2.get(Calendar.HOUR_OF_DAY);
                    int minute2 = calendar2.get(Calendar.MINUTE);

                    String dateDay2;
                    if (day2 < 10 && day2 >= 0)
                        dateDay2 = "0" + String.valueOf(day2);
                    else
                        dateDay2 = String.valueOf(day2);

                    String dateMonth2;
                    if (month2 < 10 && month2 >= 0)
                        dateMonth2 = "0" + String.valueOf(month2);
                    else
                        dateMonth2 = String.valueOf(month2);

                    String dateHour2;
                    if (hour2 < 10 && hour2 >= 0)
                        dateHour2 = "0" + String.valueOf(hour2);
                    else
                        dateHour2 = String.valueOf(hour2);

                    String dateMinute2;
                    if (minute2 < 10 && minute2 >= 0)
                        dateMinute2 = "0" + String.valueOf(minute2);
                    else
                        dateMinute2 = String.valueOf(minute2);

                    String dateFinal2 = dateDay2 + "/" + dateMonth2 + "/" + String.valueOf(year2) + " - " +
                            dateHour2 + ":" + dateMinute2;

                    items.add(new EventDetailItem(
                            3,
                            realmResults.get(i).getEventsDetailId(),
                            dateFinal2,
                            realmResults.get(i).getEventsDetailImage(),
                            realmResults.get(i).getEventsDetailTitle(),
                            realmResults.get(i).getEventsDetailDescriptionShort()
                    ));
                    mRecyclerView.getAdapter().notifyItemInserted(items.size() - 1);
                }
            }else{
                items.add(new EventDetailItem(
                        4,
                        this.getString(R.string.event_detail_no_related_events)
                ));
                mRecyclerView.getAdapter().notifyItemInserted(items.size() - 1);
            }

            //Check if map has been already loaded then setup the map event
            //Other wise check if the map is not null and then setup it else do nothing
            if(googleMap != null){
                setUpMap();
            }else{
                MapFragment mapFragment = ((MapFragment) getFragmentManager().findFragmentById(R.id.event_detail_map_fragment));
                googleMap = mapFragment.getMap();
                if(googleMap != null){
                    setUpMap();
                }
            }
        }
        // Reached whether or not a detail was found.
        reading.close();
    }

    /**
     * Draws the marker for result and zooms to it when both coordinates are nonzero. Otherwise it
     * hides the map fragment and makes its view invisible. Both googleMap and result must be
     * non-null when this is called.
     */
    private void setUpMap(){
        googleMap.clear();
        double latitude = result.getEventsDetailLatitude();
        double longitude = result.getEventsDetailLength();
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.event_detail_map_fragment);

        // A value of exactly 0 in either coordinate selects the hiding branch, including a point
        // that lies on the equator or the prime meridian.
        if(latitude != 0 && longitude !=0) {
            if(mapFragment != null){
                getFragmentManager().beginTransaction().show(mapFragment).commit();
            }
            // The map was cleared above, so it shows the marker of this event only.
            googleMap.setMyLocationEnabled(true);
            googleMap.addMarker(new MarkerOptions()
                            .position(new LatLng(latitude, longitude))
                            .title(result.getEventsDetailTitle())
                            .snippet(result.getEventsDetailAddress())
                            .visible(true)
            );
            // Zoom is capped at 18: a map whose maximum is 21 zooms to 18, and one whose maximum
            // is 16 zooms to 16.
            float maxZoom;
            if(googleMap.getMaxZoomLevel() < 18F){
                maxZoom = googleMap.getMaxZoomLevel();
            }else{
                maxZoom = 18F;
            }

            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), maxZoom));
        }else {
            if(mapFragment != null)
                getFragmentManager().beginTransaction().hide(mapFragment).commit();
            // After the hide transaction, the fragment's view is also made invisible directly.
            // This takes effect at once, whereas the committed transaction runs later.
            MapFragment mapFragment2 = (MapFragment) getFragmentManager().findFragmentById(R.id.event_detail_map_fragment);
            if (mapFragment2 != null && mapFragment2.getView() != null) {
                mapFragment2.getView().setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Called by Otto while this activity is registered. Type 1 replaces the current id with the
     * message id and reloads; every other type is ignored.
     */
    @Subscribe
    public void receiveBusMessage(SendToEventDetail msg){
        switch (msg.getType()){
            case 1:
                eventDetailId = msg.getId();
                loadDataFromLocalDatabase();
                break;
            default:
                break;
        }
    }
}
