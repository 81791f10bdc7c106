package com.almelix.comunicapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.almelix.comunicapp.rest.models.objects.User;
import com.almelix.comunicapp.rest.models.requests.UserRequest;
import com.securepreferences.SecurePreferences;

/**
 * Clase auxiliar con metodos utilizados en varias clases.
 */
public class HelpersAccess {

    // constantes
    private static final String PREF_KEY_USER_ID = "comunicapp_user_id";
    /**
     * These strings are the stored preference keys. Renaming one leaves values already saved under
     * the old key unread.
     */
    private static final String PREF_KEY_USER_MAIL = "comunicapp_user_mail";
    private static final String PREF_KEY_USER_PASS = "comunicapp_user_pass";
    private static final String PREF_KEY_USER_TWITTER = "comunicapp_user_twiter";
    private static final String PREF_KEY_USER_TWITTER_SCREENAME = "comunicapp_user_twiter_screenname";

    // variable
    private static volatile HelpersAccess instance = null;

    /**
     * Constructor vacio privado. Es singleton.
     */
    private HelpersAccess() {

    }

    /**
     * Obtiene la instancia unica de la clase.
     * @return instancia unica de la clase.
     */
    public static HelpersAccess getInstance() {
        // double check locking
        if (instance == null) {
            synchronized (HelpersAccess.class) {
                if (instance == null) instance = new HelpersAccess();
            }
        }
        return instance;
    }

    /**
     * Almacena la informacion del usuario en el <b>sharedPreferences</b>
     * a partir de una peticion de usuario.
     * @param user usuario.
     * @param userId identificador de usuario devuelto por el Server.
     * @param context contexto de la aplicacion.
     */
    public void storeUserData(UserRequest user, int userId, Context context) {
        // variables
        SharedPreferences preferencias;
        SharedPreferences.Editor editor;

        // guardamos los datos del usuario.
        preferencias = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferencias.edit();
        // A zero id or an empty string skips the write, so earlier stored values survive and this
        // merges rather than replaces. A null string reaches putString, which removes that key.
        if (userId != 0) editor.putInt(PREF_KEY_USER_ID, userId);
        if (!"".equals(user.getMail())) editor.putString(PREF_KEY_USER_MAIL, user.getMail());
        // The password goes only to SecurePreferences. It is applied separately from editor, so
        // the two stores are written independently.
        if (!"".equals(user.getPass())) new SecurePreferences(context).edit().putString(PREF_KEY_USER_PASS, user.getPass()).apply();
        if (!"".equals(user.getIdTwitter()))
            editor.putString(PREF_KEY_USER_TWITTER, user.getIdTwitter());
        // Unlike the UserRequest overload above, the method below also stores the Twitter screen
        // name.
        editor.apply();
    }

    /**
     * Almacena la informacion del usuario en el <b>sharedPreferences</b>,
     * incluido el nombre de Twitter.
     * @param user usuario.
     * @param userId identificador de usuario devuelto por el Server.
     * @param context contexto de la aplicacion.
     */
    public void storeUserData(User user, int userId, Context context) {
        // variables
        SharedPreferences preferencias;
        SharedPreferences.Editor editor;

        // guardamos los datos del usuario.
        preferencias = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferencias.edit();
        if (userId != 0) editor.putInt(PREF_KEY_USER_ID, userId);
        if (!"".equals(user.getMail())) editor.putString(PREF_KEY_USER_MAIL, user.getMail());
        if (!"".equals(user.getPass())) new SecurePreferences(context).edit().putString(PREF_KEY_USER_PASS, user.getPass()).apply();
        if (!"".equals(user.getIdTwitter()))
            editor.putString(PREF_KEY_USER_TWITTER, user.getIdTwitter());
        if (!"".equals(user.getTwitterScreenName()))
            editor.putString(PREF_KEY_USER_TWITTER_SCREENAME, user.getTwitterScreenName());
        editor.apply();
    }

    /**
     * Actualiza la informacion del usuario en el <b>sharedPreferences</b>.
     * @param user usuario.
     * @param context contexto de la aplicacion.
     */
    public void updateUserData(User user, Context context) {
        // variables
        SharedPreferences preferencias;
        SharedPreferences.Editor editor;

        // guardamos los datos del usuario.
        preferencias = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferencias.edit();
        // The id comes from the user object itself, and zero keeps the stored id.
        if (user.getUserId() != 0) editor.putInt(PREF_KEY_USER_ID, user.getUserId());
        if (!"".equals(user.getMail())) editor.putString(PREF_KEY_USER_MAIL, user.getMail());
        if (!"".equals(user.getPass())) new SecurePreferences(context).edit().putString(PREF_KEY_USER_PASS, user.getPass()).apply();
        if (!"".equals(user.getIdTwitter()))
            editor.putString(PREF_KEY_USER_TWITTER, user.getIdTwitter());
        if (!"".equals(user.getTwitterScreenName()))
            editor.putString(PREF_KEY_USER_TWITTER_SCREENAME, user.getTwitterScreenName());
        editor.apply();
    }

    /**
     * Borra los datos del usuario.
     * @param context contexto de la app.
     */
    public void clearUserData(Context context) {
        // variables
        SharedPreferences preferencias;
        SharedPreferences.Editor editor;

        // borramos los datos del usuario.
        preferencias = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferencias.edit();
        // Clears by writing 0 and "" rather than removing. These match the defaults in
        // retrieveUserData, so a cleared user reads the same as one never stored.
        editor.putInt(PREF_KEY_USER_ID, 0);
        editor.putString(PREF_KEY_USER_MAIL, "");
        // Also blanks the password key in the plain preferences, besides SecurePreferences below.
        editor.putString(PREF_KEY_USER_PASS, "");
        editor.putString(PREF_KEY_USER_TWITTER, "");
        editor.putString(PREF_KEY_USER_TWITTER_SCREENAME, "");
        editor.apply();
        new SecurePreferences(context).edit().putString(PREF_KEY_USER_PASS, "").apply();
    }

    /**
     * Obtiene los datos para el registro de los <b>SharedPreferences</b>.
     * @param context contexto
     * @return datos usuario.
     */
    public User retrieveUserData(Context context) {
        // variables.
        User result = new User();
        SharedPreferences preferencias;

        // obtenemos los valores desde el Sp.
        preferencias = PreferenceManager.getDefaultSharedPreferences(context);
        // 0 and "" are the defaults, meaning no user stored or one cleared by clearUserData.
        result.setUserId(preferencias.getInt(PREF_KEY_USER_ID, 0));
        result.setMail(preferencias.getString(PREF_KEY_USER_MAIL, ""));
        result.setPass(new SecurePreferences(context).getString(PREF_KEY_USER_PASS, ""));
        result.setIdTwitter(preferencias.getString(PREF_KEY_USER_TWITTER, ""));
        result.setTwitterScreenName(preferencias.getString(PREF_KEY_USER_TWITTER_SCREENAME, ""));

        return result;
    }
}
