/*
 * Lists every stored place not marked deleted, sorted by title, and opens the detail screen for a
 * chosen one. onCreateView binds the views and attaches an empty items list to the adapter.
 * loadDataFromLocalDatabase refills that list from the shared Realm on each resume, on
 * pull-to-refresh and on bus messages of type 2. A type 1 message starts
 * PlacesOfInterestDetailActivity with the message id under the placesOfInterestId key that the
 * activity reads. Bus messages arrive only between onResume and onPause.
 */
package com.almelix.comunicapp;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.almelix.comunicapp.bus.models.SendToPlacesOfInterest;
import com.almelix.comunicapp.rest.models.objects.Location;
import com.almelix.comunicapp.ui.adapters.PlacesOfInterestAdapter;
import com.almelix.comunicapp.ui.adapters.models.PlacesOfInterestItem;
import com.squareup.otto.Subscribe;

import io.realm.RealmResults;

import java.util.ArrayList;

public class PlacesOfInterestFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener
{
    public static final String TAG = "PlacesOfInterest";

    @Bind(R.id.places_of_interest_swipe_refresh_layout) protected SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.places_of_interest_content) protected RecyclerView mRecyclerView;

    private ArrayList<PlacesOfInterestItem> items;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Declares that this fragment takes part in the options menu, so onCreateOptionsMenu gets
        // called.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {

        View rootView = inflater.inflate(R.layout.fragment_places_of_interest, container, false);

        ButterKnife.bind(this, rootView);

        items = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        PlacesOfInterestAdapter adapter = new PlacesOfInterestAdapter(getActivity().getApplicationContext(), items);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);

        swipeRefreshLayout.setOnRefreshListener(this);

        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // After this the bound fields are null, so loadDataFromLocalDatabase would fail if called
        // before a new onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        BusProvider.getInstance().register(this);

        loadDataFromLocalDatabase();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Both branches are empty, so no items are added whether the drawer is open or closed.
        if(!MainActivity.mDrawerStateOpen)
        {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // The selected id is read but not used, and every item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh()
    {
        loadDataFromLocalDatabase();

        // The load is synchronous, so the spinner can be stopped right after it returns.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void loadDataFromLocalDatabase()
    {
        items.clear();
        mRecyclerView.getAdapter().notifyDataSetChanged();

        // Keeps any place whose locationsDeleted is not 1, so 0 and 2 are both kept, and sorts
        // ascending by title.
        RealmResults<Location> results = MainActivity.realm.where(Location.class).notEqualTo("locationsDeleted", 1).findAllSorted("locationsTitle", true);

        if(results != null)
        {
            if(results.size() > 0)
            {
                for(int i=0; i<results.size(); i++)
                {
                    Location itemAux = results.get(i);
                    if(itemAux != null)
                    {
                        // Each row keeps the location id along with its image, title and address.
                        items.add(new PlacesOfInterestItem(0, itemAux.getLocationsId(), itemAux.getLocationsImage(), itemAux.getLocationsTitle(), itemAux.getLocationsAddress()));
                        mRecyclerView.getAdapter().notifyItemInserted(items.size() - 1);
                    }
                }
            }
        }
    }

    @Subscribe
    public void receiveBusMessage(SendToPlacesOfInterest message)
    {
        switch(message.getType())
        {
            // Type 1 opens the detail screen, type 2 reloads the list, and any other type is
            // ignored.
            case 1:
                Intent placesOfInterestDetailIntent = new Intent(getActivity().getApplicationContext(), PlacesOfInterestDetailActivity.class);
                placesOfInterestDetailIntent.putExtra("placesOfInterestId", message.getId());
                startActivity(placesOfInterestDetailIntent);
                break;
            case 2:
                loadDataFromLocalDatabase();
                break;
            default:

                break;
        }
    }
}
