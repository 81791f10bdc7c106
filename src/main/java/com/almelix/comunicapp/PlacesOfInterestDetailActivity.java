/*
 * Shows one stored place: a header image, a two-row list and a map marker. The place's id comes
 * from the launching intent, and the Location is looked up in the shared Realm on every resume.
 * onCreate binds the views, enables the up button, wires the floating button that swaps map and
 * image, and attaches the empty items list to an adapter. onResume registers with the bus and
 * calls loadData, which rebuilds items and then calls setUpMap. setUpMap reads the static result
 * field that loadData sets, so it only works after a successful lookup.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.almelix.aemoda.R;
import com.almelix.comunicapp.bus.BusProvider;
import com.almelix.comunicapp.rest.models.objects.Location;
import com.almelix.comunicapp.ui.adapters.PlacesOfInterestDetailAdapter;
import com.almelix.comunicapp.ui.adapters.models.PlacesOfInterestItem;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public class PlacesOfInterestDetailActivity extends AppCompatActivity
{
    @Bind(R.id.places_of_interest_detail_tool_bar) protected Toolbar toolbar;
    @Bind(R.id.places_of_interest_detail_list) protected RecyclerView mRecyclerView;
    @Bind(R.id.places_of_interest_detail_fab) protected FloatingActionButton fab;
    @Bind(R.id.places_of_interest_detail_image) protected ImageView image;
    @Bind(R.id.places_of_interest_detail_map) protected FrameLayout map;

    /**
     * Static, so every onCreate overwrites it for all instances.
     */
    private static int placesOfInterestId;

    private GoogleMap googleMap;

    private ArrayList<PlacesOfInterestItem> items;

    /**
     * False means the image is visible and the map hidden.
     */
    boolean mapSelected = false;

    /**
     * Public and static; loadData assigns it, setUpMap reads it, and it is null when no place
     * matched the id.
     */
    public static Location result;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_places_of_interest_detail);

        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            // If the extras exist but lack this key, getInt gives 0.
            placesOfInterestId = extras.getInt("placesOfInterestId");
        }
        else
        {
            // The Realm query in loadData then looks for locationsId -1.
            placesOfInterestId = -1;
        }

        if (toolbar != null)
        {
            setSupportActionBar(toolbar);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Toggles between the map and the image
        fab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mapSelected = !mapSelected;

                // Tracing the taps: the first makes mapSelected true, shows the map and offers the
                // image icon; the second reverses all three.
                if(mapSelected)
                {
                    map.setVisibility(View.VISIBLE);
                    image.setVisibility(View.GONE);
                    fab.setImageDrawable(ContextCompat.getDrawable(PlacesOfInterestDetailActivity.this, R.drawable.ic_action_image));
                }
                else
                {
                    map.setVisibility(View.GONE);
                    image.setVisibility(View.VISIBLE);
                    fab.setImageDrawable(ContextCompat.getDrawable(PlacesOfInterestDetailActivity.this, R.drawable.ic_action_map));
                }


            }
        });

        // Starts empty; loadData fills it on each resume and notifies the adapter created here.
        items = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        PlacesOfInterestDetailAdapter adapter = new PlacesOfInterestDetailAdapter(items);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true without inflating anything, so the bar shows only the up arrow.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result;

        int id = item.getItemId();

        switch (id)
        {
            // The up arrow enabled in onCreate simply finishes this activity.
            case android.R.id.home:
                finish();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Registered only between onResume and onPause.
        BusProvider.getInstance().register(this);

        loadData();
    }

    @Override
    public void onPause()
    {
        super.onPause();

         BusProvider.getInstance().unregister(this);
    }

    private void loadData()
    {
        // loadData runs on every onResume, so clearing first keeps the rows from doubling.
        items.clear();
        mRecyclerView.getAdapter().notifyDataSetChanged();

        // findFirst gives null when no Location has this id, for example -1; image, list and map
        // are then left as they are.
        result = MainActivity.realm.where(Location.class).equalTo("locationsId", placesOfInterestId).findFirst();
        if(result != null)
        {
            // If the image fails to load, Glide shows ic_user instead.
            Glide.with(this)
                    .load(result.getLocationsImage())
                    .centerCrop()
                    .error(R.drawable.ic_user)
                    .into(image);

            // Row type 0 carries title and address, and row type 1 the long description; the two
            // notifyItemInserted calls report positions 0 and then 1.
            items.add(new PlacesOfInterestItem(0, result.getLocationsTitle(), result.getLocationsAddress()));
            mRecyclerView.getAdapter().notifyItemInserted(items.size() - 1);


            items.add(new PlacesOfInterestItem(1, result.getLocationsDescriptionLong()));
            mRecyclerView.getAdapter().notifyItemInserted(items.size() - 1);

            // The map is looked up only once and then reused, so later resumes only call setUpMap
            // again, which clears the marker of the last call.
            if (googleMap != null)
            {
                setUpMap();
            }
            else
            {
                // When getMap yields null, setUpMap is skipped and the lookup is tried again on
                // the next resume.
                googleMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.places_of_interest_detail_map_fragment)).getMap();
                // Check if we were successful in obtaining the map.
                if (googleMap != null)
                {
                    setUpMap();
                }
            }
        }
    }

    private void setUpMap()
    {
        // Removes the previous marker before adding the one for the current result.
        googleMap.clear();
        double latitude = result.getLocationsLatitude();
        // The longitude is read from getLocationsLength.
        double longitude = result.getLocationsLength();

        MapFragment f = (MapFragment) getFragmentManager().findFragmentById(R.id.places_of_interest_detail_map_fragment);

        // A zero in either coordinate counts as having no position, so 40.4 with 0 hides the map
        // just as 0 with 0 does.
        if( (latitude != 0 ) && (longitude != 0 ) )
        {
            if (f != null)
            {
                getFragmentManager().beginTransaction().show(f).commit();
            }

            // Also shows the user's own location layer on the map.
            googleMap.setMyLocationEnabled(true);

            googleMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude))
                    .title(result.getLocationsTitle())
                    .snippet(result.getLocationsAddress())
                    .visible(true));

            // The zoom is capped at 18, or at the map's maximum if that is lower; a maximum of 17
            // gives 17.
            float maxZoom = 18.0f;

            if (googleMap.getMaxZoomLevel() < 18.0f)
            {
                maxZoom = googleMap.getMaxZoomLevel();
            }

            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), maxZoom));
        }
        else
        {
            if (f != null)
            {
                // Hides the fragment and, below, also makes its view invisible.
                getFragmentManager().beginTransaction().hide(f).commit();
            }

            MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.places_of_interest_detail_map_fragment);

            if( (mapFragment != null) && (mapFragment.getView() != null) )
            {
                mapFragment.getView().setVisibility(View.INVISIBLE);
            }
        }
    }
}
