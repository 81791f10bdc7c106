/*
 * Robolectric tests open the business directory and events screens from the main activity's
 * drawer. They check row texts, calendar dots, dialogs, the intents the screens start, map markers
 * and the mails the test server records. Each test starts the app through TestApp. Some then write
 * rows into MainActivity.realm inside a transaction and post a bus message so the shown screen
 * reloads. Detail activities are built from the intents the lists record, because Robolectric only
 * records them. idle() advances the main looper so reloads and dialogs finish before each
 * assertion. The tall window lets the lists lay out more rows as children, and those children are
 * all that texts() can read.
 */
package com.almelix.comunicapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.almelix.aemoda.R;
import com.almelix.comunicapp.bus.BusProvider;
import com.almelix.comunicapp.bus.models.SendToBusinessDirectory;
import com.almelix.comunicapp.bus.models.SendToEvents;
import com.almelix.comunicapp.rest.models.objects.BusinessDirectory;
import com.almelix.comunicapp.rest.models.objects.EventDetail;
import com.almelix.comunicapp.stubs.webservice.WebServiceStandIn;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Business directory (list, detail info and contact) and events (calendar, a day, detail, related). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DirectoryAndEventsTest {

    /** As in a new process: no REST singleton holding an earlier test's application, whose Realm the sync would fill. */
    @Test
    public void directoryListOpensDetailWithInfoAndContactTabs() throws Exception {
        MainActivity main = TestApp.startMain();
        // Realm writes need a transaction, so the café's web address is set between begin and
        // commit before the screen opens; the web button checked further on must carry this value.
        BusinessDirectory cafe = MainActivity.realm.where(BusinessDirectory.class).equalTo("businessDirectoryId", 3).findFirst();
        MainActivity.realm.beginTransaction();
        cafe.setBusinessDirectoryUrl("http://cafe.example/carta");
        MainActivity.realm.commitTransaction();
        // Entry 3 of the drawer is the directory; MainScreensTest maps it to the
        // "BusinessDirectory" tag.
        TestApp.openDrawerEntry(main, 3);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.business_directory_content);
        assertEquals(asList("Café Central", "Librería La Plaza"), texts(list, R.id.business_directory_item_name));

        // Child 0 is the café's row. The tap only records an intent, so the detail is built from
        // it by hand.
        list.getChildAt(0).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BusinessDirectoryDetailActivity.class.getName(), started.getComponent().getClassName());
        BusinessDirectoryDetailActivity detail = Robolectric.buildActivity(BusinessDirectoryDetailActivity.class, started).setup().get();
        idle();
        assertEquals("Café Central", detail.toolbar.getTitle());
        assertEquals("Desayunos, meriendas y tapas en la calle Nueva.", text(detail, R.id.business_directory_detail_info_description));
        assertEquals("Todos los días 8:00-23:00", text(detail, R.id.business_directory_detail_info_schedule));

        detail.findViewById(R.id.business_directory_detail_contact_phone).performClick();
        // The phone button first asks for confirmation; only the positive button starts the
        // ACTION_CALL intent with the business's number.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:957000003", call.getDataString());

        WebServiceStandIn server = TestApp.server();
        // Counting the mails already received makes index sent the new one, whatever the sync or
        // earlier steps posted.
        int sent = server.mails().size();
        detail.findViewById(R.id.business_directory_detail_contact_mail).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        int buttonColor = detail.getResources().getColor(R.color.color_primary_dark);
        assertEquals(buttonColor, dialog.getActionButton(DialogAction.POSITIVE).getCurrentTextColor());
        assertEquals(buttonColor, dialog.getActionButton(DialogAction.NEGATIVE).getCurrentTextColor());
        ((EditText) dialog.findViewById(R.id.dialog_txt_message)).setText("¿Abren el domingo?");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The mail is sent off the main thread, so waitUntil polls until the server has one more.
        assertTrue(TestApp.waitUntil(() -> server.mails().size() > sent));
        assertEquals("cafe@central.example", server.mails().get(sent).get("to").getAsString());
        assertEquals("¿Abren el domingo?", server.mails().get(sent).get("body").getAsString());

        // The web button opens the in-app WebViewActivity with the address written above, not an
        // external browser.
        detail.findViewById(R.id.business_directory_detail_contact_web).performClick();
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://cafe.example/carta", web.getStringExtra("url"));

        // The detail's contact tab puts the business's position on its map; the marker added most
        // recently is read.
        MarkerOptions marker = lastMarker(detail, R.id.business_directory_detail_contact_map);
        assertEquals(37.8843, marker.getPosition().latitude, 1e-9);
        assertEquals(-4.7801, marker.getPosition().longitude, 1e-9);
    }

    @Test
    public void directoryReloadLeavesOutDeletedRows() throws Exception {
        MainActivity main = TestApp.startMain();
        TestApp.openDrawerEntry(main, 3);
        MainActivity.realm.beginTransaction();
        // Row 20 has the deleted flag set and row 21 does not; both carry a category so they are
        // complete directory rows.
        MainActivity.realm.copyToRealmOrUpdate(business(20, "Bar Cerrado", 1));
        MainActivity.realm.copyToRealmOrUpdate(business(21, "Zapatería Nueva", 0));
        MainActivity.realm.commitTransaction();
        // The bus message makes the open directory screen reload from Realm. The result keeps the
        // two synced names and adds only the undeleted row.
        BusProvider.getInstance().post(new SendToBusinessDirectory(2));
        idle();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.business_directory_content);
        assertEquals(asList("Café Central", "Librería La Plaza", "Zapatería Nueva"), texts(list, R.id.business_directory_item_name));
    }

    @Test
    public void eventsCalendarDayDetailAndRelatedEvents() throws Exception {
        MainActivity main = TestApp.startMain();
        // Entry 4 opens events; the calendar is child 0 of the same RecyclerView, and the event
        // rows follow it.
        TestApp.openDrawerEntry(main, 4);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.events_content);
        MaterialCalendarView calendar = (MaterialCalendarView) list.getChildAt(0);
        assertEquals(asList("Inauguración"), texts(list, R.id.events_item_title));
        // Today and the next three days: every day carries a dot except day +2, which has no
        // events in the synced data.
        for (int d = 0; d <= 3; d++) assertEquals("day +" + d, d != 2, marked(calendar, day(d)));

        // Picking day +3 replaces the rows with that day's events, in time order: 19:30 then
        // 21:00.
        pick(calendar, day(3));
        assertEquals(asList("19:30", "21:00"), texts(list, R.id.events_item_time));
        assertEquals(asList("Desfile de moda", "Concierto de la banda"), texts(list, R.id.events_item_title));

        // Child 1 is the first event row after the calendar. It carries eventDetailId 3, the 19:30
        // event.
        list.getChildAt(1).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(3, started.getIntExtra("eventDetailId", 0));
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, started).setup().get();
        idle();
        RecyclerView rows = detail.mRecyclerView;
        // The header shows the opened event, and the related rows list the other events that are
        // not this one.
        assertEquals(asList("Desfile de moda", "Inauguración", "Taller infantil"), texts(rows, R.id.event_detail_header_title, R.id.event_detail_related_title));
        assertEquals(37.8843, lastMarker(detail, R.id.event_detail_map_fragment).getPosition().latitude, 1e-9);
        // The map starts hidden; each fab tap swaps which of map and image is visible.
        assertEquals(View.GONE, detail.map.getVisibility());
        detail.fab.performClick();
        assertEquals(View.VISIBLE, detail.map.getVisibility());
        assertEquals(View.GONE, detail.image.getVisibility());
        detail.fab.performClick();
        assertEquals(View.VISIBLE, detail.image.getVisibility());

        // Child 3 is the Inauguración row. Tapping it reloads the same activity around that event,
        // so the header, the related rows and the map marker all change.
        rows.getChildAt(3).performClick();
        idle();
        assertEquals(asList("Inauguración", "Taller infantil", "Desfile de moda"), texts(rows, R.id.event_detail_header_title, R.id.event_detail_related_title));
        assertEquals(37.8847, lastMarker(detail, R.id.event_detail_map_fragment).getPosition().latitude, 1e-9);
    }

    @Test
    public void eventsOfADayFromItsFirstToItsLastMinuteInTimeOrder() throws Exception {
        MainActivity main = TestApp.startMain();
        TestApp.openDrawerEntry(main, 4);
        MainActivity.realm.beginTransaction();
        // Example for day +2: 108 at 00:00, 103 at 00:01, 106 at 09:30 and 101 at 23:59 count,
        // while 105 at 12:00 is deleted. 102 falls on day +1 at 23:59 and 104 on day +3 at 00:00,
        // so both sit just outside the day. 107 is day +5's only event and is deleted.
        MainActivity.realm.copyToRealmOrUpdate(asList(
                event(101, 1, at(2, 23, 59), 0), event(102, 1, at(1, 23, 59), 0), event(103, 2, at(2, 0, 1), 0),
                event(104, 2, at(3, 0, 0), 0), event(105, 1, at(2, 12, 0), 1), event(106, 2, at(2, 9, 30), 0),
                event(107, 1, at(5, 10, 0), 1), event(108, 2, at(2, 0, 0), 0)));
        MainActivity.realm.commitTransaction();
        BusProvider.getInstance().post(new SendToEvents(3));
        idle();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.events_content);
        MaterialCalendarView calendar = (MaterialCalendarView) list.getChildAt(0);
        assertTrue(marked(calendar, day(2)));
        assertFalse("a day with only a deleted event", marked(calendar, day(5)));
        pick(calendar, day(2));
        // Events of both parents 1 and 2 are listed, sorted by time rather than by id.
        assertEquals(asList("00:00", "00:01", "09:30", "23:59"), texts(list, R.id.events_item_time));
    }

    @Test
    public void relatedEventsLeaveOutDeletedOnesAndOtherParents() throws Exception {
        TestApp.startMain();
        MainActivity.realm.beginTransaction();
        // Event 110 is a deleted event under parent 2. The detail of event 4 must not list it.
        MainActivity.realm.copyToRealmOrUpdate(event(110, 2, at(4, 20, 0), 1));
        MainActivity.realm.commitTransaction();
        Intent intent = new Intent().putExtra("eventDetailId", 4);
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        idle();
        // event_detail_text is read as well, so the "no related events" message row is caught when
        // it is the last row.
        List<String> texts = texts(detail.mRecyclerView, R.id.event_detail_header_title, R.id.event_detail_related_title, R.id.event_detail_text);
        assertEquals("Concierto de la banda", texts.get(0));
        assertEquals(detail.getString(R.string.event_detail_no_related_events), texts.get(texts.size() - 1));
    }

    /** A detail opened with no main screen holding the Realm, as when it is restored on its own. */
    @Test
    public void eventDetailAndItsRelatedEventsWithoutTheMainScreen() throws Exception {
        // Here the sync runs in its own activity, which the test then destroys. The detail must
        // read the stored events without a live main screen.
        TestApp.newProcess();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(TestApp.waitUntil(() -> MainActivity.realm.where(EventDetail.class).findFirst() != null));
        main.pause().stop().destroy();
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class,
                new Intent().putExtra("eventDetailId", 3)).setup().get();
        assertEquals(asList("Desfile de moda", "Inauguración", "Taller infantil"),
                texts(detail.mRecyclerView, R.id.event_detail_header_title, R.id.event_detail_related_title));
    }

    // --- helpers -------------------------------------------------------------------------------

    private static void idle() {
        // Runs every task due within the next 500 ms of looper time, including delayed posts,
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of the given ids in the list's rows, row by row. */
    private static List<String> texts(RecyclerView list, int... ids) {
        // Idles first so any pending adapter update and layout pass is done before the children
        // are read.
        idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : ids) {
                View v = list.getChildAt(i).findViewById(id);
                // Ids absent from a row are skipped, so each row type adds only the ids it has.
                // For example, the header adds its title and the related rows add theirs.
                if (v instanceof TextView) out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    private static MarkerOptions lastMarker(android.app.Activity activity, int mapId) {
        List<MarkerOptions> markers = ((MapFragment) activity.getFragmentManager().findFragmentById(mapId)).getMap().getMarkers();
        // The last marker in the list is the newest, which after a reload is the current item's;
        // an empty map throws.
        return markers.get(markers.size() - 1);
    }

    private static Calendar at(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // The day is offset from now, then the time of day is fixed. Zeroing seconds and
        // milliseconds makes times exact to the minute, so at(2, 0, 1) is two days ahead at
        // 00:01:00.000.
        c.add(Calendar.DAY_OF_YEAR, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static CalendarDay day(int days) {
        // Noon keeps the day well clear of either midnight; CalendarDay keeps only the date.
        return CalendarDay.from(at(days, 12, 0));
    }

    private static EventDetail event(int id, int parent, Calendar when, int deleted) {
        // Only id, parent, title, time and the deleted flag vary; the other fields are empty or
        // zero.
        return new EventDetail(id, parent, "Evento " + id, "", when.getTime(), "", 0, 0, "", "", deleted);
    }

    private static BusinessDirectory business(int id, String name, int deleted) {
        BusinessDirectory b = new BusinessDirectory();
        b.setBusinessDirectoryId(id);
        b.setBusinessDirectoryName(name);
        b.setBusinessDirectoryCategoryDescription("Calzado");
        b.setBusinessDirectoryDeleted(deleted);
        return b;
    }

    /** The calendar's day cells showing the given day. */
    private static List<TextView> dayViews(View view, CalendarDay day, List<TextView> out) throws Exception {
        // Day cells are matched by simple class name, and their date is read through the
        // reflective getDate.
        if (view.getClass().getSimpleName().equals("DayView")) {
            Method getDate = view.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            // A day can sit in more than one cell, as when pages of several months are built, so
            // every match is collected.
            if (day.equals(getDate.invoke(view))) out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dayViews(((ViewGroup) view).getChildAt(i), day, out);
        }
        return out;
    }

    private static boolean marked(MaterialCalendarView calendar, CalendarDay day) throws Exception {
        List<TextView> cells = dayViews(calendar, day, new ArrayList<TextView>());
        // A day with no cell at all fails here, rather than passing as unmarked.
        assertFalse(cells.isEmpty());
        for (TextView cell : cells) {
            CharSequence t = cell.getText();
            // A day counts as marked when any of its cells has a DotSpan in its text.
            if (t instanceof Spanned && ((Spanned) t).getSpans(0, t.length(), DotSpan.class).length > 0) return true;
        }
        return false;
    }

    /** A tap on the day's cell, in its month's page. */
    private static void pick(MaterialCalendarView calendar, CalendarDay day) throws Exception {
        // Only one month forward is handled, enough for days a few days ahead of today.
        if (day.getMonth() != calendar.getCurrentDate().getMonth()) {
            calendar.goToNext();
            idle();
        }
        for (TextView cell : dayViews(calendar, day, new ArrayList<TextView>())) {
            // Copies of the day in hidden pages, or disabled cells from outside the month, are
            // skipped; only the first visible, enabled cell is tapped.
            if (cell.isShown() && cell.isEnabled()) {
                cell.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no cell for " + day);
    }
}
