package com.almelix.comunicapp.ui.adapters;

import android.view.View;

/**
 * Callback a news row uses to report a click together with its adapter position.
 */
public interface NewsAdapter$IMyViewHolderClicks {
    void onItemClick(View view, int position);
}
