/*
 * Lists directory entries from MainActivity.realm in a RecyclerView and opens the detail of the
 * entry the user taps. Both taps and reloads go through the Otto bus. The adapter's click listener
 * posts SendToBusinessDirectory type 1 with the entry id. This fragment answers by starting
 * BusinessDirectoryDetailActivity, but it is registered only between onResume and onPause. A type
 * 2 message rebuilds the list. The query also runs on every resume, so the list is re-read
 * whenever the screen returns.
 */
package com.almelix.comunicapp;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.almelix.aemoda.R;
import com.almelix.comunicapp.bus.BusProvider;
import com.almelix.comunicapp.bus.models.SendToBusinessDirectory;
import com.almelix.comunicapp.rest.models.objects.BusinessDirectory;
import com.almelix.comunicapp.ui.adapters.RealmModelAdapter;
import com.almelix.comunicapp.ui.adapters.RealmRecyclerViewAdapter;
import com.squareup.otto.Subscribe;

import io.realm.RealmResults;

/**
 * Directorio de empresas: las entradas no borradas, sin la de "Informacion App", por nombre.
 * Al pulsar una se abre su detalle; el tipo 2 del bus recarga la lista.
 */
public class BusinessDirectoryFragment extends Fragment {

    public static final String TAG = "BusinessDirectory";

    /**
     * Created in onCreateView and given a new data wrapper on every load, so
     * loadDataFromLocalDatabase must not run before onCreateView.
     */
    private BusinessDirectoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_business_directory, container, false);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.business_directory_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new BusinessDirectoryAdapter();
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
        loadDataFromLocalDatabase();
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * The query excludes the "Informacion App" record and any entry whose businessDirectoryDeleted
     * is 1. It sorts ascending by name, so entries named "Zeta" and "Alfa" are listed as "Alfa",
     * "Zeta".
     */
    private void loadDataFromLocalDatabase() {
        RealmResults<BusinessDirectory> results = MainActivity.realm.where(BusinessDirectory.class)
                .notEqualTo("businessDirectoryCategoryDescription", "Informacion App")
                .notEqualTo("businessDirectoryDeleted", 1)
                .findAllSorted("businessDirectoryName", true);
        // A fresh RealmModelAdapter replaces the previous one. notifyDataSetChanged then redraws
        // every row, since the row count is read from that wrapper.
        adapter.setRealmAdapter(new RealmModelAdapter<>(getActivity().getApplicationContext(), results, true));
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void receiveBusMessage(SendToBusinessDirectory msg) {
        switch (msg.getType()) {
            // Type 1 carries the id of the tapped entry, which the detail screen receives as the
            // "businessDirectoryId" extra.
            case 1:
                Intent intent = new Intent(getActivity().getApplicationContext(), BusinessDirectoryDetailActivity.class);
                intent.putExtra("businessDirectoryId", msg.getId());
                startActivity(intent);
                break;
            // Type 2 reloads the list from the local database; any other type is ignored.
            case 2:
                loadDataFromLocalDatabase();
                break;
        }
    }

    /**
     * Rows are read through getItem from the RealmModelAdapter set on this adapter. The count is 0
     * until one is set, so the list starts empty.
     */
    static class BusinessDirectoryAdapter extends RealmRecyclerViewAdapter<BusinessDirectory> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.fragment_business_directory_item, viewGroup, false);
            // The holder is final so the click listener can ask for its position at tap time.
            // Holders are reused for different rows, so the position at creation would go stale.
            final ViewHolder vh = new ViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = vh.getAdapterPosition();
                    // NO_POSITION is returned while a row is being removed or before new data is
                    // laid out; such taps are dropped instead of reading the wrong item.
                    if (position != RecyclerView.NO_POSITION)
                        BusProvider.getInstance().post(new SendToBusinessDirectory(1, getItem(position).getBusinessDirectoryId()));
                }
            });
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder vh = (ViewHolder) holder;
            BusinessDirectory item = getItem(position);
            // Glide is given the application context, so the load is tied to the application's
            // lifetime rather than to one screen.
            Glide.with(vh.itemView.getContext().getApplicationContext()).load(item.getBusinessDirectoryImagePrimary())
                    .centerCrop()
                    .error(R.drawable.ic_user)
                    .into(vh.image);
            vh.name.setText(item.getBusinessDirectoryName());
            vh.category.setText(item.getBusinessDirectoryCategoryDescription());
        }

        @Override
        public int getItemCount() {
            return getRealmAdapter() != null ? getRealmAdapter().getCount() : 0;
        }
    }

    /**
     * Looks up the three child views once per row, so binding does not search the view tree on
     * every scroll.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView category;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.business_directory_item_image);
            name = (TextView) itemView.findViewById(R.id.business_directory_item_name);
            category = (TextView) itemView.findViewById(R.id.business_directory_item_category);
        }
    }
}
