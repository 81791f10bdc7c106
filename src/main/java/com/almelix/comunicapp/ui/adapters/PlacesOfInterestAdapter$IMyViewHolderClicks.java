package com.almelix.comunicapp.ui.adapters;

import android.view.View;

/**
 * Callback a place row uses to report a click together with its adapter position.
 */
public interface PlacesOfInterestAdapter$IMyViewHolderClicks {
    void onItemClick(View view, int position);
}
