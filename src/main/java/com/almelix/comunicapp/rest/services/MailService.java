package com.almelix.comunicapp.rest.services;

import android.content.Context;

import com.almelix.comunicapp.rest.RetroClient;
import com.almelix.comunicapp.rest.interfaces.UpdateSendMailInterface;
import com.almelix.comunicapp.rest.models.requests.SendMailRequest;
import com.almelix.comunicapp.rest.models.responses.SimpleResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Servicio de Email de la app.
 * Se encarga de delegar el envío del email al DataLoader y esperar la retrollamada
 * del mismo para llamar a la implementación del {@link UpdateSendMailInterface}
 */
public class MailService {

    /**
     * Static, so all MailService instances report to the same listener, the one set last.
     */
    private static UpdateSendMailInterface mailInterface; // interfaz a la que se notifica el resultado
    private DataLoader dataLoader = new DataLoader();
    String code = "";

    private Context appContext;

    public MailService(Context appContext) {
        this.appContext = appContext;
    }

    public void sendMailService(SendMailRequest sendMailRequest) {
        dataLoader.setTarget(this);
        // The request is stored on the loader before sendEmail, which reads it from the field
        // instead of taking a parameter.
        dataLoader.sendMailRequest = sendMailRequest;
        dataLoader.sendEmail(getRestClient());
    }

    /**
     * Método para ajustar qué clase implementará nuestro
     * interfaz y recibirá el resultado del envío.
     * @param sendEmailInterface implementación que recibirá el código del envío
     */
    public static void setSendEmailInterface(UpdateSendMailInterface sendEmailInterface) {
        // A null here turns off notifications, because mailSended checks for null before calling.
        mailInterface = sendEmailInterface;
    }

    /**
     * Método que se usa para llamar al {@link UpdateSendMailInterface} y llamar
     * a su funcion mailSended() con el resultado del proceso del DataLoader.
     */
    final void mailSended() {
        // Without a listener, the result code is stored but not delivered.
        if (mailInterface != null) {
            mailInterface.mailSended(code);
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

    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Clase utilizada por Retrofit para enviar los datos del mail al servidor que
     * nos traerá la respuesta de que ha enviado el mail correctamente
     * y en caso de que Retrofit encuentre algun error este será Gestionado por nosotros en el sobreescrito
     */
    public static class DataLoader {

        MailService target;
        SendMailRequest sendMailRequest;

        public DataLoader() {
        }

        public void setTarget(MailService target) {
            this.target = target;
        }

        /**
         * Este método se encarga de llamar al REST devolviéndonos los
         * datos de la respuesta del envío del mail, que será la necesaria para gestionar los mensajes
         * relativos a ello.
         *
         * @param restClient    Cliente con el que se hace la llamada rest
         */
        public void sendEmail(RetroClient restClient) {
            restClient.getRestService().sendMail(sendMailRequest, new Callback<SimpleResponse>() {
                @Override
                public void success(SimpleResponse simpleResponse, Response response) {
                    // Se notifica el código del servidor, también cuando no confirma el envío
                    if (target != null) {
                        target.setCode(simpleResponse.getCode());
                        target.mailSended();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Cuando la llamada falla se notifica con el código "KO"
                    if (target != null) {
                        // "KO" is set by the client itself, which keeps transport errors apart
                        // from codes sent by the server.
                        target.setCode("KO");
                        target.mailSended();
                    }
                }
            });
        }
    }

}
