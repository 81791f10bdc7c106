/*
 * Pulls changed records from the server in one request and stores them on the device. syncService
 * points its DataLoader at this instance and sends the last stored sync dates, plus the user id
 * and a private date when logged in. The Retrofit callback fills the shared list fields and the
 * result code, then calls syncFinish. On success, syncFinish copies the non-empty lists into Realm
 * in a background transaction, then stores the server time as the next sync date and posts bus
 * events for changed tables. In every case the static listener, if set, then gets the code and the
 * lists.
 */
package com.almelix.comunicapp.rest.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.almelix.comunicapp.BuildConfig;
import com.almelix.comunicapp.MainActivity;
import com.almelix.comunicapp.bus.BusProvider;
import com.almelix.comunicapp.bus.models.SendToAboutUs;
import com.almelix.comunicapp.bus.models.SendToBusinessDirectory;
import com.almelix.comunicapp.bus.models.SendToEvents;
import com.almelix.comunicapp.bus.models.SendToNews;
import com.almelix.comunicapp.bus.models.SendToSurveys;
import com.almelix.comunicapp.rest.RestService;
import com.almelix.comunicapp.rest.RetroClient;
import com.almelix.comunicapp.rest.interfaces.UpdateSyncAllData;
import com.almelix.comunicapp.rest.models.objects.Answer;
import com.almelix.comunicapp.rest.models.objects.BusinessDirectory;
import com.almelix.comunicapp.rest.models.objects.Company;
import com.almelix.comunicapp.rest.models.objects.Event;
import com.almelix.comunicapp.rest.models.objects.EventDetail;
import com.almelix.comunicapp.rest.models.objects.Location;
import com.almelix.comunicapp.rest.models.objects.MunicipalArea;
import com.almelix.comunicapp.rest.models.objects.New;
import com.almelix.comunicapp.rest.models.objects.Schedule;
import com.almelix.comunicapp.rest.models.objects.Survey;
import com.almelix.comunicapp.rest.models.objects.SurveySelected;
import com.almelix.comunicapp.rest.models.objects.User;
import com.almelix.comunicapp.rest.models.requests.SyncAllDataRequest;
import com.almelix.comunicapp.rest.models.responses.SyncAllDataResponse;
import com.almelix.comunicapp.utils.HelpersAccess;
import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.securepreferences.SecurePreferences;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * One instance holds the results of one sync: the callback in DataLoader writes the fields below
 * and syncFinish reads them, so they stay at their defaults until a response or failure arrives.
 */
public class SyncService {
    private SharedPreferences sharedPreferences;

    /**
     * Result of the last sync: "" before any callback, the server's code after a response, or "KO"
     * for a null response or a network failure.
     */
    String code = "";
    /**
     * Server time with separators removed; set only on "SYNC_ALL_OK" and later saved as the date
     * for the next request.
     */
    String dateNow = "";
    private static boolean twitterAlreadyChecked = false;

    /**
     * These lists are replaced only when the server answers "SYNC_ALL_OK"; otherwise they keep
     * their earlier values, which are null on a fresh instance.
     */
    RealmList<BusinessDirectory> businessDirectory;
    RealmList<Location> locations;
    RealmList<New> news;
    RealmList<Schedule> schedules;
    RealmList<Event> events;
    RealmList<EventDetail> eventsDetail;
    RealmList<MunicipalArea> municipalArea;
    RealmList<User> user;
    RealmList<Survey> surveys;
    RealmList<SurveySelected> surveysSelected;
    RealmList<Answer> answers;
    RealmList<Company> companies;

    private DataLoader dataLoader = new DataLoader();
    /**
     * Static, so one listener serves every instance; each call to setSyncAllData replaces the one
     * before.
     */
    private static UpdateSyncAllData syncInterface;

    Context appContext;

