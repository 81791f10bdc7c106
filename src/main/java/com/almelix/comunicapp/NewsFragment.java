/*
 * Shows the news stored in the local Realm database as a vertical list with pull-to-refresh. The
 * list is rebuilt from the database on every resume, on each pull, and when a bus message of type
 * 2 arrives; a type 1 message opens the detail screen for the message's id instead. The fragment
 * is registered on the bus only between onResume and onPause, so messages sent while it is paused
 * never reach it. The items list is created together with the adapter in onCreateView, and every
 * change to it is followed by a matching adapter notification.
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
import com.almelix.comunicapp.bus.models.SendToNews;
import com.almelix.comunicapp.rest.models.objects.New;
import com.almelix.comunicapp.ui.adapters.NewsAdapter;
import com.almelix.comunicapp.ui.adapters.models.NewsItem;
import com.almelix.comunicapp.utils.Helpers;
import com.squareup.otto.Subscribe;

import io.realm.RealmResults;

import java.util.ArrayList;

public class NewsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "News";
    /**
     * Handed to NewsAdapter in onCreateView; each add or clear below is followed by a notify call
     * for the same positions.
     */
    private ArrayList<NewsItem> items;

    /**
     * Filled by NewsFragment$$ViewBinder during ButterKnife.bind and reset to null by
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.news_content) protected RecyclerView mRecyclerView;
    @Bind(R.id.news_swipe_refresh_layout) protected SwipeRefreshLayout swipeRefreshLayout;

    /**
     * ******************************************************************************************************
     * LIFECYCLE METHODS
     * *******************************************************************************************************
     */

    @Override
    public void onCreate(Bundle savedStateInstance) {
        // Asks for onCreateOptionsMenu calls for this fragment.
        setHasOptionsMenu(true);
        super.onCreate(savedStateInstance);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_news, container, false);
        // Must run before the uses of mRecyclerView and swipeRefreshLayout below, which are null
        // until bound.
        ButterKnife.bind(this, fragment);

        // A fresh list per view, so the new adapter starts empty and is filled by onResume.
        items = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        NewsAdapter adapter = new NewsAdapter(this.getActivity().getApplicationContext(), this.items);

        this.mRecyclerView.setAdapter(adapter);
        this.mRecyclerView.setLayoutManager(layoutManager);

        this.swipeRefreshLayout.setOnRefreshListener(this);

        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the bound view fields through the generated ViewBinder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so receiveBusMessage runs only while the fragment is
        // resumed.
        BusProvider.getInstance().register(this);

        // Depends on onCreateView having already created items and the adapter.
        loadDataFromLocalDatabase();
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (!MainActivity.mDrawerStateOpen) {

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * ******************************************************************************************************
     * SwipeRefreshLayout METHODS
     * *******************************************************************************************************
     */

    @Override
    public void onRefresh() {
        // The Realm query runs synchronously, so by the time the spinner is hidden the list has
        // been rebuilt.
        loadDataFromLocalDatabase();
        this.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * ******************************************************************************************************
     * NEWS DATABASE METHODS
     * *******************************************************************************************************
     */

    private void loadDataFromLocalDatabase() {
        // Advances for every result, including null ones, so only the result at index 0 can become
        // the featured row; if that one is null, no row is featured.
        int count = 0;

        this.items.clear();
        // Clearing the view first keeps the item-by-item insert notifications below consistent
        // with an empty starting list.
        this.mRecyclerView.getAdapter().notifyDataSetChanged();

        // Skips news whose newsDeleted is 1 and orders by newsId descending, so the highest id
        // becomes the featured entry.
        RealmResults<New> newsResults = MainActivity.realm.where(New.class)
                .notEqualTo("newsDeleted", 1)
                .findAllSorted("newsId", false);
        if (newsResults != null && newsResults.size() > 0) {
            for (int i = 0; i < newsResults.size(); i ++) {
                New item = newsResults.get(i);

                if (item != null) {
                    // the first news is shown featured
                    if (count == 0) {
                        // Type 2 marks the featured row. For three results the list ends as
                        // featured, blank, normal, blank, normal, blank: six rows.
                        this.items.add(new NewsItem(2,
                                item.getNewsId(),
                                item.getNewsImage(),
                                item.getNewsTitle(),
                                item.getNewsDescriptionShort(),
                                Helpers.getInstance().stringDateToFormat(item.getNewsDatePublish())));
                        // The item was appended, so its position is the last index.
                        this.mRecyclerView.getAdapter().notifyItemInserted(this.items.size() - 1);
                    } else {
                        // Type 1 is the regular news row used for every result after the first.
                        this.items.add(new NewsItem(1,
                                item.getNewsId(),
                                item.getNewsImage(),
                                item.getNewsTitle(),
                                item.getNewsDescriptionShort(),
                                Helpers.getInstance().stringDateToFormat(item.getNewsDatePublish())));
                        this.mRecyclerView.getAdapter().notifyItemInserted(this.items.size() - 1);
                    }
                    // An argument-less NewsItem follows every news row, featured or not.
                    this.items.add(new NewsItem());
                    this.mRecyclerView.getAdapter().notifyItemInserted(this.items.size() - 1);
                }
                count ++;
            }
        }

    }

    @Subscribe
    public void receiveBusMessage(SendToNews sendToNews) {
        // Types other than 1 and 2 are ignored.
        switch (sendToNews.getType()) {
            case 1:
                Intent intent = new Intent(getActivity().getApplicationContext(), NewsDetailActivity.class);
                // The news id travels under the key "newId".
                intent.putExtra("newId", sendToNews.getId());
                startActivity(intent);
                break;
            case 2:
                loadDataFromLocalDatabase();
                break;
        }
    }


}
