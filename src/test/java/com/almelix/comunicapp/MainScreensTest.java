/*
 * Robolectric tests follow a user through the main screens: the first sync into Realm, drawer
 * navigation, sign-in gating, the about-us contact tab, news and places of interest. Each test
 * starts from a new process. A Recorder registered on the shared bus captures which reload
 * messages the sync posts. settle() steps the drawer's slide and the main looper together, because
 * Robolectric draws no frames. The tests assert on stored row counts, view texts and colours,
 * toasts, started intents, map markers and camera, mails received by the test server, and
 * telephony listeners.
 */
package com.almelix.comunicapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.almelix.aemoda.R;
import com.almelix.comunicapp.bus.BusProvider;
import com.almelix.comunicapp.bus.models.SendToAboutUs;
import com.almelix.comunicapp.bus.models.SendToBusinessDirectory;
import com.almelix.comunicapp.bus.models.SendToMain;
import com.almelix.comunicapp.bus.models.SendToNews;
import com.almelix.comunicapp.rest.models.objects.BusinessDirectory;
import com.almelix.comunicapp.rest.models.objects.Location;
import com.almelix.comunicapp.rest.models.objects.New;
import com.almelix.comunicapp.rest.models.requests.UserRequest;
import com.almelix.comunicapp.stubs.webservice.WebServiceStandIn;
import com.almelix.comunicapp.utils.HelpersAccess;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.securepreferences.SecurePreferences;
import com.squareup.otto.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The main screens as a user reaches them: the first sync, the drawer, about us, news and places. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    /** What the sync tells the screens on the bus. */
    public static class Recorder {
        /**
         * Each entry is the message class name and its type, such as "News 2", so a test can check
         * what was posted without keeping the message objects.
         */
        final List<String> posts = new ArrayList<>();

        @Subscribe
        public void news(SendToNews message) {
            posts.add("News " + message.getType());
        }

        @Subscribe
        public void aboutUs(SendToAboutUs message) {
            posts.add("AboutUs " + message.getType());
        }

        @Subscribe
        public void directory(SendToBusinessDirectory message) {
            posts.add("BusinessDirectory " + message.getType());
        }
    }

    @Before
    public void newProcess() throws Exception {
        TestApp.newProcess();
    }

    /** Runs the looper and the drawer's slide, whose scroller moves in computeScroll (Robolectric draws no frames). */
    private static void settle() {
        for (int i = 0; i < 40; i++) {
            // Each round moves the drawer's scroller one step, then runs 25 ms of looper time.
            // Forty rounds give one second, which the tests treat as enough for a slide to end.
            MainActivity.Drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    private static String text(View root, int id) {
        TextView view = (TextView) root.findViewById(id);
        // Returns null while the view is not in the tree yet, so waitUntil conditions can wait for
        // screens to appear.
        return view == null ? null : view.getText().toString();
    }

    private static GoogleMap map(android.app.Activity a, int id) {
        return ((MapFragment) a.getFragmentManager().findFragmentById(id)).getMap();
    }

    /** The call-state listeners of that contact screen that the telephony service holds. */
    private static int callListeners(AboutUsContactFragment c) throws Exception {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // The shadow's getListenersForFlags is reached by reflection and made accessible before it
        // is called.
        Method registered = ShadowTelephonyManager.class.getDeclaredMethod("getListenersForFlags", int.class);
        registered.setAccessible(true);
        int count = 0;
        for (Object l : (Iterable<?>) registered.invoke(Shadow.extract(telephony), PhoneStateListener.LISTEN_CALL_STATE)) {
            // Only this fragment's PhoneCallListener objects are counted, so listeners from other
            // screens or other fragment instances don't change the count.
            if (l instanceof AboutUsContactFragment.PhoneCallListener && ((AboutUsContactFragment.PhoneCallListener) l).fragment == c) count++;
        }
        return count;
    }

    private static AboutUsContactFragment contact(MainActivity a) {
        // The fragment is found by the tag a FragmentPagerAdapter gives its pages,
        // "android:switcher:" plus the pager id and the position; position 1 is the contact page.
        return (AboutUsContactFragment) a.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
    }

    @Test
    public void firstSyncFillsTheStoreAndReloadsTheShownScreens() throws Exception {
        WebServiceStandIn server = TestApp.server();
        Recorder recorder = new Recorder();
        BusProvider.getInstance().register(recorder);
        try {
            MainActivity a;
            // The stand-in answers under its lock: holding it keeps the sync waiting until the screens are up.
            synchronized (server) {
                // While the lock is held, the screens come up with no data yet. The about-us name
                // is still empty once its views exist.
                a = Robolectric.buildActivity(MainActivity.class).setup().get();
                MainActivity main = a;
                assertTrue(TestApp.waitUntil(() -> main.mRecyclerView.getAdapter() != null
                        && text(main.getWindow().getDecorView(), R.id.about_us_contact_phone_text) != null));
                assertEquals("", text(a.getWindow().getDecorView(), R.id.about_us_info_name));
            }
            View screen = a.getWindow().getDecorView();
            // Once the lock is released, the sync finishes and the name fills in.
            assertTrue(TestApp.waitUntil(() -> text(screen, R.id.about_us_info_name).length() > 0));
            assertEquals("Asociación de Comercio del Centro", text(screen, R.id.about_us_info_name));
            assertEquals("957000001", text(screen, R.id.about_us_contact_phone_text));
            assertEquals(3, MainActivity.realm.where(New.class).findAll().size());
            assertEquals(3, MainActivity.realm.where(BusinessDirectory.class).findAll().size());
            assertEquals(2, MainActivity.realm.where(Location.class).findAll().size());
            // The sync posts a reload for news, about us and the directory; the types are checked
            // as posted.
            assertTrue(recorder.posts.toString(), recorder.posts.contains("News 2")
                    && recorder.posts.contains("AboutUs 1") && recorder.posts.contains("BusinessDirectory 2"));
        } finally {
            // The bus is a singleton, so the recorder is unregistered even when an assertion
            // fails.
            BusProvider.getInstance().unregister(recorder);
        }
    }

    @Test
    public void staleSyncReloadsTheDirectoryButNotAboutUs() throws Exception {
        // Last synced 25 days ago: the bookshop and the café changed since, the app's own record did not.
        new SecurePreferences(RuntimeEnvironment.getApplication()).edit().putString("dateApp",
                new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() - 25 * 86400000L))).commit();
        Recorder recorder = new Recorder();
        BusProvider.getInstance().register(recorder);
        try {
            TestApp.startMain();
            // This sync stores 2 directory rows instead of the 3 stored on a first sync. It posts
            // a directory reload but no about-us reload.
            assertEquals(2, MainActivity.realm.where(BusinessDirectory.class).findAll().size());
            assertTrue(recorder.posts.toString(), recorder.posts.contains("BusinessDirectory 2"));
            assertFalse(recorder.posts.toString(), recorder.posts.contains("AboutUs 1"));
        } finally {
            BusProvider.getInstance().unregister(recorder);
        }
    }

    @Test
    public void drawerEntriesOpenTheirScreensWithTheirTitlesAndGuestsGetAccess() throws Exception {
        MainActivity a = TestApp.startMain();
        // Tags are indexed by drawer entry. Entries 5 and 6 show the access screen to a guest;
        // entry 1 is the pager and has no tag checked.
        String[] tags = {null, null, "News", "BusinessDirectory", "Events", "AccessFragment", "AccessFragment", "Settings"};
        // Entry 1 is open at start, so it is the first entry that must lose its highlight.
        int before = 1;
        for (int i : new int[] {2, 3, 4, 5, 6, 7, 1}) {
            ShadowToast.reset();
            TestApp.openDrawerEntry(a, i);
            assertEquals(a.getString(a.drawerItems.get(i).getTitle()), a.toolbar.getTitle().toString());
            // Entry 1 shows the pager and hides the frame container; every other entry does the
            // reverse.
            assertEquals(i == 1 ? View.GONE : View.VISIBLE, a.findViewById(R.id.act_main_frame_container).getVisibility());
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, a.mPager.getVisibility());
            if (i != 1) assertEquals(tags[i], TestApp.shown(a).getTag());
            // Only entry 6, opened as a guest, shows the "noLogin" toast.
            assertEquals(i == 6 ? a.getString(R.string.noLogin) : null, ShadowToast.getTextOfLatestToast());
            // Only the open entry is highlighted.
            RecyclerView rows = a.mRecyclerView;
            assertEquals(a.getResources().getColor(R.color.color_primary_dark),
                    ((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rowText)).getCurrentTextColor());
            assertEquals(a.getResources().getColor(R.color.text_normal),
                    ((TextView) rows.findViewHolderForAdapterPosition(before).itemView.findViewById(R.id.rowText)).getCurrentTextColor());
            before = i;
        }
    }

    @Test
    public void signedInUserGetsProfileAndSurveys() throws Exception {
        UserRequest user = new UserRequest();
        user.setMail("vecino@example.com");
        user.setPass("vecino123");
        // Stores the user's credentials before the activity starts, so the drawer opens the
        // signed-in screens.
        HelpersAccess.getInstance().storeUserData(user, 1, RuntimeEnvironment.getApplication());
        try {
            MainActivity a = TestApp.startMain();
            ShadowToast.reset();
            TestApp.openDrawerEntry(a, 5);
            assertEquals("ProfileFragment", TestApp.shown(a).getTag());
            TestApp.openDrawerEntry(a, 6);
            assertEquals("OpineSurveys", TestApp.shown(a).getTag());
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            // isLogin is a static field, so it is reset so the signed-in state cannot reach the
            // tests that follow.
            MainActivity.isLogin = false;
        }
    }

    @Test
    public void aboutUsContactCallsMailsOpensTheWebAndMapsTheAssociation() throws Exception {
        TestApp.startMain();
        // Opened again with the data in store, as after the first sync.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        assertTrue(TestApp.waitUntil(() -> contact(a) != null && contact(a).phone != null
                && "957000001".equals(contact(a).phone.getText().toString())));
        AboutUsContactFragment c = contact(a);
        assertEquals("Asociación de Comercio del Centro", text(a.getWindow().getDecorView(), R.id.about_us_info_name));

        MarkerOptions marker = map(a, R.id.about_us_contact_map).getMarkers().get(0);
        assertEquals(37.8847, marker.getPosition().latitude, 1e-9);
        assertEquals(-4.7792, marker.getPosition().longitude, 1e-9);
        assertEquals("Asociación de Comercio del Centro", marker.getTitle());

        c.phoneBtn.performClick();
        // The call starts only after the confirmation dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:957000001", call.getDataString());

        WebServiceStandIn server = TestApp.server();
        int mails = server.mails().size();
        c.mailBtn.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getResources().getColor(R.color.color_primary_dark),
                dialog.getActionButton(DialogAction.NEGATIVE).getCurrentTextColor());
        ((TextView) dialog.findViewById(R.id.dialog_txt_message)).setText("¿Abren el sábado?");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(TestApp.waitUntil(() -> server.mails().size() == mails + 1));
        assertEquals("info@asociacion.example", TestApp.server().mails().get(mails).get("to").getAsString());
        assertEquals("¿Abren el sábado?", TestApp.server().mails().get(mails).get("body").getAsString());

        // The shown address drops the scheme, while the intent carries the full URL.
        assertEquals("localhost/", c.web.getText().toString());
        c.webBtn.performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://localhost/", web.getStringExtra("url"));

        // A secure address, and a short one without a scheme, shown as they are after a reload.
        String[][] shown = {{"https://asociacion.example/", "asociacion.example/"}, {"a.es", "a.es"}};
        for (String[] url : shown) {
            MainActivity.realm.beginTransaction();
            // c.result is the contact page's managed Realm object, so its setter must run inside a
            // transaction.
            c.result.setBusinessDirectoryUrl(url[0]);
            MainActivity.realm.commitTransaction();
            BusProvider.getInstance().post(new SendToAboutUs(1));
            assertEquals(url[1], c.web.getText().toString());
        }

        // One call-state listener while the screen is up, through reloads and resumes; none paused.
        assertEquals(1, callListeners(c));
        // Pausing removes the listener and resuming adds it back, so the count goes 1, 0, 1.
        controller.pause();
        assertEquals(0, callListeners(c));
        controller.resume();
        assertEquals(1, callListeners(c));
    }

    @Test
    public void newsListNewestFirstRefreshesAndOpensItsDetail() throws Exception {
        MainActivity a = TestApp.startMain();
        TestApp.openDrawerEntry(a, 2);
        NewsFragment news = (NewsFragment) TestApp.shown(a);
        MainActivity.realm.beginTransaction();
        // News 4 is added as the newest item before a manual refresh, so the reload must put it
        // first.
        MainActivity.realm.copyToRealmOrUpdate(new New(4, "Rebajas de verano", "", "Descuentos en el centro.",
                "Los comercios asociados hacen rebajas.", "20250630100000", 0));
        MainActivity.realm.commitTransaction();
        news.swipeRefreshLayout.setRefreshing(true);
        news.onRefresh();
        // onRefresh clears the refreshing spinner itself.
        assertFalse(news.swipeRefreshLayout.isRefreshing());
        settle();

        // The newest is featured, each row is followed by a divider, and the deleted news is left out.
        RecyclerView list = news.mRecyclerView;
        // 4 stored news minus the deleted one gives 3 rows, and each row is followed by a divider,
        // for 6 items. Type 2 is the featured row, 1 a default row and 0 a divider.
        assertEquals(6, list.getAdapter().getItemCount());
        int[] types = {2, 0, 1, 0, 1, 0};
        for (int i = 0; i < types.length; i++) assertEquals(types[i], list.getAdapter().getItemViewType(i));
        assertEquals("Rebajas de verano", text(list.getChildAt(0), R.id.news_item_featured_title));
        assertEquals("Nuevo horario de invierno", text(list.getChildAt(2), R.id.news_item_default_title));

        list.getChildAt(1).performClick();
        // Child 1 is a divider, so tapping it opens nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
        // A refresh is started and its tap is checked before settle() lets the reload finish.
        news.onRefresh();
        list.getChildAt(2).performClick();
        assertNull("a tap while the list reloads opens nothing", shadowOf(a).getNextStartedActivity());
        settle();
        list.getChildAt(0).performClick();
        assertEquals(4, shadowOf(a).getNextStartedActivity().getIntExtra("newId", -1));
        list.getChildAt(2).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Child 2 is the default row for news id 2.
        assertEquals(2, detail.getIntExtra("newId", -1));
        NewsDetailActivity d = Robolectric.buildActivity(NewsDetailActivity.class, detail).setup().get();
        assertEquals("Nuevo horario de invierno", text(d.getWindow().getDecorView(), R.id.news_detail_title));
        assertEquals("Desde el lunes los comercios asociados abren también los sábados por la tarde.",
                text(d.getWindow().getDecorView(), R.id.news_detail_description));
    }

    @Test
    public void placesListAndDetailSwitchBetweenMapAndImage() throws Exception {
        MainActivity a = TestApp.startMain();
        // The bus message asks the main activity to show the fragment with the tag
        // "PlacesOfInterest", which no drawer entry in these tests opens.
        BusProvider.getInstance().post(new SendToMain("PlacesOfInterest"));
        settle();
        PlacesOfInterestFragment places = (PlacesOfInterestFragment) TestApp.shown(a);
        assertEquals("PlacesOfInterest", places.getTag());
        RecyclerView list = places.mRecyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Museo de la Ciudad", text(list.getChildAt(0), R.id.places_of_interest_item_default_title));
        assertEquals("Plaza Mayor", text(list.getChildAt(1), R.id.places_of_interest_item_default_title));

        // A tap while the list reloads must open nothing; after settle() the same tap opens the
        // detail.
        places.onRefresh();
        list.getChildAt(1).performClick();
        assertNull("a tap while the list reloads opens nothing", shadowOf(a).getNextStartedActivity());
        settle();
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("placesOfInterestId", -1));
        PlacesOfInterestDetailActivity d = Robolectric.buildActivity(PlacesOfInterestDetailActivity.class, intent).setup().get();
        assertEquals("Plaza Mayor", text(d.mRecyclerView, R.id.places_of_interest_detail_title));
        assertEquals("Plaza porticada del siglo XVII, lugar de mercados y fiestas.",
                text(d.mRecyclerView, R.id.places_of_interest_detail_description));
        GoogleMap map = map(d, R.id.places_of_interest_detail_map_fragment);
        assertEquals("Plaza Mayor", map.getMarkers().get(0).getTitle());
        assertEquals(-4.7792, map.getCameraPosition().target.longitude, 1e-9);
        // The detail centres its map on the place at zoom 18, and the marker carries the place's
        // name.
        assertEquals(18f, map.getCameraPosition().zoom, 0f);

        assertEquals(View.VISIBLE, d.image.getVisibility());
        assertEquals(View.GONE, d.map.getVisibility());
        // The fab swaps which of image and map is visible. Two taps restore the start, with the
        // image shown and the map hidden.
        d.fab.performClick();
        assertEquals(View.GONE, d.image.getVisibility());
        assertEquals(View.VISIBLE, d.map.getVisibility());
        d.fab.performClick();
        assertEquals(View.VISIBLE, d.image.getVisibility());
        assertEquals(View.GONE, d.map.getVisibility());
    }
}
