package com.almelix.comunicapp.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.widget.EditText;

/**
 * Clase auxiliar con metodos utilizados en varias clases.
 */
public class Helpers {

    // variable
    private static volatile Helpers instance = null;

    /**
     * Constructor vacio privado. Es singleton.
     */
    private Helpers() {

    }

    /**
     * Obtiene la instancia unica de la clase.
     * @return instancia unica de la clase.
     */
    public static Helpers getInstance() {
        // double check locking
        if (instance == null) {
            // The volatile field makes the second check see a fully built object. Without it,
            // another thread could read a partly constructed instance.
            synchronized (Helpers.class) {
                if (instance == null) instance = new Helpers();
            }
        }
        return instance;
    }

    /**
     * Obtiene la version de la aplicacion.
     * @return version de la aplicacion.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        }
        catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Comprueba la conexion a internet.
     * @return conexion a internet si/no.
     */
    public boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] informationAboutConnections = connectivity.getAllNetworkInfo();
            if (informationAboutConnections != null) {
                // Returns true at the first interface reported CONNECTED. A missing service, a
                // null array or no connected interface gives false.
                for (NetworkInfo networkInfo : informationAboutConnections) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Comprueba que el campo es un Email valido.
     * @param editText campo editable donde tenemos el mail.
     * @return correo correcto.
     */
    public boolean isValidEmail(EditText editText) {
        // The text is matched untrimmed, so a trailing space fails. On failure, focus moves to the
        // field so the user lands on it.
        if (!Patterns.EMAIL_ADDRESS.matcher(editText.getText().toString()).matches()) {
            editText.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Comprueba que las passwords dadas coinciden.
     * @param editText campo editable donde tenemos la password.
     * @param editText2 campo editable donde tenemos la segunda password.
     * @return contraseñas correctas.
     */
    public boolean isValidPassword(EditText editText, EditText editText2) {
        // Only equality is checked, so two empty fields pass. On a mismatch, focus goes to the
        // first field.
        if (!editText.getText().toString().equals(editText2.getText().toString())) {
            editText.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Muestra un mensaje de alerta con cinfirmacion.
     * @param context contexto de la aplicacion.
     * @param title titulo de la alerta.
     * @param message mensaje de la alerta.
     * @param posButton boton de confirmacion.
     * @param posListener listener boton confirmacion.
     * @param negButton boton de cancelacion.
     * @param negListener listener boton de cancelacion.
     */
    public void showConfirmAlert(Context context, int title, int message,
                                        int posButton, DialogInterface.OnClickListener posListener,
                                        int negButton, DialogInterface.OnClickListener negListener) {
        // creamos la alerta.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        // Title and message are resource ids resolved by the builder. Button labels are resolved
        // here from the same context.
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(context.getResources().getString(posButton), posListener);
        dialog.setNegativeButton(context.getResources().getString(negButton), negListener);

        // mostramos la alerta.
        dialog.show();
    }

    /**
     * Transforma una string que contiene una fecha en formato:
     * -<b>yyyyMMddHHmmss</b>
     * -"20150920120000".
     * por una en formato:
     * -<b>dd/MM/yyyy</b>
     * -"20/09/2015".
     * @param date fecha a transformar.
     * @return fecha transformada.
     */
    public String stringDateToFormat(String date) {
        // Almacena formato fecha origen aaaaMMddHHmmss
        // Almacena formato fecha destino dd/MM/aaaa
        String strDate = "";

        // Needs at least 8 characters, or substring throws. Any time part is ignored, e.g.
        // "20150920120000" gives "20/09/2015".
        strDate = date.substring(6, 8) + "/"; // dia
        strDate += date.substring(4, 6) + "/"; // mes
        strDate += date.substring(0, 4); // anio

        return strDate;
    }
}