    /**
     * Static nested loader that reaches the service only through target, which must be set before
     * syncAllData reads target.appContext.
     */
    public static class DataLoader {
        SyncService target;
        public void setTarget(SyncService target) {
            this.target = target;
        }
        /**
         * Builds the request from stored dates and sends it; the answer comes back asynchronously
         * through the callback, which always ends in target.syncFinish when target is set.
         */
        public void syncAllData(RetroClient retroClient) {
            final RestService restService = retroClient.getRestService();
            SharedPreferences sharedPreferences = new SecurePreferences(target.appContext);
            // Until a sync has saved a date, this default is sent, so the first request uses
            // "20100101000000".
            String dateApp = sharedPreferences.getString("dateApp", "20100101000000");
            String dateAppPriv = "";
            int idUser = 0;
            // Guests send an empty private date and user id 0; only logged-in users send the
            // stored private date and their real id.
            if (MainActivity.isLogin){
                dateAppPriv = sharedPreferences.getString("dateAppPriv", "20100101000000");
                idUser = HelpersAccess.getInstance().retrieveUserData(target.appContext).getUserId();
            }
            restService.syncAllData(
                    new SyncAllDataRequest(
                            BuildConfig.COMPANY,
                            dateApp,
                            idUser,
                            BuildConfig.COMPANY,
                            dateAppPriv
                    ), new Callback<SyncAllDataResponse>() {
                @Override
                public void success(SyncAllDataResponse dataResponse, Response response) {
                    // A null target drops the answer silently, so neither the fields nor
                    // syncFinish are touched.
                    if (target != null) {
                        if (dataResponse != null) {
                            // The lists and date are taken only on this exact code; any other code
                            // still reaches syncFinish below but skips the database write.
                            if (dataResponse.getCode().equals("SYNC_ALL_OK")) {
                                target.businessDirectory = dataResponse.getBusinessdirectory();
                                target.locations = dataResponse.getLocations();
                                target.news = dataResponse.getNews();
                                target.schedules = dataResponse.getSchedules();
                                target.events = dataResponse.getEvents();
                                target.eventsDetail = dataResponse.getEventsdetail();
                                target.municipalArea = dataResponse.getMunicipalarea();
                                target.user = dataResponse.getUser();
                                target.surveys = dataResponse.getSurveys();
                                target.surveysSelected = dataResponse.getSurveysselected();
                                target.answers = dataResponse.getAnswers();
                                target.companies = dataResponse.getCompanies();

                                String date = dataResponse.getDateNow();
                                // Strips every colon, hyphen and space, so a value shaped like
                                // "1-2 3:4" becomes "1234".
                                date = date.replaceAll(":", "").replaceAll("-", "").replaceAll(" ", "");
                                target.dateNow = date;
                            }
                            // Set after the lists so syncFinish sees the server's own code, which
                            // may be something other than "SYNC_ALL_OK".
                            target.code = dataResponse.getCode();
                        } else {
                            target.code = "KO";
                        }
                        target.syncFinish();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    if (target != null) {
                        // A transport failure is reported the same way as a null response, with
                        // code "KO".
                        target.code = "KO";
                        target.syncFinish();
                    }
                }
            });
        }
    }

    public SyncService(Context appContext) {
        this.appContext = appContext;
    }

    public void syncService() {
        // Must come before syncAllData, which reads appContext through the target.
        dataLoader.setTarget(this);
        dataLoader.syncAllData(getRestClient());
    }

    public static void setSyncAllData(UpdateSyncAllData uSyncAllData){
        syncInterface = uSyncAllData;
    }

