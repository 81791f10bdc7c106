// Stand-in for Google Maps' MapFragment (the map renderer is not rebuilt): its view is a plain
// coloured area, and its GoogleMap keeps the markers and camera the app sets.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(Color.rgb(0xC8, 0xE6, 0xC9));
        return view;
    }

    public GoogleMap getMap() {
        // Never null here, unlike Maps before the fragment's view exists.
        return map;
    }
}
