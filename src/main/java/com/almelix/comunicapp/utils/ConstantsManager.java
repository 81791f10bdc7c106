package com.almelix.comunicapp.utils;

import android.app.Application;

/**
 * Clase que gestiona las constantes globales de la aplicacion.
 */
public class ConstantsManager extends Application {
    // variables.
    private Constants constants;

    /**
     * Constructor de la clase.
     */
    public ConstantsManager() {
        // Android creates one Application per process, so every caller of getConstants shares this
        // single Constants object.
        constants = new Constants();
    }

    /**
     * Obtiene las constantes globales de la aplicacion.
     * @return constantes de la aplicacion.
     */
    public Constants getConstants() {
        return constants;
    }
}