    /**
     * Runs once per callback; the database work is started only for "SYNC_ALL_OK", while the
     * listener call at the end runs for every code.
     */
    final void syncFinish() {
        Log.v("onPerformSync()", "Sync Saving data...");
        //Al recivir los datos se guardan los datos en los objetos que se van a obtener
        if(code.equals("SYNC_ALL_OK")){
            // The Realm write runs off the calling thread; its result list goes to onSuccess, and
            // any thrown exception goes to onError.
            Tasks.executeInBackground(appContext, new BackgroundWork<ArrayList<String>>() {
                @Override
                public ArrayList<String> doInBackground() throws Exception {
                    Realm realm = null;
                    // The list is filled with 14 blanks so that each later add at an index from 1
                    // to 13 is in range. Every add here inserts rather than replaces: after adding
                    // dateNow at 0 the list has 15 items, and each table name adds one more. Only
                    // index 0 keeps a fixed meaning; onSuccess finds names by value, not position.
                    ArrayList<String> dateTables = new ArrayList<String>();
                    for(int i=0; i<14; i++){
                        dateTables.add(i, "");
                    }
                    dateTables.add(0, dateNow);
                    try {
                        realm = Realm.getInstance(appContext);
                        // Every table is written in one transaction. If any copy throws, the
                        // transaction is cancelled and the exception goes on to onError, so
                        // nothing is kept and the date is not stored: the next sync asks again.
                        realm.beginTransaction();
                        if (news != null){
                            if(news.size() > 0){
                                // copyToRealmOrUpdate adds new objects and overwrites ones whose
                                // primary key already exists, so repeated syncs do not duplicate
                                // rows.
                                realm.copyToRealmOrUpdate(news);
                                dateTables.add(1, "News");
                            }
                        }
                        if (businessDirectory != null){
                            if(businessDirectory.size() > 0){
                                realm.copyToRealmOrUpdate(businessDirectory);
                                // One name is inserted per directory row, so a list with three
                                // rows adds three entries and onSuccess posts three events.
                                for (int i = 0; i < businessDirectory.size(); i++ ){
                                    if(businessDirectory.get(i).getBusinessDirectoryCategoryDescription().equals("Informacion App")){
                                        dateTables.add(2, "AboutUs");
                                    } else {
                                        dateTables.add(3, "BusinessDirectory");
                                    }
                                }
                            }
                        }
                        if (schedules != null){
                            if(schedules.size() > 0){
                                realm.copyToRealmOrUpdate(schedules);
                                dateTables.add(4, "Schedules");
                            }
                        }
                        if (locations != null){
                            if(locations.size() > 0){
                                realm.copyToRealmOrUpdate(locations);
                                dateTables.add(5, "Locations");
                            }
                        }
                        if (events != null){
                            if(events.size() > 0){
                                realm.copyToRealmOrUpdate(events);
                                dateTables.add(6, "Events");
                            }
                        }
                        if (eventsDetail != null){
                            if(eventsDetail.size() > 0){
                                realm.copyToRealmOrUpdate(eventsDetail);
                                dateTables.add(7, "EventsDetail");
                            }
                        }
                        if (municipalArea != null){
                            if(municipalArea.size() > 0){
                                realm.copyToRealmOrUpdate(municipalArea);
                                dateTables.add(8, "MunicipalArea");
                            }
                        }
                        if (user != null){
                            if(user.size() > 0){

                            }
                        }
                        if (surveys != null){
                            if(surveys.size() > 0){
                                realm.copyToRealmOrUpdate(surveys);
                                dateTables.add(10, "Surveys");
                            }
                        }
                        if (surveysSelected != null){
                            if(surveysSelected.size() > 0){
                                realm.copyToRealmOrUpdate(surveysSelected);
                                dateTables.add(11, "SurveysSelected");
                            }
                        }
                        if (answers != null){
                            if(answers.size() > 0){
                                realm.copyToRealmOrUpdate(answers);
                                dateTables.add(12, "Answers");
                            }
                        }
                        if (companies != null){
                            if(companies.size() > 0){
                                realm.copyToRealmOrUpdate(companies);
                                dateTables.add(13, "Companies");
                            }
                        }

                        realm.commitTransaction();
                    } catch (Exception e) {
                        Log.e("SyncService", "Error");
                        if (realm != null) {
                            realm.cancelTransaction();
                        }
                        // Rethrown after the rollback so the task reports failure and onSuccess
                        // never stores the new date.
                        throw e;
                    } finally {
                        if (realm != null) {
                            // Runs on success and failure alike, so the instance opened on this
                            // background thread is always released there.
                            realm.close();
                        }
                    }
                    return dateTables;
                }
            }, new Completion<ArrayList<String>>() {
                @Override
                public void onSuccess(Context context, ArrayList<String> dateTables) {
                    BusProvider.getInstance().register(this);

                    // Each entry is visited in order; index 0 is the date and every other entry is
                    // a table name or a blank.
                    for(int i = 0; i<dateTables.size(); i++) {
                        if (i == 0) {
                            SecurePreferences preferences = new SecurePreferences(context);
                            // Saving the date here, after the commit succeeded, makes the next
                            // syncAllData request only what changed since this sync.
                            preferences.edit().putString("dateApp", dateTables.get(0)).apply();
                            if (MainActivity.isLogin) {
                                // The private date advances only while logged in, matching
                                // syncAllData, which reads it only then.
                                preferences.edit().putString("dateAppPriv", dateTables.get(0)).apply();
                            }
                        } else {
                            // Blank entries match no case and are skipped, as are tables whose
                            // cases post nothing.
                            switch (dateTables.get(i)) {
                                case "News":

                                    BusProvider.getInstance().post(new SendToNews(2));

                                    break;
                                case "AboutUs":

                                    BusProvider.getInstance().post(new SendToAboutUs(1));

                                    break;
                                case "BusinessDirectory":

                                    BusProvider.getInstance().post(new SendToBusinessDirectory(2));

                                    break;
                                case "Schedules":

                                    break;
                                case "Locations":

                                    break;
                                case "Events":

                                    BusProvider.getInstance().post(new SendToEvents(3));

                                    break;
                                case "EventsDetail":

                                    break;
                                case "MunicipalArea":

                                    break;
                                case "Surveys":

                                    BusProvider.getInstance().post(new SendToSurveys(4));

                                    break;
                                case "SurveysSelected":

                                    break;
                                case "Answers":

                                    break;
                                case "Companies":

                                    break;
                            }
                        }
                    }
                }

                @Override
                public void onError(Context context, Exception e) {}
            });
        }

        // Called as soon as the background work is handed off, without waiting for it, so the
        // listener may get the lists before the Realm commit ends; on a "KO" it gets the previous
        // or null lists.
        if (syncInterface != null) {
            syncInterface.syncAll(code, dateNow, news, businessDirectory, schedules,
                    locations, events, eventsDetail, municipalArea, user, surveys,
                    surveysSelected, answers, companies);
        }
    }

    private RetroClient getRestClient() {
        return RetroClient.getInstance(appContext);
    }

    /**
     * Lets callers check the outcome after syncFinish, as one of "", "SYNC_ALL_OK", another server
     * code, or "KO".
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code){
        this.code = code;
    }
}
