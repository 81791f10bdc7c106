package com.almelix.comunicapp.rest.services;

import android.content.Context;

import com.almelix.comunicapp.rest.RetroClient;
import com.almelix.comunicapp.rest.interfaces.UpdateAccessInterface;
import com.almelix.comunicapp.rest.models.requests.ChangePassRequest;
import com.almelix.comunicapp.rest.models.requests.DeviceIdRequest;
import com.almelix.comunicapp.rest.models.requests.LogoutRequest;
import com.almelix.comunicapp.rest.models.requests.UserRequest;
import com.almelix.comunicapp.rest.models.responses.LoginResponse;
import com.almelix.comunicapp.rest.models.responses.SimpleResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Servicio de acceso de la app.
 * Se encarga de delegar la ejecución de la lógica de acceso al DataLoader de acceso y esperar
 * la retrollamada del mismo para llamar a la implementación del {@link UpdateAccessInterface}
 */
public class AccessService {

    /**
     * Static, so every AccessService instance shares one listener. Results from any instance go to
     * whichever implementation was registered last.
     */
    private static UpdateAccessInterface updateAccessInterface; // interfaz a la que se notifica el resultado
    /**
     * Each instance has its own DataLoader. Every request method points it back at this instance
     * through setTarget before calling it.
     */
    private DataLoader dataLoader = new DataLoader();
    /**
     * Starts empty. The DataLoader callbacks overwrite it before each AccessFinish call, with "KO"
     * on transport failure.
     */
    String code = "";
    /**
     * Starts at 0, and only a successful login sets it. Every other operation reports whatever
     * value was last stored here.
     */
    int userId = 0;
    private Context appContext;

    public AccessService(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Método para ajustar qué clase implementará nuestro
     * interfaz y recibirá el resultado de las llamadas.
     * @param updateAccessInterface implementación que recibirá el código y el id de usuario
     */
    public static void setUpdateInterface(UpdateAccessInterface updateAccessInterface) {
        // Replaces any listener set before. Passing null stops notifications, because AccessFinish
        // checks for null before calling.
        AccessService.updateAccessInterface = updateAccessInterface;
    }

    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }

    public int getUserId() {
        return userId;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Método para hacer login de un usuario.
     * @param userRequest toma el userRequest y lo pasa al RetroClient el cual enviará los datos de este al
     *                    servidor.
     *                    Cuando reciba retrollamada el DataLoader este llamará al {@link #AccessFinish()}
     *                    el cual llamará al updateAccess() del interfaz
     */
    public void loginUserService(UserRequest userRequest){

        // The target must be set before the request starts, because the asynchronous callbacks
        // read it when they run.
        dataLoader.setTarget(this);
        dataLoader.loginUser(getRestClient(), userRequest);
    }

    /**
     * Método para registrar a un usuario.
     * @param userRequest toma el userRequest y lo pasa al RetroClient el cual enviará los datos de este al
     *                    servidor.
     *                    Cuando reciba retrollamada el DataLoader este llamará al {@link #AccessFinish()}
     *                    el cual llamará al updateAccess() del interfaz
     */
    public void signUpUserService(UserRequest userRequest) {
        dataLoader.setTarget(this);
        dataLoader.signUpUser(getRestClient(), userRequest);
    }

    /**
     * Método para recordar la contraseña del usuario
     * @param userRequest toma el userRequest y lo pasa al RetroClient el cual enviará los datos de este al
     *                    servidor.
     *                    Cuando reciba retrollamada el DataLoader este llamará al {@link #AccessFinish()}
     *                    el cual llamará al updateAccess() del interfaz
     */
    public void forgetPassUserService(UserRequest userRequest) {
        dataLoader.setTarget(this);
        dataLoader.forgetPassUser(getRestClient(), userRequest);
    }

    /**
     * Método para desloguear al usuario.
     * @param logoutRequest toma el logoutRequest y lo pasa al RetroClient el cual enviará los datos de este al
     * servidor.
     * Cuando reciba retrollamada el DataLoader este llamará al {@link #AccessFinish()}
     * el cual llamará al updateAccess() del interfaz
     */
    public void logoutUserService(LogoutRequest logoutRequest) {
        dataLoader.setTarget(this);
        dataLoader.logoutUser(getRestClient(), logoutRequest);
    }

    /**
     * Método para cambiar la contraseña del usuario.
     * @param changePassRequest toma el changePassRequest y lo pasa al RetroClient el cual enviará los datos de este al
     * servidor.
     * Cuando reciba retrollamada el DataLoader este llamará al {@link #AccessFinish()}
     * el cual llamará al updateAccess() del interfaz
     */
    public void changePassUserService(ChangePassRequest changePassRequest) {
        dataLoader.setTarget(this);
        dataLoader.changePassUser(getRestClient(), changePassRequest);
    }

    /**
     * Método para cambiar el deviceId del usuario.
     * @param deviceIdRequest toma el deviceIdRequest y lo pasa al RetroClient el cual enviará los datos de este al
     * servidor.
     * Cuando reciba retrollamada el DataLoader este llamará al {@link #AccessFinish()}
     * el cual llamará al updateAccess() del interfaz
     */
    public void setDeveiceIdService(DeviceIdRequest deviceIdRequest) {
        dataLoader.setTarget(this);
        dataLoader.setDeviceId(getRestClient(), deviceIdRequest);
    }

    /**
     * Método que se usa para llamar al {@link UpdateAccessInterface} y llamar
     * a su funcion updateAccess con el resultado del proceso del DataLoader.
     */
    final void AccessFinish() {
        // This is the static listener. Without one, the result stays in code and userId but nobody
        // is told.
        if (this.updateAccessInterface != null) {
            this.updateAccessInterface.updateAccess(code, userId);
        }
    }

    /**
     * Método privado que se encarga de obtener el cliente REST
     * {@link RetroClient}
     *
     * @return instancia de RetroClient para el contexto de la app.
     */
    private RetroClient getRestClient(){
        // Each request asks RetroClient for its instance for appContext instead of keeping a
        // client in a field.
        return RetroClient.getInstance(appContext);
    }

    /**
     * Clase que hace las llamadas REST de acceso mediante Retrofit y devuelve
     * el resultado al AccessService; en caso de error el código será "KO".
     */
    public static class DataLoader {

        /**
         * The callbacks do nothing while this is null, so a request sent without setTarget ends
         * silently.
         */
        AccessService target;

        public DataLoader() {
        }

        public void setTarget(AccessService target) {
            this.target = target;
        }

        /**
         * Este método se encarga de llamar al REST para hacer login del usuario.
         *
         * @param restClient    Cliente con el que se hace la llamada rest
         * @param loginRequest  Datos del usuario
         */
        public void loginUser(RetroClient restClient, UserRequest loginRequest) {
            // The call is asynchronous. Retrofit calls success or failure later, and this method
            // returns right away.
            restClient.getRestService().loginUser(loginRequest, new Callback<LoginResponse>() {
                @Override
                public void success(LoginResponse loginResponse, Response response) {
                    // Guarda el código y el id de usuario y notifica al servicio
                    if (target != null) {
                        // Code and user id are stored before AccessFinish because it reads both
                        // fields to build the notification.
                        target.setCode(loginResponse.getCode());
                        target.setUserId(loginResponse.getUserid());
                        target.AccessFinish();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Cuando la llamada falla se notifica con el código "KO"
                    if (target != null) {
                        // Only the code changes on failure, so the user id from an earlier call is
                        // reported along with "KO".
                        target.setCode("KO");
                        target.AccessFinish();
                    }
                }
            });
        }

        /**
         * Este método se encarga de llamar al REST para registrar al usuario.
         *
         * @param restClient    Cliente con el que se hace la llamada rest
         * @param loginRequest  Datos del usuario
         */
        public void signUpUser(RetroClient restClient, UserRequest loginRequest) {
            // The reply carries only a code, so userId keeps whatever value it already had.
            restClient.getRestService().signUpUser(loginRequest, new Callback<SimpleResponse>() {
                @Override
                public void success(SimpleResponse simpleResponse, Response response) {
                    // Guarda el código de la respuesta y notifica al servicio
                    if (target != null) {
                        target.setCode(simpleResponse.getCode());
                        target.AccessFinish();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Cuando la llamada falla se notifica con el código "KO"
                    if (target != null) {
                        target.setCode("KO");
                        target.AccessFinish();
                    }
                }
            });
        }

        /**
         * Este método se encarga de llamar al REST para recordar la contraseña del usuario.
         *
         * @param restClient    Cliente con el que se hace la llamada rest
         * @param loginRequest  Datos del usuario
         */
        public void forgetPassUser(RetroClient restClient, UserRequest loginRequest) {
            restClient.getRestService().forgetPassUser(loginRequest, new Callback<SimpleResponse>() {
                @Override
                public void success(SimpleResponse simpleResponse, Response response) {
                    // Guarda el código de la respuesta y notifica al servicio
                    if (target != null) {
                        target.setCode(simpleResponse.getCode());
                        target.AccessFinish();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Cuando la llamada falla se notifica con el código "KO"
                    if (target != null) {
                        target.setCode("KO");
                        target.AccessFinish();
                    }
                }
            });
        }

        /**
         * Este método se encarga de llamar al REST para desloguear al usuario.
         *
         * @param restClient     Cliente con el que se hace la llamada rest
         * @param logoutRequest  Datos del logout
         */
        public void logoutUser(RetroClient restClient, LogoutRequest logoutRequest) {
            restClient.getRestService().logoutUser(logoutRequest, new Callback<SimpleResponse>() {
                @Override
                public void success(SimpleResponse changeResponse, Response response) {
                    // Guarda el código de la respuesta y notifica al servicio
                    if (target != null) {
                        target.setCode(changeResponse.getCode());
                        target.AccessFinish();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Cuando la llamada falla se notifica con el código "KO"
                    if (target != null) {
                        target.setCode("KO");
                        target.AccessFinish();
                    }
                }
            });
        }

        /**
         * Este método se encarga de llamar al REST para cambiar la contraseña del usuario.
         *
         * @param restClient     Cliente con el que se hace la llamada rest
         * @param changeRequest  Datos del cambio de contraseña
         */
        public void changePassUser(RetroClient restClient, ChangePassRequest changeRequest) {
            restClient.getRestService().changePassUser(changeRequest, new Callback<SimpleResponse>() {
                @Override
                public void success(SimpleResponse changeResponse, Response response) {
                    // Guarda el código de la respuesta y notifica al servicio
                    if (target != null) {
                        target.setCode(changeResponse.getCode());
                        target.AccessFinish();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Cuando la llamada falla se notifica con el código "KO"
                    if (target != null) {
                        target.setCode("KO");
                        target.AccessFinish();
                    }
                }
            });
        }

        /**
         * Este método se encarga de llamar al REST para guardar el deviceId del usuario.
         *
         * @param restClient       Cliente con el que se hace la llamada rest
         * @param deviceIdRequest  Datos del deviceId
         */
        public void setDeviceId(RetroClient restClient, DeviceIdRequest deviceIdRequest) {
            restClient.getRestService().setDeviceId(deviceIdRequest, new Callback<SimpleResponse>() {
                @Override
                public void success(SimpleResponse deviceIdResponse, Response response) {
                    // Guarda el código de la respuesta y notifica al servicio
                    if (target != null && deviceIdResponse != null) {
                        target.setCode(deviceIdResponse.getCode());
                        target.AccessFinish();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Cuando la llamada falla se notifica con el código "KO"
                    if (target != null) {
                        target.setCode("KO");
                        target.AccessFinish();
                    }
                }
            });
        }
    }

}
