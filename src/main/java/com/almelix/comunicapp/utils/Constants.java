package com.almelix.comunicapp.utils;

import com.almelix.aemoda.R;
import com.almelix.comunicapp.ui.adapters.models.DrawerItem;
import com.almelix.comunicapp.ui.adapters.models.DrawerItemHeader;
import com.almelix.comunicapp.ui.adapters.models.DrawerItemRow;

import java.util.ArrayList;

/**
 * Clase que guarda las constantes globales de la aplicacion:
 * - listado de fragments usados en la app.
 * - items de menu drawer.
 */
public class Constants {

    // variables.
    public String[] fragments = new String[] {
            "Header", // usuario
            "AboutUs", // about us
            "News", // tablon anuncios
            "BusinessDirectory", // directorio empresas
            "Events", // eventos
            "ProfileFragment", // login
            "OpineSurveys", // opina
            "Settings" // ajustes
    };

    /**
     * Constructor vacio.
     */
    Constants() {

    }

    /**
     * Obtiene el nombre de usuario para el WebService.
     * @return usuario del WebService.
     */
    public String getWSUser() {
        return "Comunicapp_WS";
    }

    /**
     * Obtiene la contraseña del WebService.
     * @return paasword del WebService.
     */
    public String getWSPassword() {
        return "YOUR_WS_PASSWORD";
    }

    /**
     * Devuelve el listado de items del menu drawer de la aplicacion.
     * @return listado de items del menu drawer.
     */
    public ArrayList<DrawerItem> getDrawerItems() {
        // One header plus seven rows makes eight entries, the same count and order as the names in
        // fragments, from "Header" to "Settings". Add, remove or move a row only together with the
        // matching name there, or the two lists stop lining up by position.
        ArrayList<DrawerItem> list = new ArrayList<>();

        // cabecera
        list.add(new DrawerItem(new DrawerItemHeader(R.string.app_name, -1)));

        // items
        list.add(new DrawerItem(new DrawerItemRow(
                R.string.nd_about_us, R.drawable.ic_about_us, false, true)));

        list.add(new DrawerItem(new DrawerItemRow(
                R.string.nd_bulletin_board, R.drawable.ic_nd_bulletin_board, false, false)));

        list.add(new DrawerItem(new DrawerItemRow(
                R.string.nd_companies, R.drawable.ic_nd_companies, false, false)));

        list.add(new DrawerItem(new DrawerItemRow(
                R.string.nd_events, R.drawable.ic_nd_events, false, false)));

        // Profile and opine are the only rows that pass true as the third argument. About us is
        // the only row that passes true as the fourth.
        list.add(new DrawerItem(new DrawerItemRow(
                R.string.nd_profile, R.drawable.ic_nd_profile, true, false)));

        list.add(new DrawerItem(new DrawerItemRow(
                R.string.nd_opine, R.drawable.ic_nd_citizens, true, false)));

        list.add(new DrawerItem(new DrawerItemRow(
                R.string.nd_settings, R.drawable.ic_nd_settings, false, false)));

        return list;
    }
}
