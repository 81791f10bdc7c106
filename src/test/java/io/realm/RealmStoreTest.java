/*
 * Stores the app's Realm models and reads them back with filters, sorting and lookups by id, then
 * checks that copying an object whose id already exists updates that row. The plain Application in
 * Config keeps the app's own application class out of the run. A default Realm is opened before
 * each test and closed after it. Dates come from the at helper, so ranges and sorts can be checked
 * by hand.
 */
package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import com.almelix.comunicapp.rest.models.objects.Answer;
import com.almelix.comunicapp.rest.models.objects.BusinessDirectory;
import com.almelix.comunicapp.rest.models.objects.Event;
import com.almelix.comunicapp.rest.models.objects.EventDetail;
import com.almelix.comunicapp.rest.models.objects.New;
import com.almelix.comunicapp.rest.models.objects.Survey;
import com.almelix.comunicapp.rest.models.objects.SurveySelected;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmStoreTest {

    private Context context;
    private Realm realm;

    @Before
    public void open() {
        context = RuntimeEnvironment.getApplication();
        // The default Realm for the context, closed in close after each test.
        realm = Realm.getInstance(context);
    }

    @After
    public void close() {
        realm.close();
    }

    @Test
    public void readsBackWithTheAppsQueries() {
        realm.beginTransaction();
        // News 2 is marked deleted and is filtered out; sorting newsId descending gives 3 then 1.
        realm.copyToRealmOrUpdate(Arrays.asList(news(1, "Uno", 0), news(3, "Tres", 0), news(2, "Dos", 1)));
        realm.copyToRealmOrUpdate(Arrays.asList(new Event(10, "Feria", "", "", 0), new Event(11, "Mercado", "", "", 0)));
        // Details on day 5 at 18:00 and 9:00 and on day 6; 103 is on day 5 at 12:00 but marked
        // deleted.
        realm.copyToRealmOrUpdate(Arrays.asList(detail(100, 10, "Tarde", at(5, 18)), detail(101, 11, "Manana", at(5, 9)),
                detail(102, 10, "Otro dia", at(6, 9)), new EventDetail(103, 10, "Borrado", "", at(5, 12), "", 0.0, 0.0, "", "", 1)));
        realm.copyToRealmOrUpdate(new Survey(7, "", "Pregunta", "", 0L, "", 0, "", 0));
        realm.copyToRealmOrUpdate(Arrays.asList(answer(70, 7, "Si"), answer(71, 7, "No"), answer(80, 8, "Otra")));
        realm.copyToRealmOrUpdate(Arrays.asList(business(1, "Tienda", "Comercio"), business(2, "Ayuntamiento", "Informacion App")));
        realm.commitTransaction();

        List<New> news = realm.where(New.class).notEqualTo("newsDeleted", 1).findAllSorted("newsId", false);
        assertEquals(2, news.size());
        assertEquals("Tres", news.get(0).getNewsTitle());
        assertEquals("Uno", news.get(1).getNewsTitle());

        List<EventDetail> day = realm.where(EventDetail.class)
                .greaterThanOrEqualTo("eventsDetailDateEvent", at(5, 0))
                .lessThanOrEqualTo("eventsDetailDateEvent", at(5, 23))
                .notEqualTo("eventsDetailDeleted", 1)
                .findAllSorted("eventsDetailDateEvent", true);
        assertEquals(2, day.size());
        assertEquals("Manana", day.get(0).getEventsDetailTitle());
        assertEquals(at(5, 18), day.get(1).getEventsDetailDateEvent());
        // The 18:00 detail belongs to event 10.
        Event parent = realm.where(Event.class).equalTo("eventsId", day.get(1).getEventsDetailIdEvent()).findFirst();
        assertEquals("Feria", parent.getEventsTitle());

        // Only survey 7's answers, read back in the order they were stored; answer 80 belongs to
        // survey 8.
        List<Answer> answers = realm.where(Answer.class).equalTo("answerSurveyId", 7).findAll();
        assertEquals(Arrays.asList("Si", "No"), Arrays.asList(answers.get(0).getAnswerText(), answers.get(1).getAnswerText()));
        assertEquals("Pregunta", realm.where(Survey.class).equalTo("surveyId", 7).findFirst().getSurveyQuestionText());

        BusinessDirectory info = realm.where(BusinessDirectory.class)
                .equalTo("businessDirectoryCategoryDescription", "Informacion App").findFirst();
        assertEquals("Ayuntamiento", info.getBusinessDirectoryName());
        // equalTo on a string matches case-sensitively here, so the lower-case category finds
        // nothing.
        assertNull(realm.where(BusinessDirectory.class)
                .equalTo("businessDirectoryCategoryDescription", "informacion app").findFirst());
    }

    @Test
    public void copyingTheSameIdAgainUpdatesTheRow() {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(news(1, "Antes", 0));
        realm.copyToRealmOrUpdate(new SurveySelected(7, 70, "bien"));
        realm.commitTransaction();
        // A managed object: after the update below it reads the new title without a new query.
        New stored = realm.where(New.class).findFirst();

        realm.beginTransaction();
        realm.copyToRealmOrUpdate(news(1, "Despues", 0));
        // A null comment reads back as an empty text.
        realm.copyToRealmOrUpdate(new SurveySelected(7, 71, null));
        realm.commitTransaction();

        assertEquals(1, realm.where(New.class).findAll().size());
        assertEquals("Despues", stored.getNewsTitle());
        SurveySelected selected = realm.where(SurveySelected.class).findFirst();
        assertEquals(71, selected.getSurveySelectedAnswerSelected());
        assertEquals("", selected.getSurveySelectedAnswerComment());

        // The vote as OpineFragment stores it: a managed survey changed and copied in place.
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(new Survey(7, "", "", "", 0L, "", 0, "", 0));
        Survey survey = realm.where(Survey.class).equalTo("surveyId", 7).findFirst();
        survey.setSurveyAnswerSelected(71);
        // Copying a managed object returns that same object, so the change made through its setter
        // is what gets stored.
        assertSame(survey, realm.copyToRealmOrUpdate(survey));
        realm.commitTransaction();
        assertEquals(71, realm.where(Survey.class).findAll().get(0).getSurveyAnswerSelected());
    }

    private static Date at(int day, int hour) {
        // Month 2 is March, as Calendar months are zero-based; minutes are 0.
        return new GregorianCalendar(2016, 2, day, hour, 0).getTime();
    }

    private static New news(int id, String title, int deleted) {
        // The last argument is the deleted flag that the news filter checks.
        return new New(id, title, "", "", "", "", deleted);
    }

    private static EventDetail detail(int id, int eventId, String title, Date date) {
        return new EventDetail(id, eventId, title, "", date, "", 0.0, 0.0, "", "", 0);
    }

    private static Answer answer(int id, int surveyId, String text) {
        Answer answer = new Answer();
        answer.setAnswerId(id);
        answer.setAnswerSurveyId(surveyId);
        answer.setAnswerText(text);
        return answer;
    }

    private static BusinessDirectory business(int id, String name, String category) {
        BusinessDirectory business = new BusinessDirectory();
        business.setBusinessDirectoryId(id);
        business.setBusinessDirectoryName(name);
        business.setBusinessDirectoryCategoryDescription(category);
        return business;
    }
}
