/*
 * Single callback that receives the outcome of a bulk sync: a raw response string, a typeWS
 * string, and twelve Realm lists, one for each model type. The implementer receives every list in
 * one call, and this contract does not say whether a list the producer left unfilled arrives empty
 * or null.
 */
package com.almelix.comunicapp.rest.interfaces;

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

public interface UpdateSyncAllData {

	/**
	 * response and typeWS are both Strings, so swapping them compiles silently; each of the twelve
	 * lists has a different element type, so the compiler catches a misplaced list, and the
	 * profiles list carries User objects.
	 */
	public void syncAll(String response, String typeWS, RealmList<New> news,
						RealmList<BusinessDirectory> businessDirectories,
						RealmList<Schedule> schedules, RealmList<Location> locations,
						RealmList<Event> events, RealmList<EventDetail> eventDetails,
						RealmList<MunicipalArea> municipalAreas, RealmList<User> profiles,
						RealmList<Survey> surveys, RealmList<SurveySelected> surveysSelected,
						RealmList<Answer> answers, RealmList<Company> companies);
}
