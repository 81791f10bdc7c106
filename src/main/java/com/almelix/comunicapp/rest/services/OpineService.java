package com.almelix.comunicapp.rest.services;

import android.content.Context;

import com.almelix.comunicapp.rest.RetroClient;
import com.almelix.comunicapp.rest.interfaces.UpdateOpineInterface;
import com.almelix.comunicapp.rest.models.requests.VoteRequest;
import com.almelix.comunicapp.rest.models.responses.SimpleResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * This service sends a user's vote and opinion, and reports only the result code to the registered
 * UpdateOpineInterface.
 */
public class OpineService {

    /**
     * Static, so every OpineService instance notifies the same listener, the one registered last.
     */
    private static UpdateOpineInterface updateOpineInterface; // interfaz a la que se notifica el resultado
    private DataLoader dataLoader = new DataLoader();
    /**
     * Starts empty. It holds the server code or "KO" from the latest addVote callback.
     */
    String code = "";
    private Context appContext;

    public OpineService(Context appContext) {
        this.appContext = appContext;
    }

    public static void setUpdateInterface(UpdateOpineInterface updateOpineInterface) {
        // Passing null stops notifications, because OpineFinish checks for null before calling.
        OpineService.updateOpineInterface = updateOpineInterface;
    }
    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Método para enviar la opinión y votación del usuario.
     * @param voteRequest toma el voteRequest y lo pasa al RetroClient el cual enviará los datos de este al
     * servidor.
     * Cuando reciba retrollamada el DataLoader este llamará al {@link #OpineFinish()}
     * el cual llamará al updateOpine() del interfaz
     */
    public void addVoteService(VoteRequest voteRequest) {
        // The target must be set before addVote, because the asynchronous callbacks read it when
        // they run.
        dataLoader.setTarget(this);
        dataLoader.addVote(getRestClient(), voteRequest);
    }

    /**
     * Método que se usa para llamar al {@link UpdateOpineInterface} y llamar
     * a su funcion updateOpine con el resultado del proceso del DataLoader.
     */
    final void OpineFinish() {
        // Without a listener, the code is stored but the result is dropped.
        if (updateOpineInterface != null) {
            updateOpineInterface.updateOpine(code);
        }
    }

    /**
     * Método privado que se encarga de obtener el cliente REST
     * {@link RetroClient}
     *
     * @return instancia de RetroClient para el contexto de la app.
     */
    private RetroClient getRestClient(){
        return RetroClient.getInstance(appContext);
    }

    /**
     * Clase utilizada por Retrofit para enviar la opinión y votación del usuario que
     * nos traerá la respuesta de que ha insertado dicho voto correctamente
     * y en caso de que Retrofit encuentre algun error este será Gestionado por nosotros en el sobreescrito
     */
    public static class DataLoader {
        /**
         * The callbacks skip all work while this is null.
         */
        OpineService target;

        public DataLoader() {
        }

        public void setTarget(OpineService target) {
            this.target = target;
        }
        /**
         * Este método se encarga de llamar al REST devolviéndonos la
         * respuesta del envío del voto.
         *
         * @param restClient    Cliente con el que se hace la llamada rest
         * @param voteRequest   Datos del voto
         */
        public void addVote(RetroClient restClient, VoteRequest voteRequest) {
            restClient.getRestService().addVote(voteRequest, new Callback<SimpleResponse>() {
                @Override
                public void success(SimpleResponse simpleResponse, Response response) {
                    // Guarda el código de la respuesta y notifica al servicio
                    if (target != null) {
                        // The code must be stored before OpineFinish, which reads the field rather
                        // than taking an argument.
                        target.setCode(simpleResponse.getCode());
                        target.OpineFinish();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Cuando la llamada falla se notifica con el código "KO"
                    if (target != null) {
                        // "KO" marks a call that failed before any server code arrived.
                        target.setCode("KO");
                        target.OpineFinish();
                    }
                }
            });
        }
    }

}
