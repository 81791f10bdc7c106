/*
 * Holds the parsed body of one sync answer: JsonConverter fills each field from the JSON key of
 * the same name, and the getters hand back those same objects. No field has an initializer, so a
 * key missing from the JSON leaves its field null and callers must check before use. An empty JSON
 * array gives an empty RealmList instead.
 */
package com.almelix.comunicapp.rest.models.responses;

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

import io.realm.RealmList;

/**
 * Response to a full data sync: the records changed since the app's last sync, and the server's
 * time of this answer ("yyyy-MM-dd HH:mm:ss"), which the app keeps for the next request. The
 * field names are the JSON keys.
 */
public class SyncAllDataResponse {

    /**
     * Result code of the sync, read as plain text like the code of SimpleResponse.
     */
    private String code;
    /**
     * Kept as a String, not a Date, so the converter's date format never parses it and the
     * server's text passes through unchanged for the next request.
     */
    private String dateNow;
    /**
     * Gson matches these names to JSON keys exactly, so renaming a field, even only its case,
     * makes that list come back null.
     */
    private RealmList<BusinessDirectory> businessdirectory;
    private RealmList<Location> locations;
    private RealmList<New> news;
    private RealmList<Schedule> schedules;
    private RealmList<Event> events;
    private RealmList<EventDetail> eventsdetail;
    private RealmList<MunicipalArea> municipalarea;
    /**
     * The account data arrives as a list like the other records, so the same converter path fills
     * it.
     */
    private RealmList<User> user;
    private RealmList<Survey> surveys;
    private RealmList<SurveySelected> surveysselected;
    private RealmList<Answer> answers;
    private RealmList<Company> companies;

    /**
     * Each getter returns the field itself, so a change made to a returned list is seen by every
     * later caller of this response.
     */
    public String getCode() {
        return code;
    }

    public String getDateNow() {
        return dateNow;
    }

    public RealmList<BusinessDirectory> getBusinessdirectory() {
        return businessdirectory;
    }

    public RealmList<Location> getLocations() {
        return locations;
    }

    public RealmList<New> getNews() {
        return news;
    }

    public RealmList<Schedule> getSchedules() {
        return schedules;
    }

    public RealmList<Event> getEvents() {
        return events;
    }

    public RealmList<EventDetail> getEventsdetail() {
        return eventsdetail;
    }

    public RealmList<MunicipalArea> getMunicipalarea() {
        return municipalarea;
    }

    public RealmList<User> getUser() {
        return user;
    }

    public RealmList<Survey> getSurveys() {
        return surveys;
    }

    public RealmList<SurveySelected> getSurveysselected() {
        return surveysselected;
    }

    public RealmList<Answer> getAnswers() {
        return answers;
    }

    public RealmList<Company> getCompanies() {
        return companies;
    }
}
