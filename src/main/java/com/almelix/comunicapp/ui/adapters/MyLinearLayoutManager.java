package com.almelix.comunicapp.ui.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager de la lista del dialogo de voto. Desde recyclerview 23.2 el propio
 * LinearLayoutManager se mide segun su contenido, asi que la lista ajusta su alto al dialogo.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Adds no behaviour, so a plain LinearLayoutManager with the same arguments lays out the
        // same.
        super(context, orientation, reverseLayout);
    }
}
